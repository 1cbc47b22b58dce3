/*
 * Externalizable contract for a remote reference. newCall builds a call for an operation, invoke
 * runs it, done ends it, and the remote* methods give its hash, equality and text.
 */
package weblogic.rmi.server;

import java.io.Externalizable;
import java.io.ObjectOutput;

import weblogic.rmi.RemoteException;

public interface RemoteRef extends Externalizable {
  public static final String packagePrefix = null;

  public RemoteCall newCall(RemoteObject obj, Operation op[], int opnum, long hash) throws RemoteException;

  public void invoke(RemoteCall call) throws Exception;

  public void done(RemoteCall call) throws RemoteException;

  public String getRefClass(ObjectOutput out);

  public int remoteHashCode();

  public boolean remoteEquals(RemoteRef ref);

  public String remoteToString();
}
