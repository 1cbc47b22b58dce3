package weblogic.utils.model;

import java.io.Serializable;

/**
 * Property definition identified by a key, with an optional default used when no localized value
 * exists.
 */
public interface I18nDef extends Serializable {
  /**
   * Return the key to the property item
   */
  public String getKey();

  /**
   * Return the default value of the property; may be null if no such default
   * is available
   */
  public String getDefault();
}
