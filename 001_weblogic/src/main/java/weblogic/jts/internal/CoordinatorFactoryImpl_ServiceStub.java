/*
 * Client-side proxy for CoordinatorFactory that sends each of the three calls to a replaceable
 * delegate held in delegateObj. Each call builds an argument array and passes it, with the
 * matching reflective Method, to _wl_autoLoadBalance. It then invokes the delegate in a retry
 * loop: a RemoteRuntimeException whose nested cause is a RemoteException goes to _wl_autoFailOver,
 * and the call is repeated on whatever delegateObj then holds. ensureInitialized resolves the
 * three Method handles once per class, and both constructors call it first.
 */
package weblogic.jts.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.jts.common.Coordinator;
import weblogic.rmi.ConnectException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.service.BasicServiceStub;

/**
 * Service stub that forwards CoordinatorFactory calls to the current
 * delegate, load balancing first and failing over on remote errors.
 */
public class CoordinatorFactoryImpl_ServiceStub extends BasicServiceStub implements CoordinatorFactory, Remote, Externalizable {

	private static final boolean verbose = false;
	/**
	 * Volatile so the unsynchronized first check in ensureInitialized sees the value set inside
	 * the lock; it becomes true only after all three lookups succeed.
	 */
	private static volatile boolean initialized;
	private Object delegateObj;
	/**
	 * These handles cover the long, no-argument and three-argument calls and are looked up on this
	 * stub class, not on the interface; each one is passed with its own arguments to the
	 * load-balance and fail-over hooks.
	 */
	private static Method createCoordinator0;
	private static Method createCoordinator1;
	private static Method getCoordinator2;
	private static volatile Object lock = new Object();
	static Class class$weblogic$jts$internal$CoordinatorFactoryImpl_ServiceStub;
	static Class class$java$lang$String;
	static Class class$weblogic$jts$common$Coordinator;

	/**
	 * Leaves delegateObj null, so a call throws ConnectException unless _wl_autoLoadBalance or
	 * readExternal has supplied a delegate first.
	 */
	public CoordinatorFactoryImpl_ServiceStub() {
		ensureInitialized();
	}

	public CoordinatorFactoryImpl_ServiceStub(Object delegate) {
		ensureInitialized();
		delegateObj = delegate;
	}

	public Object _wl_getCurrentDelegate() {
		return delegateObj;
	}

	protected void _wl_setCurrentDelegate(Object delegate) {
		delegateObj = delegate;
	}

	public Coordinator createCoordinator(long timeoutSecs) {
		try {
			Object[] args = new Object[]{new Long(timeoutSecs)};
			// Called before the null check, so a delegate that this hook installs is the one used
			// below.
			_wl_autoLoadBalance(createCoordinator0, args);
			if (delegateObj == null) {
				throw new ConnectException("No server can be reached");
			} else {
				int offset = 0;

				// offset stays zero, so the condition holds on every pass and the loop ends only
				// by returning or by an exception; attempt tells _wl_autoFailOver how many
				// failures came before, 0 on the first and 1 on the second.
				for (int attempt = 0; attempt == attempt + offset; ++attempt) {
					try {
						return ((CoordinatorFactory) delegateObj).createCoordinator(timeoutSecs);
					} catch (RemoteRuntimeException e) {
						// Only remote failures are retried; a wrapper with any other nested cause
						// is rethrown unchanged.
						if (e.getNested() instanceof RemoteException) {
							// If this returns instead of throwing, the next pass calls delegateObj
							// again, so retries go on for as long as it keeps returning.
							_wl_autoFailOver(createCoordinator0, args, (RemoteException) e.getNested(), attempt);
						} else {
							throw e;
						}
					}
				}

				throw new Error("Inconceivable!");
			}
		} catch (RemoteException e) {
			// ConnectException and any RemoteException from the hooks become unchecked here,
			// because the interface methods declare no checked exceptions.
			throw new RemoteRuntimeException(e);
		}
	}

	public Coordinator createCoordinator() {
		try {
			Object[] args = new Object[0];
			_wl_autoLoadBalance(createCoordinator1, args);
			if (delegateObj == null) {
				throw new ConnectException("No server can be reached");
			} else {
				int offset = 0;

				for (int attempt = 0; attempt == attempt + offset; ++attempt) {
					try {
						return ((CoordinatorFactory) delegateObj).createCoordinator();
					} catch (RemoteRuntimeException e) {
						if (e.getNested() instanceof RemoteException) {
							_wl_autoFailOver(createCoordinator1, args, (RemoteException) e.getNested(), attempt);
						} else {
							throw e;
						}
					}
				}

				throw new Error("Inconceivable!");
			}
		} catch (RemoteException e) {
			throw new RemoteRuntimeException(e);
		}
	}

