package weblogic.jdbc20.rmi.internal;

import java.sql.SQLException;

/**
 * Server-side wrapper around a driver Statement. Every call is forwarded to t2_stmt; result
 * sets are wrapped so that they can be used remotely, and carry this statement's verbose flag
 * and chunk size.
 */
public class StatementImpl implements Statement
{
  private java.sql.Statement t2_stmt;
  protected boolean verbose = false;
  protected int chunkSize = 256;

  public StatementImpl(java.sql.Statement stmt, boolean verbose, int chunkSize)
  {
    t2_stmt = stmt;
    this.verbose = verbose;
    this.chunkSize = chunkSize;
  }

  protected java.sql.ResultSet wrap(java.sql.ResultSet rs)
  {
    return rs == null ? null : new ResultSetImpl(rs, verbose, chunkSize);
  }

  public void addBatch(String p1) throws SQLException {
    t2_stmt.addBatch(p1);
  }

  public void cancel() throws SQLException {
    t2_stmt.cancel();
  }

  public void clearBatch() throws SQLException {
    t2_stmt.clearBatch();
  }

  public void clearWarnings() throws SQLException {
    t2_stmt.clearWarnings();
  }

  public void close() throws SQLException {
    t2_stmt.close();
  }

  public void closeOnCompletion() throws SQLException {
    t2_stmt.closeOnCompletion();
  }

  public boolean execute(String p1) throws SQLException {
    return t2_stmt.execute(p1);
  }

  public boolean execute(String p1, String[] p2) throws SQLException {
    return t2_stmt.execute(p1, p2);
  }

  public boolean execute(String p1, int p2) throws SQLException {
    return t2_stmt.execute(p1, p2);
  }

  public boolean execute(String p1, int[] p2) throws SQLException {
    return t2_stmt.execute(p1, p2);
  }

  public int[] executeBatch() throws SQLException {
    return t2_stmt.executeBatch();
  }

  public java.sql.ResultSet executeQuery(String p1) throws SQLException {
    return wrap(t2_stmt.executeQuery(p1));
  }

  public int executeUpdate(String p1) throws SQLException {
    return t2_stmt.executeUpdate(p1);
  }

  public int executeUpdate(String p1, String[] p2) throws SQLException {
    return t2_stmt.executeUpdate(p1, p2);
  }

  public int executeUpdate(String p1, int p2) throws SQLException {
    return t2_stmt.executeUpdate(p1, p2);
  }

  public int executeUpdate(String p1, int[] p2) throws SQLException {
    return t2_stmt.executeUpdate(p1, p2);
  }

  public java.sql.Connection getConnection() throws SQLException {
    return t2_stmt.getConnection();
  }

  public int getFetchDirection() throws SQLException {
    return t2_stmt.getFetchDirection();
  }

  public int getFetchSize() throws SQLException {
    return t2_stmt.getFetchSize();
  }

  public java.sql.ResultSet getGeneratedKeys() throws SQLException {
    return wrap(t2_stmt.getGeneratedKeys());
  }

  public int getMaxFieldSize() throws SQLException {
    return t2_stmt.getMaxFieldSize();
  }

  public int getMaxRows() throws SQLException {
    return t2_stmt.getMaxRows();
  }

  public boolean getMoreResults() throws SQLException {
    return t2_stmt.getMoreResults();
  }

  public boolean getMoreResults(int p1) throws SQLException {
    return t2_stmt.getMoreResults(p1);
  }

  public int getQueryTimeout() throws SQLException {
    return t2_stmt.getQueryTimeout();
  }

  public java.sql.ResultSet getResultSet() throws SQLException {
    return wrap(t2_stmt.getResultSet());
  }

  public int getResultSetConcurrency() throws SQLException {
    return t2_stmt.getResultSetConcurrency();
  }

  public int getResultSetHoldability() throws SQLException {
    return t2_stmt.getResultSetHoldability();
  }

  public int getResultSetType() throws SQLException {
    return t2_stmt.getResultSetType();
  }

  public int getUpdateCount() throws SQLException {
    return t2_stmt.getUpdateCount();
  }

  public java.sql.SQLWarning getWarnings() throws SQLException {
    return t2_stmt.getWarnings();
  }

  public boolean isCloseOnCompletion() throws SQLException {
    return t2_stmt.isCloseOnCompletion();
  }

  public boolean isClosed() throws SQLException {
    return t2_stmt.isClosed();
  }

  public boolean isPoolable() throws SQLException {
    return t2_stmt.isPoolable();
  }

  public boolean isWrapperFor(Class<?> p1) throws SQLException {
    return t2_stmt.isWrapperFor(p1);
  }

  public void setCursorName(String p1) throws SQLException {
    t2_stmt.setCursorName(p1);
  }

  public void setEscapeProcessing(boolean p1) throws SQLException {
    t2_stmt.setEscapeProcessing(p1);
  }

  public void setFetchDirection(int p1) throws SQLException {
    t2_stmt.setFetchDirection(p1);
  }

  public void setFetchSize(int p1) throws SQLException {
    t2_stmt.setFetchSize(p1);
  }

  public void setMaxFieldSize(int p1) throws SQLException {
    t2_stmt.setMaxFieldSize(p1);
  }

  public void setMaxRows(int p1) throws SQLException {
    t2_stmt.setMaxRows(p1);
  }

  public void setPoolable(boolean p1) throws SQLException {
    t2_stmt.setPoolable(p1);
  }

  public void setQueryTimeout(int p1) throws SQLException {
    t2_stmt.setQueryTimeout(p1);
  }

  public <T> T unwrap(Class<T> p1) throws SQLException {
    return t2_stmt.unwrap(p1);
  }
}
