package weblogic.jdbc20.jts;

import weblogic.jdbc.common.internal.ConnectionEnv;

/**
 * JTS prepared statement of the JDBC 2.0 driver; it only narrows the wrapped type.
 */
public class PreparedStatement extends Statement implements java.sql.PreparedStatement {

    public PreparedStatement(java.sql.PreparedStatement stmt, ConnectionEnv cc, String id, weblogic.jdbcbase.jts.Connection conn) {
        super(stmt, cc, id, conn);
    }
}
