package weblogic.cmp.rdbms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Collections;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.transaction.UserTransaction;

import org.junit.Test;

import examples.ejb.basic.containerManaged.Account;
import examples.ejb.basic.containerManaged.AccountHome;
import examples.ejb.basic.containerManaged.ProcessingErrorException;
import weblogic.ejb.common.EJBManager;
import weblogic.ejb.deployment.dd.DescriptorLoader;
import weblogic.ejb.ejbc.CompilerOpts;
import weblogic.ejb.ejbc.EJBCFactory;
import weblogic.ejb.ejbc.EJBC;
import weblogic.ejb.internal.EJBManagerImpl;
import weblogic.ejb.ui.deployer.WLSDeployAgentTest;
import weblogic.ejb.persistence.InstalledPersistence;
import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.t3.srvr.StartBehindCheck;
import weblogic.t3.srvr.T3Srvr;

/**
 * A container-managed entity bean on the RDBMS persistence type, deployed as
 * the server deploys it after its licence check, its store running on a
 * connection pool of the database on this machine.
 */
public class RDBMSDeployTest {

  private static final String P = "examples.ejb.basic.containerManaged.";
  private static final String POOL = "url=jdbc:postgresql://localhost/test,driver=org.postgresql.Driver,"
    + "initialCapacity=1,maxCapacity=2,capacityIncrement=1,props=user=postgres";

  /** Starts the server's core and pools behind the licence check in home, compiles the bean into home/cmp and deploys it; returns its home. */
  static AccountHome deploy(File home) throws Throwable {
    new File(home, "lib/persistence").mkdirs();
    ZipOutputStream jar = new ZipOutputStream(new FileOutputStream(new File(home, "lib/persistence/rdbms.jar")));
    jar.putNextEntry(new ZipEntry(InstalledPersistence.XML_FILE_ENTRY));
    jar.write(Files.readAllBytes(new File(RDBMSDeployTest.class.getResource("/" + InstalledPersistence.XML_FILE_ENTRY).toURI()).toPath()));
    jar.close();
    System.setProperty("weblogic.home", home.getPath());
    new File(home, "myserver").mkdir();
    Properties p = new Properties();
    p.put("weblogic.system.home", home.getPath());
    p.put("weblogic.system.logFile", new File(home, "weblogic.log").getPath());
    p.put("weblogic.password.system", "changeme");
    p.put("weblogic.jdbc.connectionPool.demoPool", POOL);
    p.store(new FileOutputStream(new File(home, "weblogic.properties")), null);
    Kernel.setIsServer();
    T3Srvr.configure().loadProperties(p);
    T3Srvr.getT3Srvr().startCore();
    StartBehindCheck.pools();
    new EJBManagerImpl();
    EJBManagerImpl.get().deploy("cmp", bean(home));
    return (AccountHome) new Environment().getInitialContext().lookup("cmp.AccountHome");
  }

