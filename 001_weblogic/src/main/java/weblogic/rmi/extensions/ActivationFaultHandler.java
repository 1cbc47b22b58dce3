package weblogic.rmi.extensions;

import weblogic.rmi.RemoteException;

/**
 * Supplies the reference to use for a call, and a replacement reference after a call fails.
 */
public interface ActivationFaultHandler {

	/**
	 * Returns a reference to use for the call.
	 */
	public RemoteObjectReference getReference()
			throws RemoteException;

	/**
	 * Handles a failure on the reference <tt>bad</tt> and returns a
	 * reference to use instead.
	 */

	public RemoteObjectReference handleFault(
		RemoteObjectReference bad,
		Throwable ex)
		throws RemoteException;
}
