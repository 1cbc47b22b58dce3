package weblogic.jdbc.common.internal;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.util.Properties;

import weblogic.common.ResourceException;
import weblogic.common.T3ResourceFactory;

/**
 * Makes the ConnectionEnvs of one connection pool: each holds a connection opened with the
 * pool's driver class, URL and driver properties, loginDelay seconds after the request.
 */
public class ConnectionEnvFactory implements T3ResourceFactory
{
  private String     poolName;
  private String     driverName;
  private String     url;
  private int        loginDelay;
  private Properties props;
  private Driver     driver;

  public ConnectionEnvFactory(String poolName, String driverName, String url,
                              int loginDelay, Properties props)
  {
    this.poolName   = poolName;
    this.driverName = driverName;
    this.url        = url;
    this.loginDelay = loginDelay;
    this.props      = props;
  }

  /**
   * The driver class is loaded once; a driver that does not take the URL fails the request.
   */
  private synchronized Connection connect() throws ResourceException
  {
    try {
      if (loginDelay > 0) Thread.sleep(loginDelay * 1000L);
      if (driver == null) {
        driver = (Driver) Class.forName(driverName).newInstance();
      }
      Connection conn = driver.connect(url, props);
      if (conn == null) {
        throw new ResourceException("Driver " + driverName + " does not accept URL " + url);
      }
      DriverManager.println("Pool " + poolName + " connected to " + url);
      return conn;
    } catch (ResourceException e) {
      throw e;
    } catch (Exception e) {
      throw new ResourceException("Cannot open connection for pool " + poolName +
                                  " to " + url + ": " + e);
    }
  }

  public Object createResource() throws ResourceException
  {
    ConnectionEnv env = new ConnectionEnv();
    env.t3rf = this;
    env.setPoolName(poolName);
    env.setConnection(connect());
    return env;
  }

  /**
   * Closes the connection of the env and puts a new one in its place.
   */
  public void refreshResource(Object resource) throws ResourceException
  {
    ConnectionEnv env = (ConnectionEnv) resource;
    if (env.conn != null && env.conn.jconn != null) {
      try {
        env.conn.jconn.close();
      } catch (Exception e) {
      }
    }
    env.setConnection(connect());
  }
}
