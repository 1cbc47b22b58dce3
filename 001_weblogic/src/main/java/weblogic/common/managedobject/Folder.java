package weblogic.common.managedobject;

import weblogic.rmi.RemoteException;

/**
 * Represents an object that contains other subobjects.  The
 * <code>Folder</code> object is
 * useful as a container of subobjects that are treated
 * as a group.  The <code>Folder</code> object
 * provides metadata for understanding the subobjects' relationship.
 */
public class Folder extends ManagedObject {
    private static final boolean debug = false;

    private MetaData myMetaData;
    /**
     * This stays null until the first addSubObject. getManagedSubObjects returns this array
     * itself, not a copy.
     */
    private BaseManagedObjectDef[] mySubObjs;

    /**
     * The <code>Folder</code> constructor.
     *
     * @param targetBean the target <code>Object</code>.
     * @param metaData the MetaData objects.
     */
    public Folder(Object targetBean, MetaData metaData) {
        super(targetBean);

        myMetaData = metaData;
        mySubObjs = null;
    }

    protected MetaData getManagedObjectMetaData()
    {
        return myMetaData;
    }

    /**
     * Returns the subobjects added to this <code>Folder</code>.
     *
     * @return an array of BaseManagedObjectDef, or <code>null</code> if
     * none were added
     * @exception RemoteException if the subobjects can not be returned
     * to the caller
     */
    public BaseManagedObjectDef[] getManagedSubObjects()
    throws RemoteException
    {
        return mySubObjs;
    }

    /**
     * Adds a subobject to the <code>Folder</code> and refreshes the
     * subobjects for listeners of structure changes.
     */
    public void addSubObject(BaseManagedObjectDef subObj)
    {
        BaseManagedObjectDef[] newArray;
        // Each add copies everything into a new array one element longer. Null and duplicate
        // subobjects are stored as given.
        if (mySubObjs == null)
        {
            newArray = new BaseManagedObjectDef[1];
        }
        else
        {
            newArray = new BaseManagedObjectDef[mySubObjs.length + 1];
            System.arraycopy(mySubObjs, 0, newArray, 0, mySubObjs.length);
        }

        newArray[newArray.length-1] = subObj;
        // The field is replaced only after the new array is filled, so a holder of the old array
        // never sees a half-built one.
        mySubObjs = newArray;

        // The subobject is already stored before notification, so a RemoteException only skips the
        // refresh.
        try {
            InterfaceInfo[] infos = getInterfaceInfo();
            if (infos != null)
            {
                // refreshSubObjects runs once for each matching entry, so two matching infos cause
                // two refreshes.
                for(int i = 0; i < infos.length; i++)
                {
                    // notify type 1: structure change notification
                    if (infos[i].getInterfaceName().equals(
                             "weblogic.common.managedobject.BaseManagedObjectDef")
                         && infos[i].getNotifyType() == NotifyChangeType.NotifyOnChange)
                        refreshSubObjects();
                }
            }
        }
        catch (RemoteException e) {
        }
    }

}
