package weblogic.rmi.extensions;

import java.util.EventObject;

/**
 * A DeathOfPeerListener is implemented by an application in order
 * to allow the developer to respond to corrective action in the event
 * of the death of a remote VM.
 */
public interface DeathOfPeerListener {
	/**
	 * This method will be called whenever the death of the remote VMs
	 * is recognized
	 */
	void handleDeathOfPeer(EventObject evt);
}
