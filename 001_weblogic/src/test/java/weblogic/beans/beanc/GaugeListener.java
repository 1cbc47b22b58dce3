package weblogic.beans.beanc;

public interface GaugeListener extends java.util.EventListener {
  void levelChanged(GaugeEvent e);
}
