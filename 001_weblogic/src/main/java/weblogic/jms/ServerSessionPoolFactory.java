package weblogic.jms;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.ServerSessionPool;

/**
 * Makes a pool of sessions on a connection, each running a new instance of
 * the listener class; bound in JNDI as weblogic.jms.ServerSessionPoolFactory.
 */
public interface ServerSessionPoolFactory {

    ServerSessionPool getServerSessionPool(Connection connection,
                                           int maxSessions,
                                           boolean transacted,
                                           int acknowledgeMode,
                                           String listenerClass)
        throws JMSException;
}
