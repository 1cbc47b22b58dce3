/*
 * Truncates the container named by identity on abort or savepoint rollback, and also on commit
 * when truncateOnCommit is set. It unregisters on commit, abort or a notification carrying its
 * identity, so it stays registered through a savepoint rollback and can truncate again.
 */
package COM.dradevo._13;

import COM.dradevo._4._2334;
import COM.dradevo._73._324;
import COM.dradevo._84._661;

import java.util.Observable;

public class TruncateContainerObserver extends ContainerObserver {
  private boolean truncateOnCommit;

  public TruncateContainerObserver(_2334 identity, boolean truncateOnCommit) {
    super(identity);
    this.truncateOnCommit = truncateOnCommit;
  }

  public void update(Observable o, Object arg) {
    // && binds tighter than ||, so the flag gates only the commit case.
    if (arg.equals(_661.ABORT) || arg.equals(_661.SAVEPOINT_ROLLBACK)
        || truncateOnCommit && arg.equals(_661.COMMIT)) {
      openContainerAndDoIt((_661) o);
    }
    if (arg.equals(_661.COMMIT) || arg.equals(_661.ABORT)
        || arg.equals(identity)) {
      o.deleteObserver(this);
    }
  }

  protected void doIt(_761 heapContainer) throws _324 {
    heapContainer.container.truncate(heapContainer);
  }

  /**
   * Adds the flag to the inherited identity-and-class check, so observers that differ only in
   * truncateOnCommit are not equal.
   */
  public boolean equals(Object obj) {
    if (obj instanceof TruncateContainerObserver) {
      TruncateContainerObserver that = (TruncateContainerObserver) obj;
      if (that.truncateOnCommit != this.truncateOnCommit)
        return false;

      return super.equals(obj);
    }
    return false;
  }
}
