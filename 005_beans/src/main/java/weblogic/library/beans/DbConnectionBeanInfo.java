/*
 * Describes DbConnection to bean tools. It lists nine editable properties and exposes isConnected
 * and disconnect as methods. It declares no event sets and supplies 16x16 and 32x32 colour icons.
 * Every descriptor resolves the DbConnection class lazily through classForName and caches it in
 * one static field.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class DbConnectionBeanInfo extends SimpleBeanInfo implements BeanInfo {
  /**
   * Resource folder holding this bean's icon images.
   */
  private static final String images = "/weblogic/graphics/beanlib";
  /**
   * Cached DbConnection class; set on first use by whichever descriptor method runs first.
   */
  static Class dbConnectionClass;

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // Each name must match a getter and setter pair on DbConnection; for example "jdbcURL" maps
      // to getJdbcURL and setJdbcURL, and "dbPassword" maps to getDbPassword and setDbPassword.
      return new PropertyDescriptor[] {
	new PropertyDescriptor("cacheRows",
			       dbConnectionClass != null ? dbConnectionClass
			       : (dbConnectionClass = classForName("weblogic.library.beans.DbConnection"))),
	  new PropertyDescriptor("connectionID",
				 dbConnectionClass != null ? dbConnectionClass
				 : (dbConnectionClass = classForName("weblogic.library.beans.DbConnection"))),
	  new PropertyDescriptor("connectionPool",
				 dbConnectionClass != null ? dbConnectionClass
				 : (dbConnectionClass = classForName("weblogic.library.beans.DbConnection"))),
	  new PropertyDescriptor("beanName",
				 dbConnectionClass != null ? dbConnectionClass
				 : (dbConnectionClass = classForName("weblogic.library.beans.DbConnection"))),
	  new PropertyDescriptor("dbLogin",
				 dbConnectionClass != null ? dbConnectionClass
					: (dbConnectionClass = classForName("weblogic.library.beans.DbConnection"))),
	  new PropertyDescriptor("dbPassword",
				 dbConnectionClass != null ? dbConnectionClass
				 : (dbConnectionClass = classForName("weblogic.library.beans.DbConnection"))),
	  new PropertyDescriptor("dbServer",
				 dbConnectionClass != null ? dbConnectionClass
				 : (dbConnectionClass = classForName("weblogic.library.beans.DbConnection"))),
	  new PropertyDescriptor("jdbcDriver",
				 dbConnectionClass != null ? dbConnectionClass
				 : (dbConnectionClass = classForName("weblogic.library.beans.DbConnection"))),
	  new PropertyDescriptor("jdbcURL",
				 dbConnectionClass != null ? dbConnectionClass
				 : (dbConnectionClass = classForName("weblogic.library.beans.DbConnection")))
      };
    }
    catch(Exception e) {
      // An introspection failure prints the trace and falls through to return null.
      e.printStackTrace();
    }
    return null;
  }

  public MethodDescriptor[] getMethodDescriptors() {
    try {
      // Passing null as the parameter types selects the no-argument overload of each method.
      return new MethodDescriptor[] {
	new MethodDescriptor((dbConnectionClass != null ? dbConnectionClass
	: (dbConnectionClass = classForName("weblogic.library.beans.DbConnection"))).getMethod("isConnected", null)),
	  new MethodDescriptor((dbConnectionClass != null ? dbConnectionClass
				: (dbConnectionClass = classForName("weblogic.library.beans.DbConnection"))).getMethod("disconnect", null))
      };
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public EventSetDescriptor[] getEventSetDescriptors() {
    // An empty array states that the bean fires no event sets, whereas null would ask the
    // introspector to find them itself.
    return new EventSetDescriptor[0];
  }
  public Image getIcon(int i) {
    switch (i) {
    case BeanInfo.ICON_COLOR_16x16:
      return loadImage(images + '/' + "dbconnection16.gif");
    case BeanInfo.ICON_COLOR_32x32:
      return loadImage(images + '/' + "dbconnection32.gif");
    default:
      break;
    }
    return null;
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError; being an Error, it escapes the
   * catch(Exception) blocks in the descriptor methods rather than producing a null result.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
