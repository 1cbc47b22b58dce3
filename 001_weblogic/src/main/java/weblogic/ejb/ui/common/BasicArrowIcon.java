package weblogic.ejb.ui.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * An icon that draws a small arrow in a particular direction.
 * Used by several components as a decoration. The arrow is drawn
 * with colors taken from the UIManager.
 * <p>
 * The direction of an arrow can be either NORTH, SOUTH, EAST or WEST.
 */
public class BasicArrowIcon implements Icon, SwingConstants
{
  protected int direction;

  /**
   * A new icon starts disabled, so it paints in the shadow colour with the highlight.
   */
  private boolean enabled = false;

  /**
   * Creates a default size arrow icon in the direction supplied during
   * construction.
   */
  public BasicArrowIcon(int direction)
  {
    setDirection(direction);
  }

  public int getDirection()
  {
    return direction;
  }

  public void setDirection(int i)
  {
    direction = i;
  }

  /**
   * The enabled property reflects whether the the component
   * that contains the icon is enabled or not. <p>
   *
   * In general this is only used if the arrow is drawn 3D.
   * <p>
   *
   * The default is <code>false</code>.
   *
   */
  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(boolean newState)
  {
    enabled = newState;
  }

  /** Draw the arrow using 3D highlighting if specified. */
  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    Color oldColor = g.getColor();
    boolean isEnabled = isEnabled();

    // The triangle size is the icon height, 6.
    paintTriangle(g, x, y, getIconHeight(), isEnabled);

    g.setColor(oldColor);
  }
  public int getIconHeight()
  {
    return 6;
  }
  public int getIconWidth()
  {
    return 6;
  }

  /**
   * Draw the arrow using 3D highlighting if specified.
   * Its typically used with UIManager managed colors.<p>
   *
   */
  public void paintTriangle(Graphics g, int x, int y, int size,
                            boolean enabled)
  {
    Color oldColor = g.getColor();
    int mid, i, j;

    j = 0;
    // Sizes below 2 are raised to 2. With size 6, mid is 3.
    size = Math.max(size, 2);
    mid = (size / 2);

    // Drawing is relative to (x, y); the translate at the end must undo this one.
    g.translate(x, y);
    if(enabled)
    {
      g.setColor(UIManager.getColor("controlDkShadow"));
    }
    else
    {
      g.setColor(UIManager.getColor("controlShadow"));
    }

    switch (direction)
    {
    case NORTH:
      // Row i spans mid-i to mid+i, so the apex is at the top. With size 6, row 0 is the pixel at
      // 3 and row 5 runs from -2 to 8.
      for (i = 0; i < size; i++)
      {
        g.drawLine(mid-i, i, mid+i, i);
      }
      if (!enabled)
      {
        // fix for 3Ds arrow  specify offsets
        g.setColor(UIManager.getColor("controlLtHighlight"));
        // After the loop i equals size, so this highlight line lies one row below the last drawn
        // row.
        g.drawLine(mid-i+2, i, mid+i, i);
      }
      break;
    case EAST:
      if (!enabled)
      {
        // The highlight copy is drawn offset by (1,1) first and the shadow copy over it, which
        // gives the embossed look. The offset is undone before the main pass.
        g.translate(1, 1);
        g.setColor(UIManager.getColor("controlLtHighlight"));
        // Counting i down from size-1 makes column 0 the tallest, so the base is on the left and
        // the apex on the right.
        for (i = size - 1; i >= 0; i--)
        {
          g.drawLine(j, mid-i, j, mid+i);
          j++;
        }
        g.translate(-1, -1);
        g.setColor(UIManager.getColor("controlShadow"));

      }
      // Reset, because the highlight pass has already advanced j.
      j = 0;
      for (i = size - 1; i >= 0; i--)
      {
        g.drawLine(j, mid-i, j, mid+i);
        j++;
      }
      break;
    case SOUTH:
      if (!enabled)
      {
        g.translate(1, 1);
        g.setColor(UIManager.getColor("controlLtHighlight"));
        for (i = size - 1; i >= 0; i--)
        {
          g.drawLine(mid-i, j, mid+i, j);
          j++;
        }
        g.translate(-1, -1);
        g.setColor(UIManager.getColor("controlShadow"));

      }
      j = 0;
      for (i = size - 1; i >= 0; i--)
      {
        g.drawLine(mid-i, j, mid+i, j);
        j++;
      }
      break;
    case WEST:
      // Column i spans mid-i to mid+i, so the apex is at the left.
      for (i = 0; i < size; i++)
      {
        g.drawLine(i, mid-i, i, mid+i);
      }
      if (!enabled)
      {
        // fix for 3Ds arrow  specify offsets
        g.setColor(UIManager.getColor("controlLtHighlight"));
        g.drawLine(i, mid-i+2, i, mid+i);
      }
      break;
    // Any other direction draws nothing.
    default:
    }
    g.translate(-x, -y);
    g.setColor(oldColor);
  }
}
