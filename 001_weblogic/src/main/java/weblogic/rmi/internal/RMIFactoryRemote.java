/*
 * Remote contract for instantiating a class by name and optionally binding it.
 */
package weblogic.rmi.internal;

import weblogic.rmi.Remote;

public interface
RMIFactoryRemote
	extends Remote
{
	public Remote
	create(String bindName, String className, boolean doRebind)
		throws Exception;
}
