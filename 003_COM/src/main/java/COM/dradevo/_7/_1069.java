package COM.dradevo._7;

import COM.dradevo._73._324;
import java.math.BigDecimal;

/**
 * Written from the calls made on it; a value of an SQL type.
 */
public interface _1069 extends _989
{
	public BigDecimal getBigDecimal() throws _324;
	public boolean getBoolean() throws _324;
}
