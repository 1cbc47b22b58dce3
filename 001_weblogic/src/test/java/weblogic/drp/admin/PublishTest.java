package weblogic.drp.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;
import static weblogic.gui.OnScreen.all;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.TextField;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.drp.desktop.Desktop;
import weblogic.drp.desktop.PackageIcon;
import weblogic.drp.servlets.DRPControl;
import weblogic.osd.Pakage;
import weblogic.t3.srvr.StartBehindCheck;
import weblogic.xml.util.XMLOutputStream;

/** Publish, from its main, pushes a directory to the server's publish servlet; the desktop lists what it published. */
public class PublishTest {

  private static File home;
  private static int port;
  private static File dir;

  /** The server's core and HTTP side, started here behind the licence check, and a directory published to it by Publish's main. */
  @BeforeClass
  public static void publish() throws Exception {
    home = StartBehindCheck.core();
    StartBehindCheck.http();
    DRPControl.initACL();
    DRPControl.registerServlets();
    port = StartBehindCheck.accept();

    dir = Files.createTempDirectory("app").toFile();
    new File(dir, "sub").mkdir();
    Files.write(new File(dir, "sub/a.txt").toPath(), "hello".getBytes());
    FileOutputStream os = new FileOutputStream(new File(dir, "index.osd"));
    Pakage pk = new Pakage("app");
    pk.setVersion(1, 0, 0);
    pk.save(new XMLOutputStream(os, XMLOutputStream.PRETTY));
    os.close();
    Process pr = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
        "weblogic.drp.admin.Publish", "-name", "app", "-dir", dir.getPath(), "-port", "" + port,
        "-login", "system", "-password", "changeme").inheritIO().start();
    assertEquals(0, pr.waitFor());
  }

  @Test
  public void publishPushesTheDirectory() throws Exception {
    assertEquals("hello", new String(Files.readAllBytes(new File(home, "exports/app/sub/a.txt").toPath())));
  }

  /** Publish's main ends with status 1 when the upload fails, here to a port where no server listens. */
  @Test
  public void publishToNoServerExitsWithOne() throws Exception {
    int closed = StartBehindCheck.freePort();
    Process pr = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
        "weblogic.drp.admin.Publish", "-name", "app", "-dir", dir.getPath(), "-port", "" + closed).inheritIO().start();
    assertEquals(1, pr.waitFor());
  }

  /** The desktop (on a display, Xvfb in CI) browses the server and shows the published package. */
  @Test(timeout = 30000)
  public void desktopListsThePublishedPackage() throws Exception {
    assumeFalse(GraphicsEnvironment.isHeadless());
    Desktop.main(new String[0]);
    Frame f = Desktop.getFrame();
    EventQueue.invokeAndWait(() -> {
      List<TextField> fields = all(f, TextField.class);
      fields.get(0).setText("localhost");
      fields.get(1).setText("" + port);
      for (JButton b : all(f, JButton.class)) if (b.getText().equals("Browse")) b.doClick();
    });
    List<PackageIcon> icons;
    while ((icons = all(f, PackageIcon.class)).isEmpty()) Thread.sleep(100);
    assertEquals("app", icons.get(0).getText());
    f.dispose();
  }
}
