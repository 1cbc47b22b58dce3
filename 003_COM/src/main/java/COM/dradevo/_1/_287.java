package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._33._1057;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

/**
	The type descriptor for the BOOLEAN type.
 */
public class _287 extends _773
{
	public static final int FORMAT_NUMBER = 16388;
	public static final String CLASS_NAME = "COM.dradevo._1._287";
	private static final byte[] FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );

	/** Default constructor for Formatable machinery */
	public _287()
	{
		super();
	}

	public _287(_1057 baseTypeId)
	{
		super(baseTypeId);
	}

	_1199 _5234()
	{
		return new _287(baseTypeId);
	}

	public int getJDBCTypeId()
	{
		return java.sql.Types.BIT;
	}

	public int typePrecedence()
	{
		return 20;
	}

	public String getCorrespondingJavaTypeName()
	{
		return "java.lang.Boolean";
	}

	public byte[] getFormatId()
	{
		return FORMAT_ID;
	}

	public _989 getNull(_523 compType)
	{
		return new _9();
	}

	/**
	 * A null into a non-nullable column throws. A _9 source is returned as the same object; any
	 * other value is converted through its boolean form.
	 */
	public _989 normalize(_543 dtd, _989 source, _989 cachedDest)
		throws _324
	{
		if (source.isNull()) {
			if (!dtd.isNullable())
				throw _634.nullIntoNonNull();
			return new _9();
		}
		if (source instanceof _9)
			return source;
		return new _9(((_994) source).getBoolean());
	}
}
