/*
 * Describes the JfcComboBoxAdapter bean to builder tools: its class, the properties they may edit,
 * and its icons.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean Info for JfcComboBoxAdapter
 */

public class JfcComboBoxAdapterBeanInfo extends WebLogicBeanBeanInfo
                                     implements BeanInfo
{
    private static final String images = "/weblogic/graphics/beanlib";

    protected Class beanClass()
    {
        // Resolves the bean class by name only on the first call, and keeps it in the static field
        // below for later calls.
        return jfcComboBoxAdapterClass != null ? jfcComboBoxAdapterClass :
            (jfcComboBoxAdapterClass = class$("weblogic.library.beans.JfcComboBoxAdapter"));
    }
    
    static Class jfcComboBoxAdapterClass;

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        try
        {
            // Each named descriptor needs a matching getter and setter on the bean; if one is
            // missing, the constructor throws and the method prints the trace and returns null.
            PropertyDescriptor pd[] =
            {
                inputEvent(),
                outputEvent(),
                new PropertyDescriptor("options", beanClass()),
                new PropertyDescriptor("optionMap", beanClass()),
                new PropertyDescriptor("jComboBox", beanClass())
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
        // Only the 16 and 32 pixel colour icons exist; monochrome or any other kind gets null.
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
