/*
 * Outgoing call. Arguments are written through the inherited WRMIOutputStream methods. The request
 * is then sent one way, sent and awaited with sendReceive, which yields the reply stream, or sent
 * asynchronously and read later through hasResults and getResults.
 */
package weblogic.rmi.extensions;

import weblogic.rmi.RemoteException;

public abstract interface Request extends WRMIOutputStream
{
  public abstract void sendOneWay()
    throws RemoteException;

  public abstract WRMIInputStream sendReceive()
    throws Throwable;

  public abstract void sendAsync()
    throws RemoteException;

  public abstract void setTimeOut(int timeOut);

  public abstract boolean hasResults();

  public abstract WRMIInputStream getResults()
    throws Throwable;
}
