/*
 * Gives bean tools the property list and icons for the JfcTextField panel, with the class looked
 * up once through beanClass() and cached statically. Label, text, tooltip and triggerOnEdit are
 * listed beside the inherited input and output event properties.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class JfcTextFieldBeanInfo extends WebLogicBeanBeanInfo implements java.beans.BeanInfo {
  static Class jfcTextFieldClass;

  protected Class beanClass ()
  {
    if (jfcTextFieldClass != null)
        return jfcTextFieldClass;
     
    return (jfcTextFieldClass = 
      classForName ("weblogic.library.beans.JfcTextField"));
  }


  public JfcTextFieldBeanInfo () {
    super();
  }

  public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
    try {
      
      // toolTipText is resolved through the getter and setter JfcTextField has from JComponent. If
      // any of the six descriptors fails to build, the whole list is dropped and null is returned.
      PropertyDescriptor rv[] ={
        inputEvent(), outputEvent(),
        new PropertyDescriptor ("label", beanClass()),
        new PropertyDescriptor ("text", beanClass()),
        new PropertyDescriptor ("toolTipText", beanClass()),
        new PropertyDescriptor ("triggerOnEdit", beanClass())
      };
      return rv;
    } catch (Exception e) {
      e.printStackTrace() ;
    }
    // A null array lets introspection work out the properties on its own.
    return null;
  }

  public Image getIcon(int iconKind) {
    switch (iconKind) {
    case BeanInfo.ICON_COLOR_16x16:
      return loadImage("/weblogic/graphics/beanlib/jfctextfield16.gif");
    case BeanInfo.ICON_COLOR_32x32:
      return loadImage ("/weblogic/graphics/beanlib/jfctextfield32.gif");
    }
    return null;
  }

}
