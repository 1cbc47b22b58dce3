package weblogic.jdbc20.common.internal;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.RemoteDataSource;
import weblogic.jdbc20.rmi.internal.ConnectionImpl;

/**
 * The JDBC 2.0 RMI data source. Its connections are remote objects, so a client outside the
 * server calls them through their stubs.
 */
public class RmiDataSource extends weblogic.jdbcbase.common.internal.RmiDataSource
implements RemoteDataSource {

  public RmiDataSource(String s) {
    super(s);
  }

  public RmiDataSource(String s, String p1, Properties p2) throws SQLException {
    super(s, p1, p2);
  }

  public RmiDataSource(String s, String p1, Properties p2, boolean p3) throws SQLException {
    super(s, p1, p2, p3);
  }

  public Connection getConnection() throws SQLException {
    Connection connbase;
    if (useDriver) {
      if (driverInstance != null) {
        connbase = driverInstance.connect(driverUrl, driverProps);
      } else {
        connbase = DriverManager.getConnection(driverUrl, driverProps);
      }
    } else {
      connbase = getPoolConnection();
    }
    return new ConnectionImpl(connbase, driverProps);
  }

  protected Connection getPoolConnectionObj(ConnectionEnv env) {
    return new weblogic.jdbc.pool.Connection(env);
  }
}
