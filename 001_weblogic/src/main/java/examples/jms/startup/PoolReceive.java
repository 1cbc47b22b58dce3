/*
 * Startup hook that sets up pooled, asynchronous receipt of messages from a topic. startup reads
 * the connection factory and topic names from its arguments and looks both up in JNDI, creating
 * and binding the topic if it is absent. It then starts the connection, obtains a server session
 * pool whose sessions run MsgListener instances, and attaches that pool to the topic through a
 * connection consumer. After startup returns, messages are delivered through the pool, not through
 * code in this class.
 */
package examples.jms.startup;

import java.util.Hashtable;

import javax.jms.ConnectionConsumer;
import javax.jms.ServerSessionPool;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.common.T3ServicesDef;
import weblogic.common.T3StartupDef;
import weblogic.jms.ServerSessionPoolFactory;

public class PoolReceive implements T3StartupDef
{
    private static final String SESSION_POOL_FACTORY = 
                                "weblogic.jms.ServerSessionPoolFactory";

    private T3ServicesDef services;

    private TopicConnectionFactory tconFactory;
    private TopicConnection tcon;
    private TopicSession tsession;
    private Topic topic;
    private ServerSessionPoolFactory sessionPoolFactory;
    private ServerSessionPool sessionPool;
    private ConnectionConsumer consumer;

    public void setServices(T3ServicesDef services)
    {
        this.services = services;
    }

    //
    // T3StartupDef Interface 
    //
    public String startup(String name, Hashtable args) 
        throws Exception
    {
        String jmsCF   = (String)args.get("connectionFactory");
        String topicName = (String)args.get("topic");

        // Both arguments are required; a missing one fails startup, with both values shown in the
        // exception message.
        if ((jmsCF == null) || (topicName == null)) {
            throw new IllegalArgumentException(
                "connectionFactory=" 
                    + jmsCF 
                    + ", topicName=" 
                    + topicName);
        }

        InitialContext ic = new InitialContext();

        tconFactory = (TopicConnectionFactory) ic.lookup(jmsCF); 
        tcon = tconFactory.createTopicConnection();
        tsession = tcon.createTopicSession(
            false, 
            javax.jms.Session.AUTO_ACKNOWLEDGE);
        try {
            topic = (Topic)ic.lookup(topicName);
        }
        catch (NamingException ex) { 
            topic = tsession.createTopic(topicName); 
            ic.bind(topicName, topic);
        }

        tcon.start();

        sessionPoolFactory = 
            (ServerSessionPoolFactory) ic.lookup(SESSION_POOL_FACTORY);
        // The pool has 5 non-transacted, auto-acknowledging sessions, each with a listener of the
        // named class.
        sessionPool = sessionPoolFactory.getServerSessionPool(
            tcon, 
            5, 
            false, 
            javax.jms.Session.AUTO_ACKNOWLEDGE, 
            "examples.jms.startup.MsgListener");

        // The selector "TRUE" matches every message; 10 is the most messages handed to one session
        // at a time.
        consumer = tcon.createConnectionConsumer(topic, "TRUE", sessionPool, 10);

        return ("Ready To Receive Messages");
    }
}
