package weblogic.ui.def;

import java.awt.Dimension;

import weblogic.ui.FrameStyle;

/**
 * Extends the base class interface with specific
 * enhancements to the bordered panel class.
 *
 */
public interface BorderedPanelDef extends ContainerDef {

  /**
   * Returns the width of the frame component.
   * 
   * @return the frame's frameBreadth property
   */
  int getFrameBreadth();

  /**
   * Sets the width of the frame component.
   *
   * @param width the new frameBreadth value
   **/
  void setFrameBreadth(int width);

  /**
   * Returns the frame style.
   *
   * @return the FrameStyle object associated with this frame
   */
  FrameStyle getFrameStyle();

  /**
   * Sets the frame style.
   *
   * @param style a new FrameStyle object
   */
  void setFrameStyle(FrameStyle style);

  /**
   * Returns the size of the interior element.
   *
   * @return the interior insets of the frame
   */
  Dimension getInteriorSize();

  /**
   * Returns the container used to hold the inner components.
   *
   * @return the interior components of the frame
   */
  ContainerDef getInterior();

}
