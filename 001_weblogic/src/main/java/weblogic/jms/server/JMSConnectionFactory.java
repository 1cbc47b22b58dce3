/*
 * Server-side factory that hands out JMS connections. The topic and queue methods both build a
 * JMSConnection from the factory's current delivery mode, client ID, transaction timeout, naming
 * context, persistent store, registry and manager. The forms that take a user name and password
 * first authenticate through the security layer, then delegate to the no-argument forms.
 */
package weblogic.jms.server;

import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.TopicConnection;
import javax.naming.Context;

import weblogic.security.acl.Security;

public class JMSConnectionFactory
  implements JMSConnectionFactoryRemote
{
  /**
   * Starts at 0 until setDeliveryMode is called, and is passed unchanged to each new connection.
   */
  private int deliveryMode;
  private String clientID;
  private Context ctx;
  /**
   * Not set by the constructor: it stays null until setPersistentStore is called, and connections
   * created before then receive null.
   */
  private JMSPersistentStore store;
  private JMSRegistry registry;
  private JMSManager manager;
  private int txTimeoutSecs;

  JMSConnectionFactory(Context ctx, int txTimeoutSecs, JMSRegistry registry, JMSManager manager)
  {
    this.ctx = ctx;
    this.txTimeoutSecs = txTimeoutSecs;
    this.registry = registry;
    this.manager = manager;
  }

  public TopicConnection createTopicConnection()
    throws JMSException
  {
    return new JMSConnection(this.deliveryMode, this.clientID, this.txTimeoutSecs, this.ctx, this.store, this.registry, this.manager);
  }

  public TopicConnection createTopicConnection(String userName, String password)
    throws JMSException
  {
    // A null user means the name and password did not authenticate; the credentials themselves are
    // not passed on to the connection.
    if (Security.getUser(userName, password) == null) {
      throw new JMSException("Authentication Failure");
    }

    return createTopicConnection();
  }

  public QueueConnection createQueueConnection() throws JMSException
  {
    return new JMSConnection(this.deliveryMode, this.clientID, this.txTimeoutSecs, this.ctx, this.store, this.registry, this.manager);
  }

  public QueueConnection createQueueConnection(String userName, String password)
    throws JMSException
  {
    if (Security.getUser(userName, password) == null) {
      throw new JMSException("Authentication Failure");
    }

    return createQueueConnection();
  }

  public void setDeliveryMode(int deliveryMode)
  {
    this.deliveryMode = deliveryMode;
  }

  public int getDeliveryMode()
  {
    return this.deliveryMode;
  }

  public void setClientID(String clientID)
  {
    this.clientID = clientID;
  }

  public String getClientID()
  {
    return this.clientID;
  }

  public void setPersistentStore(JMSPersistentStore store)
  {
    this.store = store;
  }
}
