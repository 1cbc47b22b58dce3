/*
 * Implements RemoteVM over an RJVM, which must be non-null and to which most queries delegate.
 * Death listeners are wrapped as PeerGoneListenerImpl, kept in a table keyed by the caller's
 * listener and registered on the RJVM, so removal can find the same wrapper. Services come from
 * the RJVM when it is colocated, otherwise from a T3 client connection kept in this instance.
 */
package weblogic.rmi.extensions;

import java.net.InetAddress;
import java.util.Hashtable;

import weblogic.common.T3Client;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.PeerGoneListener;
import weblogic.rjvm.RJVM;
import weblogic.rmi.RemoteException;
import weblogic.socket.JVMSocketManager;

class RemoteVMImpl
  implements RemoteVM
{
  RJVM rjvm;
  /**
   * Maps each DeathOfPeerListener to its wrapper. Hashtable rejects null keys, so a null listener
   * throws NullPointerException on add or remove.
   */
  Hashtable listeners;
  /**
   * Created on first need and reused while still connected. It is replaced under this instance's
   * lock.
   */
  private T3Client t3;

  private RemoteVMImpl()
  {
    this.listeners = new Hashtable();
  }

  protected RemoteVMImpl(RJVM rjvm)
  {
    this.listeners = new Hashtable();
    if (rjvm == null) {
      throw new IllegalArgumentException("NULL RJVM not allowed.");
    }

    this.rjvm = rjvm;
  }

  protected RJVM getRJVM() {
    return this.rjvm;
  }

  public JVMID private_getID() {
    return this.rjvm.getID();
  }

  public String getName() {
    return this.rjvm.toString();
  }

  public String getHostName() {
    return this.rjvm.getID().address().getHostName();
  }

  public int getPort() {
    return this.rjvm.getID().port(0);
  }

  public InetAddress getInetAddress() {
    return this.rjvm.getID().address();
  }

  /** Another JVM's services are those of a T3 client (as guest) connected to it over t3. */
  public Object getT3Services() throws RemoteException {
    // A non-null result means the services are local, and no connection is made.
    Object s = this.rjvm.getColocatedServices();
    if (s != null) return s;
    try {
      synchronized (this) {
        if (t3 == null || !t3.isConnected()) t3 = new T3Client("t3://" + rjvm.getID().addressAsString() + ":" + rjvm.getID().port(JVMSocketManager.PRT_T3)).connect();
      }
      return t3.services;
    } catch (Exception e) {
      throw new RemoteException("No services of " + rjvm, e);
    }
  }

  public boolean isDead() {
    return this.rjvm.isDead();
  }

  public void addDeathOfPeerListener(DeathOfPeerListener listener) throws PeerNotActiveException {
    // A dead peer cannot be watched, so the add is refused before anything is registered.
    if (this.rjvm.isDead()) {
      throw new PeerNotActiveException();
    }
    PeerGoneListenerImpl impl = new PeerGoneListenerImpl(listener, this.listeners);
    // Adding the same listener again replaces its table entry, so a later remove unregisters only
    // the newest wrapper.
    this.listeners.put(listener, impl);
    this.rjvm.addPeerGoneListener(impl);
  }

  public void removeDeathOfPeerListener(DeathOfPeerListener listener) {
    PeerGoneListener peerGoneListener = (PeerGoneListener)this.listeners.remove(listener);
    // A listener that was never added is ignored.
    if (peerGoneListener == null) {
      return;
    }
    this.rjvm.removePeerGoneListener(peerGoneListener);
  }

  public int hashCode()
  {
    // Hash and equality follow the RJVM, so two wrappers for one RJVM are equal.
    return this.rjvm.hashCode();
  }

  public boolean equals(Object other) {
    if ((other instanceof RemoteVMImpl)) {
      return this.rjvm.equals(((RemoteVMImpl)other).rjvm);
    }

    return false;
  }
}
