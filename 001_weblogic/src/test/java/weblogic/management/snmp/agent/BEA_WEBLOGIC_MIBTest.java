package weblogic.management.snmp.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.utils.agent.AgentParamOptions;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.Test;

import utils.version;
import weblogic.common.internal.ThreadStorage;
import weblogic.ejb.internal.EJBManagerImpl;
import weblogic.jdbc.common.internal.JdbcStartup;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.t3.srvr.StartBehindCheck;
import weblogic.t3.srvr.T3Srvr;

/** The MIB's agent answers SNMP requests on a local UDP port from its table rows. */
public class BEA_WEBLOGIC_MIBTest {

  private static byte[] tlv(int tag, byte[] c) {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    b.write(tag);
    b.write(c.length);
    b.write(c, 0, c.length);
    return b.toByteArray();
  }

  private static byte[] cat(byte[] a, byte[] b) {
    byte[] r = new byte[a.length + b.length];
    System.arraycopy(a, 0, r, 0, a.length);
    System.arraycopy(b, 0, r, a.length, b.length);
    return r;
  }

  /** An SNMPv2c request of the given PDU type for one OID, community "public". */
  static byte[] request(int pduType, int[] oid) {
    ByteArrayOutputStream o = new ByteArrayOutputStream();
    o.write(oid[0] * 40 + oid[1]);
    for (int i = 2; i < oid.length; i++) {
      if (oid[i] >= 128) o.write(0x80 | (oid[i] >> 7));
      o.write(oid[i] & 0x7f);
    }
    byte[] vb = tlv(0x30, tlv(0x30, cat(tlv(6, o.toByteArray()), new byte[] { 5, 0 })));
    byte[] pdu = tlv(pduType, cat(cat(tlv(2, new byte[] { 7 }), tlv(2, new byte[] { 0 })), cat(tlv(2, new byte[] { 0 }), vb)));
    return tlv(0x30, cat(cat(tlv(2, new byte[] { 1 }), tlv(4, "public".getBytes())), pdu));
  }

  static byte[] ask(int port, byte[] req) throws Exception {
    DatagramSocket s = new DatagramSocket();
    s.setSoTimeout(5000);
    s.send(new DatagramPacket(req, req.length, InetAddress.getByName("127.0.0.1"), port));
    DatagramPacket p = new DatagramPacket(new byte[1500], 1500);
    s.receive(p);
    s.close();
    byte[] r = new byte[p.getLength()];
    System.arraycopy(p.getData(), 0, r, 0, r.length);
    return r;
  }

  /** Started as a program, with its port given, the agent goes on answering (here: for a MIB with no rows yet). */
  @Test(timeout = 60000)
  public void answersFromItsMain() throws Exception {
    DatagramSocket free = new DatagramSocket(0);
    int port = free.getLocalPort();
    free.close();
    Process agent = StartBehindCheck.jvm(BEA_WEBLOGIC_MIB.class.getName(), new String[] { "-p", "" + port });
    try {
      byte[] answer = null;
      for (int i = 0; answer == null && i < 20; i++) {
        Thread.sleep(500);
        try {
          answer = ask(port, request(0xA1, new int[] { 1, 3, 6, 1, 4, 1, 140, 600 }));
        } catch (SocketTimeoutException e) {
        }
      }
      assertEquals(0x30, answer[0]);
    } finally {
      agent.destroy();
    }
  }

  private static int watchingAgent;
  private static Process agent;
  private static boolean pooled;

  /**
   * The server started here behind the licence check (joe a user of its realm, a servlet classpath,
   * a pool on PostgreSQL when it runs, its EJB container) and WebLogicAgent from its main, watching it as joe; the
   * agent's port.
   */
  private static synchronized int watchingAgent() throws Exception {
    if (agent != null) return watchingAgent;
    List<String> props = new ArrayList<String>(Arrays.asList("weblogic.password.joe", "joespassword",
                                                             "weblogic.httpd.servlet.classpath", SERVLETS));
    try {
      DriverManager.getConnection("jdbc:postgresql://localhost/test", "postgres", "").close();
      props.addAll(Arrays.asList("weblogic.jdbc.connectionPool.snmpPool", "url=jdbc:postgresql://localhost/test,"
                                 + "driver=org.postgresql.Driver,initialCapacity=1,maxCapacity=2,props=user=postgres"));
      pooled = true;
    } catch (SQLException e) {
    }
    StartBehindCheck.core(props.toArray(new String[0]));
    WLNamingManager.initialize();
    ThreadStorage.current().setUser(new AuthenticatedUser(T3Srvr.getT3Srvr().getSystemUser(), null));
    JdbcStartup.main(new String[0]);
    StartBehindCheck.bindServer();
    StartBehindCheck.keep("ejbManager", new EJBManagerImpl());
    StartBehindCheck.http();
    String url = "t3://localhost:" + StartBehindCheck.accept();
    DatagramSocket free = new DatagramSocket(0);
    watchingAgent = free.getLocalPort();
    free.close();
    agent = StartBehindCheck.jvm(WebLogicAgent.class.getName(), new String[] { "-p", "" + watchingAgent, "-url", url,
                                 "-user", "joe", "-password", "joespassword", "-interval", "1" });
    return watchingAgent;
  }

  @AfterClass
  public static void stopAgent() {
    if (agent != null) agent.destroy();
  }

  private static final String SERVLETS = "/srv/servlets";

  /** The answer to a GETNEXT from oid that lands in oid's column, once the agent has probed its server; else the last answer. */
  private static byte[] next(int[] oid) throws Exception {
    return next(watchingAgent(), oid);
  }

