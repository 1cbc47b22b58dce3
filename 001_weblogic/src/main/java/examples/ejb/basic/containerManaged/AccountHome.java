package examples.ejb.basic.containerManaged;

import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface AccountHome extends EJBHome {

   /**
    * The arguments must match AccountBean.ejbCreate and ejbPostCreate, which take the same three
    * parameters in this order.
    */
   public Account create(String accountID, double openingBalance, String type)
      throws CreateException, RemoteException;

   // find single account by its primary key
   public Account findByPrimaryKey(String id)
        throws FinderException, RemoteException;

   // find an account by balance
    public Account findAccount(double balance)
        throws FinderException, RemoteException;

    // find all accounts with balance greater than parameter
    public Enumeration findBigAccounts( double minbal )
        throws FinderException, RemoteException;

   public Enumeration findNullAccounts()
      throws FinderException, RemoteException;
}
