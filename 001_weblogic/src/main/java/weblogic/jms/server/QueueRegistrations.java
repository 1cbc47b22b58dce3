/*
 * Stores a queue's messages in a CursorQueue and matches each newly delivered message to a
 * consumer; each QueueRegistration reads through its own cursor from getCursor. deliver first lets
 * the chain of connection consumers drain what they can. It then offers the queue to each
 * session's registration chain until one takes a message. The head of the connection consumer
 * chain changes under this object's lock, which deliver also holds.
 */
package weblogic.jms.server;

import java.util.Enumeration;

import javax.jms.Destination;
import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;

import weblogic.jms.common.MessageQueue;
import weblogic.jms.common.MessageWrapper;
import weblogic.utils.expressions.Expression;

final class QueueRegistrations extends Registrations {
    private CursorQueue mqueue;
    private QueuePoolRegistration connectionConsumers;

    private static final boolean verbose = false;

    QueueRegistrations(Destination dest, JMSPersistentStore store) {
        super(dest, store);
        mqueue = new CursorQueue(store);
    }

    MessageCursor getCursor() {
        return mqueue.addCursor();
    }

    public synchronized int deliver(MessageWrapper message)
        throws JMSException {

        // synchronized(this) + our synchronizing on this in addRegistration()
        // ensures that connectionConsumers & sessionRegistrations are valid
        // during registrations shutdown.

        message.getMessage();

        // The message is stored before any consumer is tried, so if none takes it, it stays queued
        // for a later cursor read.
        mqueue.put(message);

        // Connection consumers get the first chance and may take more than one message, not only
        // this one.
        if (connectionConsumers != null)
            connectionConsumers.deliverMessages();

        // One timestamp serves the whole pass; dequeue skips registrations whose timeout is at or
        // before it.
        long currentTime = System.currentTimeMillis();

        // Hashtable enumeration order is unspecified, so which session is tried first is not
        // fixed; sessions receive at most one message per call.
        Enumeration enumeration = sessionRegistrations.elements();
        while (enumeration.hasMoreElements()) {
            QueueRegistration reg =
                (QueueRegistration)enumeration.nextElement();
            MessageWrapper m = reg.dequeueOne(currentTime);
            if (m != null) {
                reg.deliver(m);
                // Returns 1 when a session took a message and 0 otherwise, regardless of what
                // connection consumers took.
                return 1;
            }
        }
        return 0;
    }

    MessageWrapper get(MessageCursor cursor, Expression exp)
        throws JMSException {
        return mqueue.get(cursor, exp);
    }

    public MessageQueue browseQueue(Expression expr)
        throws JMSException {
        return mqueue.browseQueue(expr);
    }

    public void addConnectionConsumer(
        JMSConnectionConsumer consumer, String selector)
        throws InvalidSelectorException, JMSException {
        QueuePoolRegistration reg = new QueuePoolRegistration(
            selector, consumer);

        // Runs before the lock, so the new registration already has its cursor when it joins the
        // chain.
        reg.setRegistrations(this);

        synchronized(this) {
	    if (this.connectionConsumers == null)
	    	this.connectionConsumers = reg;
	    else
	        this.connectionConsumers.addRegistration(reg);
        }

        // Drains messages already waiting in the queue, starting with the new consumer.
        reg.deliverMessages();
    }

    public synchronized void removeConnectionConsumer(JMSConnectionConsumer consumer)
        throws JMSException {
        if (connectionConsumers == null)
            throw new JMSException("No ConnectionConsumers");
        QueuePoolRegistration old =
            connectionConsumers.getPoolRegistration(consumer);

        // Removing the head just advances to the next registration; any other entry is unlinked
        // through the head.
        if (old == connectionConsumers)
            connectionConsumers = (QueuePoolRegistration)old.getNext();
        else
            connectionConsumers.removeRegistration(old);
    }

    public String getConnectionConsumerSelector(JMSConnectionConsumer consumer)
        throws JMSException {
        if (connectionConsumers == null)
            throw new JMSException("No ConnectionConsumers");
        // Looks up the consumer's registration in the chain and returns that registration's
        // selector.
        return (connectionConsumers.getPoolRegistration(consumer).getSelector());
    }

    public void removeCursor(MessageCursor cursor) throws JMSException {
        mqueue.removeCursor(cursor);
    }

    public void dump() {
        mqueue.dump();
    }

    public void check(String str, boolean vrbs) {
        mqueue.check(str, vrbs);
    }

    public int getMessageCount() {
        return mqueue.getMessageCount();
    }

    public int getUncompressedCount() {
        return mqueue.getUncompressedCount();
    }

    public int getCompressedCount() {
        return mqueue.getCompressedCount();
    }

    public int getDeliveredCount() {
        return mqueue.getDeliveredCount();
    }

    public int getUnacknowledgedCount() {
        return mqueue.getUnacknowledgedCount();
    }

    public int getCursorCount() {
        return mqueue.getCursorCount();
    }
}
