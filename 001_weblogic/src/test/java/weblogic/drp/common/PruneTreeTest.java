package weblogic.drp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class PruneTreeTest {

  private static void write(File f, String s) throws Exception {
    f.getParentFile().mkdirs();
    FileOutputStream o = new FileOutputStream(f);
    o.write(s.getBytes());
    o.close();
  }

  /** Files the index does not list are deleted, and directories left empty with them. */
  @Test
  public void mainDeletesWhatTheIndexLacks() throws Exception {
    File base = File.createTempFile("prune", "");
    base.delete();
    File src = new File(base, "src"), dst = new File(base, "dst");
    write(new File(src, "a.txt"), "a");
    write(new File(src, "d/b.txt"), "b");
    File index = new File(base, "index.xml");
    IndexGenerator ig = new IndexGenerator(src, index);
    ig.run();
    assertEquals(2, ig.getEntries().size());
    write(new File(dst, "a.txt"), "a");
    write(new File(dst, "d/b.txt"), "b");
    write(new File(dst, "d/old.txt"), "o");
    write(new File(dst, "e/old.txt"), "o");
    PruneTree.main(new String[] {dst.getPath(), index.getPath()});
    assertTrue(new File(dst, "a.txt").exists());
    assertTrue(new File(dst, "d/b.txt").exists());
    assertFalse(new File(dst, "d/old.txt").exists());
    assertFalse(new File(dst, "e").exists());
  }
}
