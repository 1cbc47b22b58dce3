package weblogic.rmi.extensions;

import java.net.InetAddress;
import java.util.Hashtable;

import weblogic.rjvm.JVMID;
import weblogic.rjvm.PeerGoneListener;
import weblogic.rjvm.RJVM;
import weblogic.rmi.RemoteException;

class RemoteVMImpl
  implements RemoteVM
{
  RJVM rjvm;
  Hashtable listeners;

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

  public Object getT3Services() throws RemoteException {
    return this.rjvm.getColocatedServices();
  }

  public boolean isDead() {
    return this.rjvm.isDead();
  }

  public void addDeathOfPeerListener(DeathOfPeerListener listener) throws PeerNotActiveException {
    if (this.rjvm.isDead()) {
      throw new PeerNotActiveException();
    }
    PeerGoneListenerImpl impl = new PeerGoneListenerImpl(listener, this.listeners);
    this.listeners.put(listener, impl);
    this.rjvm.addPeerGoneListener(impl);
  }

  public void removeDeathOfPeerListener(DeathOfPeerListener listener) {
    PeerGoneListener peerGoneListener = (PeerGoneListener)this.listeners.remove(listener);
    if (peerGoneListener == null) {
      return;
    }
    this.rjvm.removePeerGoneListener(peerGoneListener);
  }

  public int hashCode()
  {
    return this.rjvm.hashCode();
  }

  public boolean equals(Object other) {
    if ((other instanceof RemoteVMImpl)) {
      return this.rjvm.equals(((RemoteVMImpl)other).rjvm);
    }

    return false;
  }
}
