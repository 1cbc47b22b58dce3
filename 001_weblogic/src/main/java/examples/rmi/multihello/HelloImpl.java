/*
 * Server program that creates ten Hello objects and rebinds each on localhost as MultiHelloServer0
 * through MultiHelloServer9. Each reply includes the name that object was built with.
 */
package examples.rmi.multihello;

import weblogic.rmi.Naming;
import weblogic.rmi.RemoteException;

public class HelloImpl implements Hello {

	private String name;
	private int cnt;

	public HelloImpl(String s) throws RemoteException {
		name = s;
	}

	public String sayHello() throws RemoteException {
		return "Hello! From " + name;
	}

	public static void main(String args[]) 
	{
		try {
			int svr_cnt = 0;

			for (svr_cnt=0; svr_cnt<10; svr_cnt++)
			{
				HelloImpl obj = new HelloImpl("MultiHelloServer" + svr_cnt);
				Naming.rebind("//localhost/MultiHelloServer" + svr_cnt, obj);
				System.out.println("MultiHelloServer" + svr_cnt + " created.");
			}
			
			// After a full run svr_cnt is 10, so this reports 10. A failed rebind jumps to the
			// catch and skips this line.
			System.out.println("Created and registered " + svr_cnt +
			" MultiHelloImpls.");

		} catch (Exception e) {
			System.out.println("HelloImpl err: " + e.getMessage());
			e.printStackTrace();
		}
	}
}
