package weblogic.jdbc.pool;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;

/**
 * A connection of the pool driver, holding a connection environment reserved from a pool.
 */
public class Connection extends weblogic.jdbcbase.pool.Connection implements java.sql.Connection {

	public Connection(ConnectionEnv cc) {
		this.cc = cc;
	}

	public java.sql.Statement newStatement(java.sql.Statement s, ConnectionEnv cc, String key) throws SQLException {
		return new Statement(s, cc, key, this);
	}

	public java.sql.PreparedStatement newPreparedStatement(java.sql.PreparedStatement s, ConnectionEnv cc, String key) throws SQLException {
		return new PreparedStatement(s, cc, key, this);
	}

	public java.sql.CallableStatement newCallableStatement(java.sql.CallableStatement s, ConnectionEnv cc, String key) throws SQLException {
		return new CallableStatement(s, cc, key, this);
	}
}
