package weblogic.common.managedobject;

import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.utils.model.I18nStringDef;

/**
 * TreeDef represents the Tree Definition meta data.  It has a rendition name
 * as well as the nodes that make up the tree.
 * @published
 */
public interface TreeDef extends NamedManagedObjectDef, Remote {

    /**
     * Get the tree nodes children (if any).
     * @return child nodes (if any)
     */
    public abstract TreeDef[] getChildNodes() throws RemoteException;

    /**
     * Get the node display name.
     * @return the node display name.
     */
    public abstract I18nStringDef getNodeDisplayName() throws RemoteException;

    /**
     * Get the display descending flag.
     * @return whether the display is descending.
     */
    public abstract boolean getDisplayDescending() throws RemoteException;

}
