/*
 * Stand-in for the InfoBus API (javax.infobus), which no registry serves: named buses on which
 * beans offer and request data items. Written from its callers; called members only.
 */
package javax.infobus;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

/**
 * Holds a member's bus. A change of bus is offered to the vetoable listeners, then told to the
 * property listeners as the property "InfoBus", with the member as source.
 */
public class InfoBusMemberSupport {
  private InfoBusMember member;
  private InfoBus bus;
  private PropertyChangeSupport propertyListeners;
  private VetoableChangeSupport vetoableListeners;

  public InfoBusMemberSupport(InfoBusMember member) {
    this.member = member;
    propertyListeners = new PropertyChangeSupport(member);
    vetoableListeners = new VetoableChangeSupport(member);
  }

  public InfoBus getInfoBus() {
    return bus;
  }

  public void setInfoBus(InfoBus newBus) throws PropertyVetoException {
    InfoBus old = bus;
    if (old == newBus) return;
    vetoableListeners.fireVetoableChange("InfoBus", old, newBus);
    bus = newBus;
    propertyListeners.firePropertyChange("InfoBus", old, newBus);
  }

  public void joinInfoBus(String name) throws InfoBusMembershipException, PropertyVetoException {
    if (name == null) throw new InfoBusMembershipException("No InfoBus name given");
    if (bus != null) throw new InfoBusMembershipException("Already a member of InfoBus " + bus.getName());
    setInfoBus(InfoBus.get(name));
  }

  public void leaveInfoBus() throws InfoBusMembershipException, PropertyVetoException {
    if (bus == null) throw new InfoBusMembershipException("Not a member of any InfoBus");
    setInfoBus(null);
  }

  public void addInfoBusPropertyListener(PropertyChangeListener l) {
    propertyListeners.addPropertyChangeListener(l);
  }

  public void removeInfoBusPropertyListener(PropertyChangeListener l) {
    propertyListeners.removePropertyChangeListener(l);
  }

  public void addInfoBusVetoableListener(VetoableChangeListener l) {
    vetoableListeners.addVetoableChangeListener(l);
  }

  public void removeInfoBusVetoableListener(VetoableChangeListener l) {
    vetoableListeners.removeVetoableChangeListener(l);
  }
}
