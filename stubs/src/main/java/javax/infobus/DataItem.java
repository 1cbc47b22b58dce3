/*
 * Stand-in for the InfoBus API (javax.infobus), which no registry serves: named buses on which
 * beans offer and request data items. Written from its callers; called members only.
 */
package javax.infobus;

/** A data item whose holder can let it go when done with it. */
public interface DataItem {
  public void release();
}
