package COM.dradevo._7;

import COM.dradevo._24._101;
import COM.dradevo._39._149;
import COM.dradevo._73._324;
import java.math.BigDecimal;

/**
 * Written from the calls made on it.
 */
public interface _1181 extends _149
{
	public BigDecimal getBigDecimal() throws _324;
	public _101 getBit() throws _324;
	public byte getByte() throws _324;
	public java.sql.Date getDate() throws _324;
	public int getInt() throws _324;
	public long getLong() throws _324;
	public double getDouble() throws _324;
	public String getString() throws _324;
	public java.sql.Time getTime() throws _324;
	public java.sql.Timestamp getTimestamp() throws _324;
	public boolean isNull() throws _324;
	public int typePrecedence() throws _324;
}
