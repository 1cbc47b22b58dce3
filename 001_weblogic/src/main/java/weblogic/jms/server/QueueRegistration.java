/*
 * Lets one session consumer pull messages from a queue through its own cursor on the shared
 * QueueRegistrations; a session's consumers are chained through next. timeout records how long the
 * consumer is waiting: requestDelivery sets it when nothing is available, and dequeue serves the
 * registration only while timeout is later than the given time, then zeroes it. deliver sends to
 * the session, or back to the queue when there is none. setRegistrations must run before dequeue,
 * which uses qregs and cursor unchecked; requestDelivery returns false until a cursor exists.
 */
package weblogic.jms.server;

import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageWrapper;

class QueueRegistration extends SessionRegistration {
    private MessageCursor cursor;
    private QueueRegistrations qregs;

    QueueRegistration() {
        super();
    }

    QueueRegistration(String selector, boolean noLocal,
                      DestinationImpl dest, int subscriberID) 
            throws InvalidSelectorException {
        super(selector, noLocal, dest, subscriberID);
    }

    MessageWrapper dequeue(long time)
            throws JMSException {
        // For example, with timeout 5000 a call at time 4000 may take a message while one at 6000
        // gets null; a timeout of 0 skips the registration for any time of 0 or more.
        if (timeout <= time)
            return null;

        MessageWrapper ret = qregs.get(cursor, expr);
        if (ret != null) {
            ret.setConsumer(subscriberID);
            ret.setQueueState(0);
            ret.setData(this);
            // Zeroing timeout marks the wait as satisfied until requestDelivery or the caller sets
            // a new one.
            timeout = 0;
        }
        return ret;
    }

    boolean requestDelivery(long to) 
            throws JMSException {
        // There is no cursor after removeCursor, so there is nothing to read.
        if (cursor == null)
            return false;
        MessageWrapper msgWrapper = null;

        do {
            msgWrapper = qregs.get(cursor, expr);
        } while ((msgWrapper != null) &&
                 isExpired(msgWrapper));

        if (msgWrapper != null) {
            msgWrapper.setConsumer(subscriberID);
            msgWrapper.setData(this);
            msgWrapper.setQueueState(0);
            deliver(msgWrapper);
            return true;
        }
        // Nothing matched, so record the wait; a later QueueRegistrations.deliver can then hand an
        // arriving message to this registration through dequeueOne.
        timeout = to;
        return false;
    }

    private boolean isExpired(MessageWrapper msgWrapper) {
        MessageImpl msg = msgWrapper.getMessage();
        long exp = msg.getJMSExpiration();

        if (exp != 0 && exp < System.currentTimeMillis()) {
            return true;
        } else {
            return false;
        }
    }

    MessageWrapper dequeueOne(long time)
            throws JMSException {
        // Tries this registration and then each one after it, returning the first message found or
        // null.
        QueueRegistration sreg = this;
        MessageWrapper ret = null;
        do {
            ret = sreg.dequeue(time);
            sreg = (QueueRegistration)sreg.next;
        } while (ret == null && sreg != null);
        return ret;
    }

    void setRegistrations(Registrations rs) {
        qregs = (QueueRegistrations)rs;
        cursor = qregs.getCursor();
    }

    protected void deliver(MessageWrapper msg)
            throws JMSException {
        // Without an active session the message goes back to the queue registrations rather than
        // being dropped.
        if (session != null)
            session.deliver(msg);
        else
            qregs.deliver(msg);
    }
    
    protected void deliver(MessageImpl msg) {
        super.deliver(msg);
    }

    public void activate(SessionState session) throws JMSException {
        super.activate(session);
        // A listener that is already set starts pulling as soon as the session is active.
        if (hasListener()) {
            requestDelivery(Long.MAX_VALUE);
        }
    }

    void hasListener(boolean hasListener) 
            throws JMSException {
        // Only a real change is passed on; turning the listener on while a session is present
        // requests the first message.
        if (hasListener() != hasListener) {
            super.hasListener(hasListener);
            if (hasListener && session != null)
                requestDelivery(Long.MAX_VALUE);
        }
    }

    /**
     * Get the <code>QueueRegistrations</code>.
     */
    public QueueRegistrations getQueueRegistrations() {
        return qregs;
    }

    public String toString() {
        return new StringBuffer()
           .append("QueueReg[").append(session).append("]").toString();
    }

    public void removeCursor()
            throws JMSException {
        // Afterwards requestDelivery returns false for this registration.
        qregs.removeCursor(cursor);
        cursor = null;
    }

}
