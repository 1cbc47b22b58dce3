package weblogic.jndi.factories.java;

import java.util.EmptyStackException;
import java.util.Hashtable;
import java.util.Stack;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.NoInitialContextException;
import javax.naming.spi.ObjectFactory;

import weblogic.jndi.internal.AbstractURLContext;

/**
 * java: names resolve against the context on top of a per-thread stack. pushContext and popContext
 * must be paired around each application scope.
 */
public class javaURLContextFactory implements ObjectFactory {
   private static weblogic.common.internal.ThreadLocal contextStack = new weblogic.common.internal.ThreadLocal() {
      protected Object initialValue() {
         return new Stack();
      }
   };

   public static void pushContext(Context context) {
      ((Stack)contextStack.get()).push(context);
   }

   /**
    * Popping an empty stack means a pop had no matching push, so it is treated as an assertion
    * failure.
    */
   public static void popContext() {
      try {
         ((Stack)contextStack.get()).pop();
      } catch (EmptyStackException e) {
         throw new weblogic.utils.AssertionError("context stack empty", e);
      }
   }

   /**
    * Clears only the calling thread's stack.
    */
   public static void resetContextStack() {
      ((Stack)contextStack.get()).removeAllElements();
   }

   public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable environment) throws NamingException {
      try {
         // The top context is captured now, so later pushes or pops do not change what the
         // returned context uses. An empty stack means no application scope is active.
         ReadOnlyContextWrapper wrapper = new ReadOnlyContextWrapper((Context)((Stack)contextStack.get()).peek());
         return new JavaURLContext(wrapper, environment);
      } catch (EmptyStackException e) {
         throw new NoInitialContextException("Cannot create context for '" + name + "' outside" + " the scope of an application.");
      }
   }

   private static class JavaURLContext extends AbstractURLContext {
      private Hashtable env;
      private Context actualCtx;

      public JavaURLContext(Context actualCtx, Hashtable env) {
         this.env = env;
         this.actualCtx = actualCtx;
      }

      /**
       * The URL is ignored, and every name resolves against the captured context.
       */
      protected Context getContext(String url) throws NamingException {
         return this.actualCtx;
      }
   }
}
