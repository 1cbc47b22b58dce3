package weblogic.jms.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Method;
import java.util.Properties;

import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;
import javax.naming.NameNotFoundException;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.jndi.Environment;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.jts.internal.TransactionManagerImpl;
import weblogic.kernel.Kernel;
import weblogic.security.acl.Security;
import weblogic.t3.srvr.T3Srvr;

/** JMS as JMSManager sets it up from the properties once past its licence check, used through JNDI in-process. */
public class DestinationTest {

  private static Context ctx;

  /** What the server starts before JMS (configuration, realm, naming, transaction manager), then JMS. */
  @BeforeClass
  public static void startJMS() throws Exception {
    Kernel.setIsServer();
    Properties p = new Properties();
    p.put("weblogic.password.system", "changeme");
    p.put("weblogic.jms.topic.exampleTopic", "javax.jms.exampleTopic");
    p.put("weblogic.jms.queue.exampleQueue", "javax.jms.exampleQueue");
    p.put("weblogic.jms.connectionFactoryName.trader", "jms.connection.traderFactory");
    T3Srvr.configure().loadProperties(p);
    if (Security.getRealm() == null) {
      Method m = T3Srvr.class.getDeclaredMethod("initializeSecurity");
      m.setAccessible(true);
      m.invoke(T3Srvr.getT3Srvr());
    }
    WLNamingManager.initialize();
    ctx = new Environment().getInitialContext();
    try {
      ctx.lookup("weblogic.transaction.TransactionManager");
    } catch (NameNotFoundException e) {
      new TransactionManagerImpl();
    }
    new JMSManager().initLicensed();
  }

  /** A subscriber of a topic receives what is published to it after it subscribed (TopicSend, TraderReceive). */
  @Test
  public void topicPublishReceive() throws Exception {
    Topic topic = (Topic) ctx.lookup("javax.jms.exampleTopic");
    TopicConnection con = ((TopicConnectionFactory) ctx.lookup("jms.connection.traderFactory")).createTopicConnection();
    TopicSession ses = con.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
    TopicSubscriber sub = ses.createSubscriber(topic);
    con.start();
    ses.createPublisher(topic).publish(ses.createTextMessage("hello"));
    assertEquals("hello", ((TextMessage) sub.receive(5000)).getText());
    assertNull(sub.receiveNoWait());
    con.close();
  }

  /** A queue keeps a message sent before its receiver exists, and hands it out once. */
  @Test
  public void queueSendReceive() throws Exception {
    Queue queue = (Queue) ctx.lookup("javax.jms.exampleQueue");
    QueueConnection con = ((QueueConnectionFactory) ctx.lookup("javax.jms.QueueConnectionFactory")).createQueueConnection();
    QueueSession ses = con.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
    ses.createSender(queue).send(ses.createTextMessage("one"));
    con.start();
    assertEquals("one", ((TextMessage) ses.createReceiver(queue).receive(5000)).getText());
    assertNull(ses.createReceiver(queue).receiveNoWait());
    con.close();
  }
}
