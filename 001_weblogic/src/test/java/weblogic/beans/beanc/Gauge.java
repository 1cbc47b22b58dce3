package weblogic.beans.beanc;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A small bean for beanc's test: a level property, a method and an event set.
 */
public class Gauge implements java.io.Serializable {
  private int level;
  private Vector listeners = new Vector();

  public int getLevel() { return level; }

  public void setLevel(int level) {
    this.level = level;
    GaugeEvent e = new GaugeEvent(this);
    for (Enumeration en = listeners.elements(); en.hasMoreElements(); )
      ((GaugeListener) en.nextElement()).levelChanged(e);
  }

  public double scale(double factor) throws java.io.IOException {
    if (factor < 0) throw new java.io.IOException("negative factor");
    return level * factor;
  }

  public void addGaugeListener(GaugeListener l) { listeners.addElement(l); }
  public void removeGaugeListener(GaugeListener l) { listeners.removeElement(l); }
}
