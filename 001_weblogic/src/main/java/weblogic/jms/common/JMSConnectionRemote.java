package weblogic.jms.common;

import javax.jms.ConnectionConsumer;
import javax.jms.Destination;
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
