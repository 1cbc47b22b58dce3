package weblogic.jdbc.common.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;

/**
 * Client-side proxy that sends setBlockGetter through the RemoteObjectReference.
 */
public class RemoteInputStreamProxy_WLStub
  extends Stub
  implements RemoteInputStreamProxy, Remote, Externalizable
{
  private static Method setBlockGetterMethod;
  /**
   * Built while setBlockGetterMethod is still null, so this slot stays null until
   * ensureInitialized fills it.
   */
  private static Method[] methods = { setBlockGetterMethod };
  private static volatile Object lock = new Object();
  private static volatile boolean initialized = false;
  private static final boolean verbose_methods = false;
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  
  /**
   * Resolves the reflective Method once per class, on first construction or on the first
   * get_weblogic_methods call.
   */
  private static void ensureInitialized()
  {
    if (initialized) {
      return;
    }
    try
    {
      synchronized (lock) {
        if (initialized) {
          return;
        }
      setBlockGetterMethod = (remoteInputStreamProxyClass != null ? remoteInputStreamProxyClass : (remoteInputStreamProxyClass = classForName("weblogic.jdbc.common.internal.RemoteInputStreamProxy"))).getMethod("setBlockGetter", new Class[] { blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), Integer.TYPE });
      

      methods[0] = setBlockGetterMethod;
        // The flag is set only after the lookup has succeeded, so a failed lookup is attempted
        // again by the next caller.
        initialized = true;
      }
    }
    catch (NoSuchMethodException e)
    {
      throw new NoSuchMethodError(e.toString());
    }
  }
  
  protected final int get_weblogic_template_version()
  {
    return 4;
  }
  
  static Class remoteInputStreamProxyClass;
  
  public Method[] get_weblogic_methods()
  {
    ensureInitialized();
    return methods;
  }
  
  public RemoteInputStreamProxy_WLStub()
  {
    ensureInitialized();
  }
  
  public RemoteInputStreamProxy_WLStub(RemoteObjectReference ror)
    throws RemoteException
  {
    super(ror);
    ensureInitialized();
  }
  
  static Class blockGetterClass;
  static Class stringClass;
  public void setBlockGetter(BlockGetter getter, String s, int i)
  {
    try
    {
      Request request;
      try
      {
        // Index 0 is the number the skeleton switches on to pick setBlockGetter.
        request = ror.getRequest(setBlockGetterMethod, 0);
        try
        {
          // Write order must match the skeleton's read order: object, string, int.
          request.writeObject(getter, blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")));
          
          request.writeString(s);
          
          request.writeInt(i);
        } catch (RemoteException ee) {
          throw ee;
        } catch (IOException ioe) {
          MarshalException ee = new MarshalException("error marshalling arguments", ioe);
          throw ee;
        }
      } catch (RemoteException ee) { throw ee;
      } catch (IOException ioe) {
        throw new MarshalException("error marshalling arguments", ioe);
      }
      request.sendReceive();
      
      return;
    } catch (Throwable t2) { if (!(t2 instanceof Error)) { if (!(t2 instanceof RuntimeException)) {
          Throwable th = t2;
          throw new RemoteRuntimeException("Undeclared checked exception", th);
        }
        throw ((RuntimeException)t2); }
      throw ((Error)t2);
    }
  }
  
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
