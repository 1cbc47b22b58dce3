/*
 * Keeps a string array in its inherited value slots: a string written through setStringValue is
 * split on commas and stored as its parts.
 */
package weblogic.admin;

import weblogic.t3.services.PropertyClient;
import weblogic.t3.services.PropertyDef;
import weblogic.utils.StringUtils;
import weblogic.utils.model.I18nStringDef;

/**
 * This property client stores a comma-delimited string as a list of strings.
 */
class StringListPropertyClient extends PropertyClient {

  public StringListPropertyClient(String initialName,
                         I18nStringDef initialDisplayName,
                         String[] initialList ) {
    super(initialName, initialDisplayName);
    // The initial list goes straight into slot 2 of the inherited values array without splitting.
    values[2] = initialList;
  }

  public PropertyDef setStringValue(String aString, int viewType) {
    if (aString != null) {
      // viewType picks the slot; a null string stores null in that slot, and the client itself is
      // returned.
      values[viewType] = StringUtils.splitCompletely(aString, ",");
    } else {
      values[viewType] = aString;
    }
    return this;
  }

}
