package weblogic.beans.reflector;

import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Explicit bean description for Reflector: the allowRemoteReferences property and the create
 * and invoke methods. Each getter returns null on failure, which makes the Introspector fall back
 * to its own analysis.
 */
public class ReflectorBeanInfo extends SimpleBeanInfo {

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      return new PropertyDescriptor[] {
        new PropertyDescriptor("allowRemoteReferences", Reflector.class)
      };
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public MethodDescriptor[] getMethodDescriptors() {
    try {
      return new MethodDescriptor[] {
        new MethodDescriptor(Reflector.class.getMethod("create",
          new Class[] {String.class, String.class, String[].class, Object[].class})),
        new MethodDescriptor(Reflector.class.getMethod("invoke",
          new Class[] {Reference.class, String.class, String[].class, Object[].class, String.class}))
      };
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}
