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

  @Test(timeout = 30000)
  public void listsAndFetchesTheUsersFiles() throws Exception {
    File home = tmp.newFolder("home");
    Files.write(new File(home, "a.txt").toPath(), "hello".getBytes());
    FTPDaemon d = new FTPDaemon(0);
    d.addUser("qa", "secret", home.getPath());
    d.start();
    Socket control = new Socket(InetAddress.getLoopbackAddress(), d.getPort());
    in = new BufferedReader(new InputStreamReader(control.getInputStream()));
    out = new PrintWriter(control.getOutputStream());
    assertTrue(in.readLine().startsWith("220"));
    assertTrue(send("USER qa").startsWith("331"));
    assertTrue(send("PASS secret").startsWith("230"));
    // the session starts in the user's home, and lists its files
    assertEquals("257 \"" + home.getPath() + "\" is the current directory", send("PWD"));
    String pasv = send("PASV");
    String[] a = pasv.substring(pasv.indexOf('(') + 1, pasv.indexOf(')')).split(",");
    Socket data = new Socket(InetAddress.getLoopbackAddress(), Integer.parseInt(a[4]) * 256 + Integer.parseInt(a[5]));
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
}
