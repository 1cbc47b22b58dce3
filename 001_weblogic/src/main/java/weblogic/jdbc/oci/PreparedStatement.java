/*
 * Prepared OCI statement that inherits execution and most index setters; every method it declares
 * itself refuses. CallableStatement extends it, so each refusal here also reaches callable
 * statements by index.
 */
package weblogic.jdbc.oci;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * Its JDBC members are the base statement's; the newer ones are not supported. prepareStatement
 * creates and parses it.
 */
public class PreparedStatement extends Statement implements java.sql.PreparedStatement {

	/**
	 * addBatch() throws and Statement refuses executeBatch, so a prepared statement cannot be
	 * batched.
	 */
	public void addBatch() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Neither column nor parameter metadata is available from the statement. Once executed, the
	 * returned ResultSet's getMetaData builds column metadata from the cursor.
	 */
	public java.sql.ResultSetMetaData getMetaData() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ParameterMetaData getParameterMetaData() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * setArray throws, and so do setRef, setRowId, setSQLXML and setURL below, so these types
	 * cannot be bound at any index.
	 */
	public void setArray(int p1, java.sql.Array p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * For ASCII and binary streams, only the int-length form is inherited. setBinaryStream(1, in,
	 * 100) reaches a superclass, while setBinaryStream(1, in, 100L) and setBinaryStream(1, in)
	 * throw.
	 */
	public void setAsciiStream(int p1, java.io.InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setAsciiStream(int p1, java.io.InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setBinaryStream(int p1, java.io.InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setBinaryStream(int p1, java.io.InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Every setBlob, setClob and setNClob overload throws, so no large object can be bound in any
	 * form.
	 */
	public void setBlob(int p1, java.io.InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setBlob(int p1, java.io.InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setBlob(int p1, java.sql.Blob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Unlike ASCII and binary streams, setCharacterStream is refused even with an int length.
	 */
	public void setCharacterStream(int p1, java.io.Reader p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setCharacterStream(int p1, java.io.Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setClob(int p1, java.io.Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setClob(int p1, java.io.Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setClob(int p1, java.sql.Clob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * setDate, setTime and setTimestamp with a Calendar throw; the forms without one stay
	 * inherited.
	 */
	public void setDate(int p1, java.sql.Date p2, java.util.Calendar p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setNCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setNCharacterStream(int p1, java.io.Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setNClob(int p1, java.io.Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setNClob(int p1, java.io.Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setNClob(int p1, java.sql.NClob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setNString(int p1, String p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * setNull with a type name throws, so a null is bound through the inherited setNull(int, int)
	 * with only the type code.
	 */
	public void setNull(int p1, int p2, String p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setRef(int p1, java.sql.Ref p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setRowId(int p1, java.sql.RowId p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setSQLXML(int p1, java.sql.SQLXML p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setTime(int p1, java.sql.Time p2, java.util.Calendar p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setTimestamp(int p1, java.sql.Timestamp p2, java.util.Calendar p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setURL(int p1, java.net.URL p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
