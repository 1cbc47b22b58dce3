package weblogic.ui.def;

import java.awt.LayoutManager;
import java.awt.event.ComponentListener;

/** 
 * A container for other components. This might be a panel like
 * layer, or it might be a container without a visual 
 * representation.
 *
 * <p> Assuming the ContainerDef interface is implemented by a class 
 * called Container, to add components to a container, call 
 * Container.add(). This can be done in various ways; for example, to 
 * add the object <code>comp</code> to the container
 * <code>cont</code>:
 * 
 * <blockquote><pre>
 *    cont.add(comp, null);
 *    cont.add(comp, "Center");
 * </pre></blockquote>
 * 
 * <p> To change the layout manager used by a container, call 
 * <code>setLayout()</code>. This method takes a LayoutManager 
 * instance as its argument.
 *
 */
public interface ContainerDef extends ComponentDef, ComponentListener {
  
  /**
   * Add a component to this container at the specified location
   * in the layout manager. The layout location will be ignored
   * if the container doesn't use a layout manager or the layout
   * manager specified by the container doesn't support this
   * operation type at this time.
   *
   * @param comp the component(s) to add
   * @param cons the constraints for the preceding component(s)
   */
  void add(ComponentDef comp, Object cons);
  
  /**
   * Removes all components from the container.
   */
  void removeAll();

  /** 
   * Gets the layout manager for this container.
   * @return the current layout manager for this container
   */
  LayoutManager getLayout();

  /**
   * Causes this container to lay out its components using the
   * assigned layout manager.
   */
  void doLayout();

  /**
   * Removes the specified component from this container.
   * @param comp the component to be removed
   * @exception NullPointerException if comp is <code>null</code>
   */
  void remove(ComponentDef comp);

  /**
   * Sets the current layout manager for this container.
   */
  void setLayout(LayoutManager layMan);

  /**
   * Indicates whether the contents of the container are valid.
   * @return true if the container's layout is valid, false otherwise
   */
  boolean isValid();
  /**
   * Invalidates this container, indicating its components are not
   * properly positioned. 
   */
  void invalidate();
  
  /**
   * Validates the components and geometry of this container. At this
   * point the geometry is realized.
   */
  void validate();
  
}
