/*
 * Supplies design-time metadata for JfcButtonAdapter. It lists the input and output events, the
 * enable state and the wrapped Swing button as properties, and offers colour icons.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * This BeanInfo class is used to define the custom information for
 * {@link weblogic.library.beans.JfcButtonAdapter}.
 * 
 */
public class JfcButtonAdapterBeanInfo extends WebLogicBeanBeanInfo
	implements BeanInfo
{

	private static final String images = "/weblogic/graphics/beanlib";

	protected Class beanClass() {
		return JfcButtonAdapter.class;
	}


	/**
	 * "jButton" resolves to getJButton and setJButton on the adapter. The int enable state is
	 * edited through EnabledStateEditor, and any exception is printed before null is returned.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try {
			PropertyDescriptor state  = new PropertyDescriptor(
							"enable", beanClass());
			state.setPropertyEditorClass(EnabledStateEditor.class);

			return (new PropertyDescriptor[] {
					inputEvent(), 
					outputEvent(),
					state, 
					new PropertyDescriptor("jButton", beanClass())
					} );

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return (null);
	}


	/**
	 * Only the two colour sizes load an image; every other type yields null.
	 */
	public Image getIcon(int iconType) {
		switch (iconType)
		{
			case BeanInfo.ICON_COLOR_16x16:
				return loadImage("/weblogic/graphics/beanlib/jfcbutton16.gif");

			case BeanInfo.ICON_COLOR_32x32:
				return loadImage("/weblogic/graphics/beanlib/jfcbutton32.gif");

			default:
				return null;
		}
	}
}
