/*
 * Describes a built-in type whose Java counterpart is byte[], with JDBC code -4
 * (java.sql.Types.LONGVARBINARY) and precedence 160. Value creation is handed to _11. The
 * cachedDest overloads call setValue on the given holder when one is passed and otherwise build a
 * fresh _11, while normalize and getNull delegate directly.
 */
package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._24._101;
import COM.dradevo._33._1057;
import COM.dradevo._7._55;
import COM.dradevo._7._596;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

public class _774
	extends _773
{

	public static final int FORMAT_NUMBER             = 16616;
	public static final String CLASS_NAME				      = "COM.dradevo._1._774";

	private static final byte FORMAT_ID[] = _904.getFormatId(16616);

	public _774()
	{
	}

	public _774(_1057 typeId)
	{
		super(typeId);
	}

	/**
	 * Makes a fresh descriptor carrying the same baseTypeId.
	 */
	_1199 _5234()
	{
		return new _774(baseTypeId);
	}

	public int getJDBCTypeId()
	{
		return -4;
	}

	public int typePrecedence()
	{
		return 160;
	}

	public String getCorrespondingJavaTypeName()
	{
		return "byte[]";
	}

	public byte[] getFormatId()
	{
		return FORMAT_ID;
	}

	public _596 getLongVarbitDataValue(String theValue, int parameterPosition)
		throws _324
	{
		_596 retval = new _11();
		return retval.setValue(theValue, parameterPosition);
	}

	public _596 getLongVarbitDataValue(String theValue, int parameterPosition, _596 cachedDest)
		throws _324
	{
		return cachedDest != null ? cachedDest.setValue(theValue, parameterPosition) : getLongVarbitDataValue(theValue, parameterPosition);
	}

	public _596 getLongVarbitDataValue(_101 theValue)
		throws _324
	{
		return new _11(theValue, false);
	}

	public _596 getLongVarbitDataValue(_101 theValue, _596 cachedDest)
		throws _324
	{
		return cachedDest != null ? cachedDest.setValue(theValue) : new _11(theValue, false);
	}

	public _596 getLongVarbitDataValue(byte theValue[])
		throws _324
	{
		return new _11(theValue, false);
	}

	public _596 getLongVarbitDataValue(byte theValue[], _596 cachedDest)
		throws _324
	{
		return cachedDest != null ? cachedDest.setValue(theValue) : new _11(theValue, false);
	}

	/**
	 * The dtd argument is ignored; the result is a new _11 built without arguments.
	 */
	public _989 getNull(_523 dtd)
	{
		return new _11();
	}

	public _989 normalize(_543 dtd, _989 source, _989 cachedDest)
		throws _324
	{
		return _11.normalize(dtd, source, cachedDest);
	}

	/**
	 * A fixed estimate of 10240 bytes, whatever descriptor is passed.
	 */
	public int getApproximateLengthInBytes(_55 dtd)
	{
		return 10240;
	}
}
