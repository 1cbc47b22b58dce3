/*
 * Client-side proxy for EJBManager: each interface method turns a local call into a request on the
 * inherited remote reference ror and returns the decoded reply. The ten interface methods are
 * looked up by reflection once per class, then kept both in named static fields and in an indexed
 * array. Each call passes its Method and the matching array index to getRequest, writes its
 * arguments in parameter order, calls sendReceive, and reads a result only when the method returns
 * one. Both constructors run the lookup first, so the Method fields are set before any remote call
 * uses them. Every call ends in the same handler, which lets declared exceptions through and
 * converts or wraps the rest.
 */
package weblogic.ejb.common;

import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;
import weblogic.rmi.internal.Utilities;

public class EJBManager_WLStub extends Stub implements EJBManager, Remote, Externalizable
{
   /**
    * Reflective handles to the EJBManager methods. They hold null until ensureInitialized sets
    * them, and every remote call passes one of them to getRequest.
    */
   private static Method removeListenerMethod;
   private static Method getDeploymentInfosMethod;
   private static Method addListenerMethod;
   private static Method deployNameMethod;
   private static Method deployNameFileMethod;
   private static Method deployNameUrlMethod;
   private static Method undeployMethod;
   private static Method updateNameMethod;
   private static Method updateNameFileMethod;
   private static Method updateNameUrlMethod;
   /**
    * The initializer runs while the fields above are still null, so it copies ten nulls. The slots
    * are filled one by one inside ensureInitialized, and the position of each handle is the index
    * its remote method sends with the request.
    */
   private static Method[] methods = { removeListenerMethod, getDeploymentInfosMethod, addListenerMethod, deployNameMethod, deployNameFileMethod, deployNameUrlMethod, undeployMethod, updateNameMethod, updateNameFileMethod, updateNameUrlMethod };
   /**
    * Guards the check-and-set of initialized and the reflective lookups below, which run inside it.
    */
   private static volatile Object lock = new Object();
   /**
    * Volatile, so a thread that reads true in the unsynchronized fast path also sees the Method
    * fields and array slots, which were written before the flag was set.
    */
   private static volatile boolean initialized = false;
   private final static boolean verbose_methods = false;
   /**
    * The value returned by get_weblogic_template_version.
    */
   private final static int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * Class objects resolved through classForName on first use and reused afterwards; each use site
    * tests for null and assigns in place.
    */
   static Class managerClass;
   static Class listenerClass;
   static Class stringClass;
   static Class fileClass;
   static Class urlClass;
   static Class deploymentInfoArrayClass;

