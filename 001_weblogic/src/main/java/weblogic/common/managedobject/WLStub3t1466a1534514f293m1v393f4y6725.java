/*
 * Client-side proxy that forwards every call on the file-system, managed-object and help
 * interfaces it implements to a remote object through ror. Each forwarding method asks ror for a
 * Request, passing a Method object and that method's slot number in the methods array. It then
 * writes its arguments in parameter order, calls sendReceive and, when the method has a return
 * value, reads that value from the returned stream. The Method objects are looked up by reflection
 * once per class in ensureInitialized, which both constructors and get_weblogic_methods call
 * first. Failures while writing become MarshalException, failures while reading become
 * UnmarshalException, and a final catch keeps each method within its declared throws clause.
 */
package weblogic.common.managedobject;

import java.io.Externalizable;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.common.T3Exception;
import weblogic.io.common.internal.T3FileSystemProxy;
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
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Externalizable requires a public no-argument constructor for deserialization, which is why the
 * no-argument constructor below exists alongside the one that takes a RemoteObjectReference.
 */
public class WLStub3t1466a1534514f293m1v393f4y6725 extends Stub implements RemoteHelpInfoDef, T3FileSystemProxy, ManagedObjectDef, Remote, Externalizable
{

	// ---- Begin private static data ----


	private static Method	absoluteExistsMethod;
	/**
	 * Like absoluteExistsMethod above, every Method field here stays null until ensureInitialized
	 * resolves it. The forwarding methods hand these fields to getRequest without a null check, so
	 * they depend on a constructor having run the lookups successfully first.
	 */
	private static Method	canReadMethod;
	private static Method	canWriteMethod;
	private static Method	deleteMethod;
	private static Method	existsMethod;
	private static Method	isAbsoluteDirectoryMethod;
	private static Method	isDirectoryMethod;
	private static Method	isFileMethod;
	private static Method	mkdirMethod;
	private static Method	mkdirsMethod;
	private static Method	renameToMethod;
	/**
	 * The two list overloads need separate fields because the lookup tells them apart only by
	 * parameter types: (String) for this one and (String, FilenameFilter) for
	 * listWithFilterMethod.
	 */
	private static Method	listMethod;
	private static Method	listWithFilterMethod;
	private static Method	getManagedSubObjectsMethod;
	private static Method	getManagedPropertiesMethod;
	private static Method	getInterfaceInfoMethod;
	private static Method	getIconRepresentationMethod;
	/**
	 * Unlike the other managed-object fields, this one is resolved against BaseManagedObjectDef,
	 * not ManagedObjectDef.
	 */
	private static Method	getParentRelativeIdMethod;
	private static Method	getCanonicalPathMethod;
	private static Method	getHelpIdMethod;
	/**
	 * getNameByPathMethod stands for getName(String) and getNameMethod for the no-argument
	 * getName(), both looked up on T3FileSystemProxy.
	 */
	private static Method	getNameByPathMethod;
	private static Method	getNameMethod;
	private static Method	getParentMethod;
	private static Method	pathSeparatorMethod;
	private static Method	separatorMethod;
	private static Method	getManagedSubObjectMethod;
	private static Method	getManagedPropertyMethod;
	/**
	 * getHelpIdMethod and getHelpSetMethod come from RemoteHelpInfoDef, while the two display-name
	 * fields that follow come from NamedManagedObjectDef.
	 */
	private static Method	getHelpSetMethod;
	private static Method	getClassDisplayNameMethod;
	private static Method	getInstanceDisplayNameMethod;
	private static Method	lastModifiedMethod;
	private static Method	lengthMethod;
	private static Method	createInputStreamMethod;
	private static Method	createOutputStreamMethod;
	private static Method	setManagedPropertyValueMethod;
	private static Method	setManagedPropertyValuesMethod;
	private static Method	startGatheringMethod;
	private static Method	stopGatheringMethod;
	/**
	 * Holds 38 slots, absoluteExists at 0 through stopGathering at 37, in the same order as the
	 * index each forwarding method passes to getRequest. The initializer runs while every Method
	 * field is still null, so the array starts as 38 nulls. ensureInitialized then writes each
	 * slot explicitly right after the matching lookup.
	 */
	private	static Method[]	methods							=
	{
		absoluteExistsMethod,
		canReadMethod,
		canWriteMethod,
		deleteMethod,
		existsMethod,
		isAbsoluteDirectoryMethod,
		isDirectoryMethod,
		isFileMethod,
		mkdirMethod,
		mkdirsMethod,
		renameToMethod,
		listMethod,
		listWithFilterMethod,
		getManagedSubObjectsMethod,
		getManagedPropertiesMethod,
		getInterfaceInfoMethod,
		getIconRepresentationMethod,
		getParentRelativeIdMethod,
		getCanonicalPathMethod,
		getHelpIdMethod,
		getNameByPathMethod,
		getNameMethod,
		getParentMethod,
		pathSeparatorMethod,
		separatorMethod,
		getManagedSubObjectMethod,
		getManagedPropertyMethod,
		getHelpSetMethod,
		getClassDisplayNameMethod,
		getInstanceDisplayNameMethod,
		lastModifiedMethod,
		lengthMethod,
		createInputStreamMethod,
		createOutputStreamMethod,
		setManagedPropertyValueMethod,
		setManagedPropertyValuesMethod,
		startGatheringMethod,
		stopGatheringMethod
	};
	/**
	 * Monitor used only by ensureInitialized around the initialized check, the lookups and the
	 * set.
	 */
	private static volatile Object	lock							=	new Object();
	/**
	 * Volatile so that the unlocked first check in ensureInitialized sees the value written at the
	 * end of the locked block. It becomes true only after all 38 lookups and slot writes have
	 * succeeded.
	 */
	private static volatile boolean	initialized						=	false;

