/*
 * Client-side proxy for a remote JDBC statement: each JDBC method here asks the inherited ror
 * reference for a Request built from a reflected Method and that Method's slot number, writes the
 * arguments in parameter order, calls sendReceive, and for non-void methods reads the result back
 * from the reply as a WRMIInputStream. The reflected Methods live in static fields and in the
 * shared methods array, which ensureInitialized fills once under a lock. Both constructors and
 * get_weblogic_methods call ensureInitialized, so an instance built through either constructor
 * exists only after every lookup has succeeded. Parameter and return classes are cached lazily in
 * static Class fields through classForName. Failures are sorted the same way in every method:
 * request-side I/O becomes MarshalException, and reply-side I/O or a ClassNotFoundException while
 * reading becomes UnmarshalException. Any remaining checked exception other than SQLException
 * leaves as RemoteRuntimeException.
 */
package weblogic.jdbc20.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;

/**
 * Statement and PreparedStatement are not imported, so they resolve to this package's own types,
 * not the java.sql ones; the reflective lookups still name java.sql.Statement and
 * java.sql.PreparedStatement for most methods. Externalizable requires a public no-argument
 * constructor, which the first constructor below supplies. Every remote call goes through the ror
 * field inherited from Stub.
 */
public class WLStub546d4f2ws6k72305kc2x3c4n441561 extends Stub implements
                                                              Statement,
                                                              PreparedStatement,
                                                              Remote,
                                                              Externalizable {
   /**
    * Each static Method field stays null until ensureInitialized assigns it. The stub methods pass
    * these fields to getRequest, and both constructors run the initialization first, so an
    * instance built normally never sends a null Method.
    */
   private static Method executeStringMethod;
   /**
    * The overload without a String comes from java.sql.PreparedStatement. The one above with a
    * String comes from java.sql.Statement. Keeping them as separate fields and slots lets the
    * receiver tell execute() from execute(String).
    */
   private static Method executeMethod;
   private static Method getMoreResultsMethod;
   private static Method executeBatchMethod;
   private static Method getWarningsMethod;
   private static Method executeUpdateStringMethod;
   private static Method executeUpdateMethod;
   private static Method getFetchDirectionMethod;
   private static Method getFetchSizeMethod;
   private static Method getMaxFieldSizeMethod;
   private static Method getMaxRowsMethod;
   private static Method getQueryTimeoutMethod;
   private static Method getResultSetConcurrencyMethod;
   private static Method getResultSetTypeMethod;
   private static Method getUpdateCountMethod;
   private static Method getConnectionMethod;
   private static Method executeQueryStringMethod;
   private static Method executeQueryMethod;
   private static Method getResultSetMethod;
   private static Method getMetaDataMethod;
   /**
    * The String overload of addBatch is looked up on java.sql.Statement, while the field below for
    * the no-argument addBatch comes from java.sql.PreparedStatement. They sit in slots 20 and 21
    * respectively.
    */
   private static Method addBatchStringMethod;
   private static Method addBatchMethod;
   private static Method cancelMethod;
   private static Method clearBatchMethod;
   private static Method clearParametersMethod;
   private static Method clearWarningsMethod;
   private static Method closeMethod;
   private static Method setArrayMethod;
   private static Method setAsciiStreamMethod;
   /**
    * This and the two other Block fields, setBinaryStreamBlockMethod and
    * setUnicodeStreamBlockMethod, are looked up on this package's PreparedStatement, because their
    * signatures take a BlockGetter plus two ints. java.sql.PreparedStatement has no such
    * overloads.
    */
   private static Method setAsciiStreamBlockMethod;
   private static Method setBigDecimalMethod;
   private static Method setBinaryStreamMethod;
   private static Method setBinaryStreamBlockMethod;
   private static Method setBlobMethod;
   private static Method setBooleanMethod;
   private static Method setByteMethod;
   private static Method setBytesMethod;
   private static Method setCharacterStreamMethod;
   private static Method setClobMethod;
   private static Method setCursorNameMethod;
   private static Method setDateMethod;
   /**
    * This is the Calendar overload of setDate. The time and timestamp fields follow the same
    * pattern, with one field for the plain overload and one for the Calendar overload, each in its
    * own slot.
    */
   private static Method setDateCalendarMethod;
   private static Method setDoubleMethod;
   private static Method setEscapeProcessingMethod;
   private static Method setFetchDirectionMethod;
   private static Method setFetchSizeMethod;
   private static Method setFloatMethod;
   private static Method setIntMethod;
   private static Method setLongMethod;
   private static Method setMaxFieldSizeMethod;
   private static Method setMaxRowsMethod;
   private static Method setNullMethod;
   /**
    * This is the three-argument setNull that adds a type name String. It lives in slot 52, next to
    * the two-int setNull in slot 51.
    */
   private static Method setNullTypeNameMethod;
   private static Method setObjectMethod;
   private static Method setObjectTargetSqlTypeMethod;
   /**
    * The three setObject fields cover the overloads taking no extra int, one extra int, and two
    * extra ints. They occupy slots 53, 54 and 55.
    */
   private static Method setObjectTargetSqlTypeScaleMethod;
   private static Method setQueryTimeoutMethod;
   private static Method setRefMethod;
   private static Method setShortMethod;
   private static Method setStringMethod;
   private static Method setTimeMethod;
   private static Method setTimeCalendarMethod;
   private static Method setTimestampMethod;
   private static Method setTimestampCalendarMethod;
   private static Method setUnicodeStreamMethod;
   private static Method setUnicodeStreamBlockMethod;

   /**
    * The array is built when the class loads, at a point where none of the Method fields above has
    * a value yet, so all 66 slots start as null. The literal only fixes the length and the order.
    * ensureInitialized later writes each slot, and slot n holds the Method whose stub method
    * passes n as _methodIndex; for example, slot 21 holds addBatchMethod, which addBatch() sends
    * with index 21.
    */
   private static Method[] methods = {
      executeStringMethod, executeMethod, getMoreResultsMethod, executeBatchMethod, getWarningsMethod, executeUpdateStringMethod, executeUpdateMethod, getFetchDirectionMethod, getFetchSizeMethod, getMaxFieldSizeMethod, getMaxRowsMethod, getQueryTimeoutMethod, getResultSetConcurrencyMethod, getResultSetTypeMethod, getUpdateCountMethod, getConnectionMethod, executeQueryStringMethod, executeQueryMethod, getResultSetMethod, getMetaDataMethod, addBatchStringMethod, addBatchMethod, cancelMethod, clearBatchMethod, clearParametersMethod, clearWarningsMethod, closeMethod, setArrayMethod, setAsciiStreamMethod, setAsciiStreamBlockMethod, setBigDecimalMethod, setBinaryStreamMethod, setBinaryStreamBlockMethod, setBlobMethod, setBooleanMethod, setByteMethod, setBytesMethod, setCharacterStreamMethod, setClobMethod, setCursorNameMethod, setDateMethod, setDateCalendarMethod, setDoubleMethod, setEscapeProcessingMethod, setFetchDirectionMethod, setFetchSizeMethod, setFloatMethod, setIntMethod, setLongMethod, setMaxFieldSizeMethod, setMaxRowsMethod, setNullMethod, setNullTypeNameMethod, setObjectMethod, setObjectTargetSqlTypeMethod, setObjectTargetSqlTypeScaleMethod, setQueryTimeoutMethod, setRefMethod, setShortMethod, setStringMethod, setTimeMethod, setTimeCalendarMethod, setTimestampMethod, setTimestampCalendarMethod, setUnicodeStreamMethod, setUnicodeStreamBlockMethod	};

   /**
    * The lock guards the check-and-set of initialized and the reflective lookups in
    * ensureInitialized, which run before it is released.
    */
   private static volatile Object lock = new Object();
   /**
    * This becomes true only after every lookup has succeeded and never returns to false. A lookup
    * that ends in NoSuchMethodError leaves it false.
    */
   private static volatile boolean initialized = false;
   private static final boolean verbose_methods = false;

   /**
    * get_weblogic_template_version returns this constant unchanged; nothing else in this class
    * reads it.
    */
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

   /**
    * This constructor is the form Externalizable uses to create an instance before its state is
    * read back. It passes no remote reference and relies on Stub's no-argument constructor, so its
    * only own work is making sure the static Method table has been filled.
    */
   public WLStub546d4f2ws6k72305kc2x3c4n441561() {
      ensureInitialized();
   }

   /**
    * The remote reference goes to the Stub constructor first, and that constructor may throw
    * RemoteException. The Method lookups run only after it returns, so a failing base constructor
    * leaves the static state as it was. A NoSuchMethodError from the lookups also aborts
    * construction.
    */
   public WLStub546d4f2ws6k72305kc2x3c4n441561(
         RemoteObjectReference ref) throws RemoteException {
      super(ref);
      ensureInitialized();
   }

   /**
    * Forwards the no-argument addBatch as request 21 with no arguments. The reply from sendReceive
    * is not read, so the call returns nothing, and only a thrown exception can signal a failure.
    * getRequest receives both addBatchMethod and 21, so these two must stay paired with slot 21 of
    * methods.
    */
   public void addBatch() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 21;
      try {
         // !MAKE_REQUEST:
         try {
            // A RemoteException from getRequest passes through unchanged. Any other IOException
            // raised while building the request is wrapped in MarshalException, and the cause is
            // kept.
            _call_req = ror.getRequest(addBatchMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         // The outer handler sorts whatever escaped the request or the dispatch. Error is checked
         // first, so a NoClassDefFoundError from classForName or a NoSuchMethodError leaves
         // unchanged, and after it any RuntimeException.
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         // SQLException is the only checked type this method declares, so a remote SQLException
         // reaches the caller as itself rather than wrapped.
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         // Whatever is left is a checked exception that a method declaring only SQLException
         // cannot throw, such as a checked remote or marshalling failure. It therefore leaves
         // wrapped in RemoteRuntimeException, with the original as its cause.
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards addBatch(String) as request 20 with one String argument. The stub does no checking
    * of sql itself, so an empty or null value is handed to writeString as it is.
    */
   public void addBatch(String sql) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 20;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(addBatchStringMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               // The single argument is written after the request is created and before
               // sendReceive. Writing it in any other position would leave the receiver reading a
               // different layout than the one it expects.
               _call_req.writeString(sql);
            } catch (RemoteException rc_ex) {
               // The nested try reports write failures the same way as the outer one: a
               // RemoteException is rethrown, and any other IOException becomes MarshalException
               // with the message about marshalling arguments.
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         // For example, a checked exception thrown during the dispatch that is neither
         // SQLException nor unchecked ends up here as the cause of a RemoteRuntimeException.
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards cancel as request 22 with no arguments and ignores the reply. The stub keeps no
    * local flag, so cancelling affects only what the remote side does with the call.
    */
   public void cancel() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 22;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(cancelMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Turns the checked ClassNotFoundException into a NoClassDefFoundError that carries the same
    * message. This lets the lazy class caches call it inside expressions and inside methods that
    * declare only SQLException. The Error then passes the outer handlers of the stub methods
    * unchanged, because they rethrow Error first.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (java.lang.ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }

   /**
    * Forwards clearBatch as request 23 with no arguments. This is the Statement-level method from
    * slot 23, not a PreparedStatement one, so it shares its Method with every statement stub of
    * this class.
    */
   public void clearBatch() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 23;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(clearBatchMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards clearParameters as request 24, whose Method comes from java.sql.PreparedStatement.
    * No parameter values are kept locally, so nothing is reset on this side.
    */
   public void clearParameters() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 24;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(clearParametersMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards clearWarnings as request 25 and drops the reply. Warnings are only ever fetched
    * remotely through getWarnings, so there is no local warning chain to clear.
    */
   public void clearWarnings() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 25;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(clearWarningsMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards close as request 26. The stub keeps its reference and records no closed state, so
    * this class itself does not stop later calls from building new requests.
    */
   public void close() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 26;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(closeMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Fills the 66 Method fields and the matching slots of methods with getMethod lookups, at most
    * once per class. It is called from the two constructors and from get_weblogic_methods. The
    * stub methods never call it themselves, so they depend on a constructor having run it.
    */
   private static void ensureInitialized() {
      // This is the fast path. Once any caller has completed the work, later calls return here
      // without taking the lock.
      if (initialized)
         return;
      synchronized (lock) {
         // The flag is checked again under the lock so that two threads which both saw false
         // cannot both run the lookups.
         if (initialized)
            return;
      // The lookups run inside the synchronized block, so the lock covers the reflective work as
      // well as the flag.
      try {
         // Each lookup names the declaring interface and the exact parameter classes, so overloads
         // are told apart by the Class array alone. A NoClassDefFoundError from classForName is
         // not caught by the handler below and leaves the method directly, also with initialized
         // still false.
         executeStringMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("execute", new Class[] {
               (((stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))))});
         // The field is assigned before its slot, and the slot number is the same number its stub
         // method passes as _methodIndex. Here that is 0, for execute(String).
         methods[0] = executeStringMethod;
         // The no-argument execute is declared on PreparedStatement, so it is looked up there.
         // execute(String) above comes from Statement; slot 0 versus slot 1 keeps the two
         // overloads apart in requests.
         executeMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("execute", new Class[] {
               });
         methods[1] = executeMethod;
         getMoreResultsMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getMoreResults", new Class[] {
               });
         methods[2] = getMoreResultsMethod;
         // getMethod with an empty Class array matches only the no-parameter executeBatch, whose
         // result the stub method later reads back as int[].
         executeBatchMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("executeBatch", new Class[] {
               });
         methods[3] = executeBatchMethod;
         getWarningsMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getWarnings", new Class[] {
               });
         methods[4] = getWarningsMethod;
         // executeUpdate(String) is looked up on Statement for slot 5, while the no-argument
         // executeUpdate on the next line comes from PreparedStatement for slot 6.
         executeUpdateStringMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("executeUpdate", new Class[] {
               (((stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))))});
         methods[5] = executeUpdateStringMethod;
         executeUpdateMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("executeUpdate", new Class[] {
               });
         methods[6] = executeUpdateMethod;
         getFetchDirectionMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getFetchDirection", new Class[] {
               });
         methods[7] = getFetchDirectionMethod;
         getFetchSizeMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getFetchSize", new Class[] {
               });
         methods[8] = getFetchSizeMethod;
         getMaxFieldSizeMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getMaxFieldSize", new Class[] {
               });
         methods[9] = getMaxFieldSizeMethod;
         getMaxRowsMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getMaxRows", new Class[] {
               });
         methods[10] = getMaxRowsMethod;
         getQueryTimeoutMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getQueryTimeout", new Class[] {
               });
         methods[11] = getQueryTimeoutMethod;
         getResultSetConcurrencyMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getResultSetConcurrency", new Class[] {
               });
         methods[12] = getResultSetConcurrencyMethod;
         getResultSetTypeMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getResultSetType", new Class[] {
               });
         methods[13] = getResultSetTypeMethod;
         getUpdateCountMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getUpdateCount", new Class[] {
               });
         methods[14] = getUpdateCountMethod;
         // getConnection is taken from Statement. Its stub method reads the reply as
         // java.sql.Connection, not as a type of this package.
         getConnectionMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getConnection", new Class[] {
               });
         methods[15] = getConnectionMethod;
         executeQueryStringMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("executeQuery", new Class[] {
               (((stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))))});
         methods[16] = executeQueryStringMethod;
         executeQueryMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("executeQuery", new Class[] {
               });
         methods[17] = executeQueryMethod;
         getResultSetMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getResultSet", new Class[] {
               });
         methods[18] = getResultSetMethod;
         // getMetaData exists only on PreparedStatement, hence the different declaring interface
         // from the getResultSet lookup just above.
         getMetaDataMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("getMetaData", new Class[] {
               });
         methods[19] = getMetaDataMethod;
         addBatchStringMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("addBatch", new Class[] {
               (((stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))))});
         methods[20] = addBatchStringMethod;
         // The no-argument addBatch goes to slot 21, directly after addBatch(String) in slot 20,
         // matching the indexes used by the two stub methods.
         addBatchMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("addBatch", new Class[] {
               });
         methods[21] = addBatchMethod;
         cancelMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("cancel", new Class[] {
               });
         methods[22] = cancelMethod;
         clearBatchMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("clearBatch", new Class[] {
               });
         methods[23] = clearBatchMethod;
         clearParametersMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("clearParameters", new Class[] {
               });
         methods[24] = clearParametersMethod;
         clearWarningsMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("clearWarnings", new Class[] {
               });
         methods[25] = clearWarningsMethod;
         closeMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("close", new Class[] {
               });
         methods[26] = closeMethod;
         // Integer.TYPE is the Class for primitive int, so this matches setArray(int, Array) and
         // not a method taking an Integer object. All the int parameters in the lookups below use
         // it the same way.
         setArrayMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setArray", new Class[] {
               Integer.TYPE, (((((arrayClass != null) ? arrayClass : (arrayClass = classForName("java.sql.Array"))))))});
         methods[27] = setArrayMethod;
         // The three-argument setAsciiStream is resolved with int, InputStream, int; the
         // BlockGetter variant on the next lookup has four parameters and a different declaring
         // type.
         setAsciiStreamMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setAsciiStream", new Class[] {
               Integer.TYPE, ((inputStreamClass != null) ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream"))), Integer.TYPE});
         methods[28] = setAsciiStreamMethod;
         // This lookup uses the package's own PreparedStatement, which declares setAsciiStream
         // with a BlockGetter and two ints. java.sql.PreparedStatement has no such overload, so a
         // lookup there would throw NoSuchMethodException.
         setAsciiStreamBlockMethod = ((remotePreparedStatementClass != null) ? remotePreparedStatementClass : (remotePreparedStatementClass = classForName("weblogic.jdbc20.rmi.internal.PreparedStatement"))).getMethod("setAsciiStream", new Class[] {
               Integer.TYPE, ((blockGetterClass != null) ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter"))), Integer.TYPE, Integer.TYPE});
         methods[29] = setAsciiStreamBlockMethod;
         setBigDecimalMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setBigDecimal", new Class[] {
               Integer.TYPE, (((((bigDecimalClass != null) ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal"))))))});
         methods[30] = setBigDecimalMethod;
         setBinaryStreamMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setBinaryStream", new Class[] {
               Integer.TYPE, ((inputStreamClass != null) ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream"))), Integer.TYPE});
         methods[31] = setBinaryStreamMethod;
         // The binary-stream Block variant follows the same rule as the ASCII one: the package's
         // PreparedStatement, parameters int, BlockGetter, int, int, slot 32.
         setBinaryStreamBlockMethod = ((remotePreparedStatementClass != null) ? remotePreparedStatementClass : (remotePreparedStatementClass = classForName("weblogic.jdbc20.rmi.internal.PreparedStatement"))).getMethod("setBinaryStream", new Class[] {
               Integer.TYPE, ((blockGetterClass != null) ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter"))), Integer.TYPE, Integer.TYPE});
         methods[32] = setBinaryStreamBlockMethod;
         setBlobMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setBlob", new Class[] {
               Integer.TYPE, (((((blobClass != null) ? blobClass : (blobClass = classForName("java.sql.Blob"))))))});
         methods[33] = setBlobMethod;
         // Boolean.TYPE is primitive boolean, so this matches setBoolean(int, boolean). The other
         // primitive setters below use Byte.TYPE, Double.TYPE, Float.TYPE, Long.TYPE and
         // Short.TYPE in the same way.
         setBooleanMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setBoolean", new Class[] {
               Integer.TYPE, Boolean.TYPE});
         methods[34] = setBooleanMethod;
         setByteMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setByte", new Class[] {
               Integer.TYPE, Byte.TYPE});
         methods[35] = setByteMethod;
         // "[B" is the binary name Class.forName uses for the byte[] type, so byteArrayClass holds
         // the byte array class and the lookup matches setBytes(int, byte[]).
         setBytesMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setBytes", new Class[] {
               Integer.TYPE, (((((byteArrayClass != null) ? byteArrayClass : (byteArrayClass = classForName("[B"))))))});
         methods[36] = setBytesMethod;
         setCharacterStreamMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setCharacterStream", new Class[] {
               Integer.TYPE, ((readerClass != null) ? readerClass : (readerClass = classForName("java.io.Reader"))), Integer.TYPE});
         methods[37] = setCharacterStreamMethod;
         setClobMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setClob", new Class[] {
               Integer.TYPE, (((((clobClass != null) ? clobClass : (clobClass = classForName("java.sql.Clob"))))))});
         methods[38] = setClobMethod;
         // setCursorName belongs to Statement and takes only a String, with no parameter index in
         // front, unlike the PreparedStatement setters around it.
         setCursorNameMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setCursorName", new Class[] {
               (((stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))))});
         methods[39] = setCursorNameMethod;
         setDateMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setDate", new Class[] {
               Integer.TYPE, (((((dateClass != null) ? dateClass : (dateClass = classForName("java.sql.Date"))))))});
         methods[40] = setDateMethod;
         // This lookup uses the same method name as setDateMethod, but the extra Calendar
         // parameter selects the three-argument overload, which is stored in slot 41.
         setDateCalendarMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setDate", new Class[] {
               Integer.TYPE, ((dateClass != null) ? dateClass : (dateClass = classForName("java.sql.Date"))), ((calendarClass != null) ? calendarClass : (calendarClass = classForName("java.util.Calendar")))});
         methods[41] = setDateCalendarMethod;
         setDoubleMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setDouble", new Class[] {
               Integer.TYPE, Double.TYPE});
         methods[42] = setDoubleMethod;
         // setEscapeProcessing takes a single primitive boolean. It is one of the Statement-level
         // setters, together with the fetch, size, row and timeout setters that follow.
         setEscapeProcessingMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setEscapeProcessing", new Class[] {
               Boolean.TYPE});
         methods[43] = setEscapeProcessingMethod;
         setFetchDirectionMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setFetchDirection", new Class[] {
               Integer.TYPE});
         methods[44] = setFetchDirectionMethod;
         setFetchSizeMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setFetchSize", new Class[] {
               Integer.TYPE});
         methods[45] = setFetchSizeMethod;
         setFloatMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setFloat", new Class[] {
               Integer.TYPE, Float.TYPE});
         methods[46] = setFloatMethod;
         setIntMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setInt", new Class[] {
               Integer.TYPE, Integer.TYPE});
         methods[47] = setIntMethod;
         setLongMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setLong", new Class[] {
               Integer.TYPE, Long.TYPE});
         methods[48] = setLongMethod;
         setMaxFieldSizeMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setMaxFieldSize", new Class[] {
               Integer.TYPE});
         methods[49] = setMaxFieldSizeMethod;
         setMaxRowsMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setMaxRows", new Class[] {
               Integer.TYPE});
         methods[50] = setMaxRowsMethod;
         // setNull(int, int) is stored in slot 51. The lookup below with a trailing String is a
         // separate overload and takes slot 52.
         setNullMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setNull", new Class[] {
               Integer.TYPE, Integer.TYPE});
         methods[51] = setNullMethod;
         setNullTypeNameMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setNull", new Class[] {
               Integer.TYPE, Integer.TYPE, (((stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))))});
         methods[52] = setNullTypeNameMethod;
         // setObject(int, Object) takes slot 53, and objectClass is loaded here on first use. The
         // next two lookups add one and then two int parameters for slots 54 and 55.
         setObjectMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setObject", new Class[] {
               Integer.TYPE, (((objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object"))))});
         methods[53] = setObjectMethod;
         setObjectTargetSqlTypeMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setObject", new Class[] {
               Integer.TYPE, (((objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")))), Integer.TYPE});
         methods[54] = setObjectTargetSqlTypeMethod;
         setObjectTargetSqlTypeScaleMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setObject", new Class[] {
               Integer.TYPE, (((objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")))), Integer.TYPE, Integer.TYPE});
         methods[55] = setObjectTargetSqlTypeScaleMethod;
         setQueryTimeoutMethod = ((statementClass != null) ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setQueryTimeout", new Class[] {
               Integer.TYPE});
         methods[56] = setQueryTimeoutMethod;
         // setRef takes a java.sql.Ref as its second parameter, so refClass is filled here if no
         // stub call has already filled it.
         setRefMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setRef", new Class[] {
               Integer.TYPE, (((((refClass != null) ? refClass : (refClass = classForName("java.sql.Ref"))))))});
         methods[57] = setRefMethod;
         setShortMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setShort", new Class[] {
               Integer.TYPE, Short.TYPE});
         methods[58] = setShortMethod;
         setStringMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setString", new Class[] {
               Integer.TYPE, (((stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))))});
         methods[59] = setStringMethod;
         setTimeMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setTime", new Class[] {
               Integer.TYPE, (((((timeClass != null) ? timeClass : (timeClass = classForName("java.sql.Time"))))))});
         methods[60] = setTimeMethod;
         // setTime with a Calendar is stored in slot 61, one above the plain setTime, in the same
         // way as the date and timestamp pairs.
         setTimeCalendarMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setTime", new Class[] {
               Integer.TYPE, ((timeClass != null) ? timeClass : (timeClass = classForName("java.sql.Time"))), ((calendarClass != null) ? calendarClass : (calendarClass = classForName("java.util.Calendar")))});
         methods[61] = setTimeCalendarMethod;
         setTimestampMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setTimestamp", new Class[] {
               Integer.TYPE, (((((timestampClass != null) ? timestampClass : (timestampClass = classForName("java.sql.Timestamp"))))))});
         methods[62] = setTimestampMethod;
         setTimestampCalendarMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setTimestamp", new Class[] {
               Integer.TYPE, ((timestampClass != null) ? timestampClass : (timestampClass = classForName("java.sql.Timestamp"))), ((calendarClass != null) ? calendarClass : (calendarClass = classForName("java.util.Calendar")))});
         methods[63] = setTimestampCalendarMethod;
         // The InputStream form of setUnicodeStream is looked up on java.sql.PreparedStatement for
         // slot 64. The BlockGetter form below uses the package type for slot 65.
         setUnicodeStreamMethod = ((preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setUnicodeStream", new Class[] {
               Integer.TYPE, ((inputStreamClass != null) ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream"))), Integer.TYPE});
         methods[64] = setUnicodeStreamMethod;
         // This is the last lookup. Once it returns, all 66 fields and all 66 slots of methods are
         // non-null, and the flag can be set after the try block.
         setUnicodeStreamBlockMethod = ((remotePreparedStatementClass != null) ? remotePreparedStatementClass : (remotePreparedStatementClass = classForName("weblogic.jdbc20.rmi.internal.PreparedStatement"))).getMethod("setUnicodeStream", new Class[] {
               Integer.TYPE, ((blockGetterClass != null) ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter"))), Integer.TYPE, Integer.TYPE});
         methods[65] = setUnicodeStreamBlockMethod;
      } catch (NoSuchMethodException ex) {
         // If a method is missing, the interfaces on the classpath do not match this table. The
         // failure surfaces as NoSuchMethodError from whichever constructor or
         // get_weblogic_methods call ran the lookups. Slots assigned before the failing lookup
         // keep their values and later slots stay null. Because the flag is still clear, a later
         // call repeats the lookups.
         throw new NoSuchMethodError(ex.toString());
      }
         // The flag is set here, inside the lock and after every lookup above has succeeded. Only
         // then does every other caller return at one of the two checks above. The flag is never
         // cleared.
         initialized = true;
      }
   }

   /**
    * Forwards the no-argument execute as request 1 and returns the boolean the remote call
    * produced. No arguments are written, so the request goes out right after getRequest.
    */
   public boolean execute() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 1;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(executeMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            // The reply object from sendReceive is cast to WRMIInputStream before the boolean is
            // read. A failing cast would be a ClassCastException, which is a RuntimeException and
            // leaves unwrapped through the outer handler.
            boolean _retVal = ((weblogic.rmi.extensions.WRMIInputStream)_ret).readBoolean();
            return _retVal;
         } catch (IOException rr_ex) {

            // An IOException while reading the reply becomes UnmarshalException. This keeps
            // reply-side failures apart from the MarshalException used for the request side.
            throw new UnmarshalException("Unmarshalling return", rr_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards execute(String) as request 0, writing sql as its only argument, and returns the
    * boolean read from the reply.
    */
   public boolean execute(String sql) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 0;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(executeStringMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               // The SQL text is the sole argument, so the receiver for slot 0 finds exactly one
               // String before the end of the request.
               _call_req.writeString(sql);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            // The boolean is read from the same reply stream that sendReceive returned; nothing
            // else is read from it here.
            boolean _retVal = ((weblogic.rmi.extensions.WRMIInputStream)_ret).readBoolean();
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards executeBatch as request 3 and reads the update counts back as an int array. The
    * array object itself comes from readObject, so its length is whatever the reply carries.
    */
   public int[] executeBatch() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 3;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(executeBatchMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            // "[I" is the Class.forName name for int[], and readObject receives that class as the
            // expected type. If readObject yields null, the cast passes it through and the method
            // returns null.
            int[] _retVal = (int[])((weblogic.rmi.extensions.WRMIInputStream)_ret).readObject((((((intArrayClass != null) ? intArrayClass : (intArrayClass = classForName("[I")))))));
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         } catch (java.lang.ClassNotFoundException cnf_ex) {

            // A ClassNotFoundException from readObject is also reported as UnmarshalException,
            // because neither it nor IOException may leave a method that declares only
            // SQLException.
            throw new UnmarshalException("Unmarshalling return", cnf_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards the no-argument executeQuery as request 17 and returns the java.sql.ResultSet object
    * read from the reply. Any behaviour of that object depends on what readObject produces.
    */
   public java.sql.ResultSet executeQuery() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 17;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(executeQueryMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            // resultSetClass is filled lazily here, not in ensureInitialized, because
            // java.sql.ResultSet appears only as a return type. It is shared with
            // executeQuery(String) and getResultSet.
            java.sql.ResultSet _retVal = (java.sql.ResultSet)((weblogic.rmi.extensions.WRMIInputStream)_ret).readObject((((resultSetClass != null) ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet")))));
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         } catch (java.lang.ClassNotFoundException cnf_ex) {

            throw new UnmarshalException("Unmarshalling return", cnf_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards executeQuery(String) as request 16, writing sql as its only argument, and reads the
    * result in the same way as the no-argument form.
    */
   public java.sql.ResultSet executeQuery(String sql)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 16;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(executeQueryStringMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               // The String is written inside the nested try, so a failure here is reported as a
               // marshalling error before any dispatch happens.
               _call_req.writeString(sql);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            // The result is read with java.sql.ResultSet as the expected class, the same as in
            // executeQuery() and getResultSet.
            java.sql.ResultSet _retVal = (java.sql.ResultSet)((weblogic.rmi.extensions.WRMIInputStream)_ret).readObject((((resultSetClass != null) ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet")))));
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         } catch (java.lang.ClassNotFoundException cnf_ex) {

            throw new UnmarshalException("Unmarshalling return", cnf_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards the no-argument executeUpdate as request 6 and returns the int read from the reply
    * without changing it.
    */
   public int executeUpdate() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 6;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(executeUpdateMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            // readInt yields the remote result directly; the stub does not interpret or
            // range-check the count, so any value the reply carries is returned.
            int _retVal = ((weblogic.rmi.extensions.WRMIInputStream)_ret).readInt();
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards executeUpdate(String) as request 5 with sql as its only argument and returns the int
    * read from the reply.
    */
   public int executeUpdate(String sql) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 5;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(executeUpdateStringMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeString(sql);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            // The count is read only after sendReceive returns, so a remote SQLException thrown
            // during the dispatch skips this read and reaches the outer handler.
            int _retVal = ((weblogic.rmi.extensions.WRMIInputStream)_ret).readInt();
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards getConnection as request 15 and returns the object read from the reply as
    * java.sql.Connection. This is the only method that fills connectionClass.
    */
   public java.sql.Connection getConnection()
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 15;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(getConnectionMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            // The expected class passed to readObject is java.sql.Connection, so a
            // ClassNotFoundException while resolving the reply ends as UnmarshalException.
            java.sql.Connection _retVal = (java.sql.Connection)((weblogic.rmi.extensions.WRMIInputStream)_ret).readObject((((connectionClass != null) ? connectionClass : (connectionClass = classForName("java.sql.Connection")))));
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         } catch (java.lang.ClassNotFoundException cnf_ex) {

            throw new UnmarshalException("Unmarshalling return", cnf_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards getFetchDirection as request 7 and returns the int from the reply. The value is
    * whatever the remote side sends, not a cached copy of a value passed to setFetchDirection.
    */
   public int getFetchDirection() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 7;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(getFetchDirectionMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            int _retVal = ((weblogic.rmi.extensions.WRMIInputStream)_ret).readInt();
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards getFetchSize as request 8 with no arguments and returns the int read from the reply.
    */
   public int getFetchSize() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 8;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(getFetchSizeMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            int _retVal = ((weblogic.rmi.extensions.WRMIInputStream)_ret).readInt();
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards getMaxFieldSize as request 9. The int comes from the reply, since the stub keeps no
    * local copy of any size set through setMaxFieldSize.
    */
   public int getMaxFieldSize() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 9;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(getMaxFieldSizeMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            int _retVal = ((weblogic.rmi.extensions.WRMIInputStream)_ret).readInt();
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards getMaxRows as request 10 and returns the int read back. Like the other getters, it
    * makes one remote call every time it is invoked.
    */
   public int getMaxRows() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 10;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(getMaxRowsMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            int _retVal = ((weblogic.rmi.extensions.WRMIInputStream)_ret).readInt();
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards getMetaData as request 19, whose Method comes from PreparedStatement, and reads the
    * result as java.sql.ResultSetMetaData.
    */
   public java.sql.ResultSetMetaData getMetaData()
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 19;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(getMetaDataMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            // resultSetMetaDataClass is filled here on the first call; it is used nowhere else in
            // this class.
            java.sql.ResultSetMetaData _retVal = (java.sql.ResultSetMetaData)((weblogic.rmi.extensions.WRMIInputStream)_ret).readObject((((resultSetMetaDataClass != null) ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData")))));
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         } catch (java.lang.ClassNotFoundException cnf_ex) {

            throw new UnmarshalException("Unmarshalling return", cnf_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards getMoreResults as request 2 and returns the boolean read from the reply.
    */
   public boolean getMoreResults() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 2;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(getMoreResultsMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            boolean _retVal = ((weblogic.rmi.extensions.WRMIInputStream)_ret).readBoolean();
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards getQueryTimeout as request 11 and returns the int from the reply. Each call costs
    * one round trip, since nothing is cached.
    */
   public int getQueryTimeout() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 11;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(getQueryTimeoutMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            int _retVal = ((weblogic.rmi.extensions.WRMIInputStream)_ret).readInt();
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards getResultSet as request 18 and reads a java.sql.ResultSet, using the same cached
    * class as both executeQuery methods.
    */
   public java.sql.ResultSet getResultSet() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 18;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(getResultSetMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            java.sql.ResultSet _retVal = (java.sql.ResultSet)((weblogic.rmi.extensions.WRMIInputStream)_ret).readObject((((resultSetClass != null) ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet")))));
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         } catch (java.lang.ClassNotFoundException cnf_ex) {

            throw new UnmarshalException("Unmarshalling return", cnf_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards getResultSetConcurrency as request 12 and returns the int from the reply without
    * interpreting it.
    */
   public int getResultSetConcurrency() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 12;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(getResultSetConcurrencyMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            int _retVal = ((weblogic.rmi.extensions.WRMIInputStream)_ret).readInt();
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards getResultSetType as request 13. It has the same shape as the other int getters: no
    * arguments and a single readInt.
    */
   public int getResultSetType() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 13;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(getResultSetTypeMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            int _retVal = ((weblogic.rmi.extensions.WRMIInputStream)_ret).readInt();
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards getUpdateCount as request 14 and returns the int read from the reply.
    */
   public int getUpdateCount() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 14;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(getUpdateCountMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            int _retVal = ((weblogic.rmi.extensions.WRMIInputStream)_ret).readInt();
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards getWarnings as request 4 and reads an SQLWarning object. SQLWarning is a subclass of
    * SQLException, but here it arrives as a return value, and this method returns it rather than
    * throwing it.
    */
   public SQLWarning getWarnings() throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 4;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(getWarningsMethod, _methodIndex);
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         Object _ret = _call_req.sendReceive();
         // ! UNMARSHAL RETURN :
         try {
            // sqlWarningClass is filled only here. A null reading passes through the cast, so the
            // caller may receive null.
            SQLWarning _retVal = (SQLWarning)((weblogic.rmi.extensions.WRMIInputStream)_ret).readObject((((sqlWarningClass != null) ? sqlWarningClass : (sqlWarningClass = classForName("java.sql.SQLWarning")))));
            return _retVal;
         } catch (IOException rr_ex) {

            throw new UnmarshalException("Unmarshalling return", rr_ex);
         } catch (java.lang.ClassNotFoundException cnf_ex) {

            throw new UnmarshalException("Unmarshalling return", cnf_ex);
         }
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Returns the shared static array itself, not a copy, so a change a caller makes to its slots
    * is seen by every instance of this class.
    */
   public Method[] get_weblogic_methods() {
      // Ensures the lookups have been completed before the table is handed out.
      ensureInitialized();
      return methods;
   }

   /**
    * Because this method is final, a subclass cannot report a different value; it returns the
    * class constant unchanged.
    */
   protected final int get_weblogic_template_version() {
      return WEBLOGIC_TEMPLATE_VERSION;
   }

   /**
    * Forwards setArray as request 27: first the int i, then x written as an object with
    * java.sql.Array as its declared class.
    */
   public void setArray(int i, Array x) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 27;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setArrayMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(i);
               // writeObject receives the declared parameter type as well as the value. For
               // example, setArray(2, a) writes the int 2 and then a as java.sql.Array.
               _call_req.writeObject(x, ((arrayClass != null) ? arrayClass : (arrayClass = classForName("java.sql.Array"))));
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards the InputStream form of setAsciiStream as request 28. The arguments are written as
    * parameterIndex, x, length. The stream is passed to writeObject as an object; the stub itself
    * reads no bytes from it and does not check length against it.
    */
   public void setAsciiStream(int parameterIndex,
         InputStream x,
         int length) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 28;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setAsciiStreamMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               // The stream goes out with InputStream as its declared class, placed between the
               // two ints. For example, (1, s, 500) writes 1, then s, then 500.
               _call_req.writeObject(x, ((inputStreamClass != null) ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream"))));
               _call_req.writeInt(length);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards the BlockGetter form of setAsciiStream as request 29, whose Method comes from the
    * package's own PreparedStatement. Four values go out in declaration order.
    */
   public void setAsciiStream(int parameterIndex,
         BlockGetter bs,
         int len,
         int fetchSize) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 29;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setAsciiStreamBlockMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               // For example, (1, bs, 1000, 256) writes 1, bs as BlockGetter, 1000 and 256, and
               // the receiver must read them in that order.
               _call_req.writeObject(bs, ((blockGetterClass != null) ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter"))));
               _call_req.writeInt(len);
               _call_req.writeInt(fetchSize);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setBigDecimal as request 30: the int i, then x written with java.math.BigDecimal as
    * its declared class.
    */
   public void setBigDecimal(int i, BigDecimal x)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 30;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setBigDecimalMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(i);
               _call_req.writeObject(x, ((bigDecimalClass != null) ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal"))));
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards the InputStream form of setBinaryStream as request 31. Its layout is the same as the
    * ASCII form: index, stream as InputStream, length.
    */
   public void setBinaryStream(int parameterIndex,
         InputStream x,
         int length) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 31;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setBinaryStreamMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               // As in setAsciiStream, the stream object is handed to writeObject as it is; length
               // follows as a separate int.
               _call_req.writeObject(x, ((inputStreamClass != null) ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream"))));
               _call_req.writeInt(length);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards the BlockGetter form of setBinaryStream as request 32. Only the Method and the index
    * differ from the ASCII Block variant.
    */
   public void setBinaryStream(int parameterIndex,
         BlockGetter bs,
         int len,
         int fetchSize) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 32;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setBinaryStreamBlockMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               // The BlockGetter is written with its declared class, then len and fetchSize as two
               // plain ints, in that order.
               _call_req.writeObject(bs, ((blockGetterClass != null) ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter"))));
               _call_req.writeInt(len);
               _call_req.writeInt(fetchSize);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setBlob as request 33: the int i, then x written with java.sql.Blob as its declared
    * class.
    */
   public void setBlob(int i, Blob x) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 33;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setBlobMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(i);
               _call_req.writeObject(x, ((blobClass != null) ? blobClass : (blobClass = classForName("java.sql.Blob"))));
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setBoolean as request 34. The parameter index is written first as an int, then x as
    * a primitive boolean.
    */
   public void setBoolean(int parameterIndex,
         boolean x) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 34;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setBooleanMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               _call_req.writeBoolean(x);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setByte as request 35. writeByte carries the byte as a primitive, so no boxing
    * happens, unlike the setters that go through writeObject.
    */
   public void setByte(int parameterIndex, byte x)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 35;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setByteMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               _call_req.writeByte(x);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setBytes as request 36. The whole array is passed to writeObject with byte[] as its
    * declared class, so a null array is written as a null object reference.
    */
   public void setBytes(int parameterIndex, byte[] x)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 36;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setBytesMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               _call_req.writeObject(x, ((byteArrayClass != null) ? byteArrayClass : (byteArrayClass = classForName("[B"))));
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setCharacterStream as request 37: the index, the Reader passed to writeObject with
    * java.io.Reader as its declared class, then length.
    */
   public void setCharacterStream(int parameterIndex,
         Reader reader,
         int length) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 37;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setCharacterStreamMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               _call_req.writeObject(reader, ((readerClass != null) ? readerClass : (readerClass = classForName("java.io.Reader"))));
               _call_req.writeInt(length);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setClob as request 38: the int i, then x written with java.sql.Clob as its declared
    * class.
    */
   public void setClob(int i, Clob x) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 38;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setClobMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(i);
               _call_req.writeObject(x, ((clobClass != null) ? clobClass : (clobClass = classForName("java.sql.Clob"))));
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setCursorName as request 39. This Statement method writes only the name, with no
    * parameter index in front.
    */
   public void setCursorName(String name) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 39;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setCursorNameMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeString(name);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards the two-argument setDate as request 40: the int i, then x written as java.sql.Date.
    */
   public void setDate(int i, Date x) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 40;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setDateMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(i);
               _call_req.writeObject(x, ((dateClass != null) ? dateClass : (dateClass = classForName("java.sql.Date"))));
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setDate with a Calendar as request 41. The Date and the Calendar are written as two
    * separate objects after the index, Date first.
    */
   public void setDate(int i, Date x, Calendar cal)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 41;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setDateCalendarMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(i);
               _call_req.writeObject(x, ((dateClass != null) ? dateClass : (dateClass = classForName("java.sql.Date"))));
               // The Calendar goes last, with java.util.Calendar as its declared class. For
               // example, setDate(3, d, c) writes 3, d, c.
               _call_req.writeObject(cal, ((calendarClass != null) ? calendarClass : (calendarClass = classForName("java.util.Calendar"))));
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setDouble as request 42: the int index, then x with writeDouble, so the full double
    * value is passed on.
    */
   public void setDouble(int parameterIndex, double x)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 42;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setDoubleMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               _call_req.writeDouble(x);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setEscapeProcessing as request 43 with a single boolean and no index.
    */
   public void setEscapeProcessing(boolean enable)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 43;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setEscapeProcessingMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeBoolean(enable);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setFetchDirection as request 44 with one int. The stub passes the value on without
    * checking it against any set of allowed directions.
    */
   public void setFetchDirection(int direction)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 44;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setFetchDirectionMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(direction);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setFetchSize as request 45. rows is written as given, so zero or negative values are
    * left for the remote side to accept or reject.
    */
   public void setFetchSize(int rows) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 45;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setFetchSizeMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(rows);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setFloat as request 46: the int index, then x with writeFloat.
    */
   public void setFloat(int parameterIndex, float x)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 46;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setFloatMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               _call_req.writeFloat(x);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setInt as request 47 as two ints. Their order is the only thing that separates them:
    * setInt(3, -7) writes 3 and then -7, and swapping the writes would make the receiver set
    * parameter -7.
    */
   public void setInt(int parameterIndex, int x)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 47;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setIntMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               _call_req.writeInt(x);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setLong as request 48: the int index, then x with writeLong.
    */
   public void setLong(int parameterIndex, long x)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 48;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setLongMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               _call_req.writeLong(x);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setMaxFieldSize as request 49 with one int, written unchanged.
    */
   public void setMaxFieldSize(int max) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 49;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setMaxFieldSizeMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(max);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setMaxRows as request 50 with one int; the stub applies no limit of its own.
    */
   public void setMaxRows(int max) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 50;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setMaxRowsMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(max);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards the two-int setNull as request 51: paramIndex, then sqlType, both as ints.
    */
   public void setNull(int paramIndex, int sqlType)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 51;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setNullMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(paramIndex);
               _call_req.writeInt(sqlType);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setNull with a type name as request 52: two ints, then paramTypeName as a String.
    * Slot 52, not 51, selects the three-argument overload on the receiving side.
    */
   public void setNull(int paramIndex, int sqlType, String paramTypeName)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 52;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setNullTypeNameMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(paramIndex);
               _call_req.writeInt(sqlType);
               _call_req.writeString(paramTypeName);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setObject(int, Object) as request 53. x is written with java.lang.Object as its
    * declared class, so its runtime type is left to writeObject.
    */
   public void setObject(int parameterIndex, Object x)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 53;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setObjectMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               _call_req.writeObject(x, ((objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object"))));
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setObject with a target type as request 54. The layout is index, object,
    * targetSqlType: setObject(2, v, 5) writes 2, v, 5.
    */
   public void setObject(int parameterIndex, Object x, int targetSqlType)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 54;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setObjectTargetSqlTypeMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               _call_req.writeObject(x, ((objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object"))));
               _call_req.writeInt(targetSqlType);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setObject with a type and a scale as request 55. The two trailing ints keep their
    * order: targetSqlType first, scale second.
    */
   public void setObject(int parameterIndex,
         Object x,
         int targetSqlType,
         int scale) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 55;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setObjectTargetSqlTypeScaleMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               _call_req.writeObject(x, ((objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object"))));
               _call_req.writeInt(targetSqlType);
               _call_req.writeInt(scale);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setQueryTimeout as request 56 with seconds as a single int.
    */
   public void setQueryTimeout(int seconds) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 56;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setQueryTimeoutMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(seconds);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setRef as request 57: the int i, then x written with java.sql.Ref as its declared
    * class.
    */
   public void setRef(int i, Ref x) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 57;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setRefMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(i);
               _call_req.writeObject(x, ((refClass != null) ? refClass : (refClass = classForName("java.sql.Ref"))));
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setShort as request 58: the int index, then x with writeShort.
    */
   public void setShort(int parameterIndex, short x)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 58;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setShortMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               _call_req.writeShort(x);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setString as request 59. The index goes out as an int and the value through
    * writeString, not writeObject, so it is not written with a declared class.
    */
   public void setString(int parameterIndex, String x)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 59;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setStringMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               _call_req.writeString(x);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards the two-argument setTime as request 60: the int i, then x written as java.sql.Time.
    */
   public void setTime(int i, Time x) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 60;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setTimeMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(i);
               _call_req.writeObject(x, ((timeClass != null) ? timeClass : (timeClass = classForName("java.sql.Time"))));
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setTime with a Calendar as request 61: the index, the Time, then the Calendar, each
    * object with its own declared class.
    */
   public void setTime(int i, Time x, Calendar cal)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 61;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setTimeCalendarMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(i);
               _call_req.writeObject(x, ((timeClass != null) ? timeClass : (timeClass = classForName("java.sql.Time"))));
               _call_req.writeObject(cal, ((calendarClass != null) ? calendarClass : (calendarClass = classForName("java.util.Calendar"))));
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards the two-argument setTimestamp as request 62: the int i, then x written as
    * java.sql.Timestamp.
    */
   public void setTimestamp(int i, Timestamp x)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 62;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setTimestampMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(i);
               _call_req.writeObject(x, ((timestampClass != null) ? timestampClass : (timestampClass = classForName("java.sql.Timestamp"))));
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards setTimestamp with a Calendar as request 63. It follows the same three-value layout
    * as the other Calendar setters.
    */
   public void setTimestamp(int i, Timestamp x, Calendar cal)
         throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 63;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setTimestampCalendarMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(i);
               _call_req.writeObject(x, ((timestampClass != null) ? timestampClass : (timestampClass = classForName("java.sql.Timestamp"))));
               _call_req.writeObject(cal, ((calendarClass != null) ? calendarClass : (calendarClass = classForName("java.util.Calendar"))));
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards the InputStream form of setUnicodeStream as request 64: the index, the stream as
    * InputStream, then length.
    */
   public void setUnicodeStream(int parameterIndex,
         InputStream x,
         int length) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 64;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setUnicodeStreamMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               _call_req.writeObject(x, ((inputStreamClass != null) ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream"))));
               _call_req.writeInt(length);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * Forwards the BlockGetter form of setUnicodeStream as request 65, the last slot in methods.
    * Its arguments match the other two Block variants: index, BlockGetter, len, fetchSize.
    */
   public void setUnicodeStream(int parameterIndex,
         BlockGetter bs,
         int len,
         int fetchSize) throws SQLException {
      Object _dissector = null;
      Request _call_req = null;
      int _methodIndex = 65;
      try {
         // !MAKE_REQUEST:
         try {
            _call_req = ror.getRequest(setUnicodeStreamBlockMethod, _methodIndex);
            // ! MARSHAL ARGS :
            try {
               _call_req.writeInt(parameterIndex);
               // For example, (4, bs, 2048, 512) writes 4, bs, 2048, 512; slot 65 tells the
               // receiver to read them as the unicode variant.
               _call_req.writeObject(bs, ((blockGetterClass != null) ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter"))));
               _call_req.writeInt(len);
               _call_req.writeInt(fetchSize);
            } catch (RemoteException rc_ex) {
               throw rc_ex;
            } catch (IOException mc_ex) {
               throw new MarshalException("error marshalling arguments",
                     mc_ex);
            }
         } catch (RemoteException rc_ex) {
            throw rc_ex;
         } catch (IOException mc_ex) {
            throw new MarshalException("error marshalling arguments", mc_ex);
         }
         // ! DISPATCH:
         _call_req.sendReceive();
      } catch (Throwable _exception) {
         if (_exception instanceof Error) {
            throw (Error)_exception;
         }
         if (_exception instanceof RuntimeException) {
            throw (RuntimeException)_exception;
         }
         if (_exception instanceof SQLException) {
            throw (SQLException)_exception;
         }
         throw new RemoteRuntimeException(
               "Undeclared checked exception", _exception);
      }
   }

   /**
    * These Class caches are shared by ensureInitialized and the stub methods. Each one is set on
    * first use through the pattern (x != null) ? x : (x = classForName(...)). They are neither
    * volatile nor locked, so two threads may both load the same name, and each then stores a Class
    * for that same name.
    */
   static Class statementClass;
   static Class stringClass;
   /**
    * This field holds java.sql.PreparedStatement, which is distinct from
    * remotePreparedStatementClass below, the package's own PreparedStatement used only for the
    * three BlockGetter lookups.
    */
   static Class preparedStatementClass;
   static Class arrayClass;
   static Class inputStreamClass;
   /**
    * This class is loaded by name rather than written as a literal, like every other entry here,
    * and is used only inside ensureInitialized.
    */
   static Class remotePreparedStatementClass;
   static Class blockGetterClass;
   static Class bigDecimalClass;
   static Class blobClass;
   /**
    * This field holds the class named "[B", which is byte[]. It is shared by the setBytes lookup
    * and by setBytes when it writes its argument.
    */
   static Class byteArrayClass;
   static Class readerClass;
   static Class clobClass;
   static Class dateClass;
   static Class calendarClass;
   static Class objectClass;
   static Class refClass;
   static Class timeClass;
   static Class timestampClass;
   /**
    * This field holds the class named "[I", which is int[], and it is used only by executeBatch to
    * read its reply.
    */
   static Class intArrayClass;
   /**
    * This cache and the three below are used only when a reply is read, never in
    * ensureInitialized, so each stays null until its method first returns a result.
    */
   static Class sqlWarningClass;
   static Class connectionClass;
   static Class resultSetClass;
   static Class resultSetMetaDataClass;

}
