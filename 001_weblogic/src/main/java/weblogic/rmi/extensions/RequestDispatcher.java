/*
 * Single-method contract that routes an IncomingRequest and reports failure as RemoteException.
 */
package weblogic.rmi.extensions;

import weblogic.rmi.RemoteException;

public abstract interface RequestDispatcher
{
  public abstract void dispatch(IncomingRequest request)
    throws RemoteException;
}
