package weblogic.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** A Monitor naming another class makes an instance of that class on the server. */
public class MonitorTest {

  public static class Named implements MonitorDef {
    ParamSet params;
    T3ServicesDef services;
    public void monitorInit(ParamSet p, boolean blocking) { params = p; }
    public void setServices(T3ServicesDef s) { services = s; }
  }

  @Test
  public void namedClassIsMadeAndInitialized() throws Exception {
    ParamSet p = new ParamSet();
    Monitor m = new Monitor(Named.class.getName(), p, new ParamSet());
    Named n = (Named) m.newInstance(null);
    assertSame(p, n.params);
    assertTrue(m.equals(new Monitor(Named.class.getName(), p, null)));
    assertFalse(m.equals(new Monitor(String.class.getName(), p, null)));
    try {
      new Monitor(String.class.getName(), p, null).newInstance(null);
      fail();
    } catch (MonitorException e) {
    }
  }
}
