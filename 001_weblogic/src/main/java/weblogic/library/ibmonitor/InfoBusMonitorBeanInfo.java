/*
 * Describes InfoBusMonitor to JavaBeans introspection: one property, infoBusName, with a display
 * name and short description, plus a 32x32 color icon. The bean class is loaded by name and kept
 * in a static cache.
 */
package weblogic.library.ibmonitor;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class InfoBusMonitorBeanInfo extends SimpleBeanInfo implements BeanInfo {
    private static final String images = "/weblogic/graphics/beanlib";

    /**
     * Evaluated for each instance; once the static cache is set, later instances reuse it instead
     * of calling loadClass.
     */
    Class beanClass = (cachedBeanClass != null)
                    ? cachedBeanClass
                    : (cachedBeanClass = loadClass("weblogic.library.ibmonitor.InfoBusMonitor"));

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor pd1 = new PropertyDescriptor("infoBusName", beanClass);

            	pd1.setDisplayName("InfoBus name");

            // Set the short description for this property.
            pd1.setShortDescription("InfoBus to monitor");

            PropertyDescriptor[] rv = {pd1};
            return rv;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached when the PropertyDescriptor constructor throws, for example if matching
        // accessors are not found; null leaves the properties to automatic introspection.
        return null;
    }

    // Return an image object that can be used to represent the bean in GUI
    public Image getIcon(int iconKind) {
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_32x32:
                // The leading slash makes the path absolute, so loadImage resolves it from the
                // classpath root rather than next to this class.
                return loadImage(images + "/" + "infobusmonitor32.gif");
        }

        // Every other icon kind, such as the 16x16 ones, yields no icon.
        return null;
    }

    static Class cachedBeanClass;

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
