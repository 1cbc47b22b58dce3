package weblogic.jdbc20.jts;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;

/**
 * JTS result set of the JDBC 2.0 driver. Its metadata is wrapped with the same env and
 * connection.
 */
public class ResultSet extends weblogic.jdbcbase.jts.ResultSet implements java.sql.ResultSet {

    public ResultSet(java.sql.ResultSet rs, ConnectionEnv cc, String id, weblogic.jdbcbase.jts.Connection conn) {
        this.rs = rs;
        this.cc = cc;
        this.key = id;
        this.conn = conn;
    }

    public java.sql.ResultSetMetaData newResultSetMetaData(java.sql.ResultSetMetaData rsmd, ConnectionEnv cc, weblogic.jdbcbase.jts.Connection conn) throws SQLException {
        return new weblogic.jdbc.jts.ResultSetMetaData(rsmd, cc, conn);
    }
}
