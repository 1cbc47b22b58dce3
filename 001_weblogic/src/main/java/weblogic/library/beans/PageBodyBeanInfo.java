/*
 * Describes PageBody to bean tools with a single text property, no methods or event sets, and 16-
 * and 32-pixel colour icons. The class is looked up by name on first use and kept in a static
 * field.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class PageBodyBeanInfo extends SimpleBeanInfo  implements BeanInfo
  {
    /**
     * Class-path folder of the icons, joined to each file name with a slash.
     */
    private final static String images =
        "/weblogic/graphics/beanlib";


    public PageBodyBeanInfo() {
    }

    //  ----------------------------------------------------
    //  Properties
    //
    public PropertyDescriptor [] getPropertyDescriptors()
      {
      // The text property requires getText and setText on PageBody; on failure the trace is
      // printed and null lets tools fall back to introspection.
      try {
      return new PropertyDescriptor[] {
new PropertyDescriptor("text", pageBodyClass!= null ? pageBodyClass : (pageBodyClass= loadClass("weblogic.library.beans.PageBody"))),
      };
      } catch(Exception e) { e.printStackTrace() ; return null; }
      }

    //  ----------------------------------------------------
    //  Methods
    //
    public MethodDescriptor [] getMethodDescriptors()
      {
      try {
      // An empty array exposes no methods, rather than asking for automatic analysis.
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
      // Only the two colour sizes map to files; any other type returns null.
      switch(iconType) {
      case ICON_COLOR_16x16:
          return loadImage(images+'/'+"pagebody16.gif");
      case ICON_COLOR_32x32:
          return loadImage(images+'/'+"pagebody32.gif");
      default:
          return null;
      }
      }


    /**
     * Null until getPropertyDescriptors first runs, then reused for every later call.
     */
    static Class pageBodyClass;

    /**
     * A missing class becomes NoClassDefFoundError, which the catch of Exception in
     * getPropertyDescriptors does not intercept.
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
