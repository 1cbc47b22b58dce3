/*
 * Client-side proxy that forwards create, remove and update calls to a remote replication manager
 * through its object reference. Reflective handles for these three methods are looked up once
 * under a lock and cached in static fields and in the methods array, whose indexes 0 to 2 match
 * the numbers each call passes to getRequest. Each call builds a request, writes its arguments
 * tagged with their declared parameter types, then calls sendReceive. Failures reach the caller as
 * errors or unchecked exceptions, except BadStatusException and NotFoundException, which pass
 * through unchanged.
 */
package weblogic.cluster.replication;

import java.io.Externalizable;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;

import weblogic.rjvm.JVMID;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;

public class ReplicationManager_WLStub extends Stub implements ReplicationServicesInternal, Remote, Externalizable
{
   private static Method createMethod;
   private static Method removeMethod;
   private static Method updateMethod;
   private static Method[] methods;
   
   static 
   {
      // At class load the Method fields are still null, so this array starts with three null
      // slots; ensureInitialized fills them, which is why it should be read through
      // get_weblogic_methods.
      methods = new Method[]
      {
         createMethod,
         removeMethod,
         updateMethod
      };
   }
   
   private static final boolean verbose_methods = false;
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   
   private static volatile Object lock = new Object();
   /**
    * Volatile, so the unlocked check at the top of ensureInitialized sees the writes made inside
    * the lock once the flag is true.
    */
   private static volatile boolean initialized;
   
   /**
    * Class handles loaded by name on first use and cached; each ternary assigns a field only while
    * it is still null.
    */
   static Class replicationServicesInternalClass;
   static Class jvmidClass;
   static Class roidClass;
   static Class replicatableClass;
   static Class serializableClass;
   
   /**
    * Resolves the three interface methods by name and exact parameter types and stores each both
    * in its field and in its slot of methods; the flag is set last, so a caller that sees it true
    * finds all three stored.
    */
   private static void ensureInitialized()
   {
      if ( initialized ) return;
      try
      {
         synchronized(lock)
         {
            // The flag is checked again inside the lock, so the method lookups below complete at
            // most once per class load.
            if ( initialized ) return;
         
         // The parameter lists are create (JVMID, ROID, Replicatable), remove (ROID) and update
         // (ROID, Serializable); if any of them differs from the interface, getMethod throws.
         createMethod = (((replicationServicesInternalClass != null) ? replicationServicesInternalClass : (replicationServicesInternalClass = loadClass("weblogic.cluster.replication.ReplicationServicesInternal")))).getMethod("create", new Class[] { ((jvmidClass != null) ? jvmidClass : (jvmidClass = loadClass("weblogic.rjvm.JVMID"))), ((roidClass != null) ? roidClass : (roidClass = loadClass("weblogic.cluster.replication.ROID"))), ((replicatableClass != null) ? replicatableClass : (replicatableClass = loadClass("weblogic.cluster.replication.Replicatable"))) });
         methods[0] = createMethod;
         removeMethod = (((replicationServicesInternalClass != null) ? replicationServicesInternalClass : (replicationServicesInternalClass = loadClass("weblogic.cluster.replication.ReplicationServicesInternal")))).getMethod("remove", new Class[] { ((roidClass != null) ? roidClass : (roidClass = loadClass("weblogic.cluster.replication.ROID"))) });
         methods[1] = removeMethod;
         updateMethod = (((replicationServicesInternalClass != null) ? replicationServicesInternalClass : (replicationServicesInternalClass = loadClass("weblogic.cluster.replication.ReplicationServicesInternal")))).getMethod("update", new Class[] { ((roidClass != null) ? roidClass : (roidClass = loadClass("weblogic.cluster.replication.ROID"))), ((serializableClass != null) ? serializableClass : (serializableClass = loadClass("java.io.Serializable"))) });
         methods[2] = updateMethod;
            initialized = true;
         }
      }
      catch (NoSuchMethodException e)
      {
         // Turned into an unchecked error, so the constructors and get_weblogic_methods need not
         // declare a checked exception.
         throw new NoSuchMethodError(e.toString());
      }
   }
   
   /**
    * Returns the same 4 as WEBLOGIC_TEMPLATE_VERSION.
    */
   protected final int get_weblogic_template_version()
   {
      return 4;
   }
   
   public Method[] get_weblogic_methods()
   {
      ensureInitialized();
      return methods;
   }
   
   public ReplicationManager_WLStub()
   {
      super();
      // The call methods read createMethod, removeMethod and updateMethod directly, so the lookups
      // must finish before any call is made on a new stub.
      ensureInitialized();
   }
   
