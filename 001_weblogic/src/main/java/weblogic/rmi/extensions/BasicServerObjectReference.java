package weblogic.rmi.extensions;

import weblogic.rjvm.JVMID;
import weblogic.rmi.NoSuchObjectException;
import weblogic.rmi.RemoteException;
import weblogic.rmi.internal.DescriptorManager;
import weblogic.rmi.internal.OIDManager;

/**
 * The server side of an exported object in this JVM: its object ID, implementation and descriptor,
 * and the reference count and lease the DGC keeps for it.
 */
public abstract class BasicServerObjectReference extends AbstractRemoteObjectReference
	implements ServerObjectReference {

	private Object impl;
	private RuntimeDescriptor descriptor;
	private int refCount;
	private long lease;
	private boolean exported = true;

	protected BasicServerObjectReference(int oid) {
		super(oid, JVMID.localID());
	}

	protected BasicServerObjectReference(Object impl) throws RemoteException {
		this(OIDManager.getOIDManager().getNextObjectID(), impl);
	}

	protected BasicServerObjectReference(int oid, Object impl) throws RemoteException {
		this(oid);
		this.impl = impl;
		this.descriptor = DescriptorManager.getDescriptor(impl);
	}

	public Object getImplementation() {
		return impl;
	}

	public RuntimeDescriptor getDescriptor() throws RemoteException {
		if (descriptor == null) throw new RemoteException("No descriptor for " + this);
		return descriptor;
	}

	/**
	 * A new stub of the implementation, bound to the reference its descriptor makes for it.
	 */
	public Stub getStub() throws RemoteException {
		Stub stub = getDescriptor().getStub();
		Stub.setRemoteObjectReference(stub, getRemoteObjectReference());
		return stub;
	}

	public RemoteObjectReference getRemoteObjectReference() throws RemoteException {
		return getDescriptor().getRemoteReference(getObjectID(), impl);
	}

	/**
	 * Without force, an object that is still referenced stays exported.
	 */
	public synchronized boolean unexportObject(boolean force) throws NoSuchObjectException {
		if (!exported) throw new NoSuchObjectException("Object " + this + " is not exported");
		if (!force && refCount > 0) return false;
		exported = false;
		OIDManager.getOIDManager().removeServerObjectReference(this);
		return true;
	}

	public synchronized boolean isExported() {
		return exported;
	}

	/**
	 * Unexports the object once nothing refers to it and its lease has run out by time.
	 */
	public void sweep(long time) {
		synchronized (this) {
			if (!exported || refCount > 0 || time <= lease) return;
		}
		try {
			unexportObject(false);
		} catch (NoSuchObjectException e) {
		}
	}

	public synchronized void incrementRefCount() {
		refCount++;
	}

	public synchronized void decrementRefCount() {
		refCount--;
	}

	public synchronized void renewLease() {
		lease = OIDManager.getOIDManager().getNewLease();
	}
}
