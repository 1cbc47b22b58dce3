/*
 * Console publisher that sends typed lines as text messages to a topic. main builds a JNDI context
 * for the given server URL, and init resolves the factory and topic and prepares one publisher and
 * one reusable text message. readAndSend publishes each non-blank input line. close then releases
 * the publisher, session and connection in that order. init must run before send or close, since
 * both use the objects it creates.
 */
package examples.jms.topic;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;

import javax.jms.JMSException;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class TopicSend {
    public static final String JNDI_FACTORY = 
        "weblogic.jndi.WLInitialContextFactory";
    public static final String JMS_FACTORY = 
        "javax.jms.TopicConnectionFactory";
    public static final String TOPIC = "javax.jms.exampleTopic";

    protected TopicConnectionFactory tconFactory;
    protected TopicConnection tcon;
    protected TopicSession tsession;
    protected TopicPublisher tpublisher;
    protected Topic topic;
    protected TextMessage msg;

    public void init(Context ctx, String topicName)
        throws NamingException, JMSException {
        
        tconFactory = (TopicConnectionFactory) ctx.lookup(JMS_FACTORY); 
        tcon = tconFactory.createTopicConnection();
        tsession = tcon.createTopicSession(
            false, 
            javax.jms.Session.AUTO_ACKNOWLEDGE);
        try {
            topic = (Topic) ctx.lookup(topicName);
        }
        catch (NamingException ex) { 
            topic = tsession.createTopic(topicName); 
            ctx.bind(topicName, topic);
        }

        tpublisher = tsession.createPublisher(topic);
        // This one message object is created here, and its text is replaced on every send.
        msg = tsession.createTextMessage();

        tcon.start();
    }

    public void send(String message)
        throws JMSException {
        
        msg.setText(message);
        tpublisher.publish(msg);
    }

    public void close()
        throws JMSException {
        
        tpublisher.close();
        tsession.close();
        tcon.close();
    }

    public static void main(String[] args) 
        throws Exception {
        
        if (args.length != 1) {
            System.out.println("Usage: " + 
                "java examples.jms.topic.TopicSend WebLogicURL");
            return;
        }
        InitialContext ic = getInitialContext(args[0]);

        TopicSend ts = new TopicSend();
        ts.init(ic, TOPIC);
        // close runs in finally, so the connection is released even if reading or publishing
        // throws.
        try {
            readAndSend(ts);
        } finally {
            ts.close();
        }
    }

    protected static void readAndSend(TopicSend ts)
        throws IOException, JMSException {
        
        BufferedReader msgStream = new BufferedReader(
            new InputStreamReader(System.in));

        // The loop also ends at end of input, when readLine returns null.
        String line = null;
        do {
            System.out.print("Enter message (\"quit\" to quit): ");
            line = msgStream.readLine();

            // Blank or whitespace-only lines are skipped. A line of "quit" passes this test, so it
            // is published before the loop ends.
            if (line != null && line.trim().length() != 0) {
                ts.send(line);
                System.out.println("JMS Message Sent: " + line + "\n");
            }

        } while (line != null && ! line.equalsIgnoreCase("quit"));
    }

    protected static InitialContext getInitialContext(String url)
        throws NamingException {
        
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, JNDI_FACTORY);
        env.put(Context.PROVIDER_URL, url);
        // Lets the WebLogic context create missing intermediate subcontexts when a name such as
        // the topic is bound.
        env.put("weblogic.jndi.createIntermediateContexts", "true");
        return new InitialContext(env);
    }
}
