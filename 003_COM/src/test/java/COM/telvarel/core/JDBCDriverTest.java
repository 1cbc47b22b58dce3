package COM.telvarel.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import COM.dradevo._111._1193;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.Test;

public class JDBCDriverTest {

  /** The driver boots the monitor, whose licence module refuses the boot when no licence is installed. */
  @Test
  public void bootStopsAtLicenceWithoutLicenceFile() throws Exception {
    ByteArrayOutputStream got = new ByteArrayOutputStream();
    DriverManager.setLogStream(new PrintStream(got, true));
    try {
      JDBCDriver driver = new JDBCDriver();
      try {
        driver.connect("jdbc:test", new Properties());
        fail("connected without a licence");
      } catch (SQLException expected) {
      }
    } finally {
      DriverManager.setLogStream(null);
    }
    String s = got.toString("ISO-8859-1");
    assertTrue(s, s.indexOf("licenseFileNotFound") > 0);
    assertNull(_1193.findService("java.sql.Driver", "jdbc"));
  }
}
