package weblogic.jms.server;

import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;

import weblogic.jms.common.DestinationImpl;

/**
 * A topic subscriber. Its messages wait in the session's stream until the
 * client asks (timeout) or listens (timeout never ends).
 */
class TopicRegistration extends SessionRegistration {

    TopicRegistration(String selector, boolean noLocal, DestinationImpl dest,
                      int subscriberID) throws InvalidSelectorException {
        super(selector, noLocal, dest, subscriberID);
    }

    void hasListener(boolean hasListener) throws JMSException {
        super.hasListener(hasListener);
        timeout = hasListener ? TIMEOUT_NEVER : 0;
    }

    boolean requestDelivery(long timeout) throws JMSException {
        super.requestDelivery(timeout);
        if (session != null) {
            session.messageStream.unblockExecution();
        }
        return false;
    }

    public String toString() {
        return "TopicReg[" + session + "," + subscriberID + "]";
    }
}
