/*
 * Holds a single JDBC connection that is set up through string bean properties. openConnection
 * reaches the database in one of two ways: it uses DriverManager with the configured driver and
 * URL, or it uses the T3 driver when the InfoBus supplies a T3Client. Most Connection-style
 * methods check for a live connection and then delegate to it. Once connected, the bean offers
 * itself as an InfoBus data item under beanName. activate and deactivate open and close the
 * connection.
 */
package weblogic.library.beans;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Properties;

import javax.infobus.DbAccess;
import javax.infobus.InfoBusItemRequestedEvent;
import javax.infobus.RowsetValidationException;

import weblogic.common.T3Client;
import weblogic.jdbc.common.internal.DriverPackageInfo;

public class DbConnection extends WebLogicBean
  implements DbAccess, DriverPackageInfo,
             Serializable
{
  /**
   * Credentials and server are sent to the driver as "user", "password" and "server" on both
   * connection routes.
   */
  private String dbLogin = "none", password = "none", server = "none";
  private String jdbcDriver = "COM.telvarel.core.JDBCDriver", jdbcUrl = "jdbc:cloudscape:tootbe";
  /**
   * Optional T3 settings; each is sent only when it is not blank after trimming.
   */
  private String cacheRows = "", connectionID = "", connectionPool = "";
  /**
   * Name under which this bean answers InfoBus data item requests.
   */
  private String beanName = "dbBean";
  /**
   * The one open connection, or null when closed; being transient it is not serialized, so a
   * deserialized bean starts disconnected.
   */
  private transient Connection conn;

  public DbConnection() {}

  public void setBeanName(String s) { beanName = s; }

  public String getBeanName() { return beanName; }

  public void setDbLogin(String s) { dbLogin = s; }

  public String getDbLogin() { return dbLogin; }

  public void setDbPassword(String s) { password = s; }

  public String getDbPassword() { return password; }

  public void setDbServer(String s) { server = s; }

  public String getDbServer() { return server; }

  public void setJdbcDriver(String s) { jdbcDriver = s; }

  public String getJdbcDriver() { return jdbcDriver; }

  public void setJdbcURL(String s) { jdbcUrl = s; }

  public String getJdbcURL() { return jdbcUrl; }

  public void setCacheRows(String s) { cacheRows = s; }

  public String getCacheRows() { return cacheRows; }

  public String getConnectionID() { return connectionID; }

  public void setConnectionID(String s) { connectionID = s; }

  public void setConnectionPool(String s) { connectionPool = s; }

  public String getConnectionPool() { return connectionPool; }

  /**
   * Reflects only whether conn is non-null, not whether the driver still reports it open.
   */
  public boolean isConnected() {
    if(conn==null) return false;
    return true;
  }

  /**
   * Errors from close are ignored and conn is cleared anyway, so a later openConnection builds a
   * fresh connection.
   */
  public void disconnect() {
    if(!isConnected()) return;
    try { conn.close(); }
    catch(Exception  ex){}
    conn = null;
  }

  /**
   * Any failure in openConnection is logged and reported as false instead of being thrown.
   */
  public boolean activate() {
    try {
      openConnection();
      return true;
    }
    catch(Exception e) {
      logError(e);
    }
    return false;
  }

  /**
   * Same effect as disconnect, but always reports true.
   */
  public boolean deactivate()
  {
    if(conn!=null) {
      try { conn.close(); }
      catch(SQLException ex){}
      conn = null;
    } 
    return true;
  }

  public void openConnection() throws ClassNotFoundException
  , InstantiationException, SQLException, IllegalAccessException {
    // Returns at once when a connection already exists, so repeated calls reuse it.
    if(conn!=null) return;
    Properties properties = new Properties();
    properties.put("user",dbLogin);
    properties.put("password",password);
    properties.put("server",server);
    // Whether a T3Client is found here decides the route: direct driver connection or T3 driver.
    T3Client webclient = (T3Client)getInfoBus()
                    .findDataItem(WEBLOGIC_CLIENT,IMMEDIATE_FLAVOR,this);
    if(webclient==null) {
      if(getVerbose()){
        System.out.println("JDBCDriver: "+jdbcDriver);
        System.out.println("JDBCURL: "+jdbcUrl);
        // The password is printed as asterisks.
        System.out.println("user/password/server: "+dbLogin+"/"+"*****"+"/"+server);
      }
      // Loading and instantiating the driver class lets it register with DriverManager before the
      // connection is requested.
      Class.forName(jdbcDriver).newInstance();
      conn = DriverManager.getConnection(jdbcUrl,properties);
    } else {
      // The T3 driver receives the client, the credential properties, and the target driver class
      // and URL, all inside one Properties object.
      java.util.Properties dbprops = new Properties();
      dbprops.put("weblogic.t3",webclient);
      dbprops.put("weblogic.t3.dbprops",properties);
      dbprops.put("weblogic.t3.driverClassName",jdbcDriver);
      dbprops.put("weblogic.t3.driverURL",jdbcUrl);
      // Example: cacheRows "  " trims to empty and is left out, while "50" is passed unchanged.
      if(!cacheRows.trim().equals("")) dbprops.put("weblogic.t3.cacheRows",cacheRows);
      if(!connectionID.trim().equals("")) dbprops.put("weblogic.t3.connectionID",connectionID);
      if(!connectionPool.trim().equals("")) dbprops.put("weblogic.t3.connectionPoolID",connectionPool);
      Class.forName("weblogic.jdbc.t3.Driver").newInstance();
      conn = DriverManager.getConnection("jdbc:weblogic:t3",dbprops);
    }
    verbose("openConnection  conn = "+conn);
  }

  public Connection getConnection() { return conn; }

  /**
   * This method and the delegating ones after it check first and throw
   * DatabaseNotConnectedException when conn is null, instead of failing on a null reference.
   */
  public Statement createStatement() throws SQLException {
    if(!isConnected()) throw new DatabaseNotConnectedException();
    return conn.createStatement();
  }

  public PreparedStatement prepareStatement(String sql) throws SQLException {
    if(!isConnected()) throw new DatabaseNotConnectedException();
    return conn.prepareStatement(sql);
  }

  public CallableStatement prepareCall(String sql) throws SQLException{
    if(!isConnected()) throw new DatabaseNotConnectedException();
    return conn.prepareCall(sql);
  }

  public String nativeSQL(String sql) throws SQLException {
    if(!isConnected()) throw new DatabaseNotConnectedException();
    return conn.nativeSQL(sql);
  }

  public void setAutoCommit(boolean autoCommit) throws SQLException {
    if(!isConnected()) throw new DatabaseNotConnectedException();
    conn.setAutoCommit(autoCommit);
  }

  public boolean getAutoCommit() throws SQLException {
    if(!isConnected()) throw new DatabaseNotConnectedException();
    return conn.getAutoCommit();
  }

  public void commit() throws SQLException {
    if(!isConnected()) throw new DatabaseNotConnectedException();
    conn.commit();
  }

  public void rollback() throws SQLException {
    if(!isConnected()) throw new DatabaseNotConnectedException();
    conn.rollback();
  }

  /**
   * Unlike disconnect, this throws when the bean is already disconnected instead of returning
   * quietly.
   */
  public void close() throws SQLException{
    if(!isConnected()) throw new DatabaseNotConnectedException();
    disconnect();
  }

  /**
   * Never throws; it simply inverts isConnected.
   */
  public boolean isClosed() throws SQLException{
    if(isConnected()) return false;
    return true;
  }

  public DatabaseMetaData getMetaData() throws SQLException {
    if(!isConnected()) throw new DatabaseNotConnectedException();
    return conn.getMetaData();
  }

  public void setReadOnly(boolean readOnly) throws SQLException {
    if(!isConnected()) throw new DatabaseNotConnectedException();
    conn.setReadOnly(readOnly);
  }

  public boolean isReadOnly() throws SQLException {
    if(!isConnected()) throw new DatabaseNotConnectedException();
    return conn.isReadOnly();
  }

  public void setCatalog(String catalog) throws SQLException {
    if(!isConnected()) throw new DatabaseNotConnectedException();
    conn.setCatalog(catalog);
  }

  public String getCatalog() throws SQLException {
    if(!isConnected()) throw new DatabaseNotConnectedException();
    return conn.getCatalog();
  }

  public void setTransactionIsolation(int level) throws SQLException {
    if(!isConnected()) throw new DatabaseNotConnectedException();
    conn.setTransactionIsolation(level);
  }

  public int getTransactionIsolation() throws SQLException {
    if(!isConnected()) throw new DatabaseNotConnectedException();
    return conn.getTransactionIsolation();
  }

  public SQLWarning getWarnings() throws SQLException {
    if(!isConnected()) throw new DatabaseNotConnectedException();
    return conn.getWarnings();
  }

  public void clearWarnings() throws SQLException {
    if(!isConnected()) throw new DatabaseNotConnectedException();
    conn.clearWarnings();
  }

  public void connect() throws SQLException {
    throw new SQLException("Not Implemented");
  }

  public void connect(String s, String s1, String s2) throws SQLException {
    throw new SQLException("Not Implemented");
  }

  public void connect(String s, Properties properties1) throws SQLException{
    throw new SQLException("Not Implemented");
  }

  public DriverPropertyInfo[] getPropertyInfo(String s, Properties properties1) {
    return null;
  }

  public Object executeRetrieval(String s, String s1, String s2) 
  throws SQLException {
    throw new SQLException("Not Implemented");
  }

  public int executeCommand(String s, String s1) throws SQLException{
    throw new SQLException("Not Implemented");
  }

  public void beginTransaction() {}

  public void commitTransaction() 
  throws SQLException, RowsetValidationException {
    throw new SQLException("Not Implemented");
  }

  public void rollbackTransaction() 
  throws SQLException, RowsetValidationException {
    throw new SQLException("Not Implemented");
  }

  public void validate() 
  throws SQLException, RowsetValidationException {
    throw new SQLException("Not Implemented");
  }

  public void flush() 
  throws SQLException, RowsetValidationException {
    throw new SQLException("Not Implemented");
  }

  public void inputEventReceived(WebLogicBeanEvent webLogicBeanEvent) {}

  /**
   * Answers only when the requested name equals beanName and a connection is open; otherwise the
   * request is left unanswered here.
   */
  public void dataItemRequested(InfoBusItemRequestedEvent event) {
    if(event.getDataItemName().equals(beanName) && conn!=null){
      verbose(": dataItemRequested: "+event.getDataItemName());
      event.setDataItem(this);
    }
  }

  /**
   * Returns the raw connection, or null when not connected.
   */
  public Object getValue() { return conn; }
}
