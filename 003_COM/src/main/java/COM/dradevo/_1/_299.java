package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._33._1057;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

/**
	The type descriptor for the BIT type.
 */
public class _299 extends _773
{
	public static final int FORMAT_NUMBER = 16411;
	public static final String CLASS_NAME = "COM.dradevo._1._299";
	private static final byte[] FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );

	/** Default constructor for Formatable machinery */
	public _299()
	{
		super();
	}

	public _299(_1057 baseTypeId)
	{
		super(baseTypeId);
	}

	_1199 _5234()
	{
		return new _299(baseTypeId);
	}

	public int getJDBCTypeId()
	{
		return java.sql.Types.BINARY;
	}

	/**
	 * Below BIT VARYING, so a BIT paired with a BIT VARYING yields the BIT VARYING.
	 */
	public int typePrecedence()
	{
		return 140;
	}

	public String getCorrespondingJavaTypeName()
	{
		return "byte[]";
	}

	public byte[] getFormatId()
	{
		return FORMAT_ID;
	}

	public _989 getNull(_523 compType)
	{
		return new _229();
	}

	public _989 normalize(_543 dtd, _989 value, _989 previous)
		throws _324
	{
		return _229.normalize(dtd, value, previous);
	}
}
