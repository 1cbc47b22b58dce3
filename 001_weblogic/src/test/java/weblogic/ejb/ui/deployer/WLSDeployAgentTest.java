package weblogic.ejb.ui.deployer;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.naming.InitialContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import examples.ejb.basic.statelessSession.TraderHome;
import weblogic.Server;
import weblogic.boot.ServerClassLoader;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.ejb.common.EJBDeploymentInfo;
import weblogic.ejb.common.EJBManager;
import weblogic.ejb.deployment.dd.DescriptorLoader;
import weblogic.ejb.ejbc.CompilerOpts;
import weblogic.ejb.ejbc.EJBCFactory;
import weblogic.ejb.ejbc.EJBC;
import weblogic.ejb.internal.EJBManagerImpl;
import weblogic.jndi.Environment;
import weblogic.t3.srvr.StartBehindCheck;

/**
 * The Deployer's calls on a running server (WLSDeployAgent.DeployThread): from a client JVM, as
 * system, the EJBManager of a server in another JVM updates a deployment by its name, else deploys
 * a bean jar that the EJB compiler made, by file or by URL.
 */
public class WLSDeployAgentTest {

  private static final String P = "examples.ejb.basic.statelessSession.";
  private static File home;
  private static Process server;
  private static String url;

  /** Compiles the trader bean, bound as jndiName, into home/name and packs it as home/name.jar. */
  static File beanJar(File home, String name, String jndiName) throws Exception {
    return beanJar(home, name, jndiName, true);
  }

  /** The trader bean, bound as jndiName, in home/name with a manifest, its container compiled there when compile; packed as home/name.jar. */
  static File beanJar(File home, String name, String jndiName, boolean compile) throws Exception {
    File dir = new File(home, name), meta = new File(dir, "META-INF");
    meta.mkdirs();
    String[] classes = {"Trader", "TraderHome", "TraderBean", "TradeResult"};
    for (int i = 0; i < classes.length; i++) {
      String c = P.replace('.', '/') + classes[i] + ".class";
      new File(dir, c).getParentFile().mkdirs();
      Files.copy(WLSDeployAgentTest.class.getResourceAsStream("/" + c), new File(dir, c).toPath());
    }
    File ejbJar = new File(meta, "ejb-jar.xml"), wlJar = new File(meta, "weblogic-ejb-jar.xml");
    Files.write(ejbJar.toPath(), ("<!DOCTYPE ejb-jar PUBLIC \"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN\" \"ejb-jar.dtd\">"
      + "<ejb-jar><enterprise-beans><session><ejb-name>" + name + "</ejb-name><home>" + P + "TraderHome</home><remote>" + P
      + "Trader</remote><ejb-class>" + P + "TraderBean</ejb-class><session-type>Stateless</session-type>"
      + "<transaction-type>Container</transaction-type></session></enterprise-beans></ejb-jar>").getBytes());
    Files.write(wlJar.toPath(), ("<!DOCTYPE weblogic-ejb-jar PUBLIC \"-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB//EN\" \"weblogic-ejb-jar.dtd\">"
      + "<weblogic-ejb-jar><weblogic-enterprise-bean><ejb-name>" + name + "</ejb-name><jndi-name>" + jndiName
      + "</jndi-name></weblogic-enterprise-bean></weblogic-ejb-jar>").getBytes());
    Files.write(new File(meta, "MANIFEST.MF").toPath(), "Manifest-Version: 1.0\n\n".getBytes());
    if (compile) {
      EJBC ejbc = EJBCFactory.createEJBC(new CompilerOpts(dir.getPath()).getOpts());
      ejbc.setupEJB(new DescriptorLoader(ejbJar, wlJar).createDeploymentUnit());
      ejbc.compileEJB();
    }
    return jar(dir, new File(home, name + ".jar"));
  }

  /** Packs the files below dir into jar; returns jar. */
  public static File jar(File dir, File jar) throws Exception {
    ZipOutputStream os = new ZipOutputStream(new FileOutputStream(jar));
    for (Object f : Files.walk(dir.toPath()).filter(Files::isRegularFile).toArray()) {
      os.putNextEntry(new ZipEntry(dir.toPath().relativize((Path) f).toString().replace(File.separatorChar, '/')));
      os.write(Files.readAllBytes((Path) f));
    }
    os.close();
    return jar;
  }

  @BeforeClass
  public static void start() throws Exception {
    home = Files.createTempDirectory("deployer").toFile();
    beanJar(home, "byFile", "deployer.byFile");
    beanJar(home, "byUrl", "deployer.byUrl");
    beanJar(home, "console", "deployer.console");
    Files.copy(beanJar(home, "taken", "deployer.taken").toPath(), new File(home, "takenAgain.jar").toPath());
    server = StartBehindCheck.jvm(WLSDeployAgentTest.class.getName(), new String[] {"serve"});
    BufferedReader r = new BufferedReader(new InputStreamReader(server.getInputStream()));
    while ((url = r.readLine()) != null && !url.startsWith("t3://"));
  }

  @AfterClass
  public static void stop() {
    if (server != null) server.destroy();
  }

  /** A client JVM running main with args; the bean's client classes (home and remote stubs) on its class path. */
  private static String client(String... args) throws Exception {
    Process client = StartBehindCheck.jvm(WLSDeployAgentTest.class.getName(), args, new File(home, "byFile.jar"));
    String out = new String(client.getInputStream().readAllBytes());
    client.waitFor();
    return out;
  }

