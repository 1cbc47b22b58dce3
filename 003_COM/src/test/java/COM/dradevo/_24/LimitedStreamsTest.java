package COM.dradevo._24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import org.junit.Test;

public class LimitedStreamsTest {

  /** A limit past the data is refused and empties the stream; reads stop at the limit. */
  @Test
  public void limitedArrayStreamKeepsToItsLimit() throws Exception {
    _1067 in = new _1067("abcdef".getBytes("ISO-8859-1"));
    try {
      in.setLimit(2, 5);
      fail("limit past the data");
    } catch (_915 expected) {
      assertEquals(0, in.available());
    }
    in.setLimit(1, 3);
    byte[] b = new byte[5];
    assertEquals(3, in.read(b, 0, 5));
    assertEquals("bcd", new String(b, 0, 3, "ISO-8859-1"));
    assertEquals(-1, in.read());
  }

  /** The header stream ends at the empty line and leaves the body unread. */
  @Test
  public void headerStreamEndsAtEmptyLine() throws Exception {
    ByteArrayInputStream is = new ByteArrayInputStream("POST /x HTTP/1.0\r\nA: b\r\n\r\nBODY".getBytes("ISO-8859-1"));
    BufferedReader r = new BufferedReader(new InputStreamReader(new _2656(is), "ISO-8859-1"));
    assertEquals("POST /x HTTP/1.0", r.readLine());
    assertEquals("A: b", r.readLine());
    assertEquals("", r.readLine());
    assertEquals(null, r.readLine());
    assertEquals('B', is.read());
  }
}
