/*
 * Exception that passes a resource bundle class name, message key and arguments unchanged to
 * I18nRuntimeException.
 */
package weblogic.admin;

import weblogic.utils.I18nRuntimeException;

public class ServerInstrumentationException extends I18nRuntimeException {
  public ServerInstrumentationException(String resourceBundleClassName, String key, Object[] args) {
    super(resourceBundleClassName, key, args);
  }
}
