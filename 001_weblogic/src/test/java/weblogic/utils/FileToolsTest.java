package weblogic.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The file tools of weblogic.utils, each run through its main. */
public class FileToolsTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private static void write(File f, byte[] b) throws Exception {
    FileOutputStream out = new FileOutputStream(f);
    out.write(b);
    out.close();
  }

  private static String run(Runnable r) {
    PrintStream old = System.out;
    ByteArrayOutputStream got = new ByteArrayOutputStream();
    try {
      System.setOut(new PrintStream(got, true));
      r.run();
    } finally {
      System.setOut(old);
    }
    return got.toString();
  }

  /** Iconize writes a class holding the image's bytes, signed, one assignment a byte. */
  @Test
  public void iconizeWritesTheImageBytesAsAClass() throws Exception {
    File gif = tmp.newFile("pic.gif");
    write(gif, new byte[] { 'G', 'I', 'F', (byte) 0xff, 0 });
    String out = new File(tmp.getRoot(), "Pic").getPath();
    Iconize.main(new String[] { new File(tmp.getRoot(), "pic").getPath(), out });
    String java = new String(Files.readAllBytes(new File(out + ".java").toPath()));
    assertTrue(java.contains("public static byte[] icon = new byte[5];"));
    assertTrue(java.contains("icon[0] = 71;\nicon[1] = 73;\nicon[2] = 70;\nicon[3] = -1;\nicon[4] = 0;\n"));
  }

  /** The encoder rewrites a Latin-1 file in the platform encoding and keeps the original; a second run leaves it. */
  @Test
  public void encoderConvertsOnceAndKeepsTheOriginal() throws Exception {
    File f = tmp.newFile("text");
    byte[] latin1 = { 'a', (byte) 0xe9, '\n' };
    write(f, latin1);
    FileEncoderEBCDIC.main(new String[] { f.getPath() });
    byte[] converted = "a\u00e9\n".getBytes();
    assertArrayEquals(converted, Files.readAllBytes(f.toPath()));
    assertArrayEquals(latin1, Files.readAllBytes(new File(f.getPath() + "_orig").toPath()));
    String second = run(new Runnable() {
      public void run() { FileEncoderEBCDIC.main(new String[] { tmp.getRoot() + "/text" }); }
    });
    assertEquals("File bypassed; already converted.\n", second);
    assertArrayEquals(converted, Files.readAllBytes(f.toPath()));
  }

  /** The lister prints each directory's canonical path, then its files indented by a tab. */
  @Test
  public void listerPrintsTheTree() throws Exception {
    final File root = tmp.newFolder("root");
    new File(root, "sub").mkdir();
    write(new File(root, "sub/b.txt"), new byte[0]);
    String out = run(new Runnable() {
      public void run() { FileListUtil.main(new String[] { root.getPath() }); }
    });
    String sub = new File(root, "sub").getCanonicalPath();
    assertEquals(root.getCanonicalPath() + "\n" + sub + "\n\t" + new File(root, "sub/b.txt").getPath() + "\n", out);
  }
}
