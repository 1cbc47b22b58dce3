package weblogic.admin;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;
import static weblogic.gui.OnScreen.all;
import static weblogic.gui.OnScreen.shown;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.JButton;
import javax.swing.JPasswordField;
import javax.swing.JTree;

import org.junit.Test;

import weblogic.jndi.internal.WLNamingManager;
import weblogic.t3.srvr.StartBehindCheck;

/** The console (on a display, Xvfb in CI), told to log in, connects to the server that its -url names, in another JVM. */
public class ConsoleLoginTest {

  /** Starts the console on url with its login dialog, logs in as system and returns the console's window. */
  static Window loginAsSystem(String url) throws Exception {
    System.setProperty("weblogic.console.showLogin", "true");
    String[] args = { "-noResourceCheck", "-url", url };
    Thread console = new Thread(() -> { // it waits for the login
      try {
        T3Cnsl.doMain(args);
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
    console.setDaemon(true);
    console.start();
    Window login = shown("Server Login");
    EventQueue.invokeAndWait(() -> {
      all(login, JPasswordField.class).get(0).setText("changeme");
      for (JButton b : all(login, JButton.class)) if ("Connect".equals(b.getActionCommand())) b.doClick();
    });
    while (login.isShowing()) Thread.sleep(100);
    return shown("WebLogic Console");
  }

  @Test(timeout = 60000)
  public void consoleLogsInToTheServerItNames() throws Exception {
    assumeFalse(GraphicsEnvironment.isHeadless());
    Process server = StartBehindCheck.jvm(getClass().getName(), new String[0]);
    Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
    BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
    String url;
    while (!(url = out.readLine()).startsWith("t3://"));
    Window w = loginAsSystem(url);
    while (all(w, JTree.class).stream().noneMatch(t -> t.getRowCount() > 1)) Thread.sleep(100);
    // its rows are as tall as their names (Java 17's Metal has no fixed row height)
    JTree tree = all(w, JTree.class).stream().filter(t -> t.getRowCount() > 1).findFirst().get();
    assertTrue(tree.getRowBounds(1).height >= tree.getFontMetrics(tree.getFont()).getHeight());
    w.dispose();
  }

  /** A server behind the licence check: naming, the server bound in it as start() binds it, T3 on a free port. */
  public static void main(String[] args) throws Exception {
    StartBehindCheck.core();
    WLNamingManager.initialize();
    StartBehindCheck.bindServer();
    System.out.println("t3://localhost:" + StartBehindCheck.accept());
    Thread.sleep(Long.MAX_VALUE);
  }
}
