/*
 * Subclasses the base RMI data source so that each connection is handed out wrapped in a
 * ConnectionImpl and a SerialConnection. The connection comes from a JDBC driver or from a pool,
 * as the inherited settings decide.
 */
package weblogic.jdbc.common.internal;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import weblogic.jdbc.rmi.SerialConnection;
import weblogic.jdbc.rmi.internal.ConnectionImpl;

/**
 *  This class implements an rmi datasource that hands out serial
 *  connections.
 */

public class RmiDataSource extends weblogic.jdbcbase.common.internal.RmiDataSource
implements RemoteDataSource{

  private static String POOL_URL_BASE = "jdbc:weblogic:pool";
  private static String POOL_DRIVER_CLASS = "weblogic.jdbc.pool.Driver";

  public RmiDataSource(String s) {
    super(s);
  }

  public RmiDataSource(String s, String p1, Properties p2) throws SQLException {
    super(s,p1,p2);
  }

  public RmiDataSource(String s, String p1, Properties p2, boolean p3) throws SQLException {
    super(s,p1,p2,p3);
  }

  /**
   * Returns the driver or pool connection wrapped in a SerialConnection.
   */
  public Connection getConnection() throws SQLException {
    Connection connbase;
    // An explicit driver instance is used when one is set; otherwise DriverManager finds a driver
    // for the URL.
    if (useDriver) {
      if (driverInstance != null) {
        connbase = driverInstance.connect(driverUrl, driverProps);
      } else {
        connbase = DriverManager.getConnection(driverUrl, driverProps);
      }
    } else {
      connbase = getPoolConnection();
    }
    // The driver properties go into the wrapper along with the raw connection.
    ConnectionImpl connimpl = new ConnectionImpl(connbase, driverProps);
    return new SerialConnection(connimpl);
  }

  /**
   * Wraps a pool's connection environment in the pool driver's Connection type.
   */
  protected Connection getPoolConnectionObj(ConnectionEnv env) {
    return new weblogic.jdbc.pool.Connection(env);
  }

}
