package weblogic.admin;

import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.PropertyDef;

/**
 * A property whose value is a PlaceMode, with typed accessors on top of PropertyDef.
 */
public interface PlaceModePropertyDef extends PropertyDef
{
  /**
   * Set the value to the specified <code>Object</code>.
   * @param pm A <code>PlaceMode</code> object.
   * @exception ConfigurationException thrown when an internal error occurs.
   */
  public PropertyDef setValue(PlaceMode pm) 
    throws ConfigurationException;

  /**
   * Returns the value as a <code>PlaceMode</code> 
   */
   public PlaceMode getValue();
}
