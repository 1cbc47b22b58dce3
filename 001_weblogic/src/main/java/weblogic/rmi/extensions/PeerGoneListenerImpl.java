/*
 * Relays a remote VM's departure to a DeathOfPeerListener as a DeathOfPeerEvent, after removing
 * the listener's key from the shared table.
 */
package weblogic.rmi.extensions;

import java.util.Hashtable;

import weblogic.rjvm.PeerGoneEvent;
import weblogic.rjvm.PeerGoneListener;

class PeerGoneListenerImpl implements PeerGoneListener {

  DeathOfPeerListener listener;
  /**
   * Held by reference; entries are keyed by listener.
   */
  Hashtable listeners;

  PeerGoneListenerImpl(DeathOfPeerListener listener, Hashtable listeners) {
    this.listener = listener;
    this.listeners = listeners;
  }

  public void peerGone(PeerGoneEvent evt) {
    // drop the registration before notifying the listener
    listeners.remove(listener);
    listener.handleDeathOfPeer(new DeathOfPeerEvent(evt));
  }

}
