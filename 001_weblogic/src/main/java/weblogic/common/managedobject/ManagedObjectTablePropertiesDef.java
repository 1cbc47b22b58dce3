package weblogic.common.managedobject;

import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.utils.model.I18nStringDef;

/**
 * Provide table properties information .
 */
public interface ManagedObjectTablePropertiesDef
        extends ManagedObjectDef, Remote
{
    /**
     *
     * @return I18nStringDef[] Array of Column titles
     * @exception RemoteException
     */
    public I18nStringDef[] getPropertyColumnTitles()
                    throws RemoteException;

    /**
     *
     * @return boolean[] Array of column flags , indicate if a column is
     *         editable
     * @exception RemoteException
     */
    public boolean[] getPropertyColumnsEditable()
                    throws RemoteException;
}
