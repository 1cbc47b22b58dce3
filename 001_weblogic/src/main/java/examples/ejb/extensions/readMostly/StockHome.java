/*
 * Home interface that finds a Stock remote reference by its String primary key.
 */
package examples.ejb.extensions.readMostly;

public interface StockHome extends javax.ejb.EJBHome
{
  public Stock findByPrimaryKey(java.lang.String pk)
    throws javax.ejb.FinderException, java.rmi.RemoteException;
}
