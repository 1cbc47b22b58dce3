package weblogic.servlet.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.jdbc.common.internal.JdbcStartup;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.t3.srvr.StartBehindCheck;
import weblogic.t3.srvr.T3Srvr;

/** The HTTP side of the server, started in-process as T3Srvr.start does after its licence check. */
public class HttpServingTest {

  static File root;
  static int port;
  /** The https target of the proxy servlet (registered as /proxy). */
  static ServerSocket proxied;

  /** Counts in the session: by one on GET, by the posted "add" on POST; fails when asked; "clear" sets the count to null. */
  public static class Count extends HttpServlet {
    protected void service(HttpServletRequest q, HttpServletResponse r) throws IOException {
      if (q.getParameter("fail") != null) throw new IllegalStateException("failed");
      HttpSession s = q.getSession(true);
      if (q.getParameter("clear") != null) {
        s.setAttribute("n", null);
        r.getWriter().print("cleared");
        return;
      }
      Integer n = (Integer) s.getAttribute("n");
      String add = q.getParameter("add");
      int v = (n == null ? 0 : n.intValue()) + (add == null ? 1 : Integer.parseInt(add));
      s.setAttribute("n", Integer.valueOf(v));
      r.getWriter().print(q.getMethod() + " n=" + v);
    }
  }

  /** Permanently unavailable from its init on; counts the times it is initialised. */
  public static class Gone extends HttpServlet {
    static int inits;
    public void init(ServletConfig c) throws ServletException {
      inits++;
      throw new UnavailableException("gone");
    }
  }

  /** Includes, or forwards when asked, /echo with a=new; after an include, prints the request's own values of a. */
  public static class Dispatch extends HttpServlet {
    protected void service(HttpServletRequest q, HttpServletResponse r) throws ServletException, IOException {
      RequestDispatcher d = q.getRequestDispatcher("/echo?a=new");
      if (q.getParameter("forward") != null) {
        d.forward(q, r);
        return;
      }
      d.include(q, r);
      r.getWriter().print(" after a=" + String.join(",", q.getParameterValues("a")));
    }
  }

  public static class Echo extends HttpServlet {
    protected void service(HttpServletRequest q, HttpServletResponse r) throws IOException {
      r.getWriter().print("a=" + q.getParameter("a"));
    }
  }

  /** Runs the steps of T3Srvr.start that the HTTP side needs, then serves a free port as ListenThread does. */
  @BeforeClass
  public static synchronized void start() throws Exception {
    if (port != 0) return;
    root = Files.createTempDirectory("docroot").toFile();
    proxied = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
    Files.write(new File(root, "hello.html").toPath(), "<b>hello</b>".getBytes());
    Files.write(new File(root, "page.jhtml").toPath(),
        "<ol><java>for (int i = 1; i < 4; i++) {</java><li value=`i * i`><java>}</java></ol>".getBytes());
    List<String> p = new ArrayList<>(Arrays.asList(
        "weblogic.system.executeThreadCount", "1", // each request runs on the thread that served the one before
        "weblogic.httpd.documentRoot", root.getPath(),
        "weblogic.httpd.logFileName", new File(root, "access.log").getPath(),
        "weblogic.httpd.errorPage.404", "/hello.html",
        "weblogic.httpd.register.count", Count.class.getName(),
        "weblogic.httpd.register.secret", Count.class.getName(),
        "weblogic.httpd.register.gone", Gone.class.getName(),
        "weblogic.httpd.register.dispatch", Dispatch.class.getName(),
        "weblogic.httpd.register.echo", Echo.class.getName(),
        "weblogic.httpd.register.objects", "weblogic.console.objects",
        "weblogic.httpd.register.properties", "weblogic.console.properties",
        "weblogic.password.webuser", "webpass1",
        "weblogic.allow.execute.weblogic.servlet.secret", "webuser",
        "weblogic.httpd.register.proxy", "weblogic.t3.srvr.HttpProxyServlet",
        "weblogic.httpd.initArgs.proxy", "redirectURL=https://localhost:" + proxied.getLocalPort(),
        "weblogic.httpd.register.*.jhtml", "weblogic.servlet.jhtmlc.PageCompileServlet",
        "weblogic.httpd.initArgs.*.jhtml", "workingDir=" + new File(root, "jhtmlc")));
    String[] admin = { "Main", "Clients", "Connections", "Events", "JDBC", "License", "Props" };
    for (int i = 0; i < admin.length; i++)
      p.addAll(Arrays.asList("weblogic.httpd.register.Admin" + admin[i], "admin.Admin" + admin[i]));
    StartBehindCheck.core(p.toArray(new String[0]));
    WLNamingManager.initialize();
    JdbcStartup.main(new String[0]);
    StartBehindCheck.http();
    port = StartBehindCheck.accept();
  }

