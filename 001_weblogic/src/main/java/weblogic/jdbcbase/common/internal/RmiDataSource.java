package weblogic.jdbcbase.common.internal;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.Properties;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.security.acl.Security;
import weblogic.utils.StackTraceUtils;

/**
 * Common part of the RMI data sources. A data source either hands out connections of a named
 * connection pool, reserved as the current user, or opens them with a driver, given by class
 * name and URL with its properties; a transactional one uses a JTS driver.
 */
public abstract class RmiDataSource implements Cloneable
{
  protected String     poolName;
  protected boolean    useDriver = false;
  protected boolean    transactional = false;
  protected Driver     driverInstance;
  protected String     driverUrl;
  protected Properties driverProps;

  private PrintWriter logWriter;
  private int         loginTimeout = 0;

  public RmiDataSource(String poolName) {
    this.poolName = poolName;
  }

  public RmiDataSource(String driver, String url, Properties props) throws SQLException {
    this(driver, url, props, false);
  }

  /**
   * Loading the driver class registers it; the instance is kept when the class can be made.
   */
  public RmiDataSource(String driver, String url, Properties props, boolean transactional)
    throws SQLException
  {
    this.useDriver = true;
    this.transactional = transactional;
    this.driverUrl = url;
    this.driverProps = props == null ? new Properties() : props;
    try {
      driverInstance = (Driver) Class.forName(driver).newInstance();
    } catch (Exception e) {
      throw new SQLException("Cannot load driver " + driver + ": " + e);
    }
  }

  public abstract Connection getConnection() throws SQLException;

  protected abstract Connection getPoolConnectionObj(ConnectionEnv env);

  /**
   * The user and password are passed to the driver, through a copy of this data source; pool
   * connections are reserved as the current user whatever is given here.
   */
  public Connection getConnection(String user, String password) throws SQLException {
    if (!useDriver) return getConnection();
    RmiDataSource ds;
    try {
      ds = (RmiDataSource) clone();
    } catch (CloneNotSupportedException e) {
      throw new SQLException(e.toString());
    }
    ds.driverProps = (Properties) driverProps.clone();
    if (user != null) ds.driverProps.put("user", user);
    if (password != null) ds.driverProps.put("password", password);
    return ds.getConnection();
  }

  protected Connection getPoolConnection() throws SQLException {
    ConnectionEnv env;
    try {
      env = ConnectionPool.reserve(Security.getCurrentUser(), poolName);
    } catch (Exception e) {
      if (e instanceof SQLException) throw (SQLException) e;
      throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
    }
    if (env == null)
      throw new SQLException("No connection available in pool " + poolName);
    return getPoolConnectionObj(env);
  }

  public PrintWriter getLogWriter() throws SQLException {
    return logWriter;
  }

  public void setLogWriter(PrintWriter out) throws SQLException {
    logWriter = out;
  }

  public int getLoginTimeout() throws SQLException {
    return loginTimeout;
  }

  public void setLoginTimeout(int seconds) throws SQLException {
    loginTimeout = seconds;
  }
}
