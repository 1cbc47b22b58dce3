package utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JarPackagerTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private File jar(String name, String[][] entries) throws Exception {
    File f = tmp.newFile(name);
    ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f));
    for (int i = 0; i < entries.length; i++) {
      out.putNextEntry(new ZipEntry(entries[i][0]));
      out.write(entries[i][1].getBytes());
      out.closeEntry();
    }
    out.close();
    return f;
  }

  /** Packing merges the jars' entries; the first copy of a name wins and input manifests are left out. */
  @Test
  public void packsJarsIntoOne() throws Exception {
    File a = jar("a.jar", new String[][] { { "META-INF/MANIFEST.MF", "m" }, { "x/A.class", "a1" }, { "x/C.class", "c" } });
    File b = jar("b.jar", new String[][] { { "x/A.class", "a2" }, { "y/B.class", "b" } });
    File out = new File(tmp.getRoot(), "out.jar");
    JarPackager.main(new String[] { "-b", out.getPath(), a.getPath(), b.getPath() });
    List names = new ArrayList();
    ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(out));
    String first = null;
    for (ZipEntry e; (e = in.getNextEntry()) != null;) {
      names.add(e.getName());
      if (e.getName().equals("x/A.class")) {
        first = new String(in.readAllBytes());
      }
    }
    in.close();
    assertEquals("[x/A.class, x/C.class, y/B.class]", names.toString());
    assertEquals("a1", first);
  }
}
