package weblogic.ejb.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.rmi.RemoteException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingException;

import org.junit.BeforeClass;
import org.junit.Test;

import examples.ejb.basic.beanManaged.Account;
import examples.ejb.basic.beanManaged.AccountHome;
import examples.ejb.basic.beanManaged.ProcessingErrorException;
import examples.ejb.basic.statelessSession.Trader;
import examples.ejb.basic.statelessSession.TraderHome;
import examples.ejb.subclass.Parent;
import examples.ejb.subclass.ParentHome;
import weblogic.ejb.common.DeploymentException;
import weblogic.ejb.deployment.dd.DescriptorLoader;
import weblogic.ejb.ejbc.CompilerOpts;
import weblogic.ejb.ejbc.EJBCFactory;
import weblogic.ejb.ejbc.EJBC;
import weblogic.jndi.Environment;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.jts.internal.TransactionManagerImpl;
import weblogic.kernel.Kernel;
import weblogic.t3.srvr.StartBehindCheck;
import weblogic.t3.srvr.T3Srvr;

/**
 * The container as the server starts it after its licence check: beans
 * compiled by the EJB compiler are deployed from a directory and called
 * through their homes, found in the server's naming tree.
 */
public class EJBManagerImplTest {

  private static final String DB = "jdbc:postgresql://localhost/test?user=postgres";
  private static final String TRADER = "examples.ejb.basic.statelessSession.";
  private static final String[] TRADER_CLASSES = {"Trader", "TraderHome", "TraderBean", "TradeResult"};
  private static File home;
  private static Context ctx;

  @BeforeClass
  public static void start() throws Exception {
    home = Files.createTempDirectory("ejbhome").toFile();
    new File(home, "myserver").mkdir();
    Properties p = new Properties();
    p.put("weblogic.system.home", home.getPath());
    p.put("weblogic.system.logFile", new File(home, "weblogic.log").getPath());
    p.put("weblogic.password.system", "changeme");
    p.store(new FileOutputStream(new File(home, "weblogic.properties")), null);
    Kernel.setIsServer();
    T3Srvr.configure().loadProperties(p);
    T3Srvr s = T3Srvr.getT3Srvr();
    if (s.getT3Services().time() == null) {
      s.startCore();
      WLNamingManager.initialize();
    }
    try {
      new Environment().getInitialContext().lookup("weblogic.transaction.TransactionManager");
    } catch (NamingException e) {
      new TransactionManagerImpl();
    }
    if (EJBManagerImpl.get() == null) new EJBManagerImpl();
    Environment env = new Environment();
    env.setCreateIntermediateContexts(true);
    ctx = env.getInitialContext();
    org.postgresql.ds.PGSimpleDataSource ds = new org.postgresql.ds.PGSimpleDataSource();
    ds.setUrl(DB);
    ctx.bind("test.demoPool", ds);
    Connection c = DriverManager.getConnection(DB);
    c.createStatement().execute("DROP TABLE IF EXISTS ejbAccounts");
    c.createStatement().execute("CREATE TABLE ejbAccounts (id VARCHAR(15) PRIMARY KEY, bal FLOAT8 CHECK (bal < 1000), type VARCHAR(15))");
    c.close();
  }

