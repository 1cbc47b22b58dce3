package examples.ejb.extensions.readMostly;

/**
 * In order to deploy a read-only bean together with a primary bean,
 * we need to make sure that we have a primary bean that extends the
 * read-only bean.  As a sanity check, it is also beneficial to
 * make a seperate interface for the primary bean that extends the
 * read-only bean's interface.
 */
public interface StockWriter extends Stock
{
  /**
   * Sets the current price and volume, and widens the 52 week high or low when the price passes
   * them.
   */
  public void updateStock(double price, long volume)
    throws java.rmi.RemoteException;
}
