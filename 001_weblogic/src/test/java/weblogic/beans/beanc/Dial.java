package weblogic.beans.beanc;

/**
 * A second bean for beanc's test, with an array-typed property.
 */
public class Dial implements java.io.Serializable {
  private int[] stops = new int[0];

  public int[] getStops() { return stops; }
  public void setStops(int[] stops) { this.stops = stops; }
}
