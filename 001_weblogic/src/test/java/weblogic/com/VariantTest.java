package weblogic.com;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The serializable Variant converts what it holds.
 */
public class VariantTest {

  @Test
  public void currencyPrintsItsFractionAndSign() {
    Variant v = new Variant();
    v.putCurrency(500);
    assertEquals("0.0500", v.toString());
    v.putCurrency(-123456);
    assertEquals("-12.3456", v.toString());
  }

  @Test
  public void shortConvertsToItsValue() {
    Variant v = new Variant();
    v.putShort((short) 7);
    assertEquals(7, v.toInt());
  }
}
