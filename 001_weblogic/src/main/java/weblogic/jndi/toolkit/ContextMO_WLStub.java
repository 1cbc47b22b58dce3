/*
 * Acts as the client-side proxy for a remote managed object: each of its fifteen remote calls
 * turns a local method call into a request and returns the decoded reply. Every call follows the
 * same path. It asks the inherited reference ror for a Request, keyed by a reflected Method and
 * its slot number, writes any arguments, calls sendReceive, and reads the result from the returned
 * stream when there is one. The reflected Method objects and cached Class objects are static and
 * shared by all instances; ensureInitialized fills them once under a lock, and both constructors
 * call it before any remote call can be made. Failures are sorted into the declared exceptions,
 * and any other checked exception is wrapped in UnexpectedException.
 */
package weblogic.jndi.toolkit;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.CannotGatherException;
import weblogic.common.managedobject.GathererDef;
import weblogic.common.managedobject.HelpSetDef;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.common.managedobject.RemoteHelpInfoDef;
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
 * Each remote method passes getRequest a slot number from 0 to 14, and that number must equal the
 * position of the same Method in the methods array.
 */
public class ContextMO_WLStub extends Stub implements RemoteHelpInfoDef, ManagedObjectDef, Remote, Externalizable {
   /**
    * Reflected interface methods stay null until ensureInitialized resolves them. The remote calls
    * read these fields directly without a null check, so they rely on a constructor having already
    * run ensureInitialized.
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
   /**
    * Holds the same fifteen Method objects indexed by slot number. The static block creates it
    * with only nulls, because the fields it copies are still unset then; ensureInitialized later
    * fills it slot by slot, and get_weblogic_methods hands it out.
    */
   private static Method[] methods;
   /**
    * Monitor for the one-time initialization, created in the static block.
    */
   private static volatile Object lock;
   /**
    * Becomes true only after all fifteen lookups succeed. Because it is volatile, a thread that
    * reads true also sees the Method fields and array slots written before the flag was set.
    */
   private static volatile boolean initialized;
   private static final boolean verbose_methods = false;
   /**
    * Equal to the value get_weblogic_template_version returns, although that method returns the
    * literal rather than reading this field.
    */
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * These Class objects are cached on first use with the pattern field != null ? field : (field =
    * loadClass(name)). Two threads may both load the same class, but Class.forName returns the
    * same Class each time, so the race only repeats work.
    */
   static Class managedObjectDefClass;
   static Class baseManagedObjectDefClass;
   static Class remoteHelpInfoDefClass;
   static Class objectClass;
   static Class namedManagedObjectDefClass;
   static Class objectArrayClass;
   static Class gathererDefClass;
   static Class baseManagedObjectDefArrayClass;
   static Class basePropertyDefArrayClass;
   static Class interfaceInfoArrayClass;
   static Class basePropertyDefClass;
   static Class helpSetDefClass;
   static Class i18nStringDefClass;

