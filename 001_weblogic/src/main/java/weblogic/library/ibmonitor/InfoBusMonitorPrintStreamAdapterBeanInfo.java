/*
 * Describes the InfoBusMonitorPrintStreamAdapter bean to JavaBeans tools. It exposes one property,
 * infoBusName, and offers an icon only for the 32x32 color kind.
 */
package weblogic.library.ibmonitor;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean info for the InfoBusMonitorPrintStreamAdapter bean: a single property and one 32x32 color icon.
 */
public class InfoBusMonitorPrintStreamAdapterBeanInfo extends SimpleBeanInfo implements BeanInfo {

    private static final String images = "/weblogic/graphics/beanlib";

    /**
     * The static field caches the loaded Class across instances. The first instance loads it by
     * name and stores it, and later instances reuse the cached value.
     */
    Class beanClass = infoBusMonitorClass != null ? infoBusMonitorClass : (infoBusMonitorClass = classForName("weblogic.library.ibmonitor.InfoBusMonitorPrintStreamAdapter"));

    static Class infoBusMonitorClass;

    /**
     * A missing class becomes NoClassDefFoundError. Being an Error, it escapes the field
     * initializer without needing a throws clause.
     */
    static Class classForName(String class_name) {
        try {
            return Class.forName(class_name);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor p1 = new PropertyDescriptor("infoBusName", beanClass);
            p1.setDisplayName("InfoBus name");
            p1.setShortDescription("InfoBus to monitor");

            PropertyDescriptor[] pds = { p1 };
            return pds;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure building the descriptor, such as no matching getter or setter, is
            // printed and yields null instead of an array.
            return null;
        }
    }

    public Image getIcon(int iconKind) {
        switch (iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            return (null);

        case BeanInfo.ICON_COLOR_32x32:
            // The path starts with '/', so loadImage resolves it from the classpath root, giving
            // /weblogic/graphics/beanlib/infobusmonitor32.gif.
            return loadImage(images + '/' + "infobusmonitor32.gif");

        case BeanInfo.ICON_MONO_16x16:
            return (null);

        case BeanInfo.ICON_MONO_32x32:
            return (null);
        }
        return (null);
    }
}
