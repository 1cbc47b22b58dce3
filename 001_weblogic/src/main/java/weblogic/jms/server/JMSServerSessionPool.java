package weblogic.jms.server;

import java.util.Vector;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageListener;
import javax.jms.QueueConnection;
import javax.jms.ServerSession;
import javax.jms.Session;
import javax.jms.TopicConnection;

/**
 * maxSessions sessions of one connection, each with its own instance of
 * the listener class. A connection consumer takes an idle one, hands it
 * messages and starts it; it runs them through its listener on a thread of
 * its own and then is idle again.
 */
public class JMSServerSessionPool implements ServerSessionPoolRemote {

    private Connection connection;
    private String listenerClass;
    private Vector idle = new Vector();
    private int size;
    private boolean closed;

    JMSServerSessionPool(Connection connection, int maxSessions,
                         String listenerClass, boolean transacted,
                         int acknowledgeMode) throws JMSException {
        this.connection = connection;
        this.listenerClass = listenerClass;
        for (int i = 0; i < maxSessions; i++) {
            Session s;
            if (connection instanceof TopicConnection) {
                s = ((TopicConnection) connection).createTopicSession(transacted, acknowledgeMode);
            } else {
                s = ((QueueConnection) connection).createQueueSession(transacted, acknowledgeMode);
            }
            try {
                s.setMessageListener((MessageListener)
                    Class.forName(listenerClass).newInstance());
            } catch (Exception e) {
                try {
                    s.close();
                } catch (JMSException ignored) {
                }
                try {
                    close();
                } catch (JMSException ignored) {
                }
                throw new JMSException("Cannot make listener " + listenerClass
                                       + ": " + e);
            }
            idle.addElement(new PooledSession(s));
        }
        size = maxSessions;
    }

    /**
     * Waits until a session is idle.
     */
    public synchronized ServerSession getServerSession() throws JMSException {
        while (idle.isEmpty()) {
            if (closed) {
                throw new JMSException("Session pool closed");
            }
            try {
                wait();
            } catch (InterruptedException e) {
                throw new JMSException("Interrupted");
            }
        }
        ServerSession s = (ServerSession) idle.lastElement();
        idle.removeElementAt(idle.size() - 1);
        return s;
    }

    synchronized void release(PooledSession s) {
        if (closed) {
            try {
                s.session.close();
            } catch (JMSException ignored) {
            }
            return;
        }
        idle.addElement(s);
        notifyAll();
    }

    public synchronized void close() throws JMSException {
        closed = true;
        notifyAll();
        for (int i = 0; i < idle.size(); i++) {
            ((PooledSession) idle.elementAt(i)).session.close();
        }
        idle.removeAllElements();
    }

    Connection getConnection() {
        return connection;
    }

    String getListenerClass() {
        return listenerClass;
    }

    int getSize() {
        return size;
    }

    private final class PooledSession implements ServerSession {

        Session session;

        PooledSession(Session session) {
            this.session = session;
        }

        public Session getSession() {
            return session;
        }

        public void start() {
            Thread t = new Thread("JMS ServerSession") {
                public void run() {
                    try {
                        session.run();
                    } finally {
                        release(PooledSession.this);
                    }
                }
            };
            t.setDaemon(true);
            t.start();
        }
    }
}
