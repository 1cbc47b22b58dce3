/*
 * View of a JVM reached through remote references: its name, host, port and address, its services,
 * whether it is dead, and listeners to notify when it dies.
 */
package weblogic.rmi.extensions;

import java.net.InetAddress;

import weblogic.rjvm.JVMID;
import weblogic.rmi.RemoteException;

public abstract interface RemoteVM
{
  public abstract String getName();

  public abstract String getHostName();

  public abstract int getPort();

  public abstract InetAddress getInetAddress();

  public abstract Object getT3Services()
    throws RemoteException;

  public abstract boolean isDead();

  public abstract void addDeathOfPeerListener(DeathOfPeerListener listener)
    throws PeerNotActiveException;

  public abstract void removeDeathOfPeerListener(DeathOfPeerListener listener);

  /**
   * Exposes the underlying JVMID. RemoteVMImpl returns its RJVM's ID here.
   */
  public abstract JVMID private_getID();
}
