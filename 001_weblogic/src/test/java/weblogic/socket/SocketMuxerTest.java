package weblogic.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Test;

import weblogic.t3.srvr.StartBehindCheck;

/** The muxer in use reads HTTP connections as the server's listener hands them on. */
public class SocketMuxerTest {

  /** The head of one response and its Content-Length bytes of body. */
  private static String response(InputStream in) throws IOException {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    while (!b.toString("8859_1").endsWith("\r\n\r\n")) {
      int c = in.read();
      if (c < 0) return b.toString("8859_1");
      b.write(c);
    }
    String head = b.toString("8859_1");
    int at = head.indexOf("Content-Length: ") + 16;
    return head + new String(in.readNBytes(Integer.parseInt(head.substring(at, head.indexOf('\r', at)))), "8859_1");
  }

  /**
   * A kept-alive browser connection (keepAliveSecs 6) still answers after 3 idle seconds, longer
   * than the login read timeout of 1 second that the listener gave its socket, and is closed
   * once it has been idle for keepAliveSecs.
   */
  @Test(timeout = 60000)
  public void keptAliveConnectionStaysOpenForKeepAliveSecs() throws Exception {
    File root = Files.createTempDirectory("docroot").toFile();
    Files.write(new File(root, "hello.html").toPath(), "<b>hello</b>".getBytes());
    ServerSocket free = new ServerSocket(0);
    int port = free.getLocalPort();
    free.close();
    StartBehindCheck.core("weblogic.system.listenPort", "" + port, "weblogic.system.bindAddr", "localhost",
                          "weblogic.login.readTimeoutMillis", "1000", "weblogic.httpd.http.keepAliveSecs", "6",
                          "weblogic.httpd.documentRoot", root.getPath(),
                          "weblogic.httpd.logFileName", new File(root, "access.log").getPath());
    StartBehindCheck.http();
    StartBehindCheck.listen();
    Socket s = new Socket("localhost", port);
    String get = "GET /hello.html HTTP/1.1\r\nHost: localhost\r\nConnection: Keep-Alive\r\n\r\n";
    s.getOutputStream().write(get.getBytes("8859_1"));
    assertTrue(response(s.getInputStream()).endsWith("<b>hello</b>"));
    Thread.sleep(3000);
    s.getOutputStream().write(get.getBytes("8859_1"));
    String again = response(s.getInputStream());
    assertTrue(again, again.startsWith("HTTP/1.1 200") && again.endsWith("<b>hello</b>"));
    long idle = System.currentTimeMillis();
    assertEquals(-1, s.getInputStream().read());
    idle = System.currentTimeMillis() - idle;
    assertTrue("closed after " + idle + " ms", idle >= 5500 && idle < 9000);
    s.close();
  }
}
