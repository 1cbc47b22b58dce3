package examples.rmi;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import weblogic.jndi.internal.WLNamingManager;
import weblogic.t3.srvr.StartBehindCheck;
import weblogic.t3.srvr.T3Srvr;

/**
 * The hello and multihello examples: their objects bound by their mains, run as the server's startup
 * classes before it listens (multihello names the server by //localhost), and called by their
 * clients from other JVMs.
 */
public class HelloExamplesTest {

  private static List<String> run(String main, String... args) throws Exception {
    Process p = StartBehindCheck.jvm(main, args);
    Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
    BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
    List<String> lines = new ArrayList<String>();
    for (String line; (line = r.readLine()) != null; ) lines.add(line.trim());
    return lines;
  }

  @Test(timeout = 60000)
  public void clientsCallTheObjectsThatStartupBound() throws Exception {
    Process server = StartBehindCheck.jvm(getClass().getName(), new String[0]);
    Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
    BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
    String url;
    while (!(url = out.readLine()).startsWith("t3://"));
    List<String> multi = run("examples.rmi.multihello.sayHello", url);
    assertEquals(multi.toString(), 100, multi.stream().filter(l -> l.matches("Hello! From MultiHelloServer\\d \\d")).count());
    assertEquals("Hello! From MultiHelloServer9 9", multi.get(multi.size() - 1));
    List<String> hello = run("examples.rmi.hello.HelloClient", "localhost", url.substring(url.lastIndexOf(':') + 1));
    assertEquals(hello.toString(), "Successfully connected to HelloServer on localhost at port "
                 + url.substring(url.lastIndexOf(':') + 1) + ": Hello World!", hello.get(hello.size() - 1));
  }

  /** A server behind the licence check: naming, the examples' mains as its startup classes (hello installs its security manager), then T3 on a free port. */
  public static void main(String[] args) throws Exception {
    StartBehindCheck.core("weblogic.system.startupClass.multihello", "examples.rmi.multihello.HelloImpl",
                          "weblogic.system.startupClass.hello", "examples.rmi.hello.HelloImpl");
    WLNamingManager.initialize();
    T3Srvr.getT3Srvr().runStartupClasses();
    System.out.println("t3://localhost:" + StartBehindCheck.accept());
    Thread.sleep(Long.MAX_VALUE);
  }
}