  /**
   * A wrong password is refused at the lookup; then, as system, a jar deployed by file and another
   * by URL (each name new: update fails, deploy follows) make their homes answer a guest; the
   * file's name again is an update; the deployment infos list both; undeploying the file's unit
   * takes its home out of naming.
   */
  @Test
  public void deployByFileAndByUrlUpdateListAndUndeploy() throws Exception {
    String out = client("deploy", url, new File(home, "byFile.jar").getPath(), new File(home, "byUrl.jar").toURI().toURL().toString());
    assertTrue(out, out.contains("wrong password: javax.naming.AuthenticationException"));
    assertTrue(out, out.contains("byFile.jar: deployed, traded 3"));
    assertTrue(out, out.contains("byUrl.jar: deployed, traded 4"));
    assertTrue(out, out.contains("byFile.jar: updated, traded 5"));
    assertTrue(out, out.contains(home.getPath() + "/byFile.jar Deployed, ") && out.contains("file:" + home.getPath() + "/byUrl.jar Deployed, "));
    assertTrue(out, out.contains("listed 2"));
    assertTrue(out, out.contains("undeployed: javax.naming.NameNotFoundException"));
  }

  /** The console's Environment node below a deployed home (EJBHomeMO) answers from the server. */
  @Test
  public void environmentNodeBelowTheHomeAnswers() throws Exception {
    String out = client("environment", url, new File(home, "console.jar").getPath());
    assertTrue(out, out.contains("Environment: 1 sub-objects, 0 properties"));
  }

  /** A second jar whose home's JNDI name another unit has bound is refused, the name given. */
  @Test
  public void homeNameInUseIsRefusedReadably() throws Exception {
    String out = client("taken", url, new File(home, "taken.jar").getPath(), new File(home, "takenAgain.jar").getPath());
    assertTrue(out, out.contains("refused: weblogic.ejb.common.DeploymentException: Problem binding bean into JNDI tree as 'deployer.taken'"));
  }

  /** The manager as WLSDeployAgent.getEJBManager looks it up. */
  private static EJBManager manager(String url, String password) throws Exception {
    Environment env = new Environment();
    env.setInitialContextFactory("weblogic.jndi.WLInitialContextFactory");
    env.setProviderUrl(url);
    env.setSecurityPrincipal("system");
    env.setSecurityCredentials(password);
    return (EJBManager) new InitialContext(env.getProperties()).lookup("weblogic.ejb.EJBManager");
  }

  /** As DeployThread.run: update under the deployment's name, else deploy it afresh. */
  private static String deploy(EJBManager m, Object deployment) throws RemoteException {
    String name = deployment.toString();
    try {
      m.update(name);
      return "updated";
    } catch (RemoteException e) {
      if (deployment instanceof File) m.deploy(name, (File) deployment);
      else m.deploy(name, (URL) deployment);
      return "deployed";
    }
  }

  static int trade(String url, String jndiName, int shares) throws Exception {
    Environment env = new Environment();
    env.setProviderUrl(url);
    return ((TraderHome) env.getInitialContext().lookup(jndiName)).create().buy("BEAS", shares).getNumberTraded();
  }

  /** serve: a server with its EJB container, URL printed; deploy URL FILE JARURL; environment URL FILE; taken URL FILE FILE. */
  public static void main(String[] args) throws Throwable {
    if (args[0].equals("serve")) {
      // the server's class loader, as weblogic.Server.main sets it up before the licence check
      Field loader = Server.class.getDeclaredField("loader");
      loader.setAccessible(true);
      loader.set(null, new ServerClassLoader());
      Thread.currentThread().setContextClassLoader(Server.getLoader());
      StartBehindCheck.core();
      StartBehindCheck.pools();
      new EJBManagerImpl();
      System.out.println("t3://localhost:" + StartBehindCheck.accept());
      Thread.sleep(Long.MAX_VALUE);
    }
    try {
      File file = new File(args[2]);
      if (args[0].equals("environment")) {
        manager(args[1], "changeme").deploy(file.toString(), file);
        Environment env = new Environment();
        env.setProviderUrl(args[1]);
        Object h = env.getInitialContext().lookup("deployer.console");
        ManagedObjectDef mo = (ManagedObjectDef) ((JavaRemoteManageable) h).getManagedObject();
        ManagedObjectDef environment = (ManagedObjectDef) mo.getManagedSubObjects()[1];
        System.out.println(environment.getInstanceDisplayName().getLocalizedString() + ": "
          + environment.getManagedSubObjects().length + " sub-objects, " + environment.getManagedProperties().length + " properties");
      } else if (args[0].equals("taken")) {
        EJBManager m = manager(args[1], "changeme");
        deploy(m, file);
        try {
          deploy(m, new File(args[3]));
        } catch (RemoteException e) {
          System.out.println("refused: " + e);
        }
      } else {
        try {
          manager(args[1], "wrong");
        } catch (Exception e) {
          System.out.println("wrong password: " + e.getClass().getName());
        }
        EJBManager m = manager(args[1], "changeme");
        System.out.println(file + ": " + deploy(m, file) + ", traded " + trade(args[1], "deployer.byFile", 3));
        URL jar = new URL(args[3]);
        System.out.println(jar + ": " + deploy(m, jar) + ", traded " + trade(args[1], "deployer.byUrl", 4));
        System.out.println(file + ": " + deploy(m, file) + ", traded " + trade(args[1], "deployer.byFile", 5));
        EJBDeploymentInfo[] infos = m.getDeploymentInfos();
        String listed = "";
        for (int i = 0; i < infos.length; i++) listed += infos[i].getName() + " " + infos[i].getStatus() + ", ";
        System.out.println(listed + "listed " + infos.length);
        m.undeploy(file.toString());
        try {
          trade(args[1], "deployer.byFile", 6);
        } catch (Exception e) {
          System.out.println("undeployed: " + e.getClass().getName());
        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    System.exit(0);
  }
}
