package weblogic.common.managedobject;

import weblogic.rmi.RemoteException;

/**
 * A managed object that can identify itself relative to its parent.
 */
public interface BaseManagedObjectDef {
	/**
	 * Returns an id that identifies this object among the sub-objects of its
	 * parent.
	 * 
	 * @return the parent-relative id of this object
	 * @throws RemoteException
	 *             if the remote call fails
	 */
	public Object getParentRelativeId() throws RemoteException;

}