   // Resolves the remote interface methods once and stores them by their request index.
   private static void ensureInitialized() {
      if (!initialized) {
         try {
            synchronized(lock) {
               // Second check under the lock, so that when several threads pass the outer check
               // together, only one that still finds the flag clear goes on to resolve the methods.
               if (initialized) {
                  return;
               }

            // getMethod finds the public method on the named interface or one it extends. The slot
            // written on the next line must match the index literal passed to getRequest in the
            // matching call, here 0 for getManagedSubObjects.
            getManagedSubObjectsMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObjects");
            methods[0] = getManagedSubObjectsMethod;
            getManagedPropertiesMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperties");
            methods[1] = getManagedPropertiesMethod;
            getInterfaceInfoMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getInterfaceInfo");
            methods[2] = getInterfaceInfoMethod;
            getIconRepresentationMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getIconRepresentation");
            methods[3] = getIconRepresentationMethod;
            getParentRelativeIdMethod = (baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef"))).getMethod("getParentRelativeId");
            methods[4] = getParentRelativeIdMethod;
            // Methods that take parameters are matched by exact parameter types. getHelpId takes
            // one Object, so the Object class is loaded and cached along the way.
            getHelpIdMethod = (remoteHelpInfoDefClass != null ? remoteHelpInfoDefClass : (remoteHelpInfoDefClass = loadClass("weblogic.common.managedobject.RemoteHelpInfoDef"))).getMethod("getHelpId", objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
            methods[5] = getHelpIdMethod;
            getManagedSubObjectMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObject", objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
            methods[6] = getManagedSubObjectMethod;
            getManagedPropertyMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperty", objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
            methods[7] = getManagedPropertyMethod;
            getHelpSetMethod = (remoteHelpInfoDefClass != null ? remoteHelpInfoDefClass : (remoteHelpInfoDefClass = loadClass("weblogic.common.managedobject.RemoteHelpInfoDef"))).getMethod("getHelpSet");
            methods[8] = getHelpSetMethod;
            // getClassDisplayName and getInstanceDisplayName are resolved on
            // NamedManagedObjectDef, which the implements clause does not list. That interface
            // must still be loadable here, or loadClass throws NoClassDefFoundError and
            // initialization stops.
            getClassDisplayNameMethod = (namedManagedObjectDefClass != null ? namedManagedObjectDefClass : (namedManagedObjectDefClass = loadClass("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getClassDisplayName");
            methods[9] = getClassDisplayNameMethod;
            getInstanceDisplayNameMethod = (namedManagedObjectDefClass != null ? namedManagedObjectDefClass : (namedManagedObjectDefClass = loadClass("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getInstanceDisplayName");
            methods[10] = getInstanceDisplayNameMethod;
            setManagedPropertyValueMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValue", objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")), objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
            methods[11] = setManagedPropertyValueMethod;
            // [Ljava.lang.Object; is the binary name of Object[], so this matches
            // setManagedPropertyValues(Object[], Object[]). A mismatch in any parameter type
            // raises NoSuchMethodException.
            setManagedPropertyValuesMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValues", objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")), objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
            methods[12] = setManagedPropertyValuesMethod;
            // startGathering is matched as (Object[], Object[], GathererDef), the same order in
            // which its arguments are later written.
            startGatheringMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("startGathering", objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")), objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")), gathererDefClass != null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
            methods[13] = startGatheringMethod;
            stopGatheringMethod = (managedObjectDefClass != null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("stopGathering", gathererDefClass != null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
            methods[14] = stopGatheringMethod;
               // The flag is set inside the lock only after every lookup above has succeeded, so
               // the lookups complete at most once. Every later caller returns at one of the two
               // checks without touching the methods array.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            // A missing method is reported as an Error. The flag is still false and the lock has
            // been released, so the next constructor call repeats every lookup, overwriting slots
            // already filled. A NoClassDefFoundError from loadClass passes out of this method
            // uncaught.
            throw new NoSuchMethodError(e.toString());
         }
      }
   }

   /**
    * Returns the literal 4, the same value as WEBLOGIC_TEMPLATE_VERSION. The method is final, so a
    * subclass cannot report another version.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * ensureInitialized runs first, so the slots are filled even if no constructor has run. The
    * shared static array is returned as is, so writing into it changes what every caller of this
    * method receives.
    */
   public Method[] get_weblogic_methods() {
      ensureInitialized();
      return methods;
   }

   /**
    * Externalizable requires a public no-argument constructor for deserialization. This one
    * resolves the static methods but takes no reference.
    */
   public ContextMO_WLStub() {
      ensureInitialized();
   }

   /**
    * Binds the stub to a remote object reference through the Stub constructor; the remote calls
    * below use the inherited field ror. ensureInitialized runs only after super returns.
    */
   public ContextMO_WLStub(RemoteObjectReference reference) throws RemoteException {
      super(reference);
      ensureInitialized();
   }

   /**
    * Zero-argument call in slot 0: no arguments are written, and the reply is decoded as
    * BaseManagedObjectDef[]. The same shape is repeated in every remote method below: an inner try
    * that builds the request, another that reads the reply, and an outer catch that sorts all
    * failures.
    */
   public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            // The index must match this Method's slot, and getManagedSubObjectsMethod sits at
            // methods[0].
            request = this.ror.getRequest(getManagedSubObjectsMethod, 0);
         } catch (RemoteException e) {
            // Listed before the IOException clause so that a RemoteException is rethrown unchanged
            // instead of being wrapped in MarshalException.
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // sendReceive returns the stream the result is read from. A failure raised here skips the
         // read and goes straight to the outer catch.
         WRMIInputStream stream = request.sendReceive();

         BaseManagedObjectDef[] result;
         try {
            // The expected class is passed to readObject along with the cast. The array class is
            // loaded by its binary name the first time any stub reads this result. An IOException
            // or ClassNotFoundException while decoding becomes an UnmarshalException with the
            // original exception as its cause.
            result = (BaseManagedObjectDef[])stream.readObject(baseManagedObjectDefArrayClass != null ? baseManagedObjectDefArrayClass : (baseManagedObjectDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
      } catch (Throwable e) {
         // Errors and RuntimeExceptions pass through unchanged, then RemoteException, including
         // one rethrown from the inner clauses. Any other checked exception is not declared by
         // this method, so it is wrapped in UnexpectedException to be rethrown legally.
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
    * Same flow as getManagedSubObjects, in slot 1, with the reply decoded as
    * BaseManagedPropertyDef[].
    */
   public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
      Object unused = null;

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

         BaseManagedPropertyDef[] result;
         try {
            // Note the cache field is basePropertyDefArrayClass, distinct from
            // basePropertyDefClass, which getManagedProperty uses for the single-element type.
            result = (BaseManagedPropertyDef[])stream.readObject(basePropertyDefArrayClass != null ? basePropertyDefArrayClass : (basePropertyDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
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
    * Same flow in slot 2, with the reply decoded as InterfaceInfo[].
    */
   public InterfaceInfo[] getInterfaceInfo() throws RemoteException {
      Object unused = null;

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

         InterfaceInfo[] result;
         try {
            result = (InterfaceInfo[])stream.readObject(interfaceInfoArrayClass != null ? interfaceInfoArrayClass : (interfaceInfoArrayClass = loadClass("[Lweblogic.common.managedobject.InterfaceInfo;")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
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
    * Slot 3. The reply is read against Object, so whatever the stream decodes is returned with no
    * cast or narrower type check.
    */
   public Object getIconRepresentation() throws RemoteException {
      Object unused = null;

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

         Object result;
         try {
            result = stream.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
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
    * Slot 4. Its Method is resolved on BaseManagedObjectDef rather than ManagedObjectDef, and the
    * reply is read as a plain Object.
    */
   public Object getParentRelativeId() throws RemoteException {
      Object unused = null;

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

         Object result;
         try {
            result = stream.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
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
    * First call with an argument: slot 5 writes the key against its declared type Object before
    * sending. The result is read with readString, which cannot raise ClassNotFoundException, so
    * only IOException is mapped to UnmarshalException.
    */
   public String getHelpId(Object key) throws RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(getHelpIdMethod, 5);

            try {
               // The inner try handles failures while writing the argument. An IOException from
               // getRequest itself is mapped by the enclosing clauses to the same MarshalException
               // message, so both steps fail the same way.
               request.writeObject(key, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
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

         String result;
         try {
            result = stream.readString();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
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
    * Slot 6: the id is sent as an Object, and the reply is decoded as a single
    * BaseManagedObjectDef. ObjectNotFoundException is declared, so the outer catch passes it
    * through rather than wrapping it.
    */
   public BaseManagedObjectDef getManagedSubObject(Object id) throws RemoteException, ObjectNotFoundException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(getManagedSubObjectMethod, 6);

            try {
               request.writeObject(id, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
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

         BaseManagedObjectDef result;
         try {
            result = (BaseManagedObjectDef)stream.readObject(baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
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
    * Slot 7, the property counterpart of getManagedSubObject: one Object id out, one
    * BaseManagedPropertyDef back.
    */
   public BaseManagedPropertyDef getManagedProperty(Object id) throws ObjectNotFoundException, RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(getManagedPropertyMethod, 7);

            try {
               request.writeObject(id, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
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

         BaseManagedPropertyDef result;
         try {
            result = (BaseManagedPropertyDef)stream.readObject(basePropertyDefClass != null ? basePropertyDefClass : (basePropertyDefClass = loadClass("weblogic.common.managedobject.BaseManagedPropertyDef")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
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
    * Slot 8. Its Method is resolved on RemoteHelpInfoDef, and the reply is decoded as a
    * HelpSetDef.
    */
   public HelpSetDef getHelpSet() throws RemoteException {
      Object unused = null;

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

         HelpSetDef result;
         try {
            result = (HelpSetDef)stream.readObject(helpSetDefClass != null ? helpSetDefClass : (helpSetDefClass = loadClass("weblogic.common.managedobject.HelpSetDef")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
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
    * Slot 9. The reply is decoded as I18nStringDef, whose cached Class is shared with
    * getInstanceDisplayName.
    */
   public I18nStringDef getClassDisplayName() throws RemoteException {
      Object unused = null;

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

         I18nStringDef result;
         try {
            result = (I18nStringDef)stream.readObject(i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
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
    * Slot 10, the same flow and reply type as getClassDisplayName.
    */
   public I18nStringDef getInstanceDisplayName() throws RemoteException {
      Object unused = null;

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

         I18nStringDef result;
         try {
            result = (I18nStringDef)stream.readObject(i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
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
    * Slot 11 with two arguments, written in parameter order, id then value, to match the Method in
    * slot 11. No result is read. ObjectNotFoundException and PropertyChangeException are passed
    * through as declared.
    */
   public void setManagedPropertyValue(Object id, Object value) throws ObjectNotFoundException, PropertyChangeException, RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(setManagedPropertyValueMethod, 11);

            try {
               request.writeObject(id, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
               request.writeObject(value, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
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

         // The returned stream is not read because the method returns void.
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
    * Slot 12: each array is written whole as one Object[] value, ids first. Nothing here compares
    * the two lengths or checks for null; the arrays are sent as given.
    */
   public void setManagedPropertyValues(Object[] ids, Object[] values) throws ObjectNotFoundException, PropertyChangeException, RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(setManagedPropertyValuesMethod, 12);

            try {
               request.writeObject(ids, objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
               request.writeObject(values, objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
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

         // As with the single-value setter, only the completion of sendReceive matters; there is
         // no reply to decode.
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
    * Slot 13: the two arrays and then the gatherer are written, the gatherer against GathererDef.
    * CannotGatherException is the one extra checked exception passed through.
    */
   public void startGathering(Object[] targets, Object[] properties, GathererDef gatherer) throws CannotGatherException, RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(startGatheringMethod, 13);

            try {
               request.writeObject(targets, objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
               request.writeObject(properties, objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
               request.writeObject(gatherer, gathererDefClass != null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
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
    * Slot 14, the last slot. It sends only the gatherer and declares nothing beyond
    * RemoteException, so any other checked exception is wrapped in UnexpectedException.
    */
   public void stopGathering(GathererDef gatherer) throws RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(stopGatheringMethod, 14);

            try {
               request.writeObject(gatherer, gathererDefClass != null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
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
    * Resolves a class by its qualified or array binary name with Class.forName, which uses the
    * class loader of this stub class. A missing class becomes NoClassDefFoundError, so inside the
    * remote methods it leaves through the Error branch unchanged rather than being wrapped.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      // Runs at class initialization, before any constructor. Every Method field is still null at
      // this point, so the array starts as fifteen nulls; its length fixes the slot count, and
      // ensureInitialized writes each entry later.
      methods = new Method[]{getManagedSubObjectsMethod, getManagedPropertiesMethod, getInterfaceInfoMethod, getIconRepresentationMethod, getParentRelativeIdMethod, getHelpIdMethod, getManagedSubObjectMethod, getManagedPropertyMethod, getHelpSetMethod, getClassDisplayNameMethod, getInstanceDisplayNameMethod, setManagedPropertyValueMethod, setManagedPropertyValuesMethod, startGatheringMethod, stopGatheringMethod};
      // Created during class initialization, before any constructor can call ensureInitialized, so
      // the synchronized block never sees a null monitor.
      lock = new Object();
   }
}
