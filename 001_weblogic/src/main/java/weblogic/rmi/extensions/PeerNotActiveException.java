/*
 * ServerNotActiveException subtype signalling an inactive peer, constructible with or without a
 * detail message.
 */
package weblogic.rmi.extensions;

import weblogic.rmi.server.ServerNotActiveException;

public class PeerNotActiveException
     extends ServerNotActiveException {

	/**
	 * Constructor
	 */
	public PeerNotActiveException() {
		super();
	}

	/**
	 * Constructor
	 */
	public PeerNotActiveException(String message) {
		super(message);
	}

}
