package weblogic.beans.beanc;

import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Gauge as beanc exports it: the level, scale and the gauge events.
 */
public class GaugeBeanInfo extends SimpleBeanInfo {
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      return new PropertyDescriptor[] {new PropertyDescriptor("level", Gauge.class)};
    } catch (Exception e) {
      throw new RuntimeException(e.toString());
    }
  }

  public MethodDescriptor[] getMethodDescriptors() {
    try {
      return new MethodDescriptor[] {
        new MethodDescriptor(Gauge.class.getMethod("scale", new Class[] {double.class}))};
    } catch (Exception e) {
      throw new RuntimeException(e.toString());
    }
  }

  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      return new EventSetDescriptor[] {
        new EventSetDescriptor(Gauge.class, "gauge", GaugeListener.class, "levelChanged")};
    } catch (Exception e) {
      throw new RuntimeException(e.toString());
    }
  }
}