   /**
    * Resolves the ten EJBManager methods once per class and stores them in both the named fields
    * and methods. The flag is set only after all the lookups succeed, so they complete at most
    * once, and a lookup failure is retried by the next call.
    */
   private final static void ensureInitialized () {
      // Fast path: once the lookups are done, callers return without taking the lock.
      if (initialized) return;
      try {
         synchronized (lock) {
            // Checked again under the lock, because another thread may have finished
            // initialization while this one waited.
            if (initialized) return;

         // getMethod needs the exact parameter types, so EJBManager must declare removeListener
         // taking an EJBDeploymentListener. Otherwise NoSuchMethodException is thrown and
         // converted below.
         removeListenerMethod = ((managerClass!=null) ? managerClass : (managerClass = classForName("weblogic.ejb.common.EJBManager")))
            .getMethod("removeListener", (listenerClass!=null) ? listenerClass : (listenerClass = classForName("weblogic.ejb.common.EJBDeploymentListener")));
         // Index 0 must match the index removeListener passes to getRequest.
         methods[0] = removeListenerMethod;
         // end method removeListener


         getDeploymentInfosMethod = ((managerClass!=null) ? managerClass : (managerClass = classForName("weblogic.ejb.common.EJBManager")))
            .getMethod("getDeploymentInfos");
         // getDeploymentInfos is looked up with no parameter types and stored at index 1.
         methods[1] = getDeploymentInfosMethod;
         // end method getDeploymentInfos


         addListenerMethod = ((managerClass!=null) ? managerClass : (managerClass = classForName("weblogic.ejb.common.EJBManager")))
            .getMethod("addListener", (listenerClass!=null) ? listenerClass : (listenerClass = classForName("weblogic.ejb.common.EJBDeploymentListener")));
         methods[2] = addListenerMethod;
         // end method addListener


         deployNameMethod = ((managerClass!=null) ? managerClass : (managerClass = classForName("weblogic.ejb.common.EJBManager")))
            .getMethod("deploy", (stringClass!=null) ? stringClass : (stringClass = classForName("java.lang.String")));
         // The three deploy overloads are told apart only by their parameter lists: (String) goes
         // to index 3, (String, File) to 4 and (String, URL) to 5.
         methods[3] = deployNameMethod;
         // end method deploy


         deployNameFileMethod = ((managerClass!=null) ? managerClass : (managerClass = classForName("weblogic.ejb.common.EJBManager")))
            .getMethod("deploy", (stringClass!=null) ? stringClass : (stringClass = classForName("java.lang.String")), (fileClass!=null) ? fileClass : (fileClass = classForName("java.io.File")));
         methods[4] = deployNameFileMethod;
         // end method deploy


         deployNameUrlMethod = ((managerClass!=null) ? managerClass : (managerClass = classForName("weblogic.ejb.common.EJBManager")))
            .getMethod("deploy", (stringClass!=null) ? stringClass : (stringClass = classForName("java.lang.String")), (urlClass!=null) ? urlClass : (urlClass = classForName("java.net.URL")));
         methods[5] = deployNameUrlMethod;
         // end method deploy


         undeployMethod = ((managerClass!=null) ? managerClass : (managerClass = classForName("weblogic.ejb.common.EJBManager")))
            .getMethod("undeploy", (stringClass!=null) ? stringClass : (stringClass = classForName("java.lang.String")));
         // undeploy(String) goes to index 6, and the update overloads follow at 7, 8 and 9 in the
         // same String, File, URL order as deploy.
         methods[6] = undeployMethod;
         // end method undeploy


         updateNameMethod = ((managerClass!=null) ? managerClass : (managerClass = classForName("weblogic.ejb.common.EJBManager")))
            .getMethod("update", (stringClass!=null) ? stringClass : (stringClass = classForName("java.lang.String")));
         methods[7] = updateNameMethod;
         // end method update


         updateNameFileMethod = ((managerClass!=null) ? managerClass : (managerClass = classForName("weblogic.ejb.common.EJBManager")))
            .getMethod("update", (stringClass!=null) ? stringClass : (stringClass = classForName("java.lang.String")), (fileClass!=null) ? fileClass : (fileClass = classForName("java.io.File")));
         methods[8] = updateNameFileMethod;
         // end method update


         updateNameUrlMethod = ((managerClass!=null) ? managerClass : (managerClass = classForName("weblogic.ejb.common.EJBManager")))
            .getMethod("update", (stringClass!=null) ? stringClass : (stringClass = classForName("java.lang.String")), (urlClass!=null) ? urlClass : (urlClass = classForName("java.net.URL")));
         methods[9] = updateNameUrlMethod;
         // end method update
            initialized = true;
         }


      } catch (NoSuchMethodException e) {
         // Converted to an Error so that ensureInitialized, the constructors and
         // get_weblogic_methods need no checked-exception clause. Because the flag stays false,
         // the lookups run again on the next call.
         throw new NoSuchMethodError(e.toString());
      }
   }

   /**
    * Returns the fixed template version, 4.
    */
   protected final int get_weblogic_template_version() {
      return WEBLOGIC_TEMPLATE_VERSION;
   }

   /**
    * Initializes first so the array has no null slots. It returns the shared static array itself,
    * so a write into it is seen by every instance of this stub.
    */
   public Method [] get_weblogic_methods() {
      ensureInitialized();
      return methods;
   }

   /**
    * Public no-argument constructor, as Externalizable requires for reading an instance back from
    * a stream.
    */
   public EJBManager_WLStub () {
      super();
      ensureInitialized();
   }

   public EJBManager_WLStub (RemoteObjectReference ror)
      throws RemoteException {
      // The reference passed to super is what the remote methods reach through the inherited ror
      // field.
      super(ror);
      ensureInitialized();
   }

