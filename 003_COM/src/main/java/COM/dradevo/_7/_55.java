package COM.dradevo._7;

import COM.dradevo._53._716;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._24._101;
import COM.dradevo._73._324;
import java.math.BigDecimal;

/**
 * The services of an SQL data type: what _543 describes, plus making and
 * converting values of the type.
 */
public interface _55 extends _543, _716
{
	public void setNullability(boolean nullable);

	/** A null value of this type. */
	public _989 getNull(_523 otherType) throws _324;

	/** Values of this type made from java values. */
	public _16 getDataValue(int value) throws _324;
	public _16 getDataValue(short value) throws _324;
	public _16 getDataValue(long value) throws _324;
	public _16 getDataValue(float value) throws _324;
	public _16 getDataValue(BigDecimal value) throws _324;
	public _1069 getDataValue(boolean value) throws _324;
	public _596 getBitDataValue(_101 value) throws _324;

	/** What normalize needs to bring values to this type, computed once. */
	public Object getNormalizationObject(_543 cf) throws _324;

	/** source as a value of this type, in cachedDest when it is not null. */
	public _989 normalize(_543 cf, _989 source, _989 cachedDest, Object normalizationObject) throws _324;
}
