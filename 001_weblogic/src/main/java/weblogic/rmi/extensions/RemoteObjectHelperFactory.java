package weblogic.rmi.extensions;

import weblogic.kernel.Kernel;
import weblogic.rmi.internal.Utilities;
import weblogic.service.ServiceStub;

/**
 * This class is a stateless collection of static methods acting as a factory
 * to create a RemoteObjectHelper.
 */
public class RemoteObjectHelperFactory {

	private static final boolean debug = false;

	private RemoteObjectHelperFactory() {
	}

	static {
		// The static initializer makes sure the kernel is initialized before any helper is built.
		Kernel.ensureInitialized();
	}

	/**
	 * Get an Remote Helper for the Passed in Object.
	 * you can use this object to query remote methods.
	 */
	public static RemoteObjectHelper getRemoteObjectHelper(Object o)
		throws IllegalArgumentException {
		if (o == null)
			throw new IllegalArgumentException("Can not make RemoteObjectHelper from NULL");
		RemoteObjectHelper roh = null;
		if (o instanceof Stub) {
			roh = new StubHelperImpl((Stub) o);
		} else if (o instanceof SmartStub) {
			// Smart stubs and service stubs are unwrapped recursively until a Stub or a plain
			// remote object is reached. Anything else is rejected with IllegalArgumentException.
			roh = getRemoteObjectHelper(((SmartStub) o).getStub());
		} else {
			if (o instanceof ServiceStub) {
				roh = getRemoteObjectHelper(((ServiceStub) o)._wl_getCurrentDelegate());
			} else {
				// check to see that this is at least a remote object
				if (Utilities.isRemote(o)) {
					roh = new RemoteObjectHelperImpl(o);
				} else {
					throw new IllegalArgumentException(
						"Can not contruct a Remote Helper from: " + o.getClass());
				}
			}
		}
		return roh;
	}

	/**
	 * Utility Method to check to see if a passed in object is "remote".
	 * <p>
	 * Returns true if the object is a ServiceStub, a SmartStubInfo, a stub,
	 * or any other remote object.
	 */
	public static boolean instanceOfRemote(Object o) {
		// Null is not rejected here. Every instanceof test is false for null, so the result rests
		// on Utilities.isRemote alone.
		return
			(	(o instanceof ServiceStub)
				|| (o instanceof SmartStubInfo)
				|| (o instanceof Stub)
				|| (Utilities.isRemote(o)) );
	}

	/**
	 * Returns true if the object is an instance of a stub
	 */
	public static boolean instanceOfStub(Object o) {
		return (o instanceof Stub);
	}

}
