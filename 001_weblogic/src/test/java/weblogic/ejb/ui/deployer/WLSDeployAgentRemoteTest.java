package weblogic.ejb.ui.deployer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeFalse;
import static org.junit.Assume.assumeTrue;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.t3.srvr.StartBehindCheck;

/**
 * WLSDeployAgent's remote path: README's start (shipped settings, begun behind the licence check)
 * reached at 127.0.0.2, an address of this host that is neither getLocalHost's nor localhost, so
 * the Deployer hands it the jar as a URL of its frame's FTP daemon; the server fetches it as
 * anonymous, and a client then calls the bean.
 */
public class WLSDeployAgentRemoteTest {

  @Test(timeout = 180000)
  public void serverAtAnotherAddressFetchesTheJarFromTheFramesDaemon() throws Exception {
    assumeFalse(GraphicsEnvironment.isHeadless());
    // the daemon's URL names getLocalHost's address: the test keeps to loopback
    assumeTrue(InetAddress.getLocalHost().isLoopbackAddress());
    File home = Files.createTempDirectory("remote").toFile();
    File jar = WLSDeployAgentTest.beanJar(home, "remote", "deployer.remote");
    int port = StartBehindCheck.freePort();
    Process server = StartBehindCheck.server(port);
    try {
      Process client = StartBehindCheck.jvm(getClass().getName(), new String[] {jar.getPath(), String.valueOf(port)}, jar);
      String out = new String(client.getInputStream().readAllBytes());
      assertTrue(out, out.contains("deployment: ftp://" + InetAddress.getLocalHost().getHostAddress() + ":"));
      assertTrue(out, out.contains(DeployerConstants.DEPLOYMENT_SUCCEEDED_MESSAGE + "\ntraded 7"));
    } finally {
      server.destroyForcibly();
    }
  }

  /** The frame's daemon gives anonymous the jar handed out for deployment, and no other file. */
  @Test(timeout = 60000)
  public void framesDaemonServesTheDeployedJarOnly() throws Exception {
    assumeFalse(GraphicsEnvironment.isHeadless());
    File home = Files.createTempDirectory("remote").toFile(), other = new File(home, "other.txt");
    Files.write(other.toPath(), "secret".getBytes());
    File jar = WLSDeployAgentTest.beanJar(home, "only", "deployer.only", false);
    System.setProperty("user.home", home.getPath());
    DeployerFrame frame = new DeployerFrame();
    DeployerProject project = frame.getDeployerProjectRoot().createDeployerProject(new DeploymentUnitAdapter(frame.loadDeploymentUnit(jar)));
    URL url = new WLSDeployAgent(frame, project, null).getRemoteDeployment();
    assertEquals(jar.length(), url.openStream().readAllBytes().length);
    try {
      new URL(url, other.getPath()).openStream();
      fail("read " + other);
    } catch (IOException e) {
      // refused
    }
  }

  /** JAR PORT: the Deployer frame deploys the jar's project to the server at 127.0.0.2:PORT, then the bean is called. */
  public static void main(String[] args) throws Exception {
    File jar = new File(args[0]);
    System.setProperty("user.home", jar.getParent());
    final CountDownLatch done = new CountDownLatch(1);
    DeployerFrame frame = new DeployerFrame() {
      public void appendMessage(String s) {
        super.appendMessage(s);
        System.out.println(s);
        if (s.equals(DEPLOYMENT_SUCCEEDED_MESSAGE) || s.equals(DEPLOYMENT_FAILED_MESSAGE)) done.countDown();
      }
    };
    try {
      DeployerProject project = frame.getDeployerProjectRoot().createDeployerProject(new DeploymentUnitAdapter(frame.loadDeploymentUnit(jar)));
      WLSDeployAgent agent = new WLSDeployAgent(frame, project, new Server(frame, "remote", "t3", "127.0.0.2", args[1], "changeme", true));
      System.out.println("deployment: " + agent.getDeployment());
      agent.doWork();
      done.await(60, TimeUnit.SECONDS);
      System.out.println("traded " + WLSDeployAgentTest.trade("t3://127.0.0.2:" + args[1], "deployer.remote", 7));
    } catch (Throwable e) {
      e.printStackTrace();
    }
    System.exit(0);
  }
}
