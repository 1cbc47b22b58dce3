/*
 * Stand-in for the InfoBus API (javax.infobus), which no registry serves: named buses on which
 * beans offer and request data items. Written from its callers; called members only.
 */
package javax.infobus;

import java.awt.datatransfer.DataFlavor;
import java.util.Vector;

/**
 * Watches a bus: told of the members already there and of each one that joins or leaves. It may
 * take over the announcing of an item by returning true, and the bus then does no more with it.
 */
public interface InfoBusDataController {
  public void setConsumerList(Vector consumers);
  public void setProducerList(Vector producers);
  public void addDataConsumer(InfoBusDataConsumer consumer);
  public void addDataProducer(InfoBusDataProducer producer);
  public void removeDataConsumer(InfoBusDataConsumer consumer);
  public void removeDataProducer(InfoBusDataProducer producer);
  public boolean fireItemAvailable(String itemName, DataFlavor[] flavors, InfoBusDataProducer producer);
  public boolean fireItemRevoked(String itemName, InfoBusDataProducer producer);
}
