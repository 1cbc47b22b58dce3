package COM.dradevo._157;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class _1884Test {

  /** copyKeys shares the key columns only, however many data columns follow them. */
  @Test
  public void copyKeysSharesOnlyKeys() throws Exception {
    _1884 row = new _1884(3);
    row.defineKey();
    row.defineData();
    row.defineData();
    _1884 other = new _1884(3);
    row.copyKeys(other);
    assertSame(row.getColumn(0), other.getColumn(0));
    assertNull(other.getColumn(1));
  }
}
