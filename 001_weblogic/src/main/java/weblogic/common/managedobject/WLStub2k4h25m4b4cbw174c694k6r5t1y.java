/*
 * Acts as the caller-side proxy for a remote managed object. Each of its seventeen interface
 * methods asks the inherited remote reference for a request, keyed by a reflected Method and a
 * slot number, writes any arguments, calls sendReceive, and reads the typed result back from the
 * reply stream. The reflected Methods, and the Class objects they need, are looked up once per
 * class by ensureInitialized. Both constructors and get_weblogic_methods run it first, so the
 * fields are filled before any call uses them. Failures are sorted into marshalling errors,
 * unmarshalling errors or the declared exceptions, and any other checked throwable is wrapped as
 * unexpected.
 */
package weblogic.common.managedobject;

/**
 * Implementing the four interfaces lets callers hold an instance wherever the remote object's own
 * interface types are expected. Externalizable is why the public no-argument constructor below
 * exists.
 */
public class WLStub2k4h25m4b4cbw174c694k6r5t1y extends weblogic.rmi.extensions.Stub implements weblogic.common.managedobject.RemoteHelpInfoDef, weblogic.common.managedobject.ManagedObjectDef, weblogic.common.managedobject.ManagedObjectTablePropertiesDef, weblogic.rmi.Remote, java.io.Externalizable
{
	/**
	 * One static Method per remote operation. Each stays null until ensureInitialized looks it up,
	 * and each call method passes its own field to getRequest to name the operation.
	 */
	private static java.lang.reflect.Method getManagedSubObjectsMethod;
	private static java.lang.reflect.Method getManagedPropertiesMethod;
	private static java.lang.reflect.Method getInterfaceInfoMethod;
	private static java.lang.reflect.Method getPropertyColumnTitlesMethod;
	private static java.lang.reflect.Method getPropertyColumnsEditableMethod;
	private static java.lang.reflect.Method getIconRepresentationMethod;
	private static java.lang.reflect.Method getParentRelativeIdMethod;
	private static java.lang.reflect.Method getHelpIdMethod;
	private static java.lang.reflect.Method getManagedSubObjectMethod;
	private static java.lang.reflect.Method getManagedPropertyMethod;
	private static java.lang.reflect.Method getHelpSetMethod;
	private static java.lang.reflect.Method getClassDisplayNameMethod;
	private static java.lang.reflect.Method getInstanceDisplayNameMethod;
	private static java.lang.reflect.Method setManagedPropertyValueMethod;
	private static java.lang.reflect.Method setManagedPropertyValuesMethod;
	private static java.lang.reflect.Method startGatheringMethod;
	private static java.lang.reflect.Method stopGatheringMethod;

	/**
	 * The initializer runs while every field above is still null, so the array starts as seventeen
	 * null slots. ensureInitialized later writes each Method into the slot whose index matches the
	 * number that operation passes to getRequest, for example getHelpId at slot 7.
	 */
	private static java.lang.reflect.Method[] methods = 
	{
		getManagedSubObjectsMethod,
		getManagedPropertiesMethod,
		getInterfaceInfoMethod,
		getPropertyColumnTitlesMethod,
		getPropertyColumnsEditableMethod,
		getIconRepresentationMethod,
		getParentRelativeIdMethod,
		getHelpIdMethod,
		getManagedSubObjectMethod,
		getManagedPropertyMethod,
		getHelpSetMethod,
		getClassDisplayNameMethod,
		getInstanceDisplayNameMethod,
		setManagedPropertyValueMethod,
		setManagedPropertyValuesMethod,
		startGatheringMethod,
		stopGatheringMethod
	};

	/**
	 * Monitor for ensureInitialized. It is never reassigned, so every thread synchronizes on the
	 * same object.
	 */
	private static volatile Object lock = new Object();
	/**
	 * Becomes true only after all seventeen lookups succeed. It is read before the lock is taken,
	 * so once it is set, later calls skip synchronization entirely.
	 */
	private static volatile boolean initialized;
	/**
	 * Because this is false, the last step of ensureInitialized stores true, and the lookups are
	 * not repeated after they first succeed.
	 */
	private static final boolean verbose_methods = false;
	/**
	 * A constant, so every instance reports 4 through get_weblogic_template_version.
	 */
	private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

