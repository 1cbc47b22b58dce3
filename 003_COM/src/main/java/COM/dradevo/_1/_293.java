package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._33._1057;
import COM.dradevo._7._1099;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

/**
	The type descriptor for the CHAR type.
 */
public class _293 extends _773
{
    public	static	final	int     FORMAT_NUMBER = 16389;
    public  static  final   String  CLASS_NAME = "COM.dradevo._1._293";
    private static  final   byte[]  FORMAT_ID = _904.getFormatId( FORMAT_NUMBER );

	/** Default constructor for Formatable machinery */
    public  _293() { super(); }

    public  _293(_1057 baseTypeID) { super( baseTypeID ); }

    _1199 _5234() { return new _293( baseTypeId ); }

    public int getJDBCTypeId() { return java.sql.Types.CHAR; }

    /**
     * Below VARCHAR, so a CHAR paired with a VARCHAR yields the VARCHAR.
     */
    public    int            typePrecedence() { return 0; }

	public String getCorrespondingJavaTypeName()
	{
		return "java.lang.String";
	}

    public  byte[]  getFormatId() { return FORMAT_ID; }

	public _1099 getCharDataValue(String value)
			throws _324 {
		return new _230(value);
	}

	public _1099 getCharDataValue(String value, _1099 previous)
			throws _324 {
		if (previous == null)
			return new _230(value);
		return previous.setValue(value);
	}

    public _989 getNull(_523 compType)
    {
		return new _230();
    }

	/**
	 * A CHAR value has exactly the column's width: a shorter one is padded with blanks, a longer
	 * one loses its trailing blanks, and one that would lose anything else is refused.
	 */
	public _989 normalize(_543 cf, _989 source,
			_989 cachedDest) throws _324 {
		if (source.isNull()) {
			if (!cf.isNullable())
				throw _634.nullIntoNonNull();
			return new _230();
		}
		String value = source.getString();
		int width = cf.getMaximumWidth();
		if (value.length() > width) {
			for (int i = width; i < value.length(); i++)
				if (value.charAt(i) != ' ')
					throw _634.stringTruncation(value, new Integer(width));
			value = value.substring(0, width);
		} else if (value.length() < width) {
			StringBuffer padded = new StringBuffer(value);
			while (padded.length() < width)
				padded.append(' ');
			value = padded.toString();
		}
		if (cachedDest == null)
			return new _230(value);
		return ((_230) cachedDest).setValue(value);
	}
}
