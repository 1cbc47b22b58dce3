/*
 * On commit, opens the container named by identity and flushes it. On commit, abort or a
 * notification carrying its own identity, it unregisters itself, after any flush has run.
 */
package COM.dradevo._13;

import COM.dradevo._4._2334;
import COM.dradevo._73._324;
import COM.dradevo._84._661;

import java.util.Observable;

public class FlushContainerObserver extends ContainerObserver {
  public FlushContainerObserver(_2334 identity) {
    super(identity);
  }

  public void update(Observable o, Object arg) {
    if (arg.equals(_661.COMMIT)) {
      openContainerAndDoIt((_661) o);
    }
    if (arg.equals(_661.COMMIT) || arg.equals(_661.ABORT)
        || arg.equals(identity)) {
      o.deleteObserver(this);
    }
  }

  protected void doIt(_761 heapContainer) throws _324 {
    heapContainer.container.flushAll();
  }
}
