package bea.jolt.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class SessionPoolManagerTest {

  /** A pool connects, runs a transaction once and reports a service the server lacks. */
  @Test
  public void poolRunsATransactionAndACall() throws Exception {
    SessionPoolManager m = new SessionPoolManager();
    assertEquals(2, m.createSessionPool(new String[] {"localhost:7000"}, null, 2, 3, new UserInfo(), "p"));
    SessionPool p = m.getSessionPool("p");
    Transaction t = p.startTransaction(10);
    assertEquals(0, t.commit());
    assertEquals(9, t.commit());
    try {
      p.call("TOUPPER", new DataSet(1, false), null);
      fail();
    } catch (ServiceException e) {
      assertEquals(0, p.getConnection(0).getBusyCount());
    }
    m.removeSessionPool("p");
    assertNull(m.getSessionPool("p"));
  }

  /** A pool whose servers all fail still registers, with no live connection. */
  @Test
  public void unreachableServersGiveNoConnection() {
    SessionPoolManager m = new SessionPoolManager();
    assertEquals(0, m.createSessionPool(new String[] {"nohost"}, new String[] {"alsonone"}, 1, 1, null, null));
    try {
      m.getSessionPool(null).startTransaction(10);
      fail();
    } catch (TransactionException e) {
      assertEquals("No sessions are available", e.getMessage());
    }
  }
}
