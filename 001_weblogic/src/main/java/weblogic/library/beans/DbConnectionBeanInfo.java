/*
 * Describes DbConnection for a bean builder tool: nine editable properties, two callable methods,
 * no events, and color icons in two sizes. Every descriptor gets the DbConnection class through
 * the same lazy check on dbConnectionClass, so only the first evaluation calls classForName and
 * the rest reuse the cached value.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
* BeanInfo for the DbConnection bean
*
*/

public class DbConnectionBeanInfo extends SimpleBeanInfo implements BeanInfo
{
	public PropertyDescriptor[] getPropertyDescriptors() 
	{		
		try 
		{
			// Each name is matched to a getter and setter by capitalizing its first letter:
			// jdbcURL becomes getJdbcURL and setJdbcURL, and dbPassword becomes getDbPassword and
			// setDbPassword. Renaming an accessor on DbConnection without changing the string here
			// makes this constructor throw.
			PropertyDescriptor cacheRows =
				new PropertyDescriptor(
					"cacheRows",
					dbConnectionClass != null 
						? dbConnectionClass
						: (dbConnectionClass=classForName("weblogic.library.beans.DbConnection")));

			PropertyDescriptor connectionID =
				new PropertyDescriptor(
						"connectionID",
					dbConnectionClass != null 
						? dbConnectionClass
						: (dbConnectionClass=classForName("weblogic.library.beans.DbConnection")));

			PropertyDescriptor connectionPool =
				new PropertyDescriptor(
					"connectionPool",
					dbConnectionClass != null 
						? dbConnectionClass 
						: (dbConnectionClass=classForName("weblogic.library.beans.DbConnection")));

			PropertyDescriptor beanName =
				new PropertyDescriptor(
					"beanName",
					dbConnectionClass != null 
						? dbConnectionClass 
						: (dbConnectionClass=classForName("weblogic.library.beans.DbConnection")));

			PropertyDescriptor dbLogin =
				new PropertyDescriptor(
						"dbLogin",
					dbConnectionClass != null 
						? dbConnectionClass 
						: (dbConnectionClass=classForName("weblogic.library.beans.DbConnection")));

			PropertyDescriptor dbPassword =
				new PropertyDescriptor(
						"dbPassword",
					dbConnectionClass != null 
						? dbConnectionClass 
						: (dbConnectionClass=classForName("weblogic.library.beans.DbConnection")));

			PropertyDescriptor dbServer =
				new PropertyDescriptor(
						"dbServer",
					dbConnectionClass != null 
						? dbConnectionClass 
						: (dbConnectionClass=classForName("weblogic.library.beans.DbConnection")));

			PropertyDescriptor jdbcDriver =
				new PropertyDescriptor(
						"jdbcDriver",
					dbConnectionClass != null 
						? dbConnectionClass 
						: (dbConnectionClass=classForName("weblogic.library.beans.DbConnection")));

			PropertyDescriptor jdbcURL =
				new PropertyDescriptor(
						"jdbcURL",
					dbConnectionClass != null 
						? dbConnectionClass 
						: (dbConnectionClass=classForName("weblogic.library.beans.DbConnection")));

			PropertyDescriptor[] pd = {
				cacheRows,
				connectionID,
				connectionPool,
				beanName,
				dbLogin,
				dbPassword,
				dbServer,
				jdbcDriver,
				jdbcURL
			};

			return pd;

		}
		catch (Exception e) 
		{
			e.printStackTrace();
			return null;
		}
	}

	public MethodDescriptor[] getMethodDescriptors()
	{
		try
		{
			// Passing null as the parameter types selects the no-argument method; isConnected and
			// disconnect are the only methods exposed to the builder.
			MethodDescriptor isConnected = new MethodDescriptor( 
				(dbConnectionClass!=null 
						? dbConnectionClass 
						: (dbConnectionClass=classForName("weblogic.library.beans.DbConnection")))
					.getMethod("isConnected", null));

			MethodDescriptor disconnect = new MethodDescriptor( 
				(dbConnectionClass!=null 
						? dbConnectionClass 
						: (dbConnectionClass=classForName("weblogic.library.beans.DbConnection")))
					.getMethod("disconnect", null));

			MethodDescriptor[] md = {
				isConnected,
				disconnect
			};

			return md;

		}
		catch (Exception e) 
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * An empty array, unlike null, tells the Introspector there are no event sets, so none are
	 * discovered by reflection.
	 */
	public EventSetDescriptor[] getEventSetDescriptors()
	{
		// return an empty set of event descriptors
		return new EventSetDescriptor[0];
	}

	public Image getIcon(int iconKind) 
	{
		switch (iconKind)
		{
			// Only the color icons have images; the paths are built under images, giving
			// /weblogic/graphics/beanlib/dbconnection16.gif for the 16x16 case.
			case BeanInfo.ICON_COLOR_16x16:
				return loadImage(
					new StringBuffer(
						images).append(
							'/').append(
								"dbconnection16.gif").toString());
			case BeanInfo.ICON_COLOR_32x32:
				return loadImage(
					new StringBuffer(
						images).append(
							'/').append(
								"dbconnection32.gif").toString());
			case BeanInfo.ICON_MONO_16x16:
				return null;
			case BeanInfo.ICON_MONO_32x32:
				return null;
			default:
				return null;
		}
	}

	/**
	* Lazily resolved class of the DbConnection, equivalent of
	*      Class.forName("weblogic.library.beans.DbConnection");
	*/
	static Class dbConnectionClass;
	static Class classForName( String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException cnfe)
		{
			// Wrapping the checked exception in an Error lets the lazy lookups skip
			// checked-exception handling of their own; being an Error, it passes through the catch
			// (Exception) blocks above rather than producing a null result.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

    /**
     * Classpath location of the icon images; the leading slash makes loadImage resolve it from the
     * classpath root rather than relative to this class's package.
     */
    private final static String images = "/weblogic/graphics/beanlib";
}
