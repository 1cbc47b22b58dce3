package weblogic.drp.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import weblogic.osd.Pakage;
import weblogic.osd.Parameters;

/** The properties that the publishing tool and the server's package pages show for a package. */
public class PackagePropertiesTest {

  /** Parameters are listed for applications and applets only; a panel package with one shows none. */
  @Test(timeout = 10000)
  public void parametersOfAPanelPackage() {
    Pakage p = new Pakage("panel");
    p.setPackageType("Panel");
    Parameters ps = new Parameters();
    ps.addParameter("a");
    p.setParameters(ps);
    assertEquals("<none>", new PackageProperties(p, null, null).getPackageProperty(PackageProperties.PARAMS));
  }
}
