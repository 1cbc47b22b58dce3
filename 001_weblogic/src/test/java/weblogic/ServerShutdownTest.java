package weblogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import weblogic.common.T3ServicesDef;
import weblogic.common.T3ShutdownDef;
import weblogic.t3.srvr.StartBehindCheck;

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

  private void start() throws Exception {
    int port = StartBehindCheck.freePort();
    url = "t3://localhost:" + port;
    server = StartBehindCheck.server(port, "weblogic.system.shutdownClass.bye=" + Bye.class.getName());
  }

  @After
  public void stop() {
    if (server != null) server.destroyForcibly();
  }

  @Test(timeout = 180000)
  public void shutdownEndsTheServerAfterItsWaitAndShutdownClasses() throws Exception {
    start();
    assertTrue(admin("SHUTDOWN", "system", "changeme", "2", "bye").contains("Shutdown sequence initiated"));
    assertTrue("server did not end", server.waitFor(120, TimeUnit.SECONDS));
    assertEquals(0, server.exitValue());
    String out = new String(server.getInputStream().readAllBytes());
    assertTrue(out, out.contains("Waiting: '2' seconds for server shutdown"));
    assertTrue(out, out.contains("shutdown class bye ran"));
    assertTrue(out, out.contains("Shutdown completed"));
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

  @Test(timeout = 180000)
  public void cancelWithNothingPendingIsRefusedAndCancelsNothing() throws Exception {
    start();
    assertTrue(admin("CANCEL_SHUTDOWN", "system", "changeme").contains("no shutdown in progress"));
    assertTrue(admin("SHUTDOWN", "system", "changeme", "0").contains("Shutdown sequence initiated"));
    assertTrue("server did not end", server.waitFor(120, TimeUnit.SECONDS));
    String out = new String(server.getInputStream().readAllBytes());
    assertFalse(out, out.contains("Cancelling server shutdown"));
  }

  /** SHUT typed on the server's console (weblogic.system.consoleInputEnable) ends the server. */
  @Test(timeout = 180000)
  public void shutTypedOnTheConsoleEndsTheServer() throws Exception {
    server = StartBehindCheck.server(StartBehindCheck.freePort(), "weblogic.system.consoleInputEnable=true");
    server.getOutputStream().write("SHUT\n".getBytes());
    server.getOutputStream().flush();
    assertTrue("server did not end", server.waitFor(120, TimeUnit.SECONDS));
    assertEquals(0, server.exitValue());
    String out = new String(server.getInputStream().readAllBytes());
    assertTrue(out, out.contains("Shutdown completed"));
  }
}
