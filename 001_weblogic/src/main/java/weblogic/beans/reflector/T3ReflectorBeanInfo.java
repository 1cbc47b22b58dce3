/*
 * Copies the parent's method descriptors into a three-slot array and puts the one-argument
 * bind(String) in slot 2. If that method lookup fails, null is returned instead of a partial list.
 */
package weblogic.beans.reflector;

import java.beans.MethodDescriptor;

  public class T3ReflectorBeanInfo extends ReflectorBeanInfo  {

  public MethodDescriptor[] getMethodDescriptors() {
    MethodDescriptor[] retval = new MethodDescriptor[3];
    MethodDescriptor[] versionMethods = super.getMethodDescriptors();
    System.arraycopy(versionMethods, 0, retval, 0, versionMethods.length);
    try {
      retval[2] = new MethodDescriptor(T3Reflector.class.getMethod("bind", new Class[] {String.class}));
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return retval;
  }
}
