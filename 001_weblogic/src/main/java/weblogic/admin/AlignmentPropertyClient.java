package weblogic.admin;

import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.PropertyClient;
import weblogic.t3.services.PropertyDef;
import weblogic.ui.Alignment;
import weblogic.utils.model.I18nStringDef;

/**
 * A property holding an Alignment.
 */
class AlignmentPropertyClient extends PropertyClient
implements AlignmentPropertyDef
{
  private void setValue(Alignment a, int kind)
  {
    values[kind] = a;
  }

  public PropertyDef setValue(Alignment a)
  {
    setValue(a, 1);
    return this;
  }

  public AlignmentPropertyClient(String name, I18nStringDef displayName,
    Alignment initialValue)
  {
    super(name, displayName);
    setValue(initialValue, 2);
  }

  public PropertyDef setStringValue(String s, int kind)
    throws ConfigurationException
  {
    if (s == null)
    {
      throw new ConfigurationException("Alignment value cannot be null");
    }
    try
    {
      setValue(Alignment.parse(s), kind);
    }
    catch (IllegalArgumentException e)
    {
      throw new ConfigurationException("String value " + s + " is not an alignment");
    }
    return this;
  }

  public Alignment getValue()
  {
      return (Alignment)getObjectValue();
  }
}
