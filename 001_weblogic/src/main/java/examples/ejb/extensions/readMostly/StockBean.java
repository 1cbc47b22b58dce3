package examples.ejb.extensions.readMostly;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * The read-only view of a stock, a container-managed entity bean: the
 * container loads its public fields from the database; StockWriterBean,
 * deployed over the same table, writes them.
 */
public class StockBean implements EntityBean
{
  public String symbol;
  public double price;
  public long volume;
  public double yearHigh;
  public double yearLow;

  private EntityContext ctx;

  public String getSymbol() { return symbol; }
  public double getPrice() { return price; }
  public double get52weekHigh() { return yearHigh; }
  public double get52weekLow() { return yearLow; }
  public long getVolume() { return volume; }

  // The container loads and stores the fields, so the callbacks have nothing
  // of their own to do.
  public void setEntityContext(EntityContext ctx) { this.ctx = ctx; }
  public void unsetEntityContext() { ctx = null; }
  public void ejbActivate() {}
  public void ejbPassivate() {}
  public void ejbLoad() {}
  public void ejbStore() {}
  public void ejbRemove() {}
}
