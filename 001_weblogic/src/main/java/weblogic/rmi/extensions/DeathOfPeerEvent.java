package weblogic.rmi.extensions;

import java.util.EventObject;

import weblogic.rjvm.PeerGoneEvent;
import weblogic.rjvm.RJVM;

/**
 * Event whose source is the remote VM that has gone away.
 */
class DeathOfPeerEvent extends EventObject {

	DeathOfPeerEvent(PeerGoneEvent evt) {
		// The event source is the departed RJVM, wrapped as a RemoteVMImpl.
		super(new RemoteVMImpl((RJVM)evt.getSource()));
	}

}
