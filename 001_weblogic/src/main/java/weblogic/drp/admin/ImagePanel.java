/*
 * Paints an image loaded from a resource and sizes itself to that image. Until both image
 * dimensions are known, it reports 30x30 as its preferred and minimum size. paint asks the image
 * for its width and height, passing this panel as observer. Once both are known, it stores them,
 * sets sizeKnown, resizes and lays out the parent again. From then on, paint draws the image
 * scaled to w by h.
 */
package weblogic.drp.admin;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

import javax.swing.JPanel;

import weblogic.gui.AWTUtils;

/** 
 *	ImagePanel is a JPanel with the dimensions of the image it wraps.
 *     
 */
public class ImagePanel extends JPanel implements ImageObserver {
  protected Image logo;
  protected int h, w;
  /**
   * Once set true it is never cleared, so the stored size is fixed.
   */
  protected boolean sizeKnown;

  /** Create a new image panel showing the given image resource. */
  public ImagePanel(String resource) {
    super();
    setOpaque(false);
    getLogo(resource);
  }

  public Dimension getPreferredSize() { 
    if (!sizeKnown) return new Dimension(30, 30);
    else return new Dimension(w, h);
  }
  public Dimension getMinimumSize() { 
    if (!sizeKnown) return new Dimension(30, 30);
    else return new Dimension(w, h);
  }

  public void ImageUpdate(Image img, int flags, int x, int y, int w, int h) {
    if (sizeKnown) return;
    // The WIDTH and HEIGHT flags mark which of the passed dimensions are valid.
    if ((flags & WIDTH) != 0) this.w = w;
    if ((flags & HEIGHT) != 0) this.h = h;
    if ((this.h != -1) && (this.w != -1)) {
      sizeKnown = true;
      setSize(this.w, this.h);
      Component comp = getParent();
      // The parent is invalidated and laid out again so it picks up the new preferred size.
      comp.invalidate();
      comp.doLayout();
    }
  }

  private void getLogo(String res) {
    try {
      // If loading fails, logo stays null, paint draws nothing and the size stays 30x30.
      logo = AWTUtils.loadImage(res);
    }
    catch(Exception e) { e.printStackTrace(); }
  }

  public void paint(Graphics g) {
    if (sizeKnown) {
      g.drawImage(logo, 0, 0, w, h, this);
    } else if (logo != null) {
      // getWidth and getHeight return -1 while still unknown, and the check runs again on the next
      // paint.
      w = logo.getWidth(this);
      if (w != -1) {
        h = logo.getHeight(this);
        if (h != -1) {
          sizeKnown = true;
          setSize(w, h);
          Component comp = getParent();
          comp.invalidate();
          comp.doLayout();
        }
      }
    }
  }
}
