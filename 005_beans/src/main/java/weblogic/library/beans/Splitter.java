package weblogic.library.beans;

import java.io.Serializable;

import javax.infobus.InfoBusPropertyMap;

/**
 * Passes each non-null input value on as its output event.
 */
@SuppressWarnings("serial")
public class Splitter extends WebLogicBean implements InfoBusPropertyMap, Serializable
{
  /**
   * Transient, so after deserialization get on the output property returns null until the next
   * event.
   */
  private transient Object value;

  public Splitter()
  {
  }

  /**
   * Called when an event arrives :
   *
   * - use the event data to trigger ourselves.
   */
  public void inputEventReceived(WebLogicBeanEvent bbe)
  {
    value = getEventValue(bbe);
    // A null value is still stored, so get then returns null, but no event goes out.
    if (value == null) return; // if null, do nothing

    // default is to copy input to output
    sendOutputEvent(value);
  }

  public Object get(Object prop)
  {
    // prop must be non-null. Keys are compared by their toString text.
    String key = prop.toString();
    if (key.equals(getOutputProperty())) return value;
    else return super.get(key);
  }
  
  /**
   * Specifies that we are a Property Map Of All Available Events
   */
  public boolean receiveAllEvents()
  {
    return true;
  }
}
