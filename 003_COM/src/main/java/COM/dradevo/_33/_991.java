package COM.dradevo._33;

import COM.dradevo._10._903;
import COM.dradevo._10._904;
import COM.dradevo._7._55;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The base type id of the SQL CHAR type, named as the SQL text spells it.
 */
public class _991 implements _1057, _903
{
	public static final int FORMAT_NUMBER = 16401;
	public static final String CLASS_NAME = "COM.dradevo._33._991";

	private static final byte[] FORMAT_ID = _904.getFormatId(16401);

	private String sqlTypeName;

	/**
	 * For reading from a stream only.
	 */
	public _991()
	{
	}

	public _991(String sqlTypeName)
	{
		this.sqlTypeName = sqlTypeName;
	}

	public String getSQLTypeName() { return sqlTypeName; }

	public boolean isNumeric() { return false; }

	/**
	 * The type as SQL text, with its width: CHAR(10).
	 */
	public String toParsableString(_55 dvd) { return sqlTypeName + "(" + dvd.getMaximumWidth() + ")"; }

	public byte[] getFormatId() { return FORMAT_ID; }

	public void writeExternal(ObjectOutput out) throws IOException
	{
		out.writeUTF(sqlTypeName);
	}

	public void readExternal(ObjectInput in) throws IOException
	{
		sqlTypeName = in.readUTF();
	}
}
