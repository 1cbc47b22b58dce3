/*
 * Describes the JfcTextComponentAdapter bean to builder tools: its class, its editable properties
 * (the input and output events, the text component and the append flag), and the output-log icons
 * it shares with JfcTextArea.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean Info for JfcTextComponentAdapter
 */

public class JfcTextComponentAdapterBeanInfo extends WebLogicBeanBeanInfo
                                     implements BeanInfo
{
    private static final String images = "/weblogic/graphics/beanlib";

    protected Class beanClass()
    {
        // The class is looked up by name once and cached in the static field below.
        return jfcTextComponentAdapterClass != null ? jfcTextComponentAdapterClass :
            (jfcTextComponentAdapterClass = class$("weblogic.library.beans.JfcTextComponentAdapter"));
    }
    
    static Class jfcTextComponentAdapterClass;

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        try
        {
            // "jTextComponent" and "append" resolve through getJTextComponent/setJTextComponent
            // and isAppend/setAppend on the adapter; a missing accessor makes the method print the
            // trace and return null.
            PropertyDescriptor pd[] =
            {
                inputEvent(),
                outputEvent(),
                new PropertyDescriptor("jTextComponent", beanClass()),
                new PropertyDescriptor("append", beanClass())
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
            img = loadImage(images + "/outputlog16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            img = loadImage(images + "/outputlog32.gif");
            break;
        default:
            img = null;
        }
        return img;
    }
}
