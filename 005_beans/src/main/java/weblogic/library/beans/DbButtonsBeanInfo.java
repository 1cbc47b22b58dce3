/*
 * Describes DbButtons to bean tools: tableEvent is its only property, and it supplies 16x16 and
 * 32x32 colour icons.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class DbButtonsBeanInfo extends WebLogicBeanBeanInfo implements
  BeanInfo {
  /**
   * Cached Class for DbButtons, shared by all instances and filled on the first beanClass call.
   */
  static Class dbButtonsClass;  

  protected Class beanClass() {
    return dbButtonsClass != null ? dbButtonsClass
      : (dbButtonsClass = WebLogicBeanBeanInfo
	      .class$("weblogic.library.beans.DbButtons"));
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // This descriptor needs a getTableEvent and setTableEvent pair on DbButtons; if building it
      // fails, the stack trace is printed and null is returned instead of an array.
      PropertyDescriptor pd1 = new PropertyDescriptor("tableEvent",
						      beanClass());
      pd1.setShortDescription("Name of the event used to communicate with"
			      +" the DbRecord object");
      PropertyDescriptor pds[] = { pd1 };
      return pds;
    }
    catch(java.lang.Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Only the 16x16 and 32x32 colour icon kinds have an icon, and any other kind gets none.
   */
  public Image getIcon(int iconKind) {
    switch (iconKind) {
    case BeanInfo.ICON_COLOR_16x16:
      return loadImage("/weblogic/graphics/beanlib/dbbuttons16.gif");

    case BeanInfo.ICON_COLOR_32x32:
      return loadImage("/weblogic/graphics/beanlib/dbbuttons32.gif");
    }
    return null;
  }
}
