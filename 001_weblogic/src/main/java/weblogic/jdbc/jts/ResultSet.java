/*
 * Transactional result-set wrapper storing the driver result set, environment, registration key
 * and connection. newResultSetMetaData wraps driver column metadata in this package's
 * ResultSetMetaData.
 */
package weblogic.jdbc.jts;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;

public class ResultSet extends weblogic.jdbcbase.jts.ResultSet implements java.sql.ResultSet {

	public ResultSet(java.sql.ResultSet rs, ConnectionEnv cc, String key, weblogic.jdbcbase.jts.Connection conn) {
		this.rs 	= rs;
		this.cc 	= cc;
		this.key	= key;
		this.conn	= conn;
	}

	public java.sql.ResultSetMetaData newResultSetMetaData(java.sql.ResultSetMetaData rsmd, ConnectionEnv cc, weblogic.jdbcbase.jts.Connection conn) throws SQLException {
		return new ResultSetMetaData(rsmd,cc,conn);
	}

}
