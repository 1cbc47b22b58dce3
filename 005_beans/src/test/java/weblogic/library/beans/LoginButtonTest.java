package weblogic.library.beans;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.AbstractButton;

import org.junit.Assume;
import org.junit.Test;

import weblogic.kernel.Kernel;
import weblogic.socket.JVMSocketManager;
import weblogic.t3.srvr.T3Srvr;

/** The button logs in through its login frame to the server's core, started here behind the licence check, and out again. */
public class LoginButtonTest {

  @Test
  public void logsInThroughTheFrameAndOut() throws Exception {
    Assume.assumeFalse(GraphicsEnvironment.isHeadless());
    File home = Files.createTempDirectory("home").toFile();
    new File(home, "myserver").mkdir();
    Files.write(new File(home, "weblogic.properties").toPath(), "weblogic.password.system=changeme\n".getBytes());
    Properties p = new Properties();
    p.put("weblogic.system.home", home.getPath());
    Kernel.setIsServer();
    T3Srvr.configure().loadProperties(p);
    T3Srvr.getT3Srvr().startCore();
    final ServerSocket ss = new ServerSocket(0, 50, InetAddress.getByName("localhost"));
    Thread t = new Thread() { public void run() {
      try { for (;;) JVMSocketManager.accept(ss.accept()); } catch (Exception e) { }
    }};
    t.setDaemon(true);
    t.start();

    LoginButton b = new LoginButton();
    b.setPort(ss.getLocalPort());
    b.setUserName("system");
    b.setPassword("changeme");
    b.doClick();
    AbstractButton connect = null;
    for (int i = 0; connect == null && i < 100; i++) {
      Thread.sleep(100);
      Frame[] fs = Frame.getFrames();
      for (int j = 0; j < fs.length; j++) if (fs[j].isVisible()) connect = find(fs[j], "Connect");
    }
    connect.doClick();
    waitFor(b, "Logout");
    b.doClick();
    waitFor(b, "Login...");
  }

  static void waitFor(AbstractButton b, String text) throws InterruptedException {
    for (int i = 0; i < 100 && !text.equals(b.getText()); i++) Thread.sleep(100);
    assertEquals(text, b.getText());
  }

  static AbstractButton find(Container c, String text) {
    Component[] cs = c.getComponents();
    for (int i = 0; i < cs.length; i++) {
      if (cs[i] instanceof AbstractButton && text.equals(((AbstractButton) cs[i]).getText())) return (AbstractButton) cs[i];
      if (cs[i] instanceof Container && find((Container) cs[i], text) != null) return find((Container) cs[i], text);
    }
    return null;
  }
}
