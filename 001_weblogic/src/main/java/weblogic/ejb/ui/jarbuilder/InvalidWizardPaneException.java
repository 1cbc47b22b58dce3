/*
 * Exception carrying an internationalization descriptor and optional message parameters; the
 * single-argument constructor passes null as the parameters.
 */
package weblogic.ejb.ui.jarbuilder;

import weblogic.utils.I18nDescriptor;
import weblogic.utils.I18nException;

public class InvalidWizardPaneException extends I18nException {
  public InvalidWizardPaneException(I18nDescriptor descriptor, Object[] params) {
    super(descriptor, params);
  }

  public InvalidWizardPaneException(I18nDescriptor descriptor) {
    this(descriptor, null);
  }

} // end of InvalidWizardPaneException
