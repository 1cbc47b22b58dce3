package weblogic.jms.common;

import javax.jms.ConnectionConsumer;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.ServerSessionPool;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.QueueConnection;
import javax.jms.TopicConnection;

import weblogic.rmi.Remote;

/**
 * A connection on the server: one object serves topics and queues and
 * hands out the sessions' server halves.
 */
public interface JMSConnectionRemote extends QueueConnection, TopicConnection, Remote {

    JMSQueueSessionRemote getQueueSession(boolean transacted, int acknowledgeMode)
        throws JMSException;

    JMSTopicSessionRemote getTopicSession(boolean transacted, int acknowledgeMode)
        throws JMSException;

    long getServerTimestamp();

    ConnectionConsumer createDurableConnectionConsumer(Topic topic,
        String selector, ServerSessionPool pool, int maxMessages)
        throws JMSException;

    /**
     * The served JMS API names the durable subscription; these connections
     * make no durable connection consumers of any name.
     */
    default ConnectionConsumer createDurableConnectionConsumer(Topic topic,
        String name, String selector, ServerSessionPool pool, int maxMessages)
        throws JMSException {
        return createDurableConnectionConsumer(topic, selector, pool, maxMessages);
    }

    /**
     * The exception listener lives in the client's connection wrapper.
     */
    default ExceptionListener getExceptionListener() throws JMSException {
        throw new JMSException("Exception listener is kept by the client connection");
    }

    /**
     * The unified session of the served JMS API: a topic session.
     */
    default Session createSession(boolean transacted, int acknowledgeMode)
        throws JMSException {
        return createTopicSession(transacted, acknowledgeMode);
    }

    default ConnectionConsumer createConnectionConsumer(Destination dest,
        String selector, ServerSessionPool pool, int maxMessages)
        throws JMSException {
        if (dest instanceof Queue) {
            return createConnectionConsumer((Queue) dest, selector, pool, maxMessages);
        }
        return createConnectionConsumer((Topic) dest, selector, pool, maxMessages);
    }
}
