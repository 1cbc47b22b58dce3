package weblogic.jms.server;

import javax.jms.Destination;
import javax.jms.JMSException;

import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageWrapper;

/**
 * A session's producer: wraps each message it sends for the registrations
 * of its destination (or the message's own, for an unidentified producer).
 */
final class MessageProducer {

    private Destination dest;
    private JMSRegistry registry;
    private int id;

    MessageProducer(Destination dest, JMSRegistry registry, int id) {
        this.dest = dest;
        this.registry = registry;
        this.id = id;
    }

    MessageWrapper prepareMessage(MessageImpl msg) throws JMSException {
        Destination d = dest != null ? dest : msg.getJMSDestination();
        if (d != dest && dest == null) {
            registry.getManager().checkSendPermission(d);
        }
        MessageWrapper mw = new MessageWrapper(msg);
        mw.setData(registry.getRegistrations(d, false));
        return mw;
    }

    Destination getDestination() {
        return dest;
    }

    int getId() {
        return id;
    }
}
