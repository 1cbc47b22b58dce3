package weblogic.jms.client;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.IllegalStateException;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.StreamMessage;
import javax.jms.TemporaryQueue;
import javax.jms.TemporaryTopic;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

import weblogic.jms.common.BytesMessageImpl;
import weblogic.jms.common.JMSQueueSessionRemote;
import weblogic.jms.common.JMSSessionRemote;
import weblogic.jms.common.JMSTopicSessionRemote;
import weblogic.jms.common.MapMessageImpl;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageQueue;
import weblogic.jms.common.MessageWrapper;
import weblogic.jms.common.ObjectMessageImpl;
import weblogic.jms.common.SessionCallback;
import weblogic.jms.common.StreamMessageImpl;
import weblogic.jms.common.TemporaryQueueImpl;
import weblogic.jms.common.TemporaryTopicImpl;
import weblogic.jms.common.TextMessageImpl;
import weblogic.utils.expressions.ExpressionParser;

/**
 * The client half of a topic or queue session. The server calls it back
 * with each message for one of its consumers: a consumer with a listener
 * gets it at once, one without keeps it until receive. In a server session
 * pool the connection consumer enqueues messages and run hands them to the
 * session's listener.
 */
public class JMSSession implements TopicSession, QueueSession, SessionCallback {

    private JMSConnectionWrapper connection;
    private JMSSessionRemote remote;
    private boolean transacted;
    private int ackMode;
    private Hashtable consumers = new Hashtable();  // Integer id -> JMSConsumer
    private Vector producers = new Vector();
    private Vector pending = new Vector();          // messages for run
    private MessageListener listener;
    private int lastConsumer = -1;
    private long lastId = -1;
    private boolean closed;

    JMSSession(JMSConnectionWrapper connection, JMSSessionRemote remote,
               boolean transacted, int ackMode) throws JMSException {
        this.connection = connection;
        this.remote = remote;
        this.transacted = transacted;
        this.ackMode = transacted ? Session.SESSION_TRANSACTED : ackMode;
        remote.setSessionCallback(this);
    }

    JMSSessionRemote getRemote() throws JMSException {
        if (closed) {
            throw new IllegalStateException("Session closed");
        }
        return remote;
    }

    JMSConnectionWrapper getConnection() {
        return connection;
    }

    // --- messages from the server

    public boolean deliver(MessageImpl m, int consumerId, boolean tx)
        throws JMSException {
        JMSConsumer c = (JMSConsumer) consumers.get(new Integer(consumerId));
        if (c == null || closed) {
            return false;
        }
        m = m.copy();
        m.setReadOnly(true);
        if (m instanceof BytesMessageImpl) {
            ((BytesMessageImpl) m).reset();
        } else if (m instanceof StreamMessageImpl) {
            ((StreamMessageImpl) m).reset();
        }
        m.setSession(this);
        c.put(m);
        return true;
    }

    public void deliver(JMSException e, int consumerId) {
        connection.onException(e);
    }

    /**
     * Called as the application gets a message: remembered for acknowledge,
     * and acknowledged at once unless the client or a transaction does it.
     */
    synchronized void consumed(MessageImpl m, int consumerId) throws JMSException {
        lastConsumer = consumerId;
        lastId = m.getId();
        if (ackMode == Session.AUTO_ACKNOWLEDGE || ackMode == Session.DUPS_OK_ACKNOWLEDGE) {
            getRemote().acknowledge(consumerId, lastId);
        }
    }

    /**
     * Acknowledges every message this session has consumed so far.
     */
    public synchronized void acknowledge(MessageImpl m) throws JMSException {
        if (ackMode == Session.CLIENT_ACKNOWLEDGE && lastId >= 0) {
            getRemote().acknowledge(lastConsumer, lastId);
        }
    }

    // --- server session pool

    public void enqueueMessage(MessageImpl m) {
        m = m.copy();
        m.setReadOnly(true);
        m.setSession(this);
        pending.addElement(m);
    }

    public void run() {
        MessageListener l = listener;
        while (!pending.isEmpty()) {
            MessageImpl m = (MessageImpl) pending.elementAt(0);
            pending.removeElementAt(0);
            if (l != null) {
                l.onMessage(m);
            }
        }
    }

    public MessageListener getMessageListener() {
        return listener;
    }

    public void setMessageListener(MessageListener listener) {
        this.listener = listener;
    }

    // --- messages

    public Message createMessage() { return new MessageImpl(); }
    public BytesMessage createBytesMessage() { return new BytesMessageImpl(); }
    public MapMessage createMapMessage() { return new MapMessageImpl(); }
    public ObjectMessage createObjectMessage() { return new ObjectMessageImpl(); }
    public StreamMessage createStreamMessage() { return new StreamMessageImpl(); }
    public TextMessage createTextMessage() { return new TextMessageImpl(); }
    public TextMessage createTextMessage(String text) { return new TextMessageImpl(text); }

    public ObjectMessage createObjectMessage(Serializable o) throws JMSException {
        ObjectMessageImpl m = new ObjectMessageImpl();
        m.setObject(o);
        return m;
    }

    // --- transactions

    public boolean getTransacted() {
        return transacted;
    }

    public int getAcknowledgeMode() {
        return ackMode;
    }

    public void commit() throws JMSException {
        if (!transacted) {
            throw new IllegalStateException("Session is not transacted");
        }
        getRemote().commitSession(true);
    }

    public void rollback() throws JMSException {
        if (!transacted) {
            throw new IllegalStateException("Session is not transacted");
        }
        clearConsumers();
        getRemote().rollbackSession(false);
    }

