/*
 * Describes the NaviBean class to bean tools: four properties, no methods or event sets, and 16-
 * and 32-pixel colour icons. The bean class is looked up by name on first use, kept in a static
 * field, and shared by every descriptor.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class NaviBeanBeanInfo extends SimpleBeanInfo  implements BeanInfo
  {
    /**
     * Class-path folder of the icons; getIcon adds a slash and a file name, giving e.g.
     * /weblogic/graphics/beanlib/navibean16.gif.
     */
    private final static String images =
        "/weblogic/graphics/beanlib";


    public NaviBeanBeanInfo() {
    }

    //  ----------------------------------------------------
    //  Properties
    //
    static Class naviBeanClass
;
    /**
     * Each name needs a getter and setter on NaviBean, e.g. getTargetFrame and setTargetFrame. If
     * a descriptor fails, the trace is printed and null is returned, which tools treat as a
     * request to introspect the class instead.
     */
    public PropertyDescriptor [] getPropertyDescriptors()
      {
      try {
      return new PropertyDescriptor[] {
new PropertyDescriptor("eventTopic", naviBeanClass!= null ? naviBeanClass : (naviBeanClass= loadClass("weblogic.library.beans.NaviBean"))),
new PropertyDescriptor("targetFrame", naviBeanClass!= null ? naviBeanClass : (naviBeanClass= loadClass("weblogic.library.beans.NaviBean"))),
new PropertyDescriptor("applet", naviBeanClass!= null ? naviBeanClass : (naviBeanClass= loadClass("weblogic.library.beans.NaviBean"))),
new PropertyDescriptor("gif", naviBeanClass!= null ? naviBeanClass : (naviBeanClass= loadClass("weblogic.library.beans.NaviBean"))),
      };
      } catch(Exception e) { e.printStackTrace() ; return null; }
      }

    //  ----------------------------------------------------
    //  Methods
    //
    public MethodDescriptor [] getMethodDescriptors()
      {
      try {
      // An empty array declares that no methods are exposed, whereas null would ask for automatic
      // analysis.
      return new MethodDescriptor[] {
      };
      } catch(Exception e) { e.printStackTrace() ; return null; }
      }

    //  ----------------------------------------------------
    //  Events
    //
    public EventSetDescriptor [] getEventSetDescriptors()
      {
      try {
      return new EventSetDescriptor[] {
      };
      } catch(Exception e) { e.printStackTrace() ; return null; }
      }

    //  ----------------------------------------------------
    //  Icons
    //
    public Image getIcon(int iconType)
      {
      // Only the two colour sizes have icons; mono sizes and any other value return null.
      switch(iconType) {
      case ICON_COLOR_16x16:
          return loadImage(images+'/'+"navibean16.gif");
      case ICON_COLOR_32x32:
          return loadImage(images+'/'+"navibean32.gif");
      default:
          return null;
      }
      }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, which passes through the catch of
     * Exception in getPropertyDescriptors instead of becoming a null result.
     */
    static Class loadClass(String classname)
    {
      try {
	return Class.forName(classname);
      }
      catch (ClassNotFoundException e) {
	throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }
