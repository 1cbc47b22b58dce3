package weblogic.ui.def;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ComponentListener;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.util.Locale;

/**
 * Def for an UI component. All primary components
 * within the window system will implement this interface.
 */
public interface ComponentDef extends NamingDef {

  /**
   * Adds a component listener. You should only do this is you
   * absolutely need to know about the component's activity. This
   * list is used primarily for container events like adding or removing
   * objects within the container.
   * @link aggregationByValue
   * @supplierCardinality *
   * @param listener a new component listener
   */
  void addComponentListener(ComponentListener listener);

  /**
   * Adds a focus listener. You should only use this if you absolutely need to
   * know about focus changes for this component.
   * @param listener a new focus listener
   */
  void addFocusListener(FocusListener listener);

  /**
   * Adds a mouse listener. You should only use this if you absolutely need to
   * know about mouse events for this component.
   * @param listener a new mouse listener
   */
  void addMouseListener(MouseListener listener);

  /**
   * Returns the background color for the component. Note that
   * only the various containers use this property. Graphic
   * components should use the container's background color, not
   * their own.
   *
   * @return the component's background property
   */
  Color getBackground();

  /**
   * Returns the font for the component.
   * @return the Font assigned to this component.
   */
  Font getFont();

  /**
   * Returns the foreground color for the component.
   * @return the color assigned to this object.
   */
  Color getForeground();

  /**
   * Returns the graphics component associated with this
   * object.
   * @return a graphics object appropriate for this component
   */
  Graphics getGraphics();

  /**
   * Draws this component using a passed graphics object.
   * @param g a graphics object appropriate for this component.
   */
  void paint(Graphics g);

  /**
   * Returns the locale associated with this object.
   * @return the locale object
   */
  Locale getLocale();

  /**
   * Returns the location of this object's top left
   * corner. Note the component's location can be thought
   * of as its origin. They are NO exceptions to this rule.
   *
   * @return A point object representing x,y coordinate-pair.
   */
  Point getLocation();

  /**
   * Returns the minimum size of the component.
   * @return the smallest size allowable for this component.
   */
  Dimension getMinimumSize();

  /**
   * Returns the smallest preferred size for the component.
   * @return the smallest appropriate size for this component.
   */
  Dimension getPreferredSize();

  /**
   * Returns the size of the component.
   * @return the size of the component
   */
  Dimension getSize();

  /**
   * Returns true if the component is currently visible on the
   * screen.
   * @return true if the component is currently visible
   */
  boolean isShowing();

  /**
   * Returns if this object is currently visible.
   * @return true if the component is currently visible
   */
  boolean isVisible();

  /**
   * Sets the background color for the component. This property is
   * ignored by all components but the containers.
   * @link aggregationByValue
   * @param color the new background color
   */
  void setBackground(Color color);

  /**
   * Sets the font for the component. This property is inherited by
   * all child components. Set this at a container level or at the
   * object level.
   * @param font a new font for the component
   */
  void setFont(Font font);

  /**
   * Sets the color of the foreground for the component. This color
   * is inherited by all child components. Set this at a container
   * level or at the object level.
   * @param color the new foreground color
   */
  void setForeground(Color color);

  /** 
   * Invalidates the component and all of its parents.
   */
  void repaint();

  /**
   * Repaints this component. The passed coordinates
   * indicate what portion of the component should be repainted.
   * If necessary, the call will be propagated to the containers('s)
   * parent.
   * @param x,y X and Y coordinates of the rectangle.
   * @param w,h witdth and height of the rectangle.
   */
  void repaint(int x, int y, int w, int h);

  /**
   * Sets the locale for the component. This property is inherited
   * by all child components. Set this at a container level or at
   * the object level.
   * @param locale the new localization
   */
  void setLocale(Locale locale);

  /**
   * Sets a new location for the component. The component's location
   * indicates where the upper lefthand corner of the object lies
   * relative to its parent.
   * @param x the new x location (in abolute screen coordinates)
   * @param y the new y location (in abolute screen coordinates)
   */
  void setLocation(int x, int y);

  /**
   * Sets a new size for the component. This should be used
   * only by layout managers. Call <code>setLayout</code> if you
   * need to change the size of a component.
   * @param width the new width
   * @param height the new height
   */
  void setSize(int width, int height);

  /**
   * Sets a new size for the component. This should be used
   * only by layout managers. Call <code>setLayout</code> if you
   * need to change the size of a component.
   * @param dim the new size
   */
  void setSize(Dimension dim);

  /**
   * Sets the rectangular bounds for the component. This should
   * be used instead of calling setLocation and setSize separately.
   * @param x,y the X and Y coordinates of the upper-left corner
   * @param w,h the components new width and height
   */
  void setBounds(int x, int y, int w, int h);

  /**
   * Sets the visibility of this object.
   * @param vis <code>true</code> will show the component,
   * <code>false</code> will hide it.
   */
  void setVisible(boolean vis);

  /**
   * Sets the enabled state of this object.
   * @param enable <code>true</code> will enable the component,
   * <code>false</code> will disable it.
   */
  void setEnabled(boolean enable);
  
  /**
   * Sets the popup menu associated with this object.
   * @param popup the ComponentDef instance for the popup component.
   */
  void setPopupMenu(PopupMenuDef popup);
  
  /**
   * Sets the tooltip text for the object. This text will be
   * displayed when the mouse is left stationary above the object
   * for a short period of time.
   * @param text the tooltip for the object
   */
  void setToolTipText(String text);
}
