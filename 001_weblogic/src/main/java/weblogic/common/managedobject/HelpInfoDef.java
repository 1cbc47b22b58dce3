package weblogic.common.managedobject;

import weblogic.rmi.RemoteException;

/**
 * An extension interface that represents contextual help.
 * <p>
 * The interface provides a help set and help ids that
 * can be used to obtain contextual help.
 */
public interface HelpInfoDef
{
    /**
     * Gets the helpSet which may be used to resolve contextual help.
     * The helpSet may be null if one does not exist.
     */
    public HelpSetDef getHelpSet()
    throws RemoteException;

    /**
     * Gets the contextual help id for the specified object.
     * Returns null if none exists.
     *
     * @param param the object to get the help id for.
     *
     * @return a non-null string representing the helpID if contextual help
     * exists.  Otherwise, null is returned.
     */                   
    public String getHelpId(Object param)
    throws RemoteException;
}
