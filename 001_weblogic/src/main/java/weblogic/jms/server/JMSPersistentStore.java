package weblogic.jms.server;

import com.sun.java.util.collections.Set;
import java.util.Enumeration;
import javax.jms.JMSException;
import javax.jms.Message;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.MessageQueue;
import weblogic.jms.common.TopicImpl;

/**
 * The backing store for persistent messages, destinations and durable
 * subscribers (JDBCStore is the one implementation).
 */
public interface JMSPersistentStore {

    long storeMessage(Message message) throws JMSException;

    void storeMessageQueue(int consumerId, Message message, int state)
        throws JMSException;

    void updateQueueState(int consumerId, long mId, int state, String tableName)
        throws JMSException;

    void storeDestination(DestinationImpl dest) throws JMSException;

    void commitQueueState(String qName) throws JMSException;

    Enumeration getDestinations() throws JMSException;

    Enumeration getDurableSubscribers(JMSRegistry reg) throws JMSException;

    int storeDurableConsumer(String clientName, String consumerName,
                             TopicImpl destination, String selector,
                             boolean noLocal) throws JMSException;

    void updateDurableConsumer(int consumerId, String clientId,
                               String consumerName, TopicImpl destination,
                               String selector, boolean noLocal)
        throws JMSException;

    void deleteDurableConsumer(int consumerId) throws JMSException;

    void setStable(Message message) throws JMSException;

    void unstableMessages(MessageQueue msgQ) throws JMSException;

    void messageConsumerIds(long messageId, Set consumerIds) throws JMSException;

    void getMessages(int consumerId, int state, MessageQueue msgQ)
        throws JMSException;

    int getMessagesCount(int consumerId, int state) throws JMSException;

    void queuedMessages(int destId, MessageQueue msgQ) throws JMSException;

    int deleteMessage(long messageId) throws JMSException;

    boolean initialized();

    String getName();

    void init() throws JMSException;

    void destroyDestination(int destId, boolean deleteMessages,
                            boolean deleteConsumers) throws JMSException;

    String allocateTxQueue() throws JMSException;

    void deallocateTxQueue(String qName) throws JMSException;

    int getMaxDurableSubscribers();

    void flushTxTables() throws JMSException;

    int getCompressedMessages(MessageQueue msgQ, long startId, long endId)
        throws JMSException;
}
