/*
 * Describes the PageTemplate servlet to bean tools with header and body properties, no methods or
 * event sets, and two colour icons. The class is resolved by name on first use and cached in a
 * static field.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class PageTemplateBeanInfo extends SimpleBeanInfo  implements BeanInfo
  {
    /**
     * Class-path folder holding page16.gif and page32.gif.
     */
    private final static String images =
        "/weblogic/graphics/beanlib";


    public PageTemplateBeanInfo() {
    }

    //  ----------------------------------------------------
    //  Properties
    //
    public PropertyDescriptor [] getPropertyDescriptors()
      {
      try {
      // header maps to getHeader and setHeader, and body to getBody and setBody, whose type is
      // PageBody, so a tool can connect a PageBody bean to the template.
      return new PropertyDescriptor[] {
new PropertyDescriptor("header", pageTemplateClass!= null ? pageTemplateClass : (pageTemplateClass= loadClass("weblogic.library.beans.PageTemplate"))),
new PropertyDescriptor("body", pageTemplateClass!= null ? pageTemplateClass : (pageTemplateClass= loadClass("weblogic.library.beans.PageTemplate"))),
      };
      } catch(Exception e) { e.printStackTrace() ; return null; }
      }

    //  ----------------------------------------------------
    //  Methods
    //
    public MethodDescriptor [] getMethodDescriptors()
      {
      try {
      // An empty array exposes no methods, unlike null, which would ask for introspection.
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
      // Colour 16 and 32 pixel sizes only; for example, ICON_COLOR_16x16 loads
      // /weblogic/graphics/beanlib/page16.gif, and any other type returns null.
      switch(iconType) {
      case ICON_COLOR_16x16:
          return loadImage(images+"/"+"page16.gif");
      case ICON_COLOR_32x32:
          return loadImage(images+"/"+"page32.gif");
      default:
          return null;
      }
      }


    /**
     * Null until the first descriptor call loads it.
     */
    static Class pageTemplateClass;

    /**
     * Raises NoClassDefFoundError for a missing class, so the failure escapes the catch of
     * Exception instead of yielding null.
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
