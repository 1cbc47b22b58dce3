@start rule: main
@package_declaration

import java.beans.*;

public class @beans_info_class_name extends SimpleBeanInfo {

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      PropertyDescriptor[] pds = new PropertyDescriptor[@num_beans_property_descriptors];
      int i = 0;
@beans_property_descriptors      return pds;
    } catch (Exception e) {
      throw new Error(e.toString());
    }
  }
}
@end rule: main
