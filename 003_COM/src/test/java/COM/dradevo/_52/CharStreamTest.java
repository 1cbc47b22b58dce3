package COM.dradevo._52;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class CharStreamTest {

  /** A tab in column 8 moves on to the next tab stop, 9. */
  @Test
  public void tabInColumnEightReachesNextStop() throws Exception {
    CharStream cs = new CharStream(new ByteArrayInputStream("1234567\tX".getBytes("ISO-8859-1")), 1, 1);
    for (int i = 0; i < 8; i++)
      cs.readChar();
    assertEquals(9, cs.getColumn());
  }
}
