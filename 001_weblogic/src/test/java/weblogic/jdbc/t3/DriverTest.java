package weblogic.jdbc.t3;

import static org.junit.Assert.assertEquals;

import java.sql.DriverPropertyInfo;
import java.util.Properties;

import org.junit.Test;

/**
 * The T3 driver describes the properties that it reads.
 */
public class DriverTest {

  @Test
  public void propertyInfoListsEveryProperty() throws Exception {
    DriverPropertyInfo[] info = new Driver().getPropertyInfo("jdbc:postgresql://localhost/test", new Properties());
    assertEquals(19, info.length);
    assertEquals("weblogic.t3.doOracleI18nSetup", info[18].name);
  }
}
