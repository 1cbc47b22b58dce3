/*
 * Describes the Login bean to builder tools: five editable connection properties, each with a
 * short description, and a 16 or 32 pixel color icon. The bean class is found by name and cached
 * in a static field that each instance's beanClass field reads.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class LoginBeanInfo extends SimpleBeanInfo implements BeanInfo {
    private static final String images= "/weblogic/graphics";

    /**
     * loginClass is declared below but can already be read here, because static fields are set up
     * before any instance initializer runs.
     */
    Class beanClass = (loginClass != null) ? loginClass :
        (loginClass = classForName ("weblogic.library.beans.Login"));

    static Class loginClass;


    public LoginBeanInfo () {
        super();
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Each descriptor needs a matching getter and setter on Login, such as getPort and
            // setPort for "port"; a missing one throws, and the catch makes the method return
            // null.
            PropertyDescriptor protocol = new PropertyDescriptor
                ("protocol", beanClass);
            PropertyDescriptor host = new PropertyDescriptor
                ("hostname", beanClass);
            PropertyDescriptor port = new PropertyDescriptor
                ("port", beanClass);
            PropertyDescriptor user = new PropertyDescriptor
                ("userName", beanClass);
            PropertyDescriptor password = new PropertyDescriptor
                ("password", beanClass);

            protocol.setShortDescription("Protocol for WebLogic Server connection");
            host.setShortDescription("WebLogic Server DNS Name ");
            port.setShortDescription("WebLogic Server TCP Listen Port");
            user.setShortDescription("WebLogic User Name");
            password.setShortDescription("Password for Login Name");

            PropertyDescriptor rv[] = {
                protocol,
                host,
                port,
                user,
                password,
            };
            return rv;
        } catch (Exception e) {
            e.printStackTrace() ;
        }
        // A null array lets introspection work out the properties on its own.
        return null;
    }

    public Image getIcon(int iconKind) {
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                // The paths start with a slash, so they are resolved from the classpath root
                // rather than from this package.
                return loadImage(images + "/W.gif");
            case BeanInfo.ICON_COLOR_32x32:
                return loadImage(images + "/W32x32.gif");
        }
        return null;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, which is an Error and so escapes catch
     * (Exception) blocks; thrown from the beanClass initializer, it stops this BeanInfo from being
     * constructed.
     */
    static  Class classForName(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
