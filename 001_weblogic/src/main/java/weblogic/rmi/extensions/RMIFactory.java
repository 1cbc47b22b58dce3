package weblogic.rmi.extensions;

import weblogic.rjvm.ServerURL;
import weblogic.rmi.Naming;
import weblogic.rmi.Remote;
import weblogic.rmi.internal.RMIFactoryRemote;

/**
 * This class provides a utility with static factory methods to help
 * create a remote object, the responsibility of which can be defined
 * by the calling code.
 */
public class RMIFactory {
	public static Remote create(String url, String descriptorFileName, boolean backwardsCompatible)
		throws Exception {
		String path = null;
		String factoryURL = null;
		// A null url looks up the factory by the bare name "RMIFactory" and passes a null path to
		// create.
		if (url == null) {
			factoryURL = "RMIFactory";
		} else {
			ServerURL fullURL = new ServerURL(url);
			factoryURL =
				fullURL.getProtocol()
					+ "://"
					+ fullURL.getHost()
					+ ":"
					+ fullURL.getPort()
					+ "/RMIFactory";
			// Only protocol, host and port locate the factory; the file part of the URL becomes
			// the path given to create.
			path = fullURL.getFile();
		}
		RMIFactoryRemote factory = (RMIFactoryRemote) Naming.lookup(factoryURL);
		return factory.create(path, descriptorFileName, backwardsCompatible);
	}
}
