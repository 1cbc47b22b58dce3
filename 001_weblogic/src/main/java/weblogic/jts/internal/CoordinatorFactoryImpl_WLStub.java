/*
 * Client-side proxy that turns each CoordinatorFactory call into a request on the remote reference
 * ror. It opens the request with a reflective Method and a numeric id, writes the arguments, sends
 * it with sendReceive and reads a Coordinator back. The ids 0, 1 and 2 and the argument order
 * match the switch in CoordinatorFactoryImpl_WLSkel. ensureInitialized looks up the Method handles
 * lazily on the CoordinatorFactory interface, and both constructors and get_weblogic_methods call
 * it first. Checked failures become RemoteRuntimeException, since the interface methods declare
 * none.
 */
package weblogic.jts.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.jts.common.Coordinator;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

/**
 * Client-side stub that marshals CoordinatorFactory calls into remote
 * requests and unmarshals the returned Coordinator.
 */
public class CoordinatorFactoryImpl_WLStub extends Stub implements CoordinatorFactory, Remote, Externalizable {

	private static Method createCoordinatorTimeoutMethod;
	private static Method createCoordinatorMethod;
	private static Method getCoordinatorMethod;
	/**
	 * Indexed by the same ids passed to getRequest: slot 0 is the timed createCoordinator, 1 the
	 * untimed one and 2 getCoordinator.
	 */
	private static Method[] methods;
	/**
	 * Assigned in the static block rather than at declaration; that block runs when the class
	 * initializes, before any constructor can call ensureInitialized.
	 */
	private static volatile Object lock;
	private static volatile boolean initialized;
	private static final boolean verbose_methods = false;
	private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
	static Class class$weblogic$jts$internal$CoordinatorFactory;
	static Class class$java$lang$String;
	static Class class$weblogic$jts$common$Coordinator;

	/**
	 * The lock guards the flag and the Method lookups, which run inside it and fill the slots of the
	 * methods array. The flag is set only after every lookup has succeeded.
	 */
	private static void ensureInitialized() {
		if (!initialized) {
			try {
				synchronized(lock) {
					// A thread that waited for the lock returns here once another thread has
					// finished the lookups.
					if (initialized) {
						return;
					}

				// Lookups go to the CoordinatorFactory interface rather than this class, and the
				// slot numbers must stay equal to the ids used in getRequest.
				Class[] paramTypes = new Class[]{Long.TYPE};
				createCoordinatorTimeoutMethod = (class$weblogic$jts$internal$CoordinatorFactory != null ? class$weblogic$jts$internal$CoordinatorFactory : (class$weblogic$jts$internal$CoordinatorFactory = class$("weblogic.jts.internal.CoordinatorFactory"))).getMethod("createCoordinator", paramTypes);
				methods[0] = createCoordinatorTimeoutMethod;
				paramTypes = new Class[0];
				createCoordinatorMethod = (class$weblogic$jts$internal$CoordinatorFactory != null ? class$weblogic$jts$internal$CoordinatorFactory : (class$weblogic$jts$internal$CoordinatorFactory = class$("weblogic.jts.internal.CoordinatorFactory"))).getMethod("createCoordinator", paramTypes);
				methods[1] = createCoordinatorMethod;
				paramTypes = new Class[]{Long.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$weblogic$jts$common$Coordinator != null ? class$weblogic$jts$common$Coordinator : (class$weblogic$jts$common$Coordinator = class$("weblogic.jts.common.Coordinator"))};
				getCoordinatorMethod = (class$weblogic$jts$internal$CoordinatorFactory != null ? class$weblogic$jts$internal$CoordinatorFactory : (class$weblogic$jts$internal$CoordinatorFactory = class$("weblogic.jts.internal.CoordinatorFactory"))).getMethod("getCoordinator", paramTypes);
				methods[2] = getCoordinatorMethod;
					initialized = true;
				}
			} catch (NoSuchMethodException e) {
				// A missing interface method surfaces as NoSuchMethodError and leaves initialized
				// false, so a later call repeats the lookups.
				throw new NoSuchMethodError(e.toString());
			}
		}
	}

