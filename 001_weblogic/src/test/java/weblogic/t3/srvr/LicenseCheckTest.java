package weblogic.t3.srvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** README's start command in a child JVM: without a valid licence the server refuses to start. */
public class LicenseCheckTest {

  private static String start(String license) throws Exception {
    File dir = Files.createTempDirectory("srv").toFile();
    new File(dir, "myserver").mkdir();
    new File(dir, "public_html").mkdir();
    int port;
    try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
    String props = new String(Files.readAllBytes(new File("weblogic.properties").toPath()));
    try (FileWriter w = new FileWriter(new File(dir, "weblogic.properties"))) {
      w.write(props.replace("listenPort=7001", "listenPort=" + port));
    }
    if (license != null) {
      try (FileWriter w = new FileWriter(new File(dir, "WebLogicLicense.xml"))) { w.write(license); }
    }
    File out = new File(dir, "out.txt");
    List<String> cmd = new ArrayList<>();
    cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
    for (String a : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
      if (a.startsWith("--patch-module") || a.startsWith("--add-exports")) cmd.add(a);
    }
    StringBuilder cp = new StringBuilder();
    for (String e : System.getProperty("java.class.path").split(File.pathSeparator)) {
      cp.append(new File(e).getAbsolutePath()).append(File.pathSeparator);
    }
    cmd.addAll(Arrays.asList("-cp", cp.toString(), "weblogic.Server"));
    Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(out).start();
    if (!p.waitFor(120, TimeUnit.SECONDS)) {
      p.destroyForcibly();
      fail("server did not stop: " + new String(Files.readAllBytes(out.toPath())));
    }
    assertNotEquals(0, p.exitValue());
    try (Socket s = new Socket("localhost", port)) {
      fail("server serves on " + port);
    } catch (java.io.IOException expected) {
    }
    return new String(Files.readAllBytes(out.toPath()));
  }

  @Test
  public void refusesWithoutLicenseFile() throws Exception {
    String out = start(null);
    assertTrue(out, out.contains("Unable to find the license file WebLogicLicense.xml"));
  }

  @Test
  public void refusesMadeUpKey() throws Exception {
    String out = start("<WEBLOGIC-LICENSES>\r\n  <LICENSE PRODUCT=\"" + T3Srvr.GENERIC_SERVER_AND_CLUSTER_NAME
        + "\" IP=\"any\" UNITS=\"unlimited\" EXPIRATION=\"never\" KEY=\"made-up\" />\r\n</WEBLOGIC-LICENSES>");
    assertTrue(out, out.contains("License Exception"));
    assertTrue(out, out.contains("However Unable to start because : \nLicense key for "
        + T3Srvr.GENERIC_SERVER_AND_CLUSTER_NAME + " is invalid"));
    assertEquals(out, -1, out.indexOf(T3Srvr.STARTED));
  }
}
