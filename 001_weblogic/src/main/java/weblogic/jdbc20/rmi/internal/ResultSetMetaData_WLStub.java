/*
 * Forwards JDBC result-set metadata queries through the inherited reference ror. Each of the 21
 * calls asks ror for a Request keyed by a reflective java.sql.ResultSetMetaData Method and a slot
 * number, writes its int column argument (getColumnCount writes none), calls sendReceive, and
 * reads one String, int or boolean from the returned stream. The Method handles and the methods
 * array are static and shared by every instance. ensureInitialized fills them once under a lock,
 * and both constructors call it, so the handles are set before any call method reads them.
 * Failures are mapped the same way in every call: argument-writing errors become MarshalException,
 * reply-reading errors become UnmarshalException, and checked exceptions other than SQLException
 * are wrapped in RemoteRuntimeException.
 */
package weblogic.jdbc20.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.sql.SQLException;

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
 * Each remote method uses one template: get a Request from ror for the Method and its slot, write
 * the argument, call sendReceive, then read one typed value. The slot passed to getRequest must
 * equal the method's position in methods. For example, isCurrency passes 2 and methods[2] holds
 * isCurrencyMethod, so reordering either the array or the slot numbers breaks that pairing.
 */
public class ResultSetMetaData_WLStub extends Stub implements ResultSetMetaData, Remote, Externalizable {
   /**
    * Reflective handles on java.sql.ResultSetMetaData, one per remote call. They are null until
    * ensureInitialized runs. The call methods read them without calling ensureInitialized
    * themselves, so they depend on construction having already done so.
    */
   private static Method isAutoIncrementMethod;
   private static Method isCaseSensitiveMethod;
   private static Method isCurrencyMethod;
   private static Method isDefinitelyWritableMethod;
   private static Method isReadOnlyMethod;
   private static Method isSearchableMethod;
   private static Method isSignedMethod;
   private static Method isWritableMethod;
   private static Method getCatalogNameMethod;
   private static Method getColumnClassNameMethod;
   private static Method getColumnLabelMethod;
   private static Method getColumnNameMethod;
   private static Method getColumnTypeNameMethod;
   private static Method getSchemaNameMethod;
   private static Method getTableNameMethod;
   private static Method getColumnCountMethod;
   private static Method getColumnDisplaySizeMethod;
   private static Method getColumnTypeMethod;
   private static Method getPrecisionMethod;
   private static Method getScaleMethod;
   private static Method isNullableMethod;
   /**
    * Handles in slot order 0 to 20. The static initializer creates the array while the handle
    * fields still hold their default null, so it starts with 21 null entries and ensureInitialized
    * writes each slot.
    */
   private static Method[] methods;
   /**
    * Monitor for the one-time setup. It is assigned during class initialization, which finishes
    * before any instance can be built, so synchronized(lock) in ensureInitialized always has an
    * object to lock.
    */
   private static volatile Object lock;
   /**
    * Volatile, so a thread that reads true also sees the handles and array slots written before
    * the flag was set. It stays false until every lookup has succeeded.
    */
   private static volatile boolean initialized;
   private static final boolean verbose_methods = false;
   /**
    * get_weblogic_template_version returns the literal 4 instead of reading this constant, so a
    * change here must be repeated there.
    */
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * Cached Class for java.sql.ResultSetMetaData. It is loaded by the first lookup in
    * ensureInitialized and reused by the lookups after it. Within this class it is written only
    * while lock is held.
    */
   static Class resultSetMetaDataClass;

   /**
    * Public no-argument constructor, which Externalizable requires so an instance can be recreated
    * during deserialization. It sets up the shared handles but passes no reference to the
    * superclass.
    */
   public ResultSetMetaData_WLStub() {
      ensureInitialized();
   }

   /**
    * Hands the reference to the superclass, then makes sure the shared handles exist. If a lookup
    * fails, the NoSuchMethodError propagates out of the constructor and no stub is produced.
    */
   public ResultSetMetaData_WLStub(RemoteObjectReference ror) throws RemoteException {
      super(ror);
      ensureInitialized();
   }