	private	static final boolean	verbose_methods					=	false;
	/**
	 * The fixed value 4, reported by get_weblogic_template_version.
	 */
	private static final int		WEBLOGIC_TEMPLATE_VERSION		=	4;

	// ---- End private static data ----

	private static void ensureInitialized()
	{
		// Fast path taken once initialization has finished; later calls return here without ever
		// touching the lock.
		if (initialized)
		{
			return;
		}
		try
		{
			// This is the second check, done under the lock. Of several threads that pass the
			// first check together, only the first to enter goes on to the lookups below, and it
			// sets the flag once they all succeed. The others then return at the check inside.
			synchronized (lock)
			{
				if (initialized)
				{
					return;
				}
			// Each lookup gets the interface Class through its cache field, loading it by name
			// only on first use, then calls getMethod with the exact parameter types. The slot
			// write on the next line must use the same index that the matching forwarding method
			// passes to getRequest.
			absoluteExistsMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("absoluteExists", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[0]				= absoluteExistsMethod;
			canReadMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("canRead", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[1]				= canReadMethod;
			canWriteMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("canWrite", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[2]				= canWriteMethod;
			deleteMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("delete", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[3]				= deleteMethod;
			existsMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("exists", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[4]				= existsMethod;
			isAbsoluteDirectoryMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("isAbsoluteDirectory", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[5]				= isAbsoluteDirectoryMethod;
			isDirectoryMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("isDirectory", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[6]				= isDirectoryMethod;
			isFileMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("isFile", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[7]				= isFileMethod;
			mkdirMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("mkdir", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[8]				= mkdirMethod;
			mkdirsMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("mkdirs", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[9]				= mkdirsMethod;
			// renameTo is matched as (String, String); the cached String class is reused for both
			// parameters.
			renameToMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("renameTo", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[10]				= renameToMethod;
			listMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("list", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[11]				= listMethod;
			// Same method name as listMethod; passing both String and FilenameFilter selects the
			// two-argument overload rather than list(String).
			listWithFilterMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("list", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (filenameFilterClass != null ? filenameFilterClass : (filenameFilterClass = classForName("java.io.FilenameFilter"))) } );
			methods[12]				= listWithFilterMethod;
			getManagedSubObjectsMethod	=	(managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObjects", new Class[] {  } );
			methods[13]				= getManagedSubObjectsMethod;
			getManagedPropertiesMethod	=	(managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperties", new Class[] {  } );
			methods[14]				= getManagedPropertiesMethod;
			getInterfaceInfoMethod	=	(managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getInterfaceInfo", new Class[] {  } );
			methods[15]				= getInterfaceInfoMethod;
			getIconRepresentationMethod	=	(managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getIconRepresentation", new Class[] {  } );
			methods[16]				= getIconRepresentationMethod;
			// getParentRelativeId is looked up on BaseManagedObjectDef, so that interface must
			// declare it publicly or getMethod throws NoSuchMethodException.
			getParentRelativeIdMethod	=	(baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = classForName("weblogic.common.managedobject.BaseManagedObjectDef"))).getMethod("getParentRelativeId", new Class[] {  } );
			methods[17]				= getParentRelativeIdMethod;
			getCanonicalPathMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("getCanonicalPath", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[18]				= getCanonicalPathMethod;
			// getHelpId takes a single Object parameter, so it is matched with the Object class
			// rather than String.
			getHelpIdMethod	=	(remoteHelpInfoDefClass != null ? remoteHelpInfoDefClass : (remoteHelpInfoDefClass = classForName("weblogic.common.managedobject.RemoteHelpInfoDef"))).getMethod("getHelpId", new Class[] { (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))) } );
			methods[19]				= getHelpIdMethod;
			getNameByPathMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("getName", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[20]				= getNameByPathMethod;
			// An empty Class array selects the no-argument getName, keeping it apart from
			// getName(String) resolved just above.
			getNameMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("getName", new Class[] {  } );
			methods[21]				= getNameMethod;
			getParentMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("getParent", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[22]				= getParentMethod;
			pathSeparatorMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("pathSeparator", new Class[] {  } );
			methods[23]				= pathSeparatorMethod;
			separatorMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("separator", new Class[] {  } );
			methods[24]				= separatorMethod;
			getManagedSubObjectMethod	=	(managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObject", new Class[] { (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))) } );
			methods[25]				= getManagedSubObjectMethod;
			getManagedPropertyMethod	=	(managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperty", new Class[] { (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))) } );
			methods[26]				= getManagedPropertyMethod;
			getHelpSetMethod	=	(remoteHelpInfoDefClass != null ? remoteHelpInfoDefClass : (remoteHelpInfoDefClass = classForName("weblogic.common.managedobject.RemoteHelpInfoDef"))).getMethod("getHelpSet", new Class[] {  } );
			methods[27]				= getHelpSetMethod;
			getClassDisplayNameMethod	=	(namedManagedObjectDefClass != null ? namedManagedObjectDefClass : (namedManagedObjectDefClass = classForName("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getClassDisplayName", new Class[] {  } );
			methods[28]				= getClassDisplayNameMethod;
			getInstanceDisplayNameMethod	=	(namedManagedObjectDefClass != null ? namedManagedObjectDefClass : (namedManagedObjectDefClass = classForName("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getInstanceDisplayName", new Class[] {  } );
			methods[29]				= getInstanceDisplayNameMethod;
			lastModifiedMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("lastModified", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[30]				= lastModifiedMethod;
			lengthMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("length", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) } );
			methods[31]				= lengthMethod;
			// Integer.TYPE is the Class for primitive int, so this lookup matches
			// createInputStream(String, String, int, int) and not a signature with boxed Integer
			// parameters.
			createInputStreamMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("createInputStream", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), Integer.TYPE, Integer.TYPE } );
			methods[32]				= createInputStreamMethod;
			createOutputStreamMethod	=	(t3FileSystemProxyClass != null ? t3FileSystemProxyClass : (t3FileSystemProxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("createOutputStream", new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), Integer.TYPE } );
			methods[33]				= createOutputStreamMethod;
			setManagedPropertyValueMethod	=	(managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValue", new Class[] { (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))), (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))) } );
			methods[34]				= setManagedPropertyValueMethod;
			// "[Ljava.lang.Object;" is the JVM binary name for Object[], and Class.forName accepts
			// that form for array classes; both parameters of setManagedPropertyValues are matched
			// as Object[].
			setManagedPropertyValuesMethod	=	(managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValues", new Class[] { (objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;"))), (objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;"))) } );
			methods[35]				= setManagedPropertyValuesMethod;
			// startGathering is matched as (Object[], Object[], GathererDef), loading GathererDef
			// here if no earlier lookup has cached it.
			startGatheringMethod	=	(managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("startGathering", new Class[] { (objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;"))), (objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;"))), (gathererDefClass != null ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef"))) } );
			methods[36]				= startGatheringMethod;
			stopGatheringMethod	=	(managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("stopGathering", new Class[] { (gathererDefClass != null ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef"))) } );
			methods[37]				= stopGatheringMethod;
				// Set last and inside the lock, so no thread can pass the unlocked check before
				// every slot is filled. If any lookup throws, the flag stays false and the next
				// call repeats the whole sequence, overwriting the slots already set.
				initialized = true;
			}
		}
		catch (NoSuchMethodException exc)
		{
			// getMethod found no public method with that name and those parameter types. The
			// checked exception becomes an Error carrying its text, so the constructors need not
			// declare it. A class that fails to load raises NoClassDefFoundError from classForName
			// instead, which this catch does not touch.
			throw new NoSuchMethodError(exc.toString());
		}
	}

	/**
	 * Returns the template constant unchanged; no instance state is involved.
	 */
	protected final int get_weblogic_template_version()
	{
		return WEBLOGIC_TEMPLATE_VERSION;
	}

	/**
	 * Runs the lookups if needed, then returns the shared static array itself rather than a copy.
	 * Slot i holds the Method whose forwarding call passes index i to getRequest.
	 */
	public Method[] get_weblogic_methods()
	{
		ensureInitialized();
		return methods;
	}

	/**
	 * Runs the one-time lookups and leaves ror to whatever the no-argument Stub constructor sets.
	 * This is the constructor used when an Externalizable instance is recreated from a stream.
	 */
	public WLStub3t1466a1534514f293m1v393f4y6725()
	{
		ensureInitialized();
	}

	public WLStub3t1466a1534514f293m1v393f4y6725(RemoteObjectReference paramROR)
		throws RemoteException
	{
		// The superclass receives the remote reference before the lookups run; if it throws
		// RemoteException, construction stops and ensureInitialized is not reached from here.
		super(paramROR);
		ensureInitialized();
	}

	/**
	 * Sends the path as the only argument under index 0 and reads back a single boolean. The
	 * signature declares no checked exception, so any failure other than an Error or
	 * RuntimeException reaches the caller as an unchecked RemoteRuntimeException.
	 */
	public boolean absoluteExists(String s)
	{
		// Declared at method scope because it is assigned inside the marshalling try but used
		// afterwards for sendReceive.
		Request 		request 		= null;
		try
		{
			try
			{
				// getRequest runs inside the outer try, so an IOException from obtaining the
				// request is also reported as a MarshalException with the argument-marshalling
				// message, even though no argument has been written yet.
				request			= ror.getRequest(absoluteExistsMethod,0);
				try
				{
					// Inside the inner catches, a RemoteException from writing passes through
					// unchanged and any other IOException is wrapped in MarshalException.
					request.writeString(s);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				// This outer pair repeats the inner one for exceptions raised by getRequest.
				// RemoteException is listed before IOException so it is rethrown as is and never
				// wrapped.
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			// sendReceive sits after both marshalling catches, so an exception it raises skips
			// them and goes straight to the final Throwable handler.
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				// The reply is read with the primitive boolean reader; an IOException here means
				// the reply could not be decoded and becomes UnmarshalException.
				boolean result = inputStream.readBoolean();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			// Errors and RuntimeExceptions are rethrown unchanged; every other Throwable falls
			// through to the wrap below.
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			// The method has no throws clause, so the compiler accepts this throw only because
			// RemoteRuntimeException is unchecked. The original Throwable is kept as its cause.
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Same exchange as absoluteExists under index 1: one String out, one boolean back. A lost
	 * connection or unreadable reply cannot surface as a checked exception here, so callers must
	 * catch RemoteRuntimeException if they need to tell that apart from a false answer.
	 */
	public boolean canRead(String s)
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(canReadMethod,1);
				try
				{
					request.writeString(s);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				boolean result = inputStream.readBoolean();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 2 and canWriteMethod; the boolean comes entirely from the remote side, and a failed
	 * exchange throws RemoteRuntimeException rather than returning false.
	 */
	public boolean canWrite(String s)
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(canWriteMethod,2);
				try
				{
					request.writeString(s);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				boolean result = inputStream.readBoolean();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 3. A false result is the remote answer, while a failed call never yields false; it
	 * throws, so the two outcomes stay distinguishable for the caller.
	 */
	public boolean delete(String s)
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(deleteMethod,3);
				try
				{
					request.writeString(s);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				boolean result = inputStream.readBoolean();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 4, one String argument and a boolean reply read with readBoolean; its error handling
	 * matches absoluteExists, with everything checked wrapped in RemoteRuntimeException.
	 */
	public boolean exists(String s)
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(existsMethod,4);
				try
				{
					request.writeString(s);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				boolean result = inputStream.readBoolean();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 5 and isAbsoluteDirectoryMethod; the path string is the only argument written and the
	 * reply is a single boolean.
	 */
	public boolean isAbsoluteDirectory(String s)
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(isAbsoluteDirectoryMethod,5);
				try
				{
					request.writeString(s);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				boolean result = inputStream.readBoolean();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 6 and isDirectoryMethod; the single String argument and boolean reply follow the same
	 * pattern as the other path tests.
	 */
	public boolean isDirectory(String s)
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(isDirectoryMethod,6);
				try
				{
					request.writeString(s);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				boolean result = inputStream.readBoolean();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 7 and isFileMethod; the path is sent as given, with no local checks, and the boolean
	 * reply is returned directly.
	 */
	public boolean isFile(String s)
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(isFileMethod,7);
				try
				{
					request.writeString(s);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				boolean result = inputStream.readBoolean();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 8 and mkdirMethod; the result is the remote boolean, and transport failures surface as
	 * RemoteRuntimeException.
	 */
	public boolean mkdir(String s)
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(mkdirMethod,8);
				try
				{
					request.writeString(s);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				boolean result = inputStream.readBoolean();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 9 and mkdirsMethod, the last of the single-String boolean calls before renameTo takes
	 * two arguments.
	 */
	public boolean mkdirs(String s)
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(mkdirsMethod,9);
				try
				{
					request.writeString(s);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				boolean result = inputStream.readBoolean();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 10. Two strings are written and one boolean is read; the error handling is the same as
	 * for the other boolean file calls.
	 */
	public boolean renameTo(String s, String s1)
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(renameToMethod,10);
				try
				{
					// s is written before s1, in parameter order, matching the (String, String)
					// signature resolved for renameToMethod.
					request.writeString(s);
					request.writeString(s1);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				boolean result = inputStream.readBoolean();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 11. The reply is decoded as an object, not a primitive, so this method also catches
	 * ClassNotFoundException from reading. Both that and an IOException become UnmarshalException,
	 * and then RemoteRuntimeException in the final handler.
	 */
	public String[] list(String s)
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(listMethod,11);
				try
				{
					request.writeString(s);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				// readObject is given the expected class, String[] under its JVM name, and the
				// result is cast to String[]; the cached array class is loaded on first use.
				String[] result = ((String[]) inputStream.readObject(stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;"))));
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
			catch (java.lang.ClassNotFoundException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 12, the two-argument list overload. It writes the path and then the filter object,
	 * reads a String[] reply, and uses the same unmarshalling and wrapping as list(String).
	 */
	public String[] list(String s, FilenameFilter filenameFilter)
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(listWithFilterMethod,12);
				try
				{
					request.writeString(s);
					// The filter is written as an object with declared type FilenameFilter. If the
					// request cannot encode it, the IOException becomes MarshalException before
					// sendReceive is ever reached.
					request.writeObject(filenameFilter, (filenameFilterClass != null ? filenameFilterClass : (filenameFilterClass = classForName("java.io.FilenameFilter"))));
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				String[] result = ((String[]) inputStream.readObject(stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;"))));
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
			catch (java.lang.ClassNotFoundException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 13, no arguments. The reply is read as a BaseManagedObjectDef[]. This signature
	 * declares RemoteException, so remote failures keep their own type instead of being wrapped as
	 * unchecked.
	 */
	public BaseManagedObjectDef[] getManagedSubObjects()
		throws RemoteException
	{
		Request 		request 		= null;
		try
		{
			try
			{
				// With no arguments there is only one marshalling try, and its IOException clause
				// covers getRequest alone.
				request			= ror.getRequest(getManagedSubObjectsMethod,13);
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException localIOException)
			{
				RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
				throw marshalException;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				BaseManagedObjectDef[] result = ((BaseManagedObjectDef[]) inputStream.readObject(baseManagedObjectDefArrayClass != null ? baseManagedObjectDefArrayClass : (baseManagedObjectDefArrayClass = classForName("[Lweblogic.common.managedobject.BaseManagedObjectDef;"))));
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
			catch (java.lang.ClassNotFoundException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			// RemoteException is declared by this method, so it is rethrown unchanged. Only
			// checked exceptions outside the throws clause reach UnexpectedException.
			if (exc instanceof RemoteException)
				throw (RemoteException)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 14. The reply is read against the array class cached in basePropertyDefArrayClass and
	 * cast to BaseManagedPropertyDef[]; RemoteException passes through as declared.
	 */
	public BaseManagedPropertyDef[] getManagedProperties()
		throws RemoteException
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(getManagedPropertiesMethod,14);
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException localIOException)
			{
				RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
				throw marshalException;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				// The cache field's name differs from the type it holds: basePropertyDefArrayClass
				// is loaded from the BaseManagedPropertyDef[] JVM name.
				BaseManagedPropertyDef[] result = ((BaseManagedPropertyDef[]) inputStream.readObject(basePropertyDefArrayClass != null ? basePropertyDefArrayClass : (basePropertyDefArrayClass = classForName("[Lweblogic.common.managedobject.BaseManagedPropertyDef;"))));
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
			catch (java.lang.ClassNotFoundException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			if (exc instanceof RemoteException)
				throw (RemoteException)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 15. The InterfaceInfo[] reply goes through readObject with the cached array class; any
	 * ClassNotFoundException while decoding becomes UnmarshalException.
	 */
	public InterfaceInfo[] getInterfaceInfo()
		throws RemoteException
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(getInterfaceInfoMethod,15);
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException localIOException)
			{
				RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
				throw marshalException;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				InterfaceInfo[] result = ((InterfaceInfo[]) inputStream.readObject(interfaceInfoArrayClass != null ? interfaceInfoArrayClass : (interfaceInfoArrayClass = classForName("[Lweblogic.common.managedobject.InterfaceInfo;"))));
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
			catch (java.lang.ClassNotFoundException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			if (exc instanceof RemoteException)
				throw (RemoteException)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 16. The reply is read with Object as the expected class, so no narrowing cast is
	 * needed and any decoded type is returned as is.
	 */
	public Object getIconRepresentation()
		throws RemoteException
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(getIconRepresentationMethod,16);
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException localIOException)
			{
				RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
				throw marshalException;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				Object result = (inputStream.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
			catch (java.lang.ClassNotFoundException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			if (exc instanceof RemoteException)
				throw (RemoteException)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 17, the only call routed through the Method looked up on BaseManagedObjectDef. The
	 * reply is read as a plain Object.
	 */
	public Object getParentRelativeId()
		throws RemoteException
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(getParentRelativeIdMethod,17);
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException localIOException)
			{
				RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
				throw marshalException;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				Object result = (inputStream.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
			catch (java.lang.ClassNotFoundException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			if (exc instanceof RemoteException)
				throw (RemoteException)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 18. One path is sent and a String is read with readString. This signature declares
	 * IOException, so that is the type its final handler lets through.
	 */
	public String getCanonicalPath(String s)
		throws IOException
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(getCanonicalPathMethod,18);
				try
				{
					request.writeString(s);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				String result = inputStream.readString();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			// Because the throws clause names IOException, any IOException subtype passes through
			// unchanged; only other checked exceptions become UnexpectedException.
			if (exc instanceof IOException)
				throw (IOException)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 19. The argument is written with writeObject as an Object rather than with
	 * writeString, and the reply is read as a String; RemoteException passes through as declared.
	 */
	public String getHelpId(Object obj)
		throws RemoteException
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(getHelpIdMethod,19);
				try
				{
					// The declared type passed to writeObject is Object, matching the (Object)
					// signature resolved for getHelpIdMethod.
					request.writeObject(obj, (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				String result = inputStream.readString();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			if (exc instanceof RemoteException)
				throw (RemoteException)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 20, the getName(String) overload. It goes through getNameByPathMethod and reads a
	 * String reply; checked failures are wrapped in RemoteRuntimeException.
	 */
	public String getName(String s)
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(getNameByPathMethod,20);
				try
				{
					request.writeString(s);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				String result = inputStream.readString();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 21, the no-argument getName. It has no marshalling step beyond getRequest and returns
	 * the String read from the reply.
	 */
	public String getName()
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(getNameMethod,21);
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException localIOException)
			{
				RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
				throw marshalException;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				String result = inputStream.readString();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 22. The parent of the given path is read back as a String; the method does no local
	 * path parsing.
	 */
	public String getParent(String s)
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(getParentMethod,22);
				try
				{
					request.writeString(s);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				String result = inputStream.readString();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 23. No arguments are sent; the separator string comes from the reply, not from the
	 * local platform's settings.
	 */
	public String pathSeparator()
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(pathSeparatorMethod,23);
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException localIOException)
			{
				RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
				throw marshalException;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				String result = inputStream.readString();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 24. The separator is read from the reply like pathSeparator, so each call makes a full
	 * request and reply exchange.
	 */
	public String separator()
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(separatorMethod,24);
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException localIOException)
			{
				RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
				throw marshalException;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				String result = inputStream.readString();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 25. The key is written as an Object and the reply is read as one BaseManagedObjectDef.
	 * Both declared checked exceptions, RemoteException and ObjectNotFoundException, are rethrown
	 * unchanged.
	 */
	public BaseManagedObjectDef getManagedSubObject(Object obj)
		throws RemoteException, ObjectNotFoundException
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(getManagedSubObjectMethod,25);
				try
				{
					request.writeObject(obj, (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				BaseManagedObjectDef result = ((BaseManagedObjectDef) inputStream.readObject(baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = classForName("weblogic.common.managedobject.BaseManagedObjectDef"))));
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
			catch (java.lang.ClassNotFoundException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			if (exc instanceof RemoteException)
				throw (RemoteException)exc;
			// ObjectNotFoundException is declared here, so it reaches the caller as itself instead
			// of becoming UnexpectedException.
			if (exc instanceof ObjectNotFoundException)
				throw (ObjectNotFoundException)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 26. Mirrors getManagedSubObject but reads a BaseManagedPropertyDef through its own
	 * cached class field. Its final handler tests ObjectNotFoundException before RemoteException.
	 */
	public BaseManagedPropertyDef getManagedProperty(Object obj)
		throws ObjectNotFoundException, RemoteException
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(getManagedPropertyMethod,26);
				try
				{
					request.writeObject(obj, (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				BaseManagedPropertyDef result = ((BaseManagedPropertyDef) inputStream.readObject(baseManagedPropertyDefClass != null ? baseManagedPropertyDefClass : (baseManagedPropertyDefClass = classForName("weblogic.common.managedobject.BaseManagedPropertyDef"))));
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
			catch (java.lang.ClassNotFoundException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			if (exc instanceof ObjectNotFoundException)
				throw (ObjectNotFoundException)exc;
			if (exc instanceof RemoteException)
				throw (RemoteException)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 27. No arguments are sent; the reply is read against the cached HelpSetDef class and
	 * cast.
	 */
	public HelpSetDef getHelpSet()
		throws RemoteException
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(getHelpSetMethod,27);
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException localIOException)
			{
				RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
				throw marshalException;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				HelpSetDef result = ((HelpSetDef) inputStream.readObject(helpSetDefClass != null ? helpSetDefClass : (helpSetDefClass = classForName("weblogic.common.managedobject.HelpSetDef"))));
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
			catch (java.lang.ClassNotFoundException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			if (exc instanceof RemoteException)
				throw (RemoteException)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 28. The reply is read as an I18nStringDef; RemoteException passes through as declared.
	 */
	public I18nStringDef getClassDisplayName()
		throws RemoteException
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(getClassDisplayNameMethod,28);
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException localIOException)
			{
				RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
				throw marshalException;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				I18nStringDef result = ((I18nStringDef) inputStream.readObject(i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef"))));
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
			catch (java.lang.ClassNotFoundException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			if (exc instanceof RemoteException)
				throw (RemoteException)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 29. Same decoding as getClassDisplayName, sharing the cached i18nStringDefClass, but
	 * sent under its own Method and slot.
	 */
	public I18nStringDef getInstanceDisplayName()
		throws RemoteException
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(getInstanceDisplayNameMethod,29);
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException localIOException)
			{
				RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
				throw marshalException;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				I18nStringDef result = ((I18nStringDef) inputStream.readObject(i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef"))));
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
			catch (java.lang.ClassNotFoundException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			if (exc instanceof RemoteException)
				throw (RemoteException)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 30. The reply is read as a primitive long with readLong; all checked failures become
	 * RemoteRuntimeException.
	 */
	public long lastModified(String s)
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(lastModifiedMethod,30);
				try
				{
					request.writeString(s);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				long result = inputStream.readLong();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 31. One path is sent and a long is read with readLong; as with the other file calls,
	 * nothing here checks the path locally.
	 */
	public long length(String s)
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(lengthMethod,31);
				try
				{
					request.writeString(s);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			WRMIInputStream 	inputStream 		= request.sendReceive();
			try
			{
				long result = inputStream.readLong();
				return result;
			}
			catch (IOException e2)
			{
				throw new UnmarshalException("Unmarshalling return",e2);
			}
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			throw new RemoteRuntimeException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 32. Two Strings and then two ints are written in parameter order. The method is void,
	 * so the stream from sendReceive is not read. Only T3Exception passes through as a checked
	 * type; any other checked failure becomes UnexpectedException.
	 */
	public void createInputStream(String s, String s1, int i, int i1)
		throws T3Exception
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(createInputStreamMethod,32);
				try
				{
					request.writeString(s);
					request.writeString(s1);
					// writeInt sends the primitive values, matching the Integer.TYPE parameters
					// used when createInputStreamMethod was resolved.
					request.writeInt(i);
					request.writeInt(i1);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			// The returned stream is dropped because there is no return value; the call is still
			// made so the request is actually sent.
			request.sendReceive();
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			if (exc instanceof T3Exception)
				throw (T3Exception)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 33. Two Strings and one int are written in order, the reply stream is ignored, and
	 * T3Exception is the only checked type rethrown as is.
	 */
	public void createOutputStream(String s, String s1, int i)
		throws T3Exception
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(createOutputStreamMethod,33);
				try
				{
					request.writeString(s);
					request.writeString(s1);
					request.writeInt(i);
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			request.sendReceive();
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			if (exc instanceof T3Exception)
				throw (T3Exception)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 34. Both arguments are written as Objects in parameter order and no reply value is
	 * read. ObjectNotFoundException, PropertyChangeException and RemoteException are rethrown
	 * unchanged.
	 */
	public void setManagedPropertyValue(Object obj, Object obj1)
		throws ObjectNotFoundException, PropertyChangeException, RemoteException
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(setManagedPropertyValueMethod,34);
				try
				{
					request.writeObject(obj, (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
					request.writeObject(obj1, (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			request.sendReceive();
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			if (exc instanceof ObjectNotFoundException)
				throw (ObjectNotFoundException)exc;
			if (exc instanceof PropertyChangeException)
				throw (PropertyChangeException)exc;
			if (exc instanceof RemoteException)
				throw (RemoteException)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 35. Both arrays are written with Object[] as the declared type. This proxy does not
	 * compare their lengths; it only forwards them in parameter order.
	 */
	public void setManagedPropertyValues(Object[] obj, Object[] obj1)
		throws ObjectNotFoundException, PropertyChangeException, RemoteException
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(setManagedPropertyValuesMethod,35);
				try
				{
					request.writeObject(obj, (objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;"))));
					request.writeObject(obj1, (objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;"))));
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			request.sendReceive();
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			if (exc instanceof ObjectNotFoundException)
				throw (ObjectNotFoundException)exc;
			if (exc instanceof PropertyChangeException)
				throw (PropertyChangeException)exc;
			if (exc instanceof RemoteException)
				throw (RemoteException)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 36. Two Object[] arguments and a GathererDef are written in that order, then the reply
	 * stream is ignored. CannotGatherException and RemoteException pass through; other checked
	 * failures become UnexpectedException.
	 */
	public void startGathering(Object[] obj, Object[] obj1, GathererDef gathererDef)
		throws CannotGatherException, RemoteException
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(startGatheringMethod,36);
				try
				{
					request.writeObject(obj, (objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;"))));
					request.writeObject(obj1, (objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;"))));
					// The gatherer is written with declared type GathererDef, loading and caching
					// that class here if no earlier call has done so.
					request.writeObject(gathererDef, (gathererDefClass != null ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef"))));
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			request.sendReceive();
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			if (exc instanceof CannotGatherException)
				throw (CannotGatherException)exc;
			if (exc instanceof RemoteException)
				throw (RemoteException)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	/**
	 * Index 37, the last slot. The same GathererDef type is written as in startGathering, and no
	 * reply value is read.
	 */
	public void stopGathering(GathererDef gathererDef)
		throws RemoteException
	{
		Request 		request 		= null;
		try
		{
			try
			{
				request			= ror.getRequest(stopGatheringMethod,37);
				try
				{
					request.writeObject(gathererDef, (gathererDefClass != null ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef"))));
				}
				catch (RemoteException marshalException)
				{
					throw marshalException;
				}
				catch (IOException localIOException)
				{
					RemoteException marshalException = new MarshalException("error marshalling arguments", localIOException);
					throw marshalException;
				}
			}
			catch (RemoteException marshalException)
			{
				throw marshalException;
			}
			catch (IOException marshalException)
			{
				RemoteException marshalException2 = new MarshalException("error marshalling arguments", marshalException);
				throw marshalException2;
			}
			request.sendReceive();
		}
		catch (Throwable exc)
		{
			if (exc instanceof Error)
				throw (Error)exc;
			if (exc instanceof RuntimeException)
				throw (RuntimeException)exc;
			if (exc instanceof RemoteException)
				throw (RemoteException)exc;
			throw new UnexpectedException("Undeclared checked exception", exc);
		}

	}


	// Loads a class by name; a missing class becomes a NoClassDefFoundError
	static Class classForName(String s)
	{
		try
		{
			// Class.forName resolves through the loader that defined this class. The cache
			// ternaries call this helper so that their inline loads throw no checked exception.
			return Class.forName(s);
		}
		catch (ClassNotFoundException e)
		{
			// Only the message is carried over; the ClassNotFoundException itself is not attached
			// as a cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// ---- Begin cached class references ----

	static Class				t3FileSystemProxyClass;
	/**
	 * Each cache field starts null, is filled the first time its ternary runs, and is reused after
	 * that. These fields take no lock, so concurrent first uses may each call classForName before
	 * one assignment is seen.
	 */
	static Class				stringClass,
								filenameFilterClass,
								managedObjectDefClass;

	static Class				baseManagedObjectDefClass;

	static Class				remoteHelpInfoDefClass;

	static Class				objectClass;

	static Class				namedManagedObjectDefClass;

	/**
	 * Holds the class for Object[], loaded through its JVM name, and is shared by the lookups for
	 * setManagedPropertyValues and startGathering and by the array writes in those methods.
	 */
	static Class				objectArrayClass;

	static Class				gathererDefClass;

	/**
	 * Array classes used only as the expected type passed to readObject for array-valued replies.
	 */
	static Class				stringArrayClass,
								baseManagedObjectDefArrayClass,
								basePropertyDefArrayClass,
								interfaceInfoArrayClass;

	/**
	 * Element classes for the single-object replies of getManagedProperty, getHelpSet and the two
	 * display-name calls.
	 */
	static Class				baseManagedPropertyDefClass,
								helpSetDefClass,
								i18nStringDefClass;

	// ---- End cached class references ----

}
