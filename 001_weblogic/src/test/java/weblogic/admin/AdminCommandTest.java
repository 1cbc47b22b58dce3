package weblogic.admin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.Admin;
import weblogic.jndi.Environment;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.t3.srvr.StartBehindCheck;

/** The admin command in a JVM of its own against the server's core, started here behind the licence check. */
public class AdminCommandTest {

  private static int port;

  @BeforeClass
  public static void startServer() throws Exception {
    StartBehindCheck.core();
    WLNamingManager.initialize();
    new Environment().getInitialContext().bind("admintest", "hello");
    port = StartBehindCheck.accept();
  }

  /** Runs weblogic.Admin with the arguments in a new JVM; returns what it printed. */
  static String admin(String... args) throws Exception {
    Process pr = StartBehindCheck.jvm("weblogic.Admin", args);
    String out = new String(pr.getInputStream().readAllBytes());
    pr.waitFor();
    return out;
  }

  /** The console's command composer: a command whose specs need no arguments is complete without a dialog. */
  @Test
  public void composerCompletesACommandThatNeedsNoArguments() {
    CommandComposer c = new CommandComposer(null, new Object[] { "java", "weblogic.Server" }, null, null);
    assertTrue(c.getCommandArgs());
    assertArrayEquals(new String[] { "java", "weblogic.Server" }, c.getCommand());
  }

  @Test
  public void connectLogsInAndOutEachTime() throws Exception {
    String out = admin("t3://localhost:" + port, "connect", "2", "system", "changeme");
    assertTrue(out, out.contains("Connection: 0 - ") && out.contains("Connection: 1 - "));
    assertTrue(out, out.contains("milliseconds/connection"));
  }

  @Test
  public void connectWithNoConnectionsReportsNone() throws Exception {
    String out = admin("t3://localhost:" + port, "CONNECT", "0");
    assertTrue(out, out.startsWith("0 connections made"));
  }

  @Test
  public void listShowsTheNamingTreesRoot() throws Exception {
    String out = admin("t3://localhost:" + port, "LIST", "", "system", "changeme");
    assertTrue(out, out.startsWith("Setting credentials\nContents of InitialContext\n  admintest: java.lang.String:hello\n"));
  }

  @Test
  public void pingVersionAndLockRunOnTheServerAsTheUser() throws Exception {
    String out = admin("t3://localhost:" + port, "PING", "2", "10", "system", "changeme");
    assertTrue(out, out.startsWith("Sending 2 pings of 10 bytes.\n  RTT = ~"));
    out = admin("t3://localhost:" + port, "VERSION");
    assertTrue(out, out.startsWith("Server "));
    out = admin("t3://localhost:" + port, "LOCK", "guest", "guest", "x");
    assertTrue(out, out.startsWith("A SecurityException occurred that prevented locking"));
  }

  @Test
  public void lockedServerLetsOnlySystemLogInUntilUnlock() throws Exception {
    String url = "t3://localhost:" + port;
    String out = admin(url, "LOCK", "system", "changeme", "closed for repairs");
    try {
      assertTrue(out, out.contains("Server logins disabled"));
      out = admin(url, "VERSION", "guest", "guest");
      assertTrue(out, out.startsWith("Failed to connect to " + url) && out.contains("closed for repairs"));
      out = admin(url, "VERSION", "system", "changeme");
      assertTrue(out, out.startsWith("Server "));
    } finally {
      out = admin(url, "UNLOCK", "system", "changeme");
    }
    assertTrue(out, out.contains("Server logins enabled"));
    out = admin(url, "VERSION", "guest", "guest");
    assertTrue(out, out.startsWith("Server "));
  }

  @Test
  public void wrongPasswordIsRefused() throws Exception {
    String out = admin("t3://localhost:" + port, "PING", "1", "1", "system", "wrong");
    assertTrue(out, out.startsWith("Failed to connect to t3://localhost:" + port + " due to: ["));
  }

  @Test
  public void unknownCommandPrintsUsage() throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream got = new ByteArrayOutputStream();
    try {
      System.setOut(new PrintStream(got, true));
      Admin.main(new String[] { "t3://localhost:" + port, "NOSUCH" });
    } finally {
      System.setOut(old);
    }
    assertTrue(got.toString().startsWith("Usage: weblogic.Admin <url> PING"));
  }
}
