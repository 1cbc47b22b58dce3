package weblogic.jdbc.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;
import javax.transaction.UserTransaction;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.common.internal.ResourceAllocator;
import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.t3.srvr.StartBehindCheck;
import weblogic.t3.srvr.T3Srvr;
import weblogic.transaction.utils.TxUtils;

/**
 * Pools and DataSources made from weblogic.jdbc properties by the JDBC start-up, which runs as
 * the system user after the steps of T3Srvr.start that it needs (security, timer, naming), used
 * through the pool and transactional (jts) drivers, by T3 clients (the T3 driver,
 * utils.t3dbping) over a localhost port that the server's accept path serves, and over RMI by a
 * client in another JVM. PostgreSQL on this machine; without it the tests are skipped.
 */
public class PoolDriverTest {

  private static final String DB = "url=jdbc:postgresql://localhost/test,driver=org.postgresql.Driver,";
  private static final Hashtable ENV = new Hashtable();
  private static int port;

  static {
    ENV.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
  }

  @BeforeClass
  public static void startPools() throws Throwable {
    try {
      DriverManager.getConnection("jdbc:postgresql://localhost/test", "postgres", "").close();
    } catch (SQLException e) {
      Assume.assumeNoException(e);
    }
    Class.forName("weblogic.jdbc.pool.Driver");
    Class.forName("weblogic.jdbc.jts.Driver");
    Class.forName("weblogic.jdbc.t3.Driver");
    StartBehindCheck.core(
      "weblogic.jdbc.connectionPool.jdbctest",
      DB + "initialCapacity=1,maxCapacity=2,capacityIncrement=1,props=user=postgres",
      "weblogic.jdbc.connectionPool.jdbcrefused",
      DB + "initialCapacity=0,maxCapacity=1,capacityIncrement=1,props=user=nosuchrole",
      "weblogic.jdbc.DataSource.jdbctestds", "jdbctest");
    StartBehindCheck.pools();
    port = StartBehindCheck.accept();
  }

  @Test
  public void pooledConnectionsRunParameterisedStatements() throws Exception {
    for (int i = 0; i < 3; i++) {
      Connection c = DriverManager.getConnection("jdbc:weblogic:pool:jdbctest");
      try {
        PreparedStatement ps = c.prepareStatement("select ? || 'x', ? + 1");
        ps.setString(1, "a" + i);
        ps.setInt(2, 41);
        ResultSet rs = ps.executeQuery();
        assertTrue(rs.next());
        assertEquals("a" + i + "x", rs.getString(1));
        assertEquals(42, rs.getInt(2));
      } finally {
        c.close();
      }
    }
  }

  @Test
  public void t3ClientRunsParameterisedStatementsOnAPool() throws Exception {
    Properties p = new Properties();
    p.put("weblogic.t3.serverURL", "t3://localhost:" + port);
    p.put("weblogic.t3.driverClassName", "weblogic.jdbc.pool.Driver");
    p.put("weblogic.t3.driverURL", "jdbc:weblogic:pool:jdbctest");
    Connection c = DriverManager.getConnection("jdbc:weblogic:t3", p);
    try {
      PreparedStatement ps = c.prepareStatement("select ? || 'x', ?::int + 1");
      ps.setString(1, "t3");
      ps.setInt(2, 41);
      ResultSet rs = ps.executeQuery();
      assertTrue(rs.next());
      assertEquals("t3x", rs.getString(1));
      assertEquals(42, rs.getInt(2));
      assertFalse(rs.next());
      CallableStatement cs = c.prepareCall("{? = call upper(?)}");
      cs.registerOutParameter(1, Types.VARCHAR);
      cs.setString(2, "t3");
      cs.execute();
      assertEquals("T3", cs.getString(1));
    } finally {
      c.close();
    }
  }

  /** Numbers that the database writes as text with ',' for its decimal point (Oracle's NLS setting, which the T3 connection keeps in numsep) are read from the row cache. */
  @Test
  public void t3ClientReadsNumbersWithTheConnectionsSeparators() throws Exception {
    Properties p = new Properties();
    p.put("weblogic.t3.serverURL", "t3://localhost:" + port);
    p.put("weblogic.t3.driverClassName", "weblogic.jdbc.pool.Driver");
    p.put("weblogic.t3.driverURL", "jdbc:weblogic:pool:jdbctest");
    Connection c = DriverManager.getConnection("jdbc:weblogic:t3", p);
    try {
      ((weblogic.jdbcbase.t3.Connection) c).numsep = ",.";
      ResultSet rs = c.createStatement().executeQuery("select '1.234,5'");
      assertTrue(rs.next());
      assertEquals(1234.5, rs.getDouble(1), 0);
      assertEquals(1234, rs.getLong(1));
      assertEquals(new java.math.BigDecimal("1234.5"), rs.getBigDecimal(1, 1));
    } finally {
      c.close();
    }
  }

