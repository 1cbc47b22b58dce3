package weblogic.common.managedobject;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/** Managed properties as the console edits and the gatherer copies them. */
public class ManagedPropertyTest {

  /** Text typed with the locale's grouping and decimal separators is read as the number it shows. */
  @Test
  public void boundedNumberReadsTheLocalesSeparators() throws Exception {
    Locale old = Locale.getDefault();
    Locale.setDefault(Locale.GERMANY);
    BoundedNumberPropertyValidator v;
    try {
      v = new BoundedNumberPropertyValidator(Integer.valueOf(0), Integer.valueOf(5000));
    } finally {
      Locale.setDefault(old);
    }
    assertEquals(Integer.valueOf(1000), v.validateValue(Integer.valueOf(1), "1.000"));
    assertEquals(Double.valueOf(2.5), v.validateValue(Double.valueOf(1), "2,5"));
  }

  /** A copy of a file property is one too, with its file system info. */
  @Test
  public void cloneKeepsTheClass() {
    InfoFileManagedProperty p = new InfoFileManagedProperty(null, "v", InfoFileManagedProperty.LOCAL);
    assertEquals(InfoFileManagedProperty.LOCAL, ((InfoFileManagedProperty) p.clone()).getFileSystemInfo());
  }
}
