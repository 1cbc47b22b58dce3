/*
 * Client-side proxy that carries managed-object calls to a remote object through the weblogic RMI
 * request API. Each public method asks the inherited `ror` reference for a Request keyed by a
 * reflected Method and a numeric id. It then writes the arguments in declaration order, calls
 * sendReceive, and for non-void methods reads a typed result from the returned stream. All
 * instances share static state: the reflected Method fields, the `methods` table and lazily loaded
 * Class objects. `ensureInitialized` fills the Method state, and both constructors and
 * `get_weblogic_methods` call it first. Each method maps failures so that only its declared
 * exceptions, unchecked ones or an UnexpectedException escape.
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
 * Because the class is Externalizable, Java serialization needs the public no-argument constructor
 * below to rebuild an instance, and that constructor also runs the static method lookup.
 */
public class WLStub6h3q1q634n321a3s1r663oh2uw2a3g extends Stub implements MessageDef, ManagedObjectDef, Remote, Externalizable {
   /**
    * Each of these Method fields stays null until `ensureInitialized` runs successfully; every
    * remote call passes its Method to getRequest, so that call must come first.
    */
   private static Method getManagedSubObjectsMethod;
   private static Method getManagedPropertiesMethod;
   private static Method getInterfaceInfoMethod;
   private static Method getIconRepresentationMethod;
   private static Method getParentRelativeIdMethod;
   private static Method getManagedSubObjectMethod;
   private static Method getManagedPropertyMethod;
   private static Method getClassDisplayNameMethod;
   private static Method getInstanceDisplayNameMethod;
   private static Method setManagedPropertyValueMethod;
   private static Method setManagedPropertyValuesMethod;
   private static Method startGatheringMethod;
   private static Method stopGatheringMethod;
   /**
    * Holds 13 slots, and slot n holds the Method sent with id n, for example slot 9 and id 9 for
    * setManagedPropertyValue; the table and the ids passed to getRequest must stay in step.
    */
   private static Method[] methods;
   /**
    * `lock` serialises the lookups, and the volatile `initialized` lets the unlocked check in
    * `ensureInitialized` see a finished table without taking the lock.
    */
   private static volatile Object lock;
   private static volatile boolean initialized;
   private static final boolean verbose_methods = false;
   /**
    * `get_weblogic_template_version` returns the literal 4 rather than this constant, so the two
    * must be changed together.
    */
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * Each Class field is loaded on first use through the `x != null ? x : (x = classForName(...))`
    * pattern, so later calls reuse the stored Class instead of looking it up by name again.
    */
   static Class managedObjectDefClass;
   static Class baseManagedObjectDefClass;
   static Class objectClass;
   static Class namedManagedObjectDefClass;
   static Class objectArrayClass;
   static Class gathererDefClass;
   static Class baseManagedObjectDefArrayClass;
   static Class baseManagedPropertyDefArrayClass;
   static Class interfaceInfoArrayClass;
   static Class baseManagedPropertyDefClass;
   static Class i18nStringDefClass;

