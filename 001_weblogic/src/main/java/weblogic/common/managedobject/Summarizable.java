package weblogic.common.managedobject;

import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;

/**
 * This interface provides an access to the default summary property value of
 * a managed object.
 * @persistent.ignore
 */
public interface Summarizable extends Remote {
    /**
     * returns the default summary for the managed object. This summary should be
     * a single VALUE
     * @return the default summary of that managed object.
     * @exception weblogic.rmi.RemoteException 
     */
    public Object getDefaultSummary() throws RemoteException ;
 
}
