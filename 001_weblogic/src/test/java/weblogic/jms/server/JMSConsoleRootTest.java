package weblogic.jms.server;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;

import org.junit.Test;

import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.jndi.Environment;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.jts.internal.TransactionManagerImpl;
import weblogic.t3.srvr.StartBehindCheck;

/** JMS below the server's managed object, as the console walks it from another JVM: the topics, and AddTopic. */
public class JMSConsoleRootTest {

  /** The console's Topics node lists the declared topic; AddTopic adds one that a client then publishes to and receives from. */
  @Test(timeout = 60000)
  public void topicsListTheDeclaredTopicAndAddTopicAddsOne() throws Exception {
    Process server = StartBehindCheck.jvm(getClass().getName(), new String[0]);
    Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
    BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
    String url;
    while (!(url = out.readLine()).startsWith("t3://"));
    Environment env = new Environment();
    env.setProviderUrl(url);
    env.setSecurityPrincipal("system");
    env.setSecurityCredentials("changeme");
    Context ctx = env.getInitialContext();
    ManagedObjectDef srvr = (ManagedObjectDef) ((JavaRemoteManageable) ctx.lookup("weblogic.server.WebLogic")).getManagedObject();
    ManagedObjectDef topics = (ManagedObjectDef) ((ManagedObjectDef) srvr.getManagedSubObject("JMS")).getManagedSubObject("Topics");
    assertEquals("declared", topics.getManagedSubObjects()[0].getParentRelativeId());

    InfoManagedProperty[] add = (InfoManagedProperty[]) ((InfoManagedProperty) topics.getManagedProperty("AddTopic")).getValue();
    add[0].setValue("added");
    add[1].setValue("jms.addedTopic");
    topics.setManagedPropertyValue("AddTopic", add);
    assertEquals(2, topics.getManagedSubObjects().length);

    TopicConnection con = ((TopicConnectionFactory) ctx.lookup("javax.jms.TopicConnectionFactory")).createTopicConnection();
    TopicSession session = con.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
    Topic topic = (Topic) ctx.lookup("jms.addedTopic");
    TopicSubscriber sub = session.createSubscriber(topic);
    con.start();
    session.createPublisher(topic).publish(session.createTextMessage("on the added topic"));
    assertEquals("on the added topic", ((TextMessage) sub.receive(10000)).getText());
    con.close();
  }

  /** A server behind the licence check with naming, JMS (one declared topic) kept as start() keeps it, and the server bound, serving T3 on a free port. */
  public static void main(String[] args) throws Exception {
    StartBehindCheck.core("weblogic.jms.topic.declared", "jms.declaredTopic");
    WLNamingManager.initialize();
    new TransactionManagerImpl();
    JMSManager jms = new JMSManager();
    jms.initLicensed();
    StartBehindCheck.keep("jmsmanager", jms);
    StartBehindCheck.bindServer();
    System.out.println("t3://localhost:" + StartBehindCheck.accept());
    Thread.sleep(Long.MAX_VALUE);
  }
}
