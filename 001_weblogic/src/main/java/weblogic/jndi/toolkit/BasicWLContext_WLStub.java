package weblogic.jndi.toolkit;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import weblogic.jndi.WLContext;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

/**
*	Stub for RMI-based transport
*
**/
public class BasicWLContext_WLStub 
 extends Stub
 implements WLContext, Remote, Externalizable
{
  // Methods.
  static private Method addToEnvironmentMethod;
  /**
   * Each of these static fields holds one reflected interface method, one per overload. The String
   * and Name forms of an operation need separate fields because getMethod matches exact parameter
   * types, so lookup(String) and lookup(Name) resolve to different Method objects.
   */
  static private Method lookupStringMethod;
  static private Method lookupNameMethod;
  static private Method lookupLinkStringMethod;
  static private Method lookupLinkNameMethod;
  static private Method removeFromEnvironmentMethod;
  static private Method composeNameStringMethod;
  static private Method getNameInNamespaceStringMethod;
  static private Method getNameInNamespaceMethod;
  static private Method getEnvironmentMethod;
  static private Method createSubcontextStringMethod;
  static private Method createSubcontextNameMethod;
  static private Method composeNameNameMethod;
  static private Method getNameParserStringMethod;
  static private Method getNameParserNameMethod;
  static private Method listStringMethod;
  static private Method listNameMethod;
  static private Method listBindingsStringMethod;
  static private Method listBindingsNameMethod;
  static private Method bindStringMethod;
  static private Method bindNameMethod;
  static private Method closeMethod;
  static private Method destroySubcontextStringMethod;
  static private Method destroySubcontextNameMethod;
  static private Method rebindStringMethod;
  static private Method rebindNameMethod;
  static private Method renameStringMethod;
  static private Method renameNameMethod;
  static private Method unbindStringMethod;
  static private Method unbindStringObjectMethod;
  static private Method unbindNameMethod;
  static private Method unbindNameObjectMethod;
  /**
   * The array initializer runs during class initialization, before ensureInitialized has run, so
   * it copies the fields' default values and every slot starts out null. ensureInitialized then
   * writes each slot explicitly. A slot's index has to equal the second argument that the matching
   * stub method passes to getRequest; for example, lookup(Name) sits in slot 2 and passes 2.
   */
  static private Method[] methods = new Method[] {
    addToEnvironmentMethod, 
    lookupStringMethod, 
    lookupNameMethod, 
    lookupLinkStringMethod, 
    lookupLinkNameMethod, 
    removeFromEnvironmentMethod, 
    composeNameStringMethod, 
    getNameInNamespaceStringMethod, 
    getNameInNamespaceMethod, 
    getEnvironmentMethod, 
    createSubcontextStringMethod, 
    createSubcontextNameMethod, 
    composeNameNameMethod, 
    getNameParserStringMethod, 
    getNameParserNameMethod, 
    listStringMethod, 
    listNameMethod, 
    listBindingsStringMethod, 
    listBindingsNameMethod, 
    bindStringMethod, 
    bindNameMethod, 
    closeMethod, 
    destroySubcontextStringMethod, 
    destroySubcontextNameMethod, 
    rebindStringMethod, 
    rebindNameMethod, 
    renameStringMethod, 
    renameNameMethod, 
    unbindStringMethod, 
    unbindStringObjectMethod, 
    unbindNameMethod, 
    unbindNameObjectMethod
  };

  /**
   * Shared monitor for the one-time setup. It is static, so every stub instance in the class
   * loader waits on the same lock and the table is built once per class rather than once per
   * instance.
   */
  volatile static private Object lock = new Object();
  /**
   * Because this flag is volatile, a thread that reads true also sees every Method field and array
   * slot written before the flag was set inside the lock. The unsynchronized fast path depends on
   * that ordering.
   */
  volatile static private boolean initialized;

  /**
   * Builds the reflected-method table by double-checked locking, using the volatile initialized
   * flag and the static lock. The first caller resolves 32 interface methods by name and exact
   * parameter types, stores each in its field and its methods slot, and then sets the flag. Later
   * callers return at the first check without taking the lock.
   */
  private static void ensureInitialized()
  {
    // Fast path once setup has been completed; no locking is taken.
    if (initialized)
      return;
    // The try covers the whole locked block, so a NoSuchMethodException from any getMethod call is
    // rethrown as NoSuchMethodError. classForName already turns a missing class into
    // NoClassDefFoundError, which passes through uncaught. On either failure initialized stays
    // false, so the next caller starts the lookups again from the first slot.
    try {
      synchronized(lock) {
        // Second check, made while holding the lock: a thread that waited here while another
        // thread finished the setup returns at this point instead of running all the lookups a
        // second time.
        if (initialized)
          return;
      // The expression (contextClass != null ? contextClass : (contextClass = classForName(...)))
      // uses the cached Class if there is one and otherwise loads it and stores it in the static
      // field. The same caching form is used for every parameter class below and in the stub
      // methods.
      addToEnvironmentMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("addToEnvironment",
        new Class[] {
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String"))),
            (objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object")))
        });
      // Slot 0 matches the index that addToEnvironment passes to getRequest. Slots are filled in
      // strictly increasing order, so a failure partway through leaves the later slots null until
      // a retry succeeds.
      methods[0] = addToEnvironmentMethod;
      // The single-String lookup overload; its argument array holds only the String class, so
      // getMethod finds exactly Context.lookup(String).
      lookupStringMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("lookup",
        new Class[] {
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String")))
        });
      // Slot 1 pairs with lookup(String), which passes 1 as its request index.
      methods[1] = lookupStringMethod;
      // Same method name as the previous lookup, told apart only by its Name parameter class;
      // without the separate class array, getMethod could not find this overload.
      lookupNameMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("lookup",
        new Class[] {
            (nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name")))
        });
      methods[2] = lookupNameMethod;
      // lookupLink has the same two overloads as lookup, and they go into separate slots, 3 for
      // String and 4 for Name.
      lookupLinkStringMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("lookupLink",
        new Class[] {
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String")))
        });
      methods[3] = lookupLinkStringMethod;
      lookupLinkNameMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("lookupLink",
        new Class[] {
            (nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name")))
        });
      methods[4] = lookupLinkNameMethod;
      // removeFromEnvironment takes only the property name, so its parameter array holds just the
      // String class.
      removeFromEnvironmentMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("removeFromEnvironment",
        new Class[] {
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String")))
        });
      methods[5] = removeFromEnvironmentMethod;
      // The String form of composeName lists the String class twice, once for the name and once
      // for the prefix, because getMethod needs one class per parameter in declaration order.
      composeNameStringMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("composeName",
        new Class[] {
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String"))),
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String")))
        });
      methods[6] = composeNameStringMethod;
      // This overload is resolved on WLContext, not Context, because javax.naming.Context declares
      // only the no-argument getNameInNamespace. Looking it up on Context would throw
      // NoSuchMethodException and fail the whole setup.
      getNameInNamespaceStringMethod = (wlContextClass!=null ? wlContextClass : (wlContextClass = classForName("weblogic.jndi.WLContext"))).getMethod("getNameInNamespace",
        new Class[] {
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String")))
        });
      methods[7] = getNameInNamespaceStringMethod;
      // An empty Class array selects the no-argument overload, Context.getNameInNamespace(); slot
      // 8 pairs with the stub that writes no arguments.
      getNameInNamespaceMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("getNameInNamespace",
        new Class[] {
        });
      methods[8] = getNameInNamespaceMethod;
      // getEnvironment takes no parameters either; the stub that uses slot 9 reads its result back
      // with the Hashtable class as the hint.
      getEnvironmentMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("getEnvironment",
        new Class[] {
        });
      methods[9] = getEnvironmentMethod;
      // createSubcontext overloads go into slots 10 (String) and 11 (Name); both stubs read back a
      // Context.
      createSubcontextStringMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("createSubcontext",
        new Class[] {
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String")))
        });
      methods[10] = createSubcontextStringMethod;
      createSubcontextNameMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("createSubcontext",
        new Class[] {
            (nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name")))
        });
      methods[11] = createSubcontextNameMethod;
      // The Name form of composeName takes two Name parameters, so nameClass appears twice in its
      // array; it goes into slot 12, after the createSubcontext pair.
      composeNameNameMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("composeName",
        new Class[] {
            (nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))),
            (nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name")))
        });
      methods[12] = composeNameNameMethod;
      // getNameParser overloads fill slots 13 and 14; they are resolved in the same
      // String-then-Name order as the other pairs.
      getNameParserStringMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("getNameParser",
        new Class[] {
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String")))
        });
      methods[13] = getNameParserStringMethod;
      getNameParserNameMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("getNameParser",
        new Class[] {
            (nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name")))
        });
      methods[14] = getNameParserNameMethod;
      // list and listBindings each contribute a String and a Name overload, in slots 15 to 18; all
      // four stubs read back a NamingEnumeration.
      listStringMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("list",
        new Class[] {
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String")))
        });
      methods[15] = listStringMethod;
      listNameMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("list",
        new Class[] {
            (nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name")))
        });
      methods[16] = listNameMethod;
      listBindingsStringMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("listBindings",
        new Class[] {
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String")))
        });
      methods[17] = listBindingsStringMethod;
      listBindingsNameMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("listBindings",
        new Class[] {
            (nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name")))
        });
      methods[18] = listBindingsNameMethod;
      // bind takes a name and the Object to bind, so its parameter array pairs the String class
      // with the Object class.
      bindStringMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("bind",
        new Class[] {
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String"))),
            (objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object")))
        });
      methods[19] = bindStringMethod;
      bindNameMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("bind",
        new Class[] {
            (nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))),
            (objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object")))
        });
      methods[20] = bindNameMethod;
      // close takes no arguments; its stub sends an empty request in slot 21 and reads nothing
      // back.
      closeMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("close",
        new Class[] {
        });
      methods[21] = closeMethod;
      // destroySubcontext overloads take slots 22 and 23 and, like the other void operations,
      // produce nothing for the stub to read.
      destroySubcontextStringMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("destroySubcontext",
        new Class[] {
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String")))
        });
      methods[22] = destroySubcontextStringMethod;
      destroySubcontextNameMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("destroySubcontext",
        new Class[] {
            (nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name")))
        });
      methods[23] = destroySubcontextNameMethod;
      // rebind has the same parameter shapes as bind, String or Name followed by Object, and goes
      // into slots 24 and 25.
      rebindStringMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("rebind",
        new Class[] {
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String"))),
            (objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object")))
        });
      methods[24] = rebindStringMethod;
      rebindNameMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("rebind",
        new Class[] {
            (nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))),
            (objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object")))
        });
      methods[25] = rebindNameMethod;
      // rename takes two names of the same kind, so its arrays list String twice or Name twice,
      // for slots 26 and 27.
      renameStringMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("rename",
        new Class[] {
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String"))),
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String")))
        });
      methods[26] = renameStringMethod;
      renameNameMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("rename",
        new Class[] {
            (nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))),
            (nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name")))
        });
      methods[27] = renameNameMethod;
      // Context declares only the one-argument unbind; this String overload goes into slot 28.
      unbindStringMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("unbind",
        new Class[] {
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String")))
        });
      methods[28] = unbindStringMethod;
      // The two-argument unbind(String, Object) exists only on WLContext, so it is resolved on
      // wlContextClass, with the lazily loaded class cached in that field.
      unbindStringObjectMethod = (wlContextClass!=null ? wlContextClass : (wlContextClass = classForName("weblogic.jndi.WLContext"))).getMethod("unbind",
        new Class[] {
            (stringClass!=null? stringClass : (stringClass=classForName("java.lang.String"))),
            (objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object")))
        });
      methods[29] = unbindStringObjectMethod;
      // One-argument Name overload from Context, slot 30, placed between the two
      // WLContext-specific forms.
      unbindNameMethod = (contextClass!=null ? contextClass : (contextClass = classForName("javax.naming.Context"))).getMethod("unbind",
        new Class[] {
            (nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name")))
        });
      methods[30] = unbindNameMethod;
      // The last lookup is WLContext.unbind(Name, Object), stored in slot 31; that makes 32 slots
      // in all, indices 0 to 31, matching the 32 entries in the array initializer.
      unbindNameObjectMethod = (wlContextClass!=null ? wlContextClass : (wlContextClass = classForName("weblogic.jndi.WLContext"))).getMethod("unbind",
        new Class[] {
            (nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))),
            (objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object")))
        });
      methods[31] = unbindNameObjectMethod;
        // The flag is set inside the lock, after the lookups have all succeeded, so any later
        // caller returns at one of the two checks without repeating them.
        initialized=true;
      }

    } catch (java.lang.NoSuchMethodException e) { throw new NoSuchMethodError(e.toString()); }
  }

  final static private boolean verbose_methods = false;
  /**
   * Holds the same value, 4, that get_weblogic_template_version returns, but that method returns a
   * literal and does not read this field, so changing one leaves the other as it is.
   */
  final static private int WEBLOGIC_TEMPLATE_VERSION = 4;

  /**
   * Returns the literal 4 on every call, with no dependence on instance or static state.
   */
  protected final int get_weblogic_template_version() {
    return 4;
  }

  /**
   * Calls ensureInitialized first so the array it hands out has no null slots from class
   * initialization. It returns the shared static array itself, so any write a caller makes into it
   * changes the table seen by every stub of this class.
   */
  public java.lang.reflect.Method[] get_weblogic_methods() {
    // Without this call, a caller reaching the table before any stub was built would see the
    // all-null slots left by the array initializer.
    ensureInitialized();
    return methods;
  }

  /** 
   * Default constructor.
   **/
  public BasicWLContext_WLStub() { ensureInitialized(); }

  /**
   * Constructor that is passed a remote object reference.
   * @param ref	Remote reference for the object.
   **/
  public BasicWLContext_WLStub(RemoteObjectReference ref)
    throws RemoteException 
  {
    // Java requires the superclass constructor to run first, so the reference is handed to Stub
    // before the method table is checked or built.
    super(ref);
    // Makes sure the reflected methods exist before any remote call on this instance passes one to
    // getRequest.
    ensureInitialized();
  }

  // Methods.
  public java.lang.Object addToEnvironment(java.lang.String propName, java.lang.Object val) throws NamingException { 
    // Forwards addToEnvironment: it writes the property name as a string and the value as an
    // object with the Object class as hint, sends the request, and reads back the returned Object.
    // The request uses slot 0.
    Object _retVal = null;
    // The outer try ends in the Throwable handler at the bottom, so every failure path in the
    // method, including ones from sendReceive, passes through the same three checks.
    try {
      Request req;
      // Failures from getRequest are caught by the outer catch pair and failures from the argument
      // writes by the inner pair. Both rethrow RemoteException unchanged and wrap any other
      // IOException in MarshalException with the same message.
      try {
        // The index 0 passed here equals the slot addToEnvironmentMethod holds in the methods
        // array; the two must stay in step if slots are ever reordered.
        req = ror.getRequest(addToEnvironmentMethod,0);
        try {
          // Arguments are written in declaration order, name first and then value; swapping these
          // two writes changes what the request carries.
          req.writeString(propName);
          // writeObject gets a declared-type hint, here the lazily cached Object class, rather
          // than the argument's runtime class.
          req.writeObject(val,(objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      // sendReceive sends the marshalled request and hands back the stream the result is read
      // from; exceptions it raises are not caught by the marshalling catches above and go straight
      // to the final handler.
      WRMIInputStream is = req.sendReceive();
      try { 
        // The returned value is read with the Object class as the expected type; an IOException or
        // ClassNotFoundException during this read becomes UnmarshalException.
        _retVal = is.readObject((objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object")))); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      } catch (java.lang.ClassNotFoundException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      // Returned only after a successful read; the null the variable started with is never
      // returned on a failure path, since each of those ends in a throw.
      return _retVal; 
    } catch (Throwable _e) {
      // Since the method declares only NamingException, the handler rethrows Errors,
      // RuntimeExceptions and NamingExceptions as they are and wraps anything else. For example, a
      // NameNotFoundException from the remote side comes through the third branch unchanged, while
      // a MarshalException built above is rethrown or wrapped by these same rules depending on its
      // type.
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      // The wrapping keeps the method within its throws clause: any checked throwable other than
      // NamingException is carried inside an unchecked RemoteRuntimeException, with the original
      // as its cause.
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end addToEnvironment

  /**
   * Forwards lookup(String) using slot 1: it writes the name as a string, and the bound object
   * comes back read with the Object class as hint. Remote naming failures reach the caller as
   * NamingException through the final handler.
   */
  public java.lang.Object lookup(java.lang.String name) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        // Index 1 ties this request to lookupStringMethod; lookup(Name) below differs only in
        // using index 2 and writing a Name object.
        req = ror.getRequest(lookupStringMethod,1);
        try {
          req.writeString(name);
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      // The reply stream is read only after the request is fully written; if argument writing
      // fails, this line is never reached and nothing is sent.
      WRMIInputStream is = req.sendReceive();
      try { 
        _retVal = is.readObject((objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object")))); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      } catch (java.lang.ClassNotFoundException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      // The object produced by the read is returned without a cast, because the declared return
      // type is Object.
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end lookup

  /**
   * Forwards lookup(Name) using slot 2. Unlike the String form, the name is written as an object
   * with the Name class as hint, so it goes through object marshalling rather than writeString.
   */
  public java.lang.Object lookup(javax.naming.Name name) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(lookupNameMethod,2);
        try {
          // A Name argument can therefore fail with an IOException during marshalling; that is
          // turned into MarshalException by the catch pair that follows.
          req.writeObject(name,(nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      WRMIInputStream is = req.sendReceive();
      try { 
        // ClassNotFoundException is possible on this read because the result is an arbitrary
        // object whose class must be resolved locally; it becomes UnmarshalException just as an
        // IOException does.
        _retVal = is.readObject((objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object")))); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      } catch (java.lang.ClassNotFoundException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end lookup

  /**
   * Forwards lookupLink(String) using slot 3, with the same write-send-read sequence as
   * lookup(String) but a different reflected method.
   */
  public java.lang.Object lookupLink(java.lang.String name) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        // Index 3 must agree with slot 3 in the methods array; a mismatch would pair this request
        // with another method's slot.
        req = ror.getRequest(lookupLinkStringMethod,3);
        try {
          req.writeString(name);
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      WRMIInputStream is = req.sendReceive();
      try { 
        _retVal = is.readObject((objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object")))); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      } catch (java.lang.ClassNotFoundException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end lookupLink

  /**
   * Forwards lookupLink(Name) using slot 4: the Name is written with the Name class as hint and an
   * Object is read back.
   */
  public java.lang.Object lookupLink(javax.naming.Name name) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(lookupLinkNameMethod,4);
        try {
          req.writeObject(name,(nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      // Any exception thrown by sendReceive skips the read and goes to the final handler.
      WRMIInputStream is = req.sendReceive();
      try { 
        _retVal = is.readObject((objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object")))); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      } catch (java.lang.ClassNotFoundException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end lookupLink

  /**
   * Forwards removeFromEnvironment using slot 5: only the property name is written, and the
   * previous value comes back as an Object.
   */
  public java.lang.Object removeFromEnvironment(java.lang.String propName) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(removeFromEnvironmentMethod,5);
        try {
          // The single argument is written with writeString, so no class hint is needed for it.
          req.writeString(propName);
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      // The result read after this line uses the Object class as hint, because the declared return
      // type is Object.
      WRMIInputStream is = req.sendReceive();
      try { 
        _retVal = is.readObject((objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object")))); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      } catch (java.lang.ClassNotFoundException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end removeFromEnvironment

  /**
   * Forwards composeName(String, String) using slot 6. It writes the name and then the prefix, and
   * reads the composed result with readString.
   */
  public java.lang.String composeName(java.lang.String name, java.lang.String prefix) throws NamingException { 
    String _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(composeNameStringMethod,6);
        try {
          // The name goes first and the prefix second, matching the declared parameter order;
          // swapping them would reverse the roles of the two strings in the request.
          req.writeString(name);
          req.writeString(prefix);
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      WRMIInputStream is = req.sendReceive();
      try { 
        // readString resolves no classes, so only IOException is caught here, and it becomes
        // UnmarshalException.
        _retVal = is.readString(); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end composeName

  /**
   * Forwards the WLContext-only getNameInNamespace(String) using slot 7; it writes one string and
   * reads a string back.
   */
  public java.lang.String getNameInNamespace(java.lang.String s) throws NamingException { 
    String _retVal = null;
    try {
      Request req;
      try {
        // Slot 7's Method was resolved on WLContext rather than Context, the only difference from
        // the neighbouring String-argument stubs.
        req = ror.getRequest(getNameInNamespaceStringMethod,7);
        try {
          req.writeString(s);
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      WRMIInputStream is = req.sendReceive();
      try { 
        _retVal = is.readString(); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end getNameInNamespace

  /**
   * Forwards the no-argument getNameInNamespace using slot 8. With no arguments there is no inner
   * write block, so only getRequest sits inside the marshalling try.
   */
  public java.lang.String getNameInNamespace() throws NamingException { 
    String _retVal = null;
    try {
      Request req;
      try {
        // Any IOException from getRequest still turns into MarshalException even though nothing is
        // written, because the catch pair covers getRequest itself.
        req = ror.getRequest(getNameInNamespaceMethod,8);
      } catch (RemoteException e) { throw e;  } 
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      WRMIInputStream is = req.sendReceive();
      try { 
        // The full name comes back as a string; a read failure surfaces as UnmarshalException and
        // then goes through the final handler.
        _retVal = is.readString(); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end getNameInNamespace

  /**
   * Forwards getEnvironment using slot 9: an empty request, followed by a read that uses the
   * Hashtable class as hint and casts the result to Hashtable.
   */
  public java.util.Hashtable getEnvironment() throws NamingException { 
    Hashtable _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(getEnvironmentMethod,9);
      } catch (RemoteException e) { throw e;  } 
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      WRMIInputStream is = req.sendReceive();
      try { 
        // If the value read is not a Hashtable, the cast throws ClassCastException, which the
        // final handler rethrows unchanged as a RuntimeException.
        _retVal = (java.util.Hashtable)is.readObject((hashtableClass!=null? hashtableClass : (hashtableClass=classForName("java.util.Hashtable")))); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      } catch (java.lang.ClassNotFoundException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end getEnvironment

  /**
   * Forwards createSubcontext(String) using slot 10, writing the name as a string and reading the
   * new subcontext with the Context class as hint.
   */
  public javax.naming.Context createSubcontext(java.lang.String s) throws NamingException { 
    Context _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(createSubcontextStringMethod,10);
        try {
          req.writeString(s);
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      WRMIInputStream is = req.sendReceive();
      try { 
        // The result is cast to javax.naming.Context; the cached contextClass is the same field
        // ensureInitialized used when it resolved the methods.
        _retVal = (javax.naming.Context)is.readObject((contextClass!=null? contextClass : (contextClass=classForName("javax.naming.Context")))); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      } catch (java.lang.ClassNotFoundException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end createSubcontext

  /**
   * Forwards createSubcontext(Name) using slot 11; it is the same as the String form except that
   * the name is marshalled as an object with the Name hint.
   */
  public javax.naming.Context createSubcontext(javax.naming.Name name) throws NamingException { 
    Context _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(createSubcontextNameMethod,11);
        try {
          req.writeObject(name,(nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      WRMIInputStream is = req.sendReceive();
      try { 
        // The returned subcontext is whatever object the stream produces for the Context hint;
        // this method returns it as is.
        _retVal = (javax.naming.Context)is.readObject((contextClass!=null? contextClass : (contextClass=classForName("javax.naming.Context")))); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      } catch (java.lang.ClassNotFoundException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end createSubcontext

  /**
   * Forwards composeName(Name, Name) using slot 12: both Names are written as objects with the
   * Name hint, name first and then prefix, and the composed Name is read back and cast.
   */
  public javax.naming.Name composeName(javax.naming.Name name, javax.naming.Name prefix) throws NamingException { 
    Name _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(composeNameNameMethod,12);
        try {
          // If writing the first Name fails, the second is never written and the request is never
          // sent; the failure surfaces as MarshalException.
          req.writeObject(name,(nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))));
          req.writeObject(prefix,(nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      WRMIInputStream is = req.sendReceive();
      try { 
        // The result is cast to javax.naming.Name; a mismatched type would fail the cast with
        // ClassCastException, which leaves the method unwrapped.
        _retVal = (javax.naming.Name)is.readObject((nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name")))); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      } catch (java.lang.ClassNotFoundException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end composeName

  /**
   * Forwards getNameParser(String) using slot 13; the parser is read back with the NameParser
   * class as hint and cast.
   */
  public javax.naming.NameParser getNameParser(java.lang.String name) throws NamingException { 
    NameParser _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(getNameParserStringMethod,13);
        try {
          req.writeString(name);
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      WRMIInputStream is = req.sendReceive();
      try { 
        // nameParserClass is loaded the first time one of the two getNameParser stubs reads a
        // result, and the cached class is reused by every later call.
        _retVal = (javax.naming.NameParser)is.readObject((nameParserClass!=null? nameParserClass : (nameParserClass=classForName("javax.naming.NameParser")))); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      } catch (java.lang.ClassNotFoundException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end getNameParser

  /**
   * Forwards getNameParser(Name) using slot 14; its write side matches lookup(Name) and its read
   * side matches getNameParser(String).
   */
  public javax.naming.NameParser getNameParser(javax.naming.Name name) throws NamingException { 
    NameParser _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(getNameParserNameMethod,14);
        try {
          req.writeObject(name,(nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      WRMIInputStream is = req.sendReceive();
      try { 
        // Both getNameParser stubs share the same lazily cached NameParser class through this
        // ternary.
        _retVal = (javax.naming.NameParser)is.readObject((nameParserClass!=null? nameParserClass : (nameParserClass=classForName("javax.naming.NameParser")))); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      } catch (java.lang.ClassNotFoundException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end getNameParser

  /**
   * Forwards list(String) using slot 15; the name is written as a string and a NamingEnumeration
   * is read back and cast.
   */
  public javax.naming.NamingEnumeration list(java.lang.String name) throws NamingException { 
    NamingEnumeration _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(listStringMethod,15);
        try {
          req.writeString(name);
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      WRMIInputStream is = req.sendReceive();
      try { 
        // Whatever enumeration object the read produces is returned directly; this stub does no
        // further iterating or copying of the entries.
        _retVal = (javax.naming.NamingEnumeration)is.readObject((namingEnumerationClass!=null? namingEnumerationClass : (namingEnumerationClass=classForName("javax.naming.NamingEnumeration")))); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      } catch (java.lang.ClassNotFoundException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end list

  /**
   * Forwards list(Name) using slot 16, combining the Name-object write with the NamingEnumeration
   * read.
   */
  public javax.naming.NamingEnumeration list(javax.naming.Name name) throws NamingException { 
    NamingEnumeration _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(listNameMethod,16);
        try {
          req.writeObject(name,(nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      // As in the other stubs, the read happens only after sendReceive returns normally.
      WRMIInputStream is = req.sendReceive();
      try { 
        _retVal = (javax.naming.NamingEnumeration)is.readObject((namingEnumerationClass!=null? namingEnumerationClass : (namingEnumerationClass=classForName("javax.naming.NamingEnumeration")))); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      } catch (java.lang.ClassNotFoundException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end list

  /**
   * Forwards listBindings(String) using slot 17; it is built the same way as list(String),
   * differing only in its reflected method and index.
   */
  public javax.naming.NamingEnumeration listBindings(java.lang.String name) throws NamingException { 
    NamingEnumeration _retVal = null;
    try {
      Request req;
      try {
        // Index 17 keeps this call apart from list(String) at 15, since both write one string and
        // read the same result type.
        req = ror.getRequest(listBindingsStringMethod,17);
        try {
          req.writeString(name);
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      WRMIInputStream is = req.sendReceive();
      try { 
        _retVal = (javax.naming.NamingEnumeration)is.readObject((namingEnumerationClass!=null? namingEnumerationClass : (namingEnumerationClass=classForName("javax.naming.NamingEnumeration")))); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      } catch (java.lang.ClassNotFoundException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end listBindings

  /**
   * Forwards listBindings(Name) using slot 18, with a Name write and a NamingEnumeration read.
   */
  public javax.naming.NamingEnumeration listBindings(javax.naming.Name name) throws NamingException { 
    NamingEnumeration _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(listBindingsNameMethod,18);
        try {
          req.writeObject(name,(nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      WRMIInputStream is = req.sendReceive();
      try { 
        // namingEnumerationClass is shared by all four list and listBindings stubs as their read
        // hint.
        _retVal = (javax.naming.NamingEnumeration)is.readObject((namingEnumerationClass!=null? namingEnumerationClass : (namingEnumerationClass=classForName("javax.naming.NamingEnumeration")))); 
      } catch (java.io.IOException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      } catch (java.lang.ClassNotFoundException e) { 
        throw new UnmarshalException("Unmarshalling return", e); 
      }
      return _retVal; 
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end listBindings

  /**
   * Forwards bind(String, Object) using slot 19. It writes the name and then the object, then
   * calls sendReceive and ignores the returned stream, so a normal return from sendReceive is
   * taken as success.
   */
  public void bind(java.lang.String name, java.lang.Object obj) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(bindStringMethod,19);
        try {
          // The name is written before the object, matching the parameter order used to resolve
          // bindStringMethod.
          req.writeString(name);
          req.writeObject(obj,(objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      // The stream returned here is not read, since bind returns void; remote failures can only
      // reach the caller as exceptions thrown by this call.
      req.sendReceive();
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end bind

  /**
   * Forwards bind(Name, Object) using slot 20; both arguments are marshalled as objects, the first
   * with the Name hint and the second with the Object hint.
   */
  public void bind(javax.naming.Name name, java.lang.Object obj) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(bindNameMethod,20);
        try {
          req.writeObject(name,(nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))));
          req.writeObject(obj,(objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      // As with the String form, only exceptions from sendReceive can report a remote failure; no
      // result is read.
      req.sendReceive();
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end bind

  /**
   * Forwards close using slot 21: an empty request is sent and nothing is read. The method has no
   * local state to release; it only calls through the reference.
   */
  public void close() throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(closeMethod,21);
      } catch (RemoteException e) { throw e;  } 
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      // Any failure during the exchange reaches the caller through the same final handler as the
      // other operations.
      req.sendReceive();
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end close

  /**
   * Forwards destroySubcontext(String) using slot 22; one string is written and nothing is read
   * back.
   */
  public void destroySubcontext(java.lang.String name) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(destroySubcontextStringMethod,22);
        try {
          // This is the only argument for this call; if it fails, sendReceive is skipped and
          // MarshalException goes to the final handler.
          req.writeString(name);
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      req.sendReceive();
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end destroySubcontext

  /**
   * Forwards destroySubcontext(Name) using slot 23, with the Name written as an object instead of
   * a string.
   */
  public void destroySubcontext(javax.naming.Name name) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(destroySubcontextNameMethod,23);
        try {
          req.writeObject(name,(nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      // No result is read; a normal return means the request completed without an exception.
      req.sendReceive();
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end destroySubcontext

  /**
   * Forwards rebind(String, Object) using slot 24; the write sequence matches bind(String,
   * Object), and only the method and index differ.
   */
  public void rebind(java.lang.String name, java.lang.Object obj) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        // Index 24 separates this request from bind at 19, since the two write identical argument
        // sequences.
        req = ror.getRequest(rebindStringMethod,24);
        try {
          req.writeString(name);
          req.writeObject(obj,(objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      req.sendReceive();
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end rebind

  /**
   * Forwards rebind(Name, Object) using slot 25, writing the Name object and then the bound
   * object.
   */
  public void rebind(javax.naming.Name name, java.lang.Object obj) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(rebindNameMethod,25);
        try {
          req.writeObject(name,(nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))));
          req.writeObject(obj,(objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      // The reply stream is discarded, as for every void operation in this class.
      req.sendReceive();
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end rebind

  /**
   * Forwards rename(String, String) using slot 26: the old name is written first and the new name
   * second.
   */
  public void rename(java.lang.String oldName, java.lang.String newName) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(renameStringMethod,26);
        try {
          // The order of these two writes decides which name counts as old and which as new in the
          // request, so it has to follow the parameter order.
          req.writeString(oldName);
          req.writeString(newName);
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      req.sendReceive();
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end rename

  /**
   * Forwards rename(Name, Name) using slot 27; both Names go through writeObject with the Name
   * hint, old name first.
   */
  public void rename(javax.naming.Name oldName, javax.naming.Name newName) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(renameNameMethod,27);
        try {
          req.writeObject(oldName,(nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))));
          req.writeObject(newName,(nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      // A normal return is the only sign of success; rename produces no value.
      req.sendReceive();
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end rename

  /**
   * Forwards the one-argument unbind(String) from Context using slot 28.
   */
  public void unbind(java.lang.String name) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        // Index 28 separates this call from the WLContext unbind(String, Object) at 29; both start
        // by writing the name as a string.
        req = ror.getRequest(unbindStringMethod,28);
        try {
          req.writeString(name);
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      req.sendReceive();
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end unbind

  /**
   * Forwards the WLContext overload unbind(String, Object) using slot 29. It writes the name and
   * then the object, the same write sequence as bind, under a different method and index.
   */
  public void unbind(java.lang.String name, java.lang.Object obj) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(unbindStringObjectMethod,29);
        try {
          req.writeString(name);
          // The extra Object argument is what sets this overload apart from unbind(String); it is
          // marshalled with the Object class hint.
          req.writeObject(obj,(objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      req.sendReceive();
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end unbind

  /**
   * Forwards unbind(Name) using slot 30, with the Name marshalled as an object.
   */
  public void unbind(javax.naming.Name name) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        req = ror.getRequest(unbindNameMethod,30);
        try {
          req.writeObject(name,(nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      // Nothing is read afterwards; exceptions from this exchange go to the final handler.
      req.sendReceive();
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end unbind

  /**
   * Forwards the WLContext overload unbind(Name, Object) using slot 31, the last slot in the
   * table, writing the Name and then the object.
   */
  public void unbind(javax.naming.Name name, java.lang.Object obj) throws NamingException { 
    Object _retVal = null;
    try {
      Request req;
      try {
        // Index 31 is the highest one used, matching the final array slot that ensureInitialized
        // fills.
        req = ror.getRequest(unbindNameObjectMethod,31);
        try {
          req.writeObject(name,(nameClass!=null? nameClass : (nameClass=classForName("javax.naming.Name"))));
          req.writeObject(obj,(objectClass!=null? objectClass : (objectClass=classForName("java.lang.Object"))));
        } catch (RemoteException e) { throw e;  } 
        catch (java.io.IOException e) { 
          throw new MarshalException("error marshalling arguments", e); 
        }
      } catch (RemoteException e) { throw e;  }
      catch (java.io.IOException e) { 
        throw new MarshalException("error marshalling arguments", e); 
      }

      // As with every void stub, success is a return from sendReceive without an exception.
      req.sendReceive();
    } catch (Throwable _e) {
      if (_e instanceof java.lang.Error) 
        throw (java.lang.Error)_e;
      else if (_e instanceof java.lang.RuntimeException) 
        throw (java.lang.RuntimeException)_e;
      else if (_e instanceof javax.naming.NamingException) 
        throw (javax.naming.NamingException)_e;
      // Any other checked throwable from this call comes out wrapped, the same as in all the other
      // stub methods.
      throw new RemoteRuntimeException("Undeclared checked exception", _e);
    }
  } // end unbind

  // ------------ End remote method stubs --------------

  static Class classForName(String s)
  {
    // Loads a class through Class.forName and turns ClassNotFoundException into the unchecked
    // NoClassDefFoundError, so it can be used inside the caching ternaries and field
    // initializations without a try block at each call.
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      // Only the message of the ClassNotFoundException is carried over; the new error does not
      // attach the original exception as its cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Lazily filled Class caches shared by ensureInitialized and every stub method. Each starts null
   * and is set the first time a caching ternary needs it. A second load on a race just stores the
   * Class object again.
   */
  static Class contextClass;
  static Class stringClass;
  static Class objectClass;
  static Class nameClass;
  static Class wlContextClass;
  static Class hashtableClass;
  static Class nameParserClass;
  static Class namingEnumerationClass;
}
