package examples.ejb.extensions.readMostly;

/**
 * The primary (read-write) bean for a stock.  It extends the read-only
 * StockBean and keeps the 52 week high and low up to date.
 */
public class StockWriterBean extends StockBean
{
  /**
   * High and low start at the creation price, so low <= price <= high holds from the start.
   */
  public java.lang.String ejbCreate(java.lang.String symbol, double price, long volume)
  {
    super.symbol = symbol;
    super.price = price;
    super.volume = volume;
    super.yearHigh = price;
    super.yearLow = price;
    return null;
  }

  public void ejbPostCreate(java.lang.String symbol, double price, long volume) {}

  public void updateStock(double price, long volume)
  {
    super.price = price;
    super.volume = volume;

    // The bounds only widen. A price equal to a bound changes nothing, and a later rise never
    // lifts yearLow.
    if (price < super.yearLow)
    {
      super.yearLow = price;
    }
    
    if (price > super.yearHigh)
    {
      super.yearHigh = price;
    }
  }
}
