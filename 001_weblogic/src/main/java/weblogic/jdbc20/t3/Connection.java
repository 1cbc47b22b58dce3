package weblogic.jdbc20.t3;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionMsg;
import weblogic.jdbc.common.internal.Msg;
import weblogic.jdbc.common.internal.StatementMsg;

/**
 * Client connection of the T3 driver whose prepared and callable statements hand out this
 * package's JDBC 2.0 objects (arrays, blobs and clobs of the server).
 */
public class Connection extends weblogic.jdbcbase.t3.Connection implements java.sql.Connection, Msg {

  public weblogic.jdbcbase.t3.DatabaseMetaData newDatabaseMetaData() throws SQLException {
    return new weblogic.jdbc.t3.DatabaseMetaData();
  }

  /**
   * Asks the server for a statement id with the given request and ties the statement to it.
   */
  private weblogic.jdbcbase.t3.Statement open(weblogic.jdbcbase.t3.Statement stmt, short verb, String sql)
    throws SQLException {
    checkIfClosed();
    stmt.internal_connection(this);
    stmt.setCountOfParamMarkers();
    ConnectionMsg req = getMsg(verb);
    req.sqlstring = sql;
    String id = (String) executeRequest(req);
    stmt.stmtargs = new StatementMsg(req.conncontextid, id);
    return stmt;
  }

  public java.sql.Statement createStatement() throws SQLException {
    return (java.sql.Statement) open(new weblogic.jdbc.t3.Statement(), (short) 101, null);
  }

  public java.sql.PreparedStatement prepareStatement(String sqlstring) throws SQLException {
    return (java.sql.PreparedStatement) open(new PreparedStatement(sqlstring), (short) 102, sqlstring);
  }

  public java.sql.CallableStatement prepareCall(String sqlstring) throws SQLException {
    return (java.sql.CallableStatement) open(new CallableStatement(sqlstring), (short) 103, sqlstring);
  }
}
