package COM.dradevo._7;

import COM.dradevo._39._149;
import COM.dradevo._73._324;
import java.math.BigDecimal;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _16 extends _989
{
	public void setToNull();

	public int compare(_149 operand) throws _324;

	public boolean compare(int op, _149 operand, boolean orderedNulls, boolean unknownRV) throws _324;

	public BigDecimal getBigDecimal() throws _324;

	public byte getByte() throws _324;

	public int getInt() throws _324;

	public long getLong() throws _324;

	public boolean isNull();

	public _16 setValue(BigDecimal theValue) throws _324;

	public _16 setValue(Boolean theValue) throws _324;

	public _16 setValue(Byte theValue) throws _324;

	public _16 setValue(Double theValue) throws _324;

	public _16 setValue(Float theValue) throws _324;

	public _16 setValue(Integer theValue) throws _324;

	public _16 setValue(Long theValue) throws _324;

	public _16 setValue(Short theValue) throws _324;

	public _16 setValue(String theValue) throws _324;

	public _16 setValue(boolean theValue) throws _324;

	public _16 setValue(byte theValue) throws _324;

	public _16 setValue(double theValue) throws _324;

	public _16 setValue(float theValue) throws _324;

	public _16 setValue(int theValue) throws _324;

	public _16 setValue(long theValue) throws _324;

	public _16 setValue(short theValue) throws _324;
}