  /** Sends one request (headers and body as given) and returns the whole response. */
  public static String send(String request) throws IOException {
    Socket s = new Socket("localhost", port);
    try {
      s.getOutputStream().write(request.getBytes("8859_1"));
      InputStream in = s.getInputStream();
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      byte[] b = new byte[4096];
      for (int n; (n = in.read(b)) > 0; ) bos.write(b, 0, n);
      return bos.toString("8859_1");
    } finally {
      s.close();
    }
  }

  public static String get(String path) throws IOException {
    return send("GET " + path + " HTTP/1.0\r\n\r\n");
  }

  public static void assertHas(String response, String... parts) {
    for (String part : parts) assertTrue(response, response.contains(part));
  }

  @Test
  public void servesStaticFile() throws Exception {
    assertHas(get("/hello.html"), "HTTP/1.0 200", "Content-Type: text/html", "\r\n\r\n<b>hello</b>");
  }

  @Test
  public void servletKeepsSessionAcrossGetAndPost() throws Exception {
    String r = get("/count");
    assertHas(r, "200", "GET n=1", "Set-Cookie: JSESSIONID=");
    String cookie = r.substring(r.indexOf("JSESSIONID="), r.indexOf(';', r.indexOf("JSESSIONID=")));
    String body = "add=5";
    assertHas(send("POST /count HTTP/1.0\r\nCookie: " + cookie + "\r\nContent-Type: "
        + "application/x-www-form-urlencoded\r\nContent-Length: " + body.length() + "\r\n\r\n" + body),
        "POST n=6");
    assertHas(get("/count;" + cookie), "GET n=7");
  }

  /** Setting an attribute to null removes it: the count starts again. */
  @Test
  public void nullAttributeClearsTheSessionValue() throws Exception {
    String r = get("/count");
    String cookie = r.substring(r.indexOf("JSESSIONID="), r.indexOf(';', r.indexOf("JSESSIONID=")));
    assertHas(send("GET /count?clear=1 HTTP/1.0\r\nCookie: " + cookie + "\r\n\r\n"), "200", "cleared");
    assertHas(send("GET /count HTTP/1.0\r\nCookie: " + cookie + "\r\n\r\n"), "GET n=1");
  }

  /** A dispatcher's query parameter comes before the request's own of that name, and an include's goes when it returns. */
  @Test
  public void dispatcherQueryParameterComesFirstAndIncludeDropsItAfter() throws Exception {
    assertHas(get("/dispatch?a=old"), "\r\n\r\na=new after a=old");
    assertTrue(get("/dispatch?a=old&forward=1").endsWith("\r\n\r\na=new"));
  }

  /** Shut down with its servlets, a context's session store stops sweeping for idle sessions. */
  @Test
  public void destroyedContextEndsItsSessionInvalidator() throws Exception {
    ServletContextImpl c = new ServletContextImpl("swept", false, -1, null);
    c.getSessionContext();
    Thread sweeper = null;
    for (Thread t : Thread.getAllStackTraces().keySet())
      if (t.getName().equals("Session invalidator swept")) sweeper = t;
    c.destroyServlets();
    sweeper.join(10000);
    assertFalse(sweeper.isAlive());
  }

  @Test
  public void compilesJhtmlPageAndRecompilesItWhenChanged() throws Exception {
    assertHas(get("/page.jhtml"), "200", "<ol><li value=1><li value=4><li value=9></ol>");
    File page = new File(root, "page.jhtml");
    Files.write(page.toPath(), "<p id=`\"changed\".length()`>".getBytes());
    page.setLastModified(page.lastModified() + 2000);
    assertHas(get("/page.jhtml"), "<p id=7>");
  }

  @Test
  public void missingFileAndPathOutsideRootAreNotFound() throws Exception {
    assertHas(get("/nothing.html"), "HTTP/1.0 404", "<b>hello</b>");
    assertHas(get("/../" + root.getName() + "/hello.html"), "HTTP/1.0 404");
    assertHas(get("/%2e%2e/" + root.getName() + "/hello.html"), "HTTP/1.0 404");
  }

  @Test
  public void failingServletGivesServerError() throws Exception {
    assertHas(get("/count?fail=1"), "HTTP/1.0 500");
  }

  /** A servlet that is permanently unavailable stays so: the next request is not found either, without a new init. */
  @Test
  public void permanentlyUnavailableServletIsNotInitialisedAgain() throws Exception {
    assertHas(get("/gone"), "HTTP/1.0 404");
    assertHas(get("/gone"), "HTTP/1.0 404");
    assertEquals(1, Gone.inits);
  }

  /** Posts the body to the console's properties servlet for this server (header lines first), in a session the objects servlet began. */
  static String consolePost(String headers, String body) throws IOException {
    String r = get("/objects");
    String cookie = r.substring(r.indexOf("JSESSIONID="), r.indexOf(';', r.indexOf("JSESSIONID=")));
    return send("POST /properties?name=" + T3Srvr.getT3Srvr().serverName() + " HTTP/1.0\r\n" + headers + "Cookie: " + cookie
        + "\r\nContent-Type: application/x-www-form-urlencoded\r\nContent-Length: " + body.length() + "\r\n\r\n" + body);
  }

