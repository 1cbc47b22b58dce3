package weblogic.library.beans;

import java.util.EventObject;

import javax.infobus.InfoBusPropertyMap;

/** InfoBus carrier */
public class WebLogicBeanEvent extends EventObject {
  /**
   * Event carrying a value between beans. It also exposes properties from its source and its value
   * when they are InfoBusPropertyMaps.
   */
  private Object value;
  private boolean isTriggerEvent;
  private InfoBusPropertyMap sourceProperties;
  private InfoBusPropertyMap valueProperties;

  public WebLogicBeanEvent(Object source) {
    super(source);
    sourceProperties = (source instanceof InfoBusPropertyMap) ? (InfoBusPropertyMap)source : null;
    isTriggerEvent = true;
  }

  // Reset the source backlink and property link
  public void setSource(Object source) {
    // Reassigns EventObject's protected source field and refreshes the source property link with
    // it.
    this.source = source;
    sourceProperties = (source instanceof InfoBusPropertyMap) ? (InfoBusPropertyMap)source : null;
  }

  // Equivalent of super.getSource
  public Object getSource() {
    return source;
  }

  // Set value and property link on it
  public void setValue(Object value) {
    this.value = value;
    this.valueProperties = (value instanceof InfoBusPropertyMap) ? (InfoBusPropertyMap)value : null;
  }
  
  // Get the value object
  public Object getValue() {
    return value;
  }

  public void setTriggerEvent(boolean trigger) {
    this.isTriggerEvent = trigger;
  }

  /**
   * Controls firing in recipients; if false, they can ignore the callback.
   */
  public boolean isTriggerEvent() {
    return isTriggerEvent;
  }

  /**
   * Get any property hung off of either the source or value objects.
   */
  public Object get(String key) {
    // Source properties take precedence. The value is asked only when the source gives null or is
    // not a map.
    Object property = null;
    if (sourceProperties != null)
      property = sourceProperties.get(key);
    if (property == null && valueProperties != null)
      property = valueProperties.get(key);
    return property;
  }

  /** Debug representation showing the source and the value.
   */
  public String toString() {
    return "WebLogicBeanEvent[" + source + "," + value + "]";
  }
}
