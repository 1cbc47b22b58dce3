package weblogic.common.managedobject;

import weblogic.rmi.RemoteException;

/**
 * Interface for listening to changes in a ManagedObject.
 */
public interface ManagedObjectListener {
    /**
     * Callback function when the change event is ManagedPropertyEvent
     * @param objevt  the event instance
     * @exception RemoteException
     */
    public void managedObjectChange(ManagedObjectEvent objevt)
                    throws RemoteException;

    /**
     * Callback function when the change events is an array of ManagedPropertyEvent
     * @param objevt  the event instances
     * @exception RemoteException
     */
    public void managedObjectChange(ManagedObjectEvent[] objevt)
                    throws RemoteException;

}
