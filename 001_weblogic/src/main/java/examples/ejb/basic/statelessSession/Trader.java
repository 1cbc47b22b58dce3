package examples.ejb.basic.statelessSession;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * The remote interface of the stateless Trader bean: buys and sells shares.
 */
public interface Trader extends EJBObject {
  public TradeResult buy(String stockSymbol, int shares) throws RemoteException;
  public TradeResult sell(String stockSymbol, int shares) throws RemoteException;
}
