/*
 * Contract for a reference to a remote object. It builds a Request for a method and an options
 * value, invokes methods directly, exposes an object ID and a host ID, and converts to and from a
 * string form.
 */
package weblogic.rmi.extensions;

import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.rmi.RemoteException;

public abstract interface RemoteObjectReference
{
  public abstract Request getRequest(Method method, int options)
    throws IOException;

  public abstract Object invokeMethod(Method method, Object[] args)
    throws Throwable;

  public abstract int getObjectID();

  public abstract HostID getHostID();

  public abstract String referenceToString();

  public abstract RemoteObjectReference referenceFromString(String reference)
    throws RemoteException;
}
