package weblogic.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;
import static weblogic.gui.OnScreen.all;
import static weblogic.gui.OnScreen.shown;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.concurrent.TimeUnit;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTree;

import org.junit.Test;

import weblogic.t3.srvr.StartBehindCheck;

/** The console (on a display, Xvfb in CI) logged in as system to README's start in another JVM: the server's Shutdown command. */
public class ConsoleShutdownTest {

  /** The item named text in the server's submenu of the console's Commands menu, or null. */
  private static JMenuItem command(Window console, String server, String text) {
    for (JMenu menu : all(console, JMenu.class))
      for (Component sub : menu.getMenuComponents())
        if (sub instanceof JMenu && server.equals(((JMenu) sub).getText()))
          for (Component item : ((JMenu) sub).getMenuComponents())
            if (item instanceof JMenuItem && text.equals(((JMenuItem) item).getText())) return (JMenuItem) item;
    return null;
  }

  private static String rows(JTree t) {
    String r = "";
    for (int i = 0; i < t.getRowCount(); i++) r += t.getPathForRow(i).getLastPathComponent() + "\n";
    return r;
  }

  /** Shutdown opens the server log (EnvConfig/LogFileFolder/ServerLogFile; were it missing, a box would wait for a click) and shuts the server down. */
  @Test(timeout = 150000)
  public void shutdownOpensTheServerLogAndEndsTheServer() throws Exception {
    assumeFalse(GraphicsEnvironment.isHeadless());
    int port = StartBehindCheck.freePort();
    Process server = StartBehindCheck.server(port);
    try {
      Window w = ConsoleLoginTest.loginAsSystem("t3://localhost:" + port);
      // the server opened in the tree: its sub-objects (EnvConfig among them) reach the console at its first poll
      JTree tree;
      while ((tree = all(w, JTree.class).stream().filter(t -> t.getRowCount() > 1).findFirst().orElse(null)) == null) Thread.sleep(100);
      for (JTree t = tree; !rows(t).contains("localizedName=Environment"); Thread.sleep(200)) EventQueue.invokeAndWait(() -> t.expandRow(1));
      JMenuItem shutdown;
      while ((shutdown = command(w, "myserver", "Shutdown")) == null) Thread.sleep(100);
      EventQueue.invokeAndWait(shutdown::doClick);
      assertTrue("server did not end", server.waitFor(120, TimeUnit.SECONDS));
      assertEquals(0, server.exitValue());
      String out = new String(server.getInputStream().readAllBytes());
      assertTrue(out, out.contains("Server shutdown by system"));
      w.dispose();
    } finally {
      server.destroyForcibly();
    }
  }
}
