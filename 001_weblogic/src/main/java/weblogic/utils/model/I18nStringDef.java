package weblogic.utils.model;

/**
 * Adds lookup of the local entry to a keyed definition; callers fall back to getDefault when null.
 */
public interface I18nStringDef extends I18nDef {
  /**
   * Return the locally-stored property; may be null if no local entry exists
   */
  public String getLocalizedString();

  /**
   * Return the locally-stored property with the arguments substituted in
   * place; may be null if no local entry exists
   */
  public String getLocalizedString(Object [] args);
}
