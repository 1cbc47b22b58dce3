package weblogic.t3.srvr;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The HTTP request log (weblogic.httpd.logFileName) of the HTTP server, started as T3Srvr.start does after its licence check. */
public class HttpLogFileTest {

  /** With the extended format and a log file that cannot be opened (the name is a folder), HTTP starts and serves. */
  @Test(timeout = 60000)
  public void unopenableExtendedLogLeavesHttpServing() throws Exception {
    File root = Files.createTempDirectory("docroot").toFile();
    Files.write(new File(root, "hello.html").toPath(), "<b>hello</b>".getBytes());
    StartBehindCheck.core("weblogic.httpd.documentRoot", root.getPath(),
        "weblogic.httpd.logFileFormat", "extended",
        "weblogic.httpd.logFileName", root.getPath());
    StartBehindCheck.http();
    int port = StartBehindCheck.accept();
    String r = DefaultServletTest.get(port, "/hello.html");
    assertTrue(r, r.startsWith("HTTP/1.0 200") && r.endsWith("<b>hello</b>"));
  }
}
