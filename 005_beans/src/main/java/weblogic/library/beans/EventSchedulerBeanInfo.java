/*
 * Supplies design-time metadata for the EventScheduler bean. beanClass names the described class,
 * getPropertyDescriptors exposes the repeat interval, execution limit and scheduler policy, and
 * getIcon chooses a colour image by size.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

/**
 *
 * Defines the custom <code>beaninfo</code> for the
 * {@link weblogic.library.beans.EventScheduler} bean.
 *
 */
public class EventSchedulerBeanInfo extends WebLogicBeanBeanInfo
	implements BeanInfo
{
	protected Class beanClass() {
		return EventScheduler.class;
	}


	/**
	 * Each descriptor is found by introspecting beanClass for matching accessors, so
	 * "repeatMillis" resolves to getRepeatMillis and setRepeatMillis. If any name lacks them, the
	 * IntrospectionException is printed and null is returned in place of an array.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try {
			PropertyDescriptor millis = new PropertyDescriptor(
							"repeatMillis", beanClass());
			PropertyDescriptor count = new PropertyDescriptor(
							"maxExecutions", beanClass());
			PropertyDescriptor policy = new PropertyDescriptor(
							"schedulerPolicy", beanClass());
			// The policy is a plain int, so SchedulerPolicyEditor is registered as the editor for
			// this one property.
			policy.setPropertyEditorClass(SchedulerPolicyEditor.class);

			return (addDescriptors (
				new PropertyDescriptor[] {millis, count, policy} ) );

		} catch (IntrospectionException ex) {
			ex.printStackTrace();
		}

		return (null);
	}


	public Image getIcon(int iconType) {
		switch (iconType)
		{
			case BeanInfo.ICON_COLOR_16x16:
				return loadImage(
					"/weblogic/graphics/beanlib/timer16.gif");

			case BeanInfo.ICON_COLOR_32x32:
				return loadImage(
					"/weblogic/graphics/beanlib/timer32.gif");

			// Monochrome sizes and any unknown type return null, so no icon is offered for them.
			case BeanInfo.ICON_MONO_16x16:
				return null;

			case BeanInfo.ICON_MONO_32x32:
				return null;

			default:
				return null;

		}
	}

}
