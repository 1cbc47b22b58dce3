/*
 * Creates and destroys named JMS connection consumers, checking the caller's permission first in
 * both cases. createConnectionConsumer reads its settings from a Properties object. It then uses a
 * fresh JNDI context to look up the server session pool, the destination and the connection
 * factory. It opens and starts a topic or queue connection and records the connection and the
 * consumer under the given name in two tables. destroyConnectionConsumer takes both entries out
 * under that name and closes the consumer before its connection. Each call opens its own naming
 * context and closes it before returning.
 */
package weblogic.jms.server;

import java.util.Hashtable;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.ConnectionConsumer;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.ServerSessionPool;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.jms.ConnectionConsumerManager;
import weblogic.jndi.Environment;
import weblogic.security.acl.Security;
import weblogic.t3.srvr.T3Srvr;

public class JMSConnectionConsumerManager
    implements ConnectionConsumerManager
{
  /**
   * Resource name passed to the permission check for both the create and the destroy actions.
   */
  private static final String CONNECTION_CONSUMER_MANAGER_ACL_NAME = "weblogic.jms.ConnectionConsumer";

  /**
   * Consumers keyed by the name given at creation; an entry is added only after its consumer was
   * created and its connection started without error.
   */
  private Hashtable consumers = new Hashtable();
  /**
   * Connections keyed by the same names as consumers, so destroy can close the connection that
   * carries each consumer.
   */
  private Hashtable ccCons = new Hashtable();

  public JMSConnectionConsumerManager()
  {
  }

  public void
  createConnectionConsumer(String name, Properties properties)
    throws JMSException
  {
    String poolName = null;
    String factoryName = null;
    String maxMessagesString = null;
    String selector = null;
    Topic topic = null;
    Queue queue = null;

    // Runs before any property is read, so a caller without the create permission fails before any
    // lookup or connection.
    checkPermission("create");
    QueueConnection queueConnection = null;
    TopicConnection topicConnection = null;

    // Each of these four settings is required and a missing one throws a JMSException naming its
    // key; topic_name and queue_name are read directly because one of them must be absent.
    poolName = getStringFromProps(properties, "server_session_pool_name");
    factoryName = getStringFromProps(properties, "connection_factory_name");
    maxMessagesString = getStringFromProps(properties, "max_messages");
    selector = getStringFromProps(properties, "selector");
    String topicName = (String) properties.get("topic_name");
    String queueName = (String) properties.get("queue_name");
    if ((topicName == null) && (queueName == null)){
      throw new JMSException("Must define either topic_name or queue_name");
    }
    if ((topicName != null) && (queueName != null)){
      throw new JMSException("Can only define one of topic_name or queue_name");
    }
    // A non-numeric max_messages such as "ten" fails here, before any JNDI lookup is made.
    int maxMessages = getMaxMessages(maxMessagesString);
    ConnectionConsumer consumer = null;
    ServerSessionPool pool = null;
    Context context = getContext();
    try
    {
      pool = (ServerSessionPool) context.lookup(poolName);
      if (topicName != null)
      {
        topic = (Topic) context.lookup(topicName);
        TopicConnectionFactory topicFactory = (TopicConnectionFactory) context.lookup(factoryName);
        topicConnection = topicFactory.createTopicConnection();
        // Recorded before the consumer is created so the JMSException handler below can remove
        // this entry if creating the consumer or starting the connection fails.
        this.ccCons.put(name, topicConnection);
        consumer = topicConnection.createConnectionConsumer(topic, selector, pool, maxMessages);

        ((Connection) topicConnection).start();
      } else {
        queue = (Queue) context.lookup(queueName);
        QueueConnectionFactory queueFactory = (QueueConnectionFactory) context.lookup(factoryName);
        queueConnection = queueFactory.createQueueConnection();
        this.ccCons.put(name, queueConnection);
        consumer = queueConnection.createConnectionConsumer(queue, selector, pool, maxMessages);

        ((Connection) queueConnection).start();
      }
    }
    catch (NamingException e)
    {
      throw new JMSException(e.toString());
    }
    catch (JMSException e)
    {
      // A table entry exists only if a connection was opened; closeConnection ignores null, so
      // passing both connections covers whichever branch ran.
      if ((topicConnection != null) || (queueConnection != null))
        this.ccCons.remove(name);
      closeConnection(topicConnection);
      closeConnection(queueConnection);
      throw e;
    }
    finally
    {
      // Runs on success and on both failure paths, so the context from getContext is released in
      // every case.
      closeContext(context);
    }

    // A repeated name replaces the earlier consumer here, just as the put above replaced the
    // earlier connection.
    this.consumers.put(name, consumer);
  }

  public void
  destroyConnectionConsumer(String name)
    throws JMSException
  {
    checkPermission("destroy");
    Context context = getContext();
    try
    {
      // The name is unbound first; a NamingException here becomes a JMSException before either
      // table is changed.
      context.unbind(name);
      ConnectionConsumer consumer = (ConnectionConsumer)this.consumers.remove(name);
      if (consumer == null)
        throw new JMSException(new StringBuffer().append("no connection consumer named ").append(name).toString());
      // The consumer is closed before the connection that carries it is removed and closed.
      consumer.close();
      Connection connection = (Connection)this.ccCons.remove(name);
      if (connection != null)
        connection.close();
    }
    catch (NamingException e)
    {
      throw new JMSException(e.toString());
    }
    finally
    {
      closeContext(context);
    }
  }

  /**
   * Close failures are ignored so they never replace the result or exception of the calling
   * method.
   */
  private void closeContext(Context context)
  {
    try
    {
      context.close();
    }
    catch (NamingException e)
    {
    }
  }

  /**
   * Accepts null because the failure path passes both the topic and the queue connection, and at
   * least one of them is null.
   */
  private void closeConnection(Connection connection)
  {
    if (connection == null)
      return;
    try
    {
      connection.close();
    }
    catch (JMSException e)
    {
    }
  }

  /**
   * Returns the live table, not a copy, so changes made by a caller affect this manager.
   */
  protected Hashtable
  getConsumers()
  {
    return this.consumers;
  }

  /**
   * Builds a new InitialContext on every call, using the default factory with intermediate
   * contexts enabled; each caller closes it in a finally block.
   */
  private Context
  getContext()
    throws JMSException
  {
    try
    {
      Hashtable env = new Hashtable();

      env.put(Context.INITIAL_CONTEXT_FACTORY, Environment.DEFAULT_INITIAL_CONTEXT_FACTORY);
      env.put(Environment.CREATE_INTERMEDIATE_CONTEXTS, "true");
      return new InitialContext(env);
    }
    catch (NamingException e)
    {
      throw new JMSException(e.toString());
    }
  }

  /**
   * The value comes from getStringFromProps and so is never null; "10" gives 10, while "ten" or a
   * number beyond int range becomes a JMSException carrying the parse error.
   */
  private int getMaxMessages(String value) throws JMSException {
    try {
      return Integer.parseInt(value);
    } catch (Exception e) {
      throw new JMSException(new StringBuffer().append("ERROR: could not determine max_messages - ").append(e.toString()).toString());
    }
  }

  /**
   * Uses Hashtable.get, so defaults attached to the Properties object are not consulted; a null
   * result is reported by its key name.
   */
  private String getStringFromProps(Properties properties, String key) throws JMSException
  {
    String value = (String)properties.get(key);
    if (value == null)
      throw new JMSException(new StringBuffer().append(key).append(" is not set").toString());
    return value;
  }

  /**
   * In this class the action is "create" or "destroy", turned into a permission object through the
   * current realm.
   */
  private void checkPermission(String action)
  {
    String aclName = CONNECTION_CONSUMER_MANAGER_ACL_NAME;

    // the system user is not subject to the ACL check
    if ((!Security.getCurrentUser().getName().equals(T3Srvr.getT3Srvr().getSystemUser())) && (aclName != null))
    {
      Security.checkPermission("JMSConnectionConsumerManager", aclName, Security.getRealm().getPermission(action), '.');
    }
  }
}
