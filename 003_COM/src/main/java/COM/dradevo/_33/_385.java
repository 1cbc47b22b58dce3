package COM.dradevo._33;

import COM.dradevo._10._903;
import COM.dradevo._10._904;
import COM.dradevo._7._55;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.Types;

/**
 * The base type id of a Java class type: a user class (JDBC type OTHER) or one of the JDBC date
 * and time types, which are held as their java.sql classes.
 */
public class _385 implements _1057, _903
{
	public static final int FORMAT_NUMBER = 16408;
	public static final String CLASS_NAME = "COM.dradevo._33._385";

	private static final byte[] FORMAT_ID = _904.getFormatId(16408);

	private String className;
	private int jdbcTypeId;

	/**
	 * For reading from a stream only.
	 */
	public _385()
	{
	}

	public _385(String className)
	{
		this.className = className;
		jdbcTypeId = Types.OTHER;
	}

	public _385(int jdbcTypeId)
	{
		this.jdbcTypeId = jdbcTypeId;
		switch (jdbcTypeId) {
		case Types.DATE: className = "java.sql.Date"; break;
		case Types.TIME: className = "java.sql.Time"; break;
		case Types.TIMESTAMP: className = "java.sql.Timestamp"; break;
		}
	}

	public int getJDBCTypeId() { return jdbcTypeId; }

	public String getClassName() { return className; }

	/**
	 * DATE, TIME or TIMESTAMP for those types; the class name for a user type.
	 */
	public String getSQLTypeName()
	{
		switch (jdbcTypeId) {
		case Types.DATE: return "DATE";
		case Types.TIME: return "TIME";
		case Types.TIMESTAMP: return "TIMESTAMP";
		}
		return className;
	}

	public boolean isNumeric() { return false; }

	public String toParsableString(_55 dvd) { return getSQLTypeName(); }

	public byte[] getFormatId() { return FORMAT_ID; }

	public void writeExternal(ObjectOutput out) throws IOException
	{
		out.writeInt(jdbcTypeId);
		out.writeObject(className);
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		jdbcTypeId = in.readInt();
		className = (String) in.readObject();
	}
}
