package weblogic.com;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

import weblogic.common.internal.ClassTable;
import weblogic.common.internal.WLObjectInputStream;
import weblogic.common.internal.WLObjectOutputStream;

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

  @Test
  public void variantArraySurvivesSerialization() throws Exception {
    Variant v = new Variant();
    v.putVariantArray(new Variant[] { new Variant(1), new Variant("x") });
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    WLObjectOutputStream out = new WLObjectOutputStream(bo, false, ClassTable.makeClassTable(), null);
    out.writeObjectWL(v);
    out.flush();
    Variant r = (Variant) new WLObjectInputStream(new ByteArrayInputStream(bo.toByteArray()), false,
        ClassTable.makeClassTable(), null, null).readObjectWL();
    Variant[] a = r.getVariantArray();
    assertEquals(2, a.length);
    assertEquals(1, a[0].toInt());
    assertEquals("x", a[1].toString());
  }
}
