/*
 * Supplies design-time metadata for the EventTopic bean. It lists the input and output event
 * properties from inherited helpers, together with the topic lifetime and name, and returns colour
 * icons by size.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * 
 * Defines the custom <code>beaninfo</code> for the
 * {@link weblogic.library.beans.EventTopic} bean.
 * 
 */
public class EventTopicBeanInfo extends WebLogicBeanBeanInfo
	implements BeanInfo
{

	protected Class beanClass() {
		return EventTopic.class;
	}


	/**
	 * The array holds exactly these four entries in this order. An exception while building any of
	 * them is printed, and null is returned instead.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try {
			PropertyDescriptor input = inputEvent();
			PropertyDescriptor result = outputEvent();

			// "lifetime" resolves to getLifetime and setLifetime, so the lower-case t must match
			// those accessor names.
			PropertyDescriptor lifetime = new PropertyDescriptor(
							"lifetime", beanClass());
			PropertyDescriptor name = new PropertyDescriptor(
							"topicName", beanClass());
			// Lifetime is an int holding EPHEMERAL or DURABLE, so TopicLifetimeEditor is attached
			// to edit it.
			lifetime.setPropertyEditorClass(TopicLifetimeEditor.class);

			return (new PropertyDescriptor[] {
					input, result, lifetime, name
					} );

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return (null);
	}


	public Image getIcon(int iconType) {
		switch (iconType)
		{
			case BeanInfo.ICON_COLOR_16x16:
				return loadImage(
					"/weblogic/graphics/beanlib/eventtopic16.gif");

			case BeanInfo.ICON_COLOR_32x32:
				return loadImage(
					"/weblogic/graphics/beanlib/eventtopic32.gif");

			case BeanInfo.ICON_MONO_16x16:
				return null;

			case BeanInfo.ICON_MONO_32x32:
				return null;

			default:
				return null;

		}
	}

}
