package weblogic.jms.common;

import javax.jms.JMSException;

/**
 * Drains a MessageQueue when it has work; true when done for now.
 */
public interface QueueReader {

    boolean readQueue(MessageQueue q) throws JMSException;
}
