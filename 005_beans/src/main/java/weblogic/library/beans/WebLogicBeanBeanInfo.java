/*
 * Describes JavaBeans introspection data for a bean class that each subclass supplies through
 * beanClass(). Every descriptor is built against that class, so it must provide the matching
 * accessors and listener methods. The inputEvent and outputEvent property descriptors share one
 * editor class. The class objects used here are resolved by name on first use and then cached in
 * static fields. Icons are served from two fixed image paths.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Generic implementation of BeanInfo for WebLogic beans.  Subclasses must implement the
 * <code>beanClass()</code> method.
 */
public abstract class WebLogicBeanBeanInfo extends SimpleBeanInfo implements BeanInfo {
  public final static String imagedir = "/weblogic/graphics/beanlib/";

  protected abstract Class beanClass();

  protected PropertyDescriptor inputEvent()
  throws IntrospectionException {
    PropertyDescriptor tag = new PropertyDescriptor("inputEvent", beanClass());
    tag.setShortDescription("Name of the event accepted by this bean");
    // The editor class is looked up once and then reused by both event descriptors; if it can't be
    // found, loadClass throws NoClassDefFoundError, which no caller here catches.
    tag.setPropertyEditorClass(eventEditorClass != null ? eventEditorClass : (eventEditorClass = loadClass("weblogic.library.beans.EventEditor")));
    return tag;
  }

  protected PropertyDescriptor outputEvent()
  throws IntrospectionException {
    PropertyDescriptor tag = new PropertyDescriptor("outputEvent", beanClass());
    tag.setShortDescription("Name of the event produced by this bean");
    tag.setPropertyEditorClass(eventEditorClass != null ? eventEditorClass : (eventEditorClass = loadClass("weblogic.library.beans.EventEditor")));
    return tag;
  }

  // Prepends the input and output event descriptors to the given ones
  protected PropertyDescriptor[] addDescriptors(PropertyDescriptor incoming[])
  throws IntrospectionException {
    // For example, three incoming descriptors give an array of five: input event at 0, output
    // event at 1, and the incoming ones at 2 to 4.
    PropertyDescriptor outgoing[] = new PropertyDescriptor[incoming.length+2];
    outgoing[0] = inputEvent();
    outgoing[1] = outputEvent();
    System.arraycopy(incoming, 0, outgoing, 2, incoming.length);
    return outgoing;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // If beanClass() lacks a matching getter or setter for either property, the descriptor
      // constructor throws and this method returns null.
      return new PropertyDescriptor[] {
        inputEvent(),
        outputEvent()
      };
    }
    catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      // The JDK takes the add and remove method names from each listener type, so beanClass()
      // needs addWebLogicBeanListener, addActionListener and addPropertyChangeListener; if any set
      // fails, null is returned for all three.
      EventSetDescriptor eventControl = new EventSetDescriptor(beanClass(), "weblogicBean", webLogicBeanListenerClass != null ? webLogicBeanListenerClass : (webLogicBeanListenerClass = loadClass("weblogic.library.beans.WebLogicBeanListener")), "inputReceived");
      EventSetDescriptor actionControl = new EventSetDescriptor(beanClass(), "action", java.awt.event.ActionListener.class, "actionPerformed");
      EventSetDescriptor propertyControl = new EventSetDescriptor(beanClass(), "propertyChange", propertyChangeListenerClass != null ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")), "propertyChange");
      return new EventSetDescriptor[] { eventControl, actionControl, propertyControl };
    }
    catch (IntrospectionException e) {
      return null;
    }
  }

  // Convenience method for rendering icons
  public Image getIcon(int type) {
    // Only the two color sizes have images; monochrome and any other type give null.
    switch (type) {
      case BeanInfo.ICON_COLOR_16x16:
        return loadImage("/weblogic/graphics/W.gif");
      case BeanInfo.ICON_COLOR_32x32:
        return loadImage("/weblogic/graphics/W32x32.gif");
      default:
        return null;
    }
  }

  // Resolves a class by name for the cached class fields
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      // The checked lookup failure becomes an Error, so callers of the cached-class expressions
      // need no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  // The subclasses call it under these names too
  static Class class$(String name) { return loadClass(name); }
  static Class classForName(String name) { return loadClass(name); }

 static Class eventEditorClass;
 static Class webLogicBeanListenerClass;
 static Class propertyChangeListenerClass;
}