   // Resolves the remote interface methods once; the index in the methods array is the wire method id.
   private static void ensureInitialized() {
      // Fast path: once the flag is set, callers skip the lock entirely.
      if(!initialized) {
         try {
            synchronized(lock) {
               // Checked again under the lock so only a thread that still finds the flag clear
               // runs the lookups below, and it sets the flag once they all succeed.
               if(initialized) {
                  return;
               }

            // Most methods are resolved on ManagedObjectDef; `getParentRelativeId` is taken from
            // BaseManagedObjectDef, and the two display-name getters from NamedManagedObjectDef.
            getManagedSubObjectsMethod = (managedObjectDefClass != null?managedObjectDefClass:(managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObjects");
            // Writes into the array created in the static block, replacing its null entry with the
            // resolved Method.
            methods[0] = getManagedSubObjectsMethod;
            getManagedPropertiesMethod = (managedObjectDefClass != null?managedObjectDefClass:(managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperties");
            methods[1] = getManagedPropertiesMethod;
            getInterfaceInfoMethod = (managedObjectDefClass != null?managedObjectDefClass:(managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getInterfaceInfo");
            methods[2] = getInterfaceInfoMethod;
            getIconRepresentationMethod = (managedObjectDefClass != null?managedObjectDefClass:(managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getIconRepresentation");
            methods[3] = getIconRepresentationMethod;
            getParentRelativeIdMethod = (baseManagedObjectDefClass != null?baseManagedObjectDefClass:(baseManagedObjectDefClass = classForName("weblogic.common.managedobject.BaseManagedObjectDef"))).getMethod("getParentRelativeId");
            methods[4] = getParentRelativeIdMethod;
            // `getManagedSubObject` and `getManagedProperty` are matched by a single Object
            // parameter, so a change to the interface signature makes getMethod throw
            // NoSuchMethodException here.
            getManagedSubObjectMethod = (managedObjectDefClass != null?managedObjectDefClass:(managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObject", new Class[]{objectClass != null?objectClass:(objectClass = classForName("java.lang.Object"))});
            methods[5] = getManagedSubObjectMethod;
            getManagedPropertyMethod = (managedObjectDefClass != null?managedObjectDefClass:(managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperty", new Class[]{objectClass != null?objectClass:(objectClass = classForName("java.lang.Object"))});
            methods[6] = getManagedPropertyMethod;
            getClassDisplayNameMethod = (namedManagedObjectDefClass != null?namedManagedObjectDefClass:(namedManagedObjectDefClass = classForName("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getClassDisplayName");
            methods[7] = getClassDisplayNameMethod;
            getInstanceDisplayNameMethod = (namedManagedObjectDefClass != null?namedManagedObjectDefClass:(namedManagedObjectDefClass = classForName("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getInstanceDisplayName");
            methods[8] = getInstanceDisplayNameMethod;
            setManagedPropertyValueMethod = (managedObjectDefClass != null?managedObjectDefClass:(managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValue", new Class[]{objectClass != null?objectClass:(objectClass = classForName("java.lang.Object")), objectClass != null?objectClass:(objectClass = classForName("java.lang.Object"))});
            methods[9] = setManagedPropertyValueMethod;
            // Both parameters are Object[], given by the array type name for Object arrays.
            setManagedPropertyValuesMethod = (managedObjectDefClass != null?managedObjectDefClass:(managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValues", new Class[]{objectArrayClass != null?objectArrayClass:(objectArrayClass = classForName("[Ljava.lang.Object;")), objectArrayClass != null?objectArrayClass:(objectArrayClass = classForName("[Ljava.lang.Object;"))});
            methods[10] = setManagedPropertyValuesMethod;
            // `startGathering` is matched by two Object[] parameters followed by a GathererDef,
            // the same order in which the stub later writes its arguments.
            startGatheringMethod = (managedObjectDefClass != null?managedObjectDefClass:(managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("startGathering", new Class[]{objectArrayClass != null?objectArrayClass:(objectArrayClass = classForName("[Ljava.lang.Object;")), objectArrayClass != null?objectArrayClass:(objectArrayClass = classForName("[Ljava.lang.Object;")), gathererDefClass != null?gathererDefClass:(gathererDefClass = classForName("weblogic.common.managedobject.GathererDef"))});
            methods[11] = startGatheringMethod;
            stopGatheringMethod = (managedObjectDefClass != null?managedObjectDefClass:(managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("stopGathering", new Class[]{gathererDefClass != null?gathererDefClass:(gathererDefClass = classForName("weblogic.common.managedobject.GathererDef"))});
            methods[12] = stopGatheringMethod;
               // The flag is set only after all 13 lookups succeed, so a failed lookup leaves it
               // false and the next call retries the whole sequence.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            // Turns the checked reflection failure into an Error, so constructors and
            // `get_weblogic_methods` need not declare it.
            throw new NoSuchMethodError(e.toString());
         }
      }
   }

   /**
    * Returns the same value as WEBLOGIC_TEMPLATE_VERSION.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * Returns the shared static array itself rather than a copy, so changing an entry affects every
    * instance; the lookup runs first so the slots are no longer null.
    */
   public Method[] get_weblogic_methods() {
      ensureInitialized();
      return methods;
   }

   /**
    * The no-argument constructor leaves the inherited reference to the base class and only makes
    * sure the Method table is ready.
    */
   public WLStub6h3q1q634n321a3s1r663oh2uw2a3g() {
      ensureInitialized();
   }

   /**
    * Passes the reference to Stub first, then runs the lookup, so the static Method fields are set
    * before any call uses them.
    */
   public WLStub6h3q1q634n321a3s1r663oh2uw2a3g(RemoteObjectReference reference) throws RemoteException {
      super(reference);
      ensureInitialized();
   }

   /**
    * Takes no arguments: it builds a request, sends it, and reads back an array of
    * BaseManagedObjectDef.
    */
   public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            // Id 0 is the slot of this Method in `methods`; getRequest receives both the Method
            // and the id.
            request = this.ror.getRequest(getManagedSubObjectsMethod, 0);
         } catch (RemoteException e) {
            // A RemoteException is rethrown unchanged, so only the remaining IOExceptions become a
            // MarshalException.
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // sendReceive hands back the reply stream from which the return value is read; any
         // exception it throws goes straight to the Throwable handler below.
         WRMIInputStream stream = request.sendReceive();

         BaseManagedObjectDef[] result;
         try {
            // The expected class is passed to readObject, and the result is then cast to the array
            // type.
            result = (BaseManagedObjectDef[])stream.readObject(baseManagedObjectDefArrayClass != null?baseManagedObjectDefArrayClass:(baseManagedObjectDefArrayClass = classForName("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
         } catch (IOException e) {
            // IOException and ClassNotFoundException during the read are both reported as
            // UnmarshalException with the original as cause.
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
      } catch (Throwable e) {
         // Declared exceptions pass through; any other checked exception is wrapped.
         if (e instanceof Error) {
            throw (Error) e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         // Anything left is a checked Throwable that this method does not declare, so it is
         // wrapped with the original as cause; for example, a checked exception other than
         // RemoteException that escapes the try block ends here.
         throw new UnexpectedException("Undeclared checked exception", e);
      }
   }

   /**
    * Same flow as `getManagedSubObjects`, with id 1, and reads an array of BaseManagedPropertyDef.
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
            // The array class is loaded by name on first use and then kept in
            // `baseManagedPropertyDefArrayClass`.
            result = (BaseManagedPropertyDef[])stream.readObject(baseManagedPropertyDefArrayClass != null?baseManagedPropertyDefArrayClass:(baseManagedPropertyDefArrayClass = classForName("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error) e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         throw new UnexpectedException("Undeclared checked exception", e);
      }
   }

   /**
    * Same flow with id 2; the result is read as an InterfaceInfo array.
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
            result = (InterfaceInfo[])stream.readObject(interfaceInfoArrayClass != null?interfaceInfoArrayClass:(interfaceInfoArrayClass = classForName("[Lweblogic.common.managedobject.InterfaceInfo;")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error) e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         throw new UnexpectedException("Undeclared checked exception", e);
      }
   }

   /**
    * Same flow with id 3; the result is read with Object as the expected class, so no cast is
    * applied.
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
            result = stream.readObject(objectClass != null?objectClass:(objectClass = classForName("java.lang.Object")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error) e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         throw new UnexpectedException("Undeclared checked exception", e);
      }
   }

   /**
    * Same flow with id 4, whose Method was resolved on BaseManagedObjectDef rather than
    * ManagedObjectDef; the result is returned as a plain Object.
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
            result = stream.readObject(objectClass != null?objectClass:(objectClass = classForName("java.lang.Object")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error) e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         throw new UnexpectedException("Undeclared checked exception", e);
      }
   }

   /**
    * The first call here that sends an argument: `id` is written into the request before
    * sendReceive, and a single BaseManagedObjectDef is read back.
    */
   public BaseManagedObjectDef getManagedSubObject(Object id) throws RemoteException, ObjectNotFoundException {
      Object unused = null;

      try {
         Request request;
         try {
            // Both getRequest and the argument write sit in the outer try, so a failure in either
            // step is mapped the same way.
            request = this.ror.getRequest(getManagedSubObjectMethod, 5);

            try {
               // The argument is written with Object as its declared type, matching the parameter
               // type used in the getMethod lookup.
               request.writeObject(id, objectClass != null?objectClass:(objectClass = classForName("java.lang.Object")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               // Only a non-remote IOException raised while writing becomes a MarshalException
               // here; the outer catch then rethrows it without wrapping it again.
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
            result = (BaseManagedObjectDef)stream.readObject(baseManagedObjectDefClass != null?baseManagedObjectDefClass:(baseManagedObjectDefClass = classForName("weblogic.common.managedobject.BaseManagedObjectDef")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error) e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         // ObjectNotFoundException is declared by this method, so it passes through unchanged
         // instead of being wrapped as UnexpectedException.
         if (e instanceof ObjectNotFoundException) {
            throw (ObjectNotFoundException) e;
         }
         throw new UnexpectedException("Undeclared checked exception", e);
      }
   }

   /**
    * Mirrors `getManagedSubObject` with id 6 but reads a single BaseManagedPropertyDef.
    */
   public BaseManagedPropertyDef getManagedProperty(Object id) throws ObjectNotFoundException, RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(getManagedPropertyMethod, 6);

            try {
               request.writeObject(id, objectClass != null?objectClass:(objectClass = classForName("java.lang.Object")));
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
            result = (BaseManagedPropertyDef)stream.readObject(baseManagedPropertyDefClass != null?baseManagedPropertyDefClass:(baseManagedPropertyDefClass = classForName("weblogic.common.managedobject.BaseManagedPropertyDef")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error) e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         // This method checks ObjectNotFoundException before RemoteException; both are passed
         // through unchanged.
         if (e instanceof ObjectNotFoundException) {
            throw (ObjectNotFoundException) e;
         }
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         throw new UnexpectedException("Undeclared checked exception", e);
      }
   }

   /**
    * Sends no arguments with id 7 and reads an I18nStringDef.
    */
   public I18nStringDef getClassDisplayName() throws RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(getClassDisplayNameMethod, 7);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         I18nStringDef result;
         try {
            // `i18nStringDefClass` is shared with `getInstanceDisplayName`, so whichever runs
            // first loads it.
            result = (I18nStringDef)stream.readObject(i18nStringDefClass != null?i18nStringDefClass:(i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error) e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         throw new UnexpectedException("Undeclared checked exception", e);
      }
   }

   /**
    * Same as `getClassDisplayName` except for id 8 and its Method.
    */
   public I18nStringDef getInstanceDisplayName() throws RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(getInstanceDisplayNameMethod, 8);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         I18nStringDef result;
         try {
            result = (I18nStringDef)stream.readObject(i18nStringDefClass != null?i18nStringDefClass:(i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef")));
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error) e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         throw new UnexpectedException("Undeclared checked exception", e);
      }
   }

   /**
    * Sends two arguments with id 9 and reads no result.
    */
   public void setManagedPropertyValue(Object id, Object value) throws ObjectNotFoundException, PropertyChangeException, RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(setManagedPropertyValueMethod, 9);

            try {
               // `id` is written before `value`, the parameter order of the remote method;
               // swapping these lines would change what the receiving side reads as which
               // argument.
               request.writeObject(id, objectClass != null?objectClass:(objectClass = classForName("java.lang.Object")));
               request.writeObject(value, objectClass != null?objectClass:(objectClass = classForName("java.lang.Object")));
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

         // No result is read, but the round trip still goes through sendReceive, so an exception
         // it throws reaches the handler below.
         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error) e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         if (e instanceof ObjectNotFoundException) {
            throw (ObjectNotFoundException) e;
         }
         // Three declared checked types pass through: ObjectNotFoundException,
         // PropertyChangeException and RemoteException; any other checked Throwable becomes
         // UnexpectedException.
         if (e instanceof PropertyChangeException) {
            throw (PropertyChangeException) e;
         }
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         throw new UnexpectedException("Undeclared checked exception", e);
      }
   }

   /**
    * Array form of `setManagedPropertyValue`, with id 10: both arrays are sent whole and in order,
    * ids first.
    */
   public void setManagedPropertyValues(Object[] ids, Object[] values) throws ObjectNotFoundException, PropertyChangeException, RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(setManagedPropertyValuesMethod, 10);

            try {
               // Each array is written as one Object[] value; the stub neither checks that the two
               // lengths match nor checks for null.
               request.writeObject(ids, objectArrayClass != null?objectArrayClass:(objectArrayClass = classForName("[Ljava.lang.Object;")));
               request.writeObject(values, objectArrayClass != null?objectArrayClass:(objectArrayClass = classForName("[Ljava.lang.Object;")));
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

         // Void call: only the round trip and its exceptions matter here.
         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error) e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         if (e instanceof ObjectNotFoundException) {
            throw (ObjectNotFoundException) e;
         }
         if (e instanceof PropertyChangeException) {
            throw (PropertyChangeException) e;
         }
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         throw new UnexpectedException("Undeclared checked exception", e);
      }
   }

   /**
    * Writes three arguments with id 11 in declaration order: `objectIds`, `propertyIds`, then
    * `gatherer`.
    */
   public void startGathering(Object[] objectIds, Object[] propertyIds, GathererDef gatherer) throws CannotGatherException, RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(startGatheringMethod, 11);

            try {
               request.writeObject(objectIds, objectArrayClass != null?objectArrayClass:(objectArrayClass = classForName("[Ljava.lang.Object;")));
               request.writeObject(propertyIds, objectArrayClass != null?objectArrayClass:(objectArrayClass = classForName("[Ljava.lang.Object;")));
               // `gatherer` is written with GathererDef as its declared class, the same class used
               // for this parameter in the Method lookup.
               request.writeObject(gatherer, gathererDefClass != null?gathererDefClass:(gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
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
            throw (Error) e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         // CannotGatherException is the only declared checked type besides RemoteException that
         // passes through unwrapped.
         if (e instanceof CannotGatherException) {
            throw (CannotGatherException) e;
         }
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         throw new UnexpectedException("Undeclared checked exception", e);
      }
   }

   /**
    * Sends only `gatherer` with id 12, mirroring the last argument of `startGathering`, and
    * declares only RemoteException.
    */
   public void stopGathering(GathererDef gatherer) throws RemoteException {
      Object unused = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(stopGatheringMethod, 12);

            try {
               request.writeObject(gatherer, gathererDefClass != null?gathererDefClass:(gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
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

         // The reply carries no value, so the stream from sendReceive is ignored.
         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error) e;
         }
         if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
         }
         if (e instanceof RemoteException) {
            throw (RemoteException) e;
         }
         throw new UnexpectedException("Undeclared checked exception", e);
      }
   }

   /**
    * Lets the lazy Class lookups be written as expressions: a missing class surfaces as a
    * NoClassDefFoundError rather than a checked exception.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // Only the message of the ClassNotFoundException is carried into the Error; its cause is
         // not attached.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      // The Method fields are still null when this runs, so the array starts as 13 null slots that
      // `ensureInitialized` later fills by index.
      methods = new Method[]{getManagedSubObjectsMethod, getManagedPropertiesMethod, getInterfaceInfoMethod, getIconRepresentationMethod, getParentRelativeIdMethod, getManagedSubObjectMethod, getManagedPropertyMethod, getClassDisplayNameMethod, getInstanceDisplayNameMethod, setManagedPropertyValueMethod, setManagedPropertyValuesMethod, startGatheringMethod, stopGatheringMethod};
      // `lock` must exist before any constructor runs, and static initialisation guarantees this,
      // because `ensureInitialized` synchronizes on it.
      lock = new Object();
      initialized = false;
   }
}
