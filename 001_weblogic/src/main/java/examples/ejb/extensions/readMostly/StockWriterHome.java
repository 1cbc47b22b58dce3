/*
 * Home interface for StockWriter: create takes a symbol, price and volume, and findByPrimaryKey
 * looks one up by String key.
 */
package examples.ejb.extensions.readMostly;

public interface StockWriterHome extends javax.ejb.EJBHome
{
  public StockWriter findByPrimaryKey(java.lang.String pk)
    throws javax.ejb.FinderException, java.rmi.RemoteException;
  public StockWriter create(java.lang.String symbol, double price, long volume)
    throws javax.ejb.CreateException, java.rmi.RemoteException;
}
