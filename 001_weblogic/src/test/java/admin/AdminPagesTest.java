package admin;

import static weblogic.servlet.internal.HttpServingTest.assertHas;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.servlet.internal.HttpServingTest;

public class AdminPagesTest {

  @BeforeClass
  public static void start() throws Exception {
    HttpServingTest.start();
  }

  private static String page(String path) throws Exception {
    String r = HttpServingTest.get(path);
    assertHas(r, "HTTP/1.0 200", "<TITLE>WebLogic ");
    assertFalse(r, r.contains("Error:"));
    return r;
  }

  @Test
  public void pagesListServerClientsConnectionsEventsPoolsLicenceAndProperties() throws Exception {
    assertHas(page("/AdminMain"), "Server Manager", "Listen port", "Uptime");
    assertHas(page("/AdminClients"), "Workspaces");
    assertHas(page("/AdminConnections"), "Connections");
    assertHas(page("/AdminEvents?func=alltopics"), "All topics");
    assertHas(page("/AdminJDBC"), "JDBC information");
    assertHas(page("/AdminLicense"), "license information");
    assertHas(page("/AdminProps"), "weblogic.httpd.documentRoot");
  }

  @Test
  public void requestTextIsEscapedInEventsPage() throws Exception {
    assertHas(page("/AdminEvents?func=regbytopic&topic=%3Cb%3E"), "Sorry, &lt;b&gt; is not a known topic");
  }
}
