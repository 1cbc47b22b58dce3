package weblogic.jms.server;

import javax.jms.InvalidSelectorException;
import javax.jms.JMSException;
import javax.jms.TemporaryTopic;
import javax.jms.Topic;

import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSTopicSessionRemote;
import weblogic.jms.common.MessageQueue;
import weblogic.jms.common.MessageWrapper;
import weblogic.jms.common.TemporaryTopicImpl;
import weblogic.jms.common.TopicImpl;

/**
 * The server half of a topic session: subscribers, durable ones too, and
 * the delivery of their messages as each asks for them.
 */
class TopicSessionState extends SessionState implements JMSTopicSessionRemote {

    TopicSessionState(boolean transacted, int ackMode, JMSConnection connection)
        throws JMSException {
        super(transacted, ackMode, connection);
    }

    public Topic createTopic(String topicName) throws JMSException {
        return registry.getManager().findOrCreateTopic(topicName);
    }

    public TemporaryTopicImpl createTemporaryTopic() throws JMSException {
        String name = new StringBuffer().append("$TOPIC:")
            .append(connection.getManager().nextTemporaryDestId()).toString();
        TemporaryTopicImpl dest = new TemporaryTopicImpl(name, this);
        registry.addTemporaryDestination(dest);
        return dest;
    }

    public void deleteTemporaryTopic(TemporaryTopic topic) throws JMSException {
        registry.removeTemporaryDestination(topic);
    }

    /**
     * Attaches this session to the durable subscriber of the connection's
     * client id and this name, made anew when there is none or its topic or
     * selector changed; the messages kept for it are delivered first.
     */
    public int addDurableSubscriber(Topic topic, String name, String selector,
                                    boolean noLocal) throws JMSException {
        String clientID = connection.getClientID();
        if (clientID == null) {
            throw new JMSException("Connection has no client id");
        }
        if (store == null) {
            throw new JMSException("JMS Persistent store not configured");
        }
        if (selector == null || selector.equals("")) {
            selector = "TRUE";
        }
        TopicImpl t = (TopicImpl) registry.getRegistrations(topic, false).getDestination();
        registry.getManager().checkRecvPermission(t);
        DurableRegistration reg = registry.getDurableSubscriber(clientID, name);
        if (reg != null && reg.getSession() != null) {
            throw new JMSException("Durable subscriber " + name + " is in use");
        }
        if (reg != null && (!reg.getDestination().equals(t)
                            || !selector.equals(reg.getSelector()))) {
            registry.removeDurableSubscriber(clientID, name);
            reg = null;
        }
        if (reg == null) {
            registry.getManager().createDurableSubscriber(t, clientID, name,
                                                          selector, noLocal);
            reg = registry.getDurableSubscriber(clientID, name);
        }
        int cid = getConsumerID();
        reg.setSubscriberID(cid);
        registerConsumer(cid, reg);
        MessageQueue kept = new MessageQueue();
        store.getMessages(reg.getId(), 1, kept);
        MessageWrapper mw;
        while ((mw = kept.get()) != null) {
            MessageWrapper w = new MessageWrapper(mw.getMessage(), cid, 0);
            w.setData(reg);
            deliver(w);
        }
        return cid;
    }

    public void unsubscribe(String name) throws JMSException {
        registry.removeDurableSubscriber(connection.getClientID(), name);
    }

    protected SessionRegistration getRegistration(String selector,
        boolean noLocal, DestinationImpl dest, int subscriberID)
        throws InvalidSelectorException {
        return new TopicRegistration(selector, noLocal, dest, subscriberID);
    }

    protected void removeRegistration(SessionRegistration reg)
        throws JMSException {
        if (reg instanceof DurableRegistration) {
            ((DurableRegistration) reg).close();
        } else {
            registry.removeSubscription(this, reg);
        }
    }

    protected void acknowledge(MessageWrapper mw) throws JMSException {
        Object reg = mw.getData();
        if (reg instanceof DurableRegistration) {
            ((DurableRegistration) reg).acknowledge(mw.getMessage());
        }
    }

    protected boolean processOutgoingMessages() throws JMSException {
        MessageWrapper mw = messageStream.getRequested();
        while (mw != null) {
            TopicRegistration reg = (TopicRegistration) mw.getData();
            if (reg.getSession() == this) {
                deliverMessage(mw, reg);
            }
            mw = messageStream.getRequested();
        }
        return true;
    }
}
