package weblogic.jdbc.oci;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.SQLException;
import java.util.Properties;

import org.junit.Test;

/**
 * The native client driver answers only its own URLs, wants a user and a password (from the
 * properties or the URL's query) and, without a licence and the native library, refuses.
 */
public class DriverTest {

  private static String refusal(String url, Properties p) {
    try {
      new Driver().connect(url, p);
      fail("connected");
    } catch (SQLException e) {
      return e.getMessage();
    }
    return null;
  }

  @Test
  public void foreignUrlIsLeftToOtherDrivers() throws Exception {
    assertNull(new Driver().connect("jdbc:postgresql://localhost/test", new Properties()));
  }

  @Test
  public void userAndPasswordAreRequired() {
    assertTrue(refusal("jdbc:weblogic:oracle:DEMO", new Properties()).contains("\"user\""));
    assertTrue(refusal("jdbc:weblogic:oracle:DEMO?user=scott", new Properties()).contains("\"password\""));
  }

  @Test
  public void refusesWithoutLicenceOrNativeLayer() {
    String m = refusal("JDBC:WEBLOGIC:ORACLE:DEMO?user=scott&password=tiger", new Properties());
    assertTrue(m, m.contains("License") || m.contains("loadLibrary"));
  }
}
