/*
 * Stand-in for the InfoBus API (javax.infobus), which no registry serves: named buses on which
 * beans offer and request data items. Written from its callers; called members only.
 */
package javax.infobus;

import java.beans.PropertyChangeListener;
import java.util.EventListener;

/** A producer or consumer also hears when its member changes bus. */
public interface InfoBusEventListener extends EventListener, PropertyChangeListener {
}
