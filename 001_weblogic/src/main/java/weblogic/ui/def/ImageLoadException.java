/*
 * Signals an image-loading failure, as declared by ImageDef.waitForLoadCompletion; both
 * constructors pass their arguments unchanged to I18nRuntimeException.
 */
package weblogic.ui.def;

import weblogic.utils.I18nRuntimeException;
import weblogic.utils.model.I18nDef;

/**
 * Image exception.
 */
public class ImageLoadException extends I18nRuntimeException {

  public ImageLoadException (String msgkey, String bname, Object[] args) {
    super(msgkey, bname, args);
  }

  public ImageLoadException (I18nDef msg, Object[] args) {
    super(msg, args);
  }


}
