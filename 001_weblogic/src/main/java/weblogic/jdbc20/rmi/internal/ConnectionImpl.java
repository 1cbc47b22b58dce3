/*
 * Forwards connection calls to a driver connection and wraps each statement and metadata object it
 * creates in this package's server-side wrappers. Statements receive the verbose flag and chunk
 * size read from the properties given at construction. close drops the driver connection;
 * unreferenced calls close and clears the reference even when closing fails.
 */
package weblogic.jdbc20.rmi.internal;

import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import weblogic.rmi.server.Unreferenced;

/**
 * Server-side wrapper around a driver connection. createStatement, prepareStatement and
 * prepareCall wrap their result. The wrapper carries this connection's verbose and chunkSize.
 */
public class ConnectionImpl implements Connection, Unreferenced {
  /**
   * Set to null by close and by unreferenced. The other methods use it without a null check.
   */
  private java.sql.Connection t2_conn = null;
  private boolean verbose = false;
  /**
   * Handed to each StatementImpl, PreparedStatementImpl and CallableStatementImpl created here,
   * unless the chunk-size property gives another value.
   */
  private int chunkSize = 256;
  public static String CHUNK_SIZE ="weblogic.jdbc.stream_chunk_size";
  public static String VERBOSE ="weblogic.jdbc.verbose";

  /**
   * A null props keeps the defaults, false and 256. Otherwise setup can throw SQLException before
   * the object is returned.
   */
  public ConnectionImpl(java.sql.Connection t2_conn, Properties props) throws SQLException{
    this.t2_conn = t2_conn;
    if(props != null) {
      setup(props);
    }
  }

  public void clearWarnings() throws SQLException{
    t2_conn.clearWarnings();
  }

  public    void close() throws SQLException{
    // The null check makes a second close, or a close after unreferenced, do nothing.
    if (t2_conn != null) {
      t2_conn.close();
      t2_conn = null;
    }
  }

  public    void commit()throws SQLException{
    t2_conn.commit();
  }

  public    java.sql.Statement createStatement() throws SQLException {
    return new StatementImpl(t2_conn.createStatement(), verbose, chunkSize);
  }

  public    java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException{
    return new StatementImpl(t2_conn.createStatement(resultSetType, resultSetConcurrency), verbose, chunkSize);
  }

  public    boolean getAutoCommit() throws SQLException{
    return t2_conn.getAutoCommit();
  }

  public    String getCatalog() throws SQLException{
    return t2_conn.getCatalog();
  }

  public    java.sql.DatabaseMetaData getMetaData() throws SQLException {
    // Only verbose reaches the metadata wrapper; chunkSize is not passed.
    return new DatabaseMetaDataImpl(t2_conn.getMetaData(), verbose);
  }

  public    int getTransactionIsolation() throws SQLException{
    return t2_conn.getTransactionIsolation();
  }

  public    Map getTypeMap() throws SQLException{
    return t2_conn.getTypeMap();
  }

  public    SQLWarning getWarnings() throws SQLException{
    return t2_conn.getWarnings();
  }

  public    boolean isClosed() throws SQLException{
    return t2_conn.isClosed();
  }

  public    boolean isReadOnly() throws SQLException{
    return t2_conn.isReadOnly();
  }

  public    String nativeSQL(String sql) throws SQLException{
    return t2_conn.nativeSQL(sql);
  }

  public    java.sql.CallableStatement prepareCall(String sql) throws SQLException {
   return new CallableStatementImpl(t2_conn.prepareCall(sql), verbose, chunkSize);
  }

  public    java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException{
   return new CallableStatementImpl(t2_conn.prepareCall(sql, resultSetType, resultSetConcurrency), verbose, chunkSize);
  }

  public    java.sql.PreparedStatement prepareStatement(String sql) throws SQLException{
    java.sql.PreparedStatement pstmt = t2_conn.prepareStatement(sql);
    return new PreparedStatementImpl(pstmt, verbose, chunkSize);
  }

  public    java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException{
   return new PreparedStatementImpl(t2_conn.prepareStatement(sql, resultSetType, resultSetConcurrency), verbose, chunkSize);
  }

  public    void rollback() throws SQLException{
    t2_conn.rollback();
  }

  public    void setAutoCommit(boolean autoCommit) throws SQLException{
    t2_conn.setAutoCommit(autoCommit);
  }

  public    void setCatalog(String catalog) throws SQLException{
    t2_conn.setCatalog(catalog);
  }

  public    void setReadOnly(boolean readOnly) throws SQLException{
    t2_conn.setReadOnly(readOnly);
  }

  public    void setTransactionIsolation(int level) throws SQLException{
    t2_conn.setTransactionIsolation(level);
  }

  public    void setTypeMap(Map map) throws SQLException{
    t2_conn.setTypeMap(map);
  }

  private void setup(Properties props ) throws SQLException  {

    // The cast is outside the try, so a non-String value under this key fails with
    // ClassCastException rather than SQLException.
    String val = (String)props.get(CHUNK_SIZE);
    if( val != null) {
      try{
        // A value that does not parse, such as "4k", becomes an SQLException. No range check
        // follows, so "0" or "-1" is stored as given.
        chunkSize = Integer.parseInt(val);
      }catch(java.lang.Exception e) {
        String msg = "The Property "+ CHUNK_SIZE +" must be a number";
        throw new SQLException( msg );
      }
    }
    val = (String)props.get(VERBOSE);
    if(val != null) {
      try{
        // Boolean's String constructor yields true only for "true", ignoring case, so "yes" or "1"
        // leaves verbose false.
        verbose = (new Boolean(val)).booleanValue();
      }catch(java.lang.Exception e) {
        String msg = "The Property "+ VERBOSE +" must be a true or false.";
        throw new SQLException( msg );
      }
    }
  }
  /**
   * Closes the driver connection when the runtime calls unreferenced. A failure is only printed,
   * and the finally block clears t2_conn either way.
   */
  public void unreferenced() {
    try {
      close();
    }catch( SQLException e ) {
      e.printStackTrace();
    } finally {
      t2_conn = null;
    }
  }
}
