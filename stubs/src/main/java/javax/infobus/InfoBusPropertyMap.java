/*
 * Stand-in for the InfoBus API (javax.infobus), which no registry serves: named buses on which
 * beans offer and request data items. Written from its callers; called members only.
 */
package javax.infobus;

/** An item whose named properties can be read. */
public interface InfoBusPropertyMap {
  public Object get(Object key);
}
