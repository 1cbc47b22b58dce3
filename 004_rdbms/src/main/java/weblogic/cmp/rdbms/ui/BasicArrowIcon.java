/*
 * Draws a fixed 6-by-6 triangular arrow as a Swing Icon, pointing in the held direction. paintIcon
 * passes the height and the enabled flag to paintTriangle, which fills the triangle one row or
 * column at a time in UIManager colors and then restores the Graphics origin and color.
 */
package weblogic.cmp.rdbms.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Small triangular arrow icon.
 */
public class BasicArrowIcon implements Icon, SwingConstants {

  // One of the SwingConstants directions.
  protected int direction;

  /**
   * Passed to paintTriangle as its enabled argument; false by default, which adds a light
   * highlight edge to the arrow.
   */
  private boolean enabled = false;

  public BasicArrowIcon(int direction) {
    setDirection(direction);
  }

  public int getDirection() {
    return direction;
  }

  public void setDirection(int direction) {
    this.direction = direction;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void paintIcon(Component c, Graphics g, int x, int y) {
    Color savedColor = g.getColor();
    boolean isPressed = isEnabled();
    int h = getIconHeight();

    paintTriangle(g, x, y, h, isPressed);
    g.setColor(savedColor);
  }

  public int getIconHeight() {
    return 6;
  }

  public int getIconWidth() {
    return 6;
  }

  /**
   * Paint the arrow.
   *
   * @param g Graphics-object to use.
   * @param x int Horizontal location.
   * @param y int Vertical location.
   * @param h int Arrow height.
   * @param enabled boolean Disabled arrows get an additional highlight.
   */
  public void paintTriangle(Graphics g, int x, int y, int h, boolean enabled) {
    Color savedColor = g.getColor();

    int mid;
    // Keeps at least two rows or columns; at the usual height of 6, mid is 3.
    h = Math.max(h, 2);
    mid = h / 2;

    g.translate(x, y);

    if (enabled)
      g.setColor(UIManager.getColor("controlDkShadow"));
    else
      g.setColor(UIManager.getColor("controlShadow"));

    switch (direction) {
    case NORTH: {
      int line;
      // Row n spans mid-n to mid+n, so the tip is at the top; at h 6, row 5 runs from -2 to 8.
      for (line = 0; line < h; line++) {
        g.drawLine(mid - line, line, mid + line, line);
      }
      if (!enabled) {
        g.setColor(UIManager.getColor("controlLtHighlight"));
        // After the loop, line equals h, so this edge lies one row below the triangle.
        g.drawLine(mid - line + 2, line, mid + line, line);
      }
      break;
    }
    case SOUTH: {
      if (!enabled) {
        // The highlight copy is drawn first, shifted one pixel right and down, so the shadow
        // triangle drawn over it leaves only its lower-right edge showing.
        g.translate(1, 1);
        g.setColor(UIManager.getColor("controlLtHighlight"));
        int offset = 0;
        for (int i = h - 1; i >= 0; i--) {
          g.drawLine(mid - i, offset, mid + i, offset);
          offset++;
        }
        g.translate(-1, -1);
        g.setColor(UIManager.getColor("controlShadow"));
      }
      int line = 0;
      // Row 0 is widest and each row loses a pixel per side, ending in a single pixel at row h-1,
      // so the tip points down.
      for (int i = h - 1; i >= 0; i--) {
        g.drawLine(mid - i, line, mid + i, line);
        line++;
      }
      break;
    }
    case EAST: {
      if (!enabled) {
        g.translate(1, 1);
        g.setColor(UIManager.getColor("controlLtHighlight"));
        int offset = 0;
        for (int i = h - 1; i >= 0; i--) {
          g.drawLine(offset, mid - i, offset, mid + i);
          offset++;
        }
        g.translate(-1, -1);
        g.setColor(UIManager.getColor("controlShadow"));
      }
      int column = 0;
      for (int i = h - 1; i >= 0; i--) {
        g.drawLine(column, mid - i, column, mid + i);
        column++;
      }
      break;
    }
    case WEST: {
      int column;
      for (column = 0; column < h; column++) {
        g.drawLine(column, mid - column, column, mid + column);
      }
      if (!enabled) {
        g.setColor(UIManager.getColor("controlLtHighlight"));
        g.drawLine(column, mid - column + 2, column, mid + column);
      }
      break;
    }
    }
    // Reached for any direction value; a value outside the four cases draws nothing.
    g.translate(-x, -y);
    g.setColor(savedColor);
  }
}
