package weblogic.jdbcbase.pool;

import java.sql.SQLClientInfoException;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.jdbc.common.internal.StatementHolder;
import weblogic.utils.StackTraceUtils;

/*
* Connection Pool Proxy class.
* Holds a connection environment reserved from a pool. Every method
* first checks that the connection is still open and the environment
* is enabled, then delegates to the pooled driver connection. Closing
* returns the environment to its pool.
*/

public abstract class Connection {

	public ConnectionEnv cc = null;

	private boolean closed = false;

	public abstract java.sql.Statement newStatement(java.sql.Statement s, ConnectionEnv cc, String key) throws SQLException;

	public abstract java.sql.PreparedStatement newPreparedStatement(java.sql.PreparedStatement s, ConnectionEnv cc, String key) throws SQLException;

	public abstract java.sql.CallableStatement newCallableStatement(java.sql.CallableStatement s, ConnectionEnv cc, String key) throws SQLException;

	public void checkIfClosed() throws SQLException {
		if (closed)
			throw new SQLException("Connection has already been closed");
	}

	/**
	 * Registers the driver statement with the environment; the key goes to the statement
	 * proxy so that its close drops it again.
	 */
	protected String hold(java.sql.Statement s) {
		StatementHolder h = new StatementHolder();
		h.jstmt = s;
		return cc.addStatement(h);
	}

	protected java.sql.Statement newStatement(java.sql.Statement s) throws SQLException {
		return newStatement(s, cc, hold(s));
	}

	protected java.sql.PreparedStatement newPreparedStatement(java.sql.PreparedStatement s) throws SQLException {
		return newPreparedStatement(s, cc, hold(s));
	}

	protected java.sql.CallableStatement newCallableStatement(java.sql.CallableStatement s) throws SQLException {
		return newCallableStatement(s, cc, hold(s));
	}

