/*
 * Forwards each of the thirteen ManagedObjectDef methods through the inherited ror reference. Each
 * call gets a request tagged with the reflective Method and an index, writes its arguments, calls
 * sendReceive, and for non-void methods reads back a result of the expected class. The Method
 * objects are looked up once, under a lock, by ensureInitialized. They are stored both in static
 * fields and in the methods array, whose slot numbers match the request indexes. Both constructors
 * run that lookup, so the call methods read the fields directly. Class objects are resolved lazily
 * through classForName and cached in static fields, and every call funnels failures into one
 * Throwable that is rethrown by type.
 */
package weblogic.common.managedobject;

import java.lang.reflect.Method;

/**
 * Stub implementation of ManagedObjectDef that is also Externalizable. Only Stub and Remote bring
 * it into the remote call machinery; its own state is entirely static and shared by every
 * instance.
 */
public class ManagedObjectDef_WLStub extends weblogic.rmi.extensions.Stub implements ManagedObjectDef,
		weblogic.rmi.Remote, java.io.Externalizable {
	/**
	 * Starts null and is set once by ensureInitialized. getManagedSubObjects reads this field
	 * without calling ensureInitialized itself, and likewise for the other twelve Method fields,
	 * so each relies on a constructor having run the lookup first.
	 */
	private static Method getManagedSubObjectsMethod;

	private static Method getManagedPropertiesMethod;

	private static Method getInterfaceInfoMethod;

	private static Method getIconRepresentationMethod;

	private static Method getParentRelativeIdMethod;

	private static Method getManagedSubObjectMethod;

	private static Method getManagedPropertyMethod;

	private static Method getClassDisplayNameMethod;

	private static Method getInstanceDisplayNameMethod;

	private static Method setManagedPropertyValueMethod;

	private static Method setManagedPropertyValuesMethod;

	private static Method startGatheringMethod;

	private static Method stopGatheringMethod;

	/**
	 * Built during class initialization while all thirteen Method fields are still null, so every
	 * slot holds null until ensureInitialized writes it. The slot order is the wire index order:
	 * slot k holds the Method whose call passes k to getRequest, from getManagedSubObjects at 0 to
	 * stopGathering at 12. Reordering the slots or the indexes must be done in both places.
	 */
	private static Method[] methods = new Method[] {
			getManagedSubObjectsMethod, getManagedPropertiesMethod, getInterfaceInfoMethod, getIconRepresentationMethod,
			getParentRelativeIdMethod, getManagedSubObjectMethod, getManagedPropertyMethod, getClassDisplayNameMethod,
			getInstanceDisplayNameMethod, setManagedPropertyValueMethod, setManagedPropertyValuesMethod,
			startGatheringMethod, stopGatheringMethod };

	/**
	 * The only monitor used for initialization. It guards the flag and the lookups, which all run
	 * before the flag is set.
	 */
	private static volatile Object lock = new Object();

	/**
	 * Once set, it is never cleared, so the lookups in ensureInitialized complete at most once
	 * per loaded class.
	 */
	private static volatile boolean initialized = false;

	/**
	 * Resolves the thirteen interface methods by name and parameter types and publishes them into
	 * the fields and the array. The volatile flag lets callers after the first skip the lock.
	 * Concurrent first callers serialize on lock, and the second check inside it stops a waiting
	 * thread from repeating the lookups.
	 */
	private static void ensureInitialized() {
		// Fast path with no locking once a complete lookup has been published.
		if (initialized) {
			return;
		}

		// The try wraps the whole synchronized block. A missing method therefore leaves the
		// monitor and surfaces as a NoSuchMethodError, with initialized still false.
		try {
			synchronized (lock) {
				// double-check
				if (initialized)
					return;

			// Each lookup reuses the cached Class when present and otherwise loads it through
			// classForName and caches it. The first of these assignments loads ManagedObjectDef,
			// and all later ones in this block reuse it.
			getManagedSubObjectsMethod = (managedObjectDefClass != null ? managedObjectDefClass
					: (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef")))
					.getMethod("getManagedSubObjects");
			// Written immediately after each lookup, so a failure part way through leaves the
			// earlier slots filled and the later ones still null.
			methods[0] = getManagedSubObjectsMethod;
			getManagedPropertiesMethod = (managedObjectDefClass != null ? managedObjectDefClass
					: (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef")))
					.getMethod("getManagedProperties");
			methods[1] = getManagedPropertiesMethod;
			getInterfaceInfoMethod = (managedObjectDefClass != null ? managedObjectDefClass
					: (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef")))
					.getMethod("getInterfaceInfo");
			methods[2] = getInterfaceInfoMethod;
			getIconRepresentationMethod = (managedObjectDefClass != null ? managedObjectDefClass
					: (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef")))
					.getMethod("getIconRepresentation");
			methods[3] = getIconRepresentationMethod;
			// Looked up on BaseManagedObjectDef rather than on ManagedObjectDef, the interface
			// that declares this method, while the stub still sends it under index 4.
			getParentRelativeIdMethod = (baseManagedObjectDefClass != null ? baseManagedObjectDefClass
					: (baseManagedObjectDefClass = classForName("weblogic.common.managedobject.BaseManagedObjectDef")))
					.getMethod("getParentRelativeId");
			methods[4] = getParentRelativeIdMethod;
			// The explicit Object parameter type selects the one-argument getManagedSubObject.
			// getMethod matches the declared parameter types exactly, so a narrower type here
			// would not find it.
			getManagedSubObjectMethod = (managedObjectDefClass != null ? managedObjectDefClass
					: (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef")))
					.getMethod("getManagedSubObject",
							objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
			methods[5] = getManagedSubObjectMethod;
			getManagedPropertyMethod = (managedObjectDefClass != null ? managedObjectDefClass
					: (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef")))
					.getMethod("getManagedProperty",
							objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
			methods[6] = getManagedPropertyMethod;
			// Both display-name methods are resolved against NamedManagedObjectDef, which supplies
			// indexes 7 and 8.
			getClassDisplayNameMethod = (namedManagedObjectDefClass != null ? namedManagedObjectDefClass
					: (namedManagedObjectDefClass = classForName("weblogic.common.managedobject.NamedManagedObjectDef")))
					.getMethod("getClassDisplayName");
			methods[7] = getClassDisplayNameMethod;
			getInstanceDisplayNameMethod = (namedManagedObjectDefClass != null ? namedManagedObjectDefClass
					: (namedManagedObjectDefClass = classForName("weblogic.common.managedobject.NamedManagedObjectDef")))
					.getMethod("getInstanceDisplayName");
			methods[8] = getInstanceDisplayNameMethod;
			// Two Object parameters, in the same order as setManagedPropertyValue writes id and
			// then value.
			setManagedPropertyValueMethod = (managedObjectDefClass != null ? managedObjectDefClass
					: (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef")))
					.getMethod("setManagedPropertyValue",
							objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")),
							objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
			methods[9] = setManagedPropertyValueMethod;
			// The string is the JVM binary name of Object[], which Class.forName accepts for array
			// types. Both parameters of setManagedPropertyValues are Object[].
			setManagedPropertyValuesMethod = (managedObjectDefClass != null ? managedObjectDefClass
					: (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef")))
					.getMethod("setManagedPropertyValues",
							objectArrayClass != null ? objectArrayClass
									: (objectArrayClass = classForName("[Ljava.lang.Object;")),
							objectArrayClass != null ? objectArrayClass
									: (objectArrayClass = classForName("[Ljava.lang.Object;")));
			methods[10] = setManagedPropertyValuesMethod;
			// The parameter list Object[], Object[], GathererDef must match startGathering's
			// declaration exactly, or getMethod throws NoSuchMethodException.
			startGatheringMethod = (managedObjectDefClass != null ? managedObjectDefClass
					: (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef")))
					.getMethod("startGathering",
							objectArrayClass != null ? objectArrayClass
									: (objectArrayClass = classForName("[Ljava.lang.Object;")),
							objectArrayClass != null ? objectArrayClass
									: (objectArrayClass = classForName("[Ljava.lang.Object;")),
							gathererDefClass != null ? gathererDefClass
									: (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
			methods[11] = startGatheringMethod;
			stopGatheringMethod = (managedObjectDefClass != null ? managedObjectDefClass
					: (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef")))
					.getMethod("stopGathering",
							gathererDefClass != null ? gathererDefClass
									: (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
			methods[12] = stopGatheringMethod;
				// The flag is set inside the lock only after every lookup has succeeded. If a
				// lookup throws, the flag stays false and the next call runs the lookups again.
				initialized = true;
			}
		} catch (NoSuchMethodException nsme) {
			// Converts the checked lookup failure into an Error. Both constructors and
			// get_weblogic_methods therefore fail without declaring a checked exception.
			throw new NoSuchMethodError(nsme.toString());
		}
	}

	private static final boolean verbose_methods = false;

	private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

	/**
	 * Returns the literal 4, the same value as WEBLOGIC_TEMPLATE_VERSION. If that constant
	 * changes, this value has to change with it.
	 */
	protected final int get_weblogic_template_version() {
		return 4;
	}

	/**
	 * Gives callers the Method table in slot order, so index k here corresponds to request index
	 * k.
	 */
	public Method[] get_weblogic_methods() {
		// Needed because the array holds only nulls until the lookups have run.
		ensureInitialized();

		// Returns the shared static array itself, not a copy, so a caller writing into it changes
		// what every instance sees.
		return methods;
	}

	/**
	 * Runs the lookups before the instance can be used, which is what lets the call methods read
	 * the Method fields without a check.
	 */
	public ManagedObjectDef_WLStub() {
		super();
		ensureInitialized();
	}

	/**
	 * Parameterized constructor for RemoteObjectReference
	 * 
	 * @param tr
	 *            RemoteObjectReference
	 * @exception weblogic.rmi.RemoteException
	 */
	public ManagedObjectDef_WLStub(weblogic.rmi.extensions.RemoteObjectReference tr) throws weblogic.rmi.RemoteException {
		// The superclass is set up from tr first, and only then are the lookups run. A lookup
		// failure therefore comes out of the constructor as NoSuchMethodError or
		// NoClassDefFoundError.
		super(tr);
		ensureInitialized();
	}

	/**
	 * getManagedSubObjects
	 * 
	 * @return weblogic.common.managedobject.BaseManagedObjectDef[]
	 * @exception weblogic.rmi.RemoteException
	 */
	public weblogic.common.managedobject.BaseManagedObjectDef[] getManagedSubObjects()
			throws weblogic.rmi.RemoteException {
		// The result, rvalue and throwable locals are set up the same way in the other non-void
		// call methods. rvalue holds the typed value and result holds the same reference as Object
		// before it is cast back.
		Object result = null;
		weblogic.common.managedobject.BaseManagedObjectDef[] rvalue = null;
		Throwable throwable = null;
		// Read from the static field set by ensureInitialized, which has already run in this
		// instance's constructor.
		java.lang.reflect.Method method = weblogic.common.managedobject.ManagedObjectDef_WLStub.getManagedSubObjectsMethod;

		try {
			weblogic.rmi.extensions.Request request;

			try {
				// Index 0 pairs with methods[0]. No arguments are written, so the request is sent
				// as soon as it is obtained.
				request = ror.getRequest(method, 0);

			} catch (weblogic.rmi.RemoteException remoteException) {
				// Rethrown as is ahead of the IOException clause, so a RemoteException is never
				// rewrapped as a MarshalException.
				throw remoteException;
			} catch (java.io.IOException ioe) {
				// Any other I/O failure while building the request is reported as a marshalling
				// error.
				throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
			}

			// sendReceive sits outside the inner try, so its exceptions skip the marshal and
			// unmarshal wrapping and go straight to the outer Throwable catch.
			weblogic.rmi.extensions.WRMIInputStream rmiis = request.sendReceive();
			try {

				// The expected class, BaseManagedObjectDef[], is passed to readObject and cached
				// on first use. The cast narrows the returned Object to that array type.
				rvalue = (weblogic.common.managedobject.BaseManagedObjectDef[]) rmiis
						.readObject(baseManagedObjectDefArrayClass != null ? baseManagedObjectDefArrayClass
								: (baseManagedObjectDefArrayClass = classForName("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));

			} catch (java.io.IOException ioe) {
				// A stream failure while reading the reply becomes an UnmarshalException.
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ioe);
			} catch (java.lang.ClassNotFoundException cnfe) {
				// A reply whose class cannot be loaded locally is reported as an
				// UnmarshalException too, not as ClassNotFoundException.
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", cnfe);
			}

			result = rvalue;
			return (weblogic.common.managedobject.BaseManagedObjectDef[]) result;
		} catch (Throwable t) {
			// Every failure, including the wrappers built above, is captured here and sorted by
			// the tests below.
			throwable = t;
		}

		// Order of tests: Error, then RuntimeException, then each declared checked exception, then
		// wrapping. For example, an IOException from sendReceive that is not a RemoteException
		// fails all three tests and ends up as UnexpectedException.
		if (throwable instanceof Error)
			throw (Error) throwable;
		if (throwable instanceof RuntimeException)
			throw (RuntimeException) throwable;
		if (throwable instanceof weblogic.rmi.RemoteException)
			throw (weblogic.rmi.RemoteException) throwable;
		// Reached only for a checked Throwable outside the throws clause, so the method never lets
		// an undeclared checked exception escape.
		throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", throwable);
	}

	/**
	 * getManagedProperties
	 * 
	 * @return weblogic.common.managedobject.BaseManagedPropertyDef[]
	 * @exception weblogic.rmi.RemoteException
	 */
	public weblogic.common.managedobject.BaseManagedPropertyDef[] getManagedProperties()
			throws weblogic.rmi.RemoteException {
		Object result = null;
		weblogic.common.managedobject.BaseManagedPropertyDef[] rvalue = null;
		Throwable throwable = null;
		java.lang.reflect.Method method = weblogic.common.managedobject.ManagedObjectDef_WLStub.getManagedPropertiesMethod;

		try {
			weblogic.rmi.extensions.Request request;

			try {
				// Index 1 pairs with methods[1] and getManagedPropertiesMethod.
				request = ror.getRequest(method, 1);

			} catch (weblogic.rmi.RemoteException remoteException) {
				throw remoteException;
			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
			}

			weblogic.rmi.extensions.WRMIInputStream rmiis = request.sendReceive();
			try {

				// Reads the reply as BaseManagedPropertyDef[], loading that array class by name on
				// first use.
				rvalue = (weblogic.common.managedobject.BaseManagedPropertyDef[]) rmiis
						.readObject(basePropertyDefArrayClass != null ? basePropertyDefArrayClass
								: (basePropertyDefArrayClass = classForName("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));

			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ioe);
			} catch (java.lang.ClassNotFoundException cnfe) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", cnfe);
			}

			result = rvalue;
			return (weblogic.common.managedobject.BaseManagedPropertyDef[]) result;
		} catch (Throwable t) {
			throwable = t;
		}

		if (throwable instanceof Error)
			throw (Error) throwable;
		if (throwable instanceof RuntimeException)
			throw (RuntimeException) throwable;
		if (throwable instanceof weblogic.rmi.RemoteException)
			throw (weblogic.rmi.RemoteException) throwable;
		throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", throwable);
	}

	/**
	 * getInterfaceInfo
	 * 
	 * @return weblogic.common.managedobject.InterfaceInfo[]
	 * @exception weblogic.rmi.RemoteException
	 */
	public weblogic.common.managedobject.InterfaceInfo[] getInterfaceInfo() throws weblogic.rmi.RemoteException {
		Object result = null;
		weblogic.common.managedobject.InterfaceInfo[] rvalue = null;
		Throwable throwable = null;
		java.lang.reflect.Method method = weblogic.common.managedobject.ManagedObjectDef_WLStub.getInterfaceInfoMethod;

		try {
			weblogic.rmi.extensions.Request request;

			try {
				// Index 2 pairs with methods[2].
				request = ror.getRequest(method, 2);

			} catch (weblogic.rmi.RemoteException remoteException) {
				throw remoteException;
			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
			}

			weblogic.rmi.extensions.WRMIInputStream rmiis = request.sendReceive();
			try {

				// The reply is read as InterfaceInfo[], and that Class is cached in
				// interfaceInfoArrayClass.
				rvalue = (weblogic.common.managedobject.InterfaceInfo[]) rmiis
						.readObject(interfaceInfoArrayClass != null ? interfaceInfoArrayClass
								: (interfaceInfoArrayClass = classForName("[Lweblogic.common.managedobject.InterfaceInfo;")));

			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ioe);
			} catch (java.lang.ClassNotFoundException cnfe) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", cnfe);
			}

			result = rvalue;
			return (weblogic.common.managedobject.InterfaceInfo[]) result;
		} catch (Throwable t) {
			throwable = t;
		}

		if (throwable instanceof Error)
			throw (Error) throwable;
		if (throwable instanceof RuntimeException)
			throw (RuntimeException) throwable;
		if (throwable instanceof weblogic.rmi.RemoteException)
			throw (weblogic.rmi.RemoteException) throwable;
		throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", throwable);
	}

	/**
	 * getIconRepresentation
	 * 
	 * @return Object
	 * @exception weblogic.rmi.RemoteException
	 */
	public java.lang.Object getIconRepresentation() throws weblogic.rmi.RemoteException {
		Object result = null;
		java.lang.Object rvalue = null;
		Throwable throwable = null;
		java.lang.reflect.Method method = weblogic.common.managedobject.ManagedObjectDef_WLStub.getIconRepresentationMethod;

		try {
			weblogic.rmi.extensions.Request request;

			try {
				// Index 3 pairs with methods[3].
				request = ror.getRequest(method, 3);

			} catch (weblogic.rmi.RemoteException remoteException) {
				throw remoteException;
			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
			}

			weblogic.rmi.extensions.WRMIInputStream rmiis = request.sendReceive();
			try {

				// Read with Object as the expected class, so no cast is needed before returning.
				rvalue = rmiis.readObject(objectClass != null ? objectClass
						: (objectClass = classForName("java.lang.Object")));

			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ioe);
			} catch (java.lang.ClassNotFoundException cnfe) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", cnfe);
			}

			result = rvalue;
			return result;
		} catch (Throwable t) {
			throwable = t;
		}

		if (throwable instanceof Error)
			throw (Error) throwable;
		if (throwable instanceof RuntimeException)
			throw (RuntimeException) throwable;
		if (throwable instanceof weblogic.rmi.RemoteException)
			throw (weblogic.rmi.RemoteException) throwable;
		throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", throwable);
	}

	/**
	 * getParentRelativeId
	 * 
	 * @return Object
	 * @exception weblogic.rmi.RemoteException
	 */
	public java.lang.Object getParentRelativeId() throws weblogic.rmi.RemoteException {
		Object result = null;
		java.lang.Object rvalue = null;
		Throwable throwable = null;
		java.lang.reflect.Method method = weblogic.common.managedobject.ManagedObjectDef_WLStub.getParentRelativeIdMethod;

		try {
			weblogic.rmi.extensions.Request request;

			try {
				// Index 4 pairs with methods[4], the method resolved against BaseManagedObjectDef.
				request = ror.getRequest(method, 4);

			} catch (weblogic.rmi.RemoteException remoteException) {
				throw remoteException;
			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
			}

			weblogic.rmi.extensions.WRMIInputStream rmiis = request.sendReceive();
			try {

				// Like getIconRepresentation, the reply is read as a plain Object.
				rvalue = rmiis.readObject(objectClass != null ? objectClass
						: (objectClass = classForName("java.lang.Object")));

			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ioe);
			} catch (java.lang.ClassNotFoundException cnfe) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", cnfe);
			}

			result = rvalue;
			return result;
		} catch (Throwable t) {
			throwable = t;
		}

		if (throwable instanceof Error)
			throw (Error) throwable;
		if (throwable instanceof RuntimeException)
			throw (RuntimeException) throwable;
		if (throwable instanceof weblogic.rmi.RemoteException)
			throw (weblogic.rmi.RemoteException) throwable;
		throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", throwable);
	}

	/**
	 * getManagedSubObject
	 * 
	 * @param id
	 * @return weblogic.common.managedobject.BaseManagedObjectDef
	 * @exception weblogic.rmi.RemoteException
	 * @exception weblogic.utils.ObjectNotFoundException
	 */
	public weblogic.common.managedobject.BaseManagedObjectDef getManagedSubObject(Object id)
			throws weblogic.rmi.RemoteException, weblogic.utils.ObjectNotFoundException {
		Object result = null;
		weblogic.common.managedobject.BaseManagedObjectDef rvalue = null;
		Throwable throwable = null;
		java.lang.reflect.Method method = weblogic.common.managedobject.ManagedObjectDef_WLStub.getManagedSubObjectMethod;

		try {

			weblogic.rmi.extensions.Request request;

			try {
				// Index 5. The id argument must be written to this same request before sendReceive
				// is called.
				request = ror.getRequest(method, 5);
				try {
					// Written with Object as the declared type, matching the parameter type passed
					// to getMethod for this method.
					request.writeObject(id, objectClass != null ? objectClass
							: (objectClass = classForName("java.lang.Object")));
				} catch (weblogic.rmi.RemoteException remoteException) {
					// The inner catches convert writeObject failures. The outer pair below handles
					// failures from getRequest itself.
					throw remoteException;
				} catch (java.io.IOException ioe) {
					throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
				}

			} catch (weblogic.rmi.RemoteException remoteException) {
				throw remoteException;
			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
			}

			weblogic.rmi.extensions.WRMIInputStream rmiis = request.sendReceive();
			try {

				// The reply is read as a single BaseManagedObjectDef, not an array.
				rvalue = (weblogic.common.managedobject.BaseManagedObjectDef) rmiis
						.readObject(baseManagedObjectDefClass != null ? baseManagedObjectDefClass
								: (baseManagedObjectDefClass = classForName("weblogic.common.managedobject.BaseManagedObjectDef")));

			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ioe);
			} catch (java.lang.ClassNotFoundException cnfe) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", cnfe);
			}

			result = rvalue;
			return (weblogic.common.managedobject.BaseManagedObjectDef) result;
		} catch (Throwable t) {
			throwable = t;
		}

		if (throwable instanceof Error)
			throw (Error) throwable;
		if (throwable instanceof RuntimeException)
			throw (RuntimeException) throwable;
		if (throwable instanceof weblogic.rmi.RemoteException)
			throw (weblogic.rmi.RemoteException) throwable;
		// Tested after RemoteException, following the throws clause order. For a given class only
		// one test can match, since each one rethrows.
		if (throwable instanceof weblogic.utils.ObjectNotFoundException)
			throw (weblogic.utils.ObjectNotFoundException) throwable;
		throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", throwable);
	}

	/**
	 * getManagedProperty
	 * 
	 * @param id
	 * @return weblogic.common.managedobject.BaseManagedPropertyDef
	 * @exception weblogic.utils.ObjectNotFoundException
	 * @exception weblogic.rmi.RemoteException
	 */
	public weblogic.common.managedobject.BaseManagedPropertyDef getManagedProperty(Object id)
			throws weblogic.utils.ObjectNotFoundException, weblogic.rmi.RemoteException {
		Object result = null;
		weblogic.common.managedobject.BaseManagedPropertyDef rvalue = null;
		Throwable throwable = null;
		java.lang.reflect.Method method = weblogic.common.managedobject.ManagedObjectDef_WLStub.getManagedPropertyMethod;

		try {

			weblogic.rmi.extensions.Request request;

			try {
				// Index 6 pairs with methods[6].
				request = ror.getRequest(method, 6);
				try {
					// The one id argument is written as Object.
					request.writeObject(id, objectClass != null ? objectClass
							: (objectClass = classForName("java.lang.Object")));
				} catch (weblogic.rmi.RemoteException remoteException) {
					throw remoteException;
				} catch (java.io.IOException ioe) {
					throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
				}

			} catch (weblogic.rmi.RemoteException remoteException) {
				throw remoteException;
			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
			}

			weblogic.rmi.extensions.WRMIInputStream rmiis = request.sendReceive();
			try {

				// The reply is read and cast as BaseManagedPropertyDef.
				rvalue = (weblogic.common.managedobject.BaseManagedPropertyDef) rmiis
						.readObject(basePropertyDefClass != null ? basePropertyDefClass
								: (basePropertyDefClass = classForName("weblogic.common.managedobject.BaseManagedPropertyDef")));

			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ioe);
			} catch (java.lang.ClassNotFoundException cnfe) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", cnfe);
			}

			result = rvalue;
			return (weblogic.common.managedobject.BaseManagedPropertyDef) result;
		} catch (Throwable t) {
			throwable = t;
		}

		if (throwable instanceof Error)
			throw (Error) throwable;
		if (throwable instanceof RuntimeException)
			throw (RuntimeException) throwable;
		// Here ObjectNotFoundException is tested before RemoteException, the reverse of
		// getManagedSubObject, mirroring this method's throws clause.
		if (throwable instanceof weblogic.utils.ObjectNotFoundException)
			throw (weblogic.utils.ObjectNotFoundException) throwable;
		if (throwable instanceof weblogic.rmi.RemoteException)
			throw (weblogic.rmi.RemoteException) throwable;
		throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", throwable);
	}

	/**
	 * getClassDisplayName
	 * 
	 * @return weblogic.utils.model.I18nStringDef
	 * @exception weblogic.rmi.RemoteException
	 */
	public weblogic.utils.model.I18nStringDef getClassDisplayName() throws weblogic.rmi.RemoteException {
		Object result = null;
		weblogic.utils.model.I18nStringDef rvalue = null;
		Throwable throwable = null;
		java.lang.reflect.Method method = weblogic.common.managedobject.ManagedObjectDef_WLStub.getClassDisplayNameMethod;

		try {
			weblogic.rmi.extensions.Request request;

			try {
				// Index 7, the first of the two methods resolved on NamedManagedObjectDef.
				request = ror.getRequest(method, 7);

			} catch (weblogic.rmi.RemoteException remoteException) {
				throw remoteException;
			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
			}

			weblogic.rmi.extensions.WRMIInputStream rmiis = request.sendReceive();
			try {

				// The reply class I18nStringDef is shared with getInstanceDisplayName through the
				// i18nStringDefClass cache.
				rvalue = (weblogic.utils.model.I18nStringDef) rmiis
						.readObject(i18nStringDefClass != null ? i18nStringDefClass
								: (i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef")));

			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ioe);
			} catch (java.lang.ClassNotFoundException cnfe) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", cnfe);
			}

			result = rvalue;
			return (weblogic.utils.model.I18nStringDef) result;
		} catch (Throwable t) {
			throwable = t;
		}

		if (throwable instanceof Error)
			throw (Error) throwable;
		if (throwable instanceof RuntimeException)
			throw (RuntimeException) throwable;
		if (throwable instanceof weblogic.rmi.RemoteException)
			throw (weblogic.rmi.RemoteException) throwable;
		throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", throwable);
	}

	/**
	 * getInstanceDisplayName
	 * 
	 * @return weblogic.utils.model.I18nStringDef
	 * @exception weblogic.rmi.RemoteException
	 */
	public weblogic.utils.model.I18nStringDef getInstanceDisplayName() throws weblogic.rmi.RemoteException {
		Object result = null;
		weblogic.utils.model.I18nStringDef rvalue = null;
		Throwable throwable = null;
		java.lang.reflect.Method method = weblogic.common.managedobject.ManagedObjectDef_WLStub.getInstanceDisplayNameMethod;

		try {
			weblogic.rmi.extensions.Request request;

			try {
				// Index 8 pairs with methods[8].
				request = ror.getRequest(method, 8);

			} catch (weblogic.rmi.RemoteException remoteException) {
				throw remoteException;
			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
			}

			weblogic.rmi.extensions.WRMIInputStream rmiis = request.sendReceive();
			try {

				// Reuses i18nStringDefClass if getClassDisplayName already loaded it, and
				// otherwise loads and caches it here.
				rvalue = (weblogic.utils.model.I18nStringDef) rmiis
						.readObject(i18nStringDefClass != null ? i18nStringDefClass
								: (i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef")));

			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ioe);
			} catch (java.lang.ClassNotFoundException cnfe) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", cnfe);
			}

			result = rvalue;
			return (weblogic.utils.model.I18nStringDef) result;
		} catch (Throwable t) {
			throwable = t;
		}

		if (throwable instanceof Error)
			throw (Error) throwable;
		if (throwable instanceof RuntimeException)
			throw (RuntimeException) throwable;
		if (throwable instanceof weblogic.rmi.RemoteException)
			throw (weblogic.rmi.RemoteException) throwable;
		throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", throwable);
	}

	/**
	 * setManagedPropertyValue
	 * 
	 * @param id
	 * @param value
	 * @exception weblogic.utils.ObjectNotFoundException
	 * @exception weblogic.common.managedobject.PropertyChangeException
	 * @exception weblogic.rmi.RemoteException
	 */
	public void setManagedPropertyValue(Object id, Object value)
			throws weblogic.utils.ObjectNotFoundException,
			weblogic.common.managedobject.PropertyChangeException, weblogic.rmi.RemoteException {
		Throwable throwable = null;
		java.lang.reflect.Method method = weblogic.common.managedobject.ManagedObjectDef_WLStub.setManagedPropertyValueMethod;

		try {
			weblogic.rmi.extensions.Request request;

			try {
				// Index 9 pairs with methods[9].
				request = ror.getRequest(method, 9);
				try {
					// id is written first, then value, the same order as the two Object parameters
					// given to getMethod for setManagedPropertyValue.
					request.writeObject(id, objectClass != null ? objectClass
							: (objectClass = classForName("java.lang.Object")));
					request.writeObject(value, objectClass != null ? objectClass
							: (objectClass = classForName("java.lang.Object")));
				} catch (weblogic.rmi.RemoteException remoteException) {
					throw remoteException;
				} catch (java.io.IOException ioe) {
					throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
				}

			} catch (weblogic.rmi.RemoteException remoteException) {
				throw remoteException;
			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
			}
			// Void call. The returned stream is not read, so success means only that sendReceive
			// completed without throwing.
			request.sendReceive();
			return;
		} catch (Throwable t) {
			throwable = t;
		}

		if (throwable instanceof Error)
			throw (Error) throwable;
		if (throwable instanceof RuntimeException)
			throw (RuntimeException) throwable;
		// Two declared checked exceptions precede RemoteException here. A PropertyChangeException
		// from sendReceive matches the second test and is rethrown unchanged.
		if (throwable instanceof weblogic.utils.ObjectNotFoundException)
			throw (weblogic.utils.ObjectNotFoundException) throwable;
		if (throwable instanceof weblogic.common.managedobject.PropertyChangeException)
			throw (weblogic.common.managedobject.PropertyChangeException) throwable;
		if (throwable instanceof weblogic.rmi.RemoteException)
			throw (weblogic.rmi.RemoteException) throwable;
		throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", throwable);
	}

	/**
	 * setManagedPropertyValues
	 * 
	 * @param id
	 * @param value
	 * @exception weblogic.utils.ObjectNotFoundException
	 * @exception weblogic.common.managedobject.PropertyChangeException
	 * @exception weblogic.rmi.RemoteException
	 */
	public void setManagedPropertyValues(Object[] id, Object[] value)
			throws weblogic.utils.ObjectNotFoundException,
			weblogic.common.managedobject.PropertyChangeException, weblogic.rmi.RemoteException {
		Throwable throwable = null;
		java.lang.reflect.Method method = weblogic.common.managedobject.ManagedObjectDef_WLStub.setManagedPropertyValuesMethod;

		try {
			weblogic.rmi.extensions.Request request;

			try {
				// Index 10 pairs with methods[10].
				request = ror.getRequest(method, 10);
				try {
					// Both arrays are written with Object[] as their declared type, id before
					// value, matching the parameter list given to getMethod for
					// setManagedPropertyValues.
					request.writeObject(id, objectArrayClass != null ? objectArrayClass
							: (objectArrayClass = classForName("[Ljava.lang.Object;")));
					request.writeObject(value, objectArrayClass != null ? objectArrayClass
							: (objectArrayClass = classForName("[Ljava.lang.Object;")));
				} catch (weblogic.rmi.RemoteException remoteException) {
					throw remoteException;
				} catch (java.io.IOException ioe) {
					throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
				}

			} catch (weblogic.rmi.RemoteException remoteException) {
				throw remoteException;
			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
			}
			// As with setManagedPropertyValue, the reply stream is discarded.
			request.sendReceive();
			return;
		} catch (Throwable t) {
			throwable = t;
		}

		if (throwable instanceof Error)
			throw (Error) throwable;
		if (throwable instanceof RuntimeException)
			throw (RuntimeException) throwable;
		// ObjectNotFoundException, then PropertyChangeException, then RemoteException, the same
		// order as setManagedPropertyValue.
		if (throwable instanceof weblogic.utils.ObjectNotFoundException)
			throw (weblogic.utils.ObjectNotFoundException) throwable;
		if (throwable instanceof weblogic.common.managedobject.PropertyChangeException)
			throw (weblogic.common.managedobject.PropertyChangeException) throwable;
		if (throwable instanceof weblogic.rmi.RemoteException)
			throw (weblogic.rmi.RemoteException) throwable;
		throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", throwable);
	}

	/**
	 * startGathering
	 * 
	 * @param id
	 * @param value
	 * @param definition
	 * @exception weblogic.common.managedobject.CannotGatherException
	 * @exception weblogic.rmi.RemoteException
	 */
	public void startGathering(Object[] id, Object[] value,
			weblogic.common.managedobject.GathererDef definition)
			throws weblogic.common.managedobject.CannotGatherException, weblogic.rmi.RemoteException {
		Throwable throwable = null;
		java.lang.reflect.Method method = weblogic.common.managedobject.ManagedObjectDef_WLStub.startGatheringMethod;

		try {
			weblogic.rmi.extensions.Request request;

			try {
				// Index 11 pairs with methods[11].
				request = ror.getRequest(method, 11);
				try {
					request.writeObject(id, objectArrayClass != null ? objectArrayClass
							: (objectArrayClass = classForName("[Ljava.lang.Object;")));
					request.writeObject(value, objectArrayClass != null ? objectArrayClass
							: (objectArrayClass = classForName("[Ljava.lang.Object;")));
					// The third argument is written with GathererDef as its type, after the two
					// Object[] arrays, matching the order of the parameter types used to look the
					// method up.
					request.writeObject(definition, gathererDefClass != null ? gathererDefClass
							: (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
				} catch (weblogic.rmi.RemoteException remoteException) {
					throw remoteException;
				} catch (java.io.IOException ioe) {
					throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
				}

			} catch (weblogic.rmi.RemoteException remoteException) {
				throw remoteException;
			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
			}
			// Void call. Only failures from sendReceive are reported back to the caller.
			request.sendReceive();
			return;
		} catch (Throwable t) {
			throwable = t;
		}

		if (throwable instanceof Error)
			throw (Error) throwable;
		if (throwable instanceof RuntimeException)
			throw (RuntimeException) throwable;
		// CannotGatherException is the only non-remote checked exception this method declares, so
		// it is the only one rethrown without wrapping.
		if (throwable instanceof weblogic.common.managedobject.CannotGatherException)
			throw (weblogic.common.managedobject.CannotGatherException) throwable;
		if (throwable instanceof weblogic.rmi.RemoteException)
			throw (weblogic.rmi.RemoteException) throwable;
		throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", throwable);
	}

	/**
	 * stopGathering
	 * 
	 * @param definition
	 * @exception weblogic.rmi.RemoteException
	 */
	public void stopGathering(weblogic.common.managedobject.GathererDef definition)
			throws weblogic.rmi.RemoteException {
		Throwable throwable = null;
		java.lang.reflect.Method method = weblogic.common.managedobject.ManagedObjectDef_WLStub.stopGatheringMethod;

		try {
			weblogic.rmi.extensions.Request request;

			try {
				// Index 12, the last slot of methods.
				request = ror.getRequest(method, 12);
				try {
					// The single GathererDef argument is written with that interface as its type,
					// using the same cached Class as startGathering.
					request.writeObject(definition, gathererDefClass != null ? gathererDefClass
							: (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
				} catch (weblogic.rmi.RemoteException remoteException) {
					throw remoteException;
				} catch (java.io.IOException ioe) {
					throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
				}

			} catch (weblogic.rmi.RemoteException remoteException) {
				throw remoteException;
			} catch (java.io.IOException ioe) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", ioe);
			}
			// The stream returned by sendReceive is not read.
			request.sendReceive();
			return;
		} catch (Throwable t) {
			throwable = t;
		}

		if (throwable instanceof Error)
			throw (Error) throwable;
		if (throwable instanceof RuntimeException)
			throw (RuntimeException) throwable;
		// Only RemoteException is declared. Any other checked exception, including an
		// ObjectNotFoundException raised during the call, is wrapped as UnexpectedException.
		if (throwable instanceof weblogic.rmi.RemoteException)
			throw (weblogic.rmi.RemoteException) throwable;
		throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", throwable);
	}

	// class references, resolved lazily through classForName on first use
	static Class managedObjectDefClass;
	/**
	 * These Class fields are not volatile and start null. Each use site loads its class through
	 * classForName when the field is still null and stores the result for later calls.
	 */
	static Class baseManagedObjectDefClass;
	static Class objectClass;
	static Class namedManagedObjectDefClass;
	static Class objectArrayClass;
	static Class gathererDefClass;
	static Class baseManagedObjectDefArrayClass;
	static Class basePropertyDefArrayClass;
	static Class interfaceInfoArrayClass;
	static Class basePropertyDefClass;
	static Class i18nStringDefClass;

	/**
	 * Loads a class by binary name, which also covers array names such as the Object[] form. A
	 * missing class becomes a NoClassDefFoundError that keeps the original message, so callers
	 * need no ClassNotFoundException handling.
	 */
	static Class classForName(String n) {
		try {
			// Class.forName also initializes the class it loads.
			return Class.forName(n);
		} catch (java.lang.ClassNotFoundException e) {
			// Thrown as an Error. Inside ensureInitialized it passes the NoSuchMethodException
			// catch and leaves initialized false.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

}
