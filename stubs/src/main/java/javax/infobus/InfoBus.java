/*
 * Stand-in for the InfoBus API (javax.infobus), which no registry serves: named buses on which
 * beans offer and request data items. Written from its callers; called members only.
 */
package javax.infobus;

import java.awt.datatransfer.DataFlavor;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A named bus, one per name in this JVM. Producers answer requests for named items; consumers
 * hear when items become available or are revoked.
 */
public class InfoBus {
  private static Hashtable buses = new Hashtable();

  private String name;
  private Vector producers = new Vector();
  private Vector consumers = new Vector();

  private InfoBus(String name) {
    this.name = name;
  }

  /** The bus of that name, made on first use. */
  static synchronized InfoBus get(String name) {
    InfoBus bus = (InfoBus)buses.get(name);
    if (bus == null) {
      bus = new InfoBus(name);
      buses.put(name, bus);
    }
    return bus;
  }

  public String getName() {
    return name;
  }

  public void addDataProducer(InfoBusDataProducer p) {
    if (!producers.contains(p)) producers.addElement(p);
  }

  public void removeDataProducer(InfoBusDataProducer p) {
    producers.removeElement(p);
  }

  public void addDataConsumer(InfoBusDataConsumer c) {
    if (!consumers.contains(c)) consumers.addElement(c);
  }

  public void removeDataConsumer(InfoBusDataConsumer c) {
    consumers.removeElement(c);
  }

  /** Asks each producer in turn for the item; the first answer wins, null if none answers. */
  public Object findDataItem(String itemName, DataFlavor[] flavors, InfoBusDataConsumer consumer) {
    Object[] ps = copy(producers);
    for (int i = 0; i < ps.length; i++) {
      Object item = InfoBusItemRequestedEvent.request((InfoBusDataProducer)ps[i], itemName, consumer);
      if (item != null) return item;
    }
    return null;
  }

  public void fireItemAvailable(String itemName, DataFlavor[] flavors, InfoBusDataProducer producer) {
    Object[] cs = copy(consumers);
    for (int i = 0; i < cs.length; i++)
      ((InfoBusDataConsumer)cs[i]).dataItemAvailable(new InfoBusItemAvailableEvent(itemName, producer));
  }

  public void fireItemRevoked(String itemName, InfoBusDataProducer producer) {
    Object[] cs = copy(consumers);
    for (int i = 0; i < cs.length; i++)
      ((InfoBusDataConsumer)cs[i]).dataItemRevoked(new InfoBusItemRevokedEvent(itemName, producer));
  }

  // Listeners may join or leave while an event is handed round.
  private static Object[] copy(Vector v) {
    synchronized (v) {
      Object[] a = new Object[v.size()];
      v.copyInto(a);
      return a;
    }
  }
}
