package weblogic.rjvm;

import weblogic.rmi.RemoteException;

/**
 * An object that requests from other JVMs reach by its object ID (see InvokableFinder).
 */
public interface RemoteInvokable {
  void invoke(RemoteRequest request) throws RemoteException;
}