	public java.sql.Statement createStatement() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return newStatement(cc.conn.jconn.createStatement());
	}

	public java.sql.PreparedStatement prepareStatement(String sql) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return newPreparedStatement(cc.conn.jconn.prepareStatement(sql));
	}

	public java.sql.CallableStatement prepareCall(String sql) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return newCallableStatement(cc.conn.jconn.prepareCall(sql));
	}

	/**
	 * Closing twice is harmless. The environment is cleaned up and goes back to its pool.
	 */
	public void close() throws SQLException {
		if (closed) return;
		closed = true;
		try {
			ConnectionPool.release(cc);
		} catch (Exception e) {
			if (e instanceof SQLException) throw (SQLException) e;
			throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
		}
	}

	public boolean isClosed() throws SQLException {
		return closed;
	}

	public void abort(java.util.concurrent.Executor p1) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		cc.conn.jconn.abort(p1);
	}

	public void clearWarnings() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		cc.conn.jconn.clearWarnings();
	}

	public void commit() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		cc.conn.jconn.commit();
	}

	public java.sql.Array createArrayOf(String p1, Object[] p2) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.createArrayOf(p1, p2);
	}

	public java.sql.Blob createBlob() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.createBlob();
	}

	public java.sql.Clob createClob() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.createClob();
	}

	public java.sql.NClob createNClob() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.createNClob();
	}

	public java.sql.SQLXML createSQLXML() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.createSQLXML();
	}

	public java.sql.Statement createStatement(int p1, int p2) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return newStatement(cc.conn.jconn.createStatement(p1, p2));
	}

	public java.sql.Statement createStatement(int p1, int p2, int p3) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return newStatement(cc.conn.jconn.createStatement(p1, p2, p3));
	}

	public java.sql.Struct createStruct(String p1, Object[] p2) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.createStruct(p1, p2);
	}

	public boolean getAutoCommit() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.getAutoCommit();
	}

	public String getCatalog() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.getCatalog();
	}

	public java.util.Properties getClientInfo() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.getClientInfo();
	}

	public String getClientInfo(String p1) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.getClientInfo(p1);
	}

	public int getHoldability() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.getHoldability();
	}

	public java.sql.DatabaseMetaData getMetaData() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.getMetaData();
	}

	public int getNetworkTimeout() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.getNetworkTimeout();
	}

	public String getSchema() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.getSchema();
	}

	public int getTransactionIsolation() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.getTransactionIsolation();
	}

	public java.util.Map getTypeMap() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.getTypeMap();
	}

	public java.sql.SQLWarning getWarnings() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.getWarnings();
	}

	public boolean isReadOnly() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.isReadOnly();
	}

	public boolean isValid(int p1) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.isValid(p1);
	}

	public boolean isWrapperFor(Class<?> p1) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.isWrapperFor(p1);
	}

	public String nativeSQL(String p1) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.nativeSQL(p1);
	}

	public java.sql.CallableStatement prepareCall(String p1, int p2, int p3) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return newCallableStatement(cc.conn.jconn.prepareCall(p1, p2, p3));
	}

	public java.sql.CallableStatement prepareCall(String p1, int p2, int p3, int p4) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return newCallableStatement(cc.conn.jconn.prepareCall(p1, p2, p3, p4));
	}

	public java.sql.PreparedStatement prepareStatement(String p1, String[] p2) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return newPreparedStatement(cc.conn.jconn.prepareStatement(p1, p2));
	}

	public java.sql.PreparedStatement prepareStatement(String p1, int p2) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return newPreparedStatement(cc.conn.jconn.prepareStatement(p1, p2));
	}

	public java.sql.PreparedStatement prepareStatement(String p1, int p2, int p3) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return newPreparedStatement(cc.conn.jconn.prepareStatement(p1, p2, p3));
	}

	public java.sql.PreparedStatement prepareStatement(String p1, int p2, int p3, int p4) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return newPreparedStatement(cc.conn.jconn.prepareStatement(p1, p2, p3, p4));
	}

	public java.sql.PreparedStatement prepareStatement(String p1, int[] p2) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return newPreparedStatement(cc.conn.jconn.prepareStatement(p1, p2));
	}

	public void releaseSavepoint(java.sql.Savepoint p1) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		cc.conn.jconn.releaseSavepoint(p1);
	}

	public void rollback() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		cc.conn.jconn.rollback();
	}

	public void rollback(java.sql.Savepoint p1) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		cc.conn.jconn.rollback(p1);
	}

	public void setAutoCommit(boolean p1) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		cc.conn.jconn.setAutoCommit(p1);
	}

	public void setCatalog(String p1) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		cc.conn.jconn.setCatalog(p1);
	}

	private void checkClientInfoUsable() throws SQLClientInfoException {
		try {
			checkIfClosed();
			cc.checkIfEnabled();
		} catch (SQLException e) {
			throw new SQLClientInfoException(e.getMessage(), null, e);
		}
	}

	public void setClientInfo(java.util.Properties p1) throws SQLClientInfoException {
		checkClientInfoUsable();
		cc.conn.jconn.setClientInfo(p1);
	}

	public void setClientInfo(String p1, String p2) throws SQLClientInfoException {
		checkClientInfoUsable();
		cc.conn.jconn.setClientInfo(p1, p2);
	}

	public void setHoldability(int p1) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		cc.conn.jconn.setHoldability(p1);
	}

	public void setNetworkTimeout(java.util.concurrent.Executor p1, int p2) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		cc.conn.jconn.setNetworkTimeout(p1, p2);
	}

	public void setReadOnly(boolean p1) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		cc.conn.jconn.setReadOnly(p1);
	}

	public java.sql.Savepoint setSavepoint() throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.setSavepoint();
	}

	public java.sql.Savepoint setSavepoint(String p1) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.setSavepoint(p1);
	}

	public void setSchema(String p1) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		cc.conn.jconn.setSchema(p1);
	}

	public void setTransactionIsolation(int p1) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		cc.conn.jconn.setTransactionIsolation(p1);
	}

	public void setTypeMap(java.util.Map p1) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		cc.conn.jconn.setTypeMap(p1);
	}

	public <T> T unwrap(Class<T> p1) throws SQLException {
		checkIfClosed();
		cc.checkIfEnabled();
		return cc.conn.jconn.unwrap(p1);
	}
}
