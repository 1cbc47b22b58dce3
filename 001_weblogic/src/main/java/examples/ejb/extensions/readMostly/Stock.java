/*
 * Remote interface for reading a stock's symbol, price, 52-week high and low, and volume; each
 * getter can throw RemoteException.
 */
package examples.ejb.extensions.readMostly;

public interface Stock extends javax.ejb.EJBObject
{
  public String getSymbol()
    throws java.rmi.RemoteException;
  public double getPrice()
    throws java.rmi.RemoteException;
  public double get52weekHigh()
    throws java.rmi.RemoteException;
  public double get52weekLow()
    throws java.rmi.RemoteException;
  public long getVolume()
    throws java.rmi.RemoteException;
}
