package weblogic.ui.def;

/**
 * A generic interface for any object that maintains a
 * "two-state" property. Components using this interface can be
 * toggled by a user. Typical examples APIs include toggle buttons
 * and checkboxes.
 *
 */
public interface TwoStateDef {

  /**
   * Returns the state property. In general the state orientation
   * is not used by the component. The user has to interpret this
   * property in the context of its use.
   * @return the state property
   */
  boolean  getState();

  /**
   * Sets the state property. In general the state orientation
   * is not used by the component. The user has to interpret this
   * property in the context of its use.
   * @param newState the new state property.
   */
  void setState(boolean newState);
  
}
