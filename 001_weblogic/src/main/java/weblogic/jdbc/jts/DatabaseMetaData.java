/*
 * Transactional metadata wrapper holding the driver metadata, connection environment and
 * connection. Its newResultSet factory makes the result sets of metadata queries this package's
 * ResultSet.
 */
package weblogic.jdbc.jts;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;

public class DatabaseMetaData extends weblogic.jdbcbase.jts.DatabaseMetaData implements java.sql.DatabaseMetaData {

	public DatabaseMetaData(java.sql.DatabaseMetaData dbmd, ConnectionEnv cc, weblogic.jdbcbase.jts.Connection conn) {
		this.dbmd 	= dbmd;
		this.cc		= cc;
		this.conn	= conn;
	}

	public java.sql.ResultSet newResultSet(java.sql.ResultSet rs, ConnectionEnv cc, String key, weblogic.jdbcbase.jts.Connection conn) throws SQLException {
		return new ResultSet(rs,cc,key,conn);
	}
}
