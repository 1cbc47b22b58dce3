/*
 * Stand-in for the InfoBus API (javax.infobus), which no registry serves: named buses on which
 * beans offer and request data items. Written from its callers; called members only.
 */
package javax.infobus;

import java.awt.datatransfer.DataFlavor;

/** A consumer's request for a named item; a producer that has it answers with setDataItem. */
public class InfoBusItemRequestedEvent extends InfoBusEvent {
  private DataFlavor[] flavors;
  private Object dataItem;

  InfoBusItemRequestedEvent(String itemName, DataFlavor[] flavors, InfoBusDataConsumer consumer) {
    super(consumer, itemName);
    this.flavors = flavors;
  }

  /** Puts the request to one producer and returns its answer. */
  static Object request(InfoBusDataProducer producer, String itemName, DataFlavor[] flavors,
                        InfoBusDataConsumer consumer) {
    InfoBusItemRequestedEvent e = new InfoBusItemRequestedEvent(itemName, flavors, consumer);
    producer.dataItemRequested(e);
    return e.dataItem;
  }

  public InfoBusDataConsumer getSourceAsConsumer() {
    return (InfoBusDataConsumer)getSource();
  }

  /** The flavors the consumer asked for, most wanted first; null for any. */
  public DataFlavor[] getDataFlavors() {
    return flavors;
  }

  public void setDataItem(Object item) {
    dataItem = item;
  }

  public Object getDataItem() {
    return dataItem;
  }
}
