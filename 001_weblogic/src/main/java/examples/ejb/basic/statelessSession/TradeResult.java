package examples.ejb.basic.statelessSession;

import java.io.Serializable;

/**
 * The outcome of a trade: how many shares of which stock were traded.
 */
public final class TradeResult implements Serializable {

  private int numberTraded;
  private String stockSymbol;

  public TradeResult(int numberTraded, String stockSymbol) {
    this.numberTraded = numberTraded;
    this.stockSymbol = stockSymbol;
  }

  public int getNumberTraded() { return numberTraded; }
  public String getStockSymbol() { return stockSymbol; }
}
