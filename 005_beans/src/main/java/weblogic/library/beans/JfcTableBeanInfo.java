/*
 * Describes the JfcTable bean to builder tools: its class, its editable properties (the input and
 * output events and selectIfUnique), and its table icons.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean Info for JfcTable
 */

public class JfcTableBeanInfo extends WebLogicBeanBeanInfo
                                     implements BeanInfo
{
    protected Class beanClass()
    {
        // The class is looked up by name once and cached in the static field below.
        return jfcTableClass != null ? jfcTableClass :
            (jfcTableClass = class$("weblogic.library.beans.JfcTable"));
    }
    
    static Class jfcTableClass;

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        try
        {
            // selectIfUnique resolves through JfcTable's isSelectIfUnique and setSelectIfUnique,
            // which forward to its table adapter; a missing accessor makes this method return
            // null.
            PropertyDescriptor pd[] =
            {
                inputEvent(),
                outputEvent(),
                new PropertyDescriptor("selectIfUnique", beanClass())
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
            img = loadImage("/weblogic/graphics/beanlib/table16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            img = loadImage("/weblogic/graphics/beanlib/table32.gif");
            break;
        default:
            img = null;
        }
        return img;
    }
}