   /**
    * Writes the listener, sends the request and reads a single boolean as the reply. Any failure
    * goes through the shared exception handler at the end of the method.
    */
   public boolean removeListener (EJBDeploymentListener arg0)  throws java.rmi.RemoteException {
      Object result = null;
      try {
         Request request;
         try {
            // The Method handle and index 0 must agree with the entry at methods[0]. If they are
            // mismatched, the request names a different method than the one called.
            request = ror.getRequest(removeListenerMethod, 0);
            // The object is written together with its declared parameter type, the listener
            // interface, rather than its runtime class.
            request.writeObject(arg0, (listenerClass!=null) ? listenerClass : (listenerClass = classForName("weblogic.ejb.common.EJBDeploymentListener")));
         }
         catch (RemoteException remoteException) {
            // A RemoteException raised while building or writing the request is rethrown unchanged
            // for the outer handler to convert. Only other IOExceptions become MarshalException.
            throw remoteException;
         }
         catch (IOException ioException) {
            // Any other I/O failure while writing arguments is reported as a marshalling error,
            // with the cause kept.
            throw new MarshalException("error marshalling arguments", ioException);
         }

         // The returned stream carries the reply; it is read only after the request has been sent.
         WRMIInputStream is = request.sendReceive();
         try {
            // An I/O failure while reading the reply is wrapped as UnmarshalException in the catch
            // below.
            return is.readBoolean();
         }
         catch (IOException ioException) {
            throw new UnmarshalException("Unmarshalling return", ioException);
         }

      }
      catch (Throwable theThrowable) {
         // The handler is tested in order. Errors and unchecked exceptions pass through unchanged,
         // then java.rmi.RemoteException; a weblogic.rmi.RemoteException is converted by
         // Utilities.theOtherException. Anything left is a checked exception the interface does
         // not declare, and it is wrapped in UnexpectedException.
         if (theThrowable instanceof Error) throw (Error) theThrowable;
         if (theThrowable instanceof RuntimeException) throw (RuntimeException) theThrowable;
         if (theThrowable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) theThrowable;
         if (theThrowable instanceof RemoteException) throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) theThrowable);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)theThrowable);
      }
   }

   /**
    * Sends a request with no arguments and reads back an array of deployment infos.
    */
   public EJBDeploymentInfo [] getDeploymentInfos ()  throws java.rmi.RemoteException {
      Object result = null;
      try {
         Request request;
         try {
            // Index 1, with nothing written after the request is built, because the method takes
            // no parameters.
            request = ror.getRequest(getDeploymentInfosMethod, 1);
         }
         catch (RemoteException remoteException) {
            throw remoteException;
         }
         catch (IOException ioException) {
            throw new MarshalException("error marshalling arguments", ioException);
         }

         WRMIInputStream is = request.sendReceive();
         try {
            // The string is the JVM binary name for an array of EJBDeploymentInfo, which
            // Class.forName accepts; the reply is read as that array type and cast to it.
            result = (EJBDeploymentInfo [] ) is.readObject((deploymentInfoArrayClass!=null) ? deploymentInfoArrayClass : (deploymentInfoArrayClass = classForName("[Lweblogic.ejb.common.EJBDeploymentInfo;")));
            return (EJBDeploymentInfo []) result;
         }
         catch (IOException ioException) {
            throw new UnmarshalException("Unmarshalling return", ioException);
         }
         catch (ClassNotFoundException classNotFoundException) {
            // The reply may name a class that cannot be loaded on this side; that failure is also
            // reported as an UnmarshalException.
            throw new UnmarshalException("Unmarshalling return", classNotFoundException);
         }

      }
      catch (Throwable theThrowable) {
         if (theThrowable instanceof Error) throw (Error) theThrowable;
         if (theThrowable instanceof RuntimeException) throw (RuntimeException) theThrowable;
         if (theThrowable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) theThrowable;
         if (theThrowable instanceof RemoteException) throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) theThrowable);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)theThrowable);
      }
   }

   /**
    * Writes the listener and sends the request. The reply stream is not read because the method
    * returns void, but any exception raised by sendReceive still goes to the handler below.
    */
   public void addListener (EJBDeploymentListener arg0)  throws java.rmi.RemoteException {
      Object result = null;
      try {
         Request request;
         try {
            request = ror.getRequest(addListenerMethod, 2);
            request.writeObject(arg0, (listenerClass!=null) ? listenerClass : (listenerClass = classForName("weblogic.ejb.common.EJBDeploymentListener")));
         }
         catch (RemoteException remoteException) {
            throw remoteException;
         }
         catch (IOException ioException) {
            throw new MarshalException("error marshalling arguments", ioException);
         }

         request.sendReceive();

      }
      catch (Throwable theThrowable) {
         if (theThrowable instanceof Error) throw (Error) theThrowable;
         if (theThrowable instanceof RuntimeException) throw (RuntimeException) theThrowable;
         if (theThrowable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) theThrowable;
         if (theThrowable instanceof RemoteException) throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) theThrowable);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)theThrowable);
      }
   }

   /**
    * Sends the name as a string with index 3 and returns nothing. Unlike the listener methods, its
    * handler also passes the declared DeploymentException through.
    */
   public void deploy (String arg0)  throws DeploymentException,java.rmi.RemoteException {
      Object result = null;
      try {
         Request request;
         try {
            request = ror.getRequest(deployNameMethod, 3);
            request.writeString(arg0);
         }
         catch (RemoteException remoteException) {
            throw remoteException;
         }
         catch (IOException ioException) {
            throw new MarshalException("error marshalling arguments", ioException);
         }

         request.sendReceive();

      }
      catch (Throwable theThrowable) {
         if (theThrowable instanceof Error) throw (Error) theThrowable;
         if (theThrowable instanceof RuntimeException) throw (RuntimeException) theThrowable;
         // A DeploymentException is rethrown as it is, before the RemoteException checks, so
         // callers receive the declared type instead of an UnexpectedException.
         if (theThrowable instanceof DeploymentException) throw (DeploymentException) theThrowable;
         if (theThrowable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) theThrowable;
         if (theThrowable instanceof RemoteException) throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) theThrowable);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)theThrowable);
      }
   }

   /**
    * Arguments are written in parameter order, name string first and then the File object, under
    * index 4.
    */
   public void deploy (String arg0, File arg1)  throws DeploymentException,java.rmi.RemoteException {
      Object result = null;
      try {
         Request request;
         try {
            request = ror.getRequest(deployNameFileMethod, 4);
            request.writeString(arg0);
            // The File is written with java.io.File as its declared type, resolved and cached
            // through fileClass.
            request.writeObject(arg1, (fileClass!=null) ? fileClass : (fileClass = classForName("java.io.File")));
         }
         catch (RemoteException remoteException) {
            throw remoteException;
         }
         catch (IOException ioException) {
            throw new MarshalException("error marshalling arguments", ioException);
         }

         request.sendReceive();

      }
      catch (Throwable theThrowable) {
         if (theThrowable instanceof Error) throw (Error) theThrowable;
         if (theThrowable instanceof RuntimeException) throw (RuntimeException) theThrowable;
         if (theThrowable instanceof DeploymentException) throw (DeploymentException) theThrowable;
         if (theThrowable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) theThrowable;
         if (theThrowable instanceof RemoteException) throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) theThrowable);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)theThrowable);
      }
   }

   /**
    * Same as the File overload but writes a URL under index 5, with its class cached in urlClass.
    */
   public void deploy (String arg0, URL arg1)  throws DeploymentException,java.rmi.RemoteException {
      Object result = null;
      try {
         Request request;
         try {
            request = ror.getRequest(deployNameUrlMethod, 5);
            request.writeString(arg0);
            request.writeObject(arg1, (urlClass!=null) ? urlClass : (urlClass = classForName("java.net.URL")));
         }
         catch (RemoteException remoteException) {
            throw remoteException;
         }
         catch (IOException ioException) {
            throw new MarshalException("error marshalling arguments", ioException);
         }

         request.sendReceive();

      }
      catch (Throwable theThrowable) {
         if (theThrowable instanceof Error) throw (Error) theThrowable;
         if (theThrowable instanceof RuntimeException) throw (RuntimeException) theThrowable;
         if (theThrowable instanceof DeploymentException) throw (DeploymentException) theThrowable;
         if (theThrowable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) theThrowable;
         if (theThrowable instanceof RemoteException) throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) theThrowable);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)theThrowable);
      }
   }

   /**
    * Sends only the name, under index 6, and uses the same DeploymentException pass-through as
    * deploy.
    */
   public void undeploy (String arg0)  throws DeploymentException,java.rmi.RemoteException {
      Object result = null;
      try {
         Request request;
         try {
            request = ror.getRequest(undeployMethod, 6);
            request.writeString(arg0);
         }
         catch (RemoteException remoteException) {
            throw remoteException;
         }
         catch (IOException ioException) {
            throw new MarshalException("error marshalling arguments", ioException);
         }

         request.sendReceive();

      }
      catch (Throwable theThrowable) {
         if (theThrowable instanceof Error) throw (Error) theThrowable;
         if (theThrowable instanceof RuntimeException) throw (RuntimeException) theThrowable;
         if (theThrowable instanceof DeploymentException) throw (DeploymentException) theThrowable;
         if (theThrowable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) theThrowable;
         if (theThrowable instanceof RemoteException) throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) theThrowable);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)theThrowable);
      }
   }

   /**
    * Same layout as deploy(String) but under index 7, so the request names update instead of
    * deploy.
    */
   public void update (String arg0)  throws DeploymentException,java.rmi.RemoteException {
      Object result = null;
      try {
         Request request;
         try {
            request = ror.getRequest(updateNameMethod, 7);
            request.writeString(arg0);
         }
         catch (RemoteException remoteException) {
            throw remoteException;
         }
         catch (IOException ioException) {
            throw new MarshalException("error marshalling arguments", ioException);
         }

         request.sendReceive();

      }
      catch (Throwable theThrowable) {
         if (theThrowable instanceof Error) throw (Error) theThrowable;
         if (theThrowable instanceof RuntimeException) throw (RuntimeException) theThrowable;
         if (theThrowable instanceof DeploymentException) throw (DeploymentException) theThrowable;
         if (theThrowable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) theThrowable;
         if (theThrowable instanceof RemoteException) throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) theThrowable);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)theThrowable);
      }
   }

   /**
    * Index 8; writes the name string and then the File, matching updateNameFileMethod.
    */
   public void update (String arg0, File arg1)  throws DeploymentException,java.rmi.RemoteException {
      Object result = null;
      try {
         Request request;
         try {
            request = ror.getRequest(updateNameFileMethod, 8);
            request.writeString(arg0);
            request.writeObject(arg1, (fileClass!=null) ? fileClass : (fileClass = classForName("java.io.File")));
         }
         catch (RemoteException remoteException) {
            throw remoteException;
         }
         catch (IOException ioException) {
            throw new MarshalException("error marshalling arguments", ioException);
         }

         request.sendReceive();

      }
      catch (Throwable theThrowable) {
         if (theThrowable instanceof Error) throw (Error) theThrowable;
         if (theThrowable instanceof RuntimeException) throw (RuntimeException) theThrowable;
         if (theThrowable instanceof DeploymentException) throw (DeploymentException) theThrowable;
         if (theThrowable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) theThrowable;
         if (theThrowable instanceof RemoteException) throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) theThrowable);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)theThrowable);
      }
   }

   /**
    * Index 9; writes the name string and then the URL, matching updateNameUrlMethod.
    */
   public void update (String arg0, URL arg1)  throws DeploymentException,java.rmi.RemoteException {
      Object result = null;
      try {
         Request request;
         try {
            request = ror.getRequest(updateNameUrlMethod, 9);
            request.writeString(arg0);
            request.writeObject(arg1, (urlClass!=null) ? urlClass : (urlClass = classForName("java.net.URL")));
         }
         catch (RemoteException remoteException) {
            throw remoteException;
         }
         catch (IOException ioException) {
            throw new MarshalException("error marshalling arguments", ioException);
         }

         request.sendReceive();

      }
      catch (Throwable theThrowable) {
         if (theThrowable instanceof Error) throw (Error) theThrowable;
         if (theThrowable instanceof RuntimeException) throw (RuntimeException) theThrowable;
         if (theThrowable instanceof DeploymentException) throw (DeploymentException) theThrowable;
         if (theThrowable instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) theThrowable;
         if (theThrowable instanceof RemoteException) throw (java.rmi.RemoteException) Utilities.theOtherException((RemoteException) theThrowable);
         throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)theThrowable);
      }
   }

   /**
    * Resolves a class by name for the lookups and the argument types. A missing class becomes
    * NoClassDefFoundError, so callers need no ClassNotFoundException clause.
    */
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         // Only the message of the original exception is kept; its stack trace is not chained to
         // the new Error.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
