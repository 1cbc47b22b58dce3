package examples.rmi.stock;

import weblogic.rmi.Remote;

/**
 * The remote object a watcher passes to StockWatch to be known by.
 */
public interface StockNotify extends Remote {
}
