/*
 * Describes NaviBeanParams to bean tools with five properties, no methods or event sets, and two
 * colour icons. The class is resolved in an instance field initializer while this object is built.
 * It is cached in a static field so that later instances skip the lookup, and the one reference
 * feeds every descriptor.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class NaviBeanParamsBeanInfo extends SimpleBeanInfo  implements BeanInfo
  {
    /**
     * Class-path folder of the icons, joined to the file name with a slash in getIcon.
     */
    private final static String images =
        "/weblogic/graphics/beanlib";


    public NaviBeanParamsBeanInfo() {
    }

    //  ----------------------------------------------------
    //  Properties
    //
    Class beanClass = naviBeanParamsClass!= null ? naviBeanParamsClass : (naviBeanParamsClass= loadClass("weblogic.library.beans.NaviBeanParams"));

    /**
     * Filled by the first instance built, so a missing class surfaces as NoClassDefFoundError from
     * the constructor rather than from getPropertyDescriptors.
     */
    static Class naviBeanParamsClass;
    /**
     * Each name needs a matching getter and setter, e.g. toolTip maps to getToolTip and
     * setToolTip. If a descriptor fails, the trace is printed and null is returned.
     */
    public PropertyDescriptor [] getPropertyDescriptors()
      {
      try {
      return new PropertyDescriptor[] {
new PropertyDescriptor("frame", beanClass),
new PropertyDescriptor("gif", beanClass),
new PropertyDescriptor("text", beanClass),
new PropertyDescriptor("toolTip", beanClass),
new PropertyDescriptor("url", beanClass),
      };
      } catch(Exception e) { e.printStackTrace() ; return null; }
      }

    //  ----------------------------------------------------
    //  Methods
    //
    public MethodDescriptor [] getMethodDescriptors()
      {
      try {
      // An empty array exposes no methods, unlike null, which asks for introspection.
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
      // Colour 16 and 32 pixel icons only; any other type returns null.
      switch(iconType) {
      case ICON_COLOR_16x16:
          return loadImage(images+'/'+"navibeanparams16.gif");
      case ICON_COLOR_32x32:
          return loadImage(images+'/'+"navibeanparams32.gif");
      default:
          return null;
      }
      }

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
