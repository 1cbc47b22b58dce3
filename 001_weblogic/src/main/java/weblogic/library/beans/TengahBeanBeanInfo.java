/*
 * Supplies JavaBeans introspection data for the bean class a subclass returns from beanClass():
 * the two event-name properties, three event sets, and 16- and 32-pixel color icons. The editor
 * and listener classes are loaded by name on first use and kept in static fields shared by all
 * subclasses. Subclasses can put the two event properties in front of their own descriptors with
 * addDescriptors.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.awt.event.ActionListener;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public abstract class TengahBeanBeanInfo extends SimpleBeanInfo implements BeanInfo {
	public static final String imagedir = "/weblogic/graphics/beanlib/";

	protected abstract Class beanClass();

	protected PropertyDescriptor inputEvent() throws IntrospectionException {
		PropertyDescriptor pd = new PropertyDescriptor("inputEvent", beanClass());
		pd.setShortDescription("Name of the event accepted by this bean");
		// A missing editor class surfaces as NoClassDefFoundError, not as IntrospectionException.
		pd.setPropertyEditorClass(
			eventEditorClass != null ? eventEditorClass : (eventEditorClass = classForName("weblogic.library.beans.EventEditor")));
		return pd;
	}

	protected PropertyDescriptor outputEvent() throws IntrospectionException {
		PropertyDescriptor pd = new PropertyDescriptor("outputEvent", beanClass());
		pd.setShortDescription("Name of the event produced by this bean");
		pd.setPropertyEditorClass(
			eventEditorClass != null ? eventEditorClass : (eventEditorClass = classForName("weblogic.library.beans.EventEditor")));
		return pd;
	}

	// add the standard bean descriptors to an array and return it
	protected PropertyDescriptor[] addDescriptors(PropertyDescriptor pds[]) throws IntrospectionException {
		// The two event properties take slots 0 and 1, and the given ones are shifted up by two.
		// For example, 3 subclass descriptors give an array of 5, with the given ones at 2 to 4.
		PropertyDescriptor[] rpds = new PropertyDescriptor[pds.length + 2];
		rpds[0] = inputEvent();
		rpds[1] = outputEvent();
		System.arraycopy(pds, 0, rpds, 2, pds.length);
		return rpds;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor pds[] = { inputEvent(), outputEvent() };
			return pds;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returning null here tells the Introspector to fall back to its own analysis.
		return null;
	}

	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// This constructor derives the add and remove method names from the listener type's
			// simple name, such as addTengahBeanListener, so beanClass() must declare them.
			EventSetDescriptor esd =
				new EventSetDescriptor(
					beanClass(),
					"weblogicBean",
					tengahBeanListenerClass != null ? tengahBeanListenerClass : (tengahBeanListenerClass = classForName("weblogic.library.beans.TengahBeanListener")),
					"inputReceived");
			EventSetDescriptor asd =
				new EventSetDescriptor(
					beanClass(),
					"action",
					ActionListener.class,
					"actionPerformed");
			EventSetDescriptor psd =
				new EventSetDescriptor(
					beanClass(),
					"propertyChange",
					propertyChangeListenerClass != null ? propertyChangeListenerClass : (propertyChangeListenerClass = classForName("java.beans.PropertyChangeListener")),
					"propertyChange");
			EventSetDescriptor[] esds = { esd, asd, psd};
			return esds;
		} catch (IntrospectionException ie) {
			return null;
		}
	}

	public Image getIcon(int iconKind) {
		switch (iconKind) {
			case BeanInfo.ICON_COLOR_16x16 :
				return loadImage("/weblogic/graphics/W.gif");
			case BeanInfo.ICON_COLOR_32x32 :
				return loadImage("/weblogic/graphics/W32x32.gif");
			// Monochrome icon kinds get no image.
			default :
				return null;
		}
	}

	// loads a class by name, turning a missing class into NoClassDefFoundError
	static Class classForName(String className) {
	   try {
	      return Class.forName(className);
	   } catch(ClassNotFoundException e) {
	      throw new NoClassDefFoundError(e.getMessage());
	   }
	}
	
	/**
	 * A null value means the class has not been loaded yet.
	 */
	static Class eventEditorClass = null;
	static Class tengahBeanListenerClass = null;
	static Class propertyChangeListenerClass = null;
}
