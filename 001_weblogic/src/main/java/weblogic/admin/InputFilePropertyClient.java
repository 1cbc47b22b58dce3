package weblogic.admin;

import java.io.File;

import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.PropertyClient;
import weblogic.t3.services.PropertyDef;
import weblogic.utils.model.I18nStringDef;

/**
 * Console-side holder for an input file name. The constructor value goes to
 * slot 2, and setValue(String) writes slot 1.
 */
class InputFilePropertyClient extends PropertyClient
{
  public InputFilePropertyClient(String name, I18nStringDef description, String value)
  {
    super(name, description);
    setValue(value, 2);
  }

  private void setValue(String value, int kind)
  {
    values[kind] = value;
  }

  public PropertyDef setValue(String value)
  {
    setValue(value, 1);
    return this;
  }

  public PropertyDef setStringValue(String value, int kind)
    throws ConfigurationException
  {
    if (value == null)
    {
      throw new ConfigurationException("String value cannot be null");
    }
    setValue(value, kind);
    return this;
  }

  /**
   * An absent or empty name gives null.
   */
  public File getValue()
  {
    String ret = (String)getObjectValue();
    if (ret == null || ret.equals(""))
    {
      return null;
    }
    return new File(ret);
  }
}
