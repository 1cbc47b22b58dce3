/*
 * Checked exception carrying an I18nDescriptor and its message arguments to I18nException.
 */
package weblogic.ejb.ui.jarbuilder;

import weblogic.utils.I18nDescriptor;
import weblogic.utils.I18nException;

class
WrongBeanTypeException
extends I18nException
{
    public
    WrongBeanTypeException(I18nDescriptor descriptor, Object[] args)
    {
        super(descriptor, args);
    }
}
