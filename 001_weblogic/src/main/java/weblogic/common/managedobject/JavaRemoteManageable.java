package weblogic.common.managedobject;

import java.rmi.Remote;
import java.rmi.RemoteException;

/****************************************************************************
 * Provides for a way to get from any stub for a remote object to a 
 * ManagedObject definition.
 *
 ****************************************************************************/
public interface JavaRemoteManageable
    extends Remote
{
    /**
     * Each call on a stub is a remote round trip and can fail with RemoteException.
     */
    public BaseManagedObjectDef
    getManagedObject()
        throws RemoteException;
}
