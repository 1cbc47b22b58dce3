package weblogic.admin;

import java.awt.Color;

import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.PropertyDef;

/**
 * A property whose value is a Color, with typed accessors on top of PropertyDef.
 */
public interface ColorPropertyDef extends PropertyDef
{
  public PropertyDef setValue(Color c)
    throws ConfigurationException;

  public Color getValue();
}
