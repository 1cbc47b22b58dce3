package examples.cluster.ejb.account;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * This is the Home Interface of the Account EJB Bean
 */
public interface AccountHome extends EJBHome {
    /**
     * The arguments reach AccountBean.ejbCreate and ejbPostCreate in the same order and with the
     * same types.
     */
    public Account create (String accountId, double initialBalance) 
        throws CreateException, RemoteException;
    public Account findByPrimaryKey (AccountPK pk) 
        throws FinderException, RemoteException;
}
