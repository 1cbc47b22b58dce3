package examples.zac.update;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import weblogic.common.ParamSet;
import weblogic.common.internal.T3BindableServices;
import weblogic.event.server.EventMessage;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.t3.srvr.StartBehindCheck;

/** The update applet, as ZAC runs it in another JVM, hears of an update of its package from the server it was fetched from. */
public class UpdateAppletTest {

  /** On a display (Xvfb in CI): the applet looks up the server's T3 services as guest and registers for WEBLOGIC.ZAC.UPDATE through them. */
  @Test(timeout = 90000)
  public void appletHearsTheUpdateEvent() throws Exception {
    assumeFalse(GraphicsEnvironment.isHeadless());
    StartBehindCheck.core();
    WLNamingManager.initialize();
    T3BindableServices.initialize();
    int port = StartBehindCheck.accept();
    File zac = Files.createTempDirectory("zac").toFile();
    new File(zac, "ZUpdate").mkdir();
    Files.write(new File(zac, "ZUpdate/update.log").toPath(), ("HOST: localhost\nPORT: " + port + "\n").getBytes());
    Process p = StartBehindCheck.jvm(UpdateAppletTest.class.getName(), new String[] { zac.getPath() });
    StringBuffer out = new StringBuffer();
    CountDownLatch pending = new CountDownLatch(1);
    Thread t = new Thread(() -> {
      try {
        BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
        for (String l; (l = r.readLine()) != null; out.append(l).append('\n'))
          if (l.equals("UpdateZac: update pending")) pending.countDown();
      } catch (Exception e) {
      }
    });
    t.setDaemon(true);
    t.start();
    try {
      // as the publish servlet does on an update of the ZUpdate package, until the applet has registered and heard it
      for (int i = 0; i < 60 && pending.getCount() > 0; i++) {
        ParamSet params = new ParamSet();
        params.setParam("ZAC_NAME", "ZUpdate");
        new EventMessage("WEBLOGIC.ZAC.UPDATE.ZUpdate", params).submit();
        pending.await(500, TimeUnit.MILLISECONDS);
      }
      assertTrue(out.toString(), pending.getCount() == 0);
    } finally {
      p.destroy();
    }
  }

  /** The applet in a frame with a stub that answers no parameters, its ZAC update logs read from the folder given (zac.bootstrap). */
  public static void main(String[] args) throws Exception {
    System.setProperty("zac.bootstrap", "true");
    System.setProperty("zac.system.home", args[0]);
    System.setProperty("zac.package.0", "ZUpdate");
    InvocationHandler none = new InvocationHandler() {
      public Object invoke(Object o, java.lang.reflect.Method m, Object[] a) {
        return m.getReturnType() == AppletContext.class ? Proxy.newProxyInstance(null, new Class[] { AppletContext.class }, this) : null;
      }
    };
    UpdateApplet applet = new UpdateApplet();
    applet.setStub((AppletStub) Proxy.newProxyInstance(null, new Class[] { AppletStub.class }, none));
    Frame f = new Frame();
    f.add(applet);
    applet.init();
    applet.start();
  }
}