  /** Compiles the container classes of the beans described into a directory and deploys it. */
  private static void deploy(String name, String beans, String wlBeans, String pkg, String[] classes, String tx) throws Exception {
    File dir = new File(home, name), meta = new File(dir, "META-INF");
    meta.mkdirs();
    for (int i = 0; i < classes.length; i++) {
      String c = pkg.replace('.', '/') + classes[i] + ".class";
      new File(dir, c).getParentFile().mkdirs();
      Files.copy(EJBManagerImplTest.class.getResourceAsStream("/" + c), new File(dir, c).toPath());
    }
    File ejbJar = new File(meta, "ejb-jar.xml"), wlJar = new File(meta, "weblogic-ejb-jar.xml");
    Files.write(ejbJar.toPath(), ("<!DOCTYPE ejb-jar PUBLIC \"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN\" \"ejb-jar.dtd\">"
      + "<ejb-jar><enterprise-beans>" + beans + "</enterprise-beans><assembly-descriptor><container-transaction><method><ejb-name>"
      + name + "</ejb-name><method-name>*</method-name></method><trans-attribute>" + tx + "</trans-attribute></container-transaction>"
      + "</assembly-descriptor></ejb-jar>").getBytes());
    Files.write(wlJar.toPath(), ("<!DOCTYPE weblogic-ejb-jar PUBLIC \"-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB//EN\" \"weblogic-ejb-jar.dtd\">"
      + "<weblogic-ejb-jar>" + wlBeans + "</weblogic-ejb-jar>").getBytes());
    EJBC ejbc = EJBCFactory.createEJBC(new CompilerOpts(dir.getPath()).getOpts());
    ejbc.setupEJB(new DescriptorLoader(ejbJar, wlJar).createDeploymentUnit());
    ejbc.compileEJB();
    EJBManagerImpl.get().deploy(name, dir);
  }

  /** An account entity bean of the given class and persistence descriptor, its methods run with the given transaction attribute. */
  private static AccountHome account(String name, String bean, String tx, String persistence) throws Exception {
    String p = "examples.ejb.basic.beanManaged.";
    deploy(name, "<entity><ejb-name>" + name + "</ejb-name><home>" + p + "AccountHome</home><remote>" + p
      + "Account</remote><ejb-class>" + p + bean + "</ejb-class><persistence-type>Bean</persistence-type>"
      + "<prim-key-class>java.lang.String</prim-key-class><reentrant>False</reentrant><resource-ref>"
      + "<res-ref-name>jdbc/demoPool</res-ref-name><res-type>javax.sql.DataSource</res-type><res-auth>Container</res-auth>"
      + "</resource-ref></entity>",
      "<weblogic-enterprise-bean><ejb-name>" + name + "</ejb-name>" + persistence + "<reference-descriptor><resource-description>"
      + "<res-ref-name>jdbc/demoPool</res-ref-name><jndi-name>test.demoPool</jndi-name></resource-description>"
      + "</reference-descriptor><jndi-name>" + name + "</jndi-name></weblogic-enterprise-bean>",
      p, new String[] {"Account", "AccountHome", bean, "ProcessingErrorException"}, tx);
    return (AccountHome) ctx.lookup(name);
  }

  @Test
  public void beanManagedEntity() throws Exception {
    AccountHome h = account("beanManaged", "AccountBean", "Required", "");
    Account a = h.create("10020", 100);
    assertEquals(150, a.deposit(50), 0);
    assertEquals(120, a.withdraw(30), 0);
    try {
      a.withdraw(500);
      fail("overdraft");
    } catch (ProcessingErrorException e) {
    }
    assertEquals(120, h.findByPrimaryKey("10020").balance(), 0);
  }

  /** Outside a transaction the bean is stored as each call ends: a failed store fails the call. */
  @Test
  public void failedStoreOutsideATransactionFailsTheCall() throws Exception {
    Account a = account("noTx", "ChangedAccountBean", "NotSupported",
      "<persistence-descriptor><is-modified-method-name>isModified</is-modified-method-name></persistence-descriptor>").create("10030", 100);
    try {
      a.deposit(1000);
      fail("balance over the table's limit stored");
    } catch (RemoteException e) {
    }
  }

  /** One session bean of the given kind, bound under its name. */
  private static Object session(String name, String pkg, String bean, String type, String[] classes) throws Exception {
    deploy(name, "<session><ejb-name>" + name + "</ejb-name><home>" + pkg + classes[1] + "</home><remote>" + pkg + classes[0]
      + "</remote><ejb-class>" + pkg + bean + "</ejb-class><session-type>" + type
      + "</session-type><transaction-type>Container</transaction-type></session>",
      "<weblogic-enterprise-bean><ejb-name>" + name + "</ejb-name><jndi-name>" + name
      + "</jndi-name></weblogic-enterprise-bean>", pkg, classes, "Required");
    return ctx.lookup(name);
  }

