/*
 * Describes a variable-length binary column type that reports JDBC VARBINARY, precedence 150 and
 * byte[] as its Java type. Its values are built as _1215 objects. Each getVarbitDataValue pair
 * either creates a fresh _1215 or, when a previous holder is passed, resets that holder through
 * setValue and returns the result. Normalization is handed to the static _1215.normalize.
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

/**
 * Type id for the variable-length bit (binary) type.
 */


public class _1152  extends _773 
{

	/* Format Id */
	public static final int FORMAT_NUMBER = 16413;

	/**
	  Niladic constructor needed by formatable.
	 */
	public _1152()
    {
        super();
    }

	public _1152(_1057 baseTypeId)
    {
		super(baseTypeId);
    }

	_1199 _5234()
	{
		// Builds a new instance of this class over the same base type id.
		return new _1152(baseTypeId);
	}

	/** @see _523#getJDBCTypeId */
	public int getJDBCTypeId()
	{
		return java.sql.Types.VARBINARY;
	}

	public int typePrecedence()
    {
        return 150;
    }

	public String getCorrespondingJavaTypeName()
	{
		return "byte[]";
	}

	/** @see _903#getFormatId */
	public byte[] getFormatId()
	{
		return FORMAT_ID;
	}

	public _596 getVarbitDataValue(String value, int bitLength)
		throws _324
	{
		_596	data = new _1215();

		// The result of setValue is what is returned, so the caller receives whatever object
		// setValue hands back.
		return data.setValue(value, bitLength);
	}

	public _596 getVarbitDataValue(String value, int bitLength, _596 previous)
		throws _324
	{
		// A null previous falls back to the two-argument overload, so a fresh _1215 is made.
		// Otherwise the caller's existing holder is reused.
		if (previous == null)
			return getVarbitDataValue(value, bitLength) ;

		return previous.setValue(value, bitLength);
	}

	public _596 getVarbitDataValue(_101 value)
		throws _324
	{
		return new _1215(value,false);
	}

	public _596 getVarbitDataValue(_101 value, _596 previous)
		throws _324
	{
		if (previous == null)
			return new _1215(value,false);

		return previous.setValue(value);
	}

	public _596 getVarbitDataValue(byte[] value)
		throws _324
	{
		return new _1215(value,false);
	}

	public _596 getVarbitDataValue(byte[] value, _596 previous)
		throws _324
	{
		if (previous == null)
			return new _1215(value, false);

		return previous.setValue(value);
	}

	public _989 getNull(_523 cachedNull)
	{
		return new _1215();
	}

	public _989 normalize(
									_543 		dtd,
									_989 value,
									_989 previous)
							throws _324
	{
		return _1215.normalize(dtd, value, previous);
	}

	public int getApproximateLengthInBytes(_55 dvd)
	{
		// The maximum width is divided by 8 and rounded up, so a width of 20 gives ceil(2.5) = 3.
		// A width of Integer.MAX_VALUE is treated as unbounded and estimated at a fixed 200
		// instead.
		return dvd.getMaximumWidth() == Integer.MAX_VALUE
			? 200
			: (int)Math.ceil(((double)dvd.getMaximumWidth()/8)); 
	}

	/** holds format id */
	private	static final	byte[] FORMAT_ID = _904.getFormatId(16413);

	public static final String CLASS_NAME = "COM.dradevo._1._1152";
}
