/*
 * Describes a data value bean to a builder tool. It lists the shared input and output event
 * properties, an output data type edited through a choice list, and two further properties, along
 * with splitter icons in color.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class DataValueBeanInfo
	extends WebLogicBeanBeanInfo
	implements BeanInfo
{
	protected Class beanClass()
	{
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			PropertyDescriptor dataType =
				new PropertyDescriptor("outputDataType", beanClass());
			// Attaching DataValueTypeEditor makes the builder edit outputDataType with the
			// editor's named type choices; the editor class is looked up once and cached.
			dataType.setPropertyEditorClass(
				dataValueTypeEditorClass != null ?
					dataValueTypeEditorClass :
					(dataValueTypeEditorClass =
						classForName(
							"weblogic.library.beans.DataValueTypeEditor")));

			PropertyDescriptor[] ret =
			{
				inputEvent(),
				outputEvent(),
				dataType,
				new PropertyDescriptor("fireOnLogin", beanClass()),
				new PropertyDescriptor("valueAsString", beanClass()),
			};
			return ret;
		}
		catch (Exception exc)
		{
			// Any failure while building a descriptor drops the whole array: the trace is printed
			// and null is returned.
			exc.printStackTrace();
			return null;
		}
	}

	public Image getIcon(int iconKind)
	{
		switch (iconKind)
		{
			case BeanInfo.ICON_COLOR_16x16 :
				return loadImage("/weblogic/graphics/beanlib/splitter16.gif");

			case BeanInfo.ICON_COLOR_32x32 :
				return loadImage("/weblogic/graphics/beanlib/splitter32.gif");

			case BeanInfo.ICON_MONO_16x16 :
				return null;

			case BeanInfo.ICON_MONO_32x32 :
				return null;

			default :
				return null;
		}
	}

	/**
	* Lazily resolved class of the property editor, equivalent of
	*      Class.forName("weblogic.library.beans.DataValueTypeEditor");
	*/
	static Class dataValueTypeEditorClass;

	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
