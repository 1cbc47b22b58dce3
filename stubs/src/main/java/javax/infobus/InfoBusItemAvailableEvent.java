/*
 * Stand-in for the InfoBus API (javax.infobus), which no registry serves: named buses on which
 * beans offer and request data items. Written from its callers; called members only.
 */
package javax.infobus;

import java.awt.datatransfer.DataFlavor;

/** Tells consumers that a producer offers an item; requestDataItem fetches it from that producer. */
public class InfoBusItemAvailableEvent extends InfoBusEvent {
  InfoBusItemAvailableEvent(String itemName, InfoBusDataProducer producer) {
    super(producer, itemName);
  }

  public InfoBusDataProducer getSourceAsProducer() {
    return (InfoBusDataProducer)getSource();
  }

  public Object requestDataItem(InfoBusDataConsumer consumer, DataFlavor[] flavors) {
    return InfoBusItemRequestedEvent.request(getSourceAsProducer(), getDataItemName(), flavors, consumer);
  }
}
