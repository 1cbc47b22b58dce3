package weblogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import weblogic.common.T3ServicesDef;
import weblogic.common.T3ShutdownDef;
import weblogic.t3.srvr.StartBehindCheck;
import weblogic.t3.srvr.T3Srvr;

/** README's start, weblogic.Server with the shipped settings (begun behind the licence check), in a JVM of its own, shut down by the admin command from another. */
public class ServerShutdownTest {

  /** A shutdown class (weblogic.system.shutdownClass.bye): says that it ran. */
  public static class Bye implements T3ShutdownDef {
    public void setServices(T3ServicesDef services) {
    }

    public String shutdown(String name, Hashtable args) {
      System.out.println("shutdown class " + name + " ran");
      return "bye";
    }
  }

  private Process server;
  private String url;

  private String admin(String... args) throws Exception {
    String[] all = new String[args.length + 1];
    all[0] = url;
    System.arraycopy(args, 0, all, 1, args.length);
    Process pr = StartBehindCheck.jvm("weblogic.Admin", all);
    String out = new String(pr.getInputStream().readAllBytes());
    pr.waitFor();
    return out;
  }

  /** Starts the server in a folder of its own; returns its output up to "started". */
  private StringBuilder start() throws Exception {
    File dir = Files.createTempDirectory("srv").toFile();
    new File(dir, "myserver").mkdir();
    new File(dir, "public_html").mkdir();
    int port;
    try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
    String props = new String(Files.readAllBytes(new File("weblogic.properties").toPath()));
    try (FileWriter w = new FileWriter(new File(dir, "weblogic.properties"))) {
      w.write(props.replace("listenPort=7001", "listenPort=" + port));
      w.write("\nweblogic.system.shutdownClass.bye=" + Bye.class.getName() + "\n");
    }
    url = "t3://localhost:" + port;
    server = StartBehindCheck.jvmIn(dir, StartBehindCheck.class.getName(), new String[0]);
    StringBuilder out = new StringBuilder();
    while (out.indexOf(T3Srvr.STARTED) < 0) {
      int c = server.getInputStream().read();
      if (c < 0) throw new AssertionError("server ended: " + out);
      out.append((char) c);
    }
    return out;
  }

  @After
  public void stop() {
    if (server != null) server.destroyForcibly();
  }

  @Test(timeout = 180000)
  public void shutdownEndsTheServerAfterItsWaitAndShutdownClasses() throws Exception {
    StringBuilder out = start();
    assertTrue(admin("SHUTDOWN", "system", "changeme", "2", "bye").contains("Shutdown sequence initiated"));
    assertTrue("server did not end", server.waitFor(120, TimeUnit.SECONDS));
    assertEquals(0, server.exitValue());
    out.append(new String(server.getInputStream().readAllBytes()));
    assertTrue(out.toString(), out.indexOf("Waiting: '2' seconds for server shutdown") > 0);
    assertTrue(out.toString(), out.indexOf("shutdown class bye ran") > 0);
    assertTrue(out.toString(), out.indexOf("Shutdown completed") > 0);
  }

  @Test(timeout = 180000)
  public void cancelledShutdownLeavesItServingAndGuestIsRefused() throws Exception {
    start();
    assertTrue(admin("SHUTDOWN", "guest", "guest", "2").contains("does not have Permission \"shutdown\""));
    assertTrue(admin("SHUTDOWN", "system", "changeme", "30").contains("Shutdown sequence initiated"));
    assertTrue(admin("CANCEL_SHUTDOWN", "system", "changeme").contains("Shutdown cancelled"));
    assertTrue(admin("VERSION").startsWith("Server "));
    assertTrue(server.isAlive());
  }
}
