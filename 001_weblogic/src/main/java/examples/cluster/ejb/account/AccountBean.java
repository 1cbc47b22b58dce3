/*
 * Entity bean holding one account's id and balance. Each business method logs, then reads or
 * changes the balance, and returns it together with the name of the server that ran it. The server
 * name is looked up once in setEntityContext and kept in a transient field, so it is not part of
 * the bean's serialized state. ejbStore pauses for SLEEP milliseconds as a failover test point.
 */
package examples.cluster.ejb.account;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import weblogic.common.T3Exception;
import weblogic.common.T3Services;

/**
 * This class is the implementation of the account EJB.
 */
public class AccountBean implements EntityBean {

  static final boolean VERBOSE = true;
  static final int SLEEP = 3000;  // time to sleep during failover test point

  private EntityContext ctx;
  private transient String serverName;

  public String accountId; 
  public double balance;

  /**
   * Builds a log tag from the identity hash and the primary key. Before a context is set it reads
   * "<hash>, PK = nullctx", and with a context but no key it reads "<hash>, PK = null".
   */
  private String id() {
      StringBuffer buf = new StringBuffer();
      buf.append(System.identityHashCode(this))
         .append(", PK = ")
         .append(ctx == null ? "nullctx" : ctx.getPrimaryKey() == null ? "null" : ctx.getPrimaryKey().toString());
      return buf.toString();
  }

  public void ejbActivate() {
    System.out.println("AccountBean.ejbActivate (" + id() + ")");
  }
  public void ejbPassivate() {
    System.out.println("AccountBean.ejbPassivate (" + id() + ")");
  }

  public void setEntityContext(EntityContext ctx) {
    // id() runs before ctx is assigned, so this line shows the earlier context state, typically
    // "nullctx".
    System.out.println("AccountBean.setEntityContext (" + id() + ")");
    this.ctx = ctx;
    // Get and save the server name (system name) so we can send it back with results.
    // This allows the client to understand what server was invoked.
    this.serverName = getServerName();
  }
  public void unsetEntityContext() {
    System.out.println("AccountBean.unsetEntityContext (" + id() + ")");
    this.ctx = null;
  }

  public void ejbLoad() {
    // Only ejbLoad's logging is gated by VERBOSE; the other callbacks always print.
    if (VERBOSE) System.out.println("AccountBean.ejbLoad (" + id() + ")");
  }
  public void ejbStore() {
    System.out.println("AccountBean.ejbStore (" + id() + "): failover test point");
    try {
        // An interrupt only ends the pause early; the store still returns normally.
        Thread.sleep(SLEEP);
    } catch (InterruptedException ex) {}
  }
  public void ejbRemove() throws RemoveException{
    System.out.println("AccountBean.ejbRemove (" + id() + ")");
  }

  /**
   * Creates the account with the given customer and initial balance.
   */
  public AccountPK ejbCreate(String accountId, double initialBalance) 
     throws CreateException 
  {
    System.out.println("AccountBean.ejbCreate( id = " + System.identityHashCode(this) + ", PK = " + accountId + ", initial balance = $ '" + initialBalance + ")");
    this.accountId = accountId;
    this.balance = initialBalance;
    return null;
  }

  public void ejbPostCreate(String accountId, double initialBalance) {
   System.out.println("AccountBean.ejbPostCreate (" + id() + ")");
  }

  /**
   * Returns the current balance.
   */
  public AccountResult balance () { 
    System.out.println("AccountBean.balance (" + id() + ")");
    return new AccountResult(serverName, balance); 
  }

  public AccountResult deposit (double value) { 
    System.out.println("AccountBean.deposit ($" + value + " into '" + accountId + "', " + id() + ")");
    balance = balance + value; 
    return new AccountResult(serverName, balance); 
  }

  public AccountResult withdraw (double value) throws AccountException { 
    System.out.println("AccountBean.withdraw ($" + value + " from '" + accountId + "', " + id() + ")");
    // A withdrawal equal to the balance is allowed: a balance of 100 minus 100 leaves 0, while
    // 100.01 throws and leaves the balance unchanged.
    if (value > balance)
      throw new AccountException("Request to withdraw $" + value + 
			   " more than balance " + balance + 
			   " in account " + accountId); 
    balance = balance - value;
    return new AccountResult(serverName, balance);
  }

  /*
   * Returns the name of the Server
   */
  private String getServerName() {
    // Starts as "" so that both a T3Exception and a missing property yield an empty name rather
    // than null.
    String serverName = "";
    try {
      serverName = T3Services.getT3Services().config().getProperty("weblogic.system.name");
      if (serverName == null) 
        serverName = "";
    } catch (T3Exception te) {
      // worst case returns "" as the server name
    }
    return serverName;
  }

}
