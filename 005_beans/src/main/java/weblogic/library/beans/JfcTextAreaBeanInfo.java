/*
 * Describes the JfcTextArea bean to builder tools: its class, its editable properties (the append
 * flag, the input event and tooltip text), and the output-log icons. Unlike the other descriptors
 * here, it lists no output event.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean Info for JfcTextArea
 */

public class JfcTextAreaBeanInfo extends WebLogicBeanBeanInfo
                                     implements BeanInfo
{
    protected Class beanClass()
    {
        // The class is looked up by name once and cached in the static field below.
        return jfcTextAreaClass != null ? jfcTextAreaClass :
            (jfcTextAreaClass = class$("weblogic.library.beans.JfcTextArea"));
    }
    
    static Class jfcTextAreaClass;

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        try
        {
            // "append" maps to JfcTextArea's isAppend and setAppend; if a getter or setter is
            // missing, the constructor throws and null is returned.
            PropertyDescriptor pd[] =
            {
                new PropertyDescriptor("append", beanClass()),
                inputEvent(),
                new PropertyDescriptor("toolTipText", beanClass())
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
        switch (iconType)
        {
        case BeanInfo.ICON_COLOR_16x16:
            img = loadImage("/weblogic/graphics/beanlib/outputlog16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            img = loadImage("/weblogic/graphics/beanlib/outputlog32.gif");
            break;
        default:
            img = null;
        }
        return img;
    }
}
