/*
 * Server-side RemoteObjectReference that also holds the implementation object, its runtime
 * descriptor, its stub and a client reference. It tracks export state through reference counts, a
 * time-based sweep and lease renewal. RemoteObjectHelperImpl raises and lowers its count on export
 * and unexport.
 */
package weblogic.rmi.extensions;

import weblogic.rmi.NoSuchObjectException;
import weblogic.rmi.RemoteException;

public abstract interface ServerObjectReference extends RemoteObjectReference
{
  public abstract Object getImplementation();

  public abstract RuntimeDescriptor getDescriptor()
    throws RemoteException;

  public abstract Stub getStub()
    throws RemoteException;

  public abstract RemoteObjectReference getRemoteObjectReference()
    throws RemoteException;

  public abstract boolean unexportObject(boolean force)
    throws NoSuchObjectException;

  public abstract boolean isExported();

  public abstract void sweep(long time);

  public abstract void incrementRefCount();

  public abstract void decrementRefCount();

  public abstract void renewLease();
}
