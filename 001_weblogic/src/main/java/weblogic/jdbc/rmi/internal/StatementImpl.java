/*
 * Serves a Statement by forwarding each call to a wrapped java.sql.Statement and returning its
 * results unchanged. The two methods that return result sets wrap them in ResultSetImpl, passing
 * on this object's verbose flag and chunk size. The constructor must supply the wrapped statement
 * before any other method is called.
 */
package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * StatementImpl is the implementation class for Statement
 */

public class StatementImpl implements Statement
{
  private java.sql.Statement t2_stmt;
  private boolean verbose = false;
  /**
   * Not used here directly; it is passed to each ResultSetImpl, with 256 as the default.
   */
  private int chunkSize = 256;

  public StatementImpl(java.sql.Statement stmt, boolean verbose, int chunkSize)
  {
    t2_stmt = stmt;
    this.verbose = verbose;
    this.chunkSize = chunkSize;

  }

  public StatementImpl()
  {
    // Leaves no wrapped statement, so forwarding methods have nothing to call until one is
    // supplied.
    this(null, false, 256);
  }

  public java.sql.ResultSet executeQuery(String sql) throws SQLException
  {
    java.sql.ResultSet t2_rs = t2_stmt.executeQuery(sql);
    // Each call makes a new ResultSetImpl wrapper around the statement's result.
    return new ResultSetImpl(t2_rs, verbose, chunkSize);
  }

  public int executeUpdate(String sql) throws SQLException
  {
    return t2_stmt.executeUpdate(sql);
  }

  public void close() throws SQLException
  {
    t2_stmt.close();
  }

  public int getMaxFieldSize() throws SQLException
  {
    return  t2_stmt.getMaxFieldSize();
  }

  public void setMaxFieldSize(int max) throws SQLException
  {
     t2_stmt.setMaxFieldSize(max);
  }

  public int getMaxRows() throws SQLException
  {
    return t2_stmt.getMaxRows();
  }

  public void setMaxRows(int max) throws SQLException
  {
    t2_stmt.setMaxRows(max);
  }

  public void setEscapeProcessing(boolean enable) throws SQLException
  {
    t2_stmt.setEscapeProcessing(enable);
  }

  public int getQueryTimeout() throws SQLException
  {
    return t2_stmt.getQueryTimeout();
  }

  public void setQueryTimeout(int seconds) throws SQLException
  {
    t2_stmt.setQueryTimeout(seconds);
  }

  public void cancel() throws SQLException
  {
    t2_stmt.cancel();
  }

  public SQLWarning getWarnings() throws SQLException
  {
    return t2_stmt.getWarnings();
  }

  public void clearWarnings() throws SQLException
  {
    t2_stmt.clearWarnings();
  }

  public void setCursorName(String name) throws SQLException
  {
    t2_stmt.setCursorName(name);
  }

  public boolean execute(String sql) throws SQLException
  {
    return t2_stmt.execute(sql);
  }

  public java.sql.ResultSet getResultSet() throws SQLException
  {
    java.sql.ResultSet t2_rs = t2_stmt.getResultSet();
    // The wrapped statement returns null when the current result is an update count or there are
    // no more results, and that null is passed back unwrapped.
    if (t2_rs != null)
      return new ResultSetImpl(t2_rs, verbose, chunkSize);
    else
      return null;
  }

  public int getUpdateCount() throws SQLException
  {
    return t2_stmt.getUpdateCount();
  }

  public boolean getMoreResults() throws SQLException
  {
    return t2_stmt.getMoreResults();
  }


}
