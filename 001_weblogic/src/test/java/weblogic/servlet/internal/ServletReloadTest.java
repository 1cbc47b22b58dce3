package weblogic.servlet.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.file.Files;

import javax.naming.Context;
import javax.tools.ToolProvider;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.jndi.Environment;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.t3.srvr.StartBehindCheck;

/** Servlets of the servlet classpath, reloaded by the server and from the console. */
public class ServletReloadTest {

  static File classes;
  static int port;

  /** Compiles reloaded.Hello, answering with the text given, into the servlet classpath. */
  static void compile(String text) throws Exception {
    File src = Files.createTempDirectory("src").toFile();
    File hello = new File(src, "Hello.java");
    Files.write(hello.toPath(), ("package reloaded; public class Hello extends javax.servlet.http.HttpServlet {"
        + " protected void service(javax.servlet.http.HttpServletRequest q, javax.servlet.http.HttpServletResponse r)"
        + " throws java.io.IOException { r.getWriter().print(\"" + text + "\"); } }").getBytes());
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", System.getProperty("java.class.path"),
        "-d", classes.getPath(), hello.getPath()));
  }

  /** The server behind the licence check: naming, the server bound in it, HTTP, and T3 and HTTP on a free port. */
  @BeforeClass
  public static void start() throws Exception {
    classes = Files.createTempDirectory("servlets").toFile();
    compile("one");
    File root = Files.createTempDirectory("docroot").toFile();
    StartBehindCheck.core("weblogic.httpd.servlet.classpath", classes.getPath(),
                          "weblogic.httpd.servlet.reloadCheckSecs", "1",
                          "weblogic.httpd.register.hello", "reloaded.Hello",
                          "weblogic.httpd.register.other", "reloaded.Hello",
                          "weblogic.httpd.documentRoot", root.getPath(),
                          "weblogic.httpd.logFileName", new File(root, "access.log").getPath());
    WLNamingManager.initialize();
    StartBehindCheck.bindServer();
    StartBehindCheck.http();
    port = StartBehindCheck.accept();
  }

  /** The response to a GET of path, as a browser gets it. */
  static String get(String path) throws IOException {
    Socket s = new Socket("localhost", port);
    try {
      s.getOutputStream().write(("GET " + path + " HTTP/1.0\r\n\r\n").getBytes("8859_1"));
      InputStream in = s.getInputStream();
      return new String(in.readAllBytes(), "8859_1");
    } finally {
      s.close();
    }
  }

  /** Changed and recompiled while the server runs, the servlet answers with its new text once reloadCheckSecs have passed. */
  @Test(timeout = 60000)
  public void changedServletAnswersWithItsNewText() throws Exception {
    assertTrue(get("/hello").endsWith("one"));
    Thread.sleep(100);
    compile("two");
    long until = System.currentTimeMillis() + 10000;
    String r = get("/hello");
    while (!r.endsWith("two") && System.currentTimeMillis() < until) {
      Thread.sleep(200);
      r = get("/hello");
    }
    assertTrue(r, r.endsWith("two"));
  }

  /**
   * The console's calls, as system from another JVM: the servlet's managed object offers Reload
   * and Unload; Reload is done, and after Unload the servlet answers no more.
   */
  @Test(timeout = 60000)
  public void consoleReloadsAndUnloadsTheServlet() throws Exception {
    assertTrue(get("/other").startsWith("HTTP/1.0 200"));
    Process p = StartBehindCheck.jvm(getClass().getName(), new String[] { "t3://localhost:" + port, "other" });
    String out = new String(p.getInputStream().readAllBytes());
    p.waitFor();
    assertEquals("Reload Unload reloaded unloaded", out.trim());
    assertTrue(get("/other").startsWith("HTTP/1.0 404"));
  }

  /** The console's calls on one servlet (args: server URL, servlet name): the commands offered, then Reload and Unload. */
  public static void main(String[] args) throws Exception {
    Environment env = new Environment();
    env.setProviderUrl(args[0]);
    env.setSecurityPrincipal("system");
    env.setSecurityCredentials("changeme");
    Context ctx = env.getInitialContext();
    ManagedObjectDef mo = (ManagedObjectDef) ((JavaRemoteManageable) ctx.lookup("weblogic.server.WebLogic")).getManagedObject();
    String[] path = { "Http", "ServletContextFolder", "General", args[1] };
    for (int i = 0; i < path.length; i++) mo = (ManagedObjectDef) mo.getManagedSubObject(path[i]);
    BaseManagedPropertyDef[] props = mo.getManagedProperties();
    for (int i = 0; i < props.length; i++)
      if (props[i] != null && ("Reload".equals(props[i].getId()) || "Unload".equals(props[i].getId())))
        System.out.print(props[i].getId() + " ");
    mo.setManagedPropertyValue("Reload", null);
    System.out.print("reloaded ");
    mo.setManagedPropertyValue("Unload", null);
    System.out.println("unloaded");
    System.exit(0);
  }
}
