package COM.dradevo._24;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class _2015Test {

  /** An array written through the traced stream reaches both the stream and the trace once. */
  @Test
  public void arrayWriteIsTracedOnce() throws Exception {
    ByteArrayOutputStream sent = new ByteArrayOutputStream();
    ByteArrayOutputStream trace = new ByteArrayOutputStream();
    _2015 out = new _2015(sent, new _2658(trace));
    out.write("abc".getBytes("ISO-8859-1"));
    out.close();
    assertEquals("abc", sent.toString("ISO-8859-1"));
    assertEquals("abc", trace.toString("ISO-8859-1"));
  }
}
