package COM.dradevo._7;

import COM.dradevo._73._324;
import java.math.BigDecimal;

/**
 * Written from the calls made on it.
 */
public interface _1181
{
	public _1069 compare(_1181 a) throws _324;
	public BigDecimal getBigDecimal() throws _324;
	public int getBit() throws _324;
	public Object getByte() throws _324;
	public Object getDate() throws _324;
	public int getInt() throws _324;
	public Object getString() throws _324;
	public Object getTime() throws _324;
	public Object getTimestamp() throws _324;
	public boolean isNull() throws _324;
	public Object typePrecedence() throws _324;
}