    public void recover() throws JMSException {
        if (transacted) {
            throw new IllegalStateException("Session is transacted");
        }
        clearConsumers();
        lastId = -1;
        getRemote().recover();
    }

    private void clearConsumers() {
        Enumeration e = consumers.elements();
        while (e.hasMoreElements()) {
            ((JMSConsumer) e.nextElement()).clear();
        }
    }

    public void close() throws JMSException {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        Enumeration e = consumers.elements();
        while (e.hasMoreElements()) {
            ((JMSConsumer) e.nextElement()).closed();
        }
        consumers.clear();
        producers.removeAllElements();
        connection.removeSession(this);
        remote.close();
    }

    // --- producers and consumers

    private JMSProducer producer(Destination dest) throws JMSException {
        JMSProducer p = new JMSProducer(this, dest, getRemote().addProducer(dest));
        producers.addElement(p);
        return p;
    }

    void removeProducer(JMSProducer p) throws JMSException {
        producers.removeElement(p);
        getRemote().removeProducer(p.getId());
    }

    private JMSConsumer consumer(Destination dest, String selector, boolean noLocal)
        throws JMSException {
        JMSConsumer c;
        synchronized (this) {
            int id = getRemote().addConsumer(dest, selector, noLocal);
            c = new JMSConsumer(this, dest, selector, noLocal, id);
            consumers.put(new Integer(id), c);
        }
        return c;
    }

    void removeConsumer(JMSConsumer c) throws JMSException {
        consumers.remove(new Integer(c.getId()));
        getRemote().removeSubscriber(c.getId());
    }

    public MessageProducer createProducer(Destination dest) throws JMSException { return producer(dest); }
    public TopicPublisher createPublisher(Topic topic) throws JMSException { return producer(topic); }
    public QueueSender createSender(Queue queue) throws JMSException { return producer(queue); }

    public MessageConsumer createConsumer(Destination dest) throws JMSException {
        return consumer(dest, null, false);
    }

    public MessageConsumer createConsumer(Destination dest, String selector)
        throws JMSException {
        return consumer(dest, selector, false);
    }

    public MessageConsumer createConsumer(Destination dest, String selector,
                                          boolean noLocal) throws JMSException {
        return consumer(dest, selector, noLocal);
    }

    public TopicSubscriber createSubscriber(Topic topic) throws JMSException {
        return consumer(topic, null, false);
    }

    public TopicSubscriber createSubscriber(Topic topic, String selector,
                                            boolean noLocal) throws JMSException {
        return consumer(topic, selector, noLocal);
    }

    public QueueReceiver createReceiver(Queue queue) throws JMSException {
        return consumer(queue, null, false);
    }

    public QueueReceiver createReceiver(Queue queue, String selector)
        throws JMSException {
        return consumer(queue, selector, false);
    }

    public TopicSubscriber createDurableSubscriber(Topic topic, String name)
        throws JMSException {
        return createDurableSubscriber(topic, name, null, false);
    }

    public TopicSubscriber createDurableSubscriber(Topic topic, String name,
        String selector, boolean noLocal) throws JMSException {
        JMSConsumer c;
        synchronized (this) {
            int id = topicRemote().addDurableSubscriber(topic, name, selector, noLocal);
            c = new JMSConsumer(this, topic, selector, noLocal, id);
            consumers.put(new Integer(id), c);
        }
        return c;
    }

    public void unsubscribe(String name) throws JMSException {
        topicRemote().unsubscribe(name);
    }

    // --- destinations

    private JMSTopicSessionRemote topicRemote() throws JMSException {
        if (!(getRemote() instanceof JMSTopicSessionRemote)) {
            throw new IllegalStateException("Not a topic session");
        }
        return (JMSTopicSessionRemote) remote;
    }

    private JMSQueueSessionRemote queueRemote() throws JMSException {
        if (!(getRemote() instanceof JMSQueueSessionRemote)) {
            throw new IllegalStateException("Not a queue session");
        }
        return (JMSQueueSessionRemote) remote;
    }

    public Topic createTopic(String name) throws JMSException {
        return topicRemote().createTopic(name);
    }

    public Queue createQueue(String name) throws JMSException {
        return queueRemote().createQueue(name);
    }

    public TemporaryTopic createTemporaryTopic() throws JMSException {
        TemporaryTopicImpl t = topicRemote().createTemporaryTopic();
        t.setSession(remote);
        return t;
    }

    public TemporaryQueue createTemporaryQueue() throws JMSException {
        TemporaryQueueImpl q = queueRemote().createTemporaryQueue();
        q.setSession(remote);
        return q;
    }

    public QueueBrowser createBrowser(Queue queue) throws JMSException {
        return createBrowser(queue, null);
    }

    /**
     * A browser sees the queue's messages as they are when it is asked.
     */
    public QueueBrowser createBrowser(final Queue queue, final String selector)
        throws JMSException {
        queueRemote();
        return new QueueBrowser() {
            public Queue getQueue() { return queue; }
            public String getMessageSelector() { return selector; }
            public void close() { }

            public Enumeration getEnumeration() throws JMSException {
                MessageQueue q;
                try {
                    q = queueRemote().browseQueue(queue, new ExpressionParser().parse(
                        selector == null || selector.equals("") ? "TRUE" : selector));
                } catch (JMSException e) {
                    throw e;
                } catch (Exception e) {
                    throw new javax.jms.InvalidSelectorException(selector);
                }
                Vector v = new Vector();
                MessageWrapper mw;
                while ((mw = q.get()) != null) {
                    v.addElement(mw.getMessage());
                }
                return v.elements();
            }
        };
    }
}
