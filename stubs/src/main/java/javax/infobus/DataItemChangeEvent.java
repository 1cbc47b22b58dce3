/*
 * Stand-in for the InfoBus API (javax.infobus), which no registry serves: named buses on which
 * beans offer and request data items. Written from its callers; called members only.
 */
package javax.infobus;

import java.util.EventObject;

/** Tells that an item changed; the changed item and its properties travel with it. */
public class DataItemChangeEvent extends EventObject {
  private Object changedItem;
  private InfoBusPropertyMap properties;

  public DataItemChangeEvent(Object source, Object changedItem, InfoBusPropertyMap properties) {
    super(source);
    this.changedItem = changedItem;
    this.properties = properties;
  }

  public Object getChangedItem() {
    return changedItem;
  }

  public Object getProperty(String name) {
    return properties == null ? null : properties.get(name);
  }
}
