/*
 * Describes JfcTextFieldAdapter to bean builder tools. beanClass() resolves the adapter class by
 * name once and caches it in a static field. getPropertyDescriptors() adds jTextField and
 * triggerOnEdit to the inherited input and output event descriptors, and getIcon() picks a 16 or
 * 32 pixel image.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class JfcTextFieldAdapterBeanInfo extends WebLogicBeanBeanInfo implements BeanInfo {
  private static final String images= "/weblogic/graphics/beanlib";
  /**
   * Shared by every instance of this BeanInfo, and stays null until the first beanClass() call
   * fills it.
   */
  static Class jfcTextFieldAdapterClass;


  protected Class beanClass ()
  {
    if (jfcTextFieldAdapterClass != null)
        return jfcTextFieldAdapterClass;
     
    return (jfcTextFieldAdapterClass = 
      classForName ("weblogic.library.beans.JfcTextFieldAdapter"));
  }

  public JfcTextFieldAdapterBeanInfo () {
    super();
  }

  public java.beans.PropertyDescriptor[] getPropertyDescriptors() {

    try {

      // "jTextField" is matched to getJTextField and setJTextField on the adapter; a missing
      // accessor throws and sends control to the catch below.
      PropertyDescriptor myBoundText = new PropertyDescriptor ("jTextField", beanClass());
      PropertyDescriptor triggerOnEdit = new PropertyDescriptor ("triggerOnEdit", beanClass());

      PropertyDescriptor rv[] = {
        inputEvent(), outputEvent(),
        myBoundText, triggerOnEdit

      };

      return rv;
    } catch (Exception e) {
      e.printStackTrace() ;
    }
    return null;
  }

  public Image getIcon(int iconKind) {
    switch (iconKind) {
    case BeanInfo.ICON_COLOR_16x16:
      return loadImage( images +"/jfctextfield16.gif");
    case BeanInfo.ICON_COLOR_32x32:
      return loadImage( images +"/jfctextfield32.gif");
    }
    // Only the two color sizes have images; monochrome icon requests get no icon.
    return null;
  }

}
