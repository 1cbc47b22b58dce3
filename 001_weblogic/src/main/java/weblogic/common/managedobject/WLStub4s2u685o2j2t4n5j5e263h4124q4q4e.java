/*
 * Acts as a client-side proxy for a remote managed object. Each of its fifteen methods turns a
 * local call into a remote request and turns the reply into a typed result or exception. A shared
 * table of reflective Method objects is filled once by ensureInitialized, which both constructors
 * call. That table gives each call the Method handle and the fixed number that getRequest needs.
 * Every call takes the same path: get a Request from ror, write the arguments in parameter order,
 * call sendReceive, then read the result from the returned stream as the expected class.
 */
package weblogic.common.managedobject;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnexpectedException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * The class is Externalizable, so it needs the public no-argument constructor below. ror, which
 * every remote call goes through, is inherited rather than declared here.
 */
public class WLStub4s2u685o2j2t4n5j5e263h4124q4q4e extends Stub implements RemoteHelpInfoDef, ManagedObjectDef, Remote, Externalizable {
   /**
    * These handles for the remote methods are static and shared by all instances. They stay null
    * until ensureInitialized fills them, and each remote call passes its handle to getRequest
    * along with its number.
    */
   private static Method getManagedSubObjectsMethod;
   private static Method getManagedPropertiesMethod;
   private static Method getInterfaceInfoMethod;
   private static Method getIconRepresentationMethod;
   private static Method getParentRelativeIdMethod;
   private static Method getHelpIdMethod;
   private static Method getManagedSubObjectMethod;
   private static Method getManagedPropertyMethod;
   private static Method getHelpSetMethod;
   private static Method getClassDisplayNameMethod;
   private static Method getInstanceDisplayNameMethod;
   private static Method setManagedPropertyValueMethod;
   private static Method setManagedPropertyValuesMethod;
   private static Method startGatheringMethod;
   private static Method stopGatheringMethod;
   // Index in this array is the method number sent with each request.
   private static Method[] methods = {getManagedSubObjectsMethod, getManagedPropertiesMethod, getInterfaceInfoMethod,
         getIconRepresentationMethod, getParentRelativeIdMethod, getHelpIdMethod, getManagedSubObjectMethod,
         getManagedPropertyMethod, getHelpSetMethod, getClassDisplayNameMethod, getInstanceDisplayNameMethod,
         setManagedPropertyValueMethod, setManagedPropertyValuesMethod, startGatheringMethod, stopGatheringMethod};
   /**
    * This is the monitor for ensureInitialized. Only the first thread that holds it while
    * initialized is still false performs the lookups.
    */
   private static volatile Object lock = new Object();
   /**
    * The flag is volatile and is written last inside ensureInitialized. A thread that reads it as
    * true therefore also sees every Method field and array slot written before it. If any lookup
    * throws, the flag stays false and the next call retries from the start.
    */
   private static volatile boolean initialized;
   private static final boolean verbose_methods = false;
   /**
    * This is the same value that get_weblogic_template_version returns as a literal.
    */
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * These Class objects are resolved by name on first use, each through an inline null check that
    * calls classForName and stores the result, so null only means not yet resolved. The array
    * entries use binary names such as "[Ljava.lang.Object;" for Object[], because Class.forName
    * takes that form for array types.
    */
   static Class managedObjectDefClass;
   static Class baseManagedObjectDefClass;
   static Class remoteHelpInfoDefClass;
   static Class objectClass;
   static Class namedManagedObjectDefClass;
   static Class objectArrayClass;
   static Class gathererDefClass;
   static Class baseManagedObjectDefArrayClass;
   static Class baseManagedPropertyDefArrayClass;
   static Class interfaceInfoArrayClass;
   static Class baseManagedPropertyDefClass;
   static Class helpSetDefClass;
   static Class i18nStringDefClass;

