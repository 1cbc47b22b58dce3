/*
 * Describes WorkspaceValue to bean builders. It lists the base class's input and output event
 * properties, the autoUpdate, key, triggerOnUpdate and workspaceName properties, and icons at two
 * sizes.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class WorkspaceValueBeanInfo extends WebLogicBeanBeanInfo implements BeanInfo {

  protected Class beanClass() {
    return WorkspaceValue.class;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] results = null;
    try {
      PropertyDescriptor autoUpdate = new
        PropertyDescriptor("autoUpdate", beanClass());
    
      PropertyDescriptor key = new
        PropertyDescriptor("key", beanClass());

      // The variable name differs from the property, which resolves to
      // isTriggerOnUpdate/setTriggerOnUpdate.
      PropertyDescriptor updateOnChange = new
        PropertyDescriptor("triggerOnUpdate", beanClass());
      
      PropertyDescriptor name = new
          PropertyDescriptor("workspaceName", beanClass());


      results = new PropertyDescriptor[] {
        inputEvent(),
        outputEvent(),
        autoUpdate, key, updateOnChange, name };
    } catch (Exception e) {
      e.printStackTrace();
      // A null result makes the introspector analyze the class itself.
      results = null;    
    }
    return results;
  }


  public Image getIcon(int iconType) {
    // Only the 16 and 32 pixel color icons exist; other requests return null.
    switch(iconType) {
      case BeanInfo.ICON_COLOR_16x16:
          return loadImage ("/weblogic/graphics/beanlib/workspacevalue16.gif");

      case BeanInfo.ICON_COLOR_32x32:
          return loadImage ("/weblogic/graphics/beanlib/workspacevalue32.gif");
    }
    return null;
  }

}
