/*
 * Client-side proxy that turns calls to poolExists, getManagedObject, getPool and createPool into
 * remote requests over the inherited ror reference. Each method asks ror for a Request tagged with
 * its reflective Method and a numeric id, writes its arguments, calls sendReceive and reads any
 * typed return from the reply stream. The reflective Method objects and the methods array are
 * static and filled once by ensureInitialized; both constructors and get_weblogic_methods call it
 * before use. Failures are sorted in an outer catch so they fit each method's throws clause.
 */
package weblogic.common.managedobject;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.UnexpectedException;
import java.util.Properties;

import weblogic.jdbc.common.JdbcServices;
import weblogic.jdbc.common.Pool;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;
import weblogic.rmi.internal.Utilities;

/**
 * The id passed to getRequest equals the method's index in methods: poolExists 0, getManagedObject
 * 1, getPool 2 and createPool 3.
 */
public class WLStub3r5549d4c3q242o5442416v4s4e1k extends Stub implements JdbcServices, JavaRemoteManageable, Remote, Externalizable {
   private static Method poolExistsMethod;
   private static Method getManagedObjectMethod;
   private static Method getPoolMethod;
   private static Method createPoolMethod;
   // filled in by ensureInitialized, indexed by method id
   private static Method[] methods = new Method[]{poolExistsMethod, getManagedObjectMethod, getPoolMethod, createPoolMethod};
   private static volatile Object lock = new Object();
   /**
    * Volatile, so the unsynchronized check in ensureInitialized sees the current value, along with
    * the Method fields written before it was set.
    */
   private static volatile boolean initialized;
   private static final boolean verbose_methods = false;
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   static Class class$weblogic$jdbc$common$JdbcServices = null;
   static Class class$java$lang$String = null;
   static Class class$weblogic$common$managedobject$JavaRemoteManageable = null;
   static Class class$java$util$Properties = null;
   static Class class$weblogic$common$managedobject$BaseManagedObjectDef = null;
   static Class class$weblogic$jdbc$common$Pool = null;

