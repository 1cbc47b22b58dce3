package weblogic.ejb.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** NamingConvention tells the names the container gives a bean's classes. */
public class NamingConventionTest {

  @Test
  public void namesTheClassesOfABean() {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    PrintStream out = System.out;
    System.setOut(new PrintStream(buf));
    try {
      NamingConvention.main(new String[] {"examples.ejb.basic.containerManaged.AccountBean"});
    } finally {
      System.setOut(out);
    }
    String s = buf.toString();
    String p = "examples.ejb.basic.containerManaged.";
    assertTrue(s, s.indexOf("remoteInterface(" + p + "Account)") >= 0);
    assertTrue(s, s.indexOf("homeInterface(" + p + "AccountHome)") >= 0);
    assertTrue(s, s.indexOf("homeImplClass(" + p + "AccountBeanHomeImpl)") >= 0);
    assertTrue(s, s.indexOf("primaryKeyClass(" + p + "AccountPK)") >= 0);
  }

  /** A lower-case "bean" suffix is stripped too, so the remote interface is not the bean class. */
  @Test
  public void lowerCaseBeanSuffix() {
    NamingConvention nc = new NamingConvention("shop.Accountbean");
    assertEquals("shop.Account", nc.getRemoteInterfaceName());
    assertEquals("shop.AccountHome", nc.getHomeInterfaceName());
  }
}
