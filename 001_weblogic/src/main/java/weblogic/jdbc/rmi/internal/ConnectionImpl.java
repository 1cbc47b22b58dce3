package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;
import java.sql.SQLClientInfoException;
import java.util.Properties;

/**
 * Server-side wrapper around a driver connection. Its statements and metadata are the wrappers
 * of this package, carrying this connection's verbose flag and chunk size.
 */
public class ConnectionImpl implements java.sql.Connection
{
  private java.sql.Connection t2_conn;
  private boolean verbose = false;
  private int chunkSize = 256;
  /**
   * Keys read from the properties; a value that is not a number or a boolean is refused.
   */
  public static String CHUNK_SIZE = "weblogic.jdbc.stream_chunk_size";
  public static String VERBOSE = "weblogic.jdbc.verbose";

  public ConnectionImpl(java.sql.Connection t2_conn, Properties props) throws SQLException
  {
    this.t2_conn = t2_conn;
    if (props == null) return;
    String val = props.getProperty(CHUNK_SIZE);
    if (val != null) {
      try {
        chunkSize = Integer.parseInt(val);
      } catch (NumberFormatException e) {
        throw new SQLException("The Property " + CHUNK_SIZE + " must be a number");
      }
    }
    val = props.getProperty(VERBOSE);
    if (val != null) verbose = Boolean.valueOf(val).booleanValue();
  }

  public void abort(java.util.concurrent.Executor p1) throws SQLException {
    t2_conn.abort(p1);
  }

  public void clearWarnings() throws SQLException {
    t2_conn.clearWarnings();
  }

  public void close() throws SQLException {
    t2_conn.close();
  }

  public void commit() throws SQLException {
    t2_conn.commit();
  }

  public java.sql.Array createArrayOf(String p1, Object[] p2) throws SQLException {
    return t2_conn.createArrayOf(p1, p2);
  }

  public java.sql.Blob createBlob() throws SQLException {
    return t2_conn.createBlob();
  }

  public java.sql.Clob createClob() throws SQLException {
    return t2_conn.createClob();
  }

  public java.sql.NClob createNClob() throws SQLException {
    return t2_conn.createNClob();
  }

  public java.sql.SQLXML createSQLXML() throws SQLException {
    return t2_conn.createSQLXML();
  }

  public java.sql.Statement createStatement() throws SQLException {
    return new StatementImpl(t2_conn.createStatement(), verbose, chunkSize);
  }

  public java.sql.Statement createStatement(int p1, int p2) throws SQLException {
    return new StatementImpl(t2_conn.createStatement(p1, p2), verbose, chunkSize);
  }

  public java.sql.Statement createStatement(int p1, int p2, int p3) throws SQLException {
    return new StatementImpl(t2_conn.createStatement(p1, p2, p3), verbose, chunkSize);
  }

  public java.sql.Struct createStruct(String p1, Object[] p2) throws SQLException {
    return t2_conn.createStruct(p1, p2);
  }

  public boolean getAutoCommit() throws SQLException {
    return t2_conn.getAutoCommit();
  }

  public String getCatalog() throws SQLException {
    return t2_conn.getCatalog();
  }

  public java.util.Properties getClientInfo() throws SQLException {
    return t2_conn.getClientInfo();
  }

  public String getClientInfo(String p1) throws SQLException {
    return t2_conn.getClientInfo(p1);
  }

  public int getHoldability() throws SQLException {
    return t2_conn.getHoldability();
  }

  public java.sql.DatabaseMetaData getMetaData() throws SQLException {
    return new DatabaseMetaDataImpl(t2_conn.getMetaData(), verbose);
  }

  public int getNetworkTimeout() throws SQLException {
    return t2_conn.getNetworkTimeout();
  }

  public String getSchema() throws SQLException {
    return t2_conn.getSchema();
  }

  public int getTransactionIsolation() throws SQLException {
    return t2_conn.getTransactionIsolation();
  }

  public java.util.Map getTypeMap() throws SQLException {
    return t2_conn.getTypeMap();
  }

