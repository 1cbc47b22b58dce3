package weblogic.gui.config;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * An etched line along one edge (SwingConstants.TOP, BOTTOM, LEFT or RIGHT).
 */
public class EdgeBorder extends AbstractBorder implements SwingConstants {

  private int edge;

  public EdgeBorder(int edge) {
    this.edge = edge;
  }

  public Insets getBorderInsets(Component c) {
    return new Insets(edge == TOP ? 2 : 0, edge == LEFT ? 2 : 0,
                      edge == BOTTOM ? 2 : 0, edge == RIGHT ? 2 : 0);
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
    g.setColor(UIManager.getColor("controlShadow"));
    line(g, x, y, w, h, 0);
    g.setColor(UIManager.getColor("controlLtHighlight"));
    line(g, x, y, w, h, 1);
  }

  private void line(Graphics g, int x, int y, int w, int h, int d) {
    switch (edge) {
    case TOP: g.drawLine(x, y + d, x + w - 1, y + d); break;
    case BOTTOM: g.drawLine(x, y + h - 2 + d, x + w - 1, y + h - 2 + d); break;
    case LEFT: g.drawLine(x + d, y, x + d, y + h - 1); break;
    default: g.drawLine(x + w - 2 + d, y, x + w - 2 + d, y + h - 1); break;
    }
  }
}
