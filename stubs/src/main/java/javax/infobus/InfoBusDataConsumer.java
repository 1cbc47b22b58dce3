/*
 * Stand-in for the InfoBus API (javax.infobus), which no registry serves: named buses on which
 * beans offer and request data items. Written from its callers; called members only.
 */
package javax.infobus;

public interface InfoBusDataConsumer extends InfoBusEventListener {
  public void dataItemAvailable(InfoBusItemAvailableEvent event);
  public void dataItemRevoked(InfoBusItemRevokedEvent event);
}
