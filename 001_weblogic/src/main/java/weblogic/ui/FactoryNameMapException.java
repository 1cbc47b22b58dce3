/*
 * Reports a failure to map a category to a loadable class, with message arguments.
 */
package weblogic.ui;

import weblogic.utils.I18nRuntimeException;

public class FactoryNameMapException extends I18nRuntimeException {
   public FactoryNameMapException(String messageId, String tpt, Object[] args) {
      super(messageId, tpt, args);
   }
}
