/*
 * Command-line client that looks up the object bound as HelloServer at the given host and port,
 * calls sayHello once and prints the reply.
 */
package examples.rmi.hello;

import weblogic.rmi.Naming;

public class HelloClient {
	
	private static final boolean debug = true;
	int port;
	String host;
	
	private static void usage() {
		System.err.println("Usage: java examples.rmi.hello.HelloClient <hostname> <port number>");
		System.exit(-1); 
	}
	
	public static void main(String[] args) throws Exception {

		if (args.length < 2) {
			usage();
		}

		String host = args[0];
		int port = 0;

		try {
			// A non-numeric port such as "abc" goes to usage, which exits, so the lookup never
			// runs with port 0.
			port = Integer.parseInt(args[1]);
		} catch (NumberFormatException nfe) {
			usage();
		}

		try {
			Hello hello = (Hello)Naming.lookup(
				"rmi://" + host + ":" + port + "/HelloServer");

			System.out.println("Successfully connected to HelloServer on " +
				host + " at port " + port + ": " + hello.sayHello());
		} catch (Throwable t) {
				t.printStackTrace();
				System.exit(-1);
		}

	}
}
