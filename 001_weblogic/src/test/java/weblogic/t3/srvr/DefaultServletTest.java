package weblogic.t3.srvr;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

/** The default servlet that the console sets on the server's HTTP managed object. */
public class DefaultServletTest {

  /** Answers every request it is given with its path info. */
  public static class Fallback extends HttpServlet {
    protected void service(HttpServletRequest q, HttpServletResponse r) throws IOException {
      r.getWriter().print("fallback for " + q.getPathInfo());
    }
  }

  static String get(int port, String path) throws IOException {
    try (Socket s = new Socket("localhost", port)) {
      s.getOutputStream().write(("GET " + path + " HTTP/1.0\r\n\r\n").getBytes("8859_1"));
      return new String(s.getInputStream().readAllBytes(), "8859_1");
    }
  }

  @Test
  public void defaultServletSetFromTheConsoleServesTheNextMissingFile() throws Exception {
    StartBehindCheck.core("weblogic.httpd.documentRoot", Files.createTempDirectory("docroot").toString(),
        "weblogic.httpd.register.fallback", Fallback.class.getName());
    StartBehindCheck.http();
    int port = StartBehindCheck.accept();
    String r = get(port, "/missing.html");
    assertTrue(r, r.startsWith("HTTP/1.0 404"));
    HttpServerMO.getHttpServerMO().setManagedPropertyValue("weblogic.httpd.defaultServlet", "fallback");
    r = get(port, "/missing.html");
    assertTrue(r, r.startsWith("HTTP/1.0 200") && r.endsWith("fallback for /missing.html"));
  }
}
