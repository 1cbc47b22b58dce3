package examples.rmi.stock;

import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;

/**
 * Remote interface; the stub and skeleton dispatch list, watch, cancel and
 * cancelAll as method indexes 0 to 3.
 */
public interface StockWatch extends Remote {
  public Stock[] list(StockNotify notify) throws RemoteException;
  public Stock watch(String name, StockNotify notify)
    throws StockNotFoundException, RemoteException;
  public void cancel(String name, StockNotify notify) throws RemoteException;
  public void cancelAll(StockNotify notify) throws RemoteException;
}