  /** Makes the bean's table anew and has the EJB compiler compile the bean into home/cmp (from the bean jar home/cmp.jar); returns that folder. */
  static File bean(File home) throws Exception {
    File dir = new File(home, "cmp");
    Connection c = DriverManager.getConnection("jdbc:postgresql://localhost/test?user=postgres");
    c.createStatement().execute("DROP TABLE IF EXISTS ejbAccounts");
    c.createStatement().execute("CREATE TABLE ejbAccounts (id VARCHAR(15) PRIMARY KEY, bal FLOAT8, type VARCHAR(15))");
    c.close();

    String ejbJar = "<!DOCTYPE ejb-jar PUBLIC \"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN\" \"ejb-jar.dtd\">"
      + "<ejb-jar><enterprise-beans><entity><ejb-name>cmp</ejb-name><home>" + P + "AccountHome</home><remote>" + P
      + "Account</remote><ejb-class>" + P + "AccountBean</ejb-class><persistence-type>Container</persistence-type>"
      + "<prim-key-class>java.lang.String</prim-key-class><reentrant>False</reentrant>"
      + "<cmp-field><field-name>accountId</field-name></cmp-field><cmp-field><field-name>balance</field-name></cmp-field>"
      + "<cmp-field><field-name>accountType</field-name></cmp-field><primkey-field>accountId</primkey-field>"
      + "</entity></enterprise-beans><assembly-descriptor><container-transaction><method><ejb-name>cmp</ejb-name>"
      + "<method-name>*</method-name></method><trans-attribute>Required</trans-attribute></container-transaction>"
      + "</assembly-descriptor></ejb-jar>";
    String wlJar = "<!DOCTYPE weblogic-ejb-jar PUBLIC \"-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB//EN\" \"weblogic-ejb-jar.dtd\">"
      + "<weblogic-ejb-jar><weblogic-enterprise-bean><ejb-name>cmp</ejb-name><persistence-descriptor>"
      + "<persistence-type><type-identifier>WebLogic_CMP_RDBMS</type-identifier><type-version>5.1.0</type-version>"
      + "<type-storage>META-INF/weblogic-cmp-rdbms-jar.xml</type-storage></persistence-type>"
      + "<persistence-use><type-identifier>WebLogic_CMP_RDBMS</type-identifier><type-version>5.1.0</type-version>"
      + "</persistence-use></persistence-descriptor><jndi-name>cmp.AccountHome</jndi-name></weblogic-enterprise-bean></weblogic-ejb-jar>";
    String rdbms = "<weblogic-rdbms-bean><pool-name>demoPool</pool-name><table-name>ejbAccounts</table-name><attribute-map>"
      + "<object-link><bean-field>accountId</bean-field><dbms-column>id</dbms-column></object-link>"
      + "<object-link><bean-field>balance</bean-field><dbms-column>bal</dbms-column></object-link>"
      + "<object-link><bean-field>accountType</bean-field><dbms-column>type</dbms-column></object-link></attribute-map>"
      + "<finder-list><finder><method-name>findBigAccounts</method-name><method-params><method-param>double</method-param>"
      + "</method-params><finder-query>(&gt; balance $0)</finder-query></finder><finder><method-name>findAccount</method-name>"
      + "<method-params><method-param>double</method-param></method-params><finder-query>(= balance $0)</finder-query></finder>"
      + "<finder><method-name>findNullAccounts</method-name><finder-query>(isNull accountType)</finder-query></finder></finder-list>"
      + "<options><use-quoted-names>false</use-quoted-names></options></weblogic-rdbms-bean>";
    String pkg = P.replace('.', '/');
    String[] names = {"META-INF/ejb-jar.xml", "META-INF/weblogic-ejb-jar.xml", "META-INF/weblogic-cmp-rdbms-jar.xml",
                      pkg + "Account.class", pkg + "AccountHome.class", pkg + "AccountBean.class", pkg + "ProcessingErrorException.class"};
    String[] texts = {ejbJar, wlJar, rdbms};
    File beanJar = new File(home, "cmp.jar");
    ZipOutputStream jar = new ZipOutputStream(new FileOutputStream(beanJar));
    for (int i = 0; i < names.length; i++) {
      byte[] b = i < texts.length ? texts[i].getBytes() : RDBMSDeployTest.class.getResourceAsStream("/" + names[i]).readAllBytes();
      new File(dir, names[i]).getParentFile().mkdirs();
      Files.write(new File(dir, names[i]).toPath(), b);
      jar.putNextEntry(new ZipEntry(names[i]));
      jar.write(b);
    }
    jar.close();
    EJBC ejbc = EJBCFactory.createEJBC(new CompilerOpts(dir.getPath()).getOpts());
    ejbc.setupEJB(new DescriptorLoader(new ZipFile(beanJar)).createDeploymentUnit());
    ejbc.compileEJB();
    return dir;
  }

  private static AccountHome deployed;

  /** The bean deployed in this JVM, by the first in-process test that asks for it (the server starts once a JVM). */
  private static synchronized AccountHome deployed() throws Throwable {
    if (deployed == null) deployed = deploy(Files.createTempDirectory("cmphome").toFile());
    return deployed;
  }

  @Test
  public void containerManagedEntity() throws Throwable {
    AccountHome h = deployed();
    Account a = h.create("cmp1", 100, "Savings");
    assertEquals(150, a.deposit(50), 0);
    try {
      a.withdraw(500);
      fail("overdraft");
    } catch (ProcessingErrorException e) {
    }
    h.create("cmp2", 10, "Checking");
    assertEquals(150, h.findByPrimaryKey("cmp1").balance(), 0);
    assertEquals(1, Collections.list(h.findBigAccounts(100)).size());
  }

  /** Calls in a caller's own transaction run in it: its commit stores both deposits, its rollback undoes the third. */
  @Test(timeout = 60000)
  public void callsInTheCallersTransactionCommitOrRollBackWithIt() throws Throwable {
    AccountHome h = deployed();
    UserTransaction ut = (UserTransaction) new Environment().getInitialContext().lookup("javax.transaction.UserTransaction");
    ut.begin();
    Account a = h.create("cmp5", 100, "Savings");
    a.deposit(10);
    a.deposit(10);
    ut.commit();
    ut.begin();
    a.deposit(10);
    ut.rollback();
    assertEquals(120, h.findByPrimaryKey("cmp5").balance(), 0);
  }

