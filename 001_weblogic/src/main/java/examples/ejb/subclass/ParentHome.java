/*
 * Home interface with a no-argument create that returns a Parent remote reference.
 */
package examples.ejb.subclass;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ParentHome extends EJBHome
{
  public Parent create()
    throws CreateException, RemoteException;
}
