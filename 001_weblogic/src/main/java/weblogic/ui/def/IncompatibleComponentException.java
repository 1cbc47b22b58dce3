/*
 * Reports a component compatibility problem through an internationalized message; each constructor
 * forwards its arguments unchanged to I18nRuntimeException.
 */
package weblogic.ui.def;

import weblogic.utils.I18nRuntimeException;
import weblogic.utils.model.I18nDef;

/**
 * Used to indicate a component compatibility problem.
 */
public class IncompatibleComponentException extends I18nRuntimeException {

  public IncompatibleComponentException (String message, 
                                         String bname, 
                                         Object[] args) 
  {
    super (message, bname, args);
  }

  /**
   * Takes a prebuilt I18nDef message in place of a string message and bname.
   */
  public IncompatibleComponentException (I18nDef message, Object[] args) {
    super (message, args);
  }


}
