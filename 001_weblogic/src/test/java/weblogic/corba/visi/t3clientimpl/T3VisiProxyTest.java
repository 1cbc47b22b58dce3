package weblogic.corba.visi.t3clientimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.omg.CORBA.ORB;

import weblogic.corba.visi.t3client.Param;
import weblogic.corba.visi.t3client.T3ClientManagerHelper;
import weblogic.corba.visi.t3client.T3ConnectionManagerHelper;
import weblogic.t3.srvr.StartBehindCheck;

/** The proxy from its main bridges a CORBA client to the server's core, started here behind the licence check. */
public class T3VisiProxyTest {

  @Test
  public void corbaClientConnectsThroughTheProxy() throws Exception {
    StartBehindCheck.core();
    int port = StartBehindCheck.accept();
    System.setProperty("org.omg.CORBA.ORBInitialPort", "24893");
    daemon(new Runnable() { public void run() { T3VisiProxy.main(new String[0]); } });
    ORB orb = ORB.init(new String[0], null);
    weblogic.corba.visi.t3client.T3Client c = null;
    for (int i = 0; c == null; i++) {
      try {
        c = T3ClientManagerHelper.bind(orb, null, "T3Client Manager", null).create("t3://localhost:" + port);
      } catch (org.omg.CORBA.SystemException e) {
        if (i > 50) throw e;
        Thread.sleep(200);
      }
    }
    c.connect();
    assertTrue(c.isConnected());
    assertTrue(c.getWorkspaceID().length() > 0);
    assertTrue(c.getWorkspaceID().endsWith("|" + c.getWorkspaceName()));
    Param[] none = new Param[0];
    assertTrue(c.eventRegister("stocks", "weblogic.event.evaluators.EvaluateTrue", none, "weblogic.event.actions.ActionNull", none).startsWith("Registration ID is "));
    assertEquals("OK", c.eventSubmit("stocks", none));
    c.disconnect();
    assertFalse(c.isConnected());
    weblogic.corba.visi.t3client.T3Connection conn = T3ConnectionManagerHelper.bind(orb, null, "T3Connection Manager", null)
      .create("t3://localhost:" + port);
    conn.connect();
    c = T3ClientManagerHelper.bind(orb).create2(conn);
    c.connect();
    assertTrue(c.isConnected());
    c.disconnect();
  }

  static void daemon(Runnable r) {
    Thread t = new Thread(r);
    t.setDaemon(true);
    t.start();
  }
}
