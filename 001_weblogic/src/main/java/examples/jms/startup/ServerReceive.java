/*
 * Startup hook that subscribes itself to a topic and writes the text of each delivered message to
 * the server log. startup checks its two arguments, resolves the connection factory and topic
 * through JNDI, and registers this object as the subscriber's listener. Only after that does it
 * start the connection, so no delivery happens before the listener is in place. onMessage depends
 * on setServices having been called first, since it logs through the stored services.
 */
package examples.jms.startup;

import java.util.Hashtable;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.common.T3Exception;
import weblogic.common.T3ServicesDef;
import weblogic.common.T3StartupDef;

public class ServerReceive 
    implements MessageListener, 
               T3StartupDef
{
    private T3ServicesDef services;

    private TopicConnectionFactory tconFactory;
    private TopicConnection tcon;
    private TopicSession tsession;
    private TopicSubscriber tsubscriber;
    private Topic topic;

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
        String jmsCF = (String)args.get("connectionFactory");
        String topicName = (String)args.get("topic");

        if ((jmsCF == null) || (topicName == null)) {
            throw new IllegalArgumentException("connectionFactory=" + jmsCF +
                ", topicName=" + topicName);
        }

        InitialContext ic = new InitialContext();

        tconFactory = (TopicConnectionFactory) ic.lookup(jmsCF); 
        tcon = tconFactory.createTopicConnection();
        tsession = tcon.createTopicSession(
            false, 
            javax.jms.Session.AUTO_ACKNOWLEDGE);
        // If the topic name is not bound yet, the topic is created on this session and bound under
        // that name, so later lookups find it.
        try {
            topic = (Topic)ic.lookup(topicName);
        }
        catch (NamingException ex) { 
            topic = tsession.createTopic(topicName); 
            ic.bind(topicName, topic);
        }

        tsubscriber = tsession.createSubscriber(topic);
        tsubscriber.setMessageListener(this);

        tcon.start();

        return ("Ready To Receive Messages");
    }

    //
    // MessageListener Interface 
    //
    public void onMessage(Message msg)
    {
        try {
            String text = ((TextMessage)msg).getText();

            // A T3Exception from the log service is printed rather than propagated, so a logging
            // failure does not leave the listener.
            services.log().info("JMS Message Received: " + text);
        }
        catch (JMSException ex) {
           ex.printStackTrace(); 
        }
        catch (T3Exception ex) {
           ex.printStackTrace(); 
        }
    } 
}
