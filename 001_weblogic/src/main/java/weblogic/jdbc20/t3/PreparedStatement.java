package weblogic.jdbc20.t3;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.Msg;

/**
 * Prepared statement of the JDBC 2.0 T3 client; its result sets are this package's.
 */
public class PreparedStatement extends weblogic.jdbc.t3.PreparedStatement implements java.sql.PreparedStatement, Msg {

  public PreparedStatement(String sqlstring) {
    super(sqlstring);
  }

  public java.sql.ResultSet newResultSet(weblogic.jdbcbase.t3.Connection connection, weblogic.jdbcbase.t3.Statement statement, String id, String extra) throws SQLException {
    return new ResultSet(connection, statement, id, extra);
  }
}
