/*
 * Remote business interface for one account: deposit and withdraw return the new balance, and
 * balance reads it.
 */
package examples.ejb.basic.beanManaged;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Account extends EJBObject
{

  public double deposit(double amount) throws RemoteException;

  public double withdraw(double  amount) 
          throws ProcessingErrorException, RemoteException;

  public double balance() throws RemoteException; 

}
