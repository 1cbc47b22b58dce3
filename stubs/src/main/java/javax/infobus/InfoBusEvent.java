/*
 * Stand-in for the InfoBus API (javax.infobus), which no registry serves: named buses on which
 * beans offer and request data items. Written from its callers; called members only.
 */
package javax.infobus;

import java.util.EventObject;

public class InfoBusEvent extends EventObject {
  private String dataItemName;

  InfoBusEvent(Object source, String dataItemName) {
    super(source);
    this.dataItemName = dataItemName;
  }

  public String getDataItemName() {
    return dataItemName;
  }
}
