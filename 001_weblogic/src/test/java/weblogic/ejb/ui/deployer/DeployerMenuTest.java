package weblogic.ejb.ui.deployer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;
import static weblogic.gui.OnScreen.all;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JTextArea;

import org.junit.Test;

import weblogic.ejb.ui.common.BasicTreeNode;
import weblogic.t3.srvr.StartBehindCheck;

/**
 * The Deployer as its user starts it (DeployerTool with a bean jar that holds no container yet, on
 * a display): Tools / Generate container compiles the container, Tools / Deploy saves it into the
 * jar (answering Yes) and deploys the jar to the default server, README's start behind the licence
 * check in another JVM; a client with the jar then calls the bean.
 */
public class DeployerMenuTest {

  /** The showing button or Tools menu item labelled text, waited for up to 60 s. */
  private static AbstractButton button(String text) throws Exception {
    for (int i = 0; i < 600; i++, Thread.sleep(100))
      for (Window w : Window.getWindows()) {
        if (!w.isShowing()) continue;
        for (AbstractButton b : all(w, AbstractButton.class)) if (text.equals(b.getText()) && b.isShowing()) return b;
        for (JMenu m : all(w, JMenu.class))
          for (Component c : m.getMenuComponents())
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()) && c.isEnabled()) return (AbstractButton) c;
      }
    throw new AssertionError("no " + text);
  }

  @Test(timeout = 240000)
  public void generateAndDeployFromTheToolsMenu() throws Exception {
    assumeFalse(GraphicsEnvironment.isHeadless());
    File home = Files.createTempDirectory("menu").toFile();
    File jar = WLSDeployAgentTest.beanJar(home, "menu", "deployer.menu", false);
    int port = StartBehindCheck.freePort();
    Process server = StartBehindCheck.server(port);
    try {
      // the user's Deployer settings: the compiler (Tools / Preferences...) and the default server (Servers / Add)
      System.setProperty("user.home", home.getPath());
      File settings = new File(home, ".ejbdeployer");
      settings.mkdir();
      Files.write(new File(settings, "deployer.properties").toPath(), ("ejbc.compiler=" + System.getProperty("java.home") + "/bin/javac").getBytes());
      Properties s = new Server(null, "myserver", "t3", "localhost", String.valueOf(port), "changeme", true).toProperties(), p = new Properties();
      for (String k : s.stringPropertyNames()) p.put("myserver." + k, s.getProperty(k));
      try (FileOutputStream os = new FileOutputStream(new File(settings, "servers.properties"))) { p.store(os, null); }

      DeployerTool.main(new String[] {jar.getPath()});
      DeployerFrame frame = null;
      while (frame == null || frame.getDeployerProjectRoot().getProjectNodeCount() == 0) {
        Thread.sleep(100);
        for (Window w : Window.getWindows()) if (w instanceof DeployerFrame && w.isShowing()) frame = (DeployerFrame) w;
      }
      AbstractProjectNode project = frame.getDeployerProjectRoot().getProjectNodeAt(0);
      DeployerTree tree = all(frame, DeployerTree.class).get(0);
      // the Deployer folder, then the project in it: the items follow the selection
      EventQueue.invokeAndWait(() -> tree.selectNode((BasicTreeNode) project.getParent()));
      EventQueue.invokeAndWait(() -> tree.selectNode(project));
      JTextArea messages = all(frame, JTextArea.class).get(0);

      EventQueue.invokeLater(button("Generate container")::doClick);
      EventQueue.invokeLater(button("Close")::doClick);
      assertTrue(messages.getText(), project.getProject().isModified());
      EventQueue.invokeLater(button("Deploy")::doClick);
      EventQueue.invokeLater(button("Yes")::doClick);
      while (!messages.getText().contains("Deployment ")) Thread.sleep(100);
      assertTrue(messages.getText(), messages.getText().contains(DeployerConstants.DEPLOYMENT_SUCCEEDED_MESSAGE));

      Process client = StartBehindCheck.jvm(getClass().getName(), new String[] {"t3://localhost:" + port}, jar);
      String out = new String(client.getInputStream().readAllBytes());
      assertTrue(out, out.contains("traded 8"));
      frame.dispose();
    } finally {
      server.destroyForcibly();
    }
  }

  /** URL: a client of the deployed bean. */
  public static void main(String[] args) throws Exception {
    System.out.println("traded " + WLSDeployAgentTest.trade(args[0], "deployer.menu", 8));
    System.exit(0);
  }
}
