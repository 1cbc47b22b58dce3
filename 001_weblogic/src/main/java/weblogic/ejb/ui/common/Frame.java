package weblogic.ejb.ui.common;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JFrame;

/**
 * Subclass of JFrame which supports saving and restoring the windowing
 * state of the frame.
 */
public class Frame extends JFrame {

  // The windowing state is saved as two pairs of normalized coordinates,
  // the (X,Y) location of the frame, and its width and height.  That way
  // the frame will keep its appearance when resized.  For example, if
  // a frame was saved at 10% across and down from the top left of the
  // screen and occupying 20% of the screen's width and height, then when
  // the size of the screen changed, that frame would still occupy the 
  // same relative location and size.

  /**
   * Constructs a new Frame with the given title.
   */
  public Frame( String title ) {
    super(title);
  }

  /**
   * Sets bounds, assuming given string is a comma-delimited encoding
   * of the normalized coordinates of the bounds: x,y,width,height.
   */
  public void setRelativeBoundsAsString( String coordinates ) {
    if( coordinates != null ) {
      // Expects at least four numbers in the order x,y,width,height; extra values are ignored.
      // Fewer values throw ArrayIndexOutOfBoundsException, and a non-number throws
      // NumberFormatException.
      String[] split = Util.splitCompletely( coordinates, "," );
      
      Double[] doubles = new Double[split.length];
      
      for( int i=0; i<split.length; i++ ) {
        doubles[i] = new Double( split[i] );
      }

      setRelativeBounds( doubles[0], doubles[1], doubles[2], doubles[3] );
    } else {
      // No saved bounds: use the default size, centered.
      setSize( DEFAULT_WIDTH, DEFAULT_HEIGHT );
      Util.frontAndCenter( this );
    }
  }

  /**
   * Set bounds, assuming arguments are normalized coordinates.
   */
  public void setRelativeBounds( Double x, Double y, Double width, Double height ) {
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

    // Pixels are truncated. For example, on a 1280x1024 screen, "0.1,0.1,0.5,0.5" gives 640x512 at
    // (128,102), since 0.1*1024 = 102.4.
    setSize( (int)(screen.width * width.doubleValue()), (int)(screen.height * height.doubleValue()) );
    setLocation( (int)(screen.width * x.doubleValue()), (int)(screen.height * y.doubleValue()) );
  }

  // Get the normalized coordinates specifying the frame's bounds: x, y, width, height.
  public Double getRelativeWidth() {
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // Both operands are doubles, so the quotient is a fraction rather than integer division.
    double width1 = getSize().width;
    double width2 = screen.width;

    return new Double( width1/width2 );
  }

  public Double getRelativeHeight() {
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension size = getSize();
    double width1 = (double)size.height;
    double width2 = (double)screen.height;

    return new Double( width1/width2 );
  }

  public Double getRelativeX() {
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    Point location = getLocation();
    double width1 = (double)location.x;
    double width2 = (double)screen.width;

    return new Double( width1/width2 );
  }

  public Double getRelativeY() {
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    Point location = getLocation();
    double width1 = (double)location.y;
    double width2 = (double)screen.height;

    return new Double( width1/width2 );
  }

  /**
   * Returns a comma-delimited string encoding the frame's normalized bounds.
   */
  public String getRelativeBoundsAsString() {
    // Same order as setRelativeBoundsAsString reads, so the saved string can be passed straight
    // back.
    return new StringBuffer(String.valueOf(getRelativeX())).
      append(",").
      append(getRelativeY()).
      append(",").
      append(getRelativeWidth()).
      append(",").
      append(getRelativeHeight()).toString();
  }

  private static final int DEFAULT_WIDTH = 650;
  private static final int DEFAULT_HEIGHT = 450;

}
