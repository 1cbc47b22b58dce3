/*
 * Remote business interface for an account entity: deposit and withdraw return the new balance,
 * and withdraw may refuse with ProcessingErrorException.
 */
package examples.ejb.basic.containerManaged;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Account extends EJBObject
{
    public double deposit(double x) throws RemoteException;

    public double withdraw(double x) throws ProcessingErrorException, RemoteException;

    public double balance() throws RemoteException;

   public String accountType() throws RemoteException;
}
