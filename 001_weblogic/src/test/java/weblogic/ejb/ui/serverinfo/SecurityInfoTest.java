package weblogic.ejb.ui.serverinfo;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import weblogic.jndi.internal.WLNamingManager;
import weblogic.t3.srvr.StartBehindCheck;

/** SecurityInfo, from its main in another JVM, lists the users of the server's realm through its managed objects. */
public class SecurityInfoTest {

  @Test(timeout = 60000)
  public void listsTheRealmsUsers() throws Exception {
    StartBehindCheck.core("weblogic.password.joe", "joespassword");
    WLNamingManager.initialize();
    StartBehindCheck.bindServer();
    int port = StartBehindCheck.accept();
    Process p = StartBehindCheck.jvm(SecurityInfo.class.getName(),
                                     new String[] { "-serverURL", "t3://localhost:" + port, "-password", "changeme" });
    String out = new String(p.getInputStream().readAllBytes());
    p.waitFor();
    assertTrue(out, out.contains("ids:") && out.contains(" system") && out.contains(" joe"));
  }
}
