package weblogic.jms.common;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.TemporaryQueue;

import weblogic.utils.expressions.Expression;

public interface JMSQueueSessionRemote extends JMSSessionRemote {

    MessageQueue browseQueue(Queue queue, Expression selector)
        throws JMSException;

    TemporaryQueueImpl createTemporaryQueue() throws JMSException;

    Queue createQueue(String queueName) throws JMSException;

    void deleteTemporaryQueue(TemporaryQueue queue) throws JMSException;
}
