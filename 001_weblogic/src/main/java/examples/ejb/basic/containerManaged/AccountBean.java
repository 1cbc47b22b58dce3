/*
 * Entity bean whose account state lives in public fields (accountId, balance, accountType) for the
 * container to persist. ejbCreate fills those fields from its arguments, and ejbPostCreate runs
 * afterwards with the same arguments. The other lifecycle callbacks only log. deposit and withdraw
 * change balance and call setModified(true). ejbStore calls setModified(false), so isModified
 * reports whether balance changed since the last store.
 */
package examples.ejb.basic.containerManaged;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public class AccountBean implements EntityBean {

    /**
     * A compile-time constant; when it is false, log prints nothing.
     */
    static final boolean VERBOSE = true;

   private EntityContext ctx;

   // Container Managed Fields
    public String accountId;
    public double balance=0;
    public String accountType;

    // Implementation - transient variables
    private transient boolean isDirty = false;

    public void setEntityContext(EntityContext ctx) {
        // id() runs before ctx is assigned, so on a fresh instance this line logs "nullctx"
        // instead of a primary key.
        log("setEntityContext called ("+id()+")");
        this.ctx = ctx;
    }

    public void unsetEntityContext() {
        log("AccountBean.unsetEntityContext ("+id()+")");
        ctx = null;
    }

    public boolean isModified() {
       log("isModified(): isDirty = "+((isDirty)?"true":"false"));
       return isDirty;
    }

    public void setModified(boolean updated) {
       isDirty = updated;
       log("setModified(): "+id()+((updated)? ": requires saving": ": saving not required"));
    }

    // Lifecycle methods

    private String id() {
        // Combines the identity hash, the context's primary key and the dirty flag. It gives
        // "nullctx" when there is no context and "null" when the context has no key yet.
        return System.identityHashCode(this)+", PK = " + (ctx==null? "nullctx" :((ctx.getPrimaryKey()==null)? "null" : ctx.getPrimaryKey().toString())) + "; isDirty = "+isDirty;
    }

    public void ejbActivate() {
      log("AccountBean.ejbActivate ("+id()+")");
    }

    public void ejbPassivate() {
      log("AccountBean.ejbPassivate ("+id()+")");
    }

    public void ejbLoad() {
       log("AccountBean.ejbLoad ("+id()+")");
     }

    public void ejbStore() {
      log("AccountBean.ejbStore ("+id()+")");
      // Clearing the flag after a store means isModified stays false until the next deposit or
      // withdraw.
      setModified(false); // account has been stored
    }

    public void ejbRemove() throws RemoveException {
       log("AccountBean.ejbRemove ("+id()+")");
    }

    /**
     * Fields are set from the arguments as given, with no checks on the id, the amount or the
     * type.
     */
    public String ejbCreate(String accountId, double openingBalance, String type)
    throws CreateException {
        log("AccountBean.ejbCreate( id = "+System.identityHashCode(this)+", PK = "+accountId+", initial balance = $ "+openingBalance+")");

        // initialize fields of account
        this.accountId = accountId;
        this.balance = openingBalance;
        this.accountType = type;

        // return unassigned primary key (DD defined)
        return null;
  }

    public void ejbPostCreate(String accountId, double openingBalance, String type) {
      log("AccountBean.ejbPostCreate ("+id()+")");
    }

    // Business methods (implementation)

    /**
     * @return the balance after the deposit has been made
     */
    public double deposit(double amount) {
        log("AccountBean.deposit: Depositing $" + amount + " into '" + accountId + "'");
        // Example: a balance of 3000 with a deposit of 100 returns 3100.
        balance += amount;
        setModified(true); // account has been changed and requires storing in database
        return balance;
    }

    public double withdraw(double amount) throws ProcessingErrorException {
        log("AccountBean.withdraw: Withdrawing $" + amount + " from '" + accountId + "'");
        // Taking out exactly the balance is allowed (100 from 100 leaves 0). Asking for 110
        // throws, and balance and the dirty flag stay unchanged.
        if ( amount > balance ) {
            throw new ProcessingErrorException("Request to withdraw $" + amount + "; is more than balance $" + balance + " in account " + accountId);
        }
        balance -= amount;
        setModified(true); // account has been changed and requires storing in database
        return balance;
    }

    public double balance()
    {
        log("AccountBean.balance ("+id()+")");
        return balance;
    }

   public String accountType()
   {
       log("AccountBean.accountType ("+id()+")");
       return accountType;
   }

    private void log(String msg) {
      if(VERBOSE)
         System.out.println(msg);
    }
}
