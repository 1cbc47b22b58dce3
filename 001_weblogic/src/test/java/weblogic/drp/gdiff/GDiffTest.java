package weblogic.drp.gdiff;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GDiffTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /** Diffs with GDGen (default chunk), merges with GDMerge, checks the result and returns GDDump's output. */
  private String roundTrip(byte[] old, byte[] neu) throws Exception {
    File o = tmp.newFile(), n = tmp.newFile(), d = tmp.newFile(), m = tmp.newFile();
    Files.write(o.toPath(), old);
    Files.write(n.toPath(), neu);
    PrintStream out = System.out;
    ByteArrayOutputStream dump = new ByteArrayOutputStream();
    try {
      System.setOut(new PrintStream(new ByteArrayOutputStream()));
      GDGen.main(new String[] { o.getPath(), n.getPath(), d.getPath() });
      GDMerge.main(new String[] { d.getPath(), o.getPath(), m.getPath() });
      System.setOut(new PrintStream(dump, true));
      GDDump.tot = 0; // a static total, meant for one run a JVM
      GDDump.main(new String[] { d.getPath() });
    } finally {
      System.setOut(out);
    }
    assertArrayEquals(neu, Files.readAllBytes(m.toPath()));
    return dump.toString();
  }

  /**
   * Bytes inserted in the middle and appended at the end go as data; the old chunks around them
   * are copied.
   */
  @Test
  public void diffMergeAndDumpRoundTrip() throws Exception {
    byte[] old = new byte[50001];
    new Random(1).nextBytes(old);
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    b.write(old, 0, 20000);
    b.write("inserted in the middle".getBytes());
    b.write(old, 20000, 25000);
    b.write("appended".getBytes());
    String s = roundTrip(old, b.toByteArray());
    assertTrue(s, s.startsWith("total size=48\nCOPY  short,short pos=0 len=20000\nDATA byte 22\n"
      + "COPY  short,short pos=20000 len=25000\nDATA byte 8\n"));
    assertTrue(s, s.endsWith("EOF\nDONE\nresulting file length would be: " + b.size() + "\n"));
  }

  /** A new file shorter than one chunk goes whole as data. */
  @Test
  public void newFileShorterThanAChunk() throws Exception {
    String s = roundTrip(new byte[5001], "tiny".getBytes());
    assertEquals("total size=11\nDATA byte 4\nEOF\nDONE\nresulting file length would be: 4\n", s);
  }
}
