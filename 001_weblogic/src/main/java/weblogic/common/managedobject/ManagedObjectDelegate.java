package weblogic.common.managedobject;

import weblogic.rmi.RemoteException;

/**
 * To delegate to another managedobject class.
 * Forwards calls to the ManagedObjectDef passed in at construction time.
 *
 */
public class ManagedObjectDelegate extends BaseManagedObject implements ManagedObjectDef  {
    private static final boolean debug = false;

    private ManagedObjectDef actualMO;
    private MetaData moMetaData;

    /**
     * Pass an object that implements the ManagedObjectDef to this constructor.
     */
    public ManagedObjectDelegate (ManagedObjectDef mo, MetaData meta) {
        actualMO = mo;
        moMetaData = meta;
    }

    // metadata passed in at construction time
    protected MetaData getManagedObjectMetaData() {
        return moMetaData;
    }

    /**
     * forwarded to the wrapped managed object
     */
    public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
        return actualMO.getManagedSubObjects();
    }

    public BaseManagedPropertyDef[] getManagedProperties()
                throws RemoteException {
        return actualMO.getManagedProperties();
    }

}
