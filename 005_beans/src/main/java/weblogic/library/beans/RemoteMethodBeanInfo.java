/*
 * Bean descriptor for RemoteMethod that adds its jndiName, methodName and paramClassName
 * properties to the inherited event properties, with 16- and 32-pixel colour icons.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class RemoteMethodBeanInfo extends WebLogicBeanBeanInfo implements BeanInfo
{
  static Class remoteMethodClass;

  /**
   * Looks up RemoteMethod by name on first use and reuses the cached class afterwards.
   */
  protected Class beanClass() {
      if ( remoteMethodClass != null )
	return remoteMethodClass;
    return remoteMethodClass = WebLogicBeanBeanInfo.class$("weblogic.library.beans.RemoteMethod");
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    PropertyDescriptor[] pdArray = null;

    try
    {
      // Each named PropertyDescriptor needs a matching getter and setter on the bean, such as
      // getJndiName and setJndiName; if one is missing the constructor throws and the method
      // returns null.
      pdArray = new PropertyDescriptor[] {
        inputEvent()          // inherited from WebLogicBeanBeanInfo
       ,outputEvent()        // inherited from WebLogicBeanBeanInfo
       ,new PropertyDescriptor("jndiName", beanClass())
       ,new PropertyDescriptor("methodName", beanClass())
       ,new PropertyDescriptor("paramClassName", beanClass())
      };
    }
    catch (Exception ie)
    {
      ie.printStackTrace();
    }

    return pdArray;
  }

  public Image getIcon(int iconKind) {
      Image image = null;
      // Monochrome and any other icon kinds return null.
      switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
	  image = loadImage("/weblogic/graphics/beanlib/remotemethod16.gif");
	  break;

      case BeanInfo.ICON_COLOR_32x32:
	  image = loadImage("/weblogic/graphics/beanlib/remotemethod32.gif");
	  break;

      default:
      }
      return image;
  }

}
