/*
 * Describes the TengahLogin bean to JavaBeans builder tools, supplying five described properties
 * and color icons. Each instance resolves the bean class once, caching it in a static field, and
 * getPropertyDescriptors builds its descriptors against that class. Icons are loaded from the
 * classpath under a fixed graphics directory.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * This file provides descriptions for the Login Bean
 *
 */
public class TengahLoginBeanInfo extends SimpleBeanInfo implements BeanInfo
{


    /**
     * Holds no trailing slash, so getIcon inserts one; "W.gif" becomes "/weblogic/graphics/W.gif",
     * an absolute classpath resource path.
     */
    private static final String images = "/weblogic/graphics";

    /**
     * The first instance looks the class up by name and stores it in the static field; later
     * instances reuse it. A missing class surfaces here as NoClassDefFoundError.
     */
    Class beanClass = tengahLoginClass != null ? tengahLoginClass : (tengahLoginClass = classForName("weblogic.library.beans.TengahLogin"));

    static Class tengahLoginClass;


    /**
     * The order of the returned array is the order a builder tool receives the properties in.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {

            PropertyDescriptor _protocol = new PropertyDescriptor("protocol", beanClass);
            _protocol.setShortDescription("Protocol for WebLogic Server connection");

            PropertyDescriptor _hostname = new PropertyDescriptor("hostname", beanClass);
            _hostname.setShortDescription("WebLogic Server DNS Name ");


            PropertyDescriptor _port = new PropertyDescriptor("port", beanClass);
            _port.setShortDescription("WebLogic Server TCP Listen Port");

            PropertyDescriptor _userName = new PropertyDescriptor("userName", beanClass);
            _userName.setShortDescription("WebLogic User Name");

            PropertyDescriptor _password = new PropertyDescriptor("password", beanClass);
            _password.setShortDescription("Password for Login Name");

            PropertyDescriptor result[] = {_protocol, _hostname, _port, _userName, _password};
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Only the two color sizes have images; either monochrome kind reaches the final null, meaning
     * no icon.
     */
    public Image getIcon(int iconKind)
    {
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                return loadImage(images+'/'+"W.gif");

            case BeanInfo.ICON_COLOR_32x32:
                return loadImage(images+'/'+"W32x32.gif");
        }

        return null;
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so the lookup can run inside a field
     * initializer.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }
}
