/*
 * Forwards calls on the queue-file and Resource interfaces to a remote object: each method asks
 * ror for a Request tagged with a fixed method id, writes any argument, calls sendReceive and
 * reads the typed result from the returned stream. The ids 0 to 9 must equal the slots where
 * ensureInitialized stores the matching reflected Method in the static methods array. That table
 * and the cached Class objects are shared by all instances and filled once, under a lock, when the
 * first instance is built or get_weblogic_methods is called. A catch-all in each method rethrows
 * errors, runtime exceptions and the declared checked exceptions, and wraps the rest.
 */
package weblogic.jts.common;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import javax.transaction.TransactionRolledbackException;

import weblogic.persist.tx.DeadlockException;
import weblogic.persist.tx.QueueTimeoutException;
import weblogic.persist.tx.TxQueueFileRemote;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnexpectedException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

/**
 * Every call method relies on ror inherited from Stub; the constructor taking a
 * RemoteObjectReference passes it to super, while the no-argument constructor only prepares the
 * method table.
 */
public class WLStubke2529564s5a5e2b29121a1s2967 extends Stub implements TxQueueFileRemote, Resource, Remote, Externalizable {
   /**
    * Each Method field is looked up on the interface that declares it (TxQueueFile, TxFile or
    * Resource), not on this class, and is passed to getRequest together with its id.
    */
   private static Method getMethod;
   private static Method getWTimeoutMethod;
   private static Method getWMethod;
   private static Method getNameMethod;
   private static Method prepareMethod;
   private static Method commitMethod;
   private static Method commitOnePhaseMethod;
   private static Method putMethod;
   private static Method rollbackMethod;
   private static Method shutdownMethod;
   /**
    * Sized for the ten remote methods; slot i holds the Method sent with id i, for example slot 7
    * holds put(Object).
    */
   private static Method[] methods = new Method[10];
   /**
    * lock serialises the first initialisation; initialized is volatile, so a thread that reads
    * true also sees the methods array and Method fields written before it was set.
    */
   private static volatile Object lock = new Object();
   private static volatile boolean initialized = false;
   private static final boolean verbose_methods = false;
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * Class objects cached on first use by the expressions that test for null and call
    * classForName; they start null and are assigned without locking.
    */
   static Class txQueueFileClass;
   static Class txFileClass;
   static Class resourceClass;
   static Class objectClass;

