package weblogic.utils.io;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SearchReplaceStreamTest {

  /** The tool's main copies standard input to standard output with each "foo" made "bar"; a partial match at the end is kept. */
  @Test
  public void mainReplacesFooWithBar() throws Exception {
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream got = new ByteArrayOutputStream();
    try {
      System.setIn(new ByteArrayInputStream("ffoo fofoo food\nfo".getBytes("ISO-8859-1")));
      System.setOut(new PrintStream(got, true));
      SearchReplaceStream.main(new String[0]);
    } finally {
      System.setIn(in);
      System.setOut(out);
    }
    assertEquals("fbar fobar bard\nfo", got.toString("ISO-8859-1"));
  }
}
