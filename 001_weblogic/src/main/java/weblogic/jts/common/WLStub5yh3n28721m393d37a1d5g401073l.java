/*
 * Client-side proxy that implements the Coordinator and Resource interfaces by sending each call
 * as a remote request instead of running it locally. Reflection resolves the sixteen interface
 * methods into a shared static table once, on first construction or on the first table lookup.
 * Each proxy method then asks the inherited ror reference for a Request keyed by that Method and
 * its table index, writes its arguments, calls sendReceive, and reads a typed result from the
 * returned stream. Failures are translated so callers only see Errors, RuntimeExceptions, or
 * checked exceptions on methods that declare Exception.
 */
package weblogic.jts.common;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import javax.transaction.Synchronization;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnexpectedException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

public class WLStub5yh3n28721m393d37a1d5g401073l
  extends Stub
  implements Coordinator, Resource, Remote, Externalizable {
    /**
     * Each Method field is null until ensureInitialized fills it; the proxy methods read these
     * fields directly, so they rely on a constructor having run ensureInitialized first.
     */
    private static Method getPropertyMethod;
    private static Method getXidMethod;
    private static Method getStatusMethod;
    private static Method prepareMethod;
    private static Method getParentMethod;
    private static Method getTimeoutMethod;
    private static Method commitMethod;
    private static Method commitOnePhaseMethod;
    private static Method registerResourceMethod;
    private static Method registerSynchronizationMethod;
    private static Method rollbackMethod;
    private static Method rollbackOnlyMethod;
    private static Method setPropertyMethod;
    private static Method setTransactionTimeoutMethod;
    private static Method unregisterResourceMethod;
    private static Method unregisterSynchronizationMethod;
    /**
     * Built at class load while the Method fields above are still null, so every slot starts null
     * and ensureInitialized overwrites each one. Slot order must match the id each proxy method
     * passes to getRequest; for example, slot 3 holds prepare and prepare sends id 3.
     */
    private static Method[] methods = 
	{
	    getPropertyMethod,
	    getXidMethod,
	    getStatusMethod,
	    prepareMethod,
	    getParentMethod,
	    getTimeoutMethod,
	    commitMethod,
	    commitOnePhaseMethod,
	    registerResourceMethod,
	    registerSynchronizationMethod,
	    rollbackMethod,
	    rollbackOnlyMethod,
	    setPropertyMethod,
	    setTransactionTimeoutMethod,
	    unregisterResourceMethod,
	    unregisterSynchronizationMethod
	};
    /**
     * Guards the one-time resolution; only the thread holding it runs the lookups, while later
     * callers return on the unlocked check without ever locking.
     */
    private static volatile Object lock = new Object();
    /**
     * Set only after all sixteen slots are filled; because it is volatile, a thread that reads
     * true also sees the Method fields written before it.
     */
    private static volatile boolean initialized; 
    private static final boolean verbose_methods = false;
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Class objects cached on first use through the ?: pattern with classForName, then reused by
     * every later expression that needs the same type.
     */
    static Class coordinatorClass;
    static Class stringClass;
    static Class resourceClass;
    static Class synchronizationClass;
    static Class objectClass;

    // Resolves the remote methods once; the array index is the method id sent with each request.
    private static void ensureInitialized() {
	// Fast path: once resolution has finished, no thread takes the lock again.
	if (initialized) return;
	try {
	    synchronized (lock) {
		// Checked again under the lock because another thread may have finished the lookups while
		// this one was waiting.
		if (initialized) return;
	    // getMethod needs the exact parameter types, so each lookup passes the interface's
	    // declared parameter classes, resolving each class lazily on the way.
	    getPropertyMethod = (coordinatorClass!=null ? coordinatorClass : (coordinatorClass = classForName("weblogic.jts.common.Coordinator"))).getMethod("getProperty", new Class[] { stringClass!=null ? stringClass : (stringClass = classForName("java.lang.String")) });
	    methods[0] = getPropertyMethod;
	    getXidMethod = (coordinatorClass!=null ? coordinatorClass : (coordinatorClass = classForName("weblogic.jts.common.Coordinator"))).getMethod("getXid", new Class[] {  });
	    methods[1] = getXidMethod;
	    getStatusMethod = (coordinatorClass!=null ? coordinatorClass : (coordinatorClass = classForName("weblogic.jts.common.Coordinator"))).getMethod("getStatus", new Class[] {  });
	    methods[2] = getStatusMethod;
	    prepareMethod = (resourceClass!=null ? resourceClass : (resourceClass = classForName("weblogic.jts.common.Resource"))).getMethod("prepare", new Class[] {  });
	    methods[3] = prepareMethod;
	    getParentMethod = (coordinatorClass!=null ? coordinatorClass : (coordinatorClass = classForName("weblogic.jts.common.Coordinator"))).getMethod("getParent", new Class[] {  });
	    methods[4] = getParentMethod;
	    getTimeoutMethod = (coordinatorClass!=null ? coordinatorClass : (coordinatorClass = classForName("weblogic.jts.common.Coordinator"))).getMethod("getTimeout", new Class[] {  });
	    methods[5] = getTimeoutMethod;
	    commitMethod = (resourceClass!=null ? resourceClass : (resourceClass = classForName("weblogic.jts.common.Resource"))).getMethod("commit", new Class[] {  });
	    methods[6] = commitMethod;
	    commitOnePhaseMethod = (resourceClass!=null ? resourceClass : (resourceClass = classForName("weblogic.jts.common.Resource"))).getMethod("commitOnePhase", new Class[] {  });
	    methods[7] = commitOnePhaseMethod;
	    registerResourceMethod = (coordinatorClass!=null ? coordinatorClass : (coordinatorClass = classForName("weblogic.jts.common.Coordinator"))).getMethod("registerResource", new Class[] { resourceClass!=null ? resourceClass : (resourceClass = classForName("weblogic.jts.common.Resource")) });
	    methods[8] = registerResourceMethod;
	    registerSynchronizationMethod = (coordinatorClass!=null ? coordinatorClass : (coordinatorClass = classForName("weblogic.jts.common.Coordinator"))).getMethod("registerSynchronization", new Class[] { synchronizationClass!=null ? synchronizationClass : (synchronizationClass = classForName("javax.transaction.Synchronization")) });
	    methods[9] = registerSynchronizationMethod;
	    rollbackMethod = (resourceClass!=null ? resourceClass : (resourceClass = classForName("weblogic.jts.common.Resource"))).getMethod("rollback", new Class[] {  });
	    methods[10] = rollbackMethod;
	    rollbackOnlyMethod = (coordinatorClass!=null ? coordinatorClass : (coordinatorClass = classForName("weblogic.jts.common.Coordinator"))).getMethod("rollbackOnly", new Class[] {  });
	    methods[11] = rollbackOnlyMethod;
	    // setProperty is found only by the exact pair (String, Object); a narrower value type
	    // would not match.
	    setPropertyMethod = (coordinatorClass!=null ? coordinatorClass : (coordinatorClass = classForName("weblogic.jts.common.Coordinator"))).getMethod("setProperty", new Class[] { stringClass!=null ? stringClass : (stringClass = classForName("java.lang.String")), objectClass!=null ? objectClass : (objectClass = classForName("java.lang.Object")) });
	    methods[12] = setPropertyMethod;
	    // Integer.TYPE is the primitive int class, which matches an int parameter; Integer.class
	    // would not.
	    setTransactionTimeoutMethod = (coordinatorClass!=null ? coordinatorClass : (coordinatorClass = classForName("weblogic.jts.common.Coordinator"))).getMethod("setTransactionTimeout", new Class[] { Integer.TYPE });
	    methods[13] = setTransactionTimeoutMethod;
	    unregisterResourceMethod = (coordinatorClass!=null ? coordinatorClass : (coordinatorClass = classForName("weblogic.jts.common.Coordinator"))).getMethod("unregisterResource", new Class[] { resourceClass!=null ? resourceClass : (resourceClass = classForName("weblogic.jts.common.Resource")) });
	    methods[14] = unregisterResourceMethod;
	    unregisterSynchronizationMethod = (coordinatorClass!=null ? coordinatorClass : (coordinatorClass = classForName("weblogic.jts.common.Coordinator"))).getMethod("unregisterSynchronization", new Class[] { synchronizationClass!=null ? synchronizationClass : (synchronizationClass = classForName("javax.transaction.Synchronization")) });
	    methods[15] = unregisterSynchronizationMethod;
		// Written last, so if any lookup throws, initialized stays false and the next call repeats
		// every lookup from the start.
		initialized = true;
	    }
	} catch(java.lang.NoSuchMethodException method_exception) {
	  // A missing interface method surfaces as NoSuchMethodError from the constructor or from
	  // get_weblogic_methods, not as a checked exception.
	  throw new NoSuchMethodError(method_exception.toString());
	}
    }

    /**
     * Final, so subclasses cannot report anything other than the WEBLOGIC_TEMPLATE_VERSION
     * constant.
     */
    protected final int get_weblogic_template_version() {
      return WEBLOGIC_TEMPLATE_VERSION;
    }

    /**
     * Fills the table if needed, then returns the shared static array itself rather than a copy,
     * so every caller receives the same array object.
     */
    public Method[] get_weblogic_methods() {
      ensureInitialized();
      return methods;
    }

    /**
     * Public no-argument constructor, which Externalizable requires for deserialization; it still
     * resolves the table so the Method fields are set before any call.
     */
    public WLStub5yh3n28721m393d37a1d5g401073l() {
	ensureInitialized();
    }

    /**
     * Hands the remote reference to Stub before resolving the table; a NoSuchMethodError from
     * resolution escapes this constructor.
     */
    public WLStub5yh3n28721m393d37a1d5g401073l(RemoteObjectReference ref) throws RemoteException {
	super(ref);
	ensureInitialized();
    }
    
    /**
     * Sends id 0 with the key written as a string, then reads the value back as an Object. The
     * null starting value is never returned on a failure, because every failure path throws.
     */
    public Object getProperty(String arg_0) {
	Object result = null;
	try {
	    java.lang.reflect.Method method = getPropertyMethod;
	    WRMIInputStream stream = null;
	    Request request;
	    try {
		// The outer try covers getRequest and the inner one covers argument writing; both rethrow
		// a RemoteException as it is and turn any other IOException into a MarshalException.
		request = ror.getRequest(method, 0);
		try {
		    request.writeString(arg_0);
		} catch (RemoteException remote_exception) {
		    throw remote_exception;
		} catch (IOException ioe) {
		    throw new MarshalException("error marshalling arguments", ioe);
		}
	    } catch (RemoteException remote_exception) {
		throw remote_exception;
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    // sendReceive sits outside the marshalling try, so its exceptions skip the
	    // MarshalException mapping and go straight to the Throwable handler below.
	    stream = request.sendReceive();
	    try {
		// An IOException or ClassNotFoundException while reading the reply becomes an
		// UnmarshalException, which the outer handler then passes on or wraps.
		result = stream.readObject(objectClass!=null ? objectClass : (objectClass = classForName("java.lang.Object")));
	    } catch (IOException ioe) {
		throw new UnmarshalException("Unmarshalling return", ioe);
	    } catch (ClassNotFoundException cnfe) {
		throw new UnmarshalException("Unmarshalling return", cnfe);
	    }
	} catch (Throwable t) {
	    // getProperty declares no checked exceptions, so Errors and RuntimeExceptions are rethrown
	    // unchanged and any other Throwable is wrapped in a RemoteRuntimeException.
	    if (t instanceof Error)
	        throw (Error)t;
	    else if (t instanceof RuntimeException)
	        throw (RuntimeException)t;
	    else
	        throw new RemoteRuntimeException("Undeclared checked exception", t);
	}
	return result;
    }
    /**
     * Takes no arguments, so only getRequest sits in the marshalling try; sends id 1 and reads the
     * reply with readString.
     */
    public String getXid() {
	String result = null;
	try {
	    java.lang.reflect.Method method = getXidMethod;
	    WRMIInputStream stream = null;
	    Request request;
	    try {
		request = ror.getRequest(method, 1);
	    } catch (RemoteException remote_exception) {
		throw remote_exception;
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    stream = request.sendReceive();
	    try {
		result = stream.readString();
	    } catch (IOException ioe) {
		throw new UnmarshalException("Unmarshalling return", ioe);
	    }
	} catch (Throwable t) {
	    if (t instanceof Error)
	        throw (Error)t;
	    else if (t instanceof RuntimeException)
	        throw (RuntimeException)t;
	    else
	        throw new RemoteRuntimeException("Undeclared checked exception", t);
	}
	return result;
    }
    /**
     * Sends id 2 with no arguments and reads the reply with readInt; the 0 starting value is only
     * there for definite assignment.
     */
    public int getStatus() {
	int result = 0;
	try {
	    java.lang.reflect.Method method = getStatusMethod;
	    WRMIInputStream stream = null;
	    Request request;
	    try {
		request = ror.getRequest(method, 2);
	    } catch (RemoteException remote_exception) {
		throw remote_exception;
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    stream = request.sendReceive();
	    try {
		result = stream.readInt();
	    } catch (IOException ioe) {
		throw new UnmarshalException("Unmarshalling return", ioe);
	    }
	} catch (Throwable t) {
	    if (t instanceof Error)
	        throw (Error)t;
	    else if (t instanceof RuntimeException)
	        throw (RuntimeException)t;
	    else
	        throw new RemoteRuntimeException("Undeclared checked exception", t);
	}
	return result;
    }
    /**
     * Sends id 3. Unlike the getters, it declares throws Exception, so its handler passes any
     * Exception to the caller unwrapped; for example, an UnmarshalException from a bad reply
     * arrives as it is. Only a Throwable that is neither an Error nor an Exception becomes an
     * UnexpectedException.
     */
    public int prepare() throws java.lang.Exception {
	int result = 0;
	try {
	    java.lang.reflect.Method method = prepareMethod;
	    WRMIInputStream stream = null;
	    Request request;
	    try {
		request = ror.getRequest(method, 3);
	    } catch (RemoteException remote_exception) {
		throw remote_exception;
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    stream = request.sendReceive();
	    try {
		result = stream.readInt();
	    } catch (IOException ioe) {
		throw new UnmarshalException("Unmarshalling return", ioe);
	    }
	} catch (Throwable t) {
	    if (t instanceof Error)
	        throw (Error)t;
	    else if (t instanceof RuntimeException)
	        throw (RuntimeException)t;
	    if (t instanceof Exception)
	        throw (Exception)t;
	    else
	        throw new UnexpectedException("Undeclared checked exception", t);
	}
	return result;
    }
    /**
     * Sends id 4 and reads the reply with Coordinator as the expected class. The cast means a
     * reply of another type surfaces as a ClassCastException, which the handler rethrows
     * unchanged.
     */
    public Coordinator getParent() {
	Coordinator result = null;
	try {
	    java.lang.reflect.Method method = getParentMethod;
	    WRMIInputStream stream = null;
	    Request request;
	    try {
		request = ror.getRequest(method, 4);
	    } catch (RemoteException remote_exception) {
		throw remote_exception;
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    stream = request.sendReceive();
	    try {
		result = (Coordinator)stream.readObject(coordinatorClass!=null ? coordinatorClass : (coordinatorClass = classForName("weblogic.jts.common.Coordinator")));
	    } catch (IOException ioe) {
		throw new UnmarshalException("Unmarshalling return", ioe);
	    } catch (ClassNotFoundException cnfe) {
		throw new UnmarshalException("Unmarshalling return", cnfe);
	    }
	} catch (Throwable t) {
	    if (t instanceof Error)
	        throw (Error)t;
	    else if (t instanceof RuntimeException)
	        throw (RuntimeException)t;
	    else
	        throw new RemoteRuntimeException("Undeclared checked exception", t);
	}
	return result;
    }
    /**
     * Sends id 5 and reads the reply with readLong; on success that long is returned, and 0L is
     * only a placeholder.
     */
    public long getTimeout() {
	long result = 0L;
	try {
	    java.lang.reflect.Method method = getTimeoutMethod;
	    WRMIInputStream stream = null;
	    Request request;
	    try {
		request = ror.getRequest(method, 5);
	    } catch (RemoteException remote_exception) {
		throw remote_exception;
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    stream = request.sendReceive();
	    try {
		result = stream.readLong();
	    } catch (IOException ioe) {
		throw new UnmarshalException("Unmarshalling return", ioe);
	    }
	} catch (Throwable t) {
	    if (t instanceof Error)
	        throw (Error)t;
	    else if (t instanceof RuntimeException)
	        throw (RuntimeException)t;
	    else
	        throw new RemoteRuntimeException("Undeclared checked exception", t);
	}
	return result;
    }
    /**
     * Sends id 6 with no arguments; there is no return value, so the stream returned by
     * sendReceive is never read.
     */
    public void commit() throws java.lang.Exception {
	try {
	    java.lang.reflect.Method method = commitMethod;
	    Request request;
	    try {
		request = ror.getRequest(method, 6);
	    } catch (RemoteException remote_exception) {
		throw remote_exception;
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    request.sendReceive();
	} catch (Throwable t) {
	    if (t instanceof Error)
	        throw (Error)t;
	    else if (t instanceof RuntimeException)
	        throw (RuntimeException)t;
	    if (t instanceof Exception)
	        throw (Exception)t;
	    else
	        throw new UnexpectedException("Undeclared checked exception", t);
	}
    }
    /**
     * Sends id 7 and follows the same path as commit, including passing checked exceptions through
     * unwrapped.
     */
    public void commitOnePhase() throws java.lang.Exception {
	try {
	    java.lang.reflect.Method method = commitOnePhaseMethod;
	    Request request;
	    try {
		request = ror.getRequest(method, 7);
	    } catch (RemoteException remote_exception) {
		throw remote_exception;
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    request.sendReceive();
	} catch (Throwable t) {
	    if (t instanceof Error)
	        throw (Error)t;
	    else if (t instanceof RuntimeException)
	        throw (RuntimeException)t;
	    if (t instanceof Exception)
	        throw (Exception)t;
	    else
	        throw new UnexpectedException("Undeclared checked exception", t);
	}
    }
    /**
     * Sends id 8, writing the resource with Resource as its declared type. Because the method
     * declares Exception, marshalling failures reach the caller as MarshalException rather than
     * being wrapped.
     */
    public void registerResource(Resource arg_0) throws java.lang.Exception {
	try {
	    java.lang.reflect.Method method = registerResourceMethod;
	    Request request;
	    try {
		request = ror.getRequest(method, 8);
		try {
		    request.writeObject(arg_0, resourceClass!=null ? resourceClass : (resourceClass = classForName("weblogic.jts.common.Resource")));
		} catch (RemoteException remote_exception) {
		    throw remote_exception;
		} catch (IOException ioe) {
		    throw new MarshalException("error marshalling arguments", ioe);
		}
	    } catch (RemoteException remote_exception) {
		throw remote_exception;
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    request.sendReceive();
	} catch (Throwable t) {
	    if (t instanceof Error)
	        throw (Error)t;
	    else if (t instanceof RuntimeException)
	        throw (RuntimeException)t;
	    if (t instanceof Exception)
	        throw (Exception)t;
	    else
	        throw new UnexpectedException("Undeclared checked exception", t);
	}
    }
    /**
     * Sends id 9, writing the argument with javax.transaction.Synchronization as its declared
     * type, then discards the reply stream.
     */
    public void registerSynchronization(Synchronization arg_0) throws java.lang.Exception {
	try {
	    java.lang.reflect.Method method = registerSynchronizationMethod;
	    Request request;
	    try {
		request = ror.getRequest(method, 9);
		try {
		    request.writeObject(arg_0, synchronizationClass!=null ? synchronizationClass : (synchronizationClass = classForName("javax.transaction.Synchronization")));
		} catch (RemoteException remote_exception) {
		    throw remote_exception;
		} catch (IOException ioe) {
		    throw new MarshalException("error marshalling arguments", ioe);
		}
	    } catch (RemoteException remote_exception) {
		throw remote_exception;
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    request.sendReceive();
	} catch (Throwable t) {
	    if (t instanceof Error)
	        throw (Error)t;
	    else if (t instanceof RuntimeException)
	        throw (RuntimeException)t;
	    if (t instanceof Exception)
	        throw (Exception)t;
	    else
	        throw new UnexpectedException("Undeclared checked exception", t);
	}
    }
    /**
     * Sends id 10 with no arguments; failures follow the same pass-through rules as commit.
     */
    public void rollback() throws java.lang.Exception {
	try {
	    java.lang.reflect.Method method = rollbackMethod;
	    Request request;
	    try {
		request = ror.getRequest(method, 10);
	    } catch (RemoteException remote_exception) {
		throw remote_exception;
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    request.sendReceive();
	} catch (Throwable t) {
	    if (t instanceof Error)
	        throw (Error)t;
	    else if (t instanceof RuntimeException)
	        throw (RuntimeException)t;
	    if (t instanceof Exception)
	        throw (Exception)t;
	    else
	        throw new UnexpectedException("Undeclared checked exception", t);
	}
    }
    /**
     * Sends id 11. Like the Resource methods, it declares Exception, so checked failures reach the
     * caller unwrapped even though the method belongs to Coordinator.
     */
    public void rollbackOnly() throws java.lang.Exception {
	try {
	    java.lang.reflect.Method method = rollbackOnlyMethod;
	    Request request;
	    try {
		request = ror.getRequest(method, 11);
	    } catch (RemoteException remote_exception) {
		throw remote_exception;
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    request.sendReceive();
	} catch (Throwable t) {
	    if (t instanceof Error)
	        throw (Error)t;
	    else if (t instanceof RuntimeException)
	        throw (RuntimeException)t;
	    if (t instanceof Exception)
	        throw (Exception)t;
	    else
	        throw new UnexpectedException("Undeclared checked exception", t);
	}
    }
    /**
     * Sends id 12, writing the key and then the value, so the argument order in the request
     * follows the parameter order. Because the method declares no checked exceptions, any
     * non-runtime failure is wrapped in a RemoteRuntimeException.
     */
    public void setProperty(String arg_0, Object arg_1) {
	try {
	    java.lang.reflect.Method method = setPropertyMethod;
	    Request request;
	    try {
		request = ror.getRequest(method, 12);
		try {
		    request.writeString(arg_0);
		    request.writeObject(arg_1, objectClass!=null ? objectClass : (objectClass = classForName("java.lang.Object")));
		} catch (RemoteException remote_exception) {
		    throw remote_exception;
		} catch (IOException ioe) {
		    throw new MarshalException("error marshalling arguments", ioe);
		}
	    } catch (RemoteException remote_exception) {
		throw remote_exception;
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    request.sendReceive();
	} catch (Throwable t) {
	    if (t instanceof Error)
	        throw (Error)t;
	    else if (t instanceof RuntimeException)
	        throw (RuntimeException)t;
	    else
	        throw new RemoteRuntimeException("Undeclared checked exception", t);
	}
    }
    /**
     * Sends id 13 with the int written unchanged; no range check happens here, so zero or negative
     * values are sent as given.
     */
    public void setTransactionTimeout(int arg_0) {
	try {
	    java.lang.reflect.Method method = setTransactionTimeoutMethod;
	    Request request;
	    try {
		request = ror.getRequest(method, 13);
		try {
		    request.writeInt(arg_0);
		} catch (RemoteException remote_exception) {
		    throw remote_exception;
		} catch (IOException ioe) {
		    throw new MarshalException("error marshalling arguments", ioe);
		}
	    } catch (RemoteException remote_exception) {
		throw remote_exception;
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    request.sendReceive();
	} catch (Throwable t) {
	    if (t instanceof Error)
	        throw (Error)t;
	    else if (t instanceof RuntimeException)
	        throw (RuntimeException)t;
	    else
	        throw new RemoteRuntimeException("Undeclared checked exception", t);
	}
    }
    /**
     * Sends id 14 and writes the resource with Resource as its declared type, mirroring
     * registerResource.
     */
    public void unregisterResource(Resource arg_0) throws java.lang.Exception {
	try {
	    java.lang.reflect.Method method = unregisterResourceMethod;
	    Request request;
	    try {
		request = ror.getRequest(method, 14);
		try {
		    request.writeObject(arg_0, resourceClass!=null ? resourceClass : (resourceClass = classForName("weblogic.jts.common.Resource")));
		} catch (RemoteException remote_exception) {
		    throw remote_exception;
		} catch (IOException ioe) {
		    throw new MarshalException("error marshalling arguments", ioe);
		}
	    } catch (RemoteException remote_exception) {
		throw remote_exception;
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    request.sendReceive();
	} catch (Throwable t) {
	    if (t instanceof Error)
	        throw (Error)t;
	    else if (t instanceof RuntimeException)
	        throw (RuntimeException)t;
	    if (t instanceof Exception)
	        throw (Exception)t;
	    else
	        throw new UnexpectedException("Undeclared checked exception", t);
	}
    }
    /**
     * Sends id 15 and writes the argument as a Synchronization, mirroring registerSynchronization.
     */
    public void unregisterSynchronization(Synchronization arg_0) throws java.lang.Exception {
	try {
	    java.lang.reflect.Method method = unregisterSynchronizationMethod;
	    Request request;
	    try {
		request = ror.getRequest(method, 15);
		try {
		    request.writeObject(arg_0, synchronizationClass!=null ? synchronizationClass : (synchronizationClass = classForName("javax.transaction.Synchronization")));
		} catch (RemoteException remote_exception) {
		    throw remote_exception;
		} catch (IOException ioe) {
		    throw new MarshalException("error marshalling arguments", ioe);
		}
	    } catch (RemoteException remote_exception) {
		throw remote_exception;
	    } catch (IOException ioe) {
		throw new MarshalException("error marshalling arguments", ioe);
	    }
	    request.sendReceive();
	} catch (Throwable t) {
	    if (t instanceof Error)
	        throw (Error)t;
	    else if (t instanceof RuntimeException)
	        throw (RuntimeException)t;
	    if (t instanceof Exception)
	        throw (Exception)t;
	    else
	        throw new UnexpectedException("Undeclared checked exception", t);
	}
    }

   /**
    * Loads by name with Class.forName and turns ClassNotFoundException into NoClassDefFoundError,
    * so the caching expressions above need no checked-exception handling and a missing class fails
    * as an Error.
    */
   static Class classForName(String className) {
       try {
	   return Class.forName(className);
       } catch (ClassNotFoundException e) {
	   throw new NoClassDefFoundError(e.getMessage());
       }
   }
}
