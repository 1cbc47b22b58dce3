package COM.dradevo._123;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertyInfoLocatorTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /** main lists the info files found in a classpath directory and in a classpath archive. */
  @Test
  public void mainListsInfoFromDirectoryAndArchive() throws Exception {
    File dir = tmp.newFolder("classes");
    File info = new File(dir, "COM/telvarel/info/dbms.properties");
    info.getParentFile().mkdirs();
    FileOutputStream fo = new FileOutputStream(info);
    fo.write("build.number=42\n".getBytes("ISO-8859-1"));
    fo.close();
    File jar = tmp.newFile("tools.jar");
    ZipOutputStream zo = new ZipOutputStream(new FileOutputStream(jar));
    zo.putNextEntry(new ZipEntry("COM/telvarel/info/tools.properties"));
    zo.write("build.number=7\n".getBytes("ISO-8859-1"));
    zo.close();

    String cp = System.getProperty("java.class.path");
    PrintStream out = System.out;
    ByteArrayOutputStream got = new ByteArrayOutputStream();
    try {
      System.setProperty("java.class.path", dir + File.pathSeparator + "missing" + File.pathSeparator + jar);
      System.setOut(new PrintStream(got, true));
      PropertyInfoLocator.main(new String[0]);
      assertTrue("7".equals(new PropertyInfoLocator().getInfo(jar.getAbsolutePath()).getBuildNumber()));
    } finally {
      System.setProperty("java.class.path", cp);
      System.setOut(out);
    }
    String s = got.toString("ISO-8859-1");
    assertTrue(s, s.startsWith("2 properties found"));
    assertTrue(s, s.indexOf("build.number=42") > 0 && s.indexOf("build.number=7") > s.indexOf("[1]"));
  }

  /** An empty class path finds nothing instead of failing. */
  @Test
  public void emptyClasspathFindsNothing() {
    String cp = System.getProperty("java.class.path");
    try {
      System.setProperty("java.class.path", "");
      assertNull(new PropertyInfoLocator().getAllInfo());
    } finally {
      System.setProperty("java.class.path", cp);
    }
  }
}
