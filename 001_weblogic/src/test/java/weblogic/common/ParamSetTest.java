package weblogic.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** A ParamSet copies another's parameters by name. */
public class ParamSetTest {

  @Test
  public void setParamsCopiesAVectorAsAVector() throws Exception {
    ParamSet from = new ParamSet(), to = new ParamSet();
    from.setParam("v", 0, 1);
    from.setParam("v", 1, 2);
    to.setParams(from);
    from.setParam("v", 0, 9);
    ParamValue v = to.getParam("v");
    assertFalse(v.isScalar());
    assertEquals(2, v.size());
    assertEquals(1, v.elementAt(0).asInt());
    assertEquals(2, v.elementAt(1).asInt());
  }
}
