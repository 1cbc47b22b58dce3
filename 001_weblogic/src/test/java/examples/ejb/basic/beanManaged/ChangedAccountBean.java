package examples.ejb.basic.beanManaged;

/**
 * The account stored only while changed: its is-modified method reports a deposit, and ejbStore
 * clears that before it writes, as the container-managed account does.
 */
public class ChangedAccountBean extends AccountBean {
  private boolean changed;
  public double deposit(double amount) { changed = true; return super.deposit(amount); }
  public boolean isModified() { return changed; }
  public void ejbStore() { changed = false; super.ejbStore(); }
}
