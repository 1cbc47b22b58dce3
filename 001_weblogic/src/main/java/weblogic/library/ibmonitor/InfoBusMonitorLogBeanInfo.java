/*
 * Describes InfoBusMonitorLog to JavaBeans introspection: its infoBusName property, with a display
 * name and short description, and a 32x32 color icon. The log class is loaded by name and cached
 * in a static field.
 */
package weblogic.library.ibmonitor;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class InfoBusMonitorLogBeanInfo extends SimpleBeanInfo implements BeanInfo {
    private static final String images = "/weblogic/graphics/beanlib";

    /**
     * Once the static cache is filled, later instances reuse that class object instead of calling
     * loadClass again.
     */
    Class beanClass = (cachedBeanClass != null)
                    ? cachedBeanClass
                    : (cachedBeanClass = loadClass("weblogic.library.ibmonitor.InfoBusMonitorLog"));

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

        // Reached after the PropertyDescriptor constructor throws and its trace is printed; null
        // leaves property discovery to automatic introspection.
        return null;
    }

    // Return an image object that can be used to represent the bean in GUI
    public Image getIcon(int iconKind) {
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_32x32:
                // Joining with a char gives "/weblogic/graphics/beanlib/infobusmonitor32.gif", an
                // absolute path resolved from the classpath root.
                return loadImage(images + '/' + "infobusmonitor32.gif");
        }

        return null;
    }

    static Class cachedBeanClass;

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            // A missing log class surfaces as an Error.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
