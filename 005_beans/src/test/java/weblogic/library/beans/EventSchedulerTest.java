package weblogic.library.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

import weblogic.kernel.Kernel;
import weblogic.socket.JVMSocketManager;
import weblogic.t3.srvr.T3Srvr;

/** The scheduler bean's timer, on the services that a Login bean (as guest) gets from a server in another JVM. */
public class EventSchedulerTest {

  @Test(timeout = 60000)
  public void timerStartsAtLoginAndStopsAtLogout() throws Exception {
    List<String> cmd = new ArrayList<String>();
    cmd.add(System.getProperty("java.home") + "/bin/java");
    cmd.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
    cmd.add("-cp");
    cmd.add(System.getProperty("java.class.path"));
    cmd.add(getClass().getName());
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
    BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
    String port;
    while ((port = r.readLine()) != null && !port.startsWith("port "));

    final EventScheduler scheduler = new EventScheduler();
    scheduler.setSchedulerPolicy(EventScheduler.SCHEDULE_ON_LOGIN_EVENT);
    scheduler.setRepeatMillis(50);
    final Vector counts = new Vector();
    scheduler.addWebLogicBeanListener(e -> counts.addElement(scheduler.get(EventScheduler.COUNT_PROPERTY)));
    Login login = new Login();
    login.setPort(Integer.parseInt(port.substring(5)));
    assertTrue(login.connect());
    while (counts.size() < 3) Thread.sleep(20);
    assertEquals(1, counts.elementAt(0));
    assertEquals(3, counts.elementAt(2));
    assertTrue(login.disconnect());
    int fired = counts.size();
    Thread.sleep(300);
    assertEquals(fired, counts.size());
  }

  /** A server's core behind the licence check, serving T3 on a free localhost port. */
  public static void main(String[] args) throws Exception {
    File home = Files.createTempDirectory("home").toFile();
    new File(home, "myserver").mkdir();
    Files.write(new File(home, "weblogic.properties").toPath(), "weblogic.password.system=changeme\n".getBytes());
    Properties p = new Properties();
    p.put("weblogic.system.home", home.getPath());
    Kernel.setIsServer();
    T3Srvr.configure().loadProperties(p);
    T3Srvr.getT3Srvr().startCore();
    ServerSocket ss = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    System.out.println("port " + ss.getLocalPort());
    for (;;) JVMSocketManager.accept(ss.accept());
  }
}
