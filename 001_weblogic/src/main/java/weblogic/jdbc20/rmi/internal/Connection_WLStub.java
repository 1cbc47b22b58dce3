/*
 * Forwards each java.sql.Connection call made on this object to a remote connection, using the
 * inherited ror reference. Every forwarding method asks ror for a Request keyed by a reflective
 * Method handle and a numeric id, writes the call's arguments into it in parameter order, and
 * calls sendReceive. It then reads the typed result from the returned WRMIInputStream. The ids 0
 * to 23 are positions in the static methods table, which ensureInitialized fills once per class;
 * both constructors and get_weblogic_methods call it before the table is used. The Class fields
 * are lazy caches shared by the reflective lookups and by the typed object reads and writes. Each
 * method sorts failures in one catch block, so the only checked exception that can leave it is
 * SQLException.
 */
package weblogic.jdbc20.rmi.internal;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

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
 * Declares no instance fields of its own, so every value a method returns comes from the reply
 * stream of that call rather than from anything cached in the stub.
 */
public class Connection_WLStub extends Stub implements Connection, Remote, java.io.Externalizable {
  /**
   * These fields hold one reflective handle per forwarded operation, and each stays null until
   * ensureInitialized looks it up on java.sql.Connection. The names ending in Options are the
   * overloads that take resultSetType and resultSetConcurrency.
   */
  private static Method getAutoCommitMethod; 
  private static Method isClosedMethod; 
  private static Method isReadOnlyMethod; 
  private static Method getCatalogMethod; 
  private static Method nativeSQLMethod; 
  private static Method getWarningsMethod; 
  private static Method getTransactionIsolationMethod; 
  private static Method prepareCallMethod; 
  private static Method prepareCallOptionsMethod; 
  private static Method getMetaDataMethod; 
  private static Method prepareStatementMethod; 
  private static Method prepareStatementOptionsMethod; 
  private static Method createStatementOptionsMethod; 
  private static Method createStatementMethod; 
  private static Method getTypeMapMethod; 
  private static Method clearWarningsMethod; 
  private static Method closeMethod; 
  private static Method commitMethod; 
  private static Method rollbackMethod; 
  private static Method setAutoCommitMethod; 
  private static Method setCatalogMethod; 
  private static Method setReadOnlyMethod; 
  private static Method setTransactionIsolationMethod; 
  /**
   * The array below is built from these fields during class initialization, while all of them are
   * still null, so it starts out as 24 null entries. That is why ensureInitialized writes every
   * slot explicitly instead of relying on the fields. A new operation would take id 24 and needs
   * both a table slot and a lookup.
   */
  private static Method setTypeMapMethod; 

  // Filled in by ensureInitialized(); the index of each entry is the request id used below.
  private static Method[] methods = {
                                      getAutoCommitMethod,
                                      isClosedMethod,
                                      isReadOnlyMethod,
                                      getCatalogMethod,
                                      nativeSQLMethod,
                                      getWarningsMethod,
                                      getTransactionIsolationMethod,
                                      prepareCallMethod,
                                      prepareCallOptionsMethod,
                                      getMetaDataMethod,
                                      prepareStatementMethod,
                                      prepareStatementOptionsMethod,
                                      createStatementOptionsMethod,
                                      createStatementMethod,
                                      getTypeMapMethod,
                                      clearWarningsMethod,
                                      closeMethod,
                                      commitMethod,
                                      rollbackMethod,
                                      setAutoCommitMethod,
                                      setCatalogMethod,
                                      setReadOnlyMethod,
                                      setTransactionIsolationMethod,
                                      setTypeMapMethod
                                    };

   /**
    * Monitor for the slow path of ensureInitialized. It is never reassigned, so every thread
    * synchronizes on the same object.
    */
   private static volatile Object lock = new Object();
   /**
    * Volatile flag read without the lock on the fast path of ensureInitialized. It becomes true
    * only after all 24 slots are written, so a thread that reads true also sees the filled table.
    * It stays false if a lookup fails, and a later call then tries again.
    */
   private static volatile boolean initialized = false;

