/*
 * OCI connection that builds this package's statements and metadata around its native handle
 * ociconn. Each statement is attached to this connection and the handle before any SQL is parsed,
 * and SQL text goes through nativeSQL first. prepareCall parses under a lock on ociconn with a
 * temporarily changed minimum bind size.
 */
package weblogic.jdbc.oci;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;

public class Connection extends weblogic.jdbcbase.oci.Connection {


	public Connection( Properties p ) throws SQLException {
		super( p );
	}

	public java.sql.Statement createStatement() throws SQLException {

		// A plain statement is only attached, not parsed, because no SQL is known yet.
		Statement dbstmt = new Statement();
		dbstmt.private_connection( this, ociconn );
			
		return dbstmt;
	}

	public java.sql.PreparedStatement prepareStatement ( String s ) throws SQLException {
			
		PreparedStatement pstmt = new PreparedStatement();
		pstmt.private_connection( this, ociconn );
		pstmt.private_parse( nativeSQL(s) );

		return pstmt;
	}

	public java.sql.CallableStatement prepareCall(String sql) throws SQLException {
			
		CallableStatement call = new CallableStatement();
		call.private_connection( this, ociconn );
		String s = nativeSQL(sql);
			
		// The lock on ociconn keeps the bind-size change and the parse together against other code
		// that locks ociconn, such as ResultSet.getMetaData. The finally block restores the
		// previous size returned by setMinBindSize even if parsing throws, so later parses on this
		// connection use the old size.
		synchronized(ociconn) {
			// The value 33000 applies only to this parse of call text; createStatement and
			// prepareStatement parse with whatever size is current.
			int prevsz = ociconn.setMinBindSize( 33000 );
			try {
				call.private_parse( s );
			} finally {
				ociconn.setMinBindSize( prevsz );
			}
		}

		return call;
	}

	public java.sql.DatabaseMetaData getMetaData() throws SQLException {
			
		// One metadata object is created per connection and reused, but private_setup runs on
		// every call, so each getMetaData re-initialises the same instance against this
		// connection.
		if ( meta == null )
			meta = new DatabaseMetaData();
			
		((weblogic.jdbcbase.oci.DatabaseMetaData)meta).private_setup(this);

		return meta;
	}

	public void waitOnResources( boolean yes ) { 
		super.waitOnResources(yes);
	}

	public void abort(java.util.concurrent.Executor p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * The array, large-object, SQLXML and struct factories all throw, so none of these values can
	 * be created from this connection.
	 */
	public java.sql.Array createArrayOf(String p1, Object[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Blob createBlob() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Clob createClob() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.NClob createNClob() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.SQLXML createSQLXML() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * Only the no-argument createStatement and the single-argument prepareStatement and
	 * prepareCall build statements. Every overload taking result-set type, concurrency,
	 * holdability or generated-key arguments throws.
	 */
	public java.sql.Statement createStatement(int p1, int p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Statement createStatement(int p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Struct createStruct(String p1, Object[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.util.Properties getClientInfo() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getClientInfo(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getHoldability() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public int getNetworkTimeout() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public String getSchema() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.util.Map<String, Class<?>> getTypeMap() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * isValid and isWrapperFor throw rather than returning false, so a caller probing the
	 * connection this way gets an exception instead of an answer.
	 */
	public boolean isValid(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public boolean isWrapperFor(Class<?> p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.CallableStatement prepareCall(String p1, int p2, int p3, int p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.CallableStatement prepareCall(String p1, int p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.PreparedStatement prepareStatement(String p1, int[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.PreparedStatement prepareStatement(String p1, String[] p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.PreparedStatement prepareStatement(String p1, int p2, int p3, int p4) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.PreparedStatement prepareStatement(String p1, int p2, int p3) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.PreparedStatement prepareStatement(String p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * All savepoint operations are refused; commit() and rollback() without a savepoint are not
	 * overridden in this class.
	 */
	public void releaseSavepoint(java.sql.Savepoint p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void rollback(java.sql.Savepoint p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	/**
	 * These two throw the unchecked UnsupportedOperationException because java.sql.Connection
	 * declares only SQLClientInfoException for them, and SQLFeatureNotSupportedException is not
	 * one. As a result, an SQLException handler does not catch this refusal.
	 */
	public void setClientInfo(String p1, String p2) { throw new UnsupportedOperationException(); }
	public void setClientInfo(java.util.Properties p1) { throw new UnsupportedOperationException(); }
	public void setHoldability(int p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setNetworkTimeout(java.util.concurrent.Executor p1, int p2) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Savepoint setSavepoint() throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public java.sql.Savepoint setSavepoint(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setSchema(String p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public void setTypeMap(java.util.Map<String, Class<?>> p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
	public <T> T unwrap(Class<T> p1) throws SQLException { throw new SQLFeatureNotSupportedException(); }
}
