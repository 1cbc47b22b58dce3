package COM.dradevo._33;

import COM.dradevo._10._903;
import COM.dradevo._10._904;
import COM.dradevo._7._55;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The base type id of the SQL DECIMAL type, named as the SQL text spells it.
 */
public class _825 implements _1057, _903
{
	public static final int FORMAT_NUMBER = 16582;
	public static final String CLASS_NAME = "COM.dradevo._33._825";

	private static final byte[] FORMAT_ID = _904.getFormatId(16582);

	private String sqlTypeName;

	/**
	 * For reading from a stream only.
	 */
	public _825()
	{
	}

	public _825(String sqlTypeName)
	{
		this.sqlTypeName = sqlTypeName;
	}

	public String getSQLTypeName() { return sqlTypeName; }

	/**
	 * True for the NUMERIC spelling of this type, false for DECIMAL.
	 */
	public boolean isNumeric() { return "NUMERIC".equals(sqlTypeName); }

	/**
	 * The type as SQL text, with its precision and scale: DECIMAL(5,2).
	 */
	public String toParsableString(_55 dvd) { return sqlTypeName + "(" + dvd.getPrecision() + "," + dvd.getScale() + ")"; }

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
