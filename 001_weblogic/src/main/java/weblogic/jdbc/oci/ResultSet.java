/*
 * OCI result set made by Statement.makeNewResultSet that moves forward only and cannot be updated.
 * getMetaData builds column metadata from the native cursor, while scrolling, every update method
 * and several typed getters throw SQLFeatureNotSupportedException. Unlike CallableStatement, most
 * name-keyed getters, such as getString(String) and getInt(String), stay inherited.
 */
package weblogic.jdbc.oci;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

public class ResultSet extends weblogic.jdbcbase.oci.ResultSet {

	public java.sql.ResultSetMetaData getMetaData() throws SQLException {
			
		checkIfClosed();
        
		// Setup from the cursor and date width runs under the ociconn lock, the lock prepareCall
		// holds while parsing, so the two never run concurrently on one connection.
		synchronized(ociconn) {
			weblogic.jdbcbase.oci.ResultSetMetaData rs = new ResultSetMetaData();
			rs.private_setup( ocicursor, datewid );
			// The cast holds because the object was created as this package's ResultSetMetaData,
			// which gives callers its getColumnClassName. Each call returns a new, distinct
			// object.
			return (ResultSetMetaData) rs;
		}
    }

	/**
	 * absolute, relative, first, last, previous, beforeFirst and afterLast all throw, leaving the
	 * inherited next as the only move. For example, absolute(1) throws even on a fresh result set.
	 */
	public boolean absolute(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void afterLast() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void beforeFirst() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Together with the update family further down, these refusals mean no row can be changed,
	 * inserted or removed.
	 */
	public void cancelRowUpdates() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void deleteRow() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean first() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getArray, getRef, getRowId, getSQLXML and getURL throw for both index and name, so those
	 * column types cannot be read.
	 */
	public java.sql.Array getArray(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Array getArray(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Both one-argument getBigDecimal forms throw; only the deprecated scale forms
	 * getBigDecimal(int, int) and getBigDecimal(String, int) stay inherited.
	 */
	public java.math.BigDecimal getBigDecimal(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.math.BigDecimal getBigDecimal(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Blob, Clob and NClob columns cannot be read by either key.
	 */
	public java.sql.Blob getBlob(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Blob getBlob(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getCharacterStream is refused for both keys, while getAsciiStream and getBinaryStream stay
	 * inherited.
	 */
	public java.io.Reader getCharacterStream(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.io.Reader getCharacterStream(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Clob getClob(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Clob getClob(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getConcurrency and getType throw instead of reporting what the refusals of scrolling and
	 * updating already imply.
	 */
	public int getConcurrency() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Date, time and timestamp getters with a Calendar throw for both keys, while getDate(1) and
	 * getDate("d") without one are inherited. getTime and getTimestamp follow the same split.
	 */
	public java.sql.Date getDate(String p1, java.util.Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Date getDate(int p1, java.util.Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Fetch direction and size cannot be read or set here, and Statement refuses the same pair.
	 * The only fetch setting in this package is Statement.fetchSize(int).
	 */
	public int getFetchDirection() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getFetchSize() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getHoldability throws, as do Connection.getHoldability and
	 * Statement.getResultSetHoldability.
	 */
	public int getHoldability() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getNCharacterStream, getNClob and getNString throw for both keys.
	 */
	public java.io.Reader getNCharacterStream(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.io.Reader getNCharacterStream(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.NClob getNClob(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.NClob getNClob(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getNString(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getNString(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getObject with a target class or type map throws for both keys; the plain getObject(int) and
	 * getObject(String) are inherited.
	 */
	public <T> T getObject(String p1, Class<T> p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public Object getObject(String p1, java.util.Map<String, Class<?>> p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public <T> T getObject(int p1, Class<T> p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public Object getObject(int p1, java.util.Map<String, Class<?>> p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Ref getRef(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Ref getRef(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.RowId getRowId(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.RowId getRowId(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getRow throws, so row position can only be known by counting the rows advanced with next().
	 */
	public int getRow() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.SQLXML getSQLXML(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.SQLXML getSQLXML(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getStatement throws, so the result set cannot lead back to the statement that produced it.
	 */
	public java.sql.Statement getStatement() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Time getTime(String p1, java.util.Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Time getTime(int p1, java.util.Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Timestamp getTimestamp(String p1, java.util.Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Timestamp getTimestamp(int p1, java.util.Calendar p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getType() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.net.URL getURL(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.net.URL getURL(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * insertRow throws, as do moveToInsertRow and updateRow below, so the insert row cannot be
	 * reached at all.
	 */
	public void insertRow() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * isBeforeFirst, isAfterLast, isFirst and isLast throw, so a loop has to rely on next()
	 * returning false at the end.
	 */
	public boolean isAfterLast() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean isBeforeFirst() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * isClosed throws even though getMetaData checks closure internally, so a caller cannot test
	 * whether the result set is still open.
	 */
	public boolean isClosed() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean isFirst() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean isLast() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * isWrapperFor and unwrap throw instead of answering false or casting.
	 */
	public boolean isWrapperFor(Class<?> p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean last() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * moveToCurrentRow and moveToInsertRow throw, since there is no insert row to move between.
	 */
	public void moveToCurrentRow() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void moveToInsertRow() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean previous() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * refreshRow throws, so row values are never re-read from the database.
	 */
	public void refreshRow() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean relative(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * rowDeleted, rowInserted and rowUpdated throw rather than reporting false.
	 */
	public boolean rowDeleted() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean rowInserted() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean rowUpdated() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setFetchDirection(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setFetchSize(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public <T> T unwrap(Class<T> p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Every update method from here to the end throws, by index and by name, whatever the value
	 * type.
	 */
	public void updateArray(String p1, java.sql.Array p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateArray(int p1, java.sql.Array p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * The stream updates are refused in every length variant: int, long or none.
	 */
	public void updateAsciiStream(String p1, java.io.InputStream p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateAsciiStream(String p1, java.io.InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateAsciiStream(String p1, java.io.InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateAsciiStream(int p1, java.io.InputStream p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateAsciiStream(int p1, java.io.InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateAsciiStream(int p1, java.io.InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * updateBigDecimal, like every other updateX here, stages no value, so nothing is kept for a
	 * later updateRow.
	 */
	public void updateBigDecimal(String p1, java.math.BigDecimal p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateBigDecimal(int p1, java.math.BigDecimal p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateBinaryStream(String p1, java.io.InputStream p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateBinaryStream(String p1, java.io.InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateBinaryStream(String p1, java.io.InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateBinaryStream(int p1, java.io.InputStream p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateBinaryStream(int p1, java.io.InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateBinaryStream(int p1, java.io.InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * updateBlob and updateClob refuse both the object forms and the stream forms.
	 */
	public void updateBlob(String p1, java.io.InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateBlob(String p1, java.io.InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateBlob(String p1, java.sql.Blob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateBlob(int p1, java.io.InputStream p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateBlob(int p1, java.io.InputStream p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateBlob(int p1, java.sql.Blob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Scalar updates such as updateBoolean, updateInt and updateString are refused as well, not
	 * only the stream and large-object forms.
	 */
	public void updateBoolean(String p1, boolean p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateBoolean(int p1, boolean p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateByte(String p1, byte p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateByte(int p1, byte p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateBytes(String p1, byte[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateBytes(int p1, byte[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateCharacterStream(String p1, java.io.Reader p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateCharacterStream(String p1, java.io.Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateCharacterStream(int p1, java.io.Reader p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateCharacterStream(int p1, java.io.Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateClob(String p1, java.io.Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateClob(String p1, java.io.Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateClob(String p1, java.sql.Clob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateClob(int p1, java.io.Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateClob(int p1, java.io.Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateClob(int p1, java.sql.Clob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Date, time and timestamp updates throw whatever the value.
	 */
	public void updateDate(String p1, java.sql.Date p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateDate(int p1, java.sql.Date p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateDouble(String p1, double p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateDouble(int p1, double p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateFloat(String p1, float p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateFloat(int p1, float p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateInt(String p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateInt(int p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateLong(String p1, long p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateLong(int p1, long p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateNCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateNCharacterStream(String p1, java.io.Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateNCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateNCharacterStream(int p1, java.io.Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateNClob(String p1, java.io.Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateNClob(String p1, java.io.Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateNClob(String p1, java.sql.NClob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateNClob(int p1, java.io.Reader p2, long p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateNClob(int p1, java.io.Reader p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateNClob(int p1, java.sql.NClob p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateNString(String p1, String p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateNString(int p1, String p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * updateNull throws for both keys, so even clearing a column is not possible.
	 */
	public void updateNull(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateNull(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * updateObject throws with or without a scale or length argument.
	 */
	public void updateObject(String p1, Object p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateObject(String p1, Object p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateObject(int p1, Object p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateObject(int p1, Object p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateRef(String p1, java.sql.Ref p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateRef(int p1, java.sql.Ref p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateRowId(String p1, java.sql.RowId p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateRowId(int p1, java.sql.RowId p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * updateRow throws, so no write to the database can start from this result set.
	 */
	public void updateRow() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateSQLXML(String p1, java.sql.SQLXML p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateSQLXML(int p1, java.sql.SQLXML p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateShort(String p1, short p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateShort(int p1, short p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateString(String p1, String p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateString(int p1, String p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateTime(String p1, java.sql.Time p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateTime(int p1, java.sql.Time p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void updateTimestamp(String p1, java.sql.Timestamp p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * updateTimestamp(int, Timestamp) is the last refusal; this class has no method that changes
	 * data.
	 */
	public void updateTimestamp(int p1, java.sql.Timestamp p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
