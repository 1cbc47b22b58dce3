/*
 * Remote home interface that clients use to get Account references: create inserts an account with
 * an id and a starting balance, findByPrimaryKey fetches one by id, and findBigAccounts enumerates
 * accounts whose balance is strictly above a value.
 */
package examples.ejb.basic.beanManaged;

import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface AccountHome extends EJBHome {

  public Account create(String id, double initialBalance)
                                       throws CreateException, 
                                       RemoteException; 

  public Account findByPrimaryKey(String id)
                                       throws FinderException,
                                       RemoteException; 

  public Enumeration findBigAccounts(double balance)
                                       throws FinderException, 
                                       RemoteException; 

}
