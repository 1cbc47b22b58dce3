package weblogic.admin;

import java.awt.Color;

import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.PropertyClient;
import weblogic.t3.services.PropertyDef;
import weblogic.utils.model.I18nStringDef;

/**
 * A property holding a Color. Its string form is one that Color.decode reads,
 * such as "#ffff00" or "0xffff00".
 */
class ColorPropertyClient extends PropertyClient
implements ColorPropertyDef
{
  private void setValue(Color c, int kind)
  {
    values[kind] = c;
  }

  public PropertyDef setValue(Color c)
  {
    setValue(c, 1);
    return this;
  }

  public ColorPropertyClient(String name, I18nStringDef displayName,
    Color initialValue)
  {
    super(name, displayName);
    setValue(initialValue, 2);
  }

  public PropertyDef setStringValue(String s, int kind)
    throws ConfigurationException
  {
    if (s == null)
    {
      throw new ConfigurationException("Color value cannot be null");
    }
    try
    {
      setValue(Color.decode(s.trim()), kind);
    }
    catch (NumberFormatException e)
    {
      throw new ConfigurationException("String value " + s + " is not a color");
    }
    return this;
  }

  public Color getValue()
  {
      return (Color)getObjectValue();
  }
}
