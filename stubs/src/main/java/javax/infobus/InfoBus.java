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
 * hear when items become available or are revoked. Controllers are told who joins and leaves,
 * and may take over the announcing of items.
 */
public class InfoBus {
  private static Hashtable buses = new Hashtable();

  private String name;
  private Vector producers = new Vector();
  private Vector consumers = new Vector();
  private Vector controllers = new Vector();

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
    if (producers.contains(p)) return;
    producers.addElement(p);
    Object[] cs = copy(controllers);
    for (int i = 0; i < cs.length; i++) ((InfoBusDataController)cs[i]).addDataProducer(p);
  }

  public void removeDataProducer(InfoBusDataProducer p) {
    if (!producers.removeElement(p)) return;
    Object[] cs = copy(controllers);
    for (int i = 0; i < cs.length; i++) ((InfoBusDataController)cs[i]).removeDataProducer(p);
  }

  public void addDataConsumer(InfoBusDataConsumer c) {
    if (consumers.contains(c)) return;
    consumers.addElement(c);
    Object[] cs = copy(controllers);
    for (int i = 0; i < cs.length; i++) ((InfoBusDataController)cs[i]).addDataConsumer(c);
  }

  public void removeDataConsumer(InfoBusDataConsumer c) {
    if (!consumers.removeElement(c)) return;
    Object[] cs = copy(controllers);
    for (int i = 0; i < cs.length; i++) ((InfoBusDataController)cs[i]).removeDataConsumer(c);
  }

  /**
   * A new controller is first told the members already on the bus. Controllers are asked in the
   * order they were added; the priority is not used.
   */
  public void addDataController(InfoBusDataController c, int priority)
    throws InfoBusMembershipException {
    if (controllers.contains(c))
      throw new InfoBusMembershipException("Already a controller of InfoBus " + name);
    controllers.addElement(c);
    c.setConsumerList(new Vector(consumers));
    c.setProducerList(new Vector(producers));
  }

  public void removeDataController(InfoBusDataController c) {
    controllers.removeElement(c);
  }

  /** Asks each producer in turn for the item; the first answer wins, null if none answers. */
  public Object findDataItem(String itemName, DataFlavor[] flavors, InfoBusDataConsumer consumer) {
    Object[] ps = copy(producers);
    for (int i = 0; i < ps.length; i++) {
      Object item = InfoBusItemRequestedEvent.request((InfoBusDataProducer)ps[i], itemName, flavors, consumer);
      if (item != null) return item;
    }
    return null;
  }

  /** Unless a controller takes it over, every consumer hears of the item. */
  public void fireItemAvailable(String itemName, DataFlavor[] flavors, InfoBusDataProducer producer) {
    Object[] cs = copy(controllers);
    for (int i = 0; i < cs.length; i++)
      if (((InfoBusDataController)cs[i]).fireItemAvailable(itemName, flavors, producer)) return;
    cs = copy(consumers);
    for (int i = 0; i < cs.length; i++)
      ((InfoBusDataConsumer)cs[i]).dataItemAvailable(new InfoBusItemAvailableEvent(itemName, producer));
  }

  public void fireItemRevoked(String itemName, InfoBusDataProducer producer) {
    Object[] cs = copy(controllers);
    for (int i = 0; i < cs.length; i++)
      if (((InfoBusDataController)cs[i]).fireItemRevoked(itemName, producer)) return;
    cs = copy(consumers);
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
