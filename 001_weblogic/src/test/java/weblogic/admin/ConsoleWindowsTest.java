package weblogic.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;
import static weblogic.gui.OnScreen.all;
import static weblogic.gui.OnScreen.shown;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Label;
import java.awt.Window;
import java.net.InetAddress;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.Before;
import org.junit.Test;

import utils.products;
import weblogic.gui.T3GUIClient;
import weblogic.ui.impl.ErrorBox;

/** The console, the login dialog and the products tool open on a display (Xvfb in CI); without one the tests skip. */
public class ConsoleWindowsTest {

  @Before
  public void needsDisplay() {
    assumeFalse(GraphicsEnvironment.isHeadless());
  }

  /** -noResourceCheck skips the runtime check (whose dialog would wait for a click); the frame holds the console. */
  @Test(timeout = 30000)
  public void consoleOpensItsFrame() throws Exception {
    T3Cnsl.doMain(new String[] { "-noResourceCheck" });
    Window w = shown("WebLogic Console");
    assertTrue(w != null && ((Frame) w).getComponentCount() > 0);
    w.dispose();
  }

  /** The console's own managed object gives its JVM vendor, also for an id equal to its own but not the same string. */
  @Test(timeout = 30000)
  public void consolePropertyHoldsTheJVMVendor() throws Exception {
    T3Cnsl.doMain(new String[] { "-noResourceCheck" });
    Window w = shown("WebLogic Console");
    ConsoleManagedObject mo = T3Cnsl.getDefaultConsole().getConsoleTopPanel().getManagedObject();
    assertEquals(System.getProperty("java.vendor"), mo.getManagedProperty(new String("JVMVendor")).getValue());
    w.dispose();
  }

  /** File / Attach asks for the server to attach to with the login dialog. */
  @Test(timeout = 30000)
  public void attachAsksForLogin() throws Exception {
    T3Cnsl.doMain(new String[] { "-noResourceCheck" });
    Window w = shown("WebLogic Console");
    for (JMenu menu : all(w, JMenu.class))
      for (Component m : menu.getMenuComponents())
        if (m instanceof JMenuItem && "AttachToNewServer".equals(((JMenuItem) m).getActionCommand()))
          EventQueue.invokeAndWait(((JMenuItem) m)::doClick);
    Window login = shown("Server Login");
    assertTrue(login != null);
    login.dispose();
    w.dispose();
  }

  @Test(timeout = 30000)
  public void guiClientAsksForLogin() throws Exception {
    Thread t = new Thread() {
      public void run() {
        try {
          new T3GUIClient("t3://localhost:1", "guest", null, "myserver").lookup();
        } catch (Exception e) {
        }
      }
    };
    t.setDaemon(true);
    t.start();
    Window w = shown("Server Login");
    assertTrue(w != null);
    w.dispose();
  }

  /** An error box posted from another thread, modal to its window as the GUI client posts it, blocks that window's mouse input while it shows. */
  @Test(timeout = 30000)
  public void errorBoxPostedOffTheEventThreadBlocksItsWindow() throws Exception {
    final JFrame parent = new JFrame("Login window");
    EventQueue.invokeAndWait(new Runnable() { public void run() { parent.setSize(300, 200); parent.setVisible(true); } });
    assertTrue(shown("Login window") != null);
    final ErrorBox box = new ErrorBox(parent);
    box.post(parent, true, null, true);
    for (int i = 0; i < 100 && !box.isShowing(); i++) Thread.sleep(100);
    EventQueue.invokeAndWait(new Runnable() { public void run() {} });
    assertTrue(box.isShowing());
    assertTrue(parent.getGlassPane().isVisible());
    EventQueue.invokeAndWait(new Runnable() { public void run() { box.actionPerformed(null); } });
    assertFalse(parent.getGlassPane().isVisible());
    parent.dispose();
  }

  /** Without valid products the tool shows its modal licence dialog; events still flow while it waits. */
  @Test(timeout = 30000)
  public void productsShowsTheLicenceDialogWithThisHostsAddress() throws Exception {
    Thread t = new Thread() {
      public void run() { new products(); }
    };
    t.setDaemon(true);
    t.start();
    Dialog d = (Dialog) shown("WebLogic Licensed Products");
    EventQueue.invokeAndWait(new Runnable() { public void run() {} });
    assertEquals("This machines IP address: " + InetAddress.getLocalHost().getHostAddress(), ((Label) d.getComponent(0)).getText());
    d.dispose();
  }
}
