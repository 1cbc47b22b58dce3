/*
 * Server-side state of a queue session: creates queues, temporary queues and browsers through the
 * registry, and builds a QueueRegistration for each consumer. processOutgoingMessages moves
 * messages from the session's messageStream to their registrations. A failed send returns the
 * message to its queue, and a successful one lets a listener request the next. Removing a consumer
 * recovers the stream and pushes pending messages back to the queue before dropping the cursor.
 * Acknowledging a persistent message deletes it from the store.
 */
package weblogic.jms.server;

import javax.jms.DeliveryMode;
import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;
import javax.jms.Queue;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSQueueSessionRemote;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageQueue;
import weblogic.jms.common.MessageWrapper;
import weblogic.jms.common.TemporaryQueueImpl;
import weblogic.utils.Debug;
import weblogic.utils.expressions.Expression;

class QueueSessionState extends SessionState implements JMSQueueSessionRemote {

    // **************************** CONSTRUCTOR ******************************

    QueueSessionState(boolean transacted, int ackMode, JMSConnection connection)
                throws JMSException {

        super(transacted, ackMode , connection);
    }

    // ************************** JMSQueueSession ****************************

    public Queue createQueue(String queueName)
                   throws JMSException {
        return super.registry.getManager().findOrCreateQueue(queueName);
    }

    /**
     * Get a TemporaryQueue.
     */
    public TemporaryQueueImpl createTemporaryQueue()
                              throws JMSException {
        // Names are "$QUEUE:" plus the manager's next temporary id, e.g. "$QUEUE:12" for id 12;
        // the destination is then recorded with the registry.
        String name = new StringBuffer()
            .append("$QUEUE:").append(super.connection.getManager().nextTemporaryDestId()).toString();

        TemporaryQueueImpl dest = new TemporaryQueueImpl(name, this);
        super.registry.addTemporaryDestination(dest);
        return dest;
    }


    public MessageQueue browseQueue(Queue queue,
                                    Expression selector)
                        throws JMSException {
        return super.registry.browseQueue(queue, selector);
    }

    // ******************** Overridden PROTECTED METHODS ********************

    /**
     * Create a message consumer
     */
    protected SessionRegistration getRegistration(
        String expr, boolean noLocal, DestinationImpl dest, int consumerId)
        throws InvalidSelectorException {
        return new QueueRegistration(expr, noLocal, dest, consumerId);
    }

    /**
     *  Remove the Registration from the Registry
     */
    protected void removeRegistration(SessionRegistration reg)
                   throws JMSException {

        // Unregistered first, so the registration is no longer among the session registrations
        // that qr.deliver offers messages to below.
        super.registry.removeSubscription(this, reg);

        // push all non-acknowledged message back into the DMS
        QueueRegistrations qr = ((QueueRegistration) reg).getQueueRegistrations();

        if (qr != null) {
            // Flush the current message stream to the DMS
            super.messageStream.recover();
            // get(null) hands no queue to the inherited get, whereas the stream's get() hands it
            // the unacknowledged queue.
            MessageWrapper mw = super.messageStream.get(null);
            while (mw != null) {
                // re-deliver the message
                qr.deliver(mw);
                mw = super.messageStream.get(null);
            }
            ((QueueRegistration)reg).removeCursor();

        }
    }

    protected void acknowledge(MessageWrapper wrapper)
                throws JMSException {
        MessageImpl msg = wrapper.getMessage();
        // Non-persistent messages have nothing in the store, so acknowledging them needs no work
        // here.
        if (msg.getJMSDeliveryMode() == DeliveryMode.PERSISTENT) {
            super.store.deleteMessage(msg.getId());
        }
    }


    // *********************** OVERRIDABLE METHODS *************************

    /**
     *  Deliver outgoing messages to their associated (QueueRegistration)
     *  message streams.
     */
    protected boolean processOutgoingMessages()
              throws JMSException {
        MessageWrapper msg = super.messageStream.get();
        while (msg != null) {
            try {
                // Each wrapper's data holds the QueueRegistration that dequeue or requestDelivery
                // stored on it.
                deliverMessage(msg, (QueueRegistration) msg.getData());
            } catch (JMSException e) {
                // On failure the message is pushed back, taken again with get(null) and returned
                // to its queue's registrations, which may offer it to another consumer.
                super.messageStream.unget();
                MessageWrapper mw = super.messageStream.get(null);

                if (mw != null) {
                    QueueRegistration reg = (QueueRegistration)mw.getData();
                    reg.getQueueRegistrations().deliver(mw);
                    // A consumer without a listener is told of the failure directly; if that also
                    // fails, the error is only logged.
                    if (!reg.hasListener()) {
                        try {
                            deliverException(e, reg);
                        } catch (Exception e2) {
                            Debug.say("Could not send error to client");
                        }
                    }
                }
            }
            msg = super.messageStream.get();
        }
        // Always true; failures are handled per message above.
        return true;
    }

    protected boolean deliverMessage(MessageWrapper msg, SessionRegistration reg)
              throws JMSException {

        if (super.deliverMessage(msg, reg)) {
            // Keeps a listener fed: each successful delivery asks for the next message with no
            // time limit.
            if (reg.hasListener()) {
                reg.requestDelivery(Long.MAX_VALUE);
            }
            return true; 
        } else {
            return false;
        }

    }
}
