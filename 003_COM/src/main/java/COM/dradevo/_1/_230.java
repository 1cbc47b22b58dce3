package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._10._905;
import COM.dradevo._39._149;
import COM.dradevo._7._1099;
import COM.dradevo._7._1181;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * CHAR value, and the base of the other character values. A null string is SQL NULL.
 */
public class _230
	extends _994
	implements _1099
{
	public static final int FORMAT_NUMBER = 16462;
	public static final String CLASS_NAME = "COM.dradevo._1._230";

	private static final byte	FORMAT_ID[]       = _904.getFormatId(16462);

	protected String value;

	public _230()
	{
	}

	public _230(String val)
	{
		value = val;
	}

	public String getValue() throws _324
	{
		return value;
	}

	public String getString()
	{
		return value;
	}

	public Object getObject() throws _324
	{
		return value;
	}

	public int getLength()
	{
		return value == null ? 0 : value.length();
	}

	public String getTypeName()
	{
		return "CHAR";
	}

	public byte[] getFormatId()
	{
		return FORMAT_ID;
	}

	public boolean isNull()
	{
		return value == null;
	}

	/**
	 * Only a non-null value is written; reading always leaves the holder non-null.
	 */
	public void writeExternal(ObjectOutput out) throws IOException
	{
		out.writeUTF(value);
	}

	public void readExternal(ObjectInput in) throws IOException
	{
		value = in.readUTF();
	}

	public void restoreToNull()
	{
		value = null;
	}

	public _1099 setValue(String theValue)
	{
		value = theValue;
		return this;
	}

	/**
	 * compare() uses this to decide which side performs a mixed-type comparison.
	 */
	public int typePrecedence()
	{
		return 0;
	}

	/**
	 * Nulls sort first. Strings compare as if the shorter one were padded with blanks, so "ab"
	 * equals "ab  ".
	 */
	public int compare(_149 other) throws _324
	{
		if (typePrecedence() < ((_1181) other).typePrecedence()) return -other.compare(this);
		boolean thisNull = isNull();
		boolean otherNull = ((_905) other).isNull();
		if (thisNull || otherNull)
			return thisNull ? (otherNull ? 0 : -1) : 1;
		String otherValue = ((_1181) other).getString();
		int length = Math.max(value.length(), otherValue.length());
		for (int i = 0; i < length; i++) {
			char c1 = i < value.length() ? value.charAt(i) : ' ';
			char c2 = i < otherValue.length() ? otherValue.charAt(i) : ' ';
			if (c1 != c2)
				return c1 < c2 ? -1 : 1;
		}
		return 0;
	}

	public String toString()
	{
		return isNull() ? "NULL" : value;
	}
}
