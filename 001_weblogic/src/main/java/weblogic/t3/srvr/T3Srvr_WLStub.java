package weblogic.t3.srvr;

import java.io.Externalizable;

import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

/** Stub class for remote instances of <code>weblogic.common.managedobject.JavaRemoteManageable</code>.
 */
public class T3Srvr_WLStub
extends Stub
implements JavaRemoteManageable, Remote, Externalizable {

  // methods array
  private static java.lang.reflect.Method getManagedObjectMethod;
  private static java.lang.reflect.Method[] methods = { 
    getManagedObjectMethod
  };

  private static volatile java.lang.Object lock = new java.lang.Object();
  private static volatile boolean initialized = false;

  private static final boolean verbose_methods = false;

  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  // array class to hold parameter/return class

  static Class javaRemoteManageableClass;
  static Class baseManagedObjectDefClass;

  /**
   * Looks up the remote methods once.
   */
  private static void ensureInitialized() {
    if (initialized) {
      return;
    }
    try {
      synchronized (lock) {
        if (initialized) {
          return;
        }

        // create the Method objects used for the remote requests

        javaRemoteManageableClass =
          javaRemoteManageableClass != null ? javaRemoteManageableClass : (javaRemoteManageableClass = loadClass("weblogic.common.managedobject.JavaRemoteManageable"));
        getManagedObjectMethod = javaRemoteManageableClass.getMethod("getManagedObject", new Class[] {});
        methods[0] = getManagedObjectMethod;

        // set last so other threads never see a half-built methods array
        initialized = true;
      }
    } catch (NoSuchMethodException e) {
      throw new java.lang.NoSuchMethodError(e.toString());
    }
  }

  /** Return the WEBLOGIC_TEMPLATE_VERSION
   *  
   * @return WEBLOGIC_TEMPLATE_VERSION
   */
  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  /** Return the methods on the stub
   *  
   * @return methods
   */
  public java.lang.reflect.Method[] get_weblogic_methods() {
    ensureInitialized();
    return methods;
  }

  /** 
   * Default constructor.
   */
  public T3Srvr_WLStub() {
    ensureInitialized();
  }

  /**
   * Creates the stub for the given remote object reference.
   */
  public T3Srvr_WLStub(RemoteObjectReference ror)
    throws RemoteException {
    super(ror);
    ensureInitialized();
  }

  /**
   * Defines the method contained by the remote interface to be called on the server.
   *
   * @return the result of the remote call
   * @exception java.rmi.RemoteException if a protocol RemoteException occurs or if the application method throws a <tt>java.rmi.RemoteException</tt>
   *
   */
  public weblogic.common.managedobject.BaseManagedObjectDef getManagedObject()
    throws java.rmi.RemoteException {
    Request request;
    Throwable throwable = null;
    try {
      try {
        request = ror.getRequest(getManagedObjectMethod, 0);
      } catch (RemoteException remote_exception) {
        throw remote_exception;
      } catch (java.io.IOException marshalling_exception) {
        throw new MarshalException("error marshalling arguments", marshalling_exception);
      }
      WRMIInputStream rhstream = request.sendReceive();
      // unmarshall the return value

      try {
        return (weblogic.common.managedobject.BaseManagedObjectDef) rhstream.readObject(baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef")));
      } catch (java.io.IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      } catch (java.lang.ClassNotFoundException e2) {
        throw new UnmarshalException("Unmarshalling return", e2);
      }
    } catch(Throwable t) {
      throwable = t;
    }
    if (throwable instanceof java.lang.Error)
      throw (java.lang.Error) throwable;
    if (throwable instanceof java.lang.RuntimeException)
      throw (java.lang.RuntimeException) throwable;
    if (throwable instanceof java.rmi.RemoteException)
      throw (java.rmi.RemoteException) throwable;
    throw new RemoteRuntimeException("Undeclared checked exception", throwable);
  }

  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
