/*
 * Adds to a listener registration the URI that requests must name and the handler instance that
 * getHandler returns for that URI.
 */
package COM.dradevo._159;

import COM.dradevo._111._1171;
import COM.dradevo._162._1955;

class HandlerRegistration extends ListenerRegistration {
	_1955 applicationCode;
	String uri;

	HandlerRegistration(String name, String pubAddress,
						String uri, _1955 applicationCode)
			throws _1171 {
		super(name, pubAddress);
		this.uri = uri;
		this.applicationCode = applicationCode;
	}

}
