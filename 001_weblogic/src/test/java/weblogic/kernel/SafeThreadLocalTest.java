package weblogic.kernel;

import static org.junit.Assert.assertNull;

import java.lang.ref.WeakReference;

import org.junit.Test;

public class SafeThreadLocalTest {

  /** A plain thread that set a value and ended is not kept reachable by the thread-local. */
  @Test
  public void endedThreadIsReleased() throws Exception {
    final SafeThreadLocal local = new SafeThreadLocal();
    Thread t = new Thread() { public void run() { local.set("v"); } };
    t.start();
    t.join();
    WeakReference ref = new WeakReference(t);
    t = null;
    for (int i = 0; i < 50 && ref.get() != null; i++) {
      System.gc();
      Thread.sleep(20);
    }
    assertNull(ref.get());
  }
}
