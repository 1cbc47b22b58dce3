/*
 * Client proxy for JavaRemoteManageable. getManagedObject asks the remote reference for a request
 * for method index 0, sends it, and reads back a BaseManagedObjectDef. Every failure is caught and
 * rethrown as an Error, a runtime exception or a java.rmi.RemoteException. The reflective Method
 * lookup runs once in ensureInitialized, which each constructor and get_weblogic_methods call
 * first. It uses a volatile flag checked again under a lock. Index 0 must match the skeleton's
 * case 0.
 */
package weblogic.common.managedobject;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.UnexpectedException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;
import weblogic.rmi.internal.Utilities;

public class
JavaRemoteManageable_WLStub
    extends
        Stub
	implements
	    JavaRemoteManageable,
	    Remote,
	    Externalizable
{
    /*
     *predeclared public BaseManagedObjectDef getManagedObject() throws java.rmi.RemoteException;
     */
	private static Method getManagedObjectMethod;

    /**
     * Built at class load, while getManagedObjectMethod is still null, so the slot stays null
     * until ensureInitialized writes it.
     */
    private static Method[] methods = {getManagedObjectMethod};

    public Method[] get_weblogic_methods() {
	ensureInitialized();
	return methods;
    }
    
    private static final boolean verbose_methods = false;
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    protected final int get_weblogic_template_version () { return WEBLOGIC_TEMPLATE_VERSION; }
    
    public
    JavaRemoteManageable_WLStub () {
	ensureInitialized();
    }
    
    
    public
    JavaRemoteManageable_WLStub (
	RemoteObjectReference ror)
	    throws RemoteException
    {
	super(ror);
	ensureInitialized();
    }
    
	
    /**
     * Volatile so a thread that reads true also sees the method-table writes made before it was
     * set.
     */
    private static volatile boolean initialized = false;
    private static final Object lock = new Object();
    private static void
    ensureInitialized() {
	if ( initialized ) return;
	try {
	    synchronized (lock) {
		// Checked again under the lock so two threads that both missed the fast path do the lookup
		// only once.
		if ( initialized ) return;
		
		getManagedObjectMethod=(javaRemoteManageableClass != null ? javaRemoteManageableClass : (javaRemoteManageableClass = loadClass("weblogic.common.managedobject.JavaRemoteManageable"))).getMethod("getManagedObject",new Class[] {});
		methods[0] = getManagedObjectMethod;
		// only mark as initialized once the method table is filled in
		initialized = true;
	    }
	} catch (NoSuchMethodException e) {
	    // The flag stays false, so the next call retries the lookup.
	    throw new NoSuchMethodError(e.toString());
	}
    }
    
    
    public BaseManagedObjectDef
    getManagedObject()
        throws java.rmi.RemoteException
    {
	
	Throwable exception = null;
	
	Object _resultVar=null;
	
	try {
	    
	    Request _req;
	    try { 
		// 0 is the index the skeleton's switch dispatches on.
		_req = ror.getRequest(getManagedObjectMethod,0);
	    } catch (RemoteException _rmiEx) {
		
		// Remote exceptions pass through unchanged; other I/O failures are wrapped, and both land
		// in the outer catch.
		throw _rmiEx;
		
	    } catch (IOException _ioEx) {
		throw new MarshalException(
		    "error marshalling arguments",_ioEx);
	    }
	    WRMIInputStream _wstrm = _req.sendReceive();  
	    
	    
	    try {
		_resultVar = (BaseManagedObjectDef) _wstrm.readObject((baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef"))));
		
	    }  catch (IOException _ioEx) {
		throw new UnmarshalException("Unmarshalling return",_ioEx);
	    } catch (ClassNotFoundException _cnfEx) {
		throw new UnmarshalException("Unmarshalling return",_cnfEx);
	    } 
	    
	} catch (Throwable _t) { exception=_t; }
	
	
	// Unchecked exceptions and java.rmi.RemoteException are rethrown as they are. A weblogic.rmi
	// RemoteException is converted through Utilities.theOtherException. Anything else is wrapped
	// in UnexpectedException.
	if (exception != null) {
	    if (exception instanceof Error)
		throw (Error)exception;
	    if (exception instanceof RuntimeException)
		throw (RuntimeException)exception;
	    if (exception instanceof java.rmi.RemoteException)
		throw (java.rmi.RemoteException)exception;
	    if (exception instanceof RemoteException)
		throw (java.rmi.RemoteException)
		    Utilities.theOtherException((RemoteException)exception);
	    
	    throw new UnexpectedException(
		"Undeclared checked exception",(Exception)exception);
	}
	return (BaseManagedObjectDef)_resultVar;
	
    }
    
    
    /**
     * Same lookup as the skeleton's; a missing class becomes NoClassDefFoundError.
     */
    static Class loadClass(String name) {
	try {
	    return Class.forName(name);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    /**
     * Loaded on first need and reused afterwards.
     */
    static Class javaRemoteManageableClass;
    static Class baseManagedObjectDefClass;
}