  @Test
  public void statelessSession() throws Exception {
    TraderHome h = (TraderHome) session("stateless", TRADER, "TraderBean", "Stateless", TRADER_CLASSES);
    assertEquals(100, h.create().buy("BEAS", 100).getNumberTraded());
    assertEquals("MSFT", h.create().sell("MSFT", 30).getStockSymbol());
  }

  @Test
  public void statefulSession() throws Exception {
    ParentHome h = (ParentHome) session("stateful", "examples.ejb.subclass.", "ParentBean", "Stateful",
      new String[] {"Parent", "ParentHome", "ParentBean"});
    Parent a = h.create();
    assertEquals("Hello from the ParentBean.", a.sayHello());
    assertEquals("ParentBean's nonOverloadedMethod called", a.nonOverloadedMethod());
    a.remove();
  }

  @Test
  public void undeployedBeanRefusesCallsUntilDeployedAgain() throws Exception {
    Trader t = ((TraderHome) session("gone", TRADER, "TraderBean", "Stateless", TRADER_CLASSES)).create();
    EJBManagerImpl.get().undeploy("gone");
    try {
      t.buy("BEAS", 1);
      fail("called after undeploy");
    } catch (RemoteException e) {
    }
    try {
      EJBManagerImpl.get().deploy("gone", new File(home, "gone"));
      fail("name in use");
    } catch (DeploymentException e) {
    }
    EJBManagerImpl.get().deploy("gone");
    assertEquals(2, ((TraderHome) ctx.lookup("gone")).create().buy("BEAS", 2).getNumberTraded());
  }

  /** A deploy that failed on a name already bound does not spoil the next one. */
  @Test
  public void deploysAgainAfterAFailedDeploy() throws Exception {
    session("again", TRADER, "TraderBean", "Stateless", TRADER_CLASSES);
    EJBManagerImpl.get().undeploy("again");
    ctx.bind("again", "taken");
    try {
      EJBManagerImpl.get().deploy("again");
      fail("name bound");
    } catch (DeploymentException e) {
    }
    ctx.unbind("again");
    EJBManagerImpl.get().deploy("again");
    assertEquals(3, ((TraderHome) ctx.lookup("again")).create().buy("BEAS", 3).getNumberTraded());
  }

  /**
   * A JVM running this class's main, with the bean's directory on its class path (a server
   * without its own class loader finds the stubs and skeletons there, as a client does).
   */
  private static Process jvm(String... args) throws Exception {
    return StartBehindCheck.jvm(EJBManagerImplTest.class.getName(), args, new File(home, "t3trader"));
  }

  /**
   * A server and a client in two other JVMs: the client looks the home up over T3, and create and
   * the business methods go through the stubs and skeletons the EJB compiler made.
   */
  @Test
  public void calledOverT3FromAnotherJVM() throws Exception {
    session("t3trader", TRADER, "TraderBean", "Stateless", TRADER_CLASSES);
    Process server = jvm(new File(home, "t3trader").getPath());
    try {
      BufferedReader r = new BufferedReader(new InputStreamReader(server.getInputStream()));
      String line;
      while ((line = r.readLine()) != null && !line.startsWith("t3://"));
      Process client = jvm(line, "client");
      String out = new String(client.getInputStream().readAllBytes());
      client.waitFor();
      assertTrue(out, out.contains("traded 7 MSFT"));
    } finally {
      server.destroy();
    }
  }

  /** With a directory: serves the bean deployed from it over T3 and prints the URL; else calls it. */
  public static void main(String[] args) throws Exception {
    if (args.length == 1) {
      start();
      EJBManagerImpl.get().deploy("t3trader", new File(args[0]));
      System.out.println("t3://localhost:" + StartBehindCheck.accept());
      Thread.sleep(Long.MAX_VALUE);
    }
    try {
      Environment env = new Environment();
      env.setProviderUrl(args[0]);
      Trader t = ((TraderHome) env.getInitialContext().lookup("t3trader")).create();
      System.out.println("traded " + t.buy("MSFT", 7).getNumberTraded() + " " + t.sell("MSFT", 1).getStockSymbol());
    } catch (Throwable e) {
      e.printStackTrace();
    }
    System.exit(0);
  }
}
