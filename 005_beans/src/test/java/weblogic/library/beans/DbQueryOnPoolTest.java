package weblogic.library.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.Assume;
import org.junit.Test;

import weblogic.t3.srvr.StartBehindCheck;

/**
 * A Login, a DbConnection on a pool of the server and a DbQuery, in a client JVM of their own
 * logged in as a user of the realm that the pool's ACL lets reserve (not system), query a table
 * with a numeric(8,2) column through the T3 JDBC driver. The server's core and its JDBC start-up
 * run here behind the licence check. PostgreSQL on this machine; without it the test is skipped.
 */
public class DbQueryOnPoolTest {

  /** The client: logs in, opens the pool connection through the server and runs the query. */
  public static class Client {
    public static void main(String[] a) throws Exception {
      Login login = new Login();
      login.setPort(Integer.parseInt(a[0]));
      login.setUserName("joe");
      login.setPassword("joespassword");
      if (!login.connect()) System.exit(1);
      DbConnection db = new DbConnection();
      db.setConnectionPool("beanspool");
      db.openConnection();
      final Object[] out = new Object[1];
      DbQuery query = new DbQuery();
      query.addWebLogicBeanListener(new WebLogicBeanListener() {
        public void inputReceived(WebLogicBeanEvent e) { out[0] = e.getValue(); }
      });
      query.setQuery("SELECT item, price FROM beans_price ORDER BY item");
      query.inputEventReceived(new WebLogicBeanEvent(query));
      DbQueryData rows = (DbQueryData) out[0];
      System.out.println("rows " + rows.getRowCount() + " " + rows.get("item") + " " + rows.get("price"));
      System.exit(0);
    }
  }

  @Test(timeout = 120000)
  public void queriesANumericColumnThroughTheT3Driver() throws Throwable {
    Connection admin = null;
    try {
      admin = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/test", "postgres", "");
    } catch (SQLException e) {
      Assume.assumeNoException(e);
    }
    admin.createStatement().execute("drop table if exists beans_price");
    admin.createStatement().execute("create table beans_price (item varchar(10), price numeric(8,2))");
    admin.createStatement().execute("insert into beans_price values ('tea', 12.5)");
    try {
      StartBehindCheck.core("weblogic.password.joe", "joespassword",
        "weblogic.jdbc.connectionPool.beanspool", "url=jdbc:postgresql://127.0.0.1:5432/test,"
        + "driver=org.postgresql.Driver,initialCapacity=1,maxCapacity=1,capacityIncrement=1,props=user=postgres",
        "weblogic.allow.reserve.weblogic.jdbc.connectionPool.beanspool", "joe");
      StartBehindCheck.pools();
      Process pr = StartBehindCheck.jvm(Client.class.getName(), new String[] { "" + StartBehindCheck.accept() });
      String out = new String(pr.getInputStream().readAllBytes());
      assertEquals(out, 0, pr.waitFor());
      assertTrue(out, out.contains("rows 1 tea " + new BigDecimal("12.50")));
    } finally {
      admin.createStatement().execute("drop table if exists beans_price");
      admin.close();
    }
  }
}
