/*
 * Opens the container named by identity through the notifying transaction, runs the subclass's
 * doIt on it and closes it again. Any _324 failure is recorded on the transaction rather than
 * thrown.
 */
package COM.dradevo._13;

import COM.dradevo._4._2334;
import COM.dradevo._73._324;
import COM.dradevo._84._661;

public abstract class ContainerObserver extends IdentityObserver {

  public ContainerObserver(_2334 identity) {
    super(identity);
  }

  public void openContainerAndDoIt(_661 t) {
    _761 heapContainer = null;
    try {
      heapContainer = (_761) t
          .openContainer(identity.getSegmentId(), identity
              .getContainerId(), null,
                  1028);
      // A null result from openContainer skips doIt and reports nothing.
      if (heapContainer != null) {
        try {
          doIt(heapContainer);
        } catch (_324 se) {
          t.setObserverException(se);
        }
      }
    } catch (_324 se) {
      // open failures are not reported for a segment id of -1
      if (identity.getSegmentId() != -1L)
        t.setObserverException(se);
    } finally {
      if (heapContainer != null)
        heapContainer.close();
    }
  }

  protected abstract void doIt(_761 heapContainer) throws _324;

}
