/*
 * Creates a Remote instance from a class name and, when a bind name is given, binds or rebinds it;
 * main registers one factory under "RMIFactory".
 */
package weblogic.rmi.internal;

import weblogic.rmi.Naming;
import weblogic.rmi.Remote;

public class
RMIFactoryImpl
	implements RMIFactoryRemote 
{
	public
	RMIFactoryImpl() {}

	public static void
	main(String a[]) throws Exception
	{
		Naming.bind("RMIFactory", new RMIFactoryImpl());
	}

	public Remote
	create(String bindName, String className, boolean doRebind)
		throws Exception
	{
		// The class is loaded without running its static initializers, and asSubclass throws
		// ClassCastException for a class that is not a Remote.
		Remote obj = Class.forName(className, false, RMIFactoryImpl.class.getClassLoader()).asSubclass(Remote.class).newInstance();

		// A null bindName skips registration, so the new object is only returned.
		if (bindName != null) {
			if (doRebind) {
				Naming.rebind(bindName, obj);
			} else {
				Naming.bind(bindName, obj);
			}
		}
		return obj;
	}
}