   private static final boolean verbose_methods = false;
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
      /**
       * Lazily loaded Class caches shared by all instances and methods. Each use site reads the
       * field, and if it is null, loads the class by name and stores it. Lock does not guard them,
       * so concurrent first uses may each call loadClass and store a result for the same name.
       */
      static Class connectionClass;
   static Class stringClass;
   static Class mapClass;
   static Class sqlWarningClass;
   static Class callableStatementClass;
   static Class databaseMetaDataClass;
   static Class preparedStatementClass;
   static Class statementClass;

  /**
   * Public no-argument constructor, the one that Externalizable deserialization invokes. It still
   * fills the method table, so the table is ready before any call on a stub built this way.
   */
  public Connection_WLStub() {
    ensureInitialized();
  }

  /**
   * Hands the remote reference to Stub, then makes sure the method table exists before any
   * forwarding method asks for a request. If the base constructor throws RemoteException,
   * initialization is skipped and the exception propagates.
   */
  public Connection_WLStub(RemoteObjectReference ror) throws RemoteException {
    super(ror);
    ensureInitialized();
  }

   /**
    * Resolves a class by name for the Class caches. A missing class becomes NoClassDefFoundError
    * carrying the original message; because that is unchecked, the caching expressions can call
    * this inline without a try block.
    */
   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException cnfe) {
         throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }
/**
 * Sends request id 15 with no arguments. Nothing is read from the reply, so sendReceive completing
 * without an exception is the only sign of success.
 */
public void clearWarnings()  throws java.sql.SQLException {

    Object $$c = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          // The id 15 must equal the position of clearWarningsMethod in the methods table, because
          // the handle and the id go into the request together.
          $$r = this.ror.getRequest(this.clearWarningsMethod, 15);
        } catch(RemoteException $$e) {
          // A RemoteException is rethrown as it is. Any other IOException raised while the request
          // is obtained becomes a MarshalException with the original kept as its cause.
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        // The reply stream is kept in $$is, but clearWarnings returns void, so no value is taken
        // from it.
        $$is = $$r.sendReceive();

  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        // Errors and unchecked exceptions pass through untouched, and SQLException keeps its
        // declared type. Every other Throwable, which the JDBC signature cannot declare, is
        // wrapped in RemoteRuntimeException with the original as its cause. Every branch of this
        // chain throws, so nothing falls out of the catch.
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

    }public void close()  throws java.sql.SQLException {

    Object $$c = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          // Id 16 is closeMethod's slot. Close carries no arguments, so the request goes to
          // sendReceive as soon as it is obtained.
          $$r = this.ror.getRequest(this.closeMethod, 16);
        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

    }public void commit()  throws java.sql.SQLException {

    Object $$c = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          // Id 17 selects commit. Like close and rollback, this is a void call without arguments,
          // so only the id and the Method handle tell them apart in the request.
          $$r = this.ror.getRequest(this.commitMethod, 17);
        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

    }public java.sql.Statement createStatement()  throws java.sql.SQLException {

    // $$ret starts as null, but that value is never returned: every path that skips the assignment
    // inside the try ends in a throw from the catch below.
    Object $$c = null;
    Object $$ret = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          // Id 13 is the no-argument overload, while the overload taking two ints uses id 12.
          // Swapping the handles or the ids would pair this call with the other overload's table
          // entry.
          $$r = this.ror.getRequest(this.createStatementMethod, 13);
        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
        try {
          // ReadObject receives the expected class, java.sql.Statement, which is loaded into
          // statementClass the first time it is needed. If the reply holds some other type, the
          // cast throws ClassCastException, which passes through the catch unchanged as a
          // RuntimeException.
          $$ret = ((java.sql.Statement) $$is.readObject
              (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))));
        } catch(IOException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        } catch(ClassNotFoundException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        }
         
  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

      // This cast cannot fail, because the value already passed the same cast inside the try; a
      // null reply comes back as null.
      return (java.sql.Statement) $$ret;
    }public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency)  throws java.sql.SQLException {

    Object $$c = null;
    Object $$ret = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          // Id 12 is createStatementOptionsMethod, the overload looked up with two int parameters.
          $$r = this.ror.getRequest(this.createStatementOptionsMethod, 12);
  
          try {
            // Arguments are written in parameter order, resultSetType first and then
            // resultSetConcurrency. Each write has its own try, so an IOException becomes
            // MarshalException at the write that failed, while the outer catch covers getRequest.
            $$r.writeInt(resultSetType);
          } catch(RemoteException $$e1) {
            throw $$e1;
          } catch(IOException $$e1) {
            throw new MarshalException("error marshalling arguments",$$e1);
          }

          try {
            // For example, createStatement(1004, 1007) writes 1004 and then 1007 into the request
            // before sendReceive is called.
            $$r.writeInt(resultSetConcurrency);
          } catch(RemoteException $$e1) {
            throw $$e1;
          } catch(IOException $$e1) {
            throw new MarshalException("error marshalling arguments",$$e1);
          }

        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
        try {
          $$ret = ((java.sql.Statement) $$is.readObject
              (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))));
        } catch(IOException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        } catch(ClassNotFoundException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        }
         
  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

      return (java.sql.Statement) $$ret;
    }





