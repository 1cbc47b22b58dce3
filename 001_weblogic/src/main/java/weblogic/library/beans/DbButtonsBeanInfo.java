/*
 * Publishes DbButtons to a builder tool with tableEvent as its one described property, plus color
 * icons in two sizes.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class DbButtonsBeanInfo
	extends WebLogicBeanBeanInfo
	implements BeanInfo
{
	static Class dbButtonsClass;

	protected Class beanClass()
	{
		// Resolved once through class$ and kept in the static field for later calls.
		return dbButtonsClass != null ?
			dbButtonsClass :
			(dbButtonsClass =
				class$("weblogic.library.beans.DbButtons"));
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			PropertyDescriptor tableEvent =
				new PropertyDescriptor("tableEvent", beanClass());


			tableEvent.setShortDescription(
				"Name of the event used to communicate with the DbRecord object");

			PropertyDescriptor[] ret =
			{
				tableEvent,
			};

			return ret;
		}
		catch (Exception exc)
		{
			// On any failure, such as a missing accessor, the stack trace is printed and null is
			// returned, which leaves the Introspector to find properties by reflection.
			exc.printStackTrace();
			return null;
		}
	}

	public Image getIcon(int iconKind)
	{
		switch (iconKind)
		{
			case BeanInfo.ICON_COLOR_16x16 :
				return loadImage("/weblogic/graphics/beanlib/dbbuttons16.gif");

			case BeanInfo.ICON_COLOR_32x32 :
				return loadImage("/weblogic/graphics/beanlib/dbbuttons32.gif");

			default :
				return null;
		}
	}
}
