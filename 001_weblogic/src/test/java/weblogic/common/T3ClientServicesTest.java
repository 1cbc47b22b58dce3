package weblogic.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Enumeration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;

import weblogic.corba.visi.t3client.Param;
import weblogic.corba.visi.t3client.ParamSetHolder;
import weblogic.corba.visi.t3client.T3ClientManagerHelper;
import weblogic.corba.visi.t3client.T3ExecuteException;
import weblogic.corba.visi.t3clientimpl.T3VisiProxy;
import weblogic.io.common.T3FileSystem;
import weblogic.io.common.internal.T3FileSystemProxyImpl;
import weblogic.jndi.Environment;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.rmi.extensions.RemoteObjectHelperFactory;
import weblogic.t3.srvr.StartBehindCheck;
import weblogic.t3.srvr.T3Srvr;

/** The services of a server in another JVM as its clients use them, as guest. */
public class T3ClientServicesTest {

  private static File docs;
  private static String url;

  @BeforeClass
  public static void startServer() throws Exception {
    docs = Files.createTempDirectory("docs").toFile();
    new File(docs, "index.html").createNewFile();
    Process p = StartBehindCheck.jvm(T3ClientServicesTest.class.getName(), new String[] { docs.getPath() });
    Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
    BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
    while ((url = r.readLine()) != null && !url.startsWith("t3://"));
  }

  /** As the console's file chooser finds the server's file systems: from the naming object to the services of its JVM. */
  @Test(timeout = 60000)
  public void fileChooserOpensTheServersFileSystem() throws Exception {
    Environment env = new Environment();
    env.setProviderUrl(url);
    Object wlfs = env.getInitialContext().lookup("weblogic.fileSystem");
    T3ServicesDef services = (T3ServicesDef) RemoteObjectHelperFactory.getRemoteObjectHelper(wlfs).getRemoteVM().getT3Services();
    Enumeration names = services.io().listFileSystems();
    assertEquals("docs", names.nextElement());
    assertFalse(names.hasMoreElements());
    T3FileSystem fs = services.io().getFileSystem("docs");
    assertTrue(((File) fs.getFile("")).isDirectory());
    assertArrayEquals(new String[] { "index.html" }, ((File) fs.getFile("")).list());
    assertTrue(((File) fs.getFile("index.html")).exists());
  }

  /** The CORBA bridge's remote services reach the server's T3 servlet proxy, whose licence check refuses without a licence. */
  @Test(timeout = 60000)
  public void corbaBridgeRunsAT3ServletOnTheServer() throws Exception {
    ServerSocket free = new ServerSocket(0);
    System.setProperty("org.omg.CORBA.ORBInitialPort", String.valueOf(free.getLocalPort()));
    free.close();
    Thread t = new Thread(() -> T3VisiProxy.main(new String[0]));
    t.setDaemon(true);
    t.start();
    ORB orb = ORB.init(new String[0], null);
    weblogic.corba.visi.t3client.T3Client c = null;
    for (int i = 0; c == null; i++) {
      try {
        c = T3ClientManagerHelper.bind(orb, null, "T3Client Manager", null).create(url);
      } catch (org.omg.CORBA.SystemException e) {
        if (i > 50) throw e;
        Thread.sleep(200);
      }
    }
    c.connect();
    try {
      c.ServicesRemote().getT3Servlet("examples.remote.Hello").execute(new ParamSetHolder(new Param[0]));
      fail("ran without a licence");
    } catch (T3ExecuteException e) {
      assertTrue(e.reason, e.reason.contains("Unable to find the license file"));
    }
    c.disconnect();
  }

  /** The client's own workspace, as the handle that its workspace services hand out. */
  @Test(timeout = 60000)
  public void workspaceHandleReachesTheClientsOwnWorkspace() throws Exception {
    T3Client c = new T3Client(url).connect();
    c.services.workspace().store("k", "v", 1);
    assertEquals("v", c.services.workspace().getWorkspace().fetch("k"));
    c.disconnect();
  }

  /** A server behind the licence check with naming and the file system docs (the directory given), serving T3 on a free port that it takes as its listen port. */
  public static void main(String[] args) throws Exception {
    ServerSocket free = new ServerSocket(0);
    int port = free.getLocalPort();
    free.close();
    StartBehindCheck.core("weblogic.fs.docs", args[0], "weblogic.system.listenPort", String.valueOf(port));
    WLNamingManager.initialize();
    T3FileSystemProxyImpl.installFileSystems(T3Srvr.getT3Srvr().getLog());
    System.out.println("t3://localhost:" + StartBehindCheck.accept(port));
    Thread.sleep(Long.MAX_VALUE);
  }
}
