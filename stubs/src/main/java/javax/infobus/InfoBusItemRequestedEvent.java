/*
 * Stand-in for the InfoBus API (javax.infobus), which no registry serves: named buses on which
 * beans offer and request data items. Written from its callers; called members only.
 */
package javax.infobus;

/** A consumer's request for a named item; a producer that has it answers with setDataItem. */
public class InfoBusItemRequestedEvent extends InfoBusEvent {
  private Object dataItem;

  InfoBusItemRequestedEvent(String itemName, InfoBusDataConsumer consumer) {
    super(consumer, itemName);
  }

  /** Puts the request to one producer and returns its answer. */
  static Object request(InfoBusDataProducer producer, String itemName, InfoBusDataConsumer consumer) {
    InfoBusItemRequestedEvent e = new InfoBusItemRequestedEvent(itemName, consumer);
    producer.dataItemRequested(e);
    return e.dataItem;
  }

  public InfoBusDataConsumer getSourceAsConsumer() {
    return (InfoBusDataConsumer)getSource();
  }

  public void setDataItem(Object item) {
    dataItem = item;
  }
}
