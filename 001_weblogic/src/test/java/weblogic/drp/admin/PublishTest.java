package weblogic.drp.admin;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.Test;

import weblogic.drp.servlets.DRPControl;
import weblogic.osd.Pakage;
import weblogic.t3.srvr.HttpServer;
import weblogic.t3.srvr.StartBehindCheck;
import weblogic.xml.util.XMLOutputStream;

/** Publish, from its main, pushes a directory to the server's publish servlet (the server's core and HTTP side started here behind the licence check). */
public class PublishTest {

  @Test
  public void publishPushesTheDirectory() throws Exception {
    File home = StartBehindCheck.core();
    Method start = HttpServer.class.getDeclaredMethod("start");
    start.setAccessible(true);
    start.invoke(new HttpServer());
    DRPControl.initACL();
    DRPControl.registerServlets();
    int port = StartBehindCheck.accept();

    File dir = Files.createTempDirectory("app").toFile();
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
    assertEquals("hello", new String(Files.readAllBytes(new File(home, "exports/app/sub/a.txt").toPath())));
  }
}
