/*
 * Declares plain and localized message accessors plus a resource bundle root and property prefix.
 */
package weblogic.utils.model;

public interface I18nExceptionDef {
  public String getLocalizedMessage();

  public String getMessage();

  public String resourceBundleRoot();

  public String propertyPrefix();
}
