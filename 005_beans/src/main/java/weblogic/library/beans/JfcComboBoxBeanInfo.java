/*
 * Describes the JfcComboBox bean to builder tools: its class, its editable properties (the input
 * and output events, label, options, option map, tooltip text and the trigger-on-edit flag), and
 * its icons, which are the same images the adapter descriptor uses.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class JfcComboBoxBeanInfo extends WebLogicBeanBeanInfo
                                     implements BeanInfo
{
    private static final String images = "/weblogic/graphics/beanlib";

    protected Class beanClass()
    {
        // Looks the class up by name once and caches it in the static field below.
        return jfcComboBoxClass != null ? jfcComboBoxClass :
            (jfcComboBoxClass = class$("weblogic.library.beans.JfcComboBox"));
    }
    
    static Class jfcComboBoxClass;

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        try
        {
            // Any name without a matching getter and setter on the bean makes the constructor
            // throw, and the method then returns null.
            PropertyDescriptor pd[] =
            {
                inputEvent(),
                outputEvent(),
                new PropertyDescriptor("label", beanClass()),
                new PropertyDescriptor("options", beanClass()),
                new PropertyDescriptor("optionMap", beanClass()),
                new PropertyDescriptor("toolTipText", beanClass()),
                new PropertyDescriptor("triggerOnEdit", beanClass())
            };
            return pd;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public Image getIcon(int iconType)
    {
        Image img = null;
        // Monochrome or any other icon kind gets null.
        switch (iconType)
        {
        case BeanInfo.ICON_COLOR_16x16:
            img = loadImage(images + "/jfccombobox16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            img = loadImage(images + "/jfccombobox32.gif");
            break;
        default:
            img = null;
        }
        return img;
    }
}
