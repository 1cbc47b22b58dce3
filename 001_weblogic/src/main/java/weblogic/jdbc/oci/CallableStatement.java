/*
 * Callable statement for the OCI driver whose only own work is exposing getResultSet(int). Every
 * other method it declares refuses with SQLFeatureNotSupportedException. Parameters therefore go
 * by index through PreparedStatement and its superclasses, while any access by parameter name
 * fails. Connection.prepareCall creates it, attaches it to the native connection and parses the
 * call text.
 */
package weblogic.jdbc.oci;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import weblogic.jdbc.common.OracleCallableStatement;

public class CallableStatement extends PreparedStatement implements java.sql.CallableStatement, OracleCallableStatement {

	/**
	 * Publishes the inherited getResultSet(int) as the OracleCallableStatement method. The jts
	 * wrapper tests for that interface with instanceof before reading a result set at a parameter
	 * index.
	 */
	public java.sql.ResultSet getResultSet(int index) throws SQLException {
		return super.getResultSet( index );
	}

	/**
	 * SQLFeatureNotSupportedException extends SQLException, so a caller's existing SQLException
	 * handler also catches these refusals. Each one is thrown at once, before anything is read
	 * from the call.
	 */
	public java.sql.Array getArray(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Array getArray(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getBigDecimal is refused for an index as well as a name. Only the deprecated two-argument
	 * getBigDecimal(int, int) falls through to a superclass.
	 */
	public java.math.BigDecimal getBigDecimal(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.math.BigDecimal getBigDecimal(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Blob and Clob values cannot be read either way, and PreparedStatement refuses setBlob and
	 * setClob by index, so large-object parameters are unusable in both directions.
	 */
	public java.sql.Blob getBlob(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Blob getBlob(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * For getBoolean, getByte, getBytes, getDouble, getFloat, getInt, getLong, getShort and
	 * getString, only the name-keyed form is refused here. For example, getInt(2) resolves to a
	 * superclass while getInt("total") throws.
	 */
	public boolean getBoolean(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public byte getByte(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public byte[] getBytes(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Character streams are refused by index too, matching PreparedStatement, which refuses every
	 * setCharacterStream by index.
	 */
	public java.io.Reader getCharacterStream(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.io.Reader getCharacterStream(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Clob getClob(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Clob getClob(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * For dates, times and timestamps, the Calendar forms are refused whatever the key, and the
	 * plain forms only by name. So getDate(3) is inherited, while getDate(3, cal) and getDate("d")
	 * throw.
	 */
	public java.sql.Date getDate(String p1, java.util.Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Date getDate(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Date getDate(int p1, java.util.Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public double getDouble(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public float getFloat(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getInt(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public long getLong(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * The national-character getters are refused for both keys, as are setNCharacterStream,
	 * setNClob and setNString in PreparedStatement.
	 */
	public java.io.Reader getNCharacterStream(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.io.Reader getNCharacterStream(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.NClob getNClob(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.NClob getNClob(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getNString(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getNString(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Of the getObject overloads, only getObject(int) stays inherited. The typed and type-map
	 * forms, and every name-keyed form, throw.
	 */
	public <T> T getObject(String p1, Class<T> p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public Object getObject(String p1, java.util.Map<String, Class<?>> p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public Object getObject(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public <T> T getObject(int p1, Class<T> p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public Object getObject(int p1, java.util.Map<String, Class<?>> p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Ref, RowId and SQLXML out values cannot be read by either key.
	 */
	public java.sql.Ref getRef(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Ref getRef(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.RowId getRowId(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.RowId getRowId(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.SQLXML getSQLXML(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.SQLXML getSQLXML(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public short getShort(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getString(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Time getTime(String p1, java.util.Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Time getTime(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Time getTime(int p1, java.util.Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Timestamp getTimestamp(String p1, java.util.Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Timestamp getTimestamp(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Timestamp getTimestamp(int p1, java.util.Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * URL values cannot be read, and setURL is refused here by name and in PreparedStatement by
	 * index.
	 */
	public java.net.URL getURL(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.net.URL getURL(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Out parameters are registered by index through the inherited registerOutParameter(int, int)
	 * or (int, int, int). The name forms and the index form with a type name throw, so
	 * registerOutParameter("p", Types.VARCHAR) fails where registerOutParameter(1, Types.VARCHAR)
	 * does not.
	 */
	public void registerOutParameter(String p1, int p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void registerOutParameter(String p1, int p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void registerOutParameter(String p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void registerOutParameter(int p1, int p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Every setter from here to the end of the class takes a parameter name and throws, so values
	 * must be bound by index.
	 */
	public void setAsciiStream(String p1, java.io.InputStream p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setAsciiStream(String p1, java.io.InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setAsciiStream(String p1, java.io.InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setBigDecimal(String p1, java.math.BigDecimal p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * By index, ASCII and binary streams are partly available: PreparedStatement refuses the
	 * long-length and length-less forms, but setBinaryStream(int, InputStream, int) stays
	 * inherited.
	 */
	public void setBinaryStream(String p1, java.io.InputStream p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setBinaryStream(String p1, java.io.InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setBinaryStream(String p1, java.io.InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * With setBlob refused here by name and in PreparedStatement for all three index forms, no
	 * Blob value can be bound to this statement.
	 */
	public void setBlob(String p1, java.io.InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setBlob(String p1, java.io.InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setBlob(String p1, java.sql.Blob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setBoolean(String p1, boolean p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setByte(String p1, byte p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setBytes(String p1, byte[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setCharacterStream(String p1, java.io.Reader p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setCharacterStream(String p1, java.io.Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * The same holds for setClob and setNClob: every overload is refused by one class or the
	 * other.
	 */
	public void setClob(String p1, java.io.Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setClob(String p1, java.io.Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setClob(String p1, java.sql.Clob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Named date, time and timestamp setters are refused with or without a Calendar. By index,
	 * only the forms without a Calendar remain, because PreparedStatement refuses the Calendar
	 * ones.
	 */
	public void setDate(String p1, java.sql.Date p2, java.util.Calendar p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setDate(String p1, java.sql.Date p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setDouble(String p1, double p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setFloat(String p1, float p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setInt(String p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setLong(String p1, long p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setNCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setNCharacterStream(String p1, java.io.Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setNClob(String p1, java.io.Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setNClob(String p1, java.io.Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setNClob(String p1, java.sql.NClob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setNString(String p1, String p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * setNull by name throws. By index, only setNull(int, int) is left, since PreparedStatement
	 * refuses the type-name form.
	 */
	public void setNull(String p1, int p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setNull(String p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * No named setObject works here. The index forms appear in neither this class nor
	 * PreparedStatement, so they resolve to a superclass.
	 */
	public void setObject(String p1, Object p2, int p3, int p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setObject(String p1, Object p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setObject(String p1, Object p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setRowId(String p1, java.sql.RowId p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setSQLXML(String p1, java.sql.SQLXML p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setShort(String p1, short p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * setString by name throws, while setString(int, String) stays inherited through both oci
	 * statement classes.
	 */
	public void setString(String p1, String p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setTime(String p1, java.sql.Time p2, java.util.Calendar p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setTime(String p1, java.sql.Time p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setTimestamp(String p1, java.sql.Timestamp p2, java.util.Calendar p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setTimestamp(String p1, java.sql.Timestamp p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setURL(String p1, java.net.URL p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
