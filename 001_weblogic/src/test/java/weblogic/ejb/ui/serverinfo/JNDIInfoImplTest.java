package weblogic.ejb.ui.serverinfo;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import weblogic.jndi.internal.WLNamingManager;
import weblogic.t3.srvr.StartBehindCheck;
import weblogic.t3.srvr.T3Srvr;

/** JNDIInfoImpl, bound by the server as its startup class, answers its own main run with a password in another JVM. */
public class JNDIInfoImplTest {

  private static String run(String... args) throws Exception {
    Process p = StartBehindCheck.jvm(JNDIInfoImpl.class.getName(), args);
    String out = new String(p.getInputStream().readAllBytes());
    p.waitFor();
    return out;
  }

  @Test(timeout = 60000)
  public void clientListsTheServersRemoteObjects() throws Exception {
    StartBehindCheck.core("weblogic.system.startupClass.jndiInfo", JNDIInfoImpl.class.getName());
    WLNamingManager.initialize();
    StartBehindCheck.bindServer();
    T3Srvr.getT3Srvr().runStartupClasses();
    String url = "t3://localhost:" + StartBehindCheck.accept();
    String server = "jndiName=weblogic.server.myserver\n    Remote interfaces:\n      weblogic.common.managedobject.JavaRemoteManageable\n";
    String query = "jndiName=ejb.JndiInfo\n    Remote interfaces:\n      weblogic.ejb.ui.serverinfo.JNDIInfo\n";
    String all = run("-password", "changeme", "-serverURL", url);
    assertTrue(all, all.contains(server) && all.contains(query));
    String narrowed = run("-password", "changeme", "-serverURL", url, "-interfaces", JNDIInfo.class.getName());
    assertTrue(narrowed, narrowed.contains(query) && !narrowed.contains("weblogic.server"));
  }
}
