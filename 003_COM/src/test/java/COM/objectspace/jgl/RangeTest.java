package COM.objectspace.jgl;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;

import org.junit.Test;

public class RangeTest {

  /** A range equal to one in a hash set is found there. */
  @Test
  public void equalRangesHashAlike() {
    DList list = new DList();
    list.add("a");
    HashSet set = new HashSet();
    set.add(new Range(list.start(), list.finish()));
    assertTrue(set.contains(new Range(list.start(), list.finish())));
  }
}
