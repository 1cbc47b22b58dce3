package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

/** The licence tools read a licence file made here; a made key is never shown as valid. */
public class LicenseToolsTest {

  private static String run(String[] args) {
    PrintStream old = System.out;
    ByteArrayOutputStream got = new ByteArrayOutputStream();
    try {
      System.setOut(new PrintStream(got, true));
      showLicenses.main(args);
    } finally {
      System.setOut(old);
    }
    return got.toString();
  }

  @Test
  public void showLicensesListsAKeyOnlyWhenAskedForAll() throws Exception {
    File home = Files.createTempDirectory("lic").toFile();
    File f = new File(home, "WebLogicLicense.xml");
    Files.write(f.toPath(), ("<WEBLOGIC-LICENSES><LICENSE PRODUCT=\"Server\" IP=\"any\" UNITS=\"5\""
        + " EXPIRATION=\"never\" KEY=\"made-here\"/></WEBLOGIC-LICENSES>").getBytes());
    System.setProperty("weblogic.system.home", home.getPath());
    String head = "License: " + f.toURI() + "\n";
    assertEquals(head + "\n", run(new String[0]));
    assertEquals(head + "Server: IP any, units 5, expires never\n\n", run(new String[] { "-a" }));
  }
}
