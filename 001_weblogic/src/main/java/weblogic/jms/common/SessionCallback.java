package weblogic.jms.common;

import javax.jms.JMSException;

import weblogic.rmi.Remote;

/**
 * The client half of a session, which the server calls to hand over a
 * message for a consumer (false when it was not taken) or an error.
 */
public interface SessionCallback extends Remote {

    boolean deliver(MessageImpl message, int consumerId, boolean transacted)
        throws JMSException;

    void deliver(JMSException e, int consumerId) throws JMSException;
}
