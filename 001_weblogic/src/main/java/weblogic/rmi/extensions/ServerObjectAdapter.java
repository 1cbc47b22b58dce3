/*
 * Invocation of a server object for a method index in pre, main and post steps. invoke returns a
 * Throwable rather than throwing it, and postInvoke receives a Throwable together with the
 * request.
 */
package weblogic.rmi.extensions;

import weblogic.rmi.RemoteException;

public abstract interface ServerObjectAdapter
{
  public abstract void preInvoke(int methodIndex, IncomingRequest request)
    throws RemoteException;

  public abstract Throwable invoke(int methodIndex, IncomingRequest request)
    throws RemoteException;

  public abstract void postInvoke(Throwable throwable, IncomingRequest request);
}
