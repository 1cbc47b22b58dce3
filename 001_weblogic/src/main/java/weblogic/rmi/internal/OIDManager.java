package weblogic.rmi.internal;

import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.IdentityHashMap;

import weblogic.common.internal.ObjectReplacer;
import weblogic.common.internal.Replacer;
import weblogic.rjvm.HeartbeatMonitor;
import weblogic.rjvm.JVMID;
import weblogic.rmi.NoSuchObjectException;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.ActivationHelper;
import weblogic.rmi.extensions.InitialReferenceConstants;
import weblogic.rmi.extensions.OIDMngr;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.RequestDispatcher;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.SmartStubInfo;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.server.ExportException;

/**
 * The objects this JVM exports, by object ID and by implementation. As the replacer of the
 * streams, it exports a remote object on demand and writes its stub in its place, and reads a
 * stub of an object of this JVM back as the object.
 */
public final class OIDManager implements OIDMngr, ObjectReplacer, Replacer {

	private static final OIDManager theOIDManager = new OIDManager();

	private final Hashtable byOID = new Hashtable();
	private final IdentityHashMap byImpl = new IdentityHashMap();
	private int nextOID = InitialReferenceConstants.END_OF_INITIAL_REF_RANGE;

	private OIDManager() {
	}

	public static OIDManager getOIDManager() {
		return theOIDManager;
	}

	public static ObjectReplacer findReplacer() {
		return theOIDManager;
	}

	/**
	 * The tables are made with the manager; there is nothing more to set up.
	 */
	public void initialize() {
	}

	/**
	 * IDs below END_OF_INITIAL_REF_RANGE are kept for the well-known objects.
	 */
	public synchronized int getNextObjectID() {
		return nextOID++;
	}

	/**
	 * The reference of an exported object, or null when it is not exported.
	 */
	public synchronized ServerObjectReference getServerObjectReference(Object executable)
		throws RemoteException {
		return (ServerObjectReference) byImpl.get(executable);
	}

	/**
	 * The reference exported under objectID, or null.
	 */
	public ServerObjectReference getServerObjectReference(int objectID) throws NoSuchObjectException {
		return (ServerObjectReference) byOID.get(new Integer(objectID));
	}

	/**
	 * Registers a reference that has just been made, under its ID and its implementation.
	 */
	public synchronized void ensureExported(ServerObjectReference sor) {
		byOID.put(new Integer(sor.getObjectID()), sor);
		if (sor.getImplementation() != null) byImpl.put(sor.getImplementation(), sor);
	}

	public Enumeration elements() {
		return byOID.elements();
	}

	/**
	 * A lease lasts as many heartbeat periods as DGCServerImplProp allows idle.
	 */
	public long getNewLease() {
		return System.currentTimeMillis()
			+ (long) DGCServerImplProp.getIdlePeriodsUntilTimeout() * HeartbeatMonitor.periodLengthMillisNoDisable();
	}

	public synchronized void removeServerObjectReference(ServerObjectReference sor) {
		byOID.remove(new Integer(sor.getObjectID()));
		if (byImpl.get(sor.getImplementation()) == sor) byImpl.remove(sor.getImplementation());
	}

	public int size() {
		return byOID.size();
	}

	/**
	 * A remote object becomes its stub, exported first under the request dispatcher class its
	 * descriptor names (or the smart stub that a SmartStubInfo makes of it); stubs and other
	 * objects stay as they are.
	 */
	public Object replaceObject(Object o) {
		if (o instanceof Stub || !Utilities.isRemote(o)) return o;
		try {
			ServerObjectReference sor;
			synchronized (this) {
				sor = getServerObjectReference(o);
				if (sor == null) sor = export(o, new Class[] { Object.class }, new Object[] { o });
			}
			return o instanceof SmartStubInfo ? ((SmartStubInfo) o).getSmartStub(sor.getStub()) : sor.getStub();
		} catch (RemoteException e) {
			throw new RemoteRuntimeException("Failed to export " + o.getClass().getName(), e);
		}
	}

	/**
	 * The dispatcher of an activated object, exported with its activation helper when it is not yet.
	 */
	public synchronized RequestDispatcher getRequestDispatcher(Object o, ActivationHelper helper)
		throws RemoteException {
		ServerObjectReference sor = getServerObjectReference(o);
		if (sor == null) sor = export(o, new Class[] { Object.class, ActivationHelper.class }, new Object[] { o, helper });
		return (RequestDispatcher) sor;
	}

	private ServerObjectReference export(Object o, Class[] types, Object[] args) throws RemoteException {
		Class c = DescriptorManager.getDescriptor(o).getRequestDispatcherClass();
		try {
			ServerObjectReference sor = (ServerObjectReference) c.getConstructor(types).newInstance(args);
			ensureExported(sor);
			return sor;
		} catch (InvocationTargetException e) {
			if (e.getTargetException() instanceof RemoteException)
				throw (RemoteException) e.getTargetException();
			throw new ExportException("Failed to export " + o.getClass().getName(), e.getTargetException());
		} catch (Exception e) {
			throw new ExportException("Failed to make a request dispatcher " + c.getName(), e);
		}
	}

	public Object resolveObject(Object o) {
		if (!(o instanceof Stub)) return o;
		RemoteObjectReference ror = Stub.getRemoteObjectReference((Stub) o);
		if (ror == null || !JVMID.localID().equals(ror.getHostID())) return o;
		ServerObjectReference sor = (ServerObjectReference) byOID.get(new Integer(ror.getObjectID()));
		return sor == null ? o : sor.getImplementation();
	}
}
