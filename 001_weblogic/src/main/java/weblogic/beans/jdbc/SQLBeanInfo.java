/*
 * Describes the SQL bean to JavaBeans introspection: five properties, the methods connect,
 * disconnect, debug and executeSQL, and one event set delivered through rowsReturned. Classes are
 * loaded by name on first use into shared static fields. A descriptor method that fails prints the
 * trace and returns null.
 */
package weblogic.beans.jdbc;

import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class SQLBeanInfo extends SimpleBeanInfo {

   /**
    * Null until first needed, then reused, as are the two fields below.
    */
   static Class sqlClass;

   static Class stringClass;

   static Class sqlListenerClass;

   public PropertyDescriptor[] getPropertyDescriptors() {
      try {
         // Each name must match a getter and setter on SQL with the first letter capitalised, so
         // "URL" maps to getURL and setURL.
         return new PropertyDescriptor[] {
                   new PropertyDescriptor("driver", 
                                          ((sqlClass == null) ? (sqlClass = loadClass("weblogic.beans.jdbc.SQL")) : sqlClass)),
                   new PropertyDescriptor("user",
                                          ((sqlClass == null) ? (sqlClass = loadClass("weblogic.beans.jdbc.SQL")) : sqlClass)),
                   new PropertyDescriptor("password",
                                          ((sqlClass == null) ? (sqlClass = loadClass("weblogic.beans.jdbc.SQL")) : sqlClass)),
                   new PropertyDescriptor("cacheRows",
                                          ((sqlClass == null) ? (sqlClass = loadClass("weblogic.beans.jdbc.SQL")) : sqlClass)),
                   new PropertyDescriptor("URL",
                                          ((sqlClass == null) ? (sqlClass = loadClass("weblogic.beans.jdbc.SQL")) : sqlClass))
                };
      } 
      catch (Exception e) {
         // Returning null, as SimpleBeanInfo does by default, lets the Introspector analyse the
         // class by reflection instead.
         e.printStackTrace();
         return null;
      }
   }

   public MethodDescriptor[] getMethodDescriptors() {
      try {
         // A null parameter array finds the no-argument method; executeSQL is found by its one
         // String parameter.
         return new MethodDescriptor[] {
                   new MethodDescriptor(((sqlClass == null)?(sqlClass = loadClass("weblogic.beans.jdbc.SQL")):sqlClass).getMethod("connect", null)),
                   new MethodDescriptor(((sqlClass == null)?(sqlClass = loadClass("weblogic.beans.jdbc.SQL")):sqlClass).getMethod("disconnect", null)),
                   new MethodDescriptor(((sqlClass == null)?(sqlClass = loadClass("weblogic.beans.jdbc.SQL")):sqlClass).getMethod("debug", null)),
                   new MethodDescriptor(((sqlClass == null)?(sqlClass = loadClass("weblogic.beans.jdbc.SQL")):sqlClass).getMethod("executeSQL", new Class[] {(stringClass == null)?(stringClass = loadClass("java.lang.String")):stringClass}))
                };
      } 
      catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public EventSetDescriptor[] getEventSetDescriptors() {
      try {
         // Expects addSQLListener and removeSQLListener on SQL, named after the listener
         // interface, and rowsReturned on that interface.
         return new EventSetDescriptor[] {
                   new EventSetDescriptor(((sqlClass == null)?(sqlClass = loadClass("weblogic.beans.jdbc.SQL")):sqlClass), "sqlEvent", 
                                          ((sqlListenerClass == null)?(sqlListenerClass = loadClass("weblogic.beans.jdbc.SQLListener")):sqlListenerClass), 
                                          "rowsReturned")
                };
      } 
      catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Being an Error, the result escapes the catch (Exception) blocks above and reaches the caller
    * instead of yielding null.
    */
   static Class loadClass(String name) {
      try {
      return Class.forName(name);
      } catch (ClassNotFoundException eclass) {
         // A missing class is rethrown as an Error
         throw new NoClassDefFoundError(eclass.getMessage());
      }
   }

}
