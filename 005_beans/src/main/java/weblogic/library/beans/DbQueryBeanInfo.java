/*
 * Describes the DbQuery bean to builder tools: its properties are the inherited input and output
 * event descriptors plus dbConnectionName and query, and its icons come from two GIF resources at
 * 16 and 32 pixels.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class DbQueryBeanInfo extends WebLogicBeanBeanInfo
	implements java.beans.BeanInfo {
  
    static Class dbQueryClass;
  
    /**
     * Resolves DbQuery once through class$ and keeps it in the static field for later calls.
     */
    protected Class beanClass () {
      if(null != dbQueryClass) 
        return dbQueryClass;
      
      dbQueryClass = class$("weblogic.library.beans.DbQuery");
      
      return dbQueryClass;
    }
                
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
	return new PropertyDescriptor[] {inputEvent(), outputEvent(),
	    new PropertyDescriptor("dbConnectionName", beanClass()),
	    new PropertyDescriptor("query", beanClass())
	};
        } catch (Exception e) {
            // Any failure while building the descriptors, such as a missing accessor, is printed
            // and yields null.
            e.printStackTrace();
            return null;
        }
    }
    public java.awt.Image getIcon(int iconType) {
        switch (iconType) {
            case java.beans.BeanInfo.ICON_COLOR_16x16:
                return loadImage("/weblogic/graphics/beanlib/dbquery16.gif");
            case java.beans.BeanInfo.ICON_COLOR_32x32:
                return loadImage("/weblogic/graphics/beanlib/dbquery32.gif");
        }
        return null;
    }
  
}
