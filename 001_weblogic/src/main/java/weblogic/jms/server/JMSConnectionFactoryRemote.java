/*
 * Remote factory interface joining topic and queue factories; its default createConnection forms
 * return topic connections by delegating to createTopicConnection.
 */
package weblogic.jms.server;

import javax.jms.QueueConnectionFactory;
import javax.jms.TopicConnectionFactory;

import weblogic.rmi.Remote;

public abstract interface JMSConnectionFactoryRemote
  extends TopicConnectionFactory, QueueConnectionFactory, Remote
{
  default javax.jms.Connection createConnection() throws javax.jms.JMSException {
    return createTopicConnection();
  }

  default javax.jms.Connection createConnection(String userName, String password)
    throws javax.jms.JMSException {
    return createTopicConnection(userName, password);
  }
}
