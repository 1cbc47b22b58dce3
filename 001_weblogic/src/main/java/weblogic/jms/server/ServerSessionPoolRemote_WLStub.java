/*
 * Client-side RMI proxy for ServerSessionPoolRemote: getServerSession sends a request for method
 * slot 0 through the remote reference and reads back a ServerSession. ensureInitialized looks up
 * the reflective Method objects once per class; both constructors and get_weblogic_methods call it
 * before the table is used. Interface Class objects are loaded by name on first use and cached in
 * static fields. Errors, runtime exceptions and JMSException pass through getServerSession
 * unchanged, and any other checked exception is wrapped.
 */
package weblogic.jms.server;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import javax.jms.JMSException;
import javax.jms.ServerSession;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

public  class ServerSessionPoolRemote_WLStub extends Stub
        implements ServerSessionPoolRemote, Remote, Externalizable {

/**
 * Null until ensureInitialized looks it up.
 */
private static Method getServerSessionMethod;

/**
 * Built while getServerSessionMethod is still null, so slot 0 stays null until ensureInitialized
 * fills it; the index matches the 0 passed to getRequest.
 */
private static Method[] methods = new Method[] {
    getServerSessionMethod,
    };

private static volatile Object lock = new Object();
private static volatile boolean initialized = false;
private final static boolean verbose_methods = false;

/**
 * initialized is set under the lock after the lookup succeeds, so the lookup completes at most
 * once per class, and runs again on a later call if it throws.
 */
private static void ensureInitialized() {
    // Fast path once the lookup has succeeded; the volatile write of initialized makes the fields
    // set before it visible to other threads.
    if (initialized) {
        return;
    }
    try {
        synchronized (lock) {
            // Checked again under the lock because another thread may have finished the lookup
            // while this one waited.
            if (initialized) {
                return;
            }

        // getServerSession takes no parameters, hence the empty type array.
        getServerSessionMethod =  ((serverSessionPoolClass !=null)?serverSessionPoolClass:(serverSessionPoolClass=loadClass("javax.jms.ServerSessionPool"))).getMethod("getServerSession", new Class[] {
                           });

        methods[0] =  getServerSessionMethod;
            initialized = true;
        }

    } catch (NoSuchMethodException ns) {
      // A missing method surfaces as an Error rather than a checked exception.
      throw new NoSuchMethodError(ns.toString());
    }
}

protected final  int get_weblogic_template_version() {
            return WEBLOGIC_TEMPLATE_VERSION;
}
private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

public Method[] get_weblogic_methods() {
             // Initializes before returning, so callers never see the null slot.
             ensureInitialized();
             return methods;
}

public ServerSessionPoolRemote_WLStub() {
    super();
    ensureInitialized();
}
public ServerSessionPoolRemote_WLStub( RemoteObjectReference ref ) throws RemoteException {
    super(ref);
    ensureInitialized();
}

public ServerSession getServerSession() throws JMSException {
  Throwable th = null;

        WRMIInputStream _in_remote_call = null;
        ServerSession _retObj;

        try {
            Request _request;
            try {
                // RemoteException is rethrown as is, and other IO failures while building the
                // request become MarshalException; both reach the handler below.
                _request = ror.getRequest(getServerSessionMethod, 0);
            } catch (RemoteException wrc) {
                throw wrc;
            } catch (IOException ie) {
                throw new MarshalException("error marshalling arguments", ie);
            }


            // Blocks until the remote side replies.
            _in_remote_call = _request.sendReceive();

            try {
                // The result class is loaded on first use and cached; read failures become
                // UnmarshalException.
                _retObj = (ServerSession) _in_remote_call.readObject(serverSessionClass !=null?serverSessionClass:(serverSessionClass=loadClass("javax.jms.ServerSession")));
            } catch (IOException _ser_e) {
                throw new UnmarshalException("Unmarshalling return", _ser_e);
            } catch (java.lang.ClassNotFoundException _cnf_e) {
                throw new UnmarshalException("Unmarshalling return", _cnf_e);
            }

            return _retObj;

  } catch (Throwable ex) {
      // JMSException is the only checked exception getServerSession declares, so any other checked
      // exception is wrapped in RemoteRuntimeException.
      if (ex instanceof Error) {
            throw (Error) ex;
      } else if (ex instanceof java.lang.RuntimeException) {
            throw (java.lang.RuntimeException) ex;
      } else if (ex instanceof JMSException) {
            throw (JMSException) ex;
      } else {
            throw new RemoteRuntimeException("Undeclared checked exception", ex);
      }
  }
}


 /**
  * Cached Class objects, filled on first use by the loadClass calls above.
  */
 static Class serverSessionPoolClass;

 static Class serverSessionClass;
 /**
  * Turns a missing class into NoClassDefFoundError so callers need not handle
  * ClassNotFoundException.
  */
 static Class loadClass(String className) {
        try {
            return Class.forName(className);

        } catch (java.lang.ClassNotFoundException cnf) {
            throw new java.lang.NoClassDefFoundError(cnf.getMessage());
      }
   }


}
