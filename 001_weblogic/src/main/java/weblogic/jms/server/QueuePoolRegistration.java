/*
 * Feeds queue messages to a connection consumer; registrations are linked through next, so one
 * deliverMessages call drains messages for the whole chain.
 */
package weblogic.jms.server;

import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;

import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageWrapper;

class QueuePoolRegistration extends QueueRegistration {

    protected JMSConnectionConsumer consumer;

    QueuePoolRegistration(String selector, JMSConnectionConsumer consumer)
    throws InvalidSelectorException {
        setSelector(selector);
        this.consumer = consumer;

        // dequeue returns null once timeout is at or below the time it is given, so Long.MAX_VALUE
        // keeps this registration eligible.
        timeout = Long.MAX_VALUE;
    }

    protected void deliver(MessageImpl msg) {
        consumer.deliver(msg);
    }

    QueuePoolRegistration getPoolRegistration(JMSConnectionConsumer consumer) {
        // Compares consumers by identity, recursing down the chain; returns null when no entry
        // holds this consumer.
        if (this.consumer == consumer)
            return (this);
        else if (next == null)
            return (null);
        else
            return (((QueuePoolRegistration)next).getPoolRegistration(consumer));
    }

    void deliverMessages() throws JMSException {
        QueuePoolRegistration qpr = this;
        do {
            // dequeue zeroes timeout after a hit, so resetting it to Long.MAX_VALUE lets the same
            // registration keep taking messages. A null moves on to the next registration.
            final MessageWrapper message = qpr.dequeue(0);

            if (message != null) {
                qpr.deliver(message.getMessage());
                qpr.timeout = Long.MAX_VALUE;
            } else {
                qpr = (QueuePoolRegistration)qpr.next;
            }
        } while (qpr != null);
    }

    /**
     * A closed registration, whose consumer is null, rejects every message.
     */
    protected boolean reject(MessageImpl msg) {
        return (consumer == null ? true : false);
    }

    void close() throws JMSException {
        if (consumer != null)
            consumer.close();
        consumer = null;
    }

    public String toString() {
        return ("QueuePoolRegistration[" + consumer + "]");
    }
}
