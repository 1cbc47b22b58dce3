/*
 * Server program that installs an RMISecurityManager when none is set, creates one Hello
 * implementation and rebinds it as HelloServer, the name the client and applet look up. Its
 * sayHello always returns the same fixed text.
 */
package examples.rmi.hello;

import weblogic.rmi.Naming;
import weblogic.rmi.RMISecurityManager;
import weblogic.rmi.RemoteException;

public class HelloImpl implements Hello {

	private String name;

	public HelloImpl(String s) throws RemoteException {
		name = s; 
	}

	public String sayHello() throws RemoteException {
		return "Hello World!"; 
	}

	public static void main(String args[]) {
		if (System.getSecurityManager() == null) {
			System.setSecurityManager(new RMISecurityManager());
		}

		try {
			Hello obj = new HelloImpl("HelloServer");
			
			Naming.rebind("HelloServer", obj);
			System.out.println("HelloImpl created and bound in the registry " +
			"to the name HelloServer");
		} catch (Exception e) {
			System.out.println("HelloImpl.main: an exception occurred:");
			e.printStackTrace();
		}
	}
}