  @Test
  public void consoleRefusalToGuestIsAWellFormedServerError() throws Exception {
    String r = consolePost("", "Logins+enabled=false");
    assertTrue(r, r.startsWith("HTTP/1.0 500 Internal Server Error\r\n"));
    assertHas(r.substring(r.indexOf("\r\n\r\n")), "java.lang.SecurityException: User \"guest\"");
  }

  /** The console's POST runs as the user of its basic authentication: system disables logins, then enables them. */
  @Test
  public void consolePostRunsAsTheUserOfItsBasicAuthentication() throws Exception {
    String auth = "Authorization: Basic " + Base64.getEncoder().encodeToString("system:changeme".getBytes()) + "\r\n";
    assertHas(consolePost(auth, "Logins+enabled=false"), "HTTP/1.0 200");
    try {
      T3Srvr.getT3Srvr().checkServerLock(new AuthenticatedUser("guest", null));
      fail("logins stayed enabled");
    } catch (SecurityException e) {
    }
    assertHas(consolePost(auth, "Logins+enabled=true"), "HTTP/1.0 200");
    T3Srvr.getT3Srvr().checkServerLock(new AuthenticatedUser("guest", null));
  }

  /** The one execute thread serves a T3 client's ping as system first; the guest's POST is refused all the same. */
  @Test
  public void guestRequestAfterAT3CallAsSystemRunsAsGuest() throws Exception {
    Process admin = StartBehindCheck.jvm("weblogic.Admin", new String[] { "t3://localhost:" + port, "PING", "1", "1", "system", "changeme" });
    String out = new String(admin.getInputStream().readAllBytes());
    assertTrue(out, admin.waitFor() == 0 && out.startsWith("Sending 1 ping of 1 byte."));
    consoleRefusalToGuestIsAWellFormedServerError();
  }

  @Test
  public void unchangedFileIsNotSentAgain() throws Exception {
    assertHas(send("GET /hello.html HTTP/1.0\r\nIf-Modified-Since: Fri, 01 Jan 2100 00:00:00 GMT\r\n\r\n"),
        "HTTP/1.0 304");
  }

  /** A request that follows a CRLF on a kept-alive connection keeps its first line and its header lines. */
  @Test
  public void requestAfterBlankLineOnKeptConnectionIsReadWhole() throws Exception {
    Socket s = new Socket("localhost", port);
    try {
      s.setSoTimeout(10000);
      s.getOutputStream().write("GET /hello.html HTTP/1.0\r\nConnection: Keep-Alive\r\n\r\n".getBytes("8859_1"));
      InputStream in = s.getInputStream();
      StringBuffer r = new StringBuffer();
      while (!r.toString().endsWith("<b>hello</b>")) r.append((char) in.read());
      assertHas(r.toString(), "HTTP/1.0 200", "Connection: Keep-Alive");
      s.getOutputStream().write(("\r\nGET /hello.html HTTP/1.1\r\nConnection: close\r\n"
          + "If-Modified-Since: Fri, 01 Jan 2100 00:00:00 GMT\r\n\r\n").getBytes("8859_1"));
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      byte[] b = new byte[4096];
      for (int n; (n = in.read(b)) > 0; ) bos.write(b, 0, n);
      assertHas(bos.toString("8859_1"), "HTTP/1.1 304");
    } finally {
      s.close();
    }
  }

  /** The proxy servlet fetches an https target over TLS: what it sends there opens a TLS handshake, not a plain request. */
  @Test(timeout = 60000)
  public void proxyFetchesHttpsTargetOverTls() throws Exception {
    Thread client = new Thread(() -> {
      try {
        get("/proxy");
      } catch (IOException e) {
      }
    });
    client.start();
    try (Socket target = proxied.accept()) {
      assertEquals(0x16, target.getInputStream().read());
    }
    client.join(30000);
  }

  @Test
  public void servletUnderAclAsksForLogin() throws Exception {
    assertHas(get("/secret"), "HTTP/1.0 401", "WWW-Authenticate: Basic realm=");
    String login = "GET /secret HTTP/1.0\r\nAuthorization: Basic ";
    assertHas(send(login + Base64.getEncoder().encodeToString("webuser:wrong".getBytes()) + "\r\n\r\n"), "401");
    assertHas(send(login + Base64.getEncoder().encodeToString("webuser:webpass1".getBytes()) + "\r\n\r\n"), "200", "GET n=1");
  }

  @Test
  public void httptestFetchesPage() throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    System.setOut(new PrintStream(bos, true));
    try {
      utils.httptest.main(new String[] { "http://localhost:" + port + "/hello.html", "1", "1" });
      for (int i = 0; i < 100 && !bos.toString().contains("Finished"); i++) Thread.sleep(50);
    } finally {
      System.setOut(out);
    }
    assertHas(bos.toString(), "success/fail = 1/0");
  }
}