   /**
    * Resolves the fifteen Method objects once per class. Only a caller that finds the flag clear
    * under the lock goes on to the lookups. The flag is set under the lock only after all of them
    * succeed, so every caller after that returns at once.
    */
   private static void ensureInitialized() {
      // Once the flag is set, this fast path skips the lock entirely.
      if (!initialized) {
         try {
            synchronized(lock) {
               // The flag is checked again under the lock, because another thread may have
               // finished the lookups while this one waited.
               if (initialized) {
                  return;
               }

            // Each lookup is stored both in its named field, which the remote calls use, and in
            // the methods slot that matches the number the call sends. The array was built at
            // class load from fields that were still null, so without these writes it would hold
            // fifteen nulls. For example, getHelpIdMethod goes to methods[5], and getHelpId sends
            // 5.
            getManagedSubObjectsMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObjects");
            methods[0] = getManagedSubObjectsMethod;
            getManagedPropertiesMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperties");
            methods[1] = getManagedPropertiesMethod;
            getInterfaceInfoMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getInterfaceInfo");
            methods[2] = getInterfaceInfoMethod;
            getIconRepresentationMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getIconRepresentation");
            methods[3] = getIconRepresentationMethod;
            getParentRelativeIdMethod = (baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = classForName("weblogic.common.managedobject.BaseManagedObjectDef"))).getMethod("getParentRelativeId");
            methods[4] = getParentRelativeIdMethod;
            // The parameter types passed to getMethod must match the declaration exactly.
            // getHelpId takes one Object, so the Object class is resolved and cached here for this
            // and later lookups.
            getHelpIdMethod = (remoteHelpInfoDefClass != null ? remoteHelpInfoDefClass : (remoteHelpInfoDefClass = classForName("weblogic.common.managedobject.RemoteHelpInfoDef"))).getMethod("getHelpId", objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            methods[5] = getHelpIdMethod;
            getManagedSubObjectMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObject", objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            methods[6] = getManagedSubObjectMethod;
            getManagedPropertyMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperty", objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            methods[7] = getManagedPropertyMethod;
            getHelpSetMethod = (remoteHelpInfoDefClass != null ? remoteHelpInfoDefClass : (remoteHelpInfoDefClass = classForName("weblogic.common.managedobject.RemoteHelpInfoDef"))).getMethod("getHelpSet");
            methods[8] = getHelpSetMethod;
            getClassDisplayNameMethod = (namedManagedObjectDefClass != null ? namedManagedObjectDefClass : (namedManagedObjectDefClass = classForName("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getClassDisplayName");
            methods[9] = getClassDisplayNameMethod;
            getInstanceDisplayNameMethod = (namedManagedObjectDefClass != null ? namedManagedObjectDefClass : (namedManagedObjectDefClass = classForName("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getInstanceDisplayName");
            methods[10] = getInstanceDisplayNameMethod;
            // For two-argument lookups the same cached class is listed twice, once per parameter.
            // This lookup matches (Object, Object).
            setManagedPropertyValueMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValue", objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")), objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            methods[11] = setManagedPropertyValueMethod;
            // This lookup matches two Object[] parameters, using the binary array name resolved
            // once and reused.
            setManagedPropertyValuesMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValues", objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")), objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
            methods[12] = setManagedPropertyValuesMethod;
            // startGathering is looked up with three parameter types: two Object arrays and then
            // GathererDef.
            startGatheringMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("startGathering", objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")), objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")), gathererDefClass != null ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
            methods[13] = startGatheringMethod;
            stopGatheringMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("stopGathering", gathererDefClass != null ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
            methods[14] = stopGatheringMethod;
               // The flag is set only after all fifteen lookups have succeeded, so an exception
               // above leaves it false.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            // A missing method becomes NoSuchMethodError, which is an Error, so the constructors
            // and get_weblogic_methods need not declare it. The lock is released as the error
            // leaves the synchronized block.
            throw new NoSuchMethodError(e.toString());
         }
      }
   }

   /**
    * Returns the literal 4, the same as WEBLOGIC_TEMPLATE_VERSION. Being final, it cannot be
    * changed to report another value in a subclass.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * Makes sure the slots are filled, then returns the shared static array itself. A caller that
    * writes into it changes what every later caller and this class see.
    */
   public Method[] get_weblogic_methods() {
      ensureInitialized();
      return methods;
   }

   /**
    * Externalizable requires this public no-argument constructor to read a stub back. It still
    * runs ensureInitialized so the Method fields are set before any remote call uses them.
    */
   public WLStub4s2u685o2j2t4n5j5e263h4124q4q4e() {
      ensureInitialized();
   }

   /**
    * ensureInitialized runs after super(reference) because super must come first. If super throws
    * RemoteException, this constructor does no lookups.
    */
   public WLStub4s2u685o2j2t4n5j5e263h4124q4q4e(RemoteObjectReference reference) throws RemoteException {
      super(reference);
      ensureInitialized();
   }

   /**
    * This call sends no arguments, so the request goes out as soon as getRequest returns it with
    * method number 0.
    */
   public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
      Object unused = null;

      BaseManagedObjectDef[] result;
      try {
         Request request;
         try {
            // getRequest takes the Method handle and its number, 0 here. A RemoteException from it
            // is rethrown unchanged, and any other IOException becomes MarshalException.
            request = this.ror.getRequest(getManagedSubObjectsMethod, 0);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // Sends the request and returns a stream holding the reply, from which the result is then
         // read.
         WRMIInputStream stream = request.sendReceive();

         try {
            // Reads the reply as the declared return type, passed as a class resolved on first
            // use. An I/O or class-loading failure during the read becomes UnmarshalException.
            result = (BaseManagedObjectDef[])stream.readObject(baseManagedObjectDefArrayClass != null ? baseManagedObjectDefArrayClass : (baseManagedObjectDefArrayClass = classForName("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Follows the same path as getManagedSubObjects, with method number 1, and reads an array of
    * BaseManagedPropertyDef.
    */
   public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
      Object unused = null;

      BaseManagedPropertyDef[] result;
      try {
         Request request;
         try {
            request = this.ror.getRequest(getManagedPropertiesMethod, 1);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            result = (BaseManagedPropertyDef[])stream.readObject(baseManagedPropertyDefArrayClass != null ? baseManagedPropertyDefArrayClass : (baseManagedPropertyDefArrayClass = classForName("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Follows the same path with method number 2, reading an InterfaceInfo array through its own
    * lazily resolved array class.
    */
   public InterfaceInfo[] getInterfaceInfo() throws RemoteException {
      Object unused = null;

      InterfaceInfo[] result;
      try {
         Request request;
         try {
            request = this.ror.getRequest(getInterfaceInfoMethod, 2);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            result = (InterfaceInfo[])stream.readObject(interfaceInfoArrayClass != null ? interfaceInfoArrayClass : (interfaceInfoArrayClass = classForName("[Lweblogic.common.managedobject.InterfaceInfo;")));
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Uses method number 3. The result is read with Object as the expected class, so whatever
    * object the reply holds is returned without a cast.
    */
   public Object getIconRepresentation() throws RemoteException {
      Object unused = null;

      Object result;
      try {
         Request request;
         try {
            request = this.ror.getRequest(getIconRepresentationMethod, 3);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            result = stream.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Uses method number 4 and, like getIconRepresentation, reads the reply as a plain Object.
    */
   public Object getParentRelativeId() throws RemoteException {
      Object unused = null;

      Object result;
      try {
         Request request;
         try {
            request = this.ror.getRequest(getParentRelativeIdMethod, 4);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            result = stream.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Uses method number 5 and is the first call with an argument. key is written after getRequest
    * and before sendReceive, so it travels in the request.
    */
   public String getHelpId(Object key) throws RemoteException {
      Object unused = null;

      String result;
      try {
         Request request;
         try {
            // The outer try covers getRequest and the inner try covers the argument write. Both
            // map failures the same way: RemoteException is rethrown unchanged and other
            // IOExceptions become MarshalException.
            request = this.ror.getRequest(getHelpIdMethod, 5);

            try {
               // The key is written with Object as its declared type, which matches the parameter
               // type used when getHelpIdMethod was looked up.
               request.writeObject(key, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            // readString reads the String result. Unlike the object reads, no
            // ClassNotFoundException can arise here, so only IOException is mapped.
            result = stream.readString();
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Uses method number 6. It writes id as an Object, then reads back one BaseManagedObjectDef.
    */
   public BaseManagedObjectDef getManagedSubObject(Object id) throws RemoteException, ObjectNotFoundException {
      Object unused = null;

      BaseManagedObjectDef result;
      try {
         Request request;
         try {
            request = this.ror.getRequest(getManagedSubObjectMethod, 6);

            try {
               request.writeObject(id, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            result = (BaseManagedObjectDef)stream.readObject(baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = classForName("weblogic.common.managedobject.BaseManagedObjectDef")));
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof ObjectNotFoundException) {
            throw (ObjectNotFoundException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Uses method number 7. It writes id, then reads one BaseManagedPropertyDef, and its class is
    * cached separately from the array class used by getManagedProperties.
    */
   public BaseManagedPropertyDef getManagedProperty(Object id) throws ObjectNotFoundException, RemoteException {
      Object unused = null;

      BaseManagedPropertyDef result;
      try {
         Request request;
         try {
            request = this.ror.getRequest(getManagedPropertyMethod, 7);

            try {
               request.writeObject(id, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            result = (BaseManagedPropertyDef)stream.readObject(baseManagedPropertyDefClass != null ? baseManagedPropertyDefClass : (baseManagedPropertyDefClass = classForName("weblogic.common.managedobject.BaseManagedPropertyDef")));
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof ObjectNotFoundException) {
            throw (ObjectNotFoundException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Uses method number 8 with no arguments and reads a HelpSetDef.
    */
   public HelpSetDef getHelpSet() throws RemoteException {
      Object unused = null;

      HelpSetDef result;
      try {
         Request request;
         try {
            request = this.ror.getRequest(getHelpSetMethod, 8);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            result = (HelpSetDef)stream.readObject(helpSetDefClass != null ? helpSetDefClass : (helpSetDefClass = classForName("weblogic.common.managedobject.HelpSetDef")));
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Uses method number 9 and reads an I18nStringDef. It shares that cached class with
    * getInstanceDisplayName.
    */
   public I18nStringDef getClassDisplayName() throws RemoteException {
      Object unused = null;

      I18nStringDef result;
      try {
         Request request;
         try {
            request = this.ror.getRequest(getClassDisplayNameMethod, 9);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            result = (I18nStringDef)stream.readObject(i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef")));
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Uses method number 10. The body matches getClassDisplayName; only the Method handle and
    * number differ.
    */
   public I18nStringDef getInstanceDisplayName() throws RemoteException {
      Object unused = null;

      I18nStringDef result;
      try {
         Request request;
         try {
            request = this.ror.getRequest(getInstanceDisplayNameMethod, 10);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            result = (I18nStringDef)stream.readObject(i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef")));
            return result;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Uses method number 11 and returns nothing. The two arguments are written in parameter order,
    * id then value, each declared as Object.
    */
   public void setManagedPropertyValue(Object id, Object value) throws ObjectNotFoundException, PropertyChangeException, RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(setManagedPropertyValueMethod, 11);

            try {
               request.writeObject(id, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
               request.writeObject(value, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // Because nothing is returned, the reply stream is not read. The call is still needed to
         // send the request, and any exception it throws is mapped below.
         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof ObjectNotFoundException) {
            throw (ObjectNotFoundException)e;
         } else if (e instanceof PropertyChangeException) {
            throw (PropertyChangeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Uses method number 12. ids and values are written in that order, each with Object[] as its
    * declared type, exactly as passed.
    */
   public void setManagedPropertyValues(Object[] ids, Object[] values) throws ObjectNotFoundException, PropertyChangeException, RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(setManagedPropertyValuesMethod, 12);

            try {
               request.writeObject(ids, objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
               request.writeObject(values, objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof ObjectNotFoundException) {
            throw (ObjectNotFoundException)e;
         } else if (e instanceof PropertyChangeException) {
            throw (PropertyChangeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Uses method number 13. It writes the object ids, the property ids and the gatherer in that
    * order; the gatherer is declared as GathererDef rather than Object.
    */
   public void startGathering(Object[] objectIds, Object[] propertyIds, GathererDef gatherer) throws CannotGatherException, RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(startGatheringMethod, 13);

            try {
               request.writeObject(objectIds, objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
               request.writeObject(propertyIds, objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
               request.writeObject(gatherer, gathererDefClass != null ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof CannotGatherException) {
            throw (CannotGatherException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Uses method number 14 and writes only the gatherer. Apart from RemoteException it declares no
    * checked exception, so any other checked exception becomes UnexpectedException.
    */
   public void stopGathering(GathererDef gatherer) throws RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(stopGatheringMethod, 14);

            try {
               request.writeObject(gatherer, gathererDefClass != null ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Every lazy Class cache in this class resolves through this method. A missing class becomes
    * NoClassDefFoundError, which is an Error, so callers need not declare ClassNotFoundException,
    * and the remote calls' handlers pass it through unchanged.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
