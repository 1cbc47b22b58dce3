/*
 * Request dispatcher for activatable objects: each constructor passes the oid or target to
 * BasicRequestDispatcher, and one of them also records an ActivationHelper.
 */
package weblogic.rmi.extensions;

import weblogic.rmi.RemoteException;

public class ActivatableRequestDispatcher extends BasicRequestDispatcher
		implements RequestDispatcher, InitialReferenceConstants {
	/**
	 * Set only by the target-and-helper constructor; it stays null after any other constructor.
	 */
	ActivationHelper helper;

	protected ActivatableRequestDispatcher(int oid) {
		super(oid);
	}

	public ActivatableRequestDispatcher(Object target)
			throws RemoteException {
		super(target);
	}

	public ActivatableRequestDispatcher(Object target, ActivationHelper helper)
			throws RemoteException {
		super(target);
		this.helper = helper;
	}

	public ActivatableRequestDispatcher(int ooid, Object target)
			throws RemoteException {
		super(ooid, target);
	}
}
