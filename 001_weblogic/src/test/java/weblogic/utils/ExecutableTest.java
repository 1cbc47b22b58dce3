package weblogic.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** Executable runs a child process, feeds it stdin and forwards what it prints. */
public class ExecutableTest {

  /** The child's bytes reach stdout as they are, 0xE9 included, each line ended by the platform. */
  @Test
  public void forwardsTheChildsBytesUnchanged() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    assertTrue(new Executable(out).exec(new String[] { "sh", "-c", "printf 'caf\\351\\n'" }));
    assertArrayEquals(("caf\u00e9" + System.lineSeparator()).getBytes("8859_1"), out.toByteArray());
  }

  /** More input than a pipe holds goes through cat and comes back whole; the child sees its end. */
  @Test(timeout = 60000)
  public void pipesStdinThroughTheChild() {
    StringBuffer text = new StringBuffer();
    for (int i = 0; i < 20000; i++) text.append("line ").append(i).append('\n');
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Executable e = new Executable(out);
    e.setStdin(new ByteArrayInputStream(text.toString().getBytes()));
    assertTrue(e.exec(new String[] { "cat" }));
    assertEquals(text.toString().replace("\n", System.lineSeparator()), out.toString());
  }
}