	protected final int get_weblogic_template_version() {
		return 4;
	}

	/**
	 * Returns the shared static array itself, with its slots as filled by ensureInitialized.
	 */
	public Method[] get_weblogic_methods() {
		ensureInitialized();
		return methods;
	}

	public CoordinatorFactoryImpl_WLStub() {
		ensureInitialized();
	}

	public CoordinatorFactoryImpl_WLStub(RemoteObjectReference reference) throws RemoteException {
		super(reference);
		ensureInitialized();
	}

	public Coordinator createCoordinator(long timeoutSecs) {
		Object result = null;

		try {
			Request request;
			try {
				// Id 0 selects createCoordinator(long) in the skeleton's switch.
				request = this.ror.getRequest(createCoordinatorTimeoutMethod, 0);

				// The inner catch lets a RemoteException pass through unchanged and wraps any
				// other I/O failure while writing as MarshalException; the outer pair does the
				// same for getRequest itself.
				try {
					request.writeLong(timeoutSecs);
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

			// Sends the request; the reply stream returned here carries the result, which is read
			// typed as Coordinator.
			WRMIInputStream stream = request.sendReceive();
			Coordinator coordinator = null;

			try {
				coordinator = (Coordinator)stream.readObject(class$weblogic$jts$common$Coordinator != null ? class$weblogic$jts$common$Coordinator : (class$weblogic$jts$common$Coordinator = class$("weblogic.jts.common.Coordinator")));
				return coordinator;
			} catch (IOException e) {
				// An I/O error and an unknown class while reading the reply both become
				// UnmarshalException.
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			}
		} catch (Throwable t) {
			// Errors and runtime exceptions are rethrown as they are; any checked exception, such
			// as a RemoteException, is wrapped in RemoteRuntimeException because the interface
			// declares no checked exceptions.
			if (t instanceof Error) {
				throw (Error)t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", t);
			}
		}
	}

	public Coordinator createCoordinator() {
		Object result = null;

		try {
			Request request;
			try {
				// Id 1 has no arguments, so only getRequest can fail before the send.
				request = this.ror.getRequest(createCoordinatorMethod, 1);
			} catch (RemoteException e) {
				throw e;
			} catch (IOException e) {
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream stream = request.sendReceive();
			Coordinator coordinator = null;

			try {
				coordinator = (Coordinator)stream.readObject(class$weblogic$jts$common$Coordinator != null ? class$weblogic$jts$common$Coordinator : (class$weblogic$jts$common$Coordinator = class$("weblogic.jts.common.Coordinator")));
				return coordinator;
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
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", t);
			}
		}
	}

	public Coordinator getCoordinator(long timeoutSecs, String xid, Coordinator parent) {
		Object result = null;

		try {
			Request request;
			try {
				request = this.ror.getRequest(getCoordinatorMethod, 2);

				try {
					// The write order of long, String, Coordinator must match the reads in the
					// skeleton's case 2.
					request.writeLong(timeoutSecs);
					request.writeString(xid);
					request.writeObject(parent, class$weblogic$jts$common$Coordinator != null ? class$weblogic$jts$common$Coordinator : (class$weblogic$jts$common$Coordinator = class$("weblogic.jts.common.Coordinator")));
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

			WRMIInputStream stream = request.sendReceive();
			Coordinator coordinator = null;

			try {
				coordinator = (Coordinator)stream.readObject(class$weblogic$jts$common$Coordinator != null ? class$weblogic$jts$common$Coordinator : (class$weblogic$jts$common$Coordinator = class$("weblogic.jts.common.Coordinator")));
				return coordinator;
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
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", t);
			}
		}
	}

	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static {
		// Built from fields that are still null at this point; ensureInitialized overwrites each
		// slot once the lookups run.
		methods = new Method[]{createCoordinatorTimeoutMethod, createCoordinatorMethod, getCoordinatorMethod};
		lock = new Object();
	}
}
