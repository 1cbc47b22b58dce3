/*
 * Client-side proxy for RMIFactoryRemote: create writes its arguments into a request for method
 * index 0, sends it and reads back a Remote from the reply. Both constructors call
 * ensureInitialized, which resolves the reflection data for create once and publishes it through
 * the shared static methods array. Failures while writing become MarshalException, and failures
 * while reading become UnmarshalException.
 */
package weblogic.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnexpectedException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

public class RMIFactoryRemote_WLStub
   extends     Stub
   implements  RMIFactoryRemote, Remote, Externalizable
{
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   protected final int get_weblogic_template_version() { return WEBLOGIC_TEMPLATE_VERSION; }

    // ---------------------------------------------------------------------

   private static final boolean verbose_methods = false;

   private static Method createMethod;

   /**
    * The array is built while createMethod is still null; ensureInitialized later stores the real
    * Method into slot 0.
    */
   private static Method[] methods = {createMethod};
   public Method[] get_weblogic_methods() { ensureInitialized(); return methods; }

   public RMIFactoryRemote_WLStub() {
    super();
    ensureInitialized();
   }

   public RMIFactoryRemote_WLStub(RemoteObjectReference ref) throws RemoteException {
    super(ref);
    ensureInitialized();
   }

   public Remote create(String bindName, String className, boolean doRebind) throws Exception {

	Throwable t = null;

	try {

	    
	    Request request;
	    try {
		// Index 0 here must agree with case 0 in the skeleton's switch.
		request = ror.getRequest(createMethod,0);
		try {
	       	request.writeString(bindName);
	       	request.writeString(className);
	       	request.writeBoolean(doRebind);
	        } catch(RemoteException e) {
				// A RemoteException passes through as is, while any other IOException from writing
				// becomes a MarshalException.
				throw e;
			} catch(IOException e) {
				throw new MarshalException("error marshalling arguments", e);
		}
	    } catch(RemoteException e) {
	        throw e;
	    } catch(IOException e) {
	        throw new MarshalException("error marshalling arguments", e);
	    }
	    
	    // Sends the request and returns the reply stream holding the marshalled return value.
	    WRMIInputStream ins = request.sendReceive();
	    try {
	        return (Remote) ins.readObject(((remoteClass!=null) ? remoteClass : (remoteClass=classForName("weblogic.rmi.Remote"))));
	    } catch (IOException ex) { 
		throw new UnmarshalException("Unmarshalling return", ex);
	    } catch (ClassNotFoundException ex) {
		throw new UnmarshalException("Unmarshalling return", ex);
	    } 
	} catch (Throwable t2) {
		// Errors, runtime exceptions and checked exceptions are rethrown unchanged; only a
		// Throwable outside these three kinds is wrapped in UnexpectedException.
		if (t2 instanceof Error)
			throw (Error)t2;
		if (t2 instanceof RuntimeException)
			throw (RuntimeException)t2;
		if (t2 instanceof Exception)
			throw (Exception)t2;
		throw new UnexpectedException("Undeclared checked exception", t2);
	}
   }
   /*--------------------- base convenience ----------------- */
   static Class classForName(String className) {
    try {
	return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
	throw new NoClassDefFoundError(cnfe.getMessage());
    }
   }
   /*--------------------------------------------------------*/

   private static volatile Object lock = new Object();
   private static volatile boolean initialized = false;

   private static void ensureInitialized()
   {
       // Double-checked locking: the volatile flag gives a lock-free fast path, and the second
       // check under the lock stops two threads from both initializing.
       if (initialized) return;
       try {
           synchronized (lock) {
               if (initialized) return;
               // synchronized:

               Class       classRef = ((rmiFactoryRemoteClass!=null) ? rmiFactoryRemoteClass : (rmiFactoryRemoteClass=classForName("weblogic.rmi.internal.RMIFactoryRemote")));
               // Both String parameters share the cached stringClass, and the third is the
               // primitive boolean, matching create's signature.
               Class[] createArgs = new Class[] {((stringClass!=null) ? stringClass : (stringClass=classForName("java.lang.String"))), ((stringClass!=null) ? stringClass : (stringClass=classForName("java.lang.String"))), boolean.class};

               createMethod = classRef.getMethod("create", createArgs);

	       // synchronized:
               methods[0] = createMethod;
               // Set last, so a thread that sees true also sees createMethod and methods[0]
               // assigned.
               initialized = true;
           }
       } catch (NoSuchMethodException ex) {
           throw new NoSuchMethodError(ex.toString());
       }
   }
   /*---------------- base convenience ---------------------- */
   static Class rmiFactoryRemoteClass;
   static Class stringClass;
   static Class remoteClass;
}
