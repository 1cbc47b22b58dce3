/*
 * Client-side proxy for the three distributed-garbage-collection calls enroll, renewLease and
 * unenroll. Each call asks the held reference ror for a request tagged with the method's index,
 * writes its single int array argument and sends it one way, reading nothing back. The reflective
 * Method objects for the three calls are resolved once for the class in ensureInitialized, which
 * both constructors and get_weblogic_methods call first. Exceptions are narrowed on the way out:
 * marshalling IOExceptions become MarshalException, and anything that is neither an Error nor a
 * RuntimeException is wrapped in RemoteRuntimeException, because the methods declare no checked
 * exceptions.
 */
package weblogic.rmi.internal;

import java.io.Externalizable;

/**
 * DGCServer - stub implementation
 *
 * verbose_methods: false
 *
 */

public class DGCServer_WLStub extends weblogic.rmi.extensions.Stub
	implements DGCServer, weblogic.rmi.Remote, Externalizable
{

	private static java.lang.reflect.Method enrollMethod;
	private static java.lang.reflect.Method renewLeaseMethod;
	private static java.lang.reflect.Method unenrollMethod;
	/**
	 * The array initializer copies the three fields while they are still null, so the slots are
	 * filled one by one inside ensureInitialized; each slot's index is the method id passed to
	 * getRequest.
	 */
	private static java.lang.reflect.Method[] methods = { enrollMethod,
																				renewLeaseMethod,
																				unenrollMethod,
																				};

	private static volatile Object lock = new Object();

	/**
	 * Because the flag is volatile, writing true after the three lookups publishes those Method
	 * references to any thread that later reads true without taking the lock.
	 */
	private static volatile boolean initialized;

	private static final boolean verbose_methods = false;

	private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

	static Class dgcServerClass;
	static Class intArrayClass;

	/**
	 * The flag is checked once without the lock and again inside it, so only one thread runs the
	 * lookups, inside the lock. The flag is set only after every lookup has succeeded.
	 */
	private static void ensureInitialized() {

	    if (initialized) return;
	    try {
		synchronized (lock) {
		    if (initialized) return;

			// The DGCServer class and the int array class are each looked up on first need and
			// then reused by the two lookups below.
			enrollMethod = (dgcServerClass!=null?dgcServerClass:(dgcServerClass=classForName("weblogic.rmi.internal.DGCServer"))).getMethod("enroll", new java.lang.Class[] {intArrayClass!=null?intArrayClass:(intArrayClass=classForName("[I"))});
			methods[0] = enrollMethod;

			renewLeaseMethod = (dgcServerClass!=null?dgcServerClass:(dgcServerClass=classForName("weblogic.rmi.internal.DGCServer"))).getMethod("renewLease", new java.lang.Class[] {intArrayClass!=null?intArrayClass:(intArrayClass=classForName("[I"))});
			methods[1] = renewLeaseMethod;

			unenrollMethod = (dgcServerClass!=null?dgcServerClass:(dgcServerClass=classForName("weblogic.rmi.internal.DGCServer"))).getMethod("unenroll", new java.lang.Class[] {intArrayClass!=null?intArrayClass:(intArrayClass=classForName("[I"))});
			methods[2] = unenrollMethod;
		    initialized = true;
		}

		}
		catch (java.lang.NoSuchMethodException e) {
			// A missing method surfaces as an unchecked NoSuchMethodError; initialized stays
			// false, so a later call repeats the lookups.
			throw new java.lang.NoSuchMethodError(e.toString());
		}

    }  // end of ensureInitialized method


    protected final int get_weblogic_template_version() {
		return WEBLOGIC_TEMPLATE_VERSION;
    }


    /**
     * Returns the shared static array itself, ordered by method id.
     */
    public java.lang.reflect.Method[] get_weblogic_methods() {
		ensureInitialized();
		return methods;
    }


    public DGCServer_WLStub()
    {
		ensureInitialized();
    }

    public DGCServer_WLStub(weblogic.rmi.extensions.RemoteObjectReference rRef)
		throws weblogic.rmi.RemoteException
    {
		super(rRef);
		ensureInitialized();
    }


	public void enroll(int[] arg_0)
	{
		weblogic.rmi.extensions.Request request = null;
		try
		{
			try
			{
				// Method id 0 must match case 0 of the skeleton, which calls enroll.
				request = ror.getRequest(enrollMethod, 0);
				try
				{
					request.writeObject(arg_0, intArrayClass!=null?intArrayClass:(intArrayClass=classForName("[I")));
				}
				catch (weblogic.rmi.RemoteException e) {
					// Catching RemoteException first lets it pass through unchanged instead of
					// being wrapped as a MarshalException by the next catch.
					throw e;
				} catch (java.io.IOException e) {
					throw
						new weblogic.rmi.MarshalException("error marshalling arguments", e);
				}
			}
			catch (weblogic.rmi.RemoteException e) {
				// The outer pair applies the same rule to failures raised by getRequest itself.
				throw e;
			} catch (java.io.IOException e) {
				throw
					new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			// Nothing is read back after sending, matching a method that returns void.
			request.sendOneWay();
		}
		
		catch (java.lang.Throwable d)
		{
			// Errors and runtime exceptions keep their type; every other Throwable is wrapped in
			// RemoteRuntimeException, since enroll declares no checked exceptions.
			if (d instanceof java.lang.Error)
				throw (java.lang.Error)d;
			if (d instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException)d;
			throw
			
				new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", d);
		}
	}

	public void renewLease(int[] arg_0)
	{
		weblogic.rmi.extensions.Request request = null;
		try
		{
			try
			{
				// Method id 1 pairs with the skeleton's renewLease case; the rest of the body
				// mirrors enroll.
				request = ror.getRequest(renewLeaseMethod, 1);
				try
				{
					request.writeObject(arg_0, intArrayClass!=null?intArrayClass:(intArrayClass=classForName("[I")));
				}
				catch (weblogic.rmi.RemoteException e) {
					throw e;
				} catch (java.io.IOException e) {
					throw
						new weblogic.rmi.MarshalException("error marshalling arguments", e);
				}
			}
			catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw
					new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			request.sendOneWay();
		}
		
		catch (java.lang.Throwable d)
		{
			if (d instanceof java.lang.Error)
				throw (java.lang.Error)d;
			if (d instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException)d;
			throw
			
				new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", d);
		}
	}

	public void unenroll(int[] arg_0)
	{
		weblogic.rmi.extensions.Request request = null;
		try
		{
			try
			{
				// Method id 2 pairs with the skeleton's unenroll case; the rest of the body
				// mirrors enroll.
				request = ror.getRequest(unenrollMethod, 2);
				try
				{
					request.writeObject(arg_0, intArrayClass!=null?intArrayClass:(intArrayClass=classForName("[I")));
				}
				catch (weblogic.rmi.RemoteException e) {
					throw e;
				} catch (java.io.IOException e) {
					throw
						new weblogic.rmi.MarshalException("error marshalling arguments", e);
				}
			}
			catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw
					new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			request.sendOneWay();
		}
		
		catch (java.lang.Throwable d)
		{
			if (d instanceof java.lang.Error)
				throw (java.lang.Error)d;
			if (d instanceof java.lang.RuntimeException)
				throw (java.lang.RuntimeException)d;
			throw
			
				new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", d);
		}
	}

	/**
	 * Same conversion as the skeleton's helper: a missing class becomes the unchecked
	 * NoClassDefFoundError, which the catch block in ensureInitialized does not handle.
	 */
	static Class classForName(String n) {
		try {
			return Class.forName(n);
		} catch (ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
}
