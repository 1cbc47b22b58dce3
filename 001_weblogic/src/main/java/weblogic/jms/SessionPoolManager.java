package weblogic.jms;

import java.util.Properties;

import javax.jms.JMSException;

/**
 * Makes the server's session pools by name; bound in JNDI as
 * weblogic.jms.SessionPoolManager.
 */
public interface SessionPoolManager {

    void createTopicSessionPool(String name, Properties properties)
        throws JMSException;

    void createQueueSessionPool(String name, Properties properties)
        throws JMSException;
}
