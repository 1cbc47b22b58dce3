package weblogic.jdbc20.jts;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;

/**
 * JTS statement of the JDBC 2.0 driver. Result sets come back as this package's ResultSets.
 */
public class Statement extends weblogic.jdbcbase.jts.Statement implements java.sql.Statement {

    public Statement(java.sql.Statement stmt, ConnectionEnv cc, String id, weblogic.jdbcbase.jts.Connection conn) {
        this.stmt = stmt;
        this.cc = cc;
        this.key = id;
        this.conn = conn;
    }

    public java.sql.ResultSet newResultSet(java.sql.ResultSet rs, ConnectionEnv cc, String id, weblogic.jdbcbase.jts.Connection conn) throws SQLException {
        return new ResultSet(rs, cc, id, conn);
    }
}
