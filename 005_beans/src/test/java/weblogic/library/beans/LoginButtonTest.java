package weblogic.library.beans;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;

import javax.swing.AbstractButton;

import org.junit.Assume;
import org.junit.Test;

import weblogic.t3.srvr.StartBehindCheck;

/** The button logs in through its login frame to the server's core, started here behind the licence check, and out again. */
public class LoginButtonTest {

  @Test
  public void logsInThroughTheFrameAndOut() throws Exception {
    Assume.assumeFalse(GraphicsEnvironment.isHeadless());
    StartBehindCheck.core();
    int port = StartBehindCheck.accept();

    LoginButton b = new LoginButton();
    b.setPort(port);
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
