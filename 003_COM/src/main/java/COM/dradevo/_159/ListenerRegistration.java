package COM.dradevo._159;

import COM.dradevo._111._1171;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

class ListenerRegistration {
	String module;
	String publishedAddress;

	ListenerRegistration(String name, String pubAddress)
			throws _1171 {
		this.module = name;

		// Replace localhost in the address with the local host name.
		try {
			URL url = new URL(pubAddress);
			String host = url.getHost();
			if (host.equals("localhost")) {
				host = InetAddress.getLocalHost().getHostName();
				url = new URL(url.getProtocol(), host,
								url.getPort(), url.getFile());
				pubAddress = url.toExternalForm();
			}
		} catch (MalformedURLException e) {
			// Not a URL; use the address unchanged.
		} catch (UnknownHostException e) {
			throw _1171.exceptionStartingModule(e);
		}

		this.publishedAddress = pubAddress;
	}
}
