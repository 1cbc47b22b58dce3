package weblogic.jms.common;

import javax.jms.JMSException;
import javax.jms.TemporaryTopic;

/**
 * A topic of one session: on the server that session's state, on a client
 * the remote session it came from.
 */
public class TemporaryTopicImpl extends TopicImpl
    implements TemporaryTopic, TemporaryDestination {

    private transient Object session;

    public TemporaryTopicImpl(String name, Object session) {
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
            throw new JMSException("Temporary topic has no session");
        }
        ((JMSTopicSessionRemote) session).deleteTemporaryTopic(this);
    }
}