  @Test
  public void t3dbpingConnectsThroughTheServer() throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    System.setOut(new PrintStream(b));
    try {
      utils.t3dbping.main(new String[] { "t3://localhost:" + port, "postgres", "", "",
        "org.postgresql.Driver", "jdbc:postgresql://localhost/test" });
    } finally {
      System.setOut(out);
    }
    assertTrue(b.toString(), b.toString().contains("Success!!!"));
  }

  /** weblogic.Admin, from its main in another JVM: a pool made, then destroyed, frees its name. */
  @Test(timeout = 120000)
  public void adminCreatesAndDestroysAPool() throws Exception {
    String url = "t3://localhost:" + port, pool = DB + "initialCapacity=1,maxCapacity=1,capacityIncrement=1,props=user=postgres";
    for (String[] cmd : new String[][] { { "CREATE_POOL", "adminpool", "system", "changeme", pool },
                                         { "DESTROY_POOL", "adminpool", "system", "changeme", "true" },
                                         { "EXISTS_POOL", "adminpool", "system", "changeme" },
                                         { "CREATE_POOL", "adminpool", "system", "changeme", pool } }) {
      List<String> args = new ArrayList<String>(Arrays.asList(url));
      args.addAll(Arrays.asList(cmd));
      Process p = StartBehindCheck.jvm("weblogic.Admin", args.toArray(new String[0]));
      String out = new String(p.getInputStream().readAllBytes());
      assertEquals(out, 0, p.waitFor());
      if (cmd[0].equals("EXISTS_POOL")) assertTrue(out, out.contains("Pool adminpool does not exist."));
    }
  }

  /** A client in another JVM: looks the DataSource up over t3 and queries through RMI stubs. */
  public static class RemoteClient {
    public static void main(String[] a) throws Exception {
      Hashtable h = new Hashtable(ENV);
      h.put(Context.PROVIDER_URL, a[0]);
      Connection c = ((DataSource) new InitialContext(h).lookup("jdbctestds")).getConnection();
      PreparedStatement ps = c.prepareStatement("select ?::int * 2");
      ps.setInt(1, 21);
      ResultSet rs = ps.executeQuery();
      rs.next();
      System.out.println("answer " + rs.getInt(1) + " from " + c.getClass().getName());
      c.close();
      System.exit(0);
    }
  }

  @Test(timeout = 120000)
  public void clientInAnotherJvmUsesTheDataSourceOverRmi() throws Exception {
    List cmd = new ArrayList();
    cmd.add(System.getProperty("java.home") + "/bin/java");
    for (Object a : ManagementFactory.getRuntimeMXBean().getInputArguments())
      if (a.toString().startsWith("--patch-module") || a.toString().startsWith("--add-exports")) cmd.add(a);
    cmd.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), RemoteClient.class.getName(),
      "t3://localhost:" + port));
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(pr.getInputStream().readAllBytes());
    assertEquals(out, 0, pr.waitFor());
    assertTrue(out, out.contains("answer 42 from weblogic.jdbc20.rmi.internal.Connection_WLStub"));
  }

  /** The maximum lowered below the connections in use, then raised past the slots: they stay in the pool. */
  @Test(timeout = 60000)
  public void connectionsInUseSurviveTheMaximumLoweredAndRaised() throws Exception {
    ResourceAllocator ra = (ResourceAllocator) ConnectionPool.ws().fetch("jdbctest");
    Object a = ra.reserve(), b = ra.reserve();
    ra.setManagedPropertyValue("MaximumCapacity", 1);
    ra.setManagedPropertyValue("MaximumCapacity", 3);
    ra.release(a);
    ra.release(b);
    ra.setManagedPropertyValue("MaximumCapacity", 2);
  }

  @Test(timeout = 30000)
  public void poolWhoseDatabaseRefusesGivesSQLException() throws Exception {
    try {
      DriverManager.getConnection("jdbc:weblogic:pool:jdbcrefused");
      fail("connected");
    } catch (SQLException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("nosuchrole"));
    }
  }

  @Test
  public void jtsConnectionsCommitAndRollBackWithTheTransaction() throws Exception {
    Connection c = DriverManager.getConnection("jdbc:weblogic:pool:jdbctest");
    c.createStatement().execute("create table jts_rows (id int)");
    try {
      UserTransaction ut = TxUtils.getUserTransaction();
      for (int id = 1; id <= 2; id++) {
        ut.begin();
        Connection tc = DriverManager.getConnection("jdbc:weblogic:jts:jdbctest");
        PreparedStatement ps = tc.prepareStatement("insert into jts_rows values (?)");
        ps.setInt(1, id);
        ps.executeUpdate();
        tc.close();
        if (id == 1) ut.rollback(); else ut.commit();
      }
      ResultSet rs = c.createStatement().executeQuery("select id from jts_rows");
      assertTrue(rs.next());
      assertEquals(2, rs.getInt(1));
      assertFalse(rs.next());
    } finally {
      c.createStatement().execute("drop table jts_rows");
      c.close();
    }
  }
}