	/**
	 * Cached Class objects, filled lazily by the pattern x != null ? x : (x = loadClass(...)), so
	 * each name goes through Class.forName only on first use. They are shared by ensureInitialized
	 * and by the marshalling code in every call. Array types use JVM descriptor names, such as
	 * "[Ljava.lang.Object;" for Object[] and "[Z" for boolean[], because Class.forName needs that
	 * form for arrays.
	 */
	static java.lang.Class managedObjectDefClass;
	static java.lang.Class managedObjectTablePropertiesDefClass;
	static java.lang.Class baseManagedObjectDefClass;
	static java.lang.Class remoteHelpInfoDefClass;
	static java.lang.Class objectClass;
	static java.lang.Class namedManagedObjectDefClass;
	static java.lang.Class objectArrayClass;
	static java.lang.Class gathererDefClass;
	static java.lang.Class baseManagedObjectDefArrayClass;
	static java.lang.Class baseManagedPropertyDefArrayClass;
	static java.lang.Class interfaceInfoArrayClass;
	static java.lang.Class i18nStringDefArrayClass;
	static java.lang.Class booleanArrayClass;
	static java.lang.Class baseManagedPropertyDefClass;
	static java.lang.Class helpSetDefClass;
	static java.lang.Class i18nStringDefClass;

