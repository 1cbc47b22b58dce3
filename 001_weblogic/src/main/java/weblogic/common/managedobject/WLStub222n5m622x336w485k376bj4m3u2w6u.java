/*
 * A client-side proxy that turns calls on several management interfaces into remote requests
 * through the inherited object reference `ror`. The first constructor call, or the first call to
 * get_weblogic_methods, runs ensureInitialized, which resolves one reflective Method per operation
 * into static fields and into the shared `methods` array. Each proxy method asks `ror` for a
 * Request with its Method and its array index, writes its arguments in parameter order, calls
 * sendReceive and, for non-void methods, reads the result from the returned stream. Errors,
 * runtime exceptions and each method's declared checked exceptions reach the caller unchanged; I/O
 * failures become MarshalException or UnmarshalException, and anything else is wrapped in
 * UnexpectedException. Class objects needed for lookups and stream reads are loaded by name on
 * first need and cached in static fields that all instances share.
 */
package weblogic.common.managedobject;

import java.io.Externalizable;
import java.io.IOException;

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
 * Extends Stub, which must supply the `ror` field: every proxy method below uses it, and this
 * class does not declare it. Implementing Externalizable is why a public no-argument constructor
 * exists below.
 */
public class WLStub222n5m622x336w485k376bj4m3u2w6u extends Stub        implements        
  RemoteHelpInfoDef, 
  MessageDef, 
  TreeDef, 
  ManagedObjectDef, 
  Remote, 
  Externalizable
{
   /**
    * One resolved Method per remote operation, shared by all instances. Each field is null until
    * ensureInitialized assigns it. Every proxy method passes its own field to getRequest, so the
    * constructors run ensureInitialized before any call can happen.
    */
   private static java.lang.reflect.Method
     getDisplayDescendingMethod,
     getManagedSubObjectsMethod,
     getManagedPropertiesMethod,
     getInterfaceInfoMethod,
     getChildNodesMethod,
     getIconRepresentationMethod,
     getParentRelativeIdMethod,
     getHelpIdMethod,
     getManagedSubObjectMethod,
     getManagedPropertyMethod,
     getHelpSetMethod,
     getClassDisplayNameMethod,
     getInstanceDisplayNameMethod,
     getNodeDisplayNameMethod,
     setManagedPropertyValueMethod,
     setManagedPropertyValuesMethod,
     startGatheringMethod,
     stopGatheringMethod;

  /**
   * Built when the class loads from fields that are still null at that point, so every slot starts
   * as null. ensureInitialized fills each slot again. A method's position here is the index its
   * proxy passes to getRequest, from 0 for getDisplayDescending to 17 for stopGathering, so the
   * two must be kept in step.
   */
  private static java.lang.reflect.Method[] methods = {
     getDisplayDescendingMethod,
     getManagedSubObjectsMethod,
     getManagedPropertiesMethod,
     getInterfaceInfoMethod,
     getChildNodesMethod,
     getIconRepresentationMethod,
     getParentRelativeIdMethod,
     getHelpIdMethod,
     getManagedSubObjectMethod,
     getManagedPropertyMethod,
     getHelpSetMethod,
     getClassDisplayNameMethod,
     getInstanceDisplayNameMethod,
     getNodeDisplayNameMethod,
     setManagedPropertyValueMethod,
     setManagedPropertyValuesMethod,
     startGatheringMethod,
     stopGatheringMethod,
   };

   /**
    * Static monitor shared by every instance, held only while ensureInitialized does the lookups.
    */
   private static volatile Object lock=new Object();
   /**
    * Volatile, so a thread that reads true on the unlocked fast path also sees every Method field
    * and array slot written before the flag was set.
    */
   private static volatile boolean initialized=false;

   private final static boolean verbose_methods= false;  //DEBUG
   private final static int WEBLOGIC_TEMPLATE_VERSION=4;

   /**
    * Looks up all eighteen Method objects once per class. The caller that finds initialized false
    * under the lock runs the lookups and sets it only once they all succeed. Every caller after
    * that returns at one of the two checks.
    */
   private static void ensureInitialized() {
      // Fast path without locking, taken on every call after the first successful initialization.
      if (initialized) return;
      try {
         // Threads that saw false queue here. Only one at a time runs the lookups below.
         synchronized (lock) {
            // Second check under the lock. Example: threads A and B both read false above. A takes
            // the lock, resolves all eighteen methods and sets the flag. B then enters, sees true
            // here and returns without repeating the lookups.
            if (initialized) return;
         // Each lookup goes to the interface that declares the operation, loading that interface's
         // Class on first need and caching it. An empty Class array selects the overload that
         // takes no parameters.
         getDisplayDescendingMethod = 
           (treeDefClass==null?(treeDefClass=loadClass("weblogic.common.managedobject.TreeDef")):treeDefClass)
           .getMethod("getDisplayDescending", new Class[] {});
           // The array slot must be written as well as the field, because the array copied only
           // nulls when the class was loaded.
           methods[0] = getDisplayDescendingMethod;
         getManagedSubObjectsMethod = 
           (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass)
           .getMethod("getManagedSubObjects", new Class[] {});
           methods[1] = getManagedSubObjectsMethod;
         getManagedPropertiesMethod = 
           (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass)
           .getMethod("getManagedProperties", new Class[] {});
           methods[2] = getManagedPropertiesMethod;
         getInterfaceInfoMethod = 
           (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass)
           .getMethod("getInterfaceInfo", new Class[] {});
           methods[3] = getInterfaceInfoMethod;
         getChildNodesMethod = 
           (treeDefClass==null?(treeDefClass=loadClass("weblogic.common.managedobject.TreeDef")):treeDefClass)
           .getMethod("getChildNodes", new Class[] {});
           methods[4] = getChildNodesMethod;
         getIconRepresentationMethod = 
           (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass)
           .getMethod("getIconRepresentation", new Class[] {});
           methods[5] = getIconRepresentationMethod;
         // getParentRelativeId is resolved on BaseManagedObjectDef, not on ManagedObjectDef like
         // its neighbours, and this loads the same class field that getManagedSubObject later uses
         // to read its reply.
         getParentRelativeIdMethod = 
           (baseManagedObjectDefClass==null?(baseManagedObjectDefClass=loadClass("weblogic.common.managedobject.BaseManagedObjectDef")):baseManagedObjectDefClass)
           .getMethod("getParentRelativeId", new Class[] {});
           methods[6] = getParentRelativeIdMethod;
         // The parameter list must match the declared signature exactly: here one Object
         // parameter. A wrong type or count makes getMethod throw NoSuchMethodException.
         getHelpIdMethod = 
           (remoteHelpInfoDefClass==null?(remoteHelpInfoDefClass=loadClass("weblogic.common.managedobject.RemoteHelpInfoDef")):remoteHelpInfoDefClass)
           .getMethod("getHelpId", new Class[] {objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass});
           methods[7] = getHelpIdMethod;
         getManagedSubObjectMethod = 
           (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass)
           .getMethod("getManagedSubObject", new Class[] {objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass});
           methods[8] = getManagedSubObjectMethod;
         getManagedPropertyMethod = 
           (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass)
           .getMethod("getManagedProperty", new Class[] {objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass});
           methods[9] = getManagedPropertyMethod;
         getHelpSetMethod = 
           (remoteHelpInfoDefClass==null?(remoteHelpInfoDefClass=loadClass("weblogic.common.managedobject.RemoteHelpInfoDef")):remoteHelpInfoDefClass)
           .getMethod("getHelpSet", new Class[] {});
           methods[10] = getHelpSetMethod;
         getClassDisplayNameMethod = 
           (namedManagedObjectDefClass==null?(namedManagedObjectDefClass=loadClass("weblogic.common.managedobject.NamedManagedObjectDef")):namedManagedObjectDefClass)
           .getMethod("getClassDisplayName", new Class[] {});
           methods[11] = getClassDisplayNameMethod;
         getInstanceDisplayNameMethod = 
           (namedManagedObjectDefClass==null?(namedManagedObjectDefClass=loadClass("weblogic.common.managedobject.NamedManagedObjectDef")):namedManagedObjectDefClass)
           .getMethod("getInstanceDisplayName", new Class[] {});
           methods[12] = getInstanceDisplayNameMethod;
         getNodeDisplayNameMethod = 
           (treeDefClass==null?(treeDefClass=loadClass("weblogic.common.managedobject.TreeDef")):treeDefClass)
           .getMethod("getNodeDisplayName", new Class[] {});
           methods[13] = getNodeDisplayNameMethod;
         // The Object class expression appears twice. The first evaluation loads and caches the
         // class if needed, and the second finds it cached.
         setManagedPropertyValueMethod = 
           (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass)
           .getMethod("setManagedPropertyValue", new Class[] {objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass,objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass});
           methods[14] = setManagedPropertyValueMethod;
         // The two parameters are Object arrays, named here in the class-name form that
         // Class.forName accepts for array types.
         setManagedPropertyValuesMethod = 
           (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass)
           .getMethod("setManagedPropertyValues", new Class[] {objectArrayClass==null?(objectArrayClass=loadClass("[Ljava.lang.Object;")):objectArrayClass,objectArrayClass==null?(objectArrayClass=loadClass("[Ljava.lang.Object;")):objectArrayClass});
           methods[15] = setManagedPropertyValuesMethod;
         // The parameter types, in declared order, are Object[], Object[] and GathererDef. The
         // GathererDef class is cached here and reused by stopGathering's lookup and by the
         // argument writes.
         startGatheringMethod = 
           (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass)
           .getMethod("startGathering", new Class[] {objectArrayClass==null?(objectArrayClass=loadClass("[Ljava.lang.Object;")):objectArrayClass,objectArrayClass==null?(objectArrayClass=loadClass("[Ljava.lang.Object;")):objectArrayClass,gathererDefClass==null?(gathererDefClass=loadClass("weblogic.common.managedobject.GathererDef")):gathererDefClass});
           methods[16] = startGatheringMethod;
         stopGatheringMethod = 
           (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass)
           .getMethod("stopGathering", new Class[] {gathererDefClass==null?(gathererDefClass=loadClass("weblogic.common.managedobject.GathererDef")):gathererDefClass});
           methods[17] = stopGatheringMethod;
            // Set last, so this volatile write publishes every assignment above. If any lookup
            // throws, the flag stays false and the next caller repeats all eighteen lookups,
            // overwriting any that had succeeded.
            initialized=true;
         }
      } catch (NoSuchMethodException t) {
         // The checked NoSuchMethodException is rethrown as the unchecked NoSuchMethodError, so
         // neither the constructors nor get_weblogic_methods need a throws clause. A
         // NoClassDefFoundError from loadClass is not caught here and propagates unchanged.
         throw new NoSuchMethodError(t.toString()); 
      }
   }

   /**
    * Final, so a subclass cannot change the version this stub reports.
    */
   protected final int get_weblogic_template_version() {
      return WEBLOGIC_TEMPLATE_VERSION;
   }

   /**
    * Returns the shared static array itself rather than a copy. Its slots are only all filled
    * after a successful ensureInitialized, and any change a caller makes to an element is seen by
    * every instance.
    */
   public java.lang.reflect.Method[] get_weblogic_methods() {
      ensureInitialized();
      return this.methods;
   }

   /**
    * Public no-argument constructor, as Externalizable requires for reading an instance back. It
    * still runs ensureInitialized, so the Method fields are ready before the first remote call.
    */
   public WLStub222n5m622x336w485k376bj4m3u2w6u() { 
      ensureInitialized();
   }

   public WLStub222n5m622x336w485k376bj4m3u2w6u(RemoteObjectReference ror) 
     throws RemoteException 
   {
      // Java requires super(ror) to be the first statement. The Method lookups therefore follow
      // it, and they still complete before the constructor returns.
      super(ror);
      ensureInitialized();
   }

   /**
    * Sends a request with no arguments under index 0 and reads the reply with readBoolean as a
    * primitive, so no Class object is needed to decode the result.
    */
   public boolean getDisplayDescending() 
      throws RemoteException
      
   {
      Request r=null;
      WRMIInputStream result=null;
      try {
         try {
            // getRequest receives the Method and its slot number in `methods`, which is 0 for
            // getDisplayDescendingMethod.
            r = ror.getRequest(getDisplayDescendingMethod, 0);
         } catch (RemoteException x) {
            // RemoteException is caught first and passes through unchanged. Any other IOException
            // raised while building the request becomes a MarshalException that keeps the original
            // as its cause.
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         // sendReceive returns the stream from which the reply value is read.
         result= r.sendReceive();
         try {
            return 
              result.readBoolean();
         } catch (IOException e) {
             // A failure to read the boolean from the reply becomes an UnmarshalException carrying
             // the cause.
             throw new UnmarshalException("Unmarshalling return",e);
         }
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         // A checked exception not covered by the throws clause cannot be rethrown directly, so it
         // is wrapped, with the original kept as the cause.
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 1, with no arguments. The reply is read against the BaseManagedObjectDef array class,
    * which is loaded from its array descriptor on first use, and the result is cast to that array
    * type.
    */
   public BaseManagedObjectDef[] getManagedSubObjects() 
      throws RemoteException
      
   {
      Request r=null;
      WRMIInputStream result=null;
      try {
         try {
            r = ror.getRequest(getManagedSubObjectsMethod, 1);
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         result= r.sendReceive();
         try {
            return (BaseManagedObjectDef[])
              result.readObject(
                baseManagedObjectDefArrayClass==null?(baseManagedObjectDefArrayClass=loadClass("[Lweblogic.common.managedobject.BaseManagedObjectDef;")):baseManagedObjectDefArrayClass
              );
         } catch (IOException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         } catch (ClassNotFoundException e) {
             // A ClassNotFoundException while decoding the reply is treated like an I/O failure
             // and also becomes an UnmarshalException.
             throw new UnmarshalException("Unmarshalling return",e);
         }
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 2, with no arguments. The reply is decoded as a BaseManagedPropertyDef array, whose
    * class is cached in its own field on first use.
    */
   public BaseManagedPropertyDef[] getManagedProperties() 
      throws RemoteException
      
   {
      Request r=null;
      WRMIInputStream result=null;
      try {
         try {
            r = ror.getRequest(getManagedPropertiesMethod, 2);
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         result= r.sendReceive();
         try {
            return (BaseManagedPropertyDef[])
              result.readObject(
                baseManagedPropertyDefArrayClass==null?(baseManagedPropertyDefArrayClass=loadClass("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")):baseManagedPropertyDefArrayClass
              );
         } catch (IOException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         } catch (ClassNotFoundException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         }
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 3, with no arguments. The reply is decoded against the InterfaceInfo array class and
    * cast to InterfaceInfo[].
    */
   public InterfaceInfo[] getInterfaceInfo() 
      throws RemoteException
      
   {
      Request r=null;
      WRMIInputStream result=null;
      try {
         try {
            r = ror.getRequest(getInterfaceInfoMethod, 3);
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         result= r.sendReceive();
         try {
            return (InterfaceInfo[])
              result.readObject(
                interfaceInfoArrayClass==null?(interfaceInfoArrayClass=loadClass("[Lweblogic.common.managedobject.InterfaceInfo;")):interfaceInfoArrayClass
              );
         } catch (IOException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         } catch (ClassNotFoundException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         }
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 4, with no arguments. The reply is decoded as a TreeDef array, and the Method comes
    * from the TreeDef interface.
    */
   public TreeDef[] getChildNodes() 
      throws RemoteException
      
   {
      Request r=null;
      WRMIInputStream result=null;
      try {
         try {
            r = ror.getRequest(getChildNodesMethod, 4);
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         result= r.sendReceive();
         try {
            return (TreeDef[])
              result.readObject(
                treeDefArrayClass==null?(treeDefArrayClass=loadClass("[Lweblogic.common.managedobject.TreeDef;")):treeDefArrayClass
              );
         } catch (IOException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         } catch (ClassNotFoundException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         }
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 5, with no arguments. The reply is read with the plain Object class, so the value is
    * returned without a cast.
    */
   public Object getIconRepresentation() 
      throws RemoteException
      
   {
      Request r=null;
      WRMIInputStream result=null;
      try {
         try {
            r = ror.getRequest(getIconRepresentationMethod, 5);
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         result= r.sendReceive();
         try {
            return 
              result.readObject(
                objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass
              );
         } catch (IOException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         } catch (ClassNotFoundException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         }
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 6, with no arguments. As with the icon call, the result is read as a plain Object and
    * returned uncast.
    */
   public Object getParentRelativeId() 
      throws RemoteException
      
   {
      Request r=null;
      WRMIInputStream result=null;
      try {
         try {
            r = ror.getRequest(getParentRelativeIdMethod, 6);
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         result= r.sendReceive();
         try {
            return 
              result.readObject(
                objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass
              );
         } catch (IOException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         } catch (ClassNotFoundException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         }
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 7. The single argument is written into the request, and the reply is read with
    * readString, so no Class object is needed for the result.
    */
   public String getHelpId(Object object) 
      throws RemoteException
      
   {
      Request r=null;
      WRMIInputStream result=null;
      try {
         try {
            r = ror.getRequest(getHelpIdMethod, 7);
            // The inner try handles failures while writing the argument; the outer try below
            // covers failures from getRequest itself. Both handlers let RemoteException through
            // unchanged and wrap any other IOException.
            try {
                // The value is written together with its declared parameter type, Object, and that
                // Class is loaded on first use if the lookups have not already cached it.
                r.writeObject(object,
                  objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass
                );
            } catch (RemoteException x) {
                throw x;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         // The request is sent only after the argument has been written. Swapping these steps
         // would send a request with no argument in it.
         result= r.sendReceive();
         try {
            return 
              result.readString();
         } catch (IOException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         }
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 8, with one identifier argument. The reply is cast to BaseManagedObjectDef, and
    * ObjectNotFoundException is declared, so the handler below passes it through.
    */
   public BaseManagedObjectDef getManagedSubObject(Object idObject) 
      throws RemoteException, 
             ObjectNotFoundException
      
   {
      Request r=null;
      WRMIInputStream result=null;
      try {
         try {
            r = ror.getRequest(getManagedSubObjectMethod, 8);
            try {
                r.writeObject(idObject,
                  objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass
                );
            } catch (RemoteException x) {
                throw x;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         result= r.sendReceive();
         try {
            return (BaseManagedObjectDef)
              result.readObject(
                baseManagedObjectDefClass==null?(baseManagedObjectDefClass=loadClass("weblogic.common.managedobject.BaseManagedObjectDef")):baseManagedObjectDefClass
              );
         } catch (IOException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         } catch (ClassNotFoundException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         }
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         } else if (t_ instanceof ObjectNotFoundException) {
            throw (ObjectNotFoundException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 9, with one identifier argument. The reply is decoded as a single
    * BaseManagedPropertyDef, whose class is cached separately from the array class used by
    * getManagedProperties.
    */
   public BaseManagedPropertyDef getManagedProperty(Object idObject) 
      throws weblogic.utils.ObjectNotFoundException, 
             RemoteException
      
   {
      Request r=null;
      WRMIInputStream result=null;
      try {
         try {
            r = ror.getRequest(getManagedPropertyMethod, 9);
            try {
                r.writeObject(idObject,
                  objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass
                );
            } catch (RemoteException x) {
                throw x;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         result= r.sendReceive();
         try {
            return (BaseManagedPropertyDef)
              result.readObject(
                baseManagedPropertyDefClass==null?(baseManagedPropertyDefClass=loadClass("weblogic.common.managedobject.BaseManagedPropertyDef")):baseManagedPropertyDefClass
              );
         } catch (IOException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         } catch (ClassNotFoundException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         }
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof weblogic.utils.ObjectNotFoundException) {
            throw (weblogic.utils.ObjectNotFoundException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 10, with no arguments. The reply is decoded as a HelpSetDef, and the Method was
    * resolved on RemoteHelpInfoDef together with getHelpId.
    */
   public HelpSetDef getHelpSet() 
      throws RemoteException
      
   {
      Request r=null;
      WRMIInputStream result=null;
      try {
         try {
            r = ror.getRequest(getHelpSetMethod, 10);
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         result= r.sendReceive();
         try {
            return (HelpSetDef)
              result.readObject(
                helpSetDefClass==null?(helpSetDefClass=loadClass("weblogic.common.managedobject.HelpSetDef")):helpSetDefClass
              );
         } catch (IOException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         } catch (ClassNotFoundException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         }
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 11, with no arguments. This and the two display-name methods after it all decode an
    * I18nStringDef and share one cached class field.
    */
   public I18nStringDef getClassDisplayName() 
      throws RemoteException
      
   {
      Request r=null;
      WRMIInputStream result=null;
      try {
         try {
            r = ror.getRequest(getClassDisplayNameMethod, 11);
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         result= r.sendReceive();
         try {
            return (I18nStringDef)
              result.readObject(
                i18nStringDefClass==null?(i18nStringDefClass=loadClass("weblogic.utils.model.I18nStringDef")):i18nStringDefClass
              );
         } catch (IOException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         } catch (ClassNotFoundException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         }
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 12, with no arguments. It reads the same I18nStringDef type as getClassDisplayName.
    */
   public I18nStringDef getInstanceDisplayName() 
      throws RemoteException
      
   {
      Request r=null;
      WRMIInputStream result=null;
      try {
         try {
            r = ror.getRequest(getInstanceDisplayNameMethod, 12);
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         result= r.sendReceive();
         try {
            return (I18nStringDef)
              result.readObject(
                i18nStringDefClass==null?(i18nStringDefClass=loadClass("weblogic.utils.model.I18nStringDef")):i18nStringDefClass
              );
         } catch (IOException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         } catch (ClassNotFoundException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         }
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 13, with no arguments. Its Method comes from TreeDef, while the other two display-name
    * methods use NamedManagedObjectDef.
    */
   public I18nStringDef getNodeDisplayName() 
      throws RemoteException
      
   {
      Request r=null;
      WRMIInputStream result=null;
      try {
         try {
            r = ror.getRequest(getNodeDisplayNameMethod, 13);
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         result= r.sendReceive();
         try {
            return (I18nStringDef)
              result.readObject(
                i18nStringDefClass==null?(i18nStringDefClass=loadClass("weblogic.utils.model.I18nStringDef")):i18nStringDefClass
              );
         } catch (IOException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         } catch (ClassNotFoundException e) {
             throw new UnmarshalException("Unmarshalling return",e);
         }
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 14. Two Object arguments are written in parameter order, idObject first. The method
    * returns nothing, so only exceptions report the outcome.
    */
   public void setManagedPropertyValue(Object idObject, 
                          Object object) 
      throws weblogic.utils.ObjectNotFoundException, 
             weblogic.common.managedobject.PropertyChangeException, 
             RemoteException
      
   {
      Request r=null;
      try {
         try {
            r = ror.getRequest(setManagedPropertyValueMethod, 14);
            try {
                r.writeObject(idObject,
                  objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass
                );
            } catch (RemoteException x) {
                throw x;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            // The second argument is written only after the first succeeds. If the first write
            // fails, the MarshalException leaves the method before anything is sent.
            try {
                r.writeObject(object,
                  objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass
                );
            } catch (RemoteException x) {
                throw x;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         // The reply stream is not read, because there is no return value. The method returns
         // normally unless sendReceive throws.
         r.sendReceive();
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof weblogic.utils.ObjectNotFoundException) {
            throw (weblogic.utils.ObjectNotFoundException) t_;
         } else if (t_ instanceof weblogic.common.managedobject.PropertyChangeException) {
            throw (weblogic.common.managedobject.PropertyChangeException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 15. Two Object arrays are written in parameter order, each with the Object[] class as
    * its declared type, and no value is read back.
    */
   public void setManagedPropertyValues(Object[] idObject, 
                          Object[] object) 
      throws weblogic.utils.ObjectNotFoundException, 
             weblogic.common.managedobject.PropertyChangeException, 
             RemoteException
      
   {
      Request r=null;
      try {
         try {
            r = ror.getRequest(setManagedPropertyValuesMethod, 15);
            try {
                r.writeObject(idObject,
                  objectArrayClass==null?(objectArrayClass=loadClass("[Ljava.lang.Object;")):objectArrayClass
                );
            } catch (RemoteException x) {
                throw x;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            try {
                r.writeObject(object,
                  objectArrayClass==null?(objectArrayClass=loadClass("[Ljava.lang.Object;")):objectArrayClass
                );
            } catch (RemoteException x) {
                throw x;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         r.sendReceive();
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof weblogic.utils.ObjectNotFoundException) {
            throw (weblogic.utils.ObjectNotFoundException) t_;
         } else if (t_ instanceof weblogic.common.managedobject.PropertyChangeException) {
            throw (weblogic.common.managedobject.PropertyChangeException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 16. Three arguments are written in order: two Object arrays, then the GathererDef.
    * CannotGatherException is declared and passes through the handler unwrapped.
    */
   public void startGathering(Object[] object, 
                          Object[] object1, 
                          weblogic.common.managedobject.GathererDef gathererDef) 
      throws weblogic.common.managedobject.CannotGatherException, 
             RemoteException
      
   {
      Request r=null;
      try {
         try {
            r = ror.getRequest(startGatheringMethod, 16);
            try {
                r.writeObject(object,
                  objectArrayClass==null?(objectArrayClass=loadClass("[Ljava.lang.Object;")):objectArrayClass
                );
            } catch (RemoteException x) {
                throw x;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            try {
                r.writeObject(object1,
                  objectArrayClass==null?(objectArrayClass=loadClass("[Ljava.lang.Object;")):objectArrayClass
                );
            } catch (RemoteException x) {
                throw x;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            try {
                // The gatherer is written with GathererDef as its declared type, using the class
                // cached by the lookups or loaded here on first need.
                r.writeObject(gathererDef,
                  gathererDefClass==null?(gathererDefClass=loadClass("weblogic.common.managedobject.GathererDef")):gathererDefClass
                );
            } catch (RemoteException x) {
                throw x;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         // This is a void operation, so a reply is requested but nothing is read from it.
         r.sendReceive();
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof weblogic.common.managedobject.CannotGatherException) {
            throw (weblogic.common.managedobject.CannotGatherException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   /**
    * Index 17. It writes one GathererDef argument. Only RemoteException is declared, so any other
    * checked exception reaching the handler is wrapped in UnexpectedException.
    */
   public void stopGathering(weblogic.common.managedobject.GathererDef gathererDef) 
      throws RemoteException
      
   {
      Request r=null;
      try {
         try {
            r = ror.getRequest(stopGatheringMethod, 17);
            try {
                r.writeObject(gathererDef,
                  gathererDefClass==null?(gathererDefClass=loadClass("weblogic.common.managedobject.GathererDef")):gathererDefClass
                );
            } catch (RemoteException x) {
                throw x;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException x) {
            throw x;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }
         r.sendReceive();
      } catch (Throwable t_) {
         if (t_ instanceof Error) {
            throw (Error) t_;
         } else if (t_ instanceof RuntimeException) {
            throw (RuntimeException) t_;
         } else if (t_ instanceof RemoteException) {
            throw (RemoteException) t_;
         }
         throw new UnexpectedException("Undeclared checked exception", t_);
      }
   }

   // Class objects, loaded lazily by name on first use.
   static Class treeDefClass;
   /**
    * Each field below is filled by the first expression that needs it and is then reused, whether
    * by the lookups, the argument writes or the reply reads.
    */
   static Class managedObjectDefClass;
   static Class baseManagedObjectDefClass;
   static Class remoteHelpInfoDefClass;
   static Class objectClass;
   static Class namedManagedObjectDefClass;
   /**
    * Loaded with the name "[Ljava.lang.Object;", the form Class.forName accepts for an array of
    * Object.
    */
   static Class objectArrayClass;
   static Class gathererDefClass;
   /**
    * The array classes here and in the next three fields use the same form: the element class name
    * between "[L" and ";".
    */
   static Class baseManagedObjectDefArrayClass;
   static Class baseManagedPropertyDefArrayClass;
   static Class interfaceInfoArrayClass;
   static Class treeDefArrayClass;
   static Class baseManagedPropertyDefClass;
   static Class helpSetDefClass;
   static Class i18nStringDefClass;


/**
 * Resolves a class by name with Class.forName and turns the checked ClassNotFoundException into
 * the unchecked NoClassDefFoundError. That lets it sit inside expressions without a try block. In
 * a proxy method such an Error is rethrown unchanged by the handler; in ensureInitialized it
 * escapes past the NoSuchMethodException catch.
 */
static Class loadClass(String className) {
   try {
      return Class.forName(className);
   } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
   } 
}

}
