package weblogic.jdbc.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.t3.srvr.StartBehindCheck;

/**
 * A guest's T3 client reserves from pools that the JDBC start-up made as the server makes them,
 * on a server thread that runs as system; each pool's reserve ACL decides who may. PostgreSQL on
 * this machine; without it the tests are skipped.
 */
public class GuestPoolTest {

  private static final String DB = "url=jdbc:postgresql://127.0.0.1:5432/test,driver=org.postgresql.Driver,"
    + "initialCapacity=1,maxCapacity=1,capacityIncrement=1,props=user=postgres";
  private static int port;

  @BeforeClass
  public static void startPools() throws Throwable {
    try {
      DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/test", "postgres", "").close();
    } catch (SQLException e) {
      Assume.assumeNoException(e);
    }
    Class.forName("weblogic.jdbc.t3.Driver");
    StartBehindCheck.core("weblogic.jdbc.connectionPool.guestpool", DB,
      "weblogic.jdbc.connectionPool.systempool", DB,
      "weblogic.allow.reserve.weblogic.jdbc.connectionPool.systempool", "system");
    StartBehindCheck.pools();
    port = StartBehindCheck.accept();
  }

  private static Connection t3(String pool) throws SQLException {
    Properties p = new Properties();
    p.put("weblogic.t3.serverURL", "t3://127.0.0.1:" + port);
    p.put("weblogic.t3.driverClassName", "weblogic.jdbc.pool.Driver");
    p.put("weblogic.t3.driverURL", "jdbc:weblogic:pool:" + pool);
    return DriverManager.getConnection("jdbc:weblogic:t3", p);
  }

  @Test
  public void guestQueriesAPoolThroughTheT3Driver() throws Exception {
    Connection c = t3("guestpool");
    try {
      ResultSet rs = c.createStatement().executeQuery("select 6 * 7");
      assertTrue(rs.next());
      assertEquals(42, rs.getInt(1));
    } finally {
      c.close();
    }
  }

  @Test
  public void poolAclRefusesTheGuest() throws Exception {
    try {
      t3("systempool").close();
      fail("guest reserved from a pool for system only");
    } catch (SQLException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("\"reserve\""));
    }
  }
}