	/**
	 * Same load-balance and retry flow; all three arguments, including the parent Coordinator, go
	 * into the array given to the hooks.
	 */
	public Coordinator getCoordinator(long timeoutSecs, String xid, Coordinator parent) {
		try {
			Object[] args = new Object[]{new Long(timeoutSecs), xid, parent};
			_wl_autoLoadBalance(getCoordinator2, args);
			if (delegateObj == null) {
				throw new ConnectException("No server can be reached");
			} else {
				int offset = 0;

				for (int attempt = 0; attempt == attempt + offset; ++attempt) {
					try {
						return ((CoordinatorFactory) delegateObj).getCoordinator(timeoutSecs, xid, parent);
					} catch (RemoteRuntimeException e) {
						if (e.getNested() instanceof RemoteException) {
							_wl_autoFailOver(getCoordinator2, args, (RemoteException) e.getNested(), attempt);
						} else {
							throw e;
						}
					}
				}

				throw new Error("Inconceivable!");
			}
		} catch (RemoteException e) {
			throw new RemoteRuntimeException(e);
		}
	}

	/**
	 * Double-checked lazy set-up: the second test inside the lock stops a thread that waited on it
	 * from repeating the lookups, and a failed lookup leaves initialized false.
	 */
	private static void ensureInitialized() {
		if (!initialized) {
			try {
				synchronized (lock) {
					if (!initialized) {

						try {
							Class[] paramTypes = new Class[]{Long.TYPE};
							createCoordinator0 = (class$weblogic$jts$internal$CoordinatorFactoryImpl_ServiceStub != null ? class$weblogic$jts$internal$CoordinatorFactoryImpl_ServiceStub : (class$weblogic$jts$internal$CoordinatorFactoryImpl_ServiceStub = class$("weblogic.jts.internal.CoordinatorFactoryImpl_ServiceStub"))).getMethod("createCoordinator", paramTypes);
						} catch (Exception e) {
							throw new ExceptionInInitializerError(e);
						}

						try {
							Class[] paramTypes = new Class[0];
							createCoordinator1 = (class$weblogic$jts$internal$CoordinatorFactoryImpl_ServiceStub != null ? class$weblogic$jts$internal$CoordinatorFactoryImpl_ServiceStub : (class$weblogic$jts$internal$CoordinatorFactoryImpl_ServiceStub = class$("weblogic.jts.internal.CoordinatorFactoryImpl_ServiceStub"))).getMethod("createCoordinator", paramTypes);
						} catch (Exception e) {
							throw new ExceptionInInitializerError(e);
						}

						try {
							// These types must match getCoordinator(long, String, Coordinator)
							// exactly, or getMethod throws and the constructor fails with
							// ExceptionInInitializerError.
							Class[] paramTypes = new Class[]{Long.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$weblogic$jts$common$Coordinator != null ? class$weblogic$jts$common$Coordinator : (class$weblogic$jts$common$Coordinator = class$("weblogic.jts.common.Coordinator"))};
							getCoordinator2 = (class$weblogic$jts$internal$CoordinatorFactoryImpl_ServiceStub != null ? class$weblogic$jts$internal$CoordinatorFactoryImpl_ServiceStub : (class$weblogic$jts$internal$CoordinatorFactoryImpl_ServiceStub = class$("weblogic.jts.internal.CoordinatorFactoryImpl_ServiceStub"))).getMethod("getCoordinator", paramTypes);
						} catch (Exception e) {
							throw new ExceptionInInitializerError(e);
						}
						initialized = true;
					}
				}
			} catch (Exception e) {
				throw new ExceptionInInitializerError(e);
			}

		}
	}

	public void writeExternal(ObjectOutput output) throws IOException {
		// Base class state is written first and readExternal reads in the same order; changing one
		// side without the other breaks deserialization.
		super.writeExternal(output);
		if (output instanceof WLObjectOutput) {
			((WLObjectOutput) output).writeObjectWL(delegateObj);
		} else {
			output.writeObject(delegateObj);
		}

	}

	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
		super.readExternal(input);
		if (input instanceof WLObjectInput) {
			delegateObj = ((WLObjectInput) input).readObjectWL();
		} else {
			delegateObj = input.readObject();
		}

	}

	/**
	 * Resolves a class by name for the lazily filled class$ caches and turns a missing class into
	 * NoClassDefFoundError.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
