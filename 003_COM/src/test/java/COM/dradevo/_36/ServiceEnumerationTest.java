package COM.dradevo._36;

import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServiceEnumerationTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /** A root that does not exist yet lists no services. */
  @Test
  public void missingRootListsNothing() {
    assertFalse(new ServiceEnumeration(new File(tmp.getRoot(), "none")).hasMoreElements());
  }
}
