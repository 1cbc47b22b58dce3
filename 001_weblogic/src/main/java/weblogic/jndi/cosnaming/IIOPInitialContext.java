package weblogic.jndi.cosnaming;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.CannotProceedException;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import org.omg.CORBA.UserException;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotFound;

import weblogic.jndi.toolkit.BasicNameParser;
import weblogic.utils.StackTraceUtils;

/**
 * JNDI Context over a CosNaming NamingContext. Only the String overloads reach the naming service.
 * Every Name overload throws this class's own UnsupportedOperationException.
 */
public class IIOPInitialContext implements Context {
   private Hashtable env;
   private NamingContext ctx;

   /**
    * Maps CosNaming user exceptions to JNDI ones, using the full stack trace text as the message.
    * CannotProceed becomes CannotProceedException, InvalidName becomes InvalidNameException, and
    * anything else becomes a plain NamingException.
    */
   private static NamingException corba2NamingException(UserException e) {
      String trace = StackTraceUtils.throwable2StackTrace(e);
      return (e instanceof CannotProceed ? new CannotProceedException(trace) : (e instanceof InvalidName ? new InvalidNameException(trace) : new NamingException(trace)));
   }

   public IIOPInitialContext(Hashtable env, NamingContext ctx) {
      this.env = env;
      this.ctx = ctx;
   }

   public Object lookup(Name name) throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public Object lookup(String name) throws NamingException {
      // The whole string becomes one component with an empty kind. So "a/b" is resolved as the
      // single name "a/b", not as a path.
      NameComponent component = new NameComponent(name, "");
      NameComponent[] components = new NameComponent[]{component};

      try {
         return this.ctx.resolve(components);
      } catch (InvalidName e) {
         // These carry no message or root cause. CannotProceed is reported as a
         // CommunicationException here, not through corba2NamingException.
         throw new InvalidNameException();
      } catch (NotFound e) {
         throw new NameNotFoundException();
      } catch (CannotProceed e) {
         throw new CommunicationException();
      }
   }

   public void bind(Name name, Object obj) throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public void bind(String name, Object obj) throws NamingException {
   }

   public void rebind(Name name, Object obj) throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public void rebind(String name, Object obj) throws NamingException {
      // The old binding is removed before the new one is added. Reversing the order would remove
      // the binding just made.
      this.unbind(name);
      this.bind(name, obj);
   }

   public void unbind(Name name) throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public void unbind(String name) throws NamingException {
   }

   public void rename(Name oldName, Name newName) throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public void rename(String oldName, String newName) throws NamingException {
      // The lookup runs first, so a missing old name fails before anything is bound. The new name
      // is bound before the old is unbound, so the object stays reachable under at least one name.
      this.bind(newName, this.lookup(oldName));
      this.unbind(oldName);
   }

   public NamingEnumeration list(Name name) throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public NamingEnumeration list(String name) throws NamingException {
      // Yields exactly what listBindings yields for the same name.
      return this.listBindings(name);
   }

   public NamingEnumeration listBindings(Name name) throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public NamingEnumeration listBindings(String name) throws NamingException {
      return null;
   }

   public void destroySubcontext(Name name) throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public void destroySubcontext(String name) throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public Context createSubcontext(Name name) throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public Context createSubcontext(String name) throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public Object lookupLink(Name name) throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public Object lookupLink(String name) throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public String getNameInNamespace() throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public NameParser getNameParser(Name name) throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public NameParser getNameParser(String name) throws NamingException {
      // The argument is ignored, and each call returns a new parser.
      return new BasicNameParser();
   }

   public Name composeName(Name name, Name prefix) throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public String composeName(String name, String prefix) throws NamingException {
      throw new IIOPInitialContext.UnsupportedOperationException("naming operation using Name");
   }

   public Object addToEnvironment(String propName, Object propVal) throws NamingException {
      // Returns the previous value, or null if the property was absent. Hashtable throws
      // NullPointerException for a null key or value.
      Object previous = this.env.get(propName);
      this.env.put(propName, propVal);
      return previous;
   }

   public Object removeFromEnvironment(String propName) throws NamingException {
      return this.env.remove(propName);
   }

   public Hashtable getEnvironment() throws NamingException {
      return this.env;
   }

   public void close() throws NamingException {
   }

   /**
    * Unlike java.lang.UnsupportedOperationException, this is a checked NamingException, which
    * Context callers already handle.
    */
   static class UnsupportedOperationException extends NamingException {
      UnsupportedOperationException(String message) {
         super(message);
      }
   }

   /**
    * Adapts a plain Enumeration to NamingEnumeration. close does nothing, and next past the end
    * fails as nextElement does.
    */
   static class NamingEnumerationImpl implements NamingEnumeration {
      private Enumeration e;

      NamingEnumerationImpl(Enumeration e) {
         this.e = e;
      }

      public void close() throws NamingException {
      }

      public Object next() throws NamingException {
         return this.e.nextElement();
      }

      public boolean hasMore() throws NamingException {
         return this.e.hasMoreElements();
      }

      public Object nextElement() {
         return this.e.nextElement();
      }

      public boolean hasMoreElements() {
         return this.e.hasMoreElements();
      }
   }
}
