package weblogic.jts;

import static org.junit.Assert.*;

import java.io.*;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.*;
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
import weblogic.kernel.Kernel;
import weblogic.socket.JVMSocketManager;
import weblogic.t3.srvr.T3Srvr;

/** Transactions begun through the UserTransaction of a server in another JVM; coordinators as resources. */
public class UserTransactionOverT3Test {

  @Test(timeout = 60000)
  public void beginCommitRollbackFromAnotherJVM() throws Exception {
    List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java"));
    cmd.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
    cmd.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), getClass().getName()));
    Process server = new ProcessBuilder(cmd).redirectErrorStream(true).start();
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
    File home = Files.createTempDirectory("jtst3").toFile();
    new File(home, "myserver").mkdir();
    Properties p = new Properties();
    p.put("weblogic.password.system", "changeme");
    p.store(new FileOutputStream(new File(home, "weblogic.properties")), null);
    p.put("weblogic.system.home", home.getPath());
    Kernel.setIsServer();
    T3Srvr.configure().loadProperties(p);
    T3Srvr.getT3Srvr().startCore();
    WLNamingManager.initialize();
    new TransactionManagerImpl();
    ServerSocket ss = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    System.out.println("t3://localhost:" + ss.getLocalPort());
    while (true) JVMSocketManager.accept(ss.accept());
  }
}
