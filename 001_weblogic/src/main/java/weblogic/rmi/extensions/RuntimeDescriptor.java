/*
 * Descriptor queried per method index at run time. It gives the reference to use for an object,
 * whether to dispatch in the original thread, and whether the implementation responds to the
 * client.
 */
package weblogic.rmi.extensions;

import weblogic.rmi.RemoteException;

public abstract interface RuntimeDescriptor extends Descriptor
{
  public abstract RemoteObjectReference getRemoteReference(int methodIndex, Object object)
    throws RemoteException;

  public abstract boolean getDispatchInOriginalThread(int methodIndex)
    throws RemoteException;

  public abstract boolean getImplRespondsToClient(int methodIndex)
    throws RemoteException;
}
