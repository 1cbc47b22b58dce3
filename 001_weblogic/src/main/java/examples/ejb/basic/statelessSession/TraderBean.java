package examples.ejb.basic.statelessSession;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The stateless Trader bean: each trade is logged and reported back.
 */
public class TraderBean implements SessionBean {

  private SessionContext ctx;

  public void ejbCreate() {}

  public TradeResult buy(String stockSymbol, int shares) {
    System.out.println("Buying " + shares + " shares of " + stockSymbol);
    return new TradeResult(shares, stockSymbol);
  }

  public TradeResult sell(String stockSymbol, int shares) {
    System.out.println("Selling " + shares + " shares of " + stockSymbol);
    return new TradeResult(shares, stockSymbol);
  }

  public void setSessionContext(SessionContext ctx) { this.ctx = ctx; }
  public void ejbActivate() {}
  public void ejbPassivate() {}
  public void ejbRemove() {}
}
