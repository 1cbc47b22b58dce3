package weblogic.ejb.ui.jarbuilder;

import static org.junit.Assert.assertEquals;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/** FileSet adds each file under a directory once, also when a link inside points back up. */
public class FileSetTest {

  @Test
  public void aLinkBackToAnAncestorIsNotExpandedAgain() throws Exception {
    Path dir = Files.createTempDirectory("fileset");
    Files.write(dir.resolve("a.txt"), "a".getBytes());
    Path sub = Files.createDirectory(dir.resolve("sub"));
    Files.write(sub.resolve("b.txt"), "b".getBytes());
    Path up = Files.createSymbolicLink(sub.resolve("up"), dir);
    try {
      Collection files = new ArrayList();
      files.add(dir.toFile());
      assertEquals(2, new FileSet().addFiles(files).size());
    } finally {
      for (Path p : new Path[] { up, sub.resolve("b.txt"), sub, dir.resolve("a.txt"), dir })
        Files.delete(p);
    }
  }
}
