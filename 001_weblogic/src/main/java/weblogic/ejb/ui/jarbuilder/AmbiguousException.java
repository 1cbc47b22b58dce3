/*
 * Exception carrying an internationalized message descriptor and its arguments, passed unchanged
 * to I18nException.
 */
package weblogic.ejb.ui.jarbuilder;

import weblogic.utils.I18nDescriptor;
import weblogic.utils.I18nException;

public class AmbiguousException
    extends I18nException
{ 
  public AmbiguousException(I18nDescriptor descriptor,
		    Object [] args)
 {
   super(descriptor,args);
 } 
}
