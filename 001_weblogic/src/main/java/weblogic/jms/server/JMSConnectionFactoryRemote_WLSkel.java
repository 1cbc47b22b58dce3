/*
 * Dispatches remote calls on a connection factory on the server side. invoke reads any arguments
 * from the request, calls the matching factory method on the local implementation and writes the
 * resulting connection into the response. Ids 0 and 1 create queue connections with and without
 * credentials, ids 2 and 3 do the same for topic connections, and any other id is rejected.
 */
package weblogic.jms.server;

import java.io.IOException;

import javax.jms.QueueConnection;
import javax.jms.TopicConnection;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

public final class JMSConnectionFactoryRemote_WLSkel extends Skeleton
{
  private static final boolean verbose_methods = false;

  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  static Class queueConnectionClass = null;
  static Class topicConnectionClass = null;

  protected final int
  get_weblogic_template_version()
  {
    return 4;
  }

  public OutgoingResponse
  invoke(ServerObjectReference reference, int methodId, IncomingRequest request, OutgoingResponse response)
    throws Throwable
  {
    // Only one of these is assigned in a given call, depending on the id.
    QueueConnection queueConnection = null;
    TopicConnection topicConnection = null;

    switch (methodId)
    {
    case 0:
      String queueUserName;
      String queuePassword;
      try
      {
        // The user name is read before the password, so the caller must write them in that order;
        // a read failure is reported before the factory is called.
        queueUserName = request.readString();
        queuePassword = request.readString();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      // A JMSException from the factory, such as a failed login, is not caught here and propagates
      // out of invoke.
      queueConnection = ((JMSConnectionFactoryRemote)reference.getImplementation()).createQueueConnection(queueUserName, queuePassword);
      try
      {
        // Written with QueueConnection as its declared type; the Class object is loaded on first
        // use and cached in the static field.
        response.writeObject(queueConnection, queueConnectionClass != null ? queueConnectionClass : (queueConnectionClass = class$("javax.jms.QueueConnection")));
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 1:
      queueConnection = ((JMSConnectionFactoryRemote)reference.getImplementation()).createQueueConnection();
      try
      {
        response.writeObject(queueConnection, queueConnectionClass != null ? queueConnectionClass : (queueConnectionClass = class$("javax.jms.QueueConnection")));
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 2:
      String topicUserName;
      String topicPassword;
      try
      {
        // Same argument order as case 0: user name, then password.
        topicUserName = request.readString();
        topicPassword = request.readString();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      topicConnection = ((JMSConnectionFactoryRemote)reference.getImplementation()).createTopicConnection(topicUserName, topicPassword);
      try
      {
        // Written with TopicConnection as its declared type, cached the same way as the queue
        // class.
        response.writeObject(topicConnection, topicConnectionClass != null ? topicConnectionClass : (topicConnectionClass = class$("javax.jms.TopicConnection")));
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 3:
      topicConnection = ((JMSConnectionFactoryRemote)reference.getImplementation()).createTopicConnection();
      try
      {
        response.writeObject(topicConnection, topicConnectionClass != null ? topicConnectionClass : (topicConnectionClass = class$("javax.jms.TopicConnection")));
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    default:
      // Ids outside 0 to 3 end here, before the implementation is touched.
      throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodInfo(methodId)).append("] out of range").toString());
    }

    return response;
  }

  /**
   * Loads a class by name for the cached Class fields, turning a missing class into
   * NoClassDefFoundError.
   */
  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