   /**
    * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lookups in
    * ensureInitialized need not declare it. The original message is kept but the exception is not
    * attached as a cause.
    */
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Double-checked one-time setup. The unlocked read of the volatile flag skips the lock once
    * setup is done. The second check under the lock stops a thread that was waiting from repeating
    * work another thread finished. Each method is looked up with one int parameter except
    * getColumnCount, which has none. A missing method surfaces as an Error, so constructors can
    * throw it without a throws clause.
    */
   private static void ensureInitialized() {
      if (!initialized) {
         try {
            synchronized(lock) {
               if (initialized) {
                  return;
               }

            // The conditional loads the interface class only when the cache is still null, which
            // is on this first lookup; every later line reuses it. The handle goes both into its
            // named field and into slot 0.
            isAutoIncrementMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("isAutoIncrement", Integer.TYPE);
            methods[0] = isAutoIncrementMethod;
            isCaseSensitiveMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("isCaseSensitive", Integer.TYPE);
            methods[1] = isCaseSensitiveMethod;
            isCurrencyMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("isCurrency", Integer.TYPE);
            methods[2] = isCurrencyMethod;
            isDefinitelyWritableMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("isDefinitelyWritable", Integer.TYPE);
            methods[3] = isDefinitelyWritableMethod;
            isReadOnlyMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("isReadOnly", Integer.TYPE);
            methods[4] = isReadOnlyMethod;
            isSearchableMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("isSearchable", Integer.TYPE);
            methods[5] = isSearchableMethod;
            isSignedMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("isSigned", Integer.TYPE);
            methods[6] = isSignedMethod;
            isWritableMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("isWritable", Integer.TYPE);
            methods[7] = isWritableMethod;
            getCatalogNameMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("getCatalogName", Integer.TYPE);
            methods[8] = getCatalogNameMethod;
            getColumnClassNameMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("getColumnClassName", Integer.TYPE);
            methods[9] = getColumnClassNameMethod;
            getColumnLabelMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("getColumnLabel", Integer.TYPE);
            methods[10] = getColumnLabelMethod;
            getColumnNameMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("getColumnName", Integer.TYPE);
            methods[11] = getColumnNameMethod;
            getColumnTypeNameMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("getColumnTypeName", Integer.TYPE);
            methods[12] = getColumnTypeNameMethod;
            getSchemaNameMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("getSchemaName", Integer.TYPE);
            methods[13] = getSchemaNameMethod;
            getTableNameMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("getTableName", Integer.TYPE);
            methods[14] = getTableNameMethod;
            // Looked up with no parameter types, matching the call method that writes no argument.
            // It takes slot 15, between getTableName at 14 and getColumnDisplaySize at 16.
            getColumnCountMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("getColumnCount");
            methods[15] = getColumnCountMethod;
            getColumnDisplaySizeMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("getColumnDisplaySize", Integer.TYPE);
            methods[16] = getColumnDisplaySizeMethod;
            getColumnTypeMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("getColumnType", Integer.TYPE);
            methods[17] = getColumnTypeMethod;
            getPrecisionMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("getPrecision", Integer.TYPE);
            methods[18] = getPrecisionMethod;
            getScaleMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("getScale", Integer.TYPE);
            methods[19] = getScaleMethod;
            // The last lookup fills slot 20, so all 21 slots are set by the time the flag is
            // raised below.
            isNullableMethod = (resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData"))).getMethod("isNullable", Integer.TYPE);
            methods[20] = isNullableMethod;
               // The flag is set under the lock only after every lookup above has succeeded, so
               // later callers return early and a failed lookup is retried by the next caller.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            // The message is the checked exception's text. Throwing an Error here lets the failure
            // escape constructors and get_weblogic_methods, neither of which declares a checked
            // exception.
            throw new NoSuchMethodError(e.toString());
         }
      }
   }

   /**
    * Remote getCatalogName at slot 8: writes the column number, reads a String. It is the
    * reference for the shared template, whose exception mapping is traced below; the other call
    * methods differ only in slot, argument and reader.
    */
   public String getCatalogName(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            // Slot 8 is where ensureInitialized stored getCatalogNameMethod. Both values are
            // handed to getRequest together, and a mismatch would pair the handle with another
            // method's slot.
            req = this.ror.getRequest(getCatalogNameMethod, 8);

            try {
               // No range check is done locally, so a zero, negative or too-large column number is
               // sent exactly as given.
               req.writeInt(p1);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               // Only failures while writing the argument reach this inner pair. A RemoteException
               // is rethrown first so it reaches the caller unwrapped, and any other IOException
               // becomes a MarshalException.
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            // The outer pair also covers getRequest, which sits outside the inner try. A failure
            // while building the request gets the same mapping as a failure while writing the
            // argument.
            throw new MarshalException("error marshalling arguments", e);
         }

         // sendReceive has no local handler. Anything it throws goes straight to the Throwable
         // handler below, and the stream it returns is the only source of the result.
         _wl_infbuf14 = req.sendReceive();

         String _wl_retVal15;
         try {
            // Only errors while reading the reply become UnmarshalException. Whatever readString
            // returns is passed back unchanged.
            _wl_retVal15 = _wl_infbuf14.readString();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         String result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         // For example, a checked IOException escaping sendReceive fails all three tests and ends
         // up here, wrapped with the text Undeclared checked exception. RemoteRuntimeException
         // must be unchecked, since the method declares only SQLException.
         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote getColumnClassName at slot 9: one int out and one String back, with the same failure
    * mapping as getCatalogName.
    */
   public String getColumnClassName(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(getColumnClassNameMethod, 9);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         String _wl_retVal15;
         try {
            // The reader must match the declared return type. Here readString pairs with a String
            // result, just as readInt pairs with the int-returning calls.
            _wl_retVal15 = _wl_infbuf14.readString();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         String result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * The only call without an argument. There is no inner marshalling try, so the outer catch pair
    * covers request creation alone, and the reply at slot 15 is a single int.
    */
   public int getColumnCount() throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf13;
      try {
         try {
            // No writeInt follows, which matches the zero-parameter getColumnCount handle looked
            // up in ensureInitialized.
            req = this.ror.getRequest(getColumnCountMethod, 15);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         _wl_infbuf13 = req.sendReceive();

         int _wl_retVal15;
         try {
            // The count is returned as read. Zero or a negative value is not checked here.
            _wl_retVal15 = _wl_infbuf13.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         int result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote getColumnDisplaySize at slot 16. It writes the column number and returns the int read
    * from the reply.
    */
   public int getColumnDisplaySize(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(getColumnDisplaySizeMethod, 16);

            try {
               req.writeInt(p1);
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

         // Any failure in sendReceive is handled only by the outer Throwable handler, as in the
         // other calls.
         _wl_infbuf14 = req.sendReceive();

         int _wl_retVal15;
         try {
            _wl_retVal15 = _wl_infbuf14.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         int result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote getColumnLabel at slot 10. It writes the column number and returns the String reply.
    */
   public String getColumnLabel(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(getColumnLabelMethod, 10);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         String _wl_retVal15;
         try {
            _wl_retVal15 = _wl_infbuf14.readString();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         String result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote getColumnName at slot 11. It sits right after getColumnLabel in methods and follows
    * the same String template.
    */
   public String getColumnName(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(getColumnNameMethod, 11);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         String _wl_retVal15;
         try {
            _wl_retVal15 = _wl_infbuf14.readString();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         String result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote getColumnType at slot 17. The int read from the reply is returned without being mapped
    * or checked against any set of type codes.
    */
   public int getColumnType(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(getColumnTypeMethod, 17);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         int _wl_retVal15;
         try {
            _wl_retVal15 = _wl_infbuf14.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         int result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote getColumnTypeName at slot 12. It writes the column number and returns the String
    * reply.
    */
   public String getColumnTypeName(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(getColumnTypeNameMethod, 12);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         String _wl_retVal15;
         try {
            _wl_retVal15 = _wl_infbuf14.readString();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         String result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote getPrecision at slot 18. It writes the column number and returns the int reply
    * unchanged.
    */
   public int getPrecision(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(getPrecisionMethod, 18);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         int _wl_retVal15;
         try {
            _wl_retVal15 = _wl_infbuf14.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         int result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote getScale at slot 19. It writes the column number and returns the int reply unchanged;
    * no sign or range check is made locally.
    */
   public int getScale(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(getScaleMethod, 19);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         int _wl_retVal15;
         try {
            _wl_retVal15 = _wl_infbuf14.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         int result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote getSchemaName at slot 13. It writes the column number and returns the String reply.
    */
   public String getSchemaName(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(getSchemaNameMethod, 13);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         String _wl_retVal15;
         try {
            _wl_retVal15 = _wl_infbuf14.readString();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         String result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote getTableName at slot 14, the last of the String-returning calls in slot order.
    */
   public String getTableName(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(getTableNameMethod, 14);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         String _wl_retVal15;
         try {
            _wl_retVal15 = _wl_infbuf14.readString();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         String result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Calls ensureInitialized first, so the slots are filled even if no constructor has run. It
    * returns the shared static array itself, so a change made by a caller is seen by every
    * instance, and the slot order here is what the call methods' slot numbers refer to.
    */
   public Method[] get_weblogic_methods() {
      ensureInitialized();
      return methods;
   }

   /**
    * Final, so subclasses cannot change the value. It must stay equal to
    * WEBLOGIC_TEMPLATE_VERSION, which it does not read.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * Remote isAutoIncrement at slot 0, the first entry in methods. It writes the column number and
    * returns the boolean reply.
    */
   public boolean isAutoIncrement(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(isAutoIncrementMethod, 0);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         boolean _wl_retVal15;
         try {
            // A boolean reply is read with readBoolean; only an IOException from this read becomes
            // UnmarshalException.
            _wl_retVal15 = _wl_infbuf14.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         boolean result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote isCaseSensitive at slot 1. It writes the column number and returns the boolean reply.
    */
   public boolean isCaseSensitive(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(isCaseSensitiveMethod, 1);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         boolean _wl_retVal15;
         try {
            _wl_retVal15 = _wl_infbuf14.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         boolean result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote isCurrency at slot 2. It writes the column number and returns the boolean reply.
    */
   public boolean isCurrency(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(isCurrencyMethod, 2);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         boolean _wl_retVal15;
         try {
            _wl_retVal15 = _wl_infbuf14.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         boolean result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote isDefinitelyWritable at slot 3. It writes the column number and returns the boolean
    * reply.
    */
   public boolean isDefinitelyWritable(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(isDefinitelyWritableMethod, 3);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         boolean _wl_retVal15;
         try {
            _wl_retVal15 = _wl_infbuf14.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         boolean result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote isNullable at slot 20, the last entry in methods. Despite the is prefix it returns an
    * int, so the reply is read with readInt rather than readBoolean.
    */
   public int isNullable(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(isNullableMethod, 20);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         int _wl_retVal15;
         try {
            // readInt matches isNullable's int return. Swapping in readBoolean, as the is-prefixed
            // neighbours use, would not fit this return type.
            _wl_retVal15 = _wl_infbuf14.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         int result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote isReadOnly at slot 4. It writes the column number and returns the boolean reply.
    */
   public boolean isReadOnly(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(isReadOnlyMethod, 4);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         boolean _wl_retVal15;
         try {
            _wl_retVal15 = _wl_infbuf14.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         boolean result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote isSearchable at slot 5. It writes the column number and returns the boolean reply.
    */
   public boolean isSearchable(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(isSearchableMethod, 5);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         boolean _wl_retVal15;
         try {
            _wl_retVal15 = _wl_infbuf14.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         boolean result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote isSigned at slot 6. It writes the column number and returns the boolean reply.
    */
   public boolean isSigned(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(isSignedMethod, 6);

            try {
               req.writeInt(p1);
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

         _wl_infbuf14 = req.sendReceive();

         boolean _wl_retVal15;
         try {
            _wl_retVal15 = _wl_infbuf14.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         boolean result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   /**
    * Remote isWritable at slot 7, the last boolean call. Slot 8 onward holds the String, int and
    * count calls.
    */
   public boolean isWritable(int p1) throws SQLException {
      Request req = null;
      Object unused = null;

      WRMIInputStream _wl_infbuf14;
      try {
         try {
            req = this.ror.getRequest(isWritableMethod, 7);

            try {
               req.writeInt(p1);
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

         // As in every call, the reply stream comes from sendReceive on the request built above,
         // and a failure there is sorted only by the Throwable handler.
         _wl_infbuf14 = req.sendReceive();

         boolean _wl_retVal15;
         try {
            _wl_retVal15 = _wl_infbuf14.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }

         boolean result = _wl_retVal15;
         return result;
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         }

         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", e);
      }
   }

   static {
      // Runs during class initialization while every handle field is still null. This gives an
      // array of the right length, 21, whose entries ensureInitialized then replaces. That length
      // fixes the valid slot range at 0 to 20.
      methods = new Method[]{isAutoIncrementMethod, isCaseSensitiveMethod, isCurrencyMethod, isDefinitelyWritableMethod, isReadOnlyMethod, isSearchableMethod, isSignedMethod, isWritableMethod, getCatalogNameMethod, getColumnClassNameMethod, getColumnLabelMethod, getColumnNameMethod, getColumnTypeNameMethod, getSchemaNameMethod, getTableNameMethod, getColumnCountMethod, getColumnDisplaySizeMethod, getColumnTypeMethod, getPrecisionMethod, getScaleMethod, isNullableMethod};
      // Assigned before any instance can exist, so the synchronized block in ensureInitialized
      // always has a monitor.
      lock = new Object();
      // Starts false, so the first constructor or get_weblogic_methods call performs the lookups.
      initialized = false;
   }
}
