/*
 * Bean descriptor for Splitter that exposes only the inherited input and output event properties,
 * with 16- and 32-pixel colour icons.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class SplitterBeanInfo extends WebLogicBeanBeanInfo implements BeanInfo
{
  static Class splitterClass;

  /**
   * Resolves the Splitter class by name on the first call and keeps it in the static field for
   * later calls.
   */
  protected Class beanClass() {
      if ( splitterClass != null )
	  return splitterClass;
    return  splitterClass = WebLogicBeanBeanInfo.class$("weblogic.library.beans.Splitter");
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    PropertyDescriptor[] pdArray = null;

    try
    {
      // If building a descriptor throws, the stack trace is printed and null is returned instead
      // of an array.
      pdArray = new PropertyDescriptor[] {
        inputEvent()          // inherited from WebLogicBeanBeanInfo
       ,outputEvent()        // inherited from WebLogicBeanBeanInfo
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
      // Only the two colour sizes have icons; monochrome kinds and any other value return null.
      switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
	  image = loadImage("/weblogic/graphics/beanlib/splitter16.gif");
	  break;

      case BeanInfo.ICON_COLOR_32x32:
	  image = loadImage("/weblogic/graphics/beanlib/splitter32.gif");
	  break;

      default:
      }
      return image;
  }
}
