package COM.dradevo._1;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class _10Test {

  /** A decimal holding SQL NULL reads as false, like zero. */
  @Test
  public void nullReadsAsFalse() throws Exception {
    assertFalse(new _10().getBoolean());
  }
}
