package weblogic.library.beans;

import java.io.Serializable;
import java.util.Hashtable;

import javax.infobus.InfoBusPropertyMap;

/**
 * Collects incoming event values keyed by their output property and
 * sends itself as the output event when a trigger event arrives.
 */
@SuppressWarnings("serial")
public class Params extends WebLogicBean implements InfoBusPropertyMap, Serializable
{
  /**
   * Hashtable rejects null keys and values. That is why set ignores null names and removes the
   * entry on a null value.
   */
  private Hashtable values = new Hashtable();

  public Params()
  {
  }

  /**
   * Specifies that we are a Property Map Of All Available Events
   */
  public boolean receiveAllEvents()
  {
    return true;
  }

  /**
   * Called when an event arrives :
   *
   * - use the event data to trigger ourselves.
   */
  public void inputEventReceived(WebLogicBeanEvent bbe)
  {
    // take note of the output property for the event as this will be
    // used to set our properties
    String outProp = (String) bbe.get(BEAN_OUTPUT_PROPERTY);
    verbose("dataInput: " + outProp + " = " + getEventValue(bbe));

    // An event without an output property tag is not stored but can still trigger firing.
    if (outProp != null) set(outProp, getEventValue(bbe));

    // if this is a trigger event, we can fire our output event
    if (bbe.isTriggerEvent())
    {
      verbose("dataInput: firing, hashtable=" + values);
      // Sends itself, so receivers read the gathered values through get.
      sendOutputEvent(this);
    }
  }

  public void set(Object n, Object v)
  {
    if (n != null)
    {
      if (v == null)
      {
        values.remove(n);
      }
      else
      {
        values.put(n, v);
      }
    }
  }
  public Object get(Object n)
  {
    // Stored values take precedence, and names not stored fall back to the superclass.
    Object ret = values.get(n);
    if ( ret == null ) {
	return super.get(n);
    }
    return ret;
  }

  public String beanName()
  {
    return "Params(" + values + ")";
  }
}
