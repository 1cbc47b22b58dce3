package COM.dradevo._135;

import static org.junit.Assert.assertEquals;

import COM.dradevo._26._1073;

import org.junit.Test;

public class _1762Test {

  /** Rolling back to an instant past the last range leaves the ranges as they are. */
  @Test(timeout = 10000)
  public void trimPastLastRangeKeepsRanges() {
    _1762 ranges = new _1762(new _1073(10));
    ranges.extendToInstant(new _1073(20));
    ranges.trimToInstant(new _1073(25));
    assertEquals(new _1073(20), ranges.getLastInstant());
  }
}
