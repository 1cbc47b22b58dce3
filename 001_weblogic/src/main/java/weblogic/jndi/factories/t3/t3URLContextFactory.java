package weblogic.jndi.factories.t3;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.spi.ObjectFactory;

import weblogic.jndi.internal.AbstractURLContext;

/**
 * Each call returns a new T3Context holding a copy of the caller's environment table. Its getContext
 * writes into that copy.
 */
public class t3URLContextFactory implements ObjectFactory {
   static Class wlInitialContextFactoryClass;

   public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable environment) throws NamingException {
      return new t3URLContextFactory.T3Context(environment);
   }

   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   private static class T3Context extends AbstractURLContext {
      private Hashtable env;

      public T3Context(Hashtable env) {
         this.env = env == null ? null : (Hashtable) env.clone();
      }

      /**
       * A null environment gets a fresh table. Any existing provider URL or initial factory entry
       * is overwritten with the given URL and WLInitialContextFactory.
       */
      protected Context getContext(String url) throws NamingException {
         if (this.env == null) {
            this.env = new Hashtable(5);
         }

         this.env.put(Context.PROVIDER_URL, url);
         this.env.put(Context.INITIAL_CONTEXT_FACTORY, (wlInitialContextFactoryClass != null ? wlInitialContextFactoryClass : (wlInitialContextFactoryClass = t3URLContextFactory.loadClass("weblogic.jndi.WLInitialContextFactory"))).getName());
         return new InitialContext(this.env);
      }
   }
}
