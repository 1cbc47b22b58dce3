package weblogic.ejb.ui.deployer.ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.t3.srvr.StartBehindCheck;

/** The deployer's FTP daemon, as the servers that fetch jars from it use it: log in, list, fetch. */
public class FTPDaemonTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private BufferedReader in;
  private PrintWriter out;

  private String send(String cmd) throws Exception {
    out.print(cmd + "\r\n");
    out.flush();
    return in.readLine();
  }

  private static String read(Socket data) throws Exception {
    String s = new String(data.getInputStream().readAllBytes());
    data.close();
    return s;
  }

  /** Opens the control connection to the daemon on port and logs in as user; returns the connection. */
  private Socket login(int port, String user, String password) throws Exception {
    Socket control = new Socket(InetAddress.getLoopbackAddress(), port);
    in = new BufferedReader(new InputStreamReader(control.getInputStream()));
    out = new PrintWriter(control.getOutputStream());
    assertTrue(in.readLine().startsWith("220"));
    assertTrue(send("USER " + user).startsWith("331"));
    assertTrue(send("PASS " + password).startsWith("230"));
    return control;
  }

  /** PASV, and the data connection it offers. */
  private Socket pasv() throws Exception {
    String pasv = send("PASV");
    String[] a = pasv.substring(pasv.indexOf('(') + 1, pasv.indexOf(')')).split(",");
    return new Socket(InetAddress.getLoopbackAddress(), Integer.parseInt(a[4]) * 256 + Integer.parseInt(a[5]));
  }

  /** STOR file with the given content over a passive connection; returns the closing reply. */
  private String store(String file, String content) throws Exception {
    Socket data = pasv();
    String r = send("STOR " + file);
    if (!r.startsWith("150")) return r;
    data.getOutputStream().write(content.getBytes());
    data.close();
    return in.readLine();
  }

  @Test(timeout = 30000)
  public void listsAndFetchesTheUsersFiles() throws Exception {
    File home = tmp.newFolder("home");
    Files.write(new File(home, "a.txt").toPath(), "hello".getBytes());
    FTPDaemon d = new FTPDaemon(0);
    d.addUser("qa", "secret", home.getPath());
    d.start();
    Socket control = login(d.getPort(), "qa", "secret");
    // the session starts in the user's home, and lists its files
    assertEquals("257 \"" + home.getPath() + "\" is the current directory", send("PWD"));
    Socket data = pasv();
    assertTrue(send("NLST").startsWith("150"));
    assertEquals("a.txt", read(data).trim());
    assertTrue(in.readLine().startsWith("226"));
    // a passive transfer that fails leaves no socket behind for the active one that follows
    assertTrue(send("PASV").startsWith("227"));
    assertTrue(send("RETR nosuch.txt").startsWith("550"));
    ServerSocket mine = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    int p = mine.getLocalPort();
    assertTrue(send("PORT 127,0,0,1," + (p >> 8) + "," + (p & 0xff)).startsWith("200"));
    assertTrue(send("RETR a.txt").startsWith("150"));
    assertEquals("hello", read(mine.accept()));
    assertTrue(in.readLine().startsWith("226"));
    control.close();
  }

  /** A port in use is tried again after a pause, not in a tight loop, and served once it is free. */
  @Test(timeout = 30000)
  public void busyPortIsRetriedAfterAPause() throws Exception {
    ServerSocket busy = new ServerSocket(0);
    FTPDaemon d = new FTPDaemon();
    d.setPort(busy.getLocalPort());
    java.io.ByteArrayOutputStream err = new java.io.ByteArrayOutputStream();
    java.io.PrintStream e = System.err;
    System.setErr(new java.io.PrintStream(err, true));
    try {
      d.start();
      Thread.sleep(1500);
    } finally {
      System.setErr(e);
    }
    int traces = err.toString().split("BindException", -1).length - 1;
    assertTrue(traces + " bind failures in 1.5 s", traces <= 3);
    busy.close();
    Socket control = null;
    while (control == null) {
      try {
        control = new Socket(InetAddress.getLoopbackAddress(), d.getPort());
      } catch (java.net.ConnectException ce) {
        Thread.sleep(100);
      }
    }
    assertTrue(new BufferedReader(new InputStreamReader(control.getInputStream())).readLine().startsWith("220"));
    control.close();
  }

  /** A fetch in ASCII (the default type) sends every line end as CR LF, that of a leading empty line too. */
  @Test(timeout = 30000)
  public void asciiFetchEndsEveryLineWithCrLf() throws Exception {
    File home = tmp.newFolder("home");
    Files.write(new File(home, "a.txt").toPath(), "\nA\nB\r\n".getBytes());
    FTPDaemon d = new FTPDaemon(0);
    d.addUser("qa", "secret", home.getPath());
    d.start();
    Socket control = login(d.getPort(), "qa", "secret");
    Socket data = pasv();
    assertTrue(send("RETR a.txt").startsWith("150"));
    assertEquals("\r\nA\r\nB\r\n", read(data));
    assertTrue(in.readLine().startsWith("226"));
    control.close();
  }

  /**
   * FTPDaemon PORT, from its main with the shipped users file, in a folder of its own: anonymous logs in
   * as ftp (any password), stores in the folder ftp there (again at a REST offset), makes a folder,
   * renames a file into it and deletes it; a store above its home is refused.
   */
  @Test(timeout = 60000)
  public void mainStoresMakesRenamesAndDeletesForAnonymous() throws Exception {
    File dir = tmp.newFolder("run"), ftp = new File(dir, "ftp");
    ftp.mkdir();
    int port = StartBehindCheck.freePort();
    Process daemon = StartBehindCheck.jvmIn(dir, FTPDaemon.class.getName(), new String[] {String.valueOf(port)});
    try {
      Socket control = null;
      for (int i = 0; control == null && i < 100; i++) {
        try {
          control = login(port, "anonymous", "guest@example");
        } catch (java.net.ConnectException e) {
          Thread.sleep(100);
        }
      }
      assertEquals("226 Transfer complete", store("a.txt", "hello"));
      assertEquals("350 Restarting at 1", send("REST 1"));
      assertEquals("226 Transfer complete", store("a.txt", "ELL"));
      assertEquals("hELLo", new String(Files.readAllBytes(new File(ftp, "a.txt").toPath())));
      assertTrue(send("MKD sub").startsWith("257"));
      assertTrue(send("RNFR a.txt").startsWith("350"));
      assertTrue(send("RNTO sub/b.txt").startsWith("250"));
      assertEquals("hELLo", new String(Files.readAllBytes(new File(ftp, "sub/b.txt").toPath())));
      assertTrue(send("DELE sub/b.txt").startsWith("250"));
      assertEquals(0, new File(ftp, "sub").list().length);
      assertTrue(store("../out.txt", "x").startsWith("550"));
      assertTrue(!new File(dir, "out.txt").exists());
      control.close();
    } finally {
      daemon.destroy();
    }
  }

  /** A home-only user may not store, make a folder or delete outside the home; the files there stay. */
  @Test(timeout = 30000)
  public void homeOnlyUserIsRefusedWritesOutsideTheHome() throws Exception {
    File home = tmp.newFolder("home"), other = tmp.newFolder("other");
    Files.write(new File(other, "keep.txt").toPath(), "kept".getBytes());
    FTPDaemon d = new FTPDaemon(0);
    d.addUser(new FTPDUser("qa", "secret", home.getPath(), true));
    d.start();
    Socket control = login(d.getPort(), "qa", "secret");
    assertTrue(store(other.getPath() + "/x.txt", "x").startsWith("550"));
    assertTrue(send("DELE " + other.getPath() + "/keep.txt").startsWith("550"));
    assertTrue(send("MKD " + other.getPath() + "/sub").startsWith("550"));
    assertEquals("[keep.txt]", java.util.Arrays.toString(other.list()));
    assertEquals("226 Transfer complete", store("in.txt", "in"));
    control.close();
  }

  /** Nor may a home-only user read or write the folder beside the home whose name begins with the home's. */
  @Test(timeout = 30000)
  public void homeOnlyUserIsRefusedTheFolderBesideTheHome() throws Exception {
    File home = tmp.newFolder("home"), beside = tmp.newFolder("home2");
    Files.write(new File(beside, "keep.txt").toPath(), "kept".getBytes());
    FTPDaemon d = new FTPDaemon(0);
    d.addUser(new FTPDUser("qa", "secret", home.getPath(), true));
    d.start();
    Socket control = login(d.getPort(), "qa", "secret");
    assertTrue(send("RETR " + beside.getPath() + "/keep.txt").startsWith("550"));
    assertTrue(store(beside.getPath() + "/x.txt", "x").startsWith("550"));
    assertEquals("[keep.txt]", java.util.Arrays.toString(beside.list()));
    control.close();
  }
}
