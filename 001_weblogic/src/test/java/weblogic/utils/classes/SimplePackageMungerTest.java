package weblogic.utils.classes;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.PrintStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SimplePackageMungerTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /** main copies the tree, with java/naming made jndi/naming in paths and in contents. */
  @Test
  public void mainMovesJavaNamingToJndiNaming() throws Exception {
    File src = tmp.newFolder("src"), out = new File(tmp.getRoot(), "out");
    new File(src, "java/naming").mkdirs();
    new File(src, "other").mkdir();
    Files.write(new File(src, "java/naming/A.java").toPath(), "package java.naming;\n".getBytes());
    Files.write(new File(src, "other/b.txt").toPath(), "see java/naming/x, java/naming\n".getBytes());
    PrintStream old = System.out;
    try {
      System.setOut(new PrintStream(new ByteArrayOutputStream()));
      SimplePackageMunger.main(new String[] { src.getPath(), out.getPath() });
    } finally {
      System.setOut(old);
    }
    assertEquals("package java.naming;\n",
                 new String(Files.readAllBytes(new File(out, "jndi/naming/A.java").toPath())));
    assertEquals("see jndi/naming/x, jndi/naming\n",
                 new String(Files.readAllBytes(new File(out, "other/b.txt").toPath())));
  }
}