  public java.sql.SQLWarning getWarnings() throws SQLException {
    return t2_conn.getWarnings();
  }

  public boolean isClosed() throws SQLException {
    return t2_conn.isClosed();
  }

  public boolean isReadOnly() throws SQLException {
    return t2_conn.isReadOnly();
  }

  public boolean isValid(int p1) throws SQLException {
    return t2_conn.isValid(p1);
  }

  public boolean isWrapperFor(Class<?> p1) throws SQLException {
    return t2_conn.isWrapperFor(p1);
  }

  public String nativeSQL(String p1) throws SQLException {
    return t2_conn.nativeSQL(p1);
  }

  public java.sql.CallableStatement prepareCall(String p1) throws SQLException {
    return t2_conn.prepareCall(p1);
  }

  public java.sql.CallableStatement prepareCall(String p1, int p2, int p3) throws SQLException {
    return t2_conn.prepareCall(p1, p2, p3);
  }

  public java.sql.CallableStatement prepareCall(String p1, int p2, int p3, int p4) throws SQLException {
    return t2_conn.prepareCall(p1, p2, p3, p4);
  }

  public java.sql.PreparedStatement prepareStatement(String p1) throws SQLException {
    return t2_conn.prepareStatement(p1);
  }

  public java.sql.PreparedStatement prepareStatement(String p1, String[] p2) throws SQLException {
    return t2_conn.prepareStatement(p1, p2);
  }

  public java.sql.PreparedStatement prepareStatement(String p1, int p2) throws SQLException {
    return t2_conn.prepareStatement(p1, p2);
  }

  public java.sql.PreparedStatement prepareStatement(String p1, int p2, int p3) throws SQLException {
    return t2_conn.prepareStatement(p1, p2, p3);
  }

  public java.sql.PreparedStatement prepareStatement(String p1, int p2, int p3, int p4) throws SQLException {
    return t2_conn.prepareStatement(p1, p2, p3, p4);
  }

  public java.sql.PreparedStatement prepareStatement(String p1, int[] p2) throws SQLException {
    return t2_conn.prepareStatement(p1, p2);
  }

  public void releaseSavepoint(java.sql.Savepoint p1) throws SQLException {
    t2_conn.releaseSavepoint(p1);
  }

  public void rollback() throws SQLException {
    t2_conn.rollback();
  }

  public void rollback(java.sql.Savepoint p1) throws SQLException {
    t2_conn.rollback(p1);
  }

  public void setAutoCommit(boolean p1) throws SQLException {
    t2_conn.setAutoCommit(p1);
  }

  public void setCatalog(String p1) throws SQLException {
    t2_conn.setCatalog(p1);
  }

  public void setClientInfo(java.util.Properties p1) throws SQLClientInfoException {
    t2_conn.setClientInfo(p1);
  }

  public void setClientInfo(String p1, String p2) throws SQLClientInfoException {
    t2_conn.setClientInfo(p1, p2);
  }

  public void setHoldability(int p1) throws SQLException {
    t2_conn.setHoldability(p1);
  }

  public void setNetworkTimeout(java.util.concurrent.Executor p1, int p2) throws SQLException {
    t2_conn.setNetworkTimeout(p1, p2);
  }

  public void setReadOnly(boolean p1) throws SQLException {
    t2_conn.setReadOnly(p1);
  }

  public java.sql.Savepoint setSavepoint() throws SQLException {
    return t2_conn.setSavepoint();
  }

  public java.sql.Savepoint setSavepoint(String p1) throws SQLException {
    return t2_conn.setSavepoint(p1);
  }

  public void setSchema(String p1) throws SQLException {
    t2_conn.setSchema(p1);
  }

  public void setTransactionIsolation(int p1) throws SQLException {
    t2_conn.setTransactionIsolation(p1);
  }

  public void setTypeMap(java.util.Map p1) throws SQLException {
    t2_conn.setTypeMap(p1);
  }

  public <T> T unwrap(Class<T> p1) throws SQLException {
    return t2_conn.unwrap(p1);
  }
}
