package weblogic.jms.server;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.ServerSessionPool;

import weblogic.jms.ServerSessionPoolFactory;

public class JMSServerSessionPoolFactory implements ServerSessionPoolFactory {

    public ServerSessionPool getServerSessionPool(Connection connection,
                                                  int maxSessions,
                                                  boolean transacted,
                                                  int acknowledgeMode,
                                                  String listenerClass)
        throws JMSException {
        return new JMSServerSessionPool(connection, maxSessions, listenerClass,
                                        transacted, acknowledgeMode);
    }
}
