/*
 * Client-side proxy for a remote connection consumer. Each ConnectionConsumer method becomes a
 * request through the inherited remote reference, named by its reflected Method and a numeric id
 * that the skeleton dispatches on. The reflected methods live in static fields and a shared array,
 * which are filled once, the first time a stub is built or the method list is requested. Both
 * calls send a request and wait for the reply. A checked failure that the interface does not
 * declare is wrapped in an unchecked exception.
 */
package weblogic.jms.server;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import javax.jms.JMSException;
import javax.jms.ServerSessionPool;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

public class JMSConnectionConsumerRemote_WLStub extends Stub
  implements JMSConnectionConsumerRemote, Remote, Externalizable
{
  private static Method getServerSessionPoolMethod;
  private static Method closeMethod;
  /**
   * Built while both Method fields are still null, so the array holds two nulls until
   * ensureInitialized fills slots 0 and 1.
   */
  private static Method[] methods = { JMSConnectionConsumerRemote_WLStub.getServerSessionPoolMethod, JMSConnectionConsumerRemote_WLStub.closeMethod };

  private static volatile Object lock = new Object();
  private static volatile boolean initialized = false;

  private static final boolean verbose_methods = false;

  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  static Class connectionConsumerClass = null;
  static Class serverSessionPoolClass = null;

  /**
   * Double-checked locking on a volatile flag. Only a caller that finds the flag clear under the
   * lock goes on to reflect the methods, and it sets the flag once they all succeed. Later callers
   * return at once.
   */
  private static void ensureInitialized()
  {
    if (initialized) {
      return;
    }
    try
    {
      synchronized (lock)
      {
        if (initialized) {
          return;
        }

      // Reflected from javax.jms.ConnectionConsumer; each array slot index equals the id later
      // passed to getRequest for that method.
      getServerSessionPoolMethod = (connectionConsumerClass != null ? connectionConsumerClass : (connectionConsumerClass = class$("javax.jms.ConnectionConsumer"))).getMethod("getServerSessionPool");

      methods[0] = getServerSessionPoolMethod;
      closeMethod = (connectionConsumerClass != null ? connectionConsumerClass : (connectionConsumerClass = class$("javax.jms.ConnectionConsumer"))).getMethod("close");

      methods[1] = closeMethod;
        // Because the flag is volatile and written last, a thread that sees it true without taking
        // the lock also sees both Method fields and array slots.
        initialized = true;
      }
    }
    catch (NoSuchMethodException e)
    {
      // A missing method becomes an Error, which the constructors and get_weblogic_methods pass on
      // since none of them catch it.
      throw new NoSuchMethodError(e.toString());
    }
  }

  protected final int get_weblogic_template_version()
  {
    return 4;
  }

  /**
   * Returns the shared array itself once it is filled.
   */
  public Method[] get_weblogic_methods()
  {
    ensureInitialized();

    return methods;
  }

  public JMSConnectionConsumerRemote_WLStub() {
    ensureInitialized();
  }

  public JMSConnectionConsumerRemote_WLStub(RemoteObjectReference reference)
    throws RemoteException
  {
    super(reference);
    // Runs after the reference is stored, so the Method fields are set before any call on this
    // stub uses them.
    ensureInitialized();
  }

  public ServerSessionPool getServerSessionPool()
    throws JMSException
  {
    Request request = null;
    try
    {
      try
      {
        // Id 0 selects getServerSessionPool in the skeleton; a RemoteException from building the
        // request passes through unchanged, while any other IOException is wrapped as a
        // marshalling error.
        request = this.ror.getRequest(getServerSessionPoolMethod, 0);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      // Blocks until the reply arrives; the returned stream holds the pool the skeleton wrote.
      WRMIInputStream stream = request.sendReceive();
      try
      {
        return (ServerSessionPool)stream.readObject(serverSessionPoolClass != null ? serverSessionPoolClass : (serverSessionPoolClass = class$("javax.jms.ServerSessionPool")));
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t)
    {
      // Errors, runtime exceptions and JMSException are rethrown unchanged; any other checked
      // Throwable becomes a RemoteRuntimeException, so the method still declares only
      // JMSException.
      if ((t instanceof Error)) {
        throw ((Error)t);
      }
      if ((t instanceof RuntimeException)) {
        throw ((RuntimeException)t);
      }
      if ((t instanceof JMSException)) {
        throw ((JMSException)t);
      }
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  public void close() throws JMSException
  {
    Request request = null;
    try
    {
      try
      {
        // Id 1 selects close in the skeleton; the reply carries no value, so sendReceive serves
        // only to wait for the remote call to finish.
        request = this.ror.getRequest(closeMethod, 1);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      request.sendReceive();
    }
    catch (Throwable t)
    {
      // Same exception mapping as getServerSessionPool.
      if ((t instanceof Error)) {
        throw ((Error)t);
      }
      if ((t instanceof RuntimeException)) {
        throw ((RuntimeException)t);
      }
      if ((t instanceof JMSException)) {
        throw ((JMSException)t);
      }
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Loads a class by name for the static Class fields that its callers fill lazily, turning a
   * missing class into NoClassDefFoundError.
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
