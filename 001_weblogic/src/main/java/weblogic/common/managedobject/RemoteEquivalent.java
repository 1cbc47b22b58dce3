package weblogic.common.managedobject;

import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;

/**
 * Interface used to decide whether two remote objects are
 * essentially the same value.
 */
public interface RemoteEquivalent extends Remote {

	/** 
	 * @param o Object
	 */
	public boolean isEquivalent( RemoteEquivalent o )
			throws RemoteException;
}
