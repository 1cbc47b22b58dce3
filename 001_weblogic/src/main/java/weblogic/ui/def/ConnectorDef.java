package weblogic.ui.def;

import java.awt.Point;

/**
 * Used to provide a connection line between two user
 * interface components. There should be no need to use
 * this class directly. Use the FlowDef interface instead.
 */
public interface ConnectorDef extends ComponentDef {

  /**
   * Sets the location of the two endpoints of this connector.
   * @param start the starting point of the connector
   * @param end the ending point of the connector.
   */
  void setEndPoints(Point start, Point end); 

}
