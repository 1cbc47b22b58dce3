package weblogic.jms.common;

import javax.jms.JMSException;
import javax.jms.TemporaryQueue;

/**
 * A queue of one session: on the server that session's state, on a client
 * the remote session it came from.
 */
public class TemporaryQueueImpl extends QueueImpl
    implements TemporaryQueue, TemporaryDestination {

    private transient Object session;

    public TemporaryQueueImpl(String name, Object session) {
        super(name);
        this.session = session;
    }

    public Object getSession() {
        return session;
    }

    public void setSession(Object session) {
        this.session = session;
    }

    public void delete() throws JMSException {
        if (session == null) {
            throw new JMSException("Temporary queue has no session");
        }
        ((JMSQueueSessionRemote) session).deleteTemporaryQueue(this);
    }
}
