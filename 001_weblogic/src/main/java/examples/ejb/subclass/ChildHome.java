/*
 * Home interface whose no-argument create returns a Child remote reference.
 */
package examples.ejb.subclass;

public interface ChildHome extends javax.ejb.EJBHome
{
  public Child create()
    throws javax.ejb.CreateException, java.rmi.RemoteException;
}