  /**
   * A caller's own transaction calls an account found again after its removal (the call fails) while another caller
   * creates that account anew; once the first transaction rolls back, the new account still serves call after call.
   */
  @Test(timeout = 60000)
  public void accountCreatedAgainServesCallsAfterATransactionFailedOnItsRemovedSelf() throws Throwable {
    AccountHome h = deployed();
    h.create("cmp4", 100, "Savings").remove();
    Account gone = h.findByPrimaryKey("cmp4");
    UserTransaction ut = (UserTransaction) new Environment().getInitialContext().lookup("javax.transaction.UserTransaction");
    ut.begin();
    try {
      gone.balance();
      fail("removed");
    } catch (Exception e) {
    }
    Account[] again = new Account[1];
    Thread other = new Thread(() -> {
      try {
        again[0] = h.create("cmp4", 10, "Checking");
      } catch (Exception e) {
      }
    });
    other.start();
    other.join();
    ut.rollback();
    assertEquals(11, again[0].deposit(1), 0);
    assertEquals(12, again[0].deposit(1), 0);
  }

  /**
   * A client in another JVM, as guest, finds the big accounts of a server in a third JVM: the
   * Enumeration its finder returns crosses the wire.
   */
  @Test
  public void finderEnumerationReachesAClientInAnotherJVM() throws Throwable {
    File home = Files.createTempDirectory("cmphome").toFile(), dir = new File(home, "cmp");
    dir.mkdir();
    Process server = StartBehindCheck.jvm(RDBMSDeployTest.class.getName(), new String[] {home.getPath()}, dir);
    try {
      BufferedReader r = new BufferedReader(new InputStreamReader(server.getInputStream()));
      String line;
      while ((line = r.readLine()) != null && !line.startsWith("t3://"));
      Process client = StartBehindCheck.jvm(RDBMSDeployTest.class.getName(), new String[] {line}, dir);
      String out = new String(client.getInputStream().readAllBytes());
      client.waitFor();
      assertTrue(out, out.contains("big accounts 1"));
    } finally {
      server.destroy();
    }
  }

  /**
   * The type installed as README tells: this part's jar (its classes packed) in lib/persistence of weblogic.home and
   * on the class path of README's start, begun in another JVM behind the licence check. A client deploys the compiled
   * bean jar into it as system (what weblogic.ejb.deploy does at start once the container's own licence check passes)
   * and, as guest, creates, finds and removes an account.
   */
  @Test
  public void partsJarInstalledServesABeanDeployedIntoTheServerBegunByItsStart() throws Throwable {
    File home = Files.createTempDirectory("cmphome").toFile().getAbsoluteFile(), rdbms = new File(home, "lib/persistence/004_rdbms.jar");
    rdbms.getParentFile().mkdirs();
    WLSDeployAgentTest.jar(new File(Deployer.class.getProtectionDomain().getCodeSource().getLocation().toURI()), rdbms);
    System.setProperty("weblogic.home", home.getPath());
    File beanJar = WLSDeployAgentTest.jar(bean(home), new File(home, "account.jar"));
    int port = StartBehindCheck.freePort();
    Process server = StartBehindCheck.server(home, port, new String[] {"-Dweblogic.home=" + home}, new File[] {rdbms},
      "weblogic.jdbc.connectionPool.demoPool=" + POOL);
    try {
      Process client = StartBehindCheck.jvm(RDBMSDeployTest.class.getName(), new String[] {"t3://localhost:" + port, beanJar.getPath()}, beanJar);
      String out = new String(client.getInputStream().readAllBytes());
      client.waitFor();
      assertTrue(out, out.contains("big accounts 1, found 500.0, removed: big accounts 0"));
    } finally {
      server.destroy();
    }
  }

  /** With a home: serves the bean deployed there over T3 and prints the URL; with a URL: finds the big accounts; with a URL and a jar: deploys the jar as system first, then removes the account too. */
  public static void main(String[] args) throws Throwable {
    if (!args[0].startsWith("t3://")) {
      deploy(new File(args[0]));
      System.out.println("t3://localhost:" + StartBehindCheck.accept());
      Thread.sleep(Long.MAX_VALUE);
    }
    try {
      Environment env = new Environment();
      env.setProviderUrl(args[0]);
      if (args.length > 1) {
        Environment system = new Environment();
        system.setProviderUrl(args[0]);
        system.setSecurityPrincipal("system");
        system.setSecurityCredentials("changeme");
        ((EJBManager) system.getInitialContext().lookup("weblogic.ejb.EJBManager")).deploy(args[1], new File(args[1]));
      }
      AccountHome h = (AccountHome) env.getInitialContext().lookup("cmp.AccountHome");
      Account a = h.create("cmp3", 500, "Savings");
      System.out.print("big accounts " + Collections.list(h.findBigAccounts(100)).size());
      if (args.length > 1) {
        System.out.print(", found " + h.findByPrimaryKey("cmp3").balance());
        a.remove();
        System.out.print(", removed: big accounts " + Collections.list(h.findBigAccounts(100)).size());
      }
      System.out.println();
    } catch (Throwable e) {
      e.printStackTrace();
    }
    System.exit(0);
  }
}
