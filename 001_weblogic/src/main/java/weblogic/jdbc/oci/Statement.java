/*
 * Plain OCI statement that Connection.createStatement builds and attaches to the native
 * connection. Its makeNewResultSet factory supplies this package's ResultSet, whose getMetaData
 * returns the oci ResultSetMetaData. Batching, generated keys and the standard fetch, pooling and
 * closed queries throw SQLFeatureNotSupportedException.
 */
package weblogic.jdbc.oci;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

public class Statement extends weblogic.jdbcbase.oci.Statement implements java.sql.Statement {

	/**
	 * Each call returns a new ResultSet with no cursor set up by this method. PreparedStatement
	 * and CallableStatement inherit this factory.
	 */
	protected java.sql.ResultSet makeNewResultSet() throws SQLException {
		return new ResultSet();
	}
	
	/**
	 * fetchSize is the fetch setting this class offers, because setFetchSize and getFetchSize
	 * below throw; a caller tuning fetches calls fetchSize(int) on this type.
	 */
	public void fetchSize( int size ) {
		super.fetchSize(size);
	}	

	/**
	 * Batching is refused as a whole, addBatch, clearBatch and executeBatch alike, so statements
	 * run one execute at a time.
	 */
	public void addBatch(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void clearBatch() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void closeOnCompletion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int[] executeBatch() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * The execute and executeUpdate overloads that ask for generated keys throw; the
	 * single-argument execute(String) and executeUpdate(String) are inherited.
	 */
	public int executeUpdate(String p1, int[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int executeUpdate(String p1, String[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int executeUpdate(String p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean execute(String p1, int[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean execute(String p1, String[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean execute(String p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * getConnection throws, so code handed only a statement cannot reach its connection through
	 * it.
	 */
	public java.sql.Connection getConnection() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getFetchDirection() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getFetchSize() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.ResultSet getGeneratedKeys() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean getMoreResults(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getResultSetConcurrency() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getResultSetHoldability() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getResultSetType() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean isCloseOnCompletion() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * isClosed throws rather than answering, so the caller has to track closure itself.
	 */
	public boolean isClosed() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean isPoolable() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean isWrapperFor(Class<?> p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setFetchDirection(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setFetchSize(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setPoolable(boolean p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public <T> T unwrap(Class<T> p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
