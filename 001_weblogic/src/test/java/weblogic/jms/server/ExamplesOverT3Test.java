package weblogic.jms.server;

import static org.junit.Assert.assertEquals;

import java.io.*;
import javax.jms.*;
import javax.naming.Context;
import org.junit.Test;
import weblogic.common.ParamSet;
import weblogic.common.T3Client;
import weblogic.jndi.Environment;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.jts.internal.TransactionManagerImpl;
import weblogic.t3.srvr.StartBehindCheck;

/** The event snooper and the JMS topic example, each in its own JVM, against a server in another JVM. */
public class ExamplesOverT3Test {

  private static BufferedReader jvm(String main, String... args) throws Exception {
    Process p = StartBehindCheck.jvm(main, args);
    p.getOutputStream().write("hi there\nquit\n".getBytes());
    p.getOutputStream().close();
    Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
    return new BufferedReader(new InputStreamReader(p.getInputStream()));
  }

  private static String line(BufferedReader r, String start) throws Exception {
    String line;
    while ((line = r.readLine()) != null && !line.trim().startsWith(start));
    return line == null ? null : line.trim();
  }

  @Test(timeout = 60000)
  public void eventSnoopAndTopicSend() throws Exception {
    String url = line(jvm(getClass().getName()), "t3://");
    BufferedReader snoop = jvm("utils.eventsnoop", url, "STOCKS");
    line(snoop, "Registered for topic");
    ParamSet ps = new ParamSet();
    ps.setParam("Entry", "BEAS 100");
    new T3Client(url).connect().services.events().getEventMessage("STOCKS", ps).submit();
    assertEquals("Body: Entry = BEAS 100", line(snoop, "Body:"));
    Environment env = new Environment();
    env.setProviderUrl(url);
    Context ctx = env.getInitialContext();
    TopicConnection con = ((TopicConnectionFactory) ctx.lookup("javax.jms.TopicConnectionFactory")).createTopicConnection();
    TopicSubscriber sub = con.createTopicSession(false, Session.AUTO_ACKNOWLEDGE).createSubscriber((Topic) ctx.lookup("javax.jms.exampleTopic"));
    con.start();
    assertEquals("Enter message (\"quit\" to quit): JMS Message Sent: hi there", line(jvm("examples.jms.topic.TopicSend", url), "Enter"));
    assertEquals("hi there", ((TextMessage) sub.receive(10000)).getText());
    con.close();
  }

  /** A server behind the licence check with naming, events and JMS, serving T3 on a free port. */
  public static void main(String[] args) throws Exception {
    StartBehindCheck.core("weblogic.jms.topic.exampleTopic", "javax.jms.exampleTopic");
    WLNamingManager.initialize();
    new TransactionManagerImpl();
    new JMSManager().initLicensed();
    System.out.println("t3://localhost:" + StartBehindCheck.accept());
    Thread.sleep(Long.MAX_VALUE);
  }
}