/**
 * Double-checked initialization of the method table. After the first success, the unlocked read
 * returns at once. The second check inside the lock stops a thread that waited on lock from
 * repeating lookups that another thread has just finished.
 */
private static void ensureInitialized() {

    if (initialized == true) {
        return;
    }

    try {
        synchronized (lock) 
        {
            if (initialized==true) 
            {
                return;
            }

            // Each lookup resolves a public method of java.sql.Connection by name and parameter
            // types, then stores it both in its field and in the table slot equal to its request
            // id. Calling getMethod with no parameter types selects the zero-argument overload.
            getAutoCommitMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("getAutoCommit");
            methods[0] = getAutoCommitMethod;
          isClosedMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("isClosed");
            methods[1] = isClosedMethod;
          isReadOnlyMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("isReadOnly");
            methods[2] = isReadOnlyMethod;
          getCatalogMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("getCatalog");
            methods[3] = getCatalogMethod;
          // Methods that take a String use stringClass, which is loaded on its first use here and
          // then reused by every later String lookup.
          nativeSQLMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("nativeSQL", new Class [] {
(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
            methods[4] = nativeSQLMethod;
          getWarningsMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("getWarnings");
            methods[5] = getWarningsMethod;
          getTransactionIsolationMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("getTransactionIsolation");
            methods[6] = getTransactionIsolationMethod;
          prepareCallMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("prepareCall", new Class [] {
(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
            methods[7] = prepareCallMethod;
          // Overloads are told apart only by parameter types. This entry is prepareCall(String,
          // int, int), while slot 7 holds prepareCall(String); the same pattern applies to
          // prepareStatement in slots 10 and 11.
          prepareCallOptionsMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("prepareCall", new Class [] {
(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))) ,
int.class ,
int.class});
            methods[8] = prepareCallOptionsMethod;
          getMetaDataMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("getMetaData");
            methods[9] = getMetaDataMethod;
          prepareStatementMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("prepareStatement", new Class [] {
(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
            methods[10] = prepareStatementMethod;
          prepareStatementOptionsMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("prepareStatement", new Class [] {
(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))) ,
int.class ,
int.class});
            methods[11] = prepareStatementOptionsMethod;
          // CreateStatement(int, int) takes slot 12 and the no-argument createStatement takes slot
          // 13, matching the ids the two forwarding methods pass to getRequest.
          createStatementOptionsMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("createStatement", new Class [] {
int.class ,
int.class});
            methods[12] = createStatementOptionsMethod;
          createStatementMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("createStatement");
            methods[13] = createStatementMethod;
          getTypeMapMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("getTypeMap");
            methods[14] = getTypeMapMethod;
          clearWarningsMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("clearWarnings");
            methods[15] = clearWarningsMethod;
          closeMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("close");
            methods[16] = closeMethod;
          commitMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("commit");
            methods[17] = commitMethod;
          rollbackMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("rollback");
            methods[18] = rollbackMethod;
          // Primitive parameters are given as boolean.class and int.class. These match only the
          // primitive signatures, not Boolean or Integer.
          setAutoCommitMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("setAutoCommit", new Class [] {
boolean.class});
            methods[19] = setAutoCommitMethod;
          setCatalogMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("setCatalog", new Class [] {
(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
            methods[20] = setCatalogMethod;
          setReadOnlyMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("setReadOnly", new Class [] {
boolean.class});
            methods[21] = setReadOnlyMethod;
          setTransactionIsolationMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("setTransactionIsolation", new Class [] {
int.class});
            methods[22] = setTransactionIsolationMethod;
          // The Map parameter type is cached in mapClass, and the same cache is used later for
          // getTypeMap's return read and for setTypeMap's argument write.
          setTypeMapMethod = 
(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection"))).getMethod("setTypeMap", new Class [] {
(mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map")))});
            methods[23] = setTypeMapMethod;

          // Set last, after every slot is written, so the volatile write publishes the whole table
          // to threads on the unlocked fast path.
          initialized = true;
        } // end synchronized block
    }  catch (NoSuchMethodException nsme) {
        // A missing Connection method becomes NoSuchMethodError. Initialized is still false at
        // that point, so each later constructor or get_weblogic_methods call repeats the lookups,
        // and the table keeps any slots filled before the failing one. A NoClassDefFoundError from
        // loadClass is not caught here and leaves the same way.
        throw new NoSuchMethodError(nsme.toString());
    } 
}





/**
 * Id 0, with no arguments. The reply is read as one boolean with readBoolean, and an IOException
 * during that read becomes UnmarshalException. The false assigned at the start is never returned,
 * because every path that skips the read throws.
 */
public boolean getAutoCommit()  throws java.sql.SQLException {

    Object $$c = null;
    boolean $$ret = false;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          $$r = this.ror.getRequest(this.getAutoCommitMethod, 0);
        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
        try {
          $$ret = $$is.readBoolean();
        } catch(IOException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        }
         
  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

      return $$ret;
    }public String getCatalog()  throws java.sql.SQLException {

    // Id 3. The reply is read with readString rather than readObject, so no Class is needed for
    // it.
    Object $$c = null;
    String $$ret = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          $$r = this.ror.getRequest(this.getCatalogMethod, 3);
        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
        try {
          $$ret = $$is.readString();
        } catch(IOException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        }
         
  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

      return $$ret;
    }public java.sql.DatabaseMetaData getMetaData()  throws java.sql.SQLException {

    // Id 9. The reply is read as an object of type java.sql.DatabaseMetaData, whose Class is
    // cached in databaseMetaDataClass on first use and shared by later calls.
    Object $$c = null;
    Object $$ret = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          $$r = this.ror.getRequest(this.getMetaDataMethod, 9);
        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
        try {
          $$ret = ((java.sql.DatabaseMetaData) $$is.readObject
              (databaseMetaDataClass != null ? databaseMetaDataClass : (databaseMetaDataClass = loadClass("java.sql.DatabaseMetaData"))));
        } catch(IOException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        } catch(ClassNotFoundException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        }
         
  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

      return (java.sql.DatabaseMetaData) $$ret;
    }public int getTransactionIsolation()  throws java.sql.SQLException {

    // Id 6. The level comes back as a plain int through readInt, mirroring the single writeInt
    // that setTransactionIsolation sends under id 22.
    Object $$c = null;
    int $$ret = 0;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          $$r = this.ror.getRequest(this.getTransactionIsolationMethod, 6);
        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
        try {
          $$ret = $$is.readInt();
        } catch(IOException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        }
         
  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

      return $$ret;
    }public java.util.Map getTypeMap()  throws java.sql.SQLException {

    // Id 14. The Map is read using the same mapClass cache that setTypeMap uses when writing its
    // argument, so whichever of them runs first loads the class.
    Object $$c = null;
    Object $$ret = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          $$r = this.ror.getRequest(this.getTypeMapMethod, 14);
        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
        try {
          $$ret = ((java.util.Map) $$is.readObject
              (mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map"))));
        } catch(IOException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        } catch(ClassNotFoundException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        }
         
  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

      return (java.util.Map) $$ret;
    }public java.sql.SQLWarning getWarnings()  throws java.sql.SQLException {

    // Id 5. The warning chain is read as an object of type java.sql.SQLWarning. A null value from
    // the stream passes both casts and is returned as null.
    Object $$c = null;
    Object $$ret = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          $$r = this.ror.getRequest(this.getWarningsMethod, 5);
        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
        try {
          $$ret = ((java.sql.SQLWarning) $$is.readObject
              (sqlWarningClass != null ? sqlWarningClass : (sqlWarningClass = loadClass("java.sql.SQLWarning"))));
        } catch(IOException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        } catch(ClassNotFoundException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        }
         
  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

      return (java.sql.SQLWarning) $$ret;
    }public Method[] get_weblogic_methods() {
    // Initializes first so that callers never receive the table while it is still full of nulls.
    // The array returned is the shared static one, not a copy, so every stub of this class sees a
    // change made through it.
    ensureInitialized();
    return methods;
  }
  /**
   * Reports the constant WEBLOGIC_TEMPLATE_VERSION, which is 4. The method is final, so subclasses
   * cannot change the reported value.
   */
  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }





/**
 * Id 1. The answer is one boolean from readBoolean, so it reflects the remote object's state at
 * the moment of the call, not anything held in this stub.
 */
public boolean isClosed()  throws java.sql.SQLException {

    Object $$c = null;
    boolean $$ret = false;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          $$r = this.ror.getRequest(this.isClosedMethod, 1);
        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
        try {
          $$ret = $$is.readBoolean();
        } catch(IOException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        }
         
  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

      return $$ret;
    }public boolean isReadOnly()  throws java.sql.SQLException {

    // Id 2. This method has the same shape as isClosed; only the id and the Method handle differ.
    Object $$c = null;
    boolean $$ret = false;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          $$r = this.ror.getRequest(this.isReadOnlyMethod, 2);
        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
        try {
          $$ret = $$is.readBoolean();
        } catch(IOException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        }
         
  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

      return $$ret;
    }public String nativeSQL(String sql)  throws java.sql.SQLException {

    // Id 4. The SQL text goes out with writeString and the translated text comes back with
    // readString. The sql argument is handed to writeString exactly as received, null included.
    Object $$c = null;
    String $$ret = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          $$r = this.ror.getRequest(this.nativeSQLMethod, 4);
  
          try {
            $$r.writeString(sql);
          } catch(RemoteException $$e1) {
            throw $$e1;
          } catch(IOException $$e1) {
            throw new MarshalException("error marshalling arguments",$$e1);
          }

        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
        try {
          $$ret = $$is.readString();
        } catch(IOException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        }
         
  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

      return $$ret;
    }public java.sql.CallableStatement prepareCall(String sql)  throws java.sql.SQLException {

    Object $$c = null;
    Object $$ret = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          // Id 7 pairs with the lookup of prepareCall(String). The statement comes back as an
          // object read against callableStatementClass.
          $$r = this.ror.getRequest(this.prepareCallMethod, 7);
  
          try {
            $$r.writeString(sql);
          } catch(RemoteException $$e1) {
            throw $$e1;
          } catch(IOException $$e1) {
            throw new MarshalException("error marshalling arguments",$$e1);
          }

        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
        try {
          $$ret = ((java.sql.CallableStatement) $$is.readObject
              (callableStatementClass != null ? callableStatementClass : (callableStatementClass = loadClass("java.sql.CallableStatement"))));
        } catch(IOException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        } catch(ClassNotFoundException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        }
         
  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

      return (java.sql.CallableStatement) $$ret;
    }public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)  throws java.sql.SQLException {

    Object $$c = null;
    Object $$ret = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          // Id 8 is the three-parameter overload. The writes below follow the parameter order sql,
          // resultSetType, resultSetConcurrency, the same order that prepareStatement uses under
          // id 11.
          $$r = this.ror.getRequest(this.prepareCallOptionsMethod, 8);
  
          try {
            $$r.writeString(sql);
          } catch(RemoteException $$e1) {
            throw $$e1;
          } catch(IOException $$e1) {
            throw new MarshalException("error marshalling arguments",$$e1);
          }

          try {
            $$r.writeInt(resultSetType);
          } catch(RemoteException $$e1) {
            throw $$e1;
          } catch(IOException $$e1) {
            throw new MarshalException("error marshalling arguments",$$e1);
          }

          try {
            $$r.writeInt(resultSetConcurrency);
          } catch(RemoteException $$e1) {
            throw $$e1;
          } catch(IOException $$e1) {
            throw new MarshalException("error marshalling arguments",$$e1);
          }

        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
        try {
          $$ret = ((java.sql.CallableStatement) $$is.readObject
              (callableStatementClass != null ? callableStatementClass : (callableStatementClass = loadClass("java.sql.CallableStatement"))));
        } catch(IOException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        } catch(ClassNotFoundException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        }
         
  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

      return (java.sql.CallableStatement) $$ret;
    }public java.sql.PreparedStatement prepareStatement(String sql)  throws java.sql.SQLException {

    Object $$c = null;
    Object $$ret = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          // Id 10. One string argument is sent, and the reply is read as
          // java.sql.PreparedStatement through preparedStatementClass.
          $$r = this.ror.getRequest(this.prepareStatementMethod, 10);
  
          try {
            $$r.writeString(sql);
          } catch(RemoteException $$e1) {
            throw $$e1;
          } catch(IOException $$e1) {
            throw new MarshalException("error marshalling arguments",$$e1);
          }

        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
        try {
          $$ret = ((java.sql.PreparedStatement) $$is.readObject
              (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = loadClass("java.sql.PreparedStatement"))));
        } catch(IOException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        } catch(ClassNotFoundException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        }
         
  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

      return (java.sql.PreparedStatement) $$ret;
    }public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)  throws java.sql.SQLException {

    Object $$c = null;
    Object $$ret = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          // Id 11. The sql string is written first and the two ints after it; changing that order
          // changes the layout of the request for this slot.
          $$r = this.ror.getRequest(this.prepareStatementOptionsMethod, 11);
  
          try {
            $$r.writeString(sql);
          } catch(RemoteException $$e1) {
            throw $$e1;
          } catch(IOException $$e1) {
            throw new MarshalException("error marshalling arguments",$$e1);
          }

          try {
            $$r.writeInt(resultSetType);
          } catch(RemoteException $$e1) {
            throw $$e1;
          } catch(IOException $$e1) {
            throw new MarshalException("error marshalling arguments",$$e1);
          }

          try {
            $$r.writeInt(resultSetConcurrency);
          } catch(RemoteException $$e1) {
            throw $$e1;
          } catch(IOException $$e1) {
            throw new MarshalException("error marshalling arguments",$$e1);
          }

        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
        try {
          $$ret = ((java.sql.PreparedStatement) $$is.readObject
              (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = loadClass("java.sql.PreparedStatement"))));
        } catch(IOException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        } catch(ClassNotFoundException $$e) {
          throw new UnmarshalException("Unmarshalling return",$$e);
        }
         
  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

      return (java.sql.PreparedStatement) $$ret;
    }public void rollback()  throws java.sql.SQLException {

    Object $$c = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          // Id 18. No arguments are sent and nothing is read back, the same as commit under id 17.
          $$r = this.ror.getRequest(this.rollbackMethod, 18);
        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

    }public void setAutoCommit(boolean autoCommit)  throws java.sql.SQLException {

    Object $$c = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          // Id 19. The flag is written as one boolean; for example, setAutoCommit(false) obtains
          // the request for slot 19 and writes false before sendReceive.
          $$r = this.ror.getRequest(this.setAutoCommitMethod, 19);
  
          try {
            $$r.writeBoolean(autoCommit);
          } catch(RemoteException $$e1) {
            throw $$e1;
          } catch(IOException $$e1) {
            throw new MarshalException("error marshalling arguments",$$e1);
          }

        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

    }public void setCatalog(String catalog)  throws java.sql.SQLException {

    Object $$c = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          // Id 20. The catalog is written with writeString, the same encoding that getCatalog
          // reads back with readString under id 3.
          $$r = this.ror.getRequest(this.setCatalogMethod, 20);
  
          try {
            $$r.writeString(catalog);
          } catch(RemoteException $$e1) {
            throw $$e1;
          } catch(IOException $$e1) {
            throw new MarshalException("error marshalling arguments",$$e1);
          }

        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

    }public void setReadOnly(boolean readOnly)  throws java.sql.SQLException {

    Object $$c = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          // Id 21. One boolean is written, mirroring isReadOnly under id 2, which reads one
          // boolean back.
          $$r = this.ror.getRequest(this.setReadOnlyMethod, 21);
  
          try {
            $$r.writeBoolean(readOnly);
          } catch(RemoteException $$e1) {
            throw $$e1;
          } catch(IOException $$e1) {
            throw new MarshalException("error marshalling arguments",$$e1);
          }

        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

    }public void setTransactionIsolation(int level)  throws java.sql.SQLException {

    Object $$c = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          // Id 22. The level is written as a single int with writeInt, with no range check on this
          // side.
          $$r = this.ror.getRequest(this.setTransactionIsolationMethod, 22);
  
          try {
            $$r.writeInt(level);
          } catch(RemoteException $$e1) {
            throw $$e1;
          } catch(IOException $$e1) {
            throw new MarshalException("error marshalling arguments",$$e1);
          }

        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

    }public void setTypeMap(Map map)  throws java.sql.SQLException {

    Object $$c = null;

      try 
      {        
        Request  $$r;
        WRMIInputStream $$is;

        try {
          // Id 23, the last slot in the table. The map goes out through writeObject together with
          // its declared type.
          $$r = this.ror.getRequest(this.setTypeMapMethod, 23);
  
          try {
            // MapClass already holds the class if ensureInitialized or getTypeMap loaded it;
            // otherwise it is loaded here before the write.
            $$r.writeObject(map,
                         (mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map"))));
          } catch(RemoteException $$e1) {
            throw $$e1;
          } catch(IOException $$e1) {
            throw new MarshalException("error marshalling arguments",$$e1);
          }

        } catch(RemoteException $$e) {
          throw $$e;
        } catch(IOException $$e) {
          throw new MarshalException("error marshalling arguments", $$e);
        }

        $$is = $$r.sendReceive();

  
      } // end of try block for marshalling
      catch (Throwable $$ex) 
      {
        if ($$ex instanceof Error) {
          throw (Error) $$ex;
        } else if ($$ex instanceof RuntimeException) {
          throw (RuntimeException) $$ex;
        } else if ($$ex instanceof java.sql.SQLException) {
          throw (java.sql.SQLException) $$ex;
        } else {
          throw new RemoteRuntimeException("Undeclared checked exception",$$ex);
        }
      }

    }}
