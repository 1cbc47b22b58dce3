package weblogic.workspace.server;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import weblogic.common.DestroyMonitor;
import weblogic.common.Destroyable;
import weblogic.common.Monitor;
import weblogic.common.ParamSet;
import weblogic.common.T3ServicesDef;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.t3.srvr.StartBehindCheck;

public class WorkspaceTest {

  static int destroyed;

  public static class Counter implements DestroyMonitor {
    public void monitorInit(ParamSet p, boolean blocking) { }
    public void setServices(T3ServicesDef s) { }
    public void preDestroy(Destroyable target, ParamSet destroyParams) { }
    public void postDestroy(Destroyable target, ParamSet destroyParams, Exception destroyEx) { destroyed++; }
  }

  /** Destroying a workspace destroys the values stored in it, and their destroy monitors run. */
  @Test
  public void destroyRunsTheDestroyMonitorsOfItsValues() throws Exception {
    StartBehindCheck.core();
    Workspace ws = new Workspace("destroyed");
    ws.store("k", "v");
    ws.addMonitor("k", new Monitor(Counter.class.getName(), new ParamSet(), null));
    ws.destroy();
    assertEquals(1, destroyed);
  }

  /** The remote-object folder lists a count, then the (munged) keys of the workspace's entries in order. */
  @Test
  public void rmiContentsListTheSortedNames() throws Exception {
    StartBehindCheck.core();
    Workspace ws = new Workspace("rmi");
    ws.store("b", "x");
    ws.store("a", "y");
    StringBuilder got = new StringBuilder();
    for (Object p : new WorkspaceRMIContentsMO(ws).getManagedProperties())
      got.append(((ManagedProperty) p).getValue()).append(' ');
    assertEquals("2 +a +b ", got.toString());
  }
}
