package weblogic.rjvm;

import java.util.EventListener;

/**
 * Registered with an RJVM by addPeerGoneListener; told once when that
 * remote JVM goes away.
 */
public interface PeerGoneListener extends EventListener {
  void peerGone(PeerGoneEvent e);
}
