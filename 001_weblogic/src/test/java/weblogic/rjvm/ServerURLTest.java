package weblogic.rjvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.net.MalformedURLException;

import org.junit.Test;

public class ServerURLTest {

  @Test
  public void partsAndDefaults() throws Exception {
    ServerURL u = new ServerURL("https://srv:7002/RMIFactory?x=1");
    assertEquals("https", u.getProtocol());
    assertEquals("srv", u.getHost());
    assertEquals(7002, u.getPort());
    assertEquals("/RMIFactory", u.getFile());
    assertEquals("x=1", u.getQuery());
    u = new ServerURL("srv");
    assertEquals("t3://srv:7001", u.toString());
    assertNull(u.getFile());
    assertEquals("", u.getQuery()); // as the console's login expects
  }

  @Test
  public void badURLsAreRefused() {
    String[] bad = { "t3://srv:x", "nosuch://srv:7001", "t3://:7001" };
    for (int i = 0; i < bad.length; i++) {
      try {
        new ServerURL(bad[i]);
        fail(bad[i]);
      } catch (MalformedURLException e) {
      }
    }
  }
}
