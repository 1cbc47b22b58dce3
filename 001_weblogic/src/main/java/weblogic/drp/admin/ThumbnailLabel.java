/*
 * A JLabel that still reserves room for a 32-pixel icon when it has none: a text minimum of 50x16
 * with a gap of 4 becomes 86x32, so labels line up with and without icons.
 */
package weblogic.drp.admin;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

class ThumbnailLabel extends JLabel {
  public ThumbnailLabel(String text, ImageIcon icon, int alignment) {
    super(text, icon, alignment);
  }

  public Dimension getMinimumSize() {
    Dimension min = super.getMinimumSize();
    if(getIcon() == null) {
      // reserve room for a 32 pixel icon
      min = new Dimension(
          min.width + getIconTextGap() + 32,
          Math.max(min.height, 32));
    }
    return min;
  }
}
