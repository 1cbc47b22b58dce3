package weblogic.jdbc20.t3;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.Msg;

/**
 * Result set of the JDBC 2.0 T3 client, of a statement or of a server-side array.
 */
public class ResultSet extends weblogic.jdbcbase.t3.ResultSet implements java.sql.ResultSet, Msg {

  public ResultSet(weblogic.jdbcbase.t3.Connection connection, weblogic.jdbcbase.t3.Statement statement, String conncontextid, String id) {
    super(connection, statement, conncontextid, id);
  }

  /**
   * The result set of an array has no statement.
   */
  public ResultSet(weblogic.jdbcbase.t3.Connection connection, String conncontextid, String id, boolean ofArray) {
    super(connection, null, conncontextid, id);
  }

  public weblogic.jdbcbase.t3.ResultSetMetaData newResultSetMetaData() throws SQLException {
    return new weblogic.jdbc.t3.ResultSetMetaData();
  }

  protected Object getSingleObject(int col) throws SQLException {
    resultsetargs.verb((short) 248, col);
    return executeRequest(resultsetargs);
  }
}
