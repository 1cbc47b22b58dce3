package weblogic.jms.client;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import javax.jms.ConnectionConsumer;
import javax.jms.ConnectionMetaData;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueSession;
import javax.jms.ServerSessionPool;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;

import weblogic.jms.common.JMSConnectionRemote;

/**
 * The client's connection: what a connection factory hands out in place
 * of the server's connection. Its sessions run on the client and talk to
 * their server halves.
 */
public class JMSConnectionWrapper implements TopicConnection, QueueConnection,
                                             Serializable {

    private JMSConnectionRemote remote;
    private int deliveryMode;
    private boolean isLocal;
    private transient Vector sessions;
    private transient ExceptionListener listener;
    private transient boolean closed;

    public JMSConnectionWrapper(JMSConnectionRemote remote, int deliveryMode,
                                boolean isLocal) {
        this.remote = remote;
        this.deliveryMode = deliveryMode;
        this.isLocal = isLocal;
    }

    private synchronized Vector sessions() throws JMSException {
        if (closed) {
            throw new javax.jms.IllegalStateException("Connection closed");
        }
        if (sessions == null) {
            sessions = new Vector();
        }
        return sessions;
    }

    int getDeliveryMode() {
        return deliveryMode;
    }

    public TopicSession createTopicSession(boolean transacted, int ackMode)
        throws JMSException {
        Vector v = sessions();
        JMSSession s = new JMSSession(this, remote.getTopicSession(transacted, ackMode),
                                      transacted, ackMode);
        v.addElement(s);
        return s;
    }

    public QueueSession createQueueSession(boolean transacted, int ackMode)
        throws JMSException {
        Vector v = sessions();
        JMSSession s = new JMSSession(this, remote.getQueueSession(transacted, ackMode),
                                      transacted, ackMode);
        v.addElement(s);
        return s;
    }

    public Session createSession(boolean transacted, int ackMode)
        throws JMSException {
        return createTopicSession(transacted, ackMode);
    }

    void removeSession(JMSSession s) {
        if (sessions != null) {
            sessions.removeElement(s);
        }
    }

    public ConnectionConsumer createConnectionConsumer(Topic topic, String selector,
        ServerSessionPool pool, int maxMessages) throws JMSException {
        return remote.createConnectionConsumer(topic, selector, pool, maxMessages);
    }

    public ConnectionConsumer createConnectionConsumer(Queue queue, String selector,
        ServerSessionPool pool, int maxMessages) throws JMSException {
        return remote.createConnectionConsumer(queue, selector, pool, maxMessages);
    }

    public ConnectionConsumer createConnectionConsumer(Destination dest, String selector,
        ServerSessionPool pool, int maxMessages) throws JMSException {
        return remote.createConnectionConsumer(dest, selector, pool, maxMessages);
    }

    public ConnectionConsumer createDurableConnectionConsumer(Topic topic, String name,
        String selector, ServerSessionPool pool, int maxMessages) throws JMSException {
        return remote.createDurableConnectionConsumer(topic, selector, pool, maxMessages);
    }

    public String getClientID() throws JMSException {
        return remote.getClientID();
    }

    public void setClientID(String clientID) throws JMSException {
        remote.setClientID(clientID);
    }

    public ConnectionMetaData getMetaData() {
        return new ConnectionMetaData() {
            public String getJMSVersion() { return "1.0.2"; }
            public int getJMSMajorVersion() { return 1; }
            public int getJMSMinorVersion() { return 0; }
            public String getJMSProviderName() { return "JMS"; }
            public String getProviderVersion() { return "1.0"; }
            public int getProviderMajorVersion() { return 1; }
            public int getProviderMinorVersion() { return 0; }
            public Enumeration getJMSXPropertyNames() { return new Vector().elements(); }
        };
    }

    public ExceptionListener getExceptionListener() {
        return listener;
    }

    public void setExceptionListener(ExceptionListener listener) {
        this.listener = listener;
    }

    /**
     * An error the server sent for a session: to the exception listener,
     * if there is one.
     */
    void onException(JMSException e) {
        ExceptionListener l = listener;
        if (l != null) {
            l.onException(e);
        } else {
            e.printStackTrace();
        }
    }

    public void start() throws JMSException {
        remote.start();
    }

    public void stop() throws JMSException {
        remote.stop();
    }

    public void close() throws JMSException {
        Vector v;
        synchronized (this) {
            if (closed) {
                return;
            }
            v = sessions;
            sessions = null;
            closed = true;
        }
        JMSException failure = null;
        if (v != null) {
            for (int i = v.size() - 1; i >= 0; i--) {
                try {
                    ((JMSSession) v.elementAt(i)).close();
                } catch (JMSException e) {
                    if (failure == null) {
                        failure = e;
                    }
                }
            }
        }
        remote.close();
        if (failure != null) {
            throw failure;
        }
    }
}
