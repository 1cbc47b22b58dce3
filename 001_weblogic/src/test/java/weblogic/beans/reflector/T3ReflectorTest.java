package weblogic.beans.reflector;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import weblogic.beans.common.NotImplementedException;
import weblogic.t3.srvr.StartBehindCheck;

/** The bean's main binds its implementation; a client of the bean, over the server's core (started here behind the licence check), makes and calls objects there. */
public class T3ReflectorTest {

  @Test
  public void clientCallsTheImplementationThroughTheServer() throws Exception {
    File home = StartBehindCheck.core();
    final String url = "t3://localhost:" + StartBehindCheck.accept();
    new Thread() { { setDaemon(true); } public void run() { T3Reflector.main(new String[] {url, "refl"}); } }.start();
    T3Reflector c = new T3Reflector();
    for (int i = 0; ; i++) {
      try {
        c.bind(url, "refl", false);
        break;
      } catch (NotImplementedException e) {
        if (i > 50) throw e;
        Thread.sleep(200);
      }
    }
    File dir = new File(home, "made");
    Reference r = c.create("dir", "java.io.File", new String[] {"java.lang.String"}, new Object[] {dir.getPath()});
    c.invoke(r, "mkdir", new String[0], new Object[0], null);
    assertTrue(dir.isDirectory());
    c.unbind();

    // a client of the bean inside the server goes through the local transport
    T3Reflector local = new T3Reflector();
    local.bind("refl", false);
    File inServer = new File(home, "madeInServer");
    local.invoke(local.create("dir2", "java.io.File", new String[] {"java.lang.String"}, new Object[] {inServer.getPath()}), "mkdir", new String[0], new Object[0], null);
    assertTrue(inServer.isDirectory());
    local.unbind();
  }

  /** A property that an implementation inside the server sets reaches its clients there. */
  @Test
  public void inServerImplementationSendsItsProperties() throws Exception {
    StartBehindCheck.core();
    T3Reflector impl = new T3Reflector();
    impl.bind("reflParam", true);
    T3Reflector client = new T3Reflector();
    client.bind("reflParam", false);
    assertFalse(client.getAllowRemoteReferences());
    impl.setAllowRemoteReferences(true);
    assertTrue(client.getAllowRemoteReferences());
  }
}
