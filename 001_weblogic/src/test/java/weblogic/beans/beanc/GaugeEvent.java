package weblogic.beans.beanc;

public class GaugeEvent extends java.util.EventObject {
  public GaugeEvent(Object source) { super(source); }
}
