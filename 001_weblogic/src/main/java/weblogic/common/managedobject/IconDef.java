package weblogic.common.managedobject;

import weblogic.rmi.RemoteException;

/****************************************************************************
 * Provides a mechanism for defining an icon that represents the
 * ManagedObject.
 *
 ****************************************************************************/

public interface IconDef extends BaseManagedObjectDef
{
    /**************************************************************************
     * getIconRepresentation is used to return an image-map representation
     * of the ManagedObject as a String.
     *
     * @return String that contains an image-map representation
     */
    public String getIconRepresentation() throws RemoteException;
}
