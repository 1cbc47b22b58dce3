package weblogic.jms.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.jms.QueueConnection;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

import javax.naming.NameNotFoundException;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.jms.common.QueueImpl;
import weblogic.jms.common.TopicImpl;
import weblogic.jndi.Environment;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.jts.internal.TransactionManagerImpl;
import weblogic.kernel.Kernel;
import weblogic.t3.srvr.T3Srvr;

/** Messages through the JMS server's registry and connections in-process, as JMSManager sets them up. */
public class DestinationTest {

  /** What the server starts before JMS: its configuration, naming and transaction manager. */
  @BeforeClass
  public static void startServices() throws Exception {
    Kernel.setIsServer();
    T3Srvr.configure();
    WLNamingManager.initialize();
    try {
      new Environment().getInitialContext().lookup("weblogic.transaction.TransactionManager");
    } catch (NameNotFoundException e) {
      new TransactionManagerImpl();
    }
  }

  private final JMSManager manager = new JMSManager();
  private final JMSRegistry registry = new JMSRegistry(null, manager);
  private final JMSConnectionFactory factory = new JMSConnectionFactory(null, 3600, registry, manager);

  /** A subscriber of a topic receives what is published to it after it subscribed. */
  @Test
  public void topicPublishReceive() throws Exception {
    TopicImpl topic = (TopicImpl) registry.addDestination(new TopicImpl("exampleTopic"));
    TopicConnection con = factory.createTopicConnection();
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
    QueueImpl queue = (QueueImpl) registry.addDestination(new QueueImpl("exampleQueue"));
    QueueConnection con = factory.createQueueConnection();
    QueueSession ses = con.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
    ses.createSender(queue).send(ses.createTextMessage("one"));
    con.start();
    assertEquals("one", ((TextMessage) ses.createReceiver(queue).receive(5000)).getText());
    assertNull(ses.createReceiver(queue).receiveNoWait());
    con.close();
  }
}
