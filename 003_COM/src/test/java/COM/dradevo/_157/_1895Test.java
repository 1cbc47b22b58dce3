package COM.dradevo._157;

import static org.junit.Assert.assertEquals;

import COM.dradevo._24._1930;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class _1895Test {

  /** After a row that failed to read, new content set on the same object is written. */
  @Test
  public void contentSetAfterFailedRowIsWritten() throws Exception {
    _1895 value = new _1895();
    value.setRow(new _1930(new InputStream() {
      public int read() throws IOException { throw new IOException("read failed"); }
    }));
    value.setTimes(5, 7);

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream oo = new ObjectOutputStream(bytes);
    value.writeExternal(oo);
    oo.close();

    _1895 copy = new _1895();
    copy.readExternal(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    assertEquals(5, copy.getTime());
    assertEquals(7, copy.getFrequency());
  }
}
