/*
 * Holds a PlaceMode as a property, storing values by kind in the inherited values array. The
 * constructors fill kind 2 and setValue(PlaceMode) fills kind 1. String input is turned into a
 * PlaceMode by PlaceMode.parse.
 */
package weblogic.admin;

import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.PropertyClient;
import weblogic.t3.services.PropertyDef;
import weblogic.utils.model.I18nStringDef;

/**
 * A property holding a PlaceMode.
 */
class PlaceModePropertyClient extends PropertyClient
implements PlaceModePropertyDef
{

  private void setValue(PlaceMode pm, int kind)
  {
    values[kind] = pm;
  }

  public PropertyDef setValue(PlaceMode pm)
  {
    setValue(pm, 1);
    return this;
  }

  public PlaceModePropertyClient(String name, String displayName,
    PlaceMode initialValue)
  {
    super(name, displayName);
    setValue(initialValue, 2);
  }

  public PlaceModePropertyClient(String name, I18nStringDef displayName,
    PlaceMode initialValue)
  {
    super(name, displayName);
    setValue(initialValue, 2);
  }

  public PropertyDef setStringValue(String s, int kind)
    throws ConfigurationException
  {
    // Null is rejected here before parse sees it.
    if (s == null)
    {
      throw new ConfigurationException("PlaceMode value cannot be null");
    }
    // Only the strings in PlaceMode's legal list are accepted; parse is declared to throw
    // IllegalArgumentException otherwise.
    PlaceMode pm = PlaceMode.parse(s);
    setValue(pm, kind);
    return this;
  }

  public PlaceMode getValue() 
  {
      // The superclass decides which kind getObjectValue returns; here it is only cast to
      // PlaceMode.
      return (PlaceMode)getObjectValue();
  }
    
}
