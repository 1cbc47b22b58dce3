package examples.ejb.basic.statelessSession;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The home of the stateless Trader bean.
 */
public interface TraderHome extends EJBHome {
  public Trader create() throws CreateException, RemoteException;
}
