/*
 * Keeps a property whose value for each state is a Hashtable, filled one pair at a time from text
 * of the form key=value; the constructor puts the default table in slot 2 of the inherited values
 * array.
 */
package weblogic.admin;

import java.util.Hashtable;

import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.PropertyClient;
import weblogic.t3.services.PropertyDef;
import weblogic.utils.StringUtils;
import weblogic.utils.model.I18nStringDef;

class HashtablePropertyClient extends PropertyClient {
  private static final boolean debug = false;

  public HashtablePropertyClient(String name, I18nStringDef displayName,
                                 Hashtable defaultValue) {
    super(name, displayName);
    values[2] = defaultValue;
  }


  public PropertyDef setStringValue(String value, int state)
    throws ConfigurationException
  {
    // For input "port=7001", s[0] is "port" and s[1] is "7001".
    String[] s = StringUtils.split(value, '=');
    setStringValue(s[0], s[1], state);
    return this;
  }
  private void setStringValue(String key, String value, int state)
    throws ConfigurationException
  {
    Hashtable table = (Hashtable) values[state];
    // The table for a state is created on its first pair.
    if (table == null) {
      table = new Hashtable();
      values[state] = table;
    }
    table.put(key, value);
  }
}
