package weblogic.jms.common;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.jms.JMSException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

/**
 * Stub of a client session's SessionCallback, through which the server hands it messages and
 * errors; method ids as SessionCallback_WLSkel reads them.
 */
public class SessionCallback_WLStub extends Stub implements SessionCallback, Remote
{
  private static Method[] methods;

  public SessionCallback_WLStub()
  {
  }

  public SessionCallback_WLStub(RemoteObjectReference ror) throws RemoteException
  {
    super(ror);
  }

  protected final int get_weblogic_template_version()
  {
    return 4;
  }

  public synchronized Method[] get_weblogic_methods()
  {
    if (methods == null) {
      try {
        methods = new Method[] {
          SessionCallback.class.getMethod("deliver", new Class[] { MessageImpl.class, Integer.TYPE, Boolean.TYPE }),
          SessionCallback.class.getMethod("deliver", new Class[] { JMSException.class, Integer.TYPE }) };
      } catch (NoSuchMethodException e) {
        throw new NoSuchMethodError(e.toString());
      }
    }
    return methods;
  }

  public boolean deliver(MessageImpl message, int consumerId, boolean transacted) throws JMSException
  {
    try {
      Request request = this.ror.getRequest(get_weblogic_methods()[0], 0);
      try {
        request.writeObject(message, MessageImpl.class);
        request.writeInt(consumerId);
        request.writeBoolean(transacted);
      } catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }
      WRMIInputStream in = request.sendReceive();
      try {
        return in.readBoolean();
      } catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void deliver(JMSException e, int consumerId) throws JMSException
  {
    try {
      Request request = this.ror.getRequest(get_weblogic_methods()[1], 1);
      try {
        request.writeObject(e, JMSException.class);
        request.writeInt(consumerId);
      } catch (IOException ioe) {
        throw new MarshalException("error marshalling arguments", ioe);
      }
      request.sendReceive();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Errors, runtime exceptions and JMSExceptions pass as they are; anything else is wrapped.
   */
  private static JMSException rethrow(Throwable t)
  {
    if (t instanceof Error) throw (Error)t;
    if (t instanceof RuntimeException) throw (RuntimeException)t;
    if (t instanceof JMSException) return (JMSException)t;
    throw new RemoteRuntimeException("Undeclared checked exception", t);
  }
}
