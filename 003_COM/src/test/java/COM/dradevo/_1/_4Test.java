package COM.dradevo._1;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class _4Test {

  /** A negative fraction keeps its integer part, as it does through a BigDecimal. */
  @Test
  public void negativeFractionTruncates() throws Exception {
    _4 v = new _4();
    v.setValue(new BigDecimal("-2.7"));
    assertEquals(-2, v.getLong());
    v.setValue(-2.7);
    assertEquals(-2, v.getLong());
    v.setValue(-2.7f);
    assertEquals(-2, v.getLong());
  }

  /** TINYINT, INTEGER and BIGINT keep the integer part of a negative fraction too. */
  @Test
  public void otherIntegerTypesTruncate() throws Exception {
    _2 b = new _2();
    b.setValue(-2.7);
    assertEquals(-2, b.getLong());
    _7 i = new _7();
    i.setValue(-2.7);
    assertEquals(-2, i.getLong());
    i.setValue(-2.7f);
    assertEquals(-2, i.getLong());
    _1 l = new _1();
    l.setValue(-2.7);
    assertEquals(-2, l.getLong());
  }
}
