/*
 * Describes DbQuery to bean builder tools: it exposes the inherited input and output event
 * properties plus dbConnectionName and query, and supplies 16- and 32-pixel color icons.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class DbQueryBeanInfo
    extends WebLogicBeanBeanInfo
    implements java.beans.BeanInfo {

    static Class dbQueryClass;
    
    /**
     * Resolves the class once and caches it in the static field.
     */
    protected Class beanClass() {
	if (dbQueryClass != null) 
	    return dbQueryClass;
	else
	    return dbQueryClass = weblogic.library.beans.DbQuery.class;
    }
    
    public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
	try {
	    return new PropertyDescriptor[] {
		    inputEvent(),
		    outputEvent(),
		    new java.beans.PropertyDescriptor("dbConnectionName", beanClass()),
		    new java.beans.PropertyDescriptor("query", beanClass())
	    };
	}
	catch (Exception ex) {
	    // A PropertyDescriptor throws when it cannot find the property's accessors; the error is
	    // printed and tools get null instead of a list.
	    ex.printStackTrace();
	    return null;
	}
    }
    
/** Returns the icon for the bean specifed by iconKind. */
    public Image getIcon(int iconKind) {
	switch (iconKind) {
	case BeanInfo.ICON_COLOR_16x16:
	    return loadImage(
			     "/weblogic/graphics/beanlib/dbquery16.gif");
	case BeanInfo.ICON_COLOR_32x32:
	    return loadImage(
			     "/weblogic/graphics/beanlib/dbquery32.gif");
	default:
	    return null;
	}
    }
}
