package weblogic.jms;

import java.util.Properties;

import javax.jms.JMSException;

/**
 * Makes and drops the server's connection consumers by name; bound in JNDI
 * as weblogic.jms.ConnectionConsumerManager.
 */
public interface ConnectionConsumerManager {

    void createConnectionConsumer(String name, Properties properties)
        throws JMSException;

    void destroyConnectionConsumer(String name) throws JMSException;
}
