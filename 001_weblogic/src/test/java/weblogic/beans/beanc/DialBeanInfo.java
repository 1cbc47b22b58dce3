package weblogic.beans.beanc;

import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Dial as beanc exports it: the stops property alone.
 */
public class DialBeanInfo extends SimpleBeanInfo {
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      return new PropertyDescriptor[] {new PropertyDescriptor("stops", Dial.class)};
    } catch (Exception e) {
      throw new RuntimeException(e.toString());
    }
  }

  public MethodDescriptor[] getMethodDescriptors() {
    return new MethodDescriptor[0];
  }
}
