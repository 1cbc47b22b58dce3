package weblogic.jms.client;

import java.util.Vector;

import javax.jms.Destination;
import javax.jms.IllegalStateException;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueReceiver;
import javax.jms.Topic;
import javax.jms.TopicSubscriber;

import weblogic.jms.common.MessageImpl;

/**
 * A subscriber or receiver. Messages the server sends it wait here for
 * receive, unless it has a listener, which gets them as they come.
 */
class JMSConsumer implements TopicSubscriber, QueueReceiver {

    private static final long TIMEOUT_NEVER = Long.MAX_VALUE;

    private JMSSession session;
    private Destination dest;
    private String selector;
    private boolean noLocal;
    private int id;
    private MessageListener listener;
    private Vector messages = new Vector();
    private boolean closed;

    JMSConsumer(JMSSession session, Destination dest, String selector,
                boolean noLocal, int id) {
        this.session = session;
        this.dest = dest;
        this.selector = selector;
        this.noLocal = noLocal;
        this.id = id;
    }

    int getId() {
        return id;
    }

    /**
     * A message from the server for this consumer.
     */
    void put(MessageImpl m) throws JMSException {
        MessageListener l;
        synchronized (this) {
            l = listener;
            if (l == null) {
                messages.addElement(m);
                notifyAll();
                return;
            }
        }
        try {
            l.onMessage(m);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        session.consumed(m, id);
    }

    synchronized void clear() {
        messages.removeAllElements();
    }

    synchronized void closed() {
        closed = true;
        notifyAll();
    }

    public Message receive() throws JMSException {
        return receive(0);
    }

    /**
     * What is here already, or what the server has at once for a queue.
     */
    public Message receiveNoWait() throws JMSException {
        return take(-1);
    }

    /**
     * Asks the server for a message and waits for it, for timeout ms (0
     * waits for ever).
     */
    public Message receive(long timeout) throws JMSException {
        return take(timeout);
    }

    private Message take(long timeout) throws JMSException {
        MessageImpl m;
        synchronized (this) {
            check();
            if (listener != null) {
                throw new IllegalStateException("Consumer has a message listener");
            }
            if (messages.isEmpty()) {
                boolean sent = session.getRemote().requestDelivery(id,
                    timeout == 0 ? TIMEOUT_NEVER : timeout < 0 ? 0 : timeout);
                long end = timeout > 0 ? System.currentTimeMillis() + timeout : 0;
                while (messages.isEmpty() && !closed && (timeout >= 0 || sent)) {
                    long wait = 0;
                    if (end > 0) {
                        wait = end - System.currentTimeMillis();
                        if (wait <= 0) {
                            break;
                        }
                    }
                    try {
                        wait(wait);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            if (messages.isEmpty()) {
                return null;
            }
            m = (MessageImpl) messages.elementAt(0);
            messages.removeElementAt(0);
        }
        session.consumed(m, id);
        return m;
    }

    private void check() throws JMSException {
        if (closed) {
            throw new IllegalStateException("Consumer closed");
        }
    }

    public MessageListener getMessageListener() {
        return listener;
    }

    /**
     * With a listener the server sends every message as it comes; messages
     * already here go to the listener first.
     */
    public void setMessageListener(MessageListener l) throws JMSException {
        Vector waiting;
        synchronized (this) {
            check();
            listener = l;
            waiting = (Vector) messages.clone();
            if (l != null) {
                messages.removeAllElements();
            }
        }
        session.getRemote().hasListener(id, l != null);
        if (l != null) {
            for (int i = 0; i < waiting.size(); i++) {
                put((MessageImpl) waiting.elementAt(i));
            }
        }
    }

    public String getMessageSelector() {
        return selector;
    }

    public boolean getNoLocal() {
        return noLocal;
    }

    public Topic getTopic() {
        return (Topic) dest;
    }

    public Queue getQueue() {
        return (Queue) dest;
    }

    public void close() throws JMSException {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed();
        }
        session.removeConsumer(this);
    }
}
