/*
 * Supplies design-time metadata for the JfcButton component. It lists the input and output events,
 * the enable state, the image name, the button text and the tooltip, with colour icons by size.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * This BeanInfo class is used to define the custom information for
 * {@link weblogic.library.beans.JfcButton}.
 * 
 */
public class JfcButtonBeanInfo extends WebLogicBeanBeanInfo
	implements BeanInfo
{

	protected Class beanClass() {
		return JfcButton.class;
	}


	/**
	 * "text" and "toolTipText" resolve to the Swing button's own accessors, and JfcButton's
	 * getToolTipText turns a null tip into an empty string. If any descriptor fails, the trace is
	 * printed and null is returned.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try {
			PropertyDescriptor	input  = inputEvent(), 
							output = outputEvent(),
							state  = new PropertyDescriptor(
									"enable", beanClass()),
							image  = new PropertyDescriptor(
									"image", beanClass()),
							text   = new PropertyDescriptor(
									"text", beanClass()),
							tip	   = new PropertyDescriptor(
									"toolTipText", beanClass());

			// Enable is an int chosen from the adapter's three constants, so EnabledStateEditor is
			// registered for it.
			state.setPropertyEditorClass(EnabledStateEditor.class);

			return (new PropertyDescriptor[] {
					input, output, state, image, text, tip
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
				return loadImage("/weblogic/graphics/beanlib/jfcbutton16.gif");

			case BeanInfo.ICON_COLOR_32x32:
				return loadImage("/weblogic/graphics/beanlib/jfcbutton32.gif");

			default:
				return null;
		}
	}
}
