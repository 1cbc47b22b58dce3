package weblogic.jdbc.rmi;

import java.sql.SQLException;
import java.io.Serializable;
import java.sql.SQLClientInfoException;

import weblogic.jdbc.rmi.internal.ConnectionImpl;

/**
 * The connection an RMI data source hands out: it forwards every call to its ConnectionImpl.
 */
public class SerialConnection implements java.sql.Connection, Serializable
{
  private ConnectionImpl conn;

  public SerialConnection(ConnectionImpl conn)
  {
    this.conn = conn;
  }

  public void abort(java.util.concurrent.Executor p1) throws SQLException {
    conn.abort(p1);
  }

  public void clearWarnings() throws SQLException {
    conn.clearWarnings();
  }

  public void close() throws SQLException {
    conn.close();
  }

  public void commit() throws SQLException {
    conn.commit();
  }

  public java.sql.Array createArrayOf(String p1, Object[] p2) throws SQLException {
    return conn.createArrayOf(p1, p2);
  }

  public java.sql.Blob createBlob() throws SQLException {
    return conn.createBlob();
  }

  public java.sql.Clob createClob() throws SQLException {
    return conn.createClob();
  }

  public java.sql.NClob createNClob() throws SQLException {
    return conn.createNClob();
  }

  public java.sql.SQLXML createSQLXML() throws SQLException {
    return conn.createSQLXML();
  }

  public java.sql.Statement createStatement() throws SQLException {
    return conn.createStatement();
  }

  public java.sql.Statement createStatement(int p1, int p2) throws SQLException {
    return conn.createStatement(p1, p2);
  }

  public java.sql.Statement createStatement(int p1, int p2, int p3) throws SQLException {
    return conn.createStatement(p1, p2, p3);
  }

  public java.sql.Struct createStruct(String p1, Object[] p2) throws SQLException {
    return conn.createStruct(p1, p2);
  }

  public boolean getAutoCommit() throws SQLException {
    return conn.getAutoCommit();
  }

  public String getCatalog() throws SQLException {
    return conn.getCatalog();
  }

  public java.util.Properties getClientInfo() throws SQLException {
    return conn.getClientInfo();
  }

  public String getClientInfo(String p1) throws SQLException {
    return conn.getClientInfo(p1);
  }

  public int getHoldability() throws SQLException {
    return conn.getHoldability();
  }

  public java.sql.DatabaseMetaData getMetaData() throws SQLException {
    return conn.getMetaData();
  }

  public int getNetworkTimeout() throws SQLException {
    return conn.getNetworkTimeout();
  }

  public String getSchema() throws SQLException {
    return conn.getSchema();
  }

  public int getTransactionIsolation() throws SQLException {
    return conn.getTransactionIsolation();
  }

  public java.util.Map getTypeMap() throws SQLException {
    return conn.getTypeMap();
  }

  public java.sql.SQLWarning getWarnings() throws SQLException {
    return conn.getWarnings();
  }

  public boolean isClosed() throws SQLException {
    return conn.isClosed();
  }

  public boolean isReadOnly() throws SQLException {
    return conn.isReadOnly();
  }

  public boolean isValid(int p1) throws SQLException {
    return conn.isValid(p1);
  }

  public boolean isWrapperFor(Class<?> p1) throws SQLException {
    return conn.isWrapperFor(p1);
  }

  public String nativeSQL(String p1) throws SQLException {
    return conn.nativeSQL(p1);
  }

  public java.sql.CallableStatement prepareCall(String p1) throws SQLException {
    return conn.prepareCall(p1);
  }

  public java.sql.CallableStatement prepareCall(String p1, int p2, int p3) throws SQLException {
    return conn.prepareCall(p1, p2, p3);
  }

  public java.sql.CallableStatement prepareCall(String p1, int p2, int p3, int p4) throws SQLException {
    return conn.prepareCall(p1, p2, p3, p4);
  }

  public java.sql.PreparedStatement prepareStatement(String p1) throws SQLException {
    return conn.prepareStatement(p1);
  }

  public java.sql.PreparedStatement prepareStatement(String p1, String[] p2) throws SQLException {
    return conn.prepareStatement(p1, p2);
  }

  public java.sql.PreparedStatement prepareStatement(String p1, int p2) throws SQLException {
    return conn.prepareStatement(p1, p2);
  }

  public java.sql.PreparedStatement prepareStatement(String p1, int p2, int p3) throws SQLException {
    return conn.prepareStatement(p1, p2, p3);
  }

  public java.sql.PreparedStatement prepareStatement(String p1, int p2, int p3, int p4) throws SQLException {
    return conn.prepareStatement(p1, p2, p3, p4);
  }

  public java.sql.PreparedStatement prepareStatement(String p1, int[] p2) throws SQLException {
    return conn.prepareStatement(p1, p2);
  }

  public void releaseSavepoint(java.sql.Savepoint p1) throws SQLException {
    conn.releaseSavepoint(p1);
  }

  public void rollback() throws SQLException {
    conn.rollback();
  }

  public void rollback(java.sql.Savepoint p1) throws SQLException {
    conn.rollback(p1);
  }

  public void setAutoCommit(boolean p1) throws SQLException {
    conn.setAutoCommit(p1);
  }

  public void setCatalog(String p1) throws SQLException {
    conn.setCatalog(p1);
  }

  public void setClientInfo(java.util.Properties p1) throws SQLClientInfoException {
    conn.setClientInfo(p1);
  }

  public void setClientInfo(String p1, String p2) throws SQLClientInfoException {
    conn.setClientInfo(p1, p2);
  }

  public void setHoldability(int p1) throws SQLException {
    conn.setHoldability(p1);
  }

  public void setNetworkTimeout(java.util.concurrent.Executor p1, int p2) throws SQLException {
    conn.setNetworkTimeout(p1, p2);
  }

  public void setReadOnly(boolean p1) throws SQLException {
    conn.setReadOnly(p1);
  }

  public java.sql.Savepoint setSavepoint() throws SQLException {
    return conn.setSavepoint();
  }

  public java.sql.Savepoint setSavepoint(String p1) throws SQLException {
    return conn.setSavepoint(p1);
  }

  public void setSchema(String p1) throws SQLException {
    conn.setSchema(p1);
  }

  public void setTransactionIsolation(int p1) throws SQLException {
    conn.setTransactionIsolation(p1);
  }

  public void setTypeMap(java.util.Map p1) throws SQLException {
    conn.setTypeMap(p1);
  }

  public <T> T unwrap(Class<T> p1) throws SQLException {
    return conn.unwrap(p1);
  }
}