  /** The answer of the agent on port to a GETNEXT from oid that lands in oid's column, once the agent has probed its server; else the last answer. */
  static byte[] next(int port, int[] oid) throws Exception {
    byte[] answer = new byte[0];
    for (int i = 0; !inColumn(answer, oid) && i < 40; i++) {
      Thread.sleep(500);
      try {
        answer = ask(port, request(0xA1, oid));
      } catch (SocketTimeoutException e) {
      }
    }
    return answer;
  }

  /** Whether the answer's variable is in the column (the first 11 sub-identifiers of oid), not endOfMibView (0x82 0). */
  static boolean inColumn(byte[] answer, int[] oid) {
    return tail(answer, answer.length).contains("43 6 1 4 1 129 12 132 88 " + oid[8] + " 1 " + oid[10] + " ")
        && !tail(answer, answer.length).endsWith("130 0");
  }

  /** Whether the answer's variable is the OCTET STRING s. */
  static boolean isString(byte[] answer, String s) {
    return new String(answer, StandardCharsets.ISO_8859_1).endsWith((char) 4 + "" + (char) s.length() + s);
  }

  /** WebLogicAgent, from its main, fills its listen table from the server it watches. */
  @Test(timeout = 60000)
  public void webLogicAgentReportsTheServersListener() throws Exception {
    byte[] row = next(new int[] { 1, 3, 6, 1, 4, 1, 140, 600, 30, 1, 5 });
    assertTrue(tail(row, row.length), inColumn(row, new int[] { 1, 3, 6, 1, 4, 1, 140, 600, 30, 1, 5 }));
  }

  /** The server table names the server by its name (wlsServerName) and gives its version (wlsServerVersion). */
  @Test(timeout = 60000)
  public void serverTableGivesTheServersNameAndVersion() throws Exception {
    assertTrue(isString(next(new int[] { 1, 3, 6, 1, 4, 1, 140, 600, 20, 1, 10 }), "myserver"));
    assertTrue(isString(next(new int[] { 1, 3, 6, 1, 4, 1, 140, 600, 20, 1, 30 }), version.getProductVersion("WebLogic Build")));
  }

  /** The server table counts the EJB container's deployment units and deployed beans (none here): INTEGER 0 each, noSuchName before the server held DistributedObjects/EJBManager. */
  @Test(timeout = 60000)
  public void serverTableCountsTheEJBDeployments() throws Exception {
    assertEquals("2 1 0", tail(next(new int[] { 1, 3, 6, 1, 4, 1, 140, 600, 20, 1, 80 }), 3));
    assertEquals("2 1 0", tail(next(new int[] { 1, 3, 6, 1, 4, 1, 140, 600, 20, 1, 85 }), 3));
  }

  /** The classpath table holds the servlet classpath (type 3) of the HTTP server's General context. */
  @Test(timeout = 60000)
  public void classpathTableGivesTheServletClasspath() throws Exception {
    assertTrue(isString(next(new int[] { 1, 3, 6, 1, 4, 1, 140, 600, 40, 1, 15, 8, 'm', 'y', 's', 'e', 'r', 'v', 'e', 'r', 3 }),
                        SERVLETS));
  }

  /** The JDBC pool table holds the server's pool by name (jdbcPoolName). */
  @Test(timeout = 60000)
  public void jdbcPoolTableGivesThePool() throws Exception {
    watchingAgent();
    Assume.assumeTrue(pooled);
    assertTrue(isString(next(new int[] { 1, 3, 6, 1, 4, 1, 140, 600, 50, 1, 5 }), "snmpPool"));
  }

  private static String tail(byte[] b, int n) {
    StringBuffer sb = new StringBuffer();
    for (int i = b.length - n; i < b.length; i++) sb.append(b[i] & 0xff).append(' ');
    return sb.toString().trim();
  }

  @Test
  public void answersGetAndGetNextOnTheClasspathTable() throws Exception {
    DatagramSocket free = new DatagramSocket(0);
    int port = free.getLocalPort();
    free.close();
    BEA_WEBLOGIC_MIB mib = new BEA_WEBLOGIC_MIB(new AgentParamOptions(new String[] { "-p", "" + port }));
    // row of server "s1": classpath type 2, element "/lib/x.jar" at index 3
    mib.getClasspathTable().tModelComplete.addRow(new ClasspathEntry("s1", 2, "/lib/x.jar", 3));
    int[] element = { 1, 3, 6, 1, 4, 1, 140, 600, 40, 1, 15, 2, 's', '1', 2, 3 };

    byte[] get = ask(port, request(0xA0, element));
    // the last variable of the answer is the OCTET STRING "/lib/x.jar"
    assertEquals("4 10 47 108 105 98 47 120 46 106 97 114", tail(get, 12));

    // past the only element, GETNEXT goes on to the next column: the row's index, INTEGER 3
    byte[] next = ask(port, request(0xA1, element));
    assertEquals("2 1 3", tail(next, 3));
  }

  /** A SET on an unknown row of the read-only classpath table is refused and leaves no row behind. */
  @Test
  public void refusedSetAddsNoClasspathRow() throws Exception {
    DatagramSocket free = new DatagramSocket(0);
    int port = free.getLocalPort();
    free.close();
    BEA_WEBLOGIC_MIB mib = new BEA_WEBLOGIC_MIB(new AgentParamOptions(new String[] { "-p", "" + port }));
    int[] instance = { 2, 's', '2', 2, 3 };
    int[] element = { 1, 3, 6, 1, 4, 1, 140, 600, 40, 1, 15, 2, 's', '2', 2, 3 };

    byte[] set = ask(port, request(0xA3, element));
    assertEquals(0x30, set[0]);
    assertEquals(null, mib.getClasspathTable().tModelComplete.get(instance));
  }
}
