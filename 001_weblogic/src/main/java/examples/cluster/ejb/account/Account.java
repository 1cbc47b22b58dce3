package examples.cluster.ejb.account;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * The remote interface of the account entity bean.
 */
public interface Account extends EJBObject {
    /**
     * Returns the current balance
     */
    public AccountResult balance () throws RemoteException;
    public AccountResult deposit (double value) throws RemoteException;
    /**
     * Fails with AccountException when value exceeds the balance, and the balance then stays
     * unchanged.
     */
    public AccountResult withdraw (double value) throws AccountException, RemoteException;
}
