/*
 * Statement wrapper whose constructor stores the driver statement, connection environment, key and
 * connection. PreparedStatement and CallableStatement reach it through super.
 */
package weblogic.jdbc.jts;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;

public class Statement extends weblogic.jdbcbase.jts.Statement implements java.sql.Statement {

	public Statement(java.sql.Statement s, ConnectionEnv cc, String key, weblogic.jdbcbase.jts.Connection conn) {
		this.cc		= cc;
		this.stmt 	= s;
		this.key 	= key;
		this.conn 	= conn;
	}

	/**
	 * Delivery of result sets is factory encapsulated.
	 */
	public java.sql.ResultSet newResultSet(java.sql.ResultSet rs, ConnectionEnv cc, String key, weblogic.jdbcbase.jts.Connection conn) throws SQLException {
		// Subclasses inherit this factory, so CallableStatement.getResultSet also yields this
		// package's ResultSet.
		return new ResultSet(rs,cc,key,conn);
	}
}
