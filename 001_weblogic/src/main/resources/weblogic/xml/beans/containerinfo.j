@start rule: main
@package_declaration

import java.beans.*;

public class @container_info_class_name extends SimpleBeanInfo {

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      PropertyDescriptor[] pds = new PropertyDescriptor[@num_container_property_descriptors];
      int i = 0;
@container_properties_property_descriptors@container_property_descriptors      return pds;
    } catch (Exception e) {
      throw new Error(e.toString());
    }
  }

  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      EventSetDescriptor[] esds = new EventSetDescriptor[@num_container_eventset_descriptors];
      int i = 0;
@container_properties_eventset_descriptors      return esds;
    } catch (Exception e) {
      throw new Error(e.toString());
    }
  }
}
@end rule: main
