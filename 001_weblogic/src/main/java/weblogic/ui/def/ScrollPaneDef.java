package weblogic.ui.def;

import java.awt.Dimension;

/**
 * A scrolling container for another component. Allows for both
 * horizontal or vertical scrolling. This class does not support
 * any layout management.
 *
 */
public interface ScrollPaneDef extends ContainerDef {

  /**
   * Makes an object scrolled by this container. Only one object
   * can be defined per scroll pane. To view multiple objects,
   * place them within a pannel and add that container as the
   * scrollee.
   * @param newObj the object that will be scrolled by this container
   * @see #getScrolledObject
   */
  void setScrolledObject(ComponentDef newObj);

  /**
   * Returns the object currently being scrolled. Note that this call
   * will throw a NullPointerException if a scrolled object hasn't been
   * defined.
   * @return the current object being displayed in a scroll pane
   */  
  ComponentDef getScrolledObject();

  /**
   * Sets the maximum visible window size of the scroll pane. If the pane is
   * larger than this then scrolling will occur.
   * @param width the maximum width of the visible window within the scroll pane
   * @param height the maximum height of the window within the pane
   */
  void setMaxPreferredSize(int width, int height);

  /**
   * Gets the current maximum size of the scroller. This number is set
   * via the <code>setMaxPreferredSize</code> call and is usually set at creation
   * time.
   * @return the preferred scrolling size.
   */ 
  Dimension getMaxPreferredSize();

  /**
   * Gets the y portion of the origin of this scroller.
   * @return the vertical position of the scroller.
   */
  int getVerticalPosition();

  /**
   * Gets the x portion of the origin of this scroller.
   * @return the horizontal position of the scroller.
   */
  int getHorizontalPosition();

  /**
   * Moves the scroller to a named location in the scollable component.
   */
  void setPosition(int horizontal, int vertical);

}
