package weblogic.jndi.cosnaming;

import java.util.Hashtable;
import java.util.Properties;

import javax.naming.ConfigurationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContext;

import weblogic.iiop.IOR;
import weblogic.iiop.ObjectKey;
import weblogic.rmi.extensions.InitialReferenceConstants;

/**
 * Reaches a CosNaming service by building its IOR directly from the host and port in the provider
 * URL.
 */
public class IIOPInitialContextFactory implements InitialContextFactory, InitialReferenceConstants {
   private static IIOPInitialContextFactory THE_ONE;
   public static String TYPE_ID = "IDL:omg.org/CosNaming/NamingContext:1.0";
   static Class namingContextClass;

   /**
    * createIt rechecks under the class lock, so only one instance is ever stored.
    */
   static IIOPInitialContextFactory getIt() {
      return THE_ONE == null ? createIt() : THE_ONE;
   }

   private static synchronized IIOPInitialContextFactory createIt() {
      if (THE_ONE == null) {
         THE_ONE = new IIOPInitialContextFactory();
      }

      return THE_ONE;
   }

   // Removes the key from the table and returns its value if it is a String, otherwise the default.
   private static String getString(Hashtable table, String key, String defaultValue) {
      Object value = table == null ? null : table.remove(key);
      return value instanceof String ? (String)value : defaultValue;
   }

   public Context getInitialContext(Hashtable environment) throws NamingException {
      // The URL is removed from the environment, so the context built from that table no longer
      // holds it.
      String url = getString(environment, Context.PROVIDER_URL, "iiop://localhost:7001");
      int schemeEnd = url.indexOf("//");
      url = schemeEnd == -1 ? url : url.substring(schemeEnd + 2);
      int colon = url.indexOf(':');
      if (colon == -1) {
         throw new ConfigurationException("could not parse url [" + url + "]");
      } else {
         String host = url.substring(0, colon);
         String port = url.substring(colon + 1);
         Properties props = new Properties();
         // A new ORB is initialised on every call.
         ORB orb = ORB.init(new String[0], props);
         org.omg.CORBA.Object ref = orb.string_to_object((new IOR(TYPE_ID, host, Integer.parseInt(port), new ObjectKey(TYPE_ID, (short) COS_NAMING_CONTEXT))).toString());
         NamingContext context = (NamingContext)PortableRemoteObject.narrow(ref, namingContextClass == null ? (namingContextClass = loadClass("org.omg.CosNaming.NamingContext")) : namingContextClass);
         return new IIOPInitialContext(environment, context);
      }
   }

   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // Rethrown as an Error so callers need not declare it.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
