/*
 * On commit or abort, drops the container named by identity through the notifying transaction,
 * using the stream variant when isStreamContainer is set, and then unregisters itself.
 */
package COM.dradevo._13;

import COM.dradevo._4._2334;
import COM.dradevo._73._324;
import COM.dradevo._84._661;

import java.util.Observable;

public class DropContainerObserver extends IdentityObserver {
  /**
   * False unless set by the two-argument constructor, and not part of the inherited equals.
   */
  protected boolean isStreamContainer = false;

  public DropContainerObserver(_2334 identity) {
    super(identity);
  }

  public DropContainerObserver(_2334 identity, boolean isStreamContainer) {
    super(identity);
    this.isStreamContainer = isStreamContainer;
  }

  public void update(Observable o, Object arg) {
    if (arg.equals(_661.COMMIT) || arg.equals(_661.ABORT)) {
      _661 t = (_661) o;

      try {
        if (isStreamContainer) {
          t.dropStreamContainer(identity.getSegmentId(), identity
              .getContainerId());
        } else {
          t.dropContainer(identity.getSegmentId(), identity.getContainerId());
        }
      } catch (_324 se) {
        t.setObserverException(se);
      }
      // Runs even after a failed drop, because that failure is only recorded on the transaction.
      o.deleteObserver(this);
    }
  }
}
