package weblogic.jts;

import static org.junit.Assert.*;

import java.io.*;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.UserTransaction;
import org.junit.Test;
import weblogic.jndi.Environment;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.jts.common.Coordinator;
import weblogic.jts.internal.CoordinatorImpl;
import weblogic.jts.internal.TransactionManagerImpl;
import weblogic.jts.internal.TxContext;
import weblogic.t3.srvr.StartBehindCheck;

/** Transactions begun through the UserTransaction of a server in another JVM; coordinators as resources. */
public class UserTransactionOverT3Test {

  @Test(timeout = 60000)
  public void beginCommitRollbackFromAnotherJVM() throws Exception {
    Process server = StartBehindCheck.jvm(getClass().getName(), new String[0]);
    try {
      BufferedReader r = new BufferedReader(new InputStreamReader(server.getInputStream()));
      String url;
      while ((url = r.readLine()) != null && !url.startsWith("t3://"));
      Environment env = new Environment();
      env.setProviderUrl(url);
      UserTransaction ut = (UserTransaction) env.getInitialContext().lookup("javax.transaction.UserTransaction");
      ut.begin();
      Coordinator c = TxContext.current().getCoordinator();
      assertEquals(Status.STATUS_ACTIVE, ut.getStatus());
      ut.commit();
      assertEquals(Status.STATUS_NO_TRANSACTION, ut.getStatus());
      assertEquals(Status.STATUS_COMMITTED, c.getStatus());
      ut.begin();
      c = TxContext.current().getCoordinator();
      ut.rollback();
      assertEquals(Status.STATUS_ROLLEDBACK, c.getStatus());
    } finally {
      server.destroy();
    }
  }

  @Test
  public void coordinatorsAsResourcesVote() throws Exception {
    CoordinatorImpl a = new CoordinatorImpl(30, "a", null, null), b = new CoordinatorImpl(30, "b", null, null);
    CoordinatorImpl top = new CoordinatorImpl(30, "t", null, null);
    top.registerResource(a);
    top.registerResource(b);
    top.commit();
    assertEquals(Status.STATUS_COMMITTED, a.getStatus());
    a = new CoordinatorImpl(30, "a2", null, null);
    b = new CoordinatorImpl(30, "b2", null, null);
    b.rollbackOnly();
    top = new CoordinatorImpl(30, "t2", null, null);
    top.registerResource(a);
    top.registerResource(b);
    try {
      top.commit();
      fail();
    } catch (RollbackException e) {
      assertEquals(Status.STATUS_ROLLEDBACK, a.getStatus());
    }
  }

  /** A server behind the licence check with naming and transactions, serving T3 on a free port. */
  public static void main(String[] args) throws Exception {
    StartBehindCheck.core();
    WLNamingManager.initialize();
    new TransactionManagerImpl();
    System.out.println("t3://localhost:" + StartBehindCheck.accept());
    Thread.sleep(Long.MAX_VALUE);
  }
}
