package examples.cluster.rmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import weblogic.jndi.internal.WLNamingManager;
import weblogic.t3.srvr.StartBehindCheck;
import weblogic.t3.srvr.T3Srvr;

/** The cluster example: HelloClusterImpl binds itself in the server's naming, HelloClusterClient calls it from another JVM. */
public class HelloClusterTest {

  private static BufferedReader out(Process p) {
    Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
    return new BufferedReader(new InputStreamReader(p.getInputStream()));
  }

  @Test(timeout = 60000)
  public void clientCallsTheBoundObject() throws Exception {
    BufferedReader server = out(StartBehindCheck.jvm(getClass().getName(), new String[0]));
    String url;
    while (!(url = server.readLine()).startsWith("t3://"));
    BufferedReader client = out(StartBehindCheck.jvm("examples.cluster.rmi.HelloClusterClient",
                                                     new String[] { "-url", url, "-i", "2" }));
    List<String> lines = new ArrayList<String>();
    for (String line; (line = client.readLine()) != null; ) lines.add(line.trim());
    assertEquals(2, lines.stream().filter(l -> l.equals("Hello World from : myserver")).count());
    assertTrue(lines.toString(), lines.contains("Completed 2 iterations with 0 number of exceptions."));
    // the calls ran in the server: it printed each response
    for (int i = 0; i < 2; i++) while (!server.readLine().trim().equals("Hello World from : myserver"));
  }

  /** A server behind the licence check, with naming, the example's main run as its startup class, serving T3 on a free port. */
  public static void main(String[] args) throws Exception {
    StartBehindCheck.core("weblogic.system.startupClass.hello", "examples.cluster.rmi.HelloClusterImpl");
    WLNamingManager.initialize();
    T3Srvr.getT3Srvr().runStartupClasses();
    System.out.println("t3://localhost:" + StartBehindCheck.accept());
    Thread.sleep(Long.MAX_VALUE);
  }
}
