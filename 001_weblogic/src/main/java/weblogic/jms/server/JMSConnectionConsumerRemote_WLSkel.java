/*
 * Dispatches remote calls on a connection consumer on the server side. invoke maps the numeric
 * method id to a call on the local implementation and writes any result into the response. Id 0
 * calls getServerSessionPool and id 1 calls close, matching the ids
 * JMSConnectionConsumerRemote_WLStub passes to getRequest.
 */
package weblogic.jms.server;

import java.io.IOException;

import javax.jms.ServerSessionPool;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

public final class JMSConnectionConsumerRemote_WLSkel extends Skeleton
{
  private static final boolean verbose_methods = false;

  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  static Class serverSessionPoolClass = null;

  protected final int
  get_weblogic_template_version()
  {
    return 4;
  }

  public OutgoingResponse
  invoke(ServerObjectReference reference, int methodId, IncomingRequest request, OutgoingResponse response)
    throws Throwable
  {
    ServerSessionPool pool = null;

    switch (methodId)
    {
    case 0:
      pool = ((JMSConnectionConsumerRemote)reference.getImplementation()).getServerSessionPool();
      try
      {
        // Written with ServerSessionPool as its declared type, the same type the stub reads back;
        // the Class object is loaded on first use and kept in the static field.
        response.writeObject(pool, serverSessionPoolClass != null ? serverSessionPoolClass : (serverSessionPoolClass = class$("javax.jms.ServerSessionPool")));
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    // close returns nothing, so the response goes back without a body.
    case 1:
      ((JMSConnectionConsumerRemote)reference.getImplementation()).close();
      break;
    default:
      // Any id other than 0 or 1 is rejected as an unmarshalling error.
      throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodInfo(methodId)).append("] out of range").toString());
    }

    return response;
  }

  /**
   * Loads a class by name, turning a missing class into NoClassDefFoundError.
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