	/**
	 * Fills the Method fields and the methods array by reflection, finding each operation on an
	 * interface by name and exact parameter types. If a lookup fails, the NoSuchMethodException
	 * becomes a NoSuchMethodError before the flag is set. The flag then stays false, so a later
	 * call starts the lookups again from the first one, while fields already filled keep their
	 * values.
	 */
	private static void ensureInitialized() {
		if (initialized) return;
		try {
			// The second check inside the lock means only a caller that still finds the flag clear
			// goes on to run the lookups below, and it flips the flag once they all succeed. Any
			// other caller returns here.
			synchronized (lock) {
				if (initialized) return;
			// Each lookup names an interface type, loading and caching its Class on first use.
			// Zero-argument operations pass an empty parameter array, which getMethod matches only
			// against a method with no parameters.
			getManagedSubObjectsMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef")))
				.getMethod("getManagedSubObjects", new Class[] { });
			// The slot index here must agree with the number the matching call method passes to
			// getRequest, here 0 for getManagedSubObjects. A mismatch would pair a request number
			// with the wrong Method.
			methods[0] = getManagedSubObjectsMethod;

			getManagedPropertiesMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef")))
				.getMethod("getManagedProperties", new Class[] { });
			methods[1] = getManagedPropertiesMethod;

			getInterfaceInfoMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef")))
				.getMethod("getInterfaceInfo", new Class[] { });
			methods[2] = getInterfaceInfoMethod;

			// Column titles and editability are looked up on ManagedObjectTablePropertiesDef
			// rather than ManagedObjectDef, so that interface's Class is loaded and cached here.
			getPropertyColumnTitlesMethod = ((managedObjectTablePropertiesDefClass != null) ? managedObjectTablePropertiesDefClass : (managedObjectTablePropertiesDefClass = loadClass("weblogic.common.managedobject.ManagedObjectTablePropertiesDef")))
				.getMethod("getPropertyColumnTitles", new Class[] { });
			methods[3] = getPropertyColumnTitlesMethod;

			getPropertyColumnsEditableMethod = ((managedObjectTablePropertiesDefClass != null) ? managedObjectTablePropertiesDefClass : (managedObjectTablePropertiesDefClass = loadClass("weblogic.common.managedobject.ManagedObjectTablePropertiesDef")))
				.getMethod("getPropertyColumnsEditable", new Class[] { });
			methods[4] = getPropertyColumnsEditableMethod;

			getIconRepresentationMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef")))
				.getMethod("getIconRepresentation", new Class[] { });
			methods[5] = getIconRepresentationMethod;

			// getParentRelativeId is looked up on BaseManagedObjectDef. The parameter types given
			// must match the declared signature exactly, or getMethod throws NoSuchMethodException
			// and initialization fails.
			getParentRelativeIdMethod = ((baseManagedObjectDefClass != null) ? baseManagedObjectDefClass : (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef")))
				.getMethod("getParentRelativeId", new Class[] { });
			methods[6] = getParentRelativeIdMethod;

			// A single Object parameter, matching the getHelpId(Object) signature this class
			// implements. getHelpSet below is looked up on the same interface.
			getHelpIdMethod = ((remoteHelpInfoDefClass != null) ? remoteHelpInfoDefClass : (remoteHelpInfoDefClass = loadClass("weblogic.common.managedobject.RemoteHelpInfoDef")))
				.getMethod("getHelpId", new Class[] { (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")) });
			methods[7] = getHelpIdMethod;

			getManagedSubObjectMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef")))
				.getMethod("getManagedSubObject", new Class[] { (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")) });
			methods[8] = getManagedSubObjectMethod;

			getManagedPropertyMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef")))
				.getMethod("getManagedProperty", new Class[] { (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")) });
			methods[9] = getManagedPropertyMethod;

			getHelpSetMethod = ((remoteHelpInfoDefClass != null) ? remoteHelpInfoDefClass : (remoteHelpInfoDefClass = loadClass("weblogic.common.managedobject.RemoteHelpInfoDef")))
				.getMethod("getHelpSet", new Class[] { });
			methods[10] = getHelpSetMethod;

			// Both display-name operations are looked up on NamedManagedObjectDef with no
			// parameters.
			getClassDisplayNameMethod = ((namedManagedObjectDefClass != null) ? namedManagedObjectDefClass : (namedManagedObjectDefClass = loadClass("weblogic.common.managedobject.NamedManagedObjectDef")))
				.getMethod("getClassDisplayName", new Class[] { });
			methods[11] = getClassDisplayNameMethod;

			getInstanceDisplayNameMethod = ((namedManagedObjectDefClass != null) ? namedManagedObjectDefClass : (namedManagedObjectDefClass = loadClass("weblogic.common.managedobject.NamedManagedObjectDef")))
				.getMethod("getInstanceDisplayName", new Class[] { });
			methods[12] = getInstanceDisplayNameMethod;

			// Two Object parameters, in the same order the call method writes p0 and p1.
			setManagedPropertyValueMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef")))
				.getMethod("setManagedPropertyValue", new Class[] { (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")), (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")) });
			methods[13] = setManagedPropertyValueMethod;

			// setManagedPropertyValues takes two Object arrays, so the parameter list uses the
			// cached Object[] class twice.
			setManagedPropertyValuesMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef")))
				.getMethod("setManagedPropertyValues", new Class[] { (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")), (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")) });
			methods[14] = setManagedPropertyValuesMethod;

			// The parameter order here (Object[], Object[], GathererDef) must match the declared
			// signature, and it is also the order in which startGathering writes its arguments.
			startGatheringMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef")))
				.getMethod("startGathering", new Class[] { (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")), (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")), (gathererDefClass != null) ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")) });
			methods[15] = startGatheringMethod;

			stopGatheringMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef")))
				.getMethod("stopGathering", new Class[] { (gathererDefClass != null) ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")) });
			methods[16] = stopGatheringMethod;
				// Set last, after every slot is filled. Because the flag is volatile, a thread
				// that reads it as true on the fast path also sees all seventeen Method fields
				// written before it.
				initialized = !verbose_methods;
			}

		} catch (java.lang.NoSuchMethodException e) {
			// Turning the checked lookup failure into an Error spares ensureInitialized, and the
			// constructors that call it, any throws clause. The new error carries the original
			// exception's text.
			throw new java.lang.NoSuchMethodError(e.toString());
		}
	}

	/**
	 * Fixed at the class constant 4. Being final, a subclass cannot report a different number.
	 */
	protected final int get_weblogic_template_version() {
		return WEBLOGIC_TEMPLATE_VERSION;
	}

	/**
	 * Runs initialization first, so a caller never gets the array while its slots are still null.
	 * The shared static array itself is returned, and its index order is the slot numbering each
	 * call passes to getRequest.
	 */
	public java.lang.reflect.Method[] get_weblogic_methods() {
		ensureInitialized();
		return methods;
	}

	/** Required by Externalizable */
	public WLStub2k4h25m4b4cbw174c694k6r5t1y() {
		super();
		// Even an instance built only for deserialization triggers the lookups, so the Method
		// fields are set before any remote call runs on it.
		ensureInitialized();
	}
	public WLStub2k4h25m4b4cbw174c694k6r5t1y(weblogic.rmi.extensions.RemoteObjectReference ror) throws weblogic.rmi.RemoteException {
		// Hands the remote reference to Stub. The call methods below reach it through the
		// inherited ror field.
		super(ror);
		// Runs after super(ror), so the reference is already set up when the lookups run, although
		// the lookups do not use it.
		ensureInitialized();
	}

	/**
	 * Zero-argument call on slot 0. getRequest builds the request with no arguments written, and
	 * sendReceive sends it and returns the reply stream. readObject then decodes the result
	 * against BaseManagedObjectDef[]. An IOException before sending becomes MarshalException, and
	 * an IOException or ClassNotFoundException while reading becomes UnmarshalException.
	 */
	public weblogic.common.managedobject.BaseManagedObjectDef[] getManagedSubObjects() throws weblogic.rmi.RemoteException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(getManagedSubObjectsMethod, 0);
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			// Nothing is sent before this point. Any failure in sendReceive goes straight to the
			// outer Throwable handler.
			weblogic.rmi.extensions.WRMIInputStream $rmiIn = r.sendReceive();
			try {
				return (weblogic.common.managedobject.BaseManagedObjectDef[])$rmiIn.readObject((baseManagedObjectDefArrayClass != null) ? baseManagedObjectDefArrayClass : (baseManagedObjectDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
			} catch (java.io.IOException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			} catch (ClassNotFoundException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			}
		} catch (Throwable t) {
			// Error and RuntimeException pass through unchanged, and RemoteException is rethrown
			// as declared. Any other Throwable is wrapped in UnexpectedException together with the
			// original, so an undeclared checked exception never escapes unwrapped.
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}

	/**
	 * Same pattern as getManagedSubObjects, using slot 1 and decoding the reply against
	 * BaseManagedPropertyDef[].
	 */
	public weblogic.common.managedobject.BaseManagedPropertyDef[] getManagedProperties() throws weblogic.rmi.RemoteException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(getManagedPropertiesMethod, 1);
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			weblogic.rmi.extensions.WRMIInputStream $rmiIn = r.sendReceive();
			try {
				return (weblogic.common.managedobject.BaseManagedPropertyDef[])$rmiIn.readObject((baseManagedPropertyDefArrayClass != null) ? baseManagedPropertyDefArrayClass : (baseManagedPropertyDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
			} catch (java.io.IOException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			} catch (ClassNotFoundException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			}
		} catch (Throwable t) {
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}

	/**
	 * Slot 2, with the reply decoded against the cached InterfaceInfo[] class.
	 */
	public weblogic.common.managedobject.InterfaceInfo[] getInterfaceInfo() throws weblogic.rmi.RemoteException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(getInterfaceInfoMethod, 2);
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			weblogic.rmi.extensions.WRMIInputStream $rmiIn = r.sendReceive();
			try {
				return (weblogic.common.managedobject.InterfaceInfo[])$rmiIn.readObject((interfaceInfoArrayClass != null) ? interfaceInfoArrayClass : (interfaceInfoArrayClass = loadClass("[Lweblogic.common.managedobject.InterfaceInfo;")));
			} catch (java.io.IOException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			} catch (ClassNotFoundException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			}
		} catch (Throwable t) {
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}

	/**
	 * Slot 3, looked up on ManagedObjectTablePropertiesDef, with the reply decoded as an
	 * I18nStringDef array.
	 */
	public weblogic.utils.model.I18nStringDef[] getPropertyColumnTitles() throws weblogic.rmi.RemoteException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(getPropertyColumnTitlesMethod, 3);
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			weblogic.rmi.extensions.WRMIInputStream $rmiIn = r.sendReceive();
			try {
				return (weblogic.utils.model.I18nStringDef[])$rmiIn.readObject((i18nStringDefArrayClass != null) ? i18nStringDefArrayClass : (i18nStringDefArrayClass = loadClass("[Lweblogic.utils.model.I18nStringDef;")));
			} catch (java.io.IOException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			} catch (ClassNotFoundException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			}
		} catch (Throwable t) {
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}

	/**
	 * Slot 4. The reply is decoded as a primitive boolean array, whose Class is loaded by the
	 * descriptor "[Z".
	 */
	public boolean[] getPropertyColumnsEditable() throws weblogic.rmi.RemoteException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(getPropertyColumnsEditableMethod, 4);
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			weblogic.rmi.extensions.WRMIInputStream $rmiIn = r.sendReceive();
			try {
				return (boolean[])$rmiIn.readObject((booleanArrayClass != null) ? booleanArrayClass : (booleanArrayClass = loadClass("[Z")));
			} catch (java.io.IOException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			} catch (ClassNotFoundException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			}
		} catch (Throwable t) {
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}

	/**
	 * Slot 5. The result is decoded against Object and returned without a cast, so the caller
	 * receives whatever type the reply holds.
	 */
	public java.lang.Object getIconRepresentation() throws weblogic.rmi.RemoteException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(getIconRepresentationMethod, 5);
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			weblogic.rmi.extensions.WRMIInputStream $rmiIn = r.sendReceive();
			try {
				return $rmiIn.readObject((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
			} catch (java.io.IOException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			} catch (ClassNotFoundException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			}
		} catch (Throwable t) {
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}

	/**
	 * Slot 6. Like getIconRepresentation, the result is read as a plain Object with no cast.
	 */
	public java.lang.Object getParentRelativeId() throws weblogic.rmi.RemoteException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(getParentRelativeIdMethod, 6);
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			weblogic.rmi.extensions.WRMIInputStream $rmiIn = r.sendReceive();
			try {
				return $rmiIn.readObject((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
			} catch (java.io.IOException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			} catch (ClassNotFoundException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			}
		} catch (Throwable t) {
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}

	/**
	 * The first call with an argument. After getRequest for slot 7, p0 is written as an Object.
	 * The nested try covers failures while writing arguments, and the outer one covers failures in
	 * getRequest. Both map IOException to MarshalException and pass RemoteException through.
	 */
	public java.lang.String getHelpId(java.lang.Object p0) throws weblogic.rmi.RemoteException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(getHelpIdMethod, 7);
				try {
					r.writeObject(p0, (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
				} catch (weblogic.rmi.RemoteException e) {
					throw e;
				} catch (java.io.IOException e) {
					throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
				}
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			weblogic.rmi.extensions.WRMIInputStream $rmiIn = r.sendReceive();
			try {
				// The result is read with readString rather than readObject, so only IOException
				// is mapped to UnmarshalException here.
				return $rmiIn.readString();
			} catch (java.io.IOException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			}
		} catch (Throwable t) {
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}

	/**
	 * Slot 8, with param_id written as an Object. ObjectNotFoundException is declared, so the
	 * handler below rethrows it unchanged instead of wrapping it.
	 */
	public weblogic.common.managedobject.BaseManagedObjectDef getManagedSubObject(java.lang.Object param_id) throws weblogic.rmi.RemoteException, weblogic.utils.ObjectNotFoundException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(getManagedSubObjectMethod, 8);
				try {
					r.writeObject(param_id, (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
				} catch (weblogic.rmi.RemoteException e) {
					throw e;
				} catch (java.io.IOException e) {
					throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
				}
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			weblogic.rmi.extensions.WRMIInputStream $rmiIn = r.sendReceive();
			try {
				return (weblogic.common.managedobject.BaseManagedObjectDef)$rmiIn.readObject((baseManagedObjectDefClass != null) ? baseManagedObjectDefClass : (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef")));
			} catch (java.io.IOException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			} catch (ClassNotFoundException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			}
		} catch (Throwable t) {
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			if (t instanceof weblogic.utils.ObjectNotFoundException) throw (weblogic.utils.ObjectNotFoundException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}

	/**
	 * Slot 9. ObjectNotFoundException is checked before RemoteException here, the reverse of the
	 * order in getManagedSubObject. Each branch rethrows the same object unchanged, so the order
	 * does not change what the caller receives.
	 */
	public weblogic.common.managedobject.BaseManagedPropertyDef getManagedProperty(java.lang.Object p0) throws weblogic.utils.ObjectNotFoundException, weblogic.rmi.RemoteException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(getManagedPropertyMethod, 9);
				try {
					r.writeObject(p0, (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
				} catch (weblogic.rmi.RemoteException e) {
					throw e;
				} catch (java.io.IOException e) {
					throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
				}
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			weblogic.rmi.extensions.WRMIInputStream $rmiIn = r.sendReceive();
			try {
				return (weblogic.common.managedobject.BaseManagedPropertyDef)$rmiIn.readObject((baseManagedPropertyDefClass != null) ? baseManagedPropertyDefClass : (baseManagedPropertyDefClass = loadClass("weblogic.common.managedobject.BaseManagedPropertyDef")));
			} catch (java.io.IOException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			} catch (ClassNotFoundException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			}
		} catch (Throwable t) {
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof weblogic.utils.ObjectNotFoundException) throw (weblogic.utils.ObjectNotFoundException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}

	/**
	 * Slot 10, with the reply decoded against the cached HelpSetDef class.
	 */
	public weblogic.common.managedobject.HelpSetDef getHelpSet() throws weblogic.rmi.RemoteException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(getHelpSetMethod, 10);
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			weblogic.rmi.extensions.WRMIInputStream $rmiIn = r.sendReceive();
			try {
				return (weblogic.common.managedobject.HelpSetDef)$rmiIn.readObject((helpSetDefClass != null) ? helpSetDefClass : (helpSetDefClass = loadClass("weblogic.common.managedobject.HelpSetDef")));
			} catch (java.io.IOException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			} catch (ClassNotFoundException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			}
		} catch (Throwable t) {
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}

	/**
	 * Slots 11 and 12 both decode an I18nStringDef. They differ only in the Method and slot number
	 * they send.
	 */
	public weblogic.utils.model.I18nStringDef getClassDisplayName() throws weblogic.rmi.RemoteException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(getClassDisplayNameMethod, 11);
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			weblogic.rmi.extensions.WRMIInputStream $rmiIn = r.sendReceive();
			try {
				return (weblogic.utils.model.I18nStringDef)$rmiIn.readObject((i18nStringDefClass != null) ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
			} catch (java.io.IOException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			} catch (ClassNotFoundException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			}
		} catch (Throwable t) {
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}

	/**
	 * Slot 12 reuses the I18nStringDef class that getClassDisplayName may already have cached.
	 */
	public weblogic.utils.model.I18nStringDef getInstanceDisplayName() throws weblogic.rmi.RemoteException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(getInstanceDisplayNameMethod, 12);
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			weblogic.rmi.extensions.WRMIInputStream $rmiIn = r.sendReceive();
			try {
				return (weblogic.utils.model.I18nStringDef)$rmiIn.readObject((i18nStringDefClass != null) ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
			} catch (java.io.IOException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			} catch (ClassNotFoundException ex) {
				throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
			}
		} catch (Throwable t) {
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}

	/**
	 * Writes p0 and then p1 for slot 13, matching the parameter order used in the lookup. The
	 * stream returned by sendReceive is not read, so finishing without an exception is the only
	 * result the caller sees.
	 */
	public void setManagedPropertyValue(java.lang.Object p0, java.lang.Object p1) throws weblogic.utils.ObjectNotFoundException, weblogic.common.managedobject.PropertyChangeException, weblogic.rmi.RemoteException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(setManagedPropertyValueMethod, 13);
				try {
					r.writeObject(p0, (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
					r.writeObject(p1, (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
				} catch (weblogic.rmi.RemoteException e) {
					throw e;
				} catch (java.io.IOException e) {
					throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
				}
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			r.sendReceive();
		} catch (Throwable t) {
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			// ObjectNotFoundException and PropertyChangeException are the declared checked
			// exceptions, so they are rethrown as is instead of being wrapped as unexpected.
			if (t instanceof weblogic.utils.ObjectNotFoundException) throw (weblogic.utils.ObjectNotFoundException)t;
			if (t instanceof weblogic.common.managedobject.PropertyChangeException) throw (weblogic.common.managedobject.PropertyChangeException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}

	/**
	 * Slot 14. Same as setManagedPropertyValue, except each argument is written whole and typed as
	 * Object[].
	 */
	public void setManagedPropertyValues(java.lang.Object[] p0, java.lang.Object[] p1) throws weblogic.utils.ObjectNotFoundException, weblogic.common.managedobject.PropertyChangeException, weblogic.rmi.RemoteException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(setManagedPropertyValuesMethod, 14);
				try {
					r.writeObject(p0, (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
					r.writeObject(p1, (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
				} catch (weblogic.rmi.RemoteException e) {
					throw e;
				} catch (java.io.IOException e) {
					throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
				}
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			r.sendReceive();
		} catch (Throwable t) {
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof weblogic.utils.ObjectNotFoundException) throw (weblogic.utils.ObjectNotFoundException)t;
			if (t instanceof weblogic.common.managedobject.PropertyChangeException) throw (weblogic.common.managedobject.PropertyChangeException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}

	/**
	 * Slot 15 writes both arrays and then the GathererDef, in the order of the signature looked up
	 * for startGathering. CannotGatherException is the one extra checked exception let through
	 * unwrapped.
	 */
	public void startGathering(java.lang.Object[] p0, java.lang.Object[] p1, weblogic.common.managedobject.GathererDef p2) throws weblogic.common.managedobject.CannotGatherException, weblogic.rmi.RemoteException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(startGatheringMethod, 15);
				try {
					r.writeObject(p0, (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
					r.writeObject(p1, (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
					r.writeObject(p2, (gathererDefClass != null) ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
				} catch (weblogic.rmi.RemoteException e) {
					throw e;
				} catch (java.io.IOException e) {
					throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
				}
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			r.sendReceive();
		} catch (Throwable t) {
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof weblogic.common.managedobject.CannotGatherException) throw (weblogic.common.managedobject.CannotGatherException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}

	/**
	 * Slot 16 writes only the GathererDef. As with the other void calls, the reply stream is not
	 * read.
	 */
	public void stopGathering(weblogic.common.managedobject.GathererDef p0) throws weblogic.rmi.RemoteException {
		weblogic.rmi.extensions.Request r = null;
		Object $rmiT = null;
		try {
			try {
				r = ror.getRequest(stopGatheringMethod, 16);
				try {
					r.writeObject(p0, (gathererDefClass != null) ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
				} catch (weblogic.rmi.RemoteException e) {
					throw e;
				} catch (java.io.IOException e) {
					throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
				}
			} catch (weblogic.rmi.RemoteException e) {
				throw e;
			} catch (java.io.IOException e) {
				throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
			}
			r.sendReceive();
		} catch (Throwable t) {
			if (t instanceof Error) throw (Error)t;
			if (t instanceof RuntimeException) throw (RuntimeException)t;
			if (t instanceof weblogic.rmi.RemoteException) throw (weblogic.rmi.RemoteException)t;
			throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
		}
	}


	/**
	 * Resolves a class by name through Class.forName, which uses the defining loader of this
	 * class. A missing class becomes NoClassDefFoundError, so the lazy caching expressions used
	 * throughout need no checked-exception handling.
	 */
	private static java.lang.Class loadClass(String name) {
		try {
			return java.lang.Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
}
