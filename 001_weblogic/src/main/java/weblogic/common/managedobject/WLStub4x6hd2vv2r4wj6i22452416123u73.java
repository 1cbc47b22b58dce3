/*
 * Client-side proxy that forwards each call on a managed object through the weblogic.rmi request
 * layer. For every interface method it opens a request on the inherited remote reference, writes
 * the arguments, sends the request and, where there is a result, decodes the reply as the expected
 * type. A static table of reflected Method objects is filled once by ensureInitialized, and both
 * constructors run it. That table gives every request its Method and its slot number, so the
 * number each method passes to getRequest must match that method's position in the table. Each
 * method sorts failures in one outer catch: errors, runtime exceptions and its declared checked
 * exceptions pass through, and any other checked exception is wrapped in UnexpectedException.
 */
package weblogic.common.managedobject;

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
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Implements its interfaces only by forwarding: no method here computes a result locally. Every
 * result comes from the reply stream that sendReceive returns.
 */
public class WLStub4x6hd2vv2r4wj6i22452416123u73 extends Stub implements RemoteHelpInfoDef, Summarizable, ManagedObjectDef, Remote, Externalizable {

	/**
	 * Each of these sixteen fields holds one reflected interface method. All of them start null
	 * and are set only inside ensureInitialized, which both constructors call before returning.
	 */
	private static Method getManagedSubObjectsMethod;
	private static Method getManagedPropertiesMethod;
	private static Method getInterfaceInfoMethod;
	private static Method getDefaultSummaryMethod;
	private static Method getIconRepresentationMethod;
	private static Method getParentRelativeIdMethod;
	private static Method getHelpIdMethod;
	private static Method getManagedSubObjectMethod;
	private static Method getManagedPropertyMethod;
	private static Method getHelpSetMethod;
	private static Method getClassDisplayNameMethod;
	private static Method getInstanceDisplayNameMethod;
	private static Method setManagedPropertyValueMethod;
	private static Method setManagedPropertyValuesMethod;
	private static Method startGatheringMethod;
	private static Method stopGatheringMethod;

	/**
	 * This array is built at class load from the fields above while they are still null, so every
	 * slot starts null. ensureInitialized writes slot i with the Method whose stub passes i to
	 * getRequest. For example, slot 6 holds getHelpId and getHelpId sends 6. Any reordering must
	 * move both the slot and that number together.
	 */
	private static Method methods[] = {
		getManagedSubObjectsMethod,
		getManagedPropertiesMethod,
		getInterfaceInfoMethod,
		getDefaultSummaryMethod,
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
		stopGatheringMethod,
	};
	/**
	 * Monitor for the one-time setup. It is static because setup fills static state that all
	 * instances share.
	 */
	private static volatile Object lock = new Object();
	/**
	 * Set only after all sixteen lookups succeed. It is volatile, so a thread that reads true also
	 * sees the Method fields and table slots written before the flag.
	 */
	private static volatile boolean initialized = false;
	private static final boolean verbose_methods = false;
	private static final int WEBLOGIC_TEMPLATE_VERSION = 4;


	/**
	 * Lazily loaded Class handles, one per type used in a method lookup or in marshalling. Each is
	 * null until first use, then filled by classForName and reused. The names ending in Array
	 * refer to array types.
	 */
	static Class class$weblogic$common$managedobject$ManagedObjectDef;
	static Class class$weblogic$common$managedobject$Summarizable;
	static Class class$weblogic$common$managedobject$BaseManagedObjectDef;
	static Class class$weblogic$common$managedobject$RemoteHelpInfoDef;
	static Class class$java$lang$Object;
	static Class class$weblogic$common$managedobject$NamedManagedObjectDef;
	static Class class$java$lang$Object$Array;
	static Class class$weblogic$common$managedobject$GathererDef;
	static Class class$weblogic$common$managedobject$BaseManagedObjectDef$Array;
	static Class class$weblogic$common$managedobject$BaseManagedPropertyDef$Array;
	static Class class$weblogic$common$managedobject$InterfaceInfo$Array;
	static Class class$weblogic$common$managedobject$BaseManagedPropertyDef;
	static Class class$weblogic$common$managedobject$HelpSetDef;
	static Class class$weblogic$utils$model$I18nStringDef;


