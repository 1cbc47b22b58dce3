package weblogic.jms.client;

import javax.jms.BytesMessage;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.IllegalStateException;
import javax.jms.InvalidDestinationException;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueSender;
import javax.jms.StreamMessage;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicPublisher;

import weblogic.jms.common.BytesMessageImpl;
import weblogic.jms.common.MapMessageImpl;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.ObjectMessageImpl;
import weblogic.jms.common.StreamMessageImpl;
import weblogic.jms.common.TextMessageImpl;

/**
 * A publisher or sender: stamps the headers and sends the message to the
 * server under its producer id.
 */
class JMSProducer implements TopicPublisher, QueueSender {

    private JMSSession session;
    private Destination dest;
    private int id;
    private int deliveryMode;
    private int priority = Message.DEFAULT_PRIORITY;
    private long timeToLive;
    private boolean disableMessageID;
    private boolean disableMessageTimestamp;
    private boolean closed;

    JMSProducer(JMSSession session, Destination dest, int id) {
        this.session = session;
        this.dest = dest;
        this.id = id;
        int mode = session.getConnection().getDeliveryMode();
        deliveryMode = mode == DeliveryMode.PERSISTENT ? mode : DeliveryMode.NON_PERSISTENT;
    }

    int getId() {
        return id;
    }

    public void setDisableMessageID(boolean b) { disableMessageID = b; }
    public boolean getDisableMessageID() { return disableMessageID; }
    public void setDisableMessageTimestamp(boolean b) { disableMessageTimestamp = b; }
    public boolean getDisableMessageTimestamp() { return disableMessageTimestamp; }
    public void setDeliveryMode(int m) { deliveryMode = m; }
    public int getDeliveryMode() { return deliveryMode; }
    public void setPriority(int p) { priority = p; }
    public int getPriority() { return priority; }
    public void setTimeToLive(long t) { timeToLive = t; }
    public long getTimeToLive() { return timeToLive; }
    public Destination getDestination() { return dest; }
    public Topic getTopic() { return (Topic) dest; }
    public Queue getQueue() { return (Queue) dest; }

    public void send(Message m) throws JMSException { send(dest, m, deliveryMode, priority, timeToLive); }
    public void send(Message m, int mode, int prio, long ttl) throws JMSException { send(dest, m, mode, prio, ttl); }
    public void send(Destination d, Message m) throws JMSException { send(d, m, deliveryMode, priority, timeToLive); }
    public void send(Queue q, Message m) throws JMSException { send(q, m, deliveryMode, priority, timeToLive); }
    public void send(Queue q, Message m, int mode, int prio, long ttl) throws JMSException { send((Destination) q, m, mode, prio, ttl); }
    public void publish(Message m) throws JMSException { send(dest, m, deliveryMode, priority, timeToLive); }
    public void publish(Message m, int mode, int prio, long ttl) throws JMSException { send(dest, m, mode, prio, ttl); }
    public void publish(Topic t, Message m) throws JMSException { send(t, m, deliveryMode, priority, timeToLive); }
    public void publish(Topic t, Message m, int mode, int prio, long ttl) throws JMSException { send((Destination) t, m, mode, prio, ttl); }

    public void send(Destination d, Message m, int mode, int prio, long ttl)
        throws JMSException {
        if (closed) {
            throw new IllegalStateException("Producer closed");
        }
        if (d == null) {
            throw new InvalidDestinationException("Null Destination");
        }
        if (dest != null && !dest.equals(d)) {
            throw new UnsupportedOperationException("Producer has a destination");
        }
        long now = System.currentTimeMillis();
        m.setJMSDestination(d);
        m.setJMSDeliveryMode(mode);
        m.setJMSPriority(prio);
        m.setJMSTimestamp(disableMessageTimestamp ? 0 : now);
        m.setJMSExpiration(ttl > 0 ? now + ttl : 0);
        MessageImpl impl = m instanceof MessageImpl ? (MessageImpl) m : copy(m);
        long mid = session.getRemote().sendMessage(id, impl);
        m.setJMSMessageID("ID:" + mid);
    }

    /**
     * A message of another provider, as one of ours.
     */
    private static MessageImpl copy(Message m) throws JMSException {
        if (m instanceof BytesMessage) return new BytesMessageImpl((BytesMessage) m);
        if (m instanceof MapMessage) return new MapMessageImpl((MapMessage) m);
        if (m instanceof ObjectMessage) return new ObjectMessageImpl((ObjectMessage) m);
        if (m instanceof StreamMessage) return new StreamMessageImpl((StreamMessage) m);
        if (m instanceof TextMessage) return new TextMessageImpl((TextMessage) m);
        return new MessageImpl(m);
    }

    public void close() throws JMSException {
        if (!closed) {
            closed = true;
            session.removeProducer(this);
        }
    }
}