   public ReplicationManager_WLStub(RemoteObjectReference ror) throws RemoteException
   {
      super(ror);
      ensureInitialized();
   }
   
   public void create(JVMID id, ROID rid, Replicatable obj)
   {
      Request _req  = null;
      Object  _result = null;
      
      try
      {
         try
         {
            // The 0 given with createMethod is its index in methods; remove uses 1 and update uses
            // 2.
            _req = ror.getRequest(createMethod, 0);
            try
            {
               // Arguments are written in the interface method's parameter order, each with its
               // declared class rather than its runtime class.
               _req.writeObject(id, ((jvmidClass!=null)?jvmidClass:( jvmidClass = loadClass("weblogic.rjvm.JVMID"))));
               _req.writeObject(rid, ((roidClass!=null)?roidClass:( roidClass = loadClass("weblogic.cluster.replication.ROID"))));
               _req.writeObject(obj, ((replicatableClass!=null)?replicatableClass:( replicatableClass = loadClass("weblogic.cluster.replication.Replicatable"))));
            }
            catch(RemoteException e) { throw e; }
            catch(IOException e)
            {
               // A RemoteException is rethrown unchanged; any other IOException raised while
               // writing arguments becomes a MarshalException.
               throw new MarshalException("error marshalling arguments", e);
            }
         }
         catch (RemoteException e)
         {
            throw e;
         }
         catch (IOException e)
         {
            throw new MarshalException("error marshalling arguments", e);
         }
         // Runs only after every argument is written; create is void, so no result is read back.
         _req.sendReceive();
      }
      catch (Throwable e)
      {
         // Errors and runtime exceptions escape unchanged; any other checked exception is wrapped,
         // because create declares none.
         if ( e instanceof Error ) throw (Error)e;
         if ( e instanceof RuntimeException ) throw (RuntimeException)e;
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }
   
   public void remove(ROID rid) throws BadStatusException, NotFoundException
   {
      Request _req  = null;
      Object  _result = null;
      
      try
      {
         try
         {
            _req = ror.getRequest(removeMethod, 1);
            try
            {
               _req.writeObject(rid, ((roidClass!=null)?roidClass:( roidClass = loadClass("weblogic.cluster.replication.ROID"))));
            }
            catch(RemoteException e) { throw e; }
            catch(IOException e)
            {
               throw new MarshalException("error marshalling arguments", e);
            }
         }
         catch (RemoteException e)
         {
            throw e;
         }
         catch (IOException e)
         {
            throw new MarshalException("error marshalling arguments", e);
         }
         _req.sendReceive();
      }
      catch (Throwable e)
      {
         if ( e instanceof Error ) throw (Error)e;
         if ( e instanceof RuntimeException ) throw (RuntimeException)e;
         // The two checked exceptions remove declares are rethrown with their own type instead of
         // being wrapped.
         if ( e instanceof BadStatusException ) throw (BadStatusException)e;
         if ( e instanceof NotFoundException ) throw (NotFoundException)e;
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
      
   }
  
   public void update(ROID rid, Serializable change) throws BadStatusException, NotFoundException
   {
      Request _req  = null;
      Object  _result = null;
      
      try
      {
         try
         {
            _req = ror.getRequest(updateMethod, 2);
            try
            {
               _req.writeObject(rid, ((roidClass!=null)?roidClass:( roidClass = loadClass("weblogic.cluster.replication.ROID"))));
               // change is tagged as Serializable, the declared type, whatever its actual class.
               _req.writeObject(change, ((serializableClass!=null)?serializableClass:( serializableClass = loadClass("java.io.Serializable"))));
            }
            catch(RemoteException e) { throw e; }
            catch(IOException e)
            {
               throw new MarshalException("error marshalling arguments", e);
            }
         }
         catch (RemoteException e)
         {
            throw e;
         }
         catch (IOException e)
         {
            throw new MarshalException("error marshalling arguments", e);
         }
         _req.sendReceive();
      }
      catch (Throwable e)
      {
         if ( e instanceof Error ) throw (Error)e;
         if ( e instanceof RuntimeException ) throw (RuntimeException)e;
         // As in remove, the declared BadStatusException and NotFoundException keep their own
         // type.
         if ( e instanceof BadStatusException ) throw (BadStatusException)e;
         if ( e instanceof NotFoundException ) throw (NotFoundException)e;
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
      
   }
   
   static Class loadClass(String name)
   {
      try
      {
         // Class.forName uses the class loader of this class.
         return Class.forName(name);
      }
      catch (ClassNotFoundException e)
      {
         // Rethrown as an unchecked error, so the lazy lookups inside expressions need no checked
         // handling.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