	/**
	 * If a lookup fails, initialized stays false, so the next call runs every lookup again. Slots
	 * filled before the failure keep their values. A NoClassDefFoundError from classForName is not
	 * caught here and leaves the flag false in the same way.
	 */
	private static void ensureInitialized() {
		// The flag is read first without the lock, so calls after setup return at once. It is read
		// again under the lock so that only one caller goes on to the lookups. The flag is set
		// under the lock only after the lookups have all succeeded, not before.
		if (initialized) {
			return;
		}
		try {
			synchronized (lock) {
				if (initialized) {
					return;
				}
			// Each lookup asks an interface for a public method by name and exact parameter types,
			// and the reflected Method is stored in both the named field and the table. The
			// lookups use ManagedObjectDef, Summarizable, BaseManagedObjectDef, RemoteHelpInfoDef
			// and NamedManagedObjectDef, as written for each method below.
			getManagedSubObjectsMethod = (class$weblogic$common$managedobject$ManagedObjectDef != null ? class$weblogic$common$managedobject$ManagedObjectDef : (class$weblogic$common$managedobject$ManagedObjectDef = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObjects");
			methods[0] = getManagedSubObjectsMethod;
			getManagedPropertiesMethod = (class$weblogic$common$managedobject$ManagedObjectDef != null ? class$weblogic$common$managedobject$ManagedObjectDef : (class$weblogic$common$managedobject$ManagedObjectDef = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperties");
			methods[1] = getManagedPropertiesMethod;
			getInterfaceInfoMethod = (class$weblogic$common$managedobject$ManagedObjectDef != null ? class$weblogic$common$managedobject$ManagedObjectDef : (class$weblogic$common$managedobject$ManagedObjectDef = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getInterfaceInfo");
			methods[2] = getInterfaceInfoMethod;
			getDefaultSummaryMethod = (class$weblogic$common$managedobject$Summarizable != null ? class$weblogic$common$managedobject$Summarizable : (class$weblogic$common$managedobject$Summarizable = classForName("weblogic.common.managedobject.Summarizable"))).getMethod("getDefaultSummary");
			methods[3] = getDefaultSummaryMethod;
			getIconRepresentationMethod = (class$weblogic$common$managedobject$ManagedObjectDef != null ? class$weblogic$common$managedobject$ManagedObjectDef : (class$weblogic$common$managedobject$ManagedObjectDef = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getIconRepresentation");
			methods[4] = getIconRepresentationMethod;
			getParentRelativeIdMethod = (class$weblogic$common$managedobject$BaseManagedObjectDef != null ? class$weblogic$common$managedobject$BaseManagedObjectDef : (class$weblogic$common$managedobject$BaseManagedObjectDef = classForName("weblogic.common.managedobject.BaseManagedObjectDef"))).getMethod("getParentRelativeId");
			methods[5] = getParentRelativeIdMethod;
			// Parameter types must match the declared signature exactly. getHelpId takes one
			// Object, so a lookup with any other type list throws NoSuchMethodException.
			getHelpIdMethod = (class$weblogic$common$managedobject$RemoteHelpInfoDef != null ? class$weblogic$common$managedobject$RemoteHelpInfoDef : (class$weblogic$common$managedobject$RemoteHelpInfoDef = classForName("weblogic.common.managedobject.RemoteHelpInfoDef"))).getMethod("getHelpId",
				new Class[] {
					class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object"))
				});
			methods[6] = getHelpIdMethod;
			getManagedSubObjectMethod = (class$weblogic$common$managedobject$ManagedObjectDef != null ? class$weblogic$common$managedobject$ManagedObjectDef : (class$weblogic$common$managedobject$ManagedObjectDef = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObject",
				new Class[] {
					class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object"))
				});
			methods[7] = getManagedSubObjectMethod;
			getManagedPropertyMethod = (class$weblogic$common$managedobject$ManagedObjectDef != null ? class$weblogic$common$managedobject$ManagedObjectDef : (class$weblogic$common$managedobject$ManagedObjectDef = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperty",
				new Class[] {
					class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object"))
				});
			methods[8] = getManagedPropertyMethod;
			getHelpSetMethod = (class$weblogic$common$managedobject$RemoteHelpInfoDef != null ? class$weblogic$common$managedobject$RemoteHelpInfoDef : (class$weblogic$common$managedobject$RemoteHelpInfoDef = classForName("weblogic.common.managedobject.RemoteHelpInfoDef"))).getMethod("getHelpSet");
			methods[9] = getHelpSetMethod;
			getClassDisplayNameMethod = (class$weblogic$common$managedobject$NamedManagedObjectDef != null ? class$weblogic$common$managedobject$NamedManagedObjectDef : (class$weblogic$common$managedobject$NamedManagedObjectDef = classForName("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getClassDisplayName");
			methods[10] = getClassDisplayNameMethod;
			getInstanceDisplayNameMethod = (class$weblogic$common$managedobject$NamedManagedObjectDef != null ? class$weblogic$common$managedobject$NamedManagedObjectDef : (class$weblogic$common$managedobject$NamedManagedObjectDef = classForName("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getInstanceDisplayName");
			methods[11] = getInstanceDisplayNameMethod;
			setManagedPropertyValueMethod = (class$weblogic$common$managedobject$ManagedObjectDef != null ? class$weblogic$common$managedobject$ManagedObjectDef : (class$weblogic$common$managedobject$ManagedObjectDef = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValue",
				new Class[] {
					class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object")),
					class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object"))
				});
			methods[12] = setManagedPropertyValueMethod;
			// The name "[Ljava.lang.Object;" is the form Class.forName accepts for Object[]. The
			// lookup lists it twice because setManagedPropertyValues takes two Object[]
			// parameters.
			setManagedPropertyValuesMethod = (class$weblogic$common$managedobject$ManagedObjectDef != null ? class$weblogic$common$managedobject$ManagedObjectDef : (class$weblogic$common$managedobject$ManagedObjectDef = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValues",
				new Class[] {
					class$java$lang$Object$Array != null ? class$java$lang$Object$Array : (class$java$lang$Object$Array = classForName("[Ljava.lang.Object;")),
					class$java$lang$Object$Array != null ? class$java$lang$Object$Array : (class$java$lang$Object$Array = classForName("[Ljava.lang.Object;"))
				});
			methods[13] = setManagedPropertyValuesMethod;
			// startGathering is looked up with three parameter types in order: Object[], Object[]
			// and GathererDef. The same order is used when its arguments are written.
			startGatheringMethod = (class$weblogic$common$managedobject$ManagedObjectDef != null ? class$weblogic$common$managedobject$ManagedObjectDef : (class$weblogic$common$managedobject$ManagedObjectDef = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("startGathering",
				new Class[] {
					class$java$lang$Object$Array != null ? class$java$lang$Object$Array : (class$java$lang$Object$Array = classForName("[Ljava.lang.Object;")),
					class$java$lang$Object$Array != null ? class$java$lang$Object$Array : (class$java$lang$Object$Array = classForName("[Ljava.lang.Object;")),
					class$weblogic$common$managedobject$GathererDef != null ? class$weblogic$common$managedobject$GathererDef : (class$weblogic$common$managedobject$GathererDef = classForName("weblogic.common.managedobject.GathererDef"))
				});
			methods[14] = startGatheringMethod;
			stopGatheringMethod = (class$weblogic$common$managedobject$ManagedObjectDef != null ? class$weblogic$common$managedobject$ManagedObjectDef : (class$weblogic$common$managedobject$ManagedObjectDef = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("stopGathering",
				new Class[] {
					class$weblogic$common$managedobject$GathererDef != null ? class$weblogic$common$managedobject$GathererDef : (class$weblogic$common$managedobject$GathererDef = classForName("weblogic.common.managedobject.GathererDef"))
				});
			methods[15] = stopGatheringMethod;
				initialized = true;
			}
			return;
		} catch (NoSuchMethodException e) {
			// Turns the checked lookup failure into an Error, so callers and constructors need no
			// throws clause for it. Because the flag was never set, a later call retries from the
			// start.
			throw new NoSuchMethodError(e.toString());
		}
	}


	/**
	 * Returns the fixed value 4 from WEBLOGIC_TEMPLATE_VERSION. The method is final, so a subclass
	 * cannot report a different number.
	 */
	protected final int get_weblogic_template_version() {
		return WEBLOGIC_TEMPLATE_VERSION;
	}


	/**
	 * Runs setup first, so once setup succeeds the returned table has no null slots. The static
	 * array itself is returned and shared by every instance, so writing into it changes what all
	 * instances report.
	 */
	public Method[] get_weblogic_methods() {
		ensureInitialized();
		return methods;
	}


	/**
	 * Public no-argument constructor, which Externalizable needs to create an instance before its
	 * state is read. It still runs setup, so the table is ready however the object was made.
	 */
	public WLStub4x6hd2vv2r4wj6i22452416123u73() {
		ensureInitialized();
	}


	/**
	 * Hands the remote reference to Stub first and then runs setup. The inherited ror field is
	 * what every remote method below sends through.
	 */
	public WLStub4x6hd2vv2r4wj6i22452416123u73(RemoteObjectReference ror) throws RemoteException {
		super(ror);
		ensureInitialized();
	}


	/* Invokes the remote method */
	public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
		Throwable arguments_error = null;

		// The request goes through three stages under one outer catch. getRequest opens slot 0,
		// sendReceive sends it and returns the reply stream, and readObject decodes that reply.
		// IOExceptions while building the request become MarshalException, and those while
		// decoding become UnmarshalException.
		try {
			Request _request = null;
			try {
				// There are no arguments to write, so opening the request is the whole build
				// stage. A RemoteException is caught before the IOException branch, so it keeps
				// its own type instead of being wrapped.
				_request = ror.getRequest(getManagedSubObjectsMethod, 0);
			} catch (RemoteException _remote_ex) {
				throw _remote_ex;
			} catch (IOException _mar_ex) {
				throw new MarshalException("error marshalling arguments", _mar_ex);
			}

			// sendReceive sits outside the inner try blocks, so anything it throws goes straight
			// to the outer catch.
			WRMIInputStream _response = _request.sendReceive();

			try {
				// readObject is given the expected class, the BaseManagedObjectDef array type,
				// which is looked up once and cached. The cast then gives the declared return
				// type.
				return (BaseManagedObjectDef[]) _response.readObject(
					class$weblogic$common$managedobject$BaseManagedObjectDef$Array != null
					? class$weblogic$common$managedobject$BaseManagedObjectDef$Array
					: (class$weblogic$common$managedobject$BaseManagedObjectDef$Array = classForName("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				// A reply naming a class that cannot be loaded is reported the same way as a
				// stream error, as UnmarshalException.
				throw new UnmarshalException("Unmarshalling return", e);
			}
		} catch (Throwable e) {
			// Error and RuntimeException leave unchanged, including the NoClassDefFoundError that
			// classForName raises. RemoteException is declared, so it passes too. Any other
			// checked Throwable is wrapped, so the method still throws only what it declares.
			if (e instanceof Error) {
				throw (Error) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else {
				throw new UnexpectedException("Undeclared checked exception", e);
			}
		}
	}


	/* Invokes the remote method */
	public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
		Throwable arguments_error = null;

		try {
			Request _request = null;
			try {
				// Same three stages as getManagedSubObjects, on slot 1. The reply is decoded as a
				// BaseManagedPropertyDef array.
				_request = ror.getRequest(getManagedPropertiesMethod, 1);
			} catch (RemoteException _remote_ex) {
				throw _remote_ex;
			} catch (IOException _mar_ex) {
				throw new MarshalException("error marshalling arguments", _mar_ex);
			}

			WRMIInputStream _response = _request.sendReceive();

			try {
				return (BaseManagedPropertyDef[]) _response.readObject(
					class$weblogic$common$managedobject$BaseManagedPropertyDef$Array != null
					? class$weblogic$common$managedobject$BaseManagedPropertyDef$Array
					: (class$weblogic$common$managedobject$BaseManagedPropertyDef$Array = classForName("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			}
		} catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else {
				throw new UnexpectedException("Undeclared checked exception", e);
			}
		}
	}


	/* Invokes the remote method */
	public InterfaceInfo[] getInterfaceInfo() throws RemoteException {
		Throwable arguments_error = null;

		try {
			Request _request = null;
			try {
				// Slot 2. The decoded reply is cast to an InterfaceInfo array, and its Class
				// handle is used by this method alone.
				_request = ror.getRequest(getInterfaceInfoMethod, 2);
			} catch (RemoteException _remote_ex) {
				throw _remote_ex;
			} catch (IOException _mar_ex) {
				throw new MarshalException("error marshalling arguments", _mar_ex);
			}

			WRMIInputStream _response = _request.sendReceive();

			try {
				return (InterfaceInfo[]) _response.readObject(
					class$weblogic$common$managedobject$InterfaceInfo$Array != null
					? class$weblogic$common$managedobject$InterfaceInfo$Array
					: (class$weblogic$common$managedobject$InterfaceInfo$Array = classForName("[Lweblogic.common.managedobject.InterfaceInfo;")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			}
		} catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else {
				throw new UnexpectedException("Undeclared checked exception", e);
			}
		}
	}


	/* Invokes the remote method */
	public Object getDefaultSummary() throws RemoteException {
		Throwable arguments_error = null;

		try {
			Request _request = null;
			try {
				// Slot 3, a no-argument call whose reply is decoded with the Object class.
				_request = ror.getRequest(getDefaultSummaryMethod, 3);
			} catch (RemoteException _remote_ex) {
				throw _remote_ex;
			} catch (IOException _mar_ex) {
				throw new MarshalException("error marshalling arguments", _mar_ex);
			}

			WRMIInputStream _response = _request.sendReceive();

			try {
				// With Object as the expected class there is no cast, so whatever type the reply
				// holds is returned as is.
				return _response.readObject(class$java$lang$Object != null
				? class$java$lang$Object
				: (class$java$lang$Object = classForName("java.lang.Object")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			}
		} catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else {
				throw new UnexpectedException("Undeclared checked exception", e);
			}
		}
	}


	/* Invokes the remote method */
	public Object getIconRepresentation() throws RemoteException {
		Throwable arguments_error = null;

		try {
			Request _request = null;
			try {
				// Slot 4. Like getDefaultSummary, the result is decoded as plain Object and
				// returned without a cast.
				_request = ror.getRequest(getIconRepresentationMethod, 4);
			} catch (RemoteException _remote_ex) {
				throw _remote_ex;
			} catch (IOException _mar_ex) {
				throw new MarshalException("error marshalling arguments", _mar_ex);
			}

			WRMIInputStream _response = _request.sendReceive();

			try {
				return _response.readObject(class$java$lang$Object != null
				? class$java$lang$Object
				: (class$java$lang$Object = classForName("java.lang.Object")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			}
		} catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else {
				throw new UnexpectedException("Undeclared checked exception", e);
			}
		}
	}


	/* Invokes the remote method */
	public Object getParentRelativeId() throws RemoteException {
		Throwable arguments_error = null;

		try {
			Request _request = null;
			try {
				// Slot 5. The result is decoded as Object and returned unchanged.
				_request = ror.getRequest(getParentRelativeIdMethod, 5);
			} catch (RemoteException _remote_ex) {
				throw _remote_ex;
			} catch (IOException _mar_ex) {
				throw new MarshalException("error marshalling arguments", _mar_ex);
			}

			WRMIInputStream _response = _request.sendReceive();

			try {
				return _response.readObject(class$java$lang$Object != null
				? class$java$lang$Object
				: (class$java$lang$Object = classForName("java.lang.Object")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			}
		} catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else {
				throw new UnexpectedException("Undeclared checked exception", e);
			}
		}
	}


	/* Invokes the remote method */
	public String getHelpId(Object arg0) throws RemoteException {
		Throwable arguments_error = null;

		try {
			Request _request = null;
			try {
				// Opens slot 6 and then writes the one argument, declared as Object. The inner
				// catch handles a failed write, and the outer catch handles a failure in
				// getRequest itself. Both turn an IOException into MarshalException.
				_request = ror.getRequest(getHelpIdMethod, 6);
				try {
					_request.writeObject(arg0, class$java$lang$Object != null
					? class$java$lang$Object
					: (class$java$lang$Object = classForName("java.lang.Object")));
	
				} catch (RemoteException _remote_ex) {
					throw _remote_ex;
				} catch (IOException _mar_ex) {
					throw new MarshalException("error marshalling arguments", _mar_ex);
				}

			} catch (RemoteException _remote_ex) {
				throw _remote_ex;
			} catch (IOException _mar_ex) {
				throw new MarshalException("error marshalling arguments", _mar_ex);
			}

			WRMIInputStream _response = _request.sendReceive();

			try {
				// The reply is read with readString, which has no class to resolve, so only
				// IOException needs handling.
				return _response.readString();
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			}
		} catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else {
				throw new UnexpectedException("Undeclared checked exception", e);
			}
		}
	}


	/* Invokes the remote method */
	public BaseManagedObjectDef getManagedSubObject(Object arg0) throws RemoteException, ObjectNotFoundException {
		Throwable arguments_error = null;

		try {
			Request _request = null;
			try {
				// Slot 7. The lookup key arg0 is written as Object before sending, and the reply
				// is decoded as a single BaseManagedObjectDef.
				_request = ror.getRequest(getManagedSubObjectMethod, 7);
				try {
					_request.writeObject(arg0, class$java$lang$Object != null
					? class$java$lang$Object
					: (class$java$lang$Object = classForName("java.lang.Object")));
	
				} catch (RemoteException _remote_ex) {
					throw _remote_ex;
				} catch (IOException _mar_ex) {
					throw new MarshalException("error marshalling arguments", _mar_ex);
				}

			} catch (RemoteException _remote_ex) {
				throw _remote_ex;
			} catch (IOException _mar_ex) {
				throw new MarshalException("error marshalling arguments", _mar_ex);
			}

			WRMIInputStream _response = _request.sendReceive();

			try {
				return (BaseManagedObjectDef) _response.readObject(
					class$weblogic$common$managedobject$BaseManagedObjectDef != null
					? class$weblogic$common$managedobject$BaseManagedObjectDef
					: (class$weblogic$common$managedobject$BaseManagedObjectDef = classForName("weblogic.common.managedobject.BaseManagedObjectDef")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			}
		} catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else if (e instanceof ObjectNotFoundException) {
				throw (ObjectNotFoundException) e;
			} else {
				throw new UnexpectedException("Undeclared checked exception", e);
			}
		}
	}


	/* Invokes the remote method */
	public BaseManagedPropertyDef getManagedProperty(Object arg0) throws ObjectNotFoundException, RemoteException {
		Throwable arguments_error = null;

		try {
			Request _request = null;
			try {
				// Slot 8. This is the same write, send and decode flow as getManagedSubObject, but
				// it decodes a BaseManagedPropertyDef.
				_request = ror.getRequest(getManagedPropertyMethod, 8);
				try {
					_request.writeObject(arg0, class$java$lang$Object != null
					? class$java$lang$Object
					: (class$java$lang$Object = classForName("java.lang.Object")));
	
				} catch (RemoteException _remote_ex) {
					throw _remote_ex;
				} catch (IOException _mar_ex) {
					throw new MarshalException("error marshalling arguments", _mar_ex);
				}

			} catch (RemoteException _remote_ex) {
				throw _remote_ex;
			} catch (IOException _mar_ex) {
				throw new MarshalException("error marshalling arguments", _mar_ex);
			}

			WRMIInputStream _response = _request.sendReceive();

			try {
				return (BaseManagedPropertyDef) _response.readObject(
					class$weblogic$common$managedobject$BaseManagedPropertyDef != null
					? class$weblogic$common$managedobject$BaseManagedPropertyDef
					: (class$weblogic$common$managedobject$BaseManagedPropertyDef = classForName("weblogic.common.managedobject.BaseManagedPropertyDef")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			}
		} catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else if (e instanceof ObjectNotFoundException) {
				throw (ObjectNotFoundException) e;
			} else if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else {
				throw new UnexpectedException("Undeclared checked exception", e);
			}
		}
	}


	/* Invokes the remote method */
	public HelpSetDef getHelpSet() throws RemoteException {
		Throwable arguments_error = null;

		try {
			Request _request = null;
			try {
				// Slot 9, a no-argument call. The reply is decoded as HelpSetDef.
				_request = ror.getRequest(getHelpSetMethod, 9);
			} catch (RemoteException _remote_ex) {
				throw _remote_ex;
			} catch (IOException _mar_ex) {
				throw new MarshalException("error marshalling arguments", _mar_ex);
			}

			WRMIInputStream _response = _request.sendReceive();

			try {
				return (HelpSetDef) _response.readObject(
					class$weblogic$common$managedobject$HelpSetDef != null
					? class$weblogic$common$managedobject$HelpSetDef
					: (class$weblogic$common$managedobject$HelpSetDef = classForName("weblogic.common.managedobject.HelpSetDef")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			}
		} catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else {
				throw new UnexpectedException("Undeclared checked exception", e);
			}
		}
	}


	/* Invokes the remote method */
	public I18nStringDef getClassDisplayName() throws RemoteException {
		Throwable arguments_error = null;

		try {
			Request _request = null;
			try {
				// Slot 10. Both display-name calls decode an I18nStringDef and share one cached
				// Class field.
				_request = ror.getRequest(getClassDisplayNameMethod, 10);
			} catch (RemoteException _remote_ex) {
				throw _remote_ex;
			} catch (IOException _mar_ex) {
				throw new MarshalException("error marshalling arguments", _mar_ex);
			}

			WRMIInputStream _response = _request.sendReceive();

			try {
				return (I18nStringDef) _response.readObject(
					class$weblogic$utils$model$I18nStringDef != null
					? class$weblogic$utils$model$I18nStringDef
					: (class$weblogic$utils$model$I18nStringDef = classForName("weblogic.utils.model.I18nStringDef")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			}
		} catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else {
				throw new UnexpectedException("Undeclared checked exception", e);
			}
		}
	}


	/* Invokes the remote method */
	public I18nStringDef getInstanceDisplayName() throws RemoteException {
		Throwable arguments_error = null;

		try {
			Request _request = null;
			try {
				// Slot 11. This is identical in shape to getClassDisplayName apart from the slot
				// and Method used.
				_request = ror.getRequest(getInstanceDisplayNameMethod, 11);
			} catch (RemoteException _remote_ex) {
				throw _remote_ex;
			} catch (IOException _mar_ex) {
				throw new MarshalException("error marshalling arguments", _mar_ex);
			}

			WRMIInputStream _response = _request.sendReceive();

			try {
				return (I18nStringDef) _response.readObject(
					class$weblogic$utils$model$I18nStringDef != null
					? class$weblogic$utils$model$I18nStringDef
					: (class$weblogic$utils$model$I18nStringDef = classForName("weblogic.utils.model.I18nStringDef")));
			} catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			}
		} catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else {
				throw new UnexpectedException("Undeclared checked exception", e);
			}
		}
	}


	/* Invokes the remote method */
	public void setManagedPropertyValue(Object arg0, Object arg1) throws ObjectNotFoundException, PropertyChangeException, RemoteException {
		Throwable arguments_error = null;

		try {
			Request _request = null;
			try {
				// Slot 12, with two arguments.
				_request = ror.getRequest(setManagedPropertyValueMethod, 12);
				try {
					// Arguments are written in parameter order, arg0 and then arg1. Swapping these
					// writes changes which value the request carries in each position.
					_request.writeObject(arg0, class$java$lang$Object != null
					? class$java$lang$Object
					: (class$java$lang$Object = classForName("java.lang.Object")));
					_request.writeObject(arg1, class$java$lang$Object != null
					? class$java$lang$Object
					: (class$java$lang$Object = classForName("java.lang.Object")));
	
				} catch (RemoteException _remote_ex) {
					throw _remote_ex;
				} catch (IOException _mar_ex) {
					throw new MarshalException("error marshalling arguments", _mar_ex);
				}

			} catch (RemoteException _remote_ex) {
				throw _remote_ex;
			} catch (IOException _mar_ex) {
				throw new MarshalException("error marshalling arguments", _mar_ex);
			}

			// There is no return value, so the reply stream is not read. sendReceive must still
			// run for the call to go out, and any failure it raises reaches the catch below.
			_request.sendReceive();

		} catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else if (e instanceof ObjectNotFoundException) {
				throw (ObjectNotFoundException) e;
			} else if (e instanceof PropertyChangeException) {
				throw (PropertyChangeException) e;
			} else if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else {
				throw new UnexpectedException("Undeclared checked exception", e);
			}
		}
	}


	/* Invokes the remote method */
	public void setManagedPropertyValues(Object[] arg0, Object[] arg1) throws ObjectNotFoundException, PropertyChangeException, RemoteException {
		Throwable arguments_error = null;

		try {
			Request _request = null;
			try {
				// Slot 13. The two arrays are sent the same way as the two values in
				// setManagedPropertyValue.
				_request = ror.getRequest(setManagedPropertyValuesMethod, 13);
				try {
					// Each Object[] is written with the Object[] class as its declared type. A
					// null or empty array is passed to writeObject as given, with no check here.
					_request.writeObject(arg0, class$java$lang$Object$Array != null
					? class$java$lang$Object$Array
					: (class$java$lang$Object$Array = classForName("[Ljava.lang.Object;")));
					_request.writeObject(arg1, class$java$lang$Object$Array != null
					? class$java$lang$Object$Array
					: (class$java$lang$Object$Array = classForName("[Ljava.lang.Object;")));
	
				} catch (RemoteException _remote_ex) {
					throw _remote_ex;
				} catch (IOException _mar_ex) {
					throw new MarshalException("error marshalling arguments", _mar_ex);
				}

			} catch (RemoteException _remote_ex) {
				throw _remote_ex;
			} catch (IOException _mar_ex) {
				throw new MarshalException("error marshalling arguments", _mar_ex);
			}

			// The reply is not read. Only the completion of the exchange, or an exception from it,
			// matters here.
			_request.sendReceive();

		} catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else if (e instanceof ObjectNotFoundException) {
				throw (ObjectNotFoundException) e;
			} else if (e instanceof PropertyChangeException) {
				throw (PropertyChangeException) e;
			} else if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else {
				throw new UnexpectedException("Undeclared checked exception", e);
			}
		}
	}


	/* Invokes the remote method */
	public void startGathering(Object[] arg0, Object[] arg1, GathererDef arg2) throws CannotGatherException, RemoteException {
		Throwable arguments_error = null;

		try {
			Request _request = null;
			try {
				// Slot 14. Three arguments are written in the order of the reflected parameter
				// list: two Object[] and then the GathererDef.
				_request = ror.getRequest(startGatheringMethod, 14);
				try {
					_request.writeObject(arg0, class$java$lang$Object$Array != null
					? class$java$lang$Object$Array
					: (class$java$lang$Object$Array = classForName("[Ljava.lang.Object;")));
					_request.writeObject(arg1, class$java$lang$Object$Array != null
					? class$java$lang$Object$Array
					: (class$java$lang$Object$Array = classForName("[Ljava.lang.Object;")));
					// The GathererDef is written with its interface class as the declared type,
					// the same handle used for the lookup in ensureInitialized.
					_request.writeObject(arg2, class$weblogic$common$managedobject$GathererDef != null
					? class$weblogic$common$managedobject$GathererDef
					: (class$weblogic$common$managedobject$GathererDef = classForName("weblogic.common.managedobject.GathererDef")));
	
				} catch (RemoteException _remote_ex) {
					throw _remote_ex;
				} catch (IOException _mar_ex) {
					throw new MarshalException("error marshalling arguments", _mar_ex);
				}

			} catch (RemoteException _remote_ex) {
				throw _remote_ex;
			} catch (IOException _mar_ex) {
				throw new MarshalException("error marshalling arguments", _mar_ex);
			}

			_request.sendReceive();

		} catch (Throwable e) {
			if (e instanceof Error) {
				throw (Error) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else if (e instanceof CannotGatherException) {
				throw (CannotGatherException) e;
			} else if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else {
				throw new UnexpectedException("Undeclared checked exception", e);
			}
		}
	}


	/* Invokes the remote method */
	public void stopGathering(GathererDef arg0) throws RemoteException {
		Throwable arguments_error = null;

		try {
			Request _request = null;
			try {
				// Slot 15. The single GathererDef argument is written and the call is sent, and no
				// result is read.
				_request = ror.getRequest(stopGatheringMethod, 15);
				try {
					_request.writeObject(arg0, class$weblogic$common$managedobject$GathererDef != null
					? class$weblogic$common$managedobject$GathererDef
					: (class$weblogic$common$managedobject$GathererDef = classForName("weblogic.common.managedobject.GathererDef")));
	
				} catch (RemoteException _remote_ex) {
					throw _remote_ex;
				} catch (IOException _mar_ex) {
					throw new MarshalException("error marshalling arguments", _mar_ex);
				}

			} catch (RemoteException _remote_ex) {
				throw _remote_ex;
			} catch (IOException _mar_ex) {
				throw new MarshalException("error marshalling arguments", _mar_ex);
			}

			_request.sendReceive();

		} catch (Throwable e) {
			// Only RemoteException is declared, so any other checked exception raised during the
			// call is wrapped in UnexpectedException.
			if (e instanceof Error) {
				throw (Error) e;
			} else if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else {
				throw new UnexpectedException("Undeclared checked exception", e);
			}
		}
	}


	/**
	 * Loads a class by name with Class.forName and turns ClassNotFoundException into
	 * NoClassDefFoundError, an unchecked Error. Every lazy Class field above can therefore be
	 * filled inline without a checked exception handler.
	 */
	static Class classForName(String clazz) {
		try {
			return Class.forName(clazz);
		} catch (ClassNotFoundException e) {
			// The message of the original exception is kept, but the exception object is not
			// attached as a cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
