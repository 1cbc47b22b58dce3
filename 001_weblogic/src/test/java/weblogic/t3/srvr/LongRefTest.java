package weblogic.t3.srvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Hashtable;

import org.junit.Test;

import weblogic.common.internal.RefManager;

/** The certificate cache's refs: a full ring flushes the ref used longest ago, and its key. */
public class LongRefTest {

  @Test
  public void fullRingFlushesLeastRecentlyUsed() {
    Hashtable table = new Hashtable();
    RefManager ring = new RefManager(2);
    LongRef[] refs = new LongRef[3];
    for (int i = 0; i < 3; i++) {
      Long key = Long.valueOf(i);
      table.put(key, "cert" + i);
      refs[i] = new LongRef(ring, key, table);
      refs[i].setThing("cert" + i);
      if (i == 1) assertEquals("cert0", refs[0].getThing());
    }
    assertEquals(2, table.size());
    assertFalse(table.containsKey(Long.valueOf(1)));
    assertNull(refs[1].getThing());
    assertEquals("cert0", refs[0].getThing());
  }
}
