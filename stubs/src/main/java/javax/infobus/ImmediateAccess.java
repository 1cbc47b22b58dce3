/*
 * Stand-in for the InfoBus API (javax.infobus), which no registry serves: named buses on which
 * beans offer and request data items. Written from its callers; called members only.
 */
package javax.infobus;

import java.util.Locale;

/** An item that holds a single value. */
public interface ImmediateAccess {
  public Object getValueAsObject();
  public String getPresentationString(Locale locale);
}
