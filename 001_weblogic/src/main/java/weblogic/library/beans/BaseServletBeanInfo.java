/*
 * Describes BaseServlet to a bean builder tool. It publishes pageTemplate as the single property
 * and offers a 32x32 color icon, resolving the BaseServlet class once and caching it in a static
 * field.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
* BeanInfo for the BaseServlet
*/

public class BaseServletBeanInfo
	extends SimpleBeanInfo
	implements BeanInfo
{
	/**
	* Location of bean icon images
	*/

	static private final String images =
		"/weblogic/graphics/beanlib";

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			// The first call resolves BaseServlet and stores it in baseServletClass;
			// PropertyDescriptor then looks for getPageTemplate and setPageTemplate on that class.
			return new PropertyDescriptor[]
			{
				new PropertyDescriptor(
					"pageTemplate",
					baseServletClass != null ?
						baseServletClass :
						(baseServletClass =
							classForName("weblogic.library.beans.BaseServlet")))
			};
		}
		catch (Exception exc)
		{
			exc.printStackTrace();
			return null;
		}
	}

	public Image getIcon(int iconKind)
	{
		switch (iconKind)
		{
			case BeanInfo.ICON_COLOR_16x16 :
				return null;

			case BeanInfo.ICON_COLOR_32x32 :
				return loadImage(
					new StringBuffer(images).append(
						'/').append(
							"page32.gif").toString());

			case BeanInfo.ICON_MONO_16x16 :
				return null;

			case BeanInfo.ICON_MONO_32x32 :
				return null;

			default :
				return null;
		}
	}

	/**
	* Lazily resolved class of the BaseServlet, equivalent of
	*      Class.forName("weblogic.library.beans.BaseServlet");
	*/
	static Class baseServletClass;

	static Class classForName( String name )
	{
		try
		{
			return Class.forName( name );
		}
		catch( ClassNotFoundException cnfe )
		{
			// NoClassDefFoundError is an Error, not an Exception, so a missing class escapes the
			// catch in getPropertyDescriptors instead of turning into a null result.
			throw new NoClassDefFoundError( cnfe.getMessage() );
		}
	}
}
