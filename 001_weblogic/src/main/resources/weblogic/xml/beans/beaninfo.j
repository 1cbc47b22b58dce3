@start rule: main
@package_declaration

import java.beans.*;

public class @bean_info_class_name extends SimpleBeanInfo {

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      PropertyDescriptor[] pds = new PropertyDescriptor[@num_bean_property_descriptors];
      int i = 0;
@bean_property_descriptors      return pds;
    } catch (Exception e) {
      throw new Error(e.toString());
    }
  }

  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      EventSetDescriptor[] esds = new EventSetDescriptor[@num_bean_eventset_descriptors];
      int i = 0;
@bean_eventset_descriptors      return esds;
    } catch (Exception e) {
      throw new Error(e.toString());
    }
  }
}
@end rule: main
