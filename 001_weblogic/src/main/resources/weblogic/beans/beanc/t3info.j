The BeanInfo of a T3 bean that beanc writes: the bean's own BeanInfo with
the T3 bean's bind(String) added to its methods. Rules: main.

@start rule: main
package @package_name;

public class @t3_bean_info_name extends @bean_info_name {

  public java.beans.MethodDescriptor[] getMethodDescriptors() {
    java.beans.MethodDescriptor local[] = super.getMethodDescriptors();
    int n = local == null ? 0 : local.length;
    java.beans.MethodDescriptor md[] = new java.beans.MethodDescriptor[n + 1];
    if (n > 0) System.arraycopy(local, 0, md, 0, n);
    try {
      md[n] = new java.beans.MethodDescriptor(@t3_bean_name.class.getMethod("bind", new Class[] {String.class}));
      return md;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
@end rule: main
