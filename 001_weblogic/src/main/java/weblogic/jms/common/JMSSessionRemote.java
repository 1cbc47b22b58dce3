package weblogic.jms.common;

import javax.jms.Destination;
import javax.jms.JMSException;

import weblogic.rmi.Remote;

/**
 * A session's state on the server, as its client calls it. Consumers and
 * producers are known by the ids that addConsumer and addProducer return.
 */
public interface JMSSessionRemote extends Remote {

    boolean requestDelivery(int consumerId, long timeout) throws JMSException;

    int addConsumer(Destination dest, String selector, boolean noLocal)
        throws JMSException;

    int addProducer(Destination dest) throws JMSException;

    long sendMessage(int producerId, MessageImpl message) throws JMSException;

    void acknowledge(int consumerId, long messageId) throws JMSException;

    void close() throws JMSException;

    void commitSession(boolean synchronous) throws JMSException;

    void hasListener(int consumerId, boolean hasListener) throws JMSException;

    void putMessageForAck(MessageWrapper mw);

    void recover() throws JMSException;

    void removeProducer(int producerId) throws JMSException;

    void removeSubscriber(int consumerId) throws JMSException;

    void rollbackSession(boolean synchronous) throws JMSException;

    void setSessionCallback(SessionCallback callback);
}
