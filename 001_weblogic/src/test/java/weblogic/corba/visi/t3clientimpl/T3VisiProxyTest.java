package weblogic.corba.visi.t3clientimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;
import org.omg.CORBA.ORB;

import weblogic.corba.visi.t3client.Param;
import weblogic.corba.visi.t3client.T3ClientManagerHelper;
import weblogic.corba.visi.t3client.T3ConnectionManagerHelper;
import weblogic.kernel.Kernel;
import weblogic.socket.JVMSocketManager;
import weblogic.t3.srvr.T3Srvr;

/** The proxy from its main bridges a CORBA client to the server's core, started here behind the licence check. */
public class T3VisiProxyTest {

  @Test
  public void corbaClientConnectsThroughTheProxy() throws Exception {
    File home = Files.createTempDirectory("home").toFile();
    new File(home, "myserver").mkdir();
    Files.write(new File(home, "weblogic.properties").toPath(), "weblogic.password.system=changeme\n".getBytes());
    Properties p = new Properties();
    p.put("weblogic.system.home", home.getPath());
    Kernel.setIsServer();
    T3Srvr.configure().loadProperties(p);
    T3Srvr.getT3Srvr().startCore();
    final ServerSocket ss = new ServerSocket(0, 50, InetAddress.getByName("localhost"));
    daemon(new Runnable() { public void run() {
      try { for (;;) JVMSocketManager.accept(ss.accept()); } catch (Exception e) { }
    }});
    System.setProperty("org.omg.CORBA.ORBInitialPort", "24893");
    daemon(new Runnable() { public void run() { T3VisiProxy.main(new String[0]); } });
    ORB orb = ORB.init(new String[0], null);
    weblogic.corba.visi.t3client.T3Client c = null;
    for (int i = 0; c == null; i++) {
      try {
        c = T3ClientManagerHelper.bind(orb, null, "T3Client Manager", null).create("t3://localhost:" + ss.getLocalPort());
      } catch (org.omg.CORBA.SystemException e) {
        if (i > 50) throw e;
        Thread.sleep(200);
      }
    }
    c.connect();
    assertTrue(c.isConnected());
    assertTrue(c.getWorkspaceID().length() > 0);
    Param[] none = new Param[0];
    assertTrue(c.eventRegister("stocks", "weblogic.event.evaluators.EvaluateTrue", none, "weblogic.event.actions.ActionNull", none).startsWith("Registration ID is "));
    assertEquals("OK", c.eventSubmit("stocks", none));
    c.disconnect();
    assertFalse(c.isConnected());
    weblogic.corba.visi.t3client.T3Connection conn = T3ConnectionManagerHelper.bind(orb, null, "T3Connection Manager", null)
      .create("t3://localhost:" + ss.getLocalPort());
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