   // Resolves the remote interface methods once; the index in methods is the request's method id.
   private static void ensureInitialized() {
      // Fast path that skips the lock once initialisation has finished.
      if (!initialized) {
         try {
            synchronized(lock) {
               // Second check under the lock, so a thread that waited while another finished the
               // lookups returns without redoing them.
               if (initialized) {
                  return;
               }

            // The order of these assignments fixes the ids used by the call methods; reordering or
            // inserting a lookup without changing those ids would make the id sent and the Method
            // sent disagree.
            getMethod = (txQueueFileClass == null ? (txQueueFileClass = classForName("weblogic.persist.tx.TxQueueFile")) : txQueueFileClass).getMethod("get");
            methods[0] = getMethod;
            getWTimeoutMethod = (txQueueFileClass == null ? (txQueueFileClass = classForName("weblogic.persist.tx.TxQueueFile")) : txQueueFileClass).getMethod("getW", Long.TYPE);
            methods[1] = getWTimeoutMethod;
            getWMethod = (txQueueFileClass == null ? (txQueueFileClass = classForName("weblogic.persist.tx.TxQueueFile")) : txQueueFileClass).getMethod("getW");
            methods[2] = getWMethod;
            getNameMethod = (txFileClass == null ? (txFileClass = classForName("weblogic.persist.tx.TxFile")) : txFileClass).getMethod("getName");
            methods[3] = getNameMethod;
            prepareMethod = (resourceClass == null ? (resourceClass = classForName("weblogic.jts.common.Resource")) : resourceClass).getMethod("prepare");
            methods[4] = prepareMethod;
            commitMethod = (resourceClass == null ? (resourceClass = classForName("weblogic.jts.common.Resource")) : resourceClass).getMethod("commit");
            methods[5] = commitMethod;
            commitOnePhaseMethod = (resourceClass == null ? (resourceClass = classForName("weblogic.jts.common.Resource")) : resourceClass).getMethod("commitOnePhase");
            methods[6] = commitOnePhaseMethod;
            // put is looked up with parameter type Object, so it resolves put(Object) on
            // TxQueueFile.
            putMethod = (txQueueFileClass == null ? (txQueueFileClass = classForName("weblogic.persist.tx.TxQueueFile")) : txQueueFileClass).getMethod("put", objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
            methods[7] = putMethod;
            rollbackMethod = (resourceClass == null ? (resourceClass = classForName("weblogic.jts.common.Resource")) : resourceClass).getMethod("rollback");
            methods[8] = rollbackMethod;
            shutdownMethod = (txFileClass == null ? (txFileClass = classForName("weblogic.persist.tx.TxFile")) : txFileClass).getMethod("shutdown");
            methods[9] = shutdownMethod;
               // Set last so that no thread skips the lock while the table is still partly filled.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            // A missing interface method becomes an Error, so construction of the stub fails
            // instead of a later call.
            throw new NoSuchMethodError(e.toString());
         }
      }
   }

   /**
    * Returns the literal 4, the same value as WEBLOGIC_TEMPLATE_VERSION.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * Returns the shared static array itself, not a copy, so writing into it changes the table for
    * every instance.
    */
   public Method[] get_weblogic_methods() {
      ensureInitialized();
      return methods;
   }

   public WLStubke2529564s5a5e2b29121a1s2967() {
      ensureInitialized();
   }

   public WLStubke2529564s5a5e2b29121a1s2967(RemoteObjectReference reference) throws RemoteException {
      super(reference);
      ensureInitialized();
   }

   public Object get() throws TransactionRolledbackException {
      Object result = null;

      try {
         Request request;
         try {
            // A RemoteException is rethrown as it is; only other IOExceptions from creating the
            // request become MarshalException.
            request = this.ror.getRequest(getMethod, 0);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         // The result is read from the stream returned by sendReceive as an Object; an IOException
         // or ClassNotFoundException while reading becomes UnmarshalException.
         try {
            return stream.readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         // Exceptions thrown above, including the Marshal and Unmarshal wrappers, reach this
         // dispatch; besides errors and runtime exceptions only TransactionRolledbackException
         // passes through, and any other checked exception is wrapped in RemoteRuntimeException.
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof TransactionRolledbackException) {
            throw (TransactionRolledbackException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   public Object getW(long timeout) throws QueueTimeoutException, TransactionRolledbackException {
      Object result = null;

      try {
         Request request;
         try {
            // Id 1 selects getW(long); the timeout is the only argument and is written as a raw
            // long after the request is created.
            request = this.ror.getRequest(getWTimeoutMethod, 1);
            request.writeLong(timeout);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return stream.readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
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
         } else if (e instanceof QueueTimeoutException) {
            throw (QueueTimeoutException)e;
         } else if (e instanceof TransactionRolledbackException) {
            throw (TransactionRolledbackException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   public Object getW() throws DeadlockException, TransactionRolledbackException {
      Object result = null;

      try {
         Request request;
         try {
            // Id 2 is the no-argument getW, which declares DeadlockException where getW(long)
            // declares QueueTimeoutException.
            request = this.ror.getRequest(getWMethod, 2);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return stream.readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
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
         } else if (e instanceof DeadlockException) {
            throw (DeadlockException)e;
         } else if (e instanceof TransactionRolledbackException) {
            throw (TransactionRolledbackException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   public String getName() {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(getNameMethod, 3);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            // The name is read directly as a String with no class lookup, so only IOException
            // needs handling here.
            return stream.readString();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         // getName declares no checked exceptions, so every checked failure is wrapped in
         // RemoteRuntimeException.
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   public int prepare() throws Exception {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(prepareMethod, 4);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            // prepare's result is read as a plain int from the reply.
            return stream.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         // prepare declares Exception, so every Exception, checked or not, is rethrown unchanged;
         // only a Throwable that is neither Error nor Exception reaches UnexpectedException.
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof Exception) {
            throw (Exception)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   public void commit() throws Exception {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(commitMethod, 5);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // commit returns nothing, so the stream from sendReceive is not read; exceptions from the
         // call still go through the dispatch below, which rethrows any Exception as commit
         // declares it.
         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof Exception) {
            throw (Exception)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   public void commitOnePhase() throws Exception {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(commitOnePhaseMethod, 6);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // Same shape as commit, with id 6 and commitOnePhaseMethod.
         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof Exception) {
            throw (Exception)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   public void put(Object value) throws IOException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(putMethod, 7);

            try {
               // The value is written with declared type Object; failures here are sorted by these
               // inner handlers the same way as the outer ones: RemoteException unchanged, other
               // IOException as MarshalException.
               request.writeObject(value, objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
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
         } else if (e instanceof IOException) {
            throw (IOException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   public void rollback() throws Exception {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(rollbackMethod, 8);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // rollback uses id 8 and reads no return value; like commit it rethrows any Exception.
         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof Exception) {
            throw (Exception)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", e);
         }
      }
   }

   public void shutdown() {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest(shutdownMethod, 9);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // shutdown declares no checked exceptions, so a checked failure from the call is wrapped
         // in RemoteRuntimeException.
         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Loads a class through Class.forName and turns ClassNotFoundException into
    * NoClassDefFoundError, so the lazy Class lookups need no checked-exception handling where they
    * are used; the original message is kept, but the original exception is not attached as the
    * cause.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
