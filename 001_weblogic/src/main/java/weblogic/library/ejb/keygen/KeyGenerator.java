package weblogic.library.ejb.keygen;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Generates the next key, provides the "current key".
 *
 */
public interface KeyGenerator extends EJBObject, Remote {

    /**
     * Generates the next key.
     *
     * @return next key
     */
    public int nextKey() throws RemoteException;

    /**
     * Returns the current key, that is, the last key generated.
     *
     * @return the current key
     */
    public int currentKey()  throws RemoteException;
}
