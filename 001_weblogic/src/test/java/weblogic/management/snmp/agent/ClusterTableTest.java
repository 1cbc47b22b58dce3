package weblogic.management.snmp.agent;

import static org.junit.Assert.assertTrue;
import static weblogic.management.snmp.agent.BEA_WEBLOGIC_MIBTest.isString;

import java.net.DatagramSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.cluster.ClusterMain;
import weblogic.common.internal.LogOutputStream;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.t3.srvr.StartBehindCheck;
import weblogic.t3.srvr.T3Srvr;

/** With weblogic.cluster.enable=true, WebLogicAgent finds the cluster's managed object and fills its cluster table. */
public class ClusterTableTest {

  private static int port;
  private static Process agent;

  /** A clustered server behind the licence check, a member of mycluster as start() makes it one, watched by WebLogicAgent from its main. */
  @BeforeClass
  public static void start() throws Exception {
    StartBehindCheck.core("weblogic.cluster.enable", "true", "weblogic.cluster.name", "mycluster",
                          "weblogic.system.name", "myserver");
    WLNamingManager.initialize();
    StartBehindCheck.bindServer();
    int t3 = StartBehindCheck.accept();
    T3Srvr s = T3Srvr.getT3Srvr();
    ClusterMain.initialize(s.serverName(), s.getManagedObject(), t3, "admin", new LogOutputStream("Cluster"),
                           s.clusterName(), "localhost");
    ClusterMain.start();
    DatagramSocket free = new DatagramSocket(0);
    port = free.getLocalPort();
    free.close();
    agent = StartBehindCheck.jvm(WebLogicAgent.class.getName(), new String[] { "-p", "" + port, "-url", "t3://localhost:" + t3,
                                 "-user", "system", "-password", "changeme", "-interval", "1" });
  }

  @AfterClass
  public static void stop() {
    agent.destroy();
  }

  private static byte[] next(int[] oid) throws Exception {
    return BEA_WEBLOGIC_MIBTest.next(port, oid);
  }

  /** The cluster table names the cluster (clusterName), its default load algorithm and its member (serverList). */
  @Test(timeout = 60000)
  public void clusterTableShowsTheClusterAndItsMember() throws Exception {
    assertTrue(isString(next(new int[] { 1, 3, 6, 1, 4, 1, 140, 600, 10, 1, 5 }), "mycluster"));
    assertTrue(isString(next(new int[] { 1, 3, 6, 1, 4, 1, 140, 600, 10, 1, 15 }), "round-robin"));
    assertTrue(isString(next(new int[] { 1, 3, 6, 1, 4, 1, 140, 600, 10, 1, 20 }), "myserver"));
  }
}