   /**
    * Double-checked setup: the flag is tested outside the lock for speed and again inside it, so
    * only one thread runs the lookups. initialized is set last, after all four slots are filled. A
    * missing interface method becomes NoSuchMethodError and leaves initialized false, so a later
    * call tries again.
    */
   private static void ensureInitialized() {
      if (!initialized) {
         try {
            synchronized(lock) {
               if (initialized) {
                  return;
               }

            poolExistsMethod = (class$weblogic$jdbc$common$JdbcServices != null ? class$weblogic$jdbc$common$JdbcServices : (class$weblogic$jdbc$common$JdbcServices = class$("weblogic.jdbc.common.JdbcServices"))).getMethod("poolExists", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            methods[0] = poolExistsMethod;
            // getManagedObject takes no parameters, so a null parameter array is passed, which
            // getMethod treats as an empty list.
            getManagedObjectMethod = (class$weblogic$common$managedobject$JavaRemoteManageable != null ? class$weblogic$common$managedobject$JavaRemoteManageable : (class$weblogic$common$managedobject$JavaRemoteManageable = class$("weblogic.common.managedobject.JavaRemoteManageable"))).getMethod("getManagedObject", (Class[])null);
            methods[1] = getManagedObjectMethod;
            getPoolMethod = (class$weblogic$jdbc$common$JdbcServices != null ? class$weblogic$jdbc$common$JdbcServices : (class$weblogic$jdbc$common$JdbcServices = class$("weblogic.jdbc.common.JdbcServices"))).getMethod("getPool", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            methods[2] = getPoolMethod;
            createPoolMethod = (class$weblogic$jdbc$common$JdbcServices != null ? class$weblogic$jdbc$common$JdbcServices : (class$weblogic$jdbc$common$JdbcServices = class$("weblogic.jdbc.common.JdbcServices"))).getMethod("createPool", class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")));
            methods[3] = createPoolMethod;
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(e.toString());
         }
      }
   }

   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * Returns the shared static array itself, so a caller that modifies it changes it for every
    * instance.
    */
   public Method[] get_weblogic_methods() {
      ensureInitialized();
      return methods;
   }

   /**
    * Does not set ror here; it only ensures that the reflective setup has run.
    */
   public WLStub3r5549d4c3q242o5442416v4s4e1k() {
      ensureInitialized();
   }

   public WLStub3r5549d4c3q242o5442416v4s4e1k(RemoteObjectReference ror) throws RemoteException {
      super(ror);
      ensureInitialized();
   }

   /**
    * The name is written as a string and the reply is a single boolean. IOException while writing
    * becomes MarshalException and while reading becomes UnmarshalException. The outer catch
    * rethrows Errors, RuntimeExceptions and checked Exceptions as they are, since the method
    * declares Exception.
    */
   public boolean poolExists(String name) throws Exception {
      Object exception = null;

      try {
         Request request;
         // Both nested try blocks map IOException to MarshalException, and each lets
         // RemoteException through untouched so it is not wrapped again.
         try {
            request = this.ror.getRequest(poolExistsMethod, 0);

            try {
               request.writeString(name);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // The request is sent only after every argument has been written.
         WRMIInputStream response = request.sendReceive();

         try {
            return response.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else if (t instanceof Exception) {
            throw (Exception)t;
         } else if (t instanceof RemoteException) {
            throw (java.rmi.RemoteException)Utilities.theOtherException((RemoteException)t);
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      }
   }

   /**
    * Declares only java.rmi.RemoteException, so the outer catch sorts what it catches. Errors and
    * RuntimeExceptions pass through, and a java.rmi.RemoteException is rethrown directly. A
    * weblogic.rmi.RemoteException is converted through Utilities.theOtherException, and any other
    * checked exception is wrapped in UnexpectedException.
    */
   public BaseManagedObjectDef getManagedObject() throws java.rmi.RemoteException {
      Object exception = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(getManagedObjectMethod, 1);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream response = request.sendReceive();

         try {
            // ClassNotFoundException here means the returned object's class could not be loaded on
            // this side; it is reported as UnmarshalException.
            return (BaseManagedObjectDef)response.readObject(class$weblogic$common$managedobject$BaseManagedObjectDef != null ? class$weblogic$common$managedobject$BaseManagedObjectDef : (class$weblogic$common$managedobject$BaseManagedObjectDef = class$("weblogic.common.managedobject.BaseManagedObjectDef")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else if (t instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)t;
         } else if (t instanceof RemoteException) {
            throw (java.rmi.RemoteException)Utilities.theOtherException((RemoteException)t);
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      }
   }

   public Pool getPool(String name) throws Exception {
      Object exception = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(getPoolMethod, 2);

            try {
               request.writeString(name);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream response = request.sendReceive();

         try {
            // The reply is read with Pool as the declared type, then cast to Pool.
            return (Pool)response.readObject(class$weblogic$jdbc$common$Pool != null ? class$weblogic$jdbc$common$Pool : (class$weblogic$jdbc$common$Pool = class$("weblogic.jdbc.common.Pool")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else if (t instanceof Exception) {
            throw (Exception)t;
         } else if (t instanceof RemoteException) {
            throw (java.rmi.RemoteException)Utilities.theOtherException((RemoteException)t);
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      }
   }

   /**
    * Sends the Properties as one object and uses the reply only as a completion signal; the reply
    * stream is not read because the method returns void.
    */
   public void createPool(Properties props) throws Exception {
      Object exception = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(createPoolMethod, 3);

            try {
               request.writeObject(props, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable t) {
         if (t instanceof Error) {
            throw (Error)t;
         } else if (t instanceof RuntimeException) {
            throw (RuntimeException)t;
         } else if (t instanceof Exception) {
            throw (Exception)t;
         } else if (t instanceof RemoteException) {
            throw (java.rmi.RemoteException)Utilities.theOtherException((RemoteException)t);
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)t);
         }
      }
   }

   /**
    * Looks up a class with Class.forName and turns ClassNotFoundException into
    * NoClassDefFoundError; the static Class caches are filled from it the first time each is
    * needed.
    */
   static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
