/*
 * Unmarshals a remote naming call chosen by an integer method index, runs the matching operation
 * on the object that ref.getImplementation() returns, cast to weblogic.jndi.WLContext, and
 * marshals the result into out. Each case reads its arguments from in, in declaration order:
 * Strings with readString, and Name or Object values with readObject plus a declared class.
 * Results other than String are kept in obj and resultClass and written once after the switch.
 * String results are written inside their own case, and void operations return out with nothing
 * written. Declared classes are resolved by loadClass on first use and cached in static fields
 * shared by every case.
 */
package weblogic.jndi.toolkit;

import javax.naming.Name;

/** Server skeleton that unmarshals remote calls and dispatches them to a weblogic.jndi.WLContext.
 */

public final class BasicWLContext_WLSkel
  extends weblogic.rmi.extensions.Skeleton
{
  private static final boolean verbose_methods = false;

  /**
   * This value is returned by get_weblogic_template_version; nothing else in this class reads it.
   */
  final static int WEBLOGIC_TEMPLATE_VERSION = 4;

  /**
   * Returns the constant 4 from WEBLOGIC_TEMPLATE_VERSION; being final, subclasses cannot report a
   * different value.
   */
  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  /** This is the invoke method for the server skeleton
   */
  public weblogic.rmi.extensions.OutgoingResponse invoke(final weblogic.rmi.extensions.ServerObjectReference ref,
                                           final int method,
                                           weblogic.rmi.extensions.IncomingRequest in,
                                           final weblogic.rmi.extensions.OutgoingResponse out) throws java.lang.Throwable

  {
    // obj is assigned only on the paths that end in break; cases returning a String or nothing
    // return early instead, so the shared write after the switch never sees an unassigned obj.
    Object obj;
    /* declared return type used to marshal obj */
    Class resultClass;
    // Index pairs such as 1/2, 3/4, 10/11, 15/16 and 19/20 map to the String and Name overloads of
    // one WLContext method. The caller must number methods exactly as this table does, or a call
    // runs the wrong operation.
    switch (method) {
      // Any index outside 0 to 31, for example 32 or -1, lands here. The default label sits first
      // in the switch but is still taken only when no case matches. The message embeds
      // methodInfo(method).
      default: /* method idx out of range */ throw new weblogic.rmi.UnmarshalException ("Method identifier ["+ methodInfo(method) +"] out of range");
      /*  java.lang.Object        addToEnvironment(java.lang.String,java.lang.Object) java  */
      case 0: {
        String arg1;
        Object arg2;
        try {
          arg1 = in.readString();
          // The conditional resolves java.lang.Object only on the first use anywhere in the
          // skeleton and afterwards reuses objectClass. The name must be read before the value, so
          // addToEnvironment("k", v) consumes "k" and then v from the stream.
          arg2 = in.readObject((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
        } catch (java.io.IOException ioe) {
          // Stream failures while reading arguments are rethrown as UnmarshalException with the
          // original IOException as cause.
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          // This ClassNotFoundException can only come from readObject. A lookup failure inside
          // loadClass is turned into NoClassDefFoundError, which is an Error and passes through
          // both catch clauses.
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        // Exceptions thrown by the implementation are not caught here; they leave invoke, which
        // declares Throwable, before anything is written to out.
        obj = ((weblogic.jndi.WLContext)ref.getImplementation()).addToEnvironment(arg1, arg2);
        // writeObject receives the declared return type, not obj's runtime class. Here that is
        // Object, matching addToEnvironment's signature.
        resultClass = (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object"));
        break;
      }
      case 1: {
        String arg1;
        try {
          // Cases that read only Strings catch just IOException, because readString resolves no
          // class.
          arg1 = in.readString();
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        }
        // This is the String overload of lookup; case 2 reads a Name instead and calls the Name
        // overload.
        obj = ((weblogic.jndi.WLContext)ref.getImplementation()).lookup(arg1);
        resultClass = (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object"));
        break;
      }
      case 2: {
        Name arg1;
        try {
          // readObject is given javax.naming.Name as the expected class, and the cast then narrows
          // the returned Object so the Name overload of lookup is chosen.
          arg1 = (Name) in.readObject((nameClass != null) ? nameClass : (nameClass = loadClass("javax.naming.Name")));
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        obj = ((weblogic.jndi.WLContext)ref.getImplementation()).lookup(arg1);
        resultClass = (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object"));
        break;
      }
      case 3: {
        String arg1;
        try {
          arg1 = in.readString();
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        }
        // lookupLink on a String argument; the Name form is case 4. Both declare Object as their
        // result class.
        obj = ((weblogic.jndi.WLContext)ref.getImplementation()).lookupLink(arg1);
        resultClass = (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object"));
        break;
      }
      case 4: {
        Name arg1;
        try {
          arg1 = (Name) in.readObject((nameClass != null) ? nameClass : (nameClass = loadClass("javax.naming.Name")));
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        obj = ((weblogic.jndi.WLContext)ref.getImplementation()).lookupLink(arg1);
        resultClass = (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object"));
        break;
      }
      case 5: {
        String arg1;
        try {
          arg1 = in.readString();
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        }
        // The value returned by removeFromEnvironment is marshalled as Object by the shared write
        // after the switch.
        obj = ((weblogic.jndi.WLContext)ref.getImplementation()).removeFromEnvironment(arg1);
        resultClass = (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object"));
        break;
      }
      case 6: {
        String arg1;
        String arg2;
        try {
          arg1 = in.readString();
          // The two Strings are read in parameter order, so composeName(name, prefix) takes the
          // first string as name and the second as prefix.
          arg2 = in.readString();
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        }
        // The String overload of composeName returns a String. It is written with writeString
        // inside this case and returned at once, skipping the shared writeObject.
        String result = ((weblogic.jndi.WLContext)ref.getImplementation()).composeName(arg1, arg2);
        /* Build the response */
        try {
          out.writeString(result);
          return out;
        } catch (java.io.IOException ioe) {
          // Failures while writing the result become MarshalException, distinct from the
          // UnmarshalException used for argument reads, so the failing direction shows in the
          // exception type.
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
      }
      case 7: {
        String arg1;
        try {
          arg1 = in.readString();
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        }
        // getNameInNamespace with a String argument shares this writeString path with cases 6 and
        // 8.
        String result = ((weblogic.jndi.WLContext)ref.getImplementation()).getNameInNamespace(arg1);
        /* Build the response */
        try {
          out.writeString(result);
          return out;
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
      }
      case 8: {
        // The no-argument getNameInNamespace reads nothing from in before calling the
        // implementation.
        String result = ((weblogic.jndi.WLContext)ref.getImplementation()).getNameInNamespace();
        /* Build the response */
        try {
          out.writeString(result);
          return out;
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
      }
      case 9:
        // The case has no braces because it declares no locals and reads no arguments. The result
        // is declared as java.util.Hashtable, cached in hashtableClass.
        obj = ((weblogic.jndi.WLContext)ref.getImplementation()).getEnvironment();
        resultClass = (hashtableClass != null) ? hashtableClass : (hashtableClass = loadClass("java.util.Hashtable"));
        break;
      case 10: {
        String arg1;
        try {
          arg1 = in.readString();
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        }
        obj = ((weblogic.jndi.WLContext)ref.getImplementation()).createSubcontext(arg1);
        // createSubcontext results are declared as javax.naming.Context, so the write after the
        // switch uses contextClass for both overloads (10 and 11).
        resultClass = (contextClass != null) ? contextClass : (contextClass = loadClass("javax.naming.Context"));
        break;
      }
      case 11: {
        Name arg1;
        try {
          arg1 = (Name) in.readObject((nameClass != null) ? nameClass : (nameClass = loadClass("javax.naming.Name")));
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        obj = ((weblogic.jndi.WLContext)ref.getImplementation()).createSubcontext(arg1);
        resultClass = (contextClass != null) ? contextClass : (contextClass = loadClass("javax.naming.Context"));
        break;
      }
      case 12: {
        Name arg1;
        Name arg2;
        try {
          arg1 = (Name) in.readObject((nameClass != null) ? nameClass : (nameClass = loadClass("javax.naming.Name")));

          // The second Name is read after the first with the same cached nameClass. For
          // composeName(name, prefix) the stream must hold name before prefix.
          arg2 = (Name) in.readObject((nameClass != null) ? nameClass : (nameClass = loadClass("javax.naming.Name")));
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        obj = ((weblogic.jndi.WLContext)ref.getImplementation()).composeName(arg1, arg2);
        // nameClass serves both as the expected argument type and as the declared result type,
        // because the Name overload of composeName returns a Name.
        resultClass = (nameClass != null) ? nameClass : (nameClass = loadClass("javax.naming.Name"));
        break;
      }
      case 13: {
        String arg1;
        try {
          arg1 = in.readString();
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        }
        obj = ((weblogic.jndi.WLContext)ref.getImplementation()).getNameParser(arg1);
        // getNameParser results are declared as javax.naming.NameParser for both the String and
        // Name overloads (13 and 14).
        resultClass = (nameParserClass != null) ? nameParserClass : (nameParserClass = loadClass("javax.naming.NameParser"));
        break;
      }
      case 14: {
        Name arg1;
        try {
          arg1 = (Name) in.readObject((nameClass != null) ? nameClass : (nameClass = loadClass("javax.naming.Name")));
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        obj = ((weblogic.jndi.WLContext)ref.getImplementation()).getNameParser(arg1);
        resultClass = (nameParserClass != null) ? nameParserClass : (nameParserClass = loadClass("javax.naming.NameParser"));
        break;
      }
      case 15: {
        String arg1;
        try {
          arg1 = in.readString();
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        }
        obj = ((weblogic.jndi.WLContext)ref.getImplementation()).list(arg1);
        // list and listBindings (cases 15 to 18) all declare NamingEnumeration as the result type
        // and share the namingEnumerationClass cache.
        resultClass = (namingEnumerationClass != null) ? namingEnumerationClass : (namingEnumerationClass = loadClass("javax.naming.NamingEnumeration"));
        break;
      }
      case 16: {
        Name arg1;
        try {
          arg1 = (Name) in.readObject((nameClass != null) ? nameClass : (nameClass = loadClass("javax.naming.Name")));
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        obj = ((weblogic.jndi.WLContext)ref.getImplementation()).list(arg1);
        resultClass = (namingEnumerationClass != null) ? namingEnumerationClass : (namingEnumerationClass = loadClass("javax.naming.NamingEnumeration"));
        break;
      }
      case 17: {
        String arg1;
        try {
          arg1 = in.readString();
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        }
        obj = ((weblogic.jndi.WLContext)ref.getImplementation()).listBindings(arg1);
        resultClass = (namingEnumerationClass != null) ? namingEnumerationClass : (namingEnumerationClass = loadClass("javax.naming.NamingEnumeration"));
        break;
      }
      case 18: {
        Name arg1;
        try {
          arg1 = (Name) in.readObject((nameClass != null) ? nameClass : (nameClass = loadClass("javax.naming.Name")));
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        obj = ((weblogic.jndi.WLContext)ref.getImplementation()).listBindings(arg1);
        resultClass = (namingEnumerationClass != null) ? namingEnumerationClass : (namingEnumerationClass = loadClass("javax.naming.NamingEnumeration"));
        break;
      }
      case 19: {
        String arg1;
        Object arg2;
        try {
          arg1 = in.readString();
          arg2 = in.readObject((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        ((weblogic.jndi.WLContext)ref.getImplementation()).bind(arg1, arg2);
        // bind returns nothing, so out is returned with nothing written to it. Any failure inside
        // bind has already propagated as an exception.
        return out;
      }
      case 20: {
        Name arg1;
        Object arg2;
        try {
          arg1 = (Name) in.readObject((nameClass != null) ? nameClass : (nameClass = loadClass("javax.naming.Name")));

          arg2 = in.readObject((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        ((weblogic.jndi.WLContext)ref.getImplementation()).bind(arg1, arg2);
        // The Name overload of bind reads the Name first and the bound Object second, the same
        // order as the String form in case 19.
        return out;
      }
      case 21:
        ((weblogic.jndi.WLContext)ref.getImplementation()).close();
        // close takes no arguments and returns nothing; out is handed back unchanged.
        return out;
      case 22: {
        String arg1;
        try {
          arg1 = in.readString();
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        }
        ((weblogic.jndi.WLContext)ref.getImplementation()).destroySubcontext(arg1);
        // destroySubcontext is void, so the response carries no payload; case 23 is its Name
        // overload.
        return out;
      }
      case 23: {
        Name arg1;
        try {
          arg1 = (Name) in.readObject((nameClass != null) ? nameClass : (nameClass = loadClass("javax.naming.Name")));
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        ((weblogic.jndi.WLContext)ref.getImplementation()).destroySubcontext(arg1);
        return out;
      }
      case 24: {
        String arg1;
        Object arg2;
        try {
          arg1 = in.readString();
          arg2 = in.readObject((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        ((weblogic.jndi.WLContext)ref.getImplementation()).rebind(arg1, arg2);
        // rebind follows the same read order and empty response as bind: name first, then the
        // Object value.
        return out;
      }
      case 25: {
        Name arg1;
        Object arg2;
        try {
          arg1 = (Name) in.readObject((nameClass != null) ? nameClass : (nameClass = loadClass("javax.naming.Name")));

          arg2 = in.readObject((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        ((weblogic.jndi.WLContext)ref.getImplementation()).rebind(arg1, arg2);
        // This is the Name overload of rebind, with both arguments resolved through readObject and
        // the shared class caches.
        return out;
      }
      case 26: {
        String arg1;
        String arg2;
        try {
          arg1 = in.readString();
          arg2 = in.readString();
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        }
        ((weblogic.jndi.WLContext)ref.getImplementation()).rename(arg1, arg2);
        // The two strings of rename are read old name first, then new name, matching the parameter
        // order of rename.
        return out;
      }
      case 27: {
        Name arg1;
        Name arg2;
        try {
          arg1 = (Name) in.readObject((nameClass != null) ? nameClass : (nameClass = loadClass("javax.naming.Name")));

          arg2 = (Name) in.readObject((nameClass != null) ? nameClass : (nameClass = loadClass("javax.naming.Name")));
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        ((weblogic.jndi.WLContext)ref.getImplementation()).rename(arg1, arg2);
        // The Name overload of rename reads two Name objects in the same old-then-new order.
        return out;
      }
      case 28: {
        String arg1;
        try {
          arg1 = in.readString();
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        }
        ((weblogic.jndi.WLContext)ref.getImplementation()).unbind(arg1);
        // The one-argument unbind of a String; case 30 is its Name form.
        return out;
      }
      case 29: {
        String arg1;
        Object arg2;
        try {
          arg1 = in.readString();
          arg2 = in.readObject((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        ((weblogic.jndi.WLContext)ref.getImplementation()).unbind(arg1, arg2);
        // This two-argument unbind takes a String and an Object. It is declared on WLContext, and
        // cases 29 and 31 call its String and Name forms.
        return out;
      }
      case 30: {
        Name arg1;
        try {
          arg1 = (Name) in.readObject((nameClass != null) ? nameClass : (nameClass = loadClass("javax.naming.Name")));
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        ((weblogic.jndi.WLContext)ref.getImplementation()).unbind(arg1);
        return out;
      }
      case 31: {
        Name arg1;
        Object arg2;
        try {
          arg1 = (Name) in.readObject((nameClass != null) ? nameClass : (nameClass = loadClass("javax.naming.Name")));

          arg2 = in.readObject((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
        } catch (java.io.IOException ioe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", ioe);
        } catch (java.lang.ClassNotFoundException cnfe) {
          throw new weblogic.rmi.UnmarshalException ("error unmarshalling arguments", cnfe);
        }
        ((weblogic.jndi.WLContext)ref.getImplementation()).unbind(arg1, arg2);
        // The last case returns out directly like the other void operations, so only cases that
        // break reach the writeObject below.
        return out;
      }
    } /* end switch(method) */

    /* Build the response */
    try {
      // One write serves every case that broke out of the switch, using the declared type chosen
      // in that case. For example, case 9 writes the environment with Hashtable as its type.
      out.writeObject(obj, resultClass);
      return out;
    } catch (java.io.IOException ioe) {
      throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
    }
  }

  /*  Utilities needed for the invoke call */

  static Class objectClass;
  /**
   * Each cache field stays null until the first call that needs it, after which the conditional
   * expressions in invoke reuse the stored Class.
   */
  static Class nameClass;
  static Class hashtableClass;
  static Class contextClass;
  static Class nameParserClass;
  static Class namingEnumerationClass;

  /**
   * Resolves a class by name with Class.forName. It is called only with the six fixed platform
   * class names used in invoke.
   */
  static Class loadClass(String className) {
      try {
	  return Class.forName(className);
      } catch (ClassNotFoundException cnfe) {
	  // The checked ClassNotFoundException is rethrown as NoClassDefFoundError carrying the same
	  // message. This lets the helper be used inside expressions without a throws clause, but the
	  // original exception is not attached as the cause.
	  NoClassDefFoundError ncdfe = new NoClassDefFoundError(cnfe.getMessage());
	  throw ncdfe;
      }
  }

}
