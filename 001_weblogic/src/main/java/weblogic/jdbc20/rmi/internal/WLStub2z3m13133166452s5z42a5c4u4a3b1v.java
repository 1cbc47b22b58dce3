/*
 * Client-side stub that carries JDBC statement calls to a remote object: each Statement,
 * PreparedStatement and CallableStatement method here turns its call into a Request on the
 * inherited reference ror. The Request carries a reflected Method and a fixed integer id, the
 * arguments are written in parameter order, and any result is read back from the reply stream. The
 * Method fields and the shared methods table are filled once per class load by ensureInitialized,
 * which both constructors run before any call can be made. Every call takes the same path:
 * getRequest, then the argument writes, then sendReceive, then a typed read of the result. I/O
 * failures while sending become MarshalException and failures while reading become
 * UnmarshalException. At the end only Errors, RuntimeExceptions and SQLExceptions leave a method
 * as themselves; any other throwable is wrapped in RemoteRuntimeException, because these
 * signatures declare only SQLException.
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
import java.util.Map;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

public class WLStub2z3m13133166452s5z42a5c4u4a3b1v extends Stub implements Statement, CallableStatement, PreparedStatement, Remote, Externalizable {
   /**
    * One reflected interface method per remote operation. All of them stay null until
    * ensureInitialized assigns them. Each stub method passes its own field to getRequest together
    * with the matching id; for example, addBatch() pairs addBatchPreparedMethod with 45, and
    * addBatch(String) pairs addBatchSqlMethod with 44.
    */
   private static Method executeSqlMethod;
   private static Method executePreparedMethod;
   private static Method getBooleanMethod;
   private static Method getMoreResultsMethod;
   private static Method wasNullMethod;
   private static Method getByteMethod;
   private static Method getBytesMethod;
   private static Method executeBatchMethod;
   private static Method getObjectMethod;
   private static Method getObjectWithMapMethod;
   private static Method getStringMethod;
   private static Method getBigDecimalMethod;
   private static Method getBigDecimalWithScaleMethod;
   private static Method getDateMethod;
   private static Method getDateWithCalendarMethod;
   private static Method getWarningsMethod;
   private static Method getTimeMethod;
   private static Method getTimeWithCalendarMethod;
   private static Method getTimestampMethod;
   private static Method getTimestampWithCalendarMethod;
   private static Method getDoubleMethod;
   private static Method getFloatMethod;
   private static Method executeUpdateSqlMethod;
   private static Method executeUpdatePreparedMethod;
   private static Method getFetchDirectionMethod;
   private static Method getFetchSizeMethod;
   private static Method getIntMethod;
   private static Method getMaxFieldSizeMethod;
   private static Method getMaxRowsMethod;
   private static Method getQueryTimeoutMethod;
   private static Method getResultSetConcurrencyMethod;
   private static Method getResultSetTypeMethod;
   private static Method getUpdateCountMethod;
   private static Method getArrayMethod;
   private static Method getBlobMethod;
   private static Method getClobMethod;
   private static Method getConnectionMethod;
   private static Method getRefMethod;
   private static Method executeQuerySqlMethod;
   private static Method executeQueryPreparedMethod;
   private static Method getResultSetMethod;
   private static Method getMetaDataMethod;
   private static Method getLongMethod;
   private static Method getShortMethod;
   private static Method addBatchSqlMethod;
   private static Method addBatchPreparedMethod;
   private static Method cancelMethod;
   private static Method clearBatchMethod;
   private static Method clearParametersMethod;
   private static Method clearWarningsMethod;
   private static Method closeMethod;
   private static Method registerOutParameterMethod;
   private static Method registerOutParameterWithScaleMethod;
   private static Method registerOutParameterWithTypeNameMethod;
   private static Method setArrayMethod;
   private static Method setAsciiStreamMethod;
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
   private static Method setDateWithCalendarMethod;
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
   private static Method setNullWithTypeNameMethod;
   private static Method setObjectMethod;
   private static Method setObjectWithTypeMethod;
   private static Method setObjectWithTypeScaleMethod;
   private static Method setQueryTimeoutMethod;
   private static Method setRefMethod;
   private static Method setShortMethod;
   private static Method setStringMethod;
   private static Method setTimeMethod;
   private static Method setTimeWithCalendarMethod;
   private static Method setTimestampMethod;
   private static Method setTimestampWithCalendarMethod;
   private static Method setUnicodeStreamMethod;
   private static Method setUnicodeStreamBlockMethod;
   /**
    * The same Method objects, stored at the positions 0 to 92 that the stub methods send as ids.
    * The array literal in the static block sets the length while every Method field is still null,
    * so each slot stays null until ensureInitialized writes it by index. The lookups never replace
    * the array object itself.
    */
   private static Method[] methods;
   /**
    * Monitor for the one-time lookups in ensureInitialized. It is assigned once in the static
    * block and never changed afterwards.
    */
   private static volatile Object lock;
   /**
    * Becomes true only after every lookup has succeeded. Because it is volatile, a thread that
    * reads true on the unlocked fast path also sees the Method fields and table slots that were
    * written before the flag was set.
    */
   private static volatile boolean initialized;
   private static final boolean verbose_methods = false;
   /**
    * The value 4 is also returned as a literal by get_weblogic_template_version, so the two are
    * kept equal by hand.
    */
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * Lazily cached Class objects. Each use site follows the pattern field != null ? field : (field
    * = classForName(name)): the first use loads the class and later uses reuse the stored
    * reference. These fields are neither volatile nor guarded by the lock, so two threads that
    * race on first use may each call classForName and each store the result.
    */
   static Class statementClass;
   static Class stringClass;
   static Class preparedStatementClass;
   static Class callableStatementClass;
   static Class mapClass;
   static Class calendarClass;
   static Class arrayClass;
   static Class inputStreamClass;
   static Class weblogicPreparedStatementClass;
   static Class blockGetterClass;
   static Class bigDecimalClass;
   static Class blobClass;
   static Class byteArrayClass;
   static Class readerClass;
   static Class clobClass;
   static Class dateClass;
   static Class objectClass;
   static Class refClass;
   static Class timeClass;
   static Class timestampClass;
   static Class intArrayClass;
   static Class sqlWarningClass;
   static Class connectionClass;
   static Class resultSetClass;
   static Class resultSetMetaDataClass;

   /**
    * Loads a class through Class.forName, which uses the class loader of this class. A missing
    * class is turned into the unchecked NoClassDefFoundError, so the ternary caching expressions
    * used all over this file need no try blocks. Only the message of the ClassNotFoundException is
    * carried over, not the exception itself as a cause.
    */
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   // Resolves the remote methods once; each array index is the request id used by the stub methods.
   private static void ensureInitialized() {
      // Fast path: once some caller has finished the lookups, later callers skip the lock entirely.
      if (!initialized) {
         // Only NoSuchMethodException is caught. It can come from any getMethod call below, and
         // the flag has not been set yet when it does, so initialized stays false and the next
         // caller runs the whole sequence again. A NoClassDefFoundError from classForName passes
         // through unchanged and also leaves the flag false.
         try {
            // The lock object is created in the static block, so it exists by the time a
            // constructor or get_weblogic_methods reaches this point.
            synchronized(lock) {
               // Checked again under the lock. When several threads pass the outer test together,
               // only the first one runs the lookups, and once they succeed the rest return here.
               if (initialized) {
                  return;
               }

            // Slot 0 is Statement.execute(String). getMethod needs the exact parameter list, so
            // the String class is resolved and cached here as the only parameter type. A wrong
            // list, such as Object instead of String, would throw NoSuchMethodException and abort
            // the whole initialization.
            executeSqlMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("execute", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            // The table is filled in place by index rather than rebuilt. That keeps the one array
            // object that get_weblogic_methods hands out the same before and after the lookups.
            methods[0] = executeSqlMethod;
            // The no-argument execute is looked up on PreparedStatement, not on Statement. That is
            // why the two Java overloads named execute get separate ids, 0 and 1, even though this
            // one class implements both.
            executePreparedMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("execute");
            methods[1] = executePreparedMethod;
            // Integer.TYPE is the primitive int class. getMethod needs it to match
            // getBoolean(int); passing Integer.class would look for a getBoolean(Integer) and
            // fail.
            getBooleanMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getBoolean", Integer.TYPE);
            methods[2] = getBooleanMethod;
            getMoreResultsMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getMoreResults");
            methods[3] = getMoreResultsMethod;
            // wasNull takes no parameter and is resolved on CallableStatement, so it sits in the
            // table among the getter slots at index 4.
            wasNullMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("wasNull");
            methods[4] = wasNullMethod;
            getByteMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getByte", Integer.TYPE);
            methods[5] = getByteMethod;
            getBytesMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getBytes", Integer.TYPE);
            methods[6] = getBytesMethod;
            // executeBatch is resolved on Statement, so the one remote operation serves both plain
            // and prepared batches; its result is read back as an int array.
            executeBatchMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("executeBatch");
            methods[7] = executeBatchMethod;
            getObjectMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getObject", Integer.TYPE);
            methods[8] = getObjectMethod;
            // This second getObject is told apart from slot 8 only by its trailing Map parameter,
            // so the Map class must be resolved before getMethod runs.
            getObjectWithMapMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getObject", Integer.TYPE, mapClass != null ? mapClass : (mapClass = classForName("java.util.Map")));
            methods[9] = getObjectWithMapMethod;
            getStringMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getString", Integer.TYPE);
            methods[10] = getStringMethod;
            getBigDecimalMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getBigDecimal", Integer.TYPE);
            methods[11] = getBigDecimalMethod;
            // The two-int getBigDecimal is the overload with a scale; it gets its own slot, 12,
            // next to the single-int version in slot 11.
            getBigDecimalWithScaleMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getBigDecimal", Integer.TYPE, Integer.TYPE);
            methods[12] = getBigDecimalWithScaleMethod;
            getDateMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getDate", Integer.TYPE);
            methods[13] = getDateMethod;
            // The Calendar variants of getDate, getTime and getTimestamp take the slots right
            // after their plain forms: 14, 17 and 19.
            getDateWithCalendarMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getDate", Integer.TYPE, calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")));
            methods[14] = getDateWithCalendarMethod;
            getWarningsMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getWarnings");
            methods[15] = getWarningsMethod;
            getTimeMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getTime", Integer.TYPE);
            methods[16] = getTimeMethod;
            getTimeWithCalendarMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getTime", Integer.TYPE, calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")));
            methods[17] = getTimeWithCalendarMethod;
            getTimestampMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getTimestamp", Integer.TYPE);
            methods[18] = getTimestampMethod;
            getTimestampWithCalendarMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getTimestamp", Integer.TYPE, calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")));
            methods[19] = getTimestampWithCalendarMethod;
            getDoubleMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getDouble", Integer.TYPE);
            methods[20] = getDoubleMethod;
            getFloatMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getFloat", Integer.TYPE);
            methods[21] = getFloatMethod;
            // executeUpdate(String) on Statement and the no-argument executeUpdate on
            // PreparedStatement below are separate operations, with ids 22 and 23.
            executeUpdateSqlMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("executeUpdate", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            methods[22] = executeUpdateSqlMethod;
            executeUpdatePreparedMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("executeUpdate");
            methods[23] = executeUpdatePreparedMethod;
            getFetchDirectionMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getFetchDirection");
            methods[24] = getFetchDirectionMethod;
            getFetchSizeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getFetchSize");
            methods[25] = getFetchSizeMethod;
            getIntMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getInt", Integer.TYPE);
            methods[26] = getIntMethod;
            getMaxFieldSizeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getMaxFieldSize");
            methods[27] = getMaxFieldSizeMethod;
            getMaxRowsMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getMaxRows");
            methods[28] = getMaxRowsMethod;
            getQueryTimeoutMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getQueryTimeout");
            methods[29] = getQueryTimeoutMethod;
            getResultSetConcurrencyMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getResultSetConcurrency");
            methods[30] = getResultSetConcurrencyMethod;
            getResultSetTypeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getResultSetType");
            methods[31] = getResultSetTypeMethod;
            getUpdateCountMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getUpdateCount");
            methods[32] = getUpdateCountMethod;
            getArrayMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getArray", Integer.TYPE);
            methods[33] = getArrayMethod;
            getBlobMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getBlob", Integer.TYPE);
            methods[34] = getBlobMethod;
            getClobMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getClob", Integer.TYPE);
            methods[35] = getClobMethod;
            getConnectionMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getConnection");
            methods[36] = getConnectionMethod;
            getRefMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getRef", Integer.TYPE);
            methods[37] = getRefMethod;
            // executeQuery follows the same split: the SQL-string form on Statement is id 38, and
            // the prepared form on PreparedStatement is id 39.
            executeQuerySqlMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("executeQuery", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            methods[38] = executeQuerySqlMethod;
            executeQueryPreparedMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("executeQuery");
            methods[39] = executeQueryPreparedMethod;
            getResultSetMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("getResultSet");
            methods[40] = getResultSetMethod;
            // getMetaData is resolved on PreparedStatement and not on CallableStatement or
            // Statement, because it takes no parameter index.
            getMetaDataMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("getMetaData");
            methods[41] = getMetaDataMethod;
            getLongMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getLong", Integer.TYPE);
            methods[42] = getLongMethod;
            getShortMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("getShort", Integer.TYPE);
            methods[43] = getShortMethod;
            // addBatch(String) comes from Statement and the no-argument addBatch from
            // PreparedStatement; they use ids 44 and 45.
            addBatchSqlMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("addBatch", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            methods[44] = addBatchSqlMethod;
            addBatchPreparedMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("addBatch");
            methods[45] = addBatchPreparedMethod;
            cancelMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("cancel");
            methods[46] = cancelMethod;
            clearBatchMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("clearBatch");
            methods[47] = clearBatchMethod;
            clearParametersMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("clearParameters");
            methods[48] = clearParametersMethod;
            clearWarningsMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("clearWarnings");
            methods[49] = clearWarningsMethod;
            closeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("close");
            methods[50] = closeMethod;
            // The three registerOutParameter overloads differ only in their parameter lists: (int,
            // int), (int, int, int) and (int, int, String). They take ids 51, 52 and 53 in that
            // order.
            registerOutParameterMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("registerOutParameter", Integer.TYPE, Integer.TYPE);
            methods[51] = registerOutParameterMethod;
            registerOutParameterWithScaleMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("registerOutParameter", Integer.TYPE, Integer.TYPE, Integer.TYPE);
            methods[52] = registerOutParameterWithScaleMethod;
            registerOutParameterWithTypeNameMethod = (callableStatementClass != null ? callableStatementClass : (callableStatementClass = classForName("java.sql.CallableStatement"))).getMethod("registerOutParameter", Integer.TYPE, Integer.TYPE, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            methods[53] = registerOutParameterWithTypeNameMethod;
            setArrayMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setArray", Integer.TYPE, arrayClass != null ? arrayClass : (arrayClass = classForName("java.sql.Array")));
            methods[54] = setArrayMethod;
            setAsciiStreamMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setAsciiStream", Integer.TYPE, inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream")), Integer.TYPE);
            methods[55] = setAsciiStreamMethod;
            // The block-based stream setters are looked up on this package's PreparedStatement
            // type, not on java.sql.PreparedStatement, because their BlockGetter parameter exists
            // only there. The parameter list is int, BlockGetter, int, int.
            setAsciiStreamBlockMethod = (weblogicPreparedStatementClass != null ? weblogicPreparedStatementClass : (weblogicPreparedStatementClass = classForName("weblogic.jdbc20.rmi.internal.PreparedStatement"))).getMethod("setAsciiStream", Integer.TYPE, blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")), Integer.TYPE, Integer.TYPE);
            methods[56] = setAsciiStreamBlockMethod;
            setBigDecimalMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setBigDecimal", Integer.TYPE, bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")));
            methods[57] = setBigDecimalMethod;
            setBinaryStreamMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setBinaryStream", Integer.TYPE, inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream")), Integer.TYPE);
            methods[58] = setBinaryStreamMethod;
            setBinaryStreamBlockMethod = (weblogicPreparedStatementClass != null ? weblogicPreparedStatementClass : (weblogicPreparedStatementClass = classForName("weblogic.jdbc20.rmi.internal.PreparedStatement"))).getMethod("setBinaryStream", Integer.TYPE, blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")), Integer.TYPE, Integer.TYPE);
            methods[59] = setBinaryStreamBlockMethod;
            setBlobMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setBlob", Integer.TYPE, blobClass != null ? blobClass : (blobClass = classForName("java.sql.Blob")));
            methods[60] = setBlobMethod;
            setBooleanMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setBoolean", Integer.TYPE, Boolean.TYPE);
            methods[61] = setBooleanMethod;
            setByteMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setByte", Integer.TYPE, Byte.TYPE);
            methods[62] = setByteMethod;
            // "[B" is the JVM binary name of byte[], which Class.forName accepts for array
            // classes. It is cached in byteArrayClass and shared with getBytes and setBytes.
            setBytesMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setBytes", Integer.TYPE, byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B")));
            methods[63] = setBytesMethod;
            setCharacterStreamMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setCharacterStream", Integer.TYPE, readerClass != null ? readerClass : (readerClass = classForName("java.io.Reader")), Integer.TYPE);
            methods[64] = setCharacterStreamMethod;
            setClobMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setClob", Integer.TYPE, clobClass != null ? clobClass : (clobClass = classForName("java.sql.Clob")));
            methods[65] = setClobMethod;
            setCursorNameMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setCursorName", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            methods[66] = setCursorNameMethod;
            setDateMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setDate", Integer.TYPE, dateClass != null ? dateClass : (dateClass = classForName("java.sql.Date")));
            methods[67] = setDateMethod;
            // The Calendar overload of setDate lists Date before Calendar, the same order in which
            // setDate(int, Date, Calendar) later writes them.
            setDateWithCalendarMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setDate", Integer.TYPE, dateClass != null ? dateClass : (dateClass = classForName("java.sql.Date")), calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")));
            methods[68] = setDateWithCalendarMethod;
            setDoubleMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setDouble", Integer.TYPE, Double.TYPE);
            methods[69] = setDoubleMethod;
            setEscapeProcessingMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setEscapeProcessing", Boolean.TYPE);
            methods[70] = setEscapeProcessingMethod;
            setFetchDirectionMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setFetchDirection", Integer.TYPE);
            methods[71] = setFetchDirectionMethod;
            setFetchSizeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setFetchSize", Integer.TYPE);
            methods[72] = setFetchSizeMethod;
            setFloatMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setFloat", Integer.TYPE, Float.TYPE);
            methods[73] = setFloatMethod;
            setIntMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setInt", Integer.TYPE, Integer.TYPE);
            methods[74] = setIntMethod;
            setLongMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setLong", Integer.TYPE, Long.TYPE);
            methods[75] = setLongMethod;
            setMaxFieldSizeMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setMaxFieldSize", Integer.TYPE);
            methods[76] = setMaxFieldSizeMethod;
            setMaxRowsMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setMaxRows", Integer.TYPE);
            methods[77] = setMaxRowsMethod;
            setNullMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setNull", Integer.TYPE, Integer.TYPE);
            methods[78] = setNullMethod;
            // setNull with a type name adds a String parameter after the two ints, which gives it
            // slot 79 instead of 78.
            setNullWithTypeNameMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setNull", Integer.TYPE, Integer.TYPE, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            methods[79] = setNullWithTypeNameMethod;
            // The three setObject forms take (int, Object), (int, Object, int) and (int, Object,
            // int, int), and use slots 80, 81 and 82.
            setObjectMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setObject", Integer.TYPE, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
            methods[80] = setObjectMethod;
            setObjectWithTypeMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setObject", Integer.TYPE, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")), Integer.TYPE);
            methods[81] = setObjectWithTypeMethod;
            setObjectWithTypeScaleMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setObject", Integer.TYPE, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")), Integer.TYPE, Integer.TYPE);
            methods[82] = setObjectWithTypeScaleMethod;
            setQueryTimeoutMethod = (statementClass != null ? statementClass : (statementClass = classForName("java.sql.Statement"))).getMethod("setQueryTimeout", Integer.TYPE);
            methods[83] = setQueryTimeoutMethod;
            setRefMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setRef", Integer.TYPE, refClass != null ? refClass : (refClass = classForName("java.sql.Ref")));
            methods[84] = setRefMethod;
            setShortMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setShort", Integer.TYPE, Short.TYPE);
            methods[85] = setShortMethod;
            setStringMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setString", Integer.TYPE, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
            methods[86] = setStringMethod;
            setTimeMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setTime", Integer.TYPE, timeClass != null ? timeClass : (timeClass = classForName("java.sql.Time")));
            methods[87] = setTimeMethod;
            setTimeWithCalendarMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setTime", Integer.TYPE, timeClass != null ? timeClass : (timeClass = classForName("java.sql.Time")), calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")));
            methods[88] = setTimeWithCalendarMethod;
            setTimestampMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setTimestamp", Integer.TYPE, timestampClass != null ? timestampClass : (timestampClass = classForName("java.sql.Timestamp")));
            methods[89] = setTimestampMethod;
            setTimestampWithCalendarMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setTimestamp", Integer.TYPE, timestampClass != null ? timestampClass : (timestampClass = classForName("java.sql.Timestamp")), calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")));
            methods[90] = setTimestampWithCalendarMethod;
            setUnicodeStreamMethod = (preparedStatementClass != null ? preparedStatementClass : (preparedStatementClass = classForName("java.sql.PreparedStatement"))).getMethod("setUnicodeStream", Integer.TYPE, inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream")), Integer.TYPE);
            methods[91] = setUnicodeStreamMethod;
            // The last lookup fills slot 92. Only after this line can the flag below be set, so a
            // failure at any earlier getMethod leaves the table partly filled and the flag false.
            setUnicodeStreamBlockMethod = (weblogicPreparedStatementClass != null ? weblogicPreparedStatementClass : (weblogicPreparedStatementClass = classForName("weblogic.jdbc20.rmi.internal.PreparedStatement"))).getMethod("setUnicodeStream", Integer.TYPE, blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")), Integer.TYPE, Integer.TYPE);
            methods[92] = setUnicodeStreamBlockMethod;
               // The flag is set inside the lock and after the lookups, so the reflection calls
               // above run under the lock. They complete at most once per class load.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            // The checked NoSuchMethodException is turned into the matching Error. The caller,
            // usually a constructor, therefore fails without having to declare it, and the
            // exception text goes into the message.
            throw new NoSuchMethodError(e.toString());
         }
      }
   }

   /**
    * Hands the remote reference to the superclass and then makes sure the static table is ready.
    * Once this returns, every stub method can use its Method field without checking for null.
    */
   public WLStub2z3m13133166452s5z42a5c4u4a3b1v(RemoteObjectReference reference) throws RemoteException {
      super(reference);
      ensureInitialized();
   }

   /**
    * Public no-argument constructor, which the Externalizable contract requires. It supplies no
    * reference; it only runs the static lookup.
    */
   public WLStub2z3m13133166452s5z42a5c4u4a3b1v() {
      ensureInitialized();
   }

   /**
    * Forwards the no-argument addBatch as request id 45. No arguments are written and nothing is
    * read back.
    */
   public void addBatch() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            // getRequest receives the reflected Method and its table index. The two must name the
            // same operation; here slot 45 holds addBatchPreparedMethod.
            request = this.ror.getRequest(addBatchPreparedMethod, 45);
         } catch (RemoteException e) {
            // A RemoteException is rethrown as is. If it were not, the IOException branch below
            // would rewrap it as a marshalling error.
            throw e;
         } catch (IOException e) {
            // Any other I/O failure while starting the request is reported as MarshalException,
            // keeping the original exception as its cause.
            throw new MarshalException("error marshalling arguments", e);
         }

         // The reply stream is ignored because the method returns void. The call is still
         // required, because in the shown code it is the only step that sends the request.
         request.sendReceive();
      } catch (Throwable e) {
         // Errors pass through untouched, so conditions such as a NoSuchMethodError from
         // initialization are not hidden inside a wrapper.
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            // Unchecked exceptions already fit the signature and are rethrown unchanged.
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            // SQLException is the only checked type this signature declares, so it reaches the
            // caller as itself.
            throw (SQLException)e;
         } else {
            // Whatever is left is a checked exception that a method declaring only SQLException
            // cannot throw. It is wrapped in RemoteRuntimeException, with the original passed
            // along.
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.addBatch(String) as id 44. The SQL text is the only argument.
    */
   public void addBatch(String sql) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            // The request is opened first and the argument written into it afterwards. If
            // getRequest fails, nothing has been written.
            request = this.ror.getRequest(addBatchSqlMethod, 44);

            try {
               // The SQL goes through writeString, not writeObject. No null check happens here, so
               // a null sql reaches writeString unchanged.
               request.writeString(sql);
            } catch (RemoteException e) {
               // The inner handler maps write failures the same way as the outer one. A
               // RemoteException raised while writing is rethrown here and then passed on again by
               // the outer RemoteException catch.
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.cancel as id 46, with no arguments and no result. The reply is not examined, so any
    * report of failure can only arrive as an exception.
    */
   public void cancel() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            // No argument is written, so the request is sent exactly as getRequest created it.
            request = this.ror.getRequest(cancelMethod, 46);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.clearBatch as id 47. It is a bare request like cancel: no arguments and no result.
    */
   public void clearBatch() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(clearBatchMethod, 47);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * PreparedStatement.clearParameters as id 48. The stub keeps no copy of the parameters sent
    * with the setters, so clearing happens only on the remote side.
    */
   public void clearParameters() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(clearParametersMethod, 48);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.clearWarnings as id 49, with no arguments and no result.
    */
   public void clearWarnings() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(clearWarningsMethod, 49);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.close as id 50. The stub itself holds no open or closed state, so calls made after
    * close are still built and sent in the same way.
    */
   public void close() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(closeMethod, 50);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.execute(String) as id 0. It writes the SQL and returns the boolean the remote side
    * sends back.
    */
   public boolean execute(String sql) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(executeSqlMethod, 0);

            try {
               request.writeString(sql);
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

         // Unlike the void methods, this one keeps the reply stream so the result can be read from
         // it.
         WRMIInputStream stream = request.sendReceive();

         try {
            // The boolean is read straight from the reply. It is the only value read, so the reply
            // must carry exactly this one boolean in this position.
            return stream.readBoolean();
         } catch (IOException e) {
            // Read failures become UnmarshalException. This tells them apart from the
            // MarshalException used while sending, and both are later wrapped by the outer
            // handler.
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * The no-argument execute of a prepared statement, as id 1. No arguments are written; one
    * boolean is read back.
    */
   public boolean execute() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(executePreparedMethod, 1);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return stream.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.executeBatch as id 7. Its int array result is read as an object rather than as a
    * primitive.
    */
   public int[] executeBatch() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(executeBatchMethod, 7);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            // readObject receives the int[] class, cached from the binary name "[I". The cast to
            // int[] depends on the reply holding that type.
            return (int[])stream.readObject(intArrayClass != null ? intArrayClass : (intArrayClass = classForName("[I")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.executeQuery(String) as id 38. It writes the SQL text and reads back a
    * java.sql.ResultSet object.
    */
   public java.sql.ResultSet executeQuery(String sql) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(executeQuerySqlMethod, 38);

            try {
               request.writeString(sql);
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
            // The result is read with java.sql.ResultSet as the expected type and returned without
            // any further wrapping by this stub.
            return (java.sql.ResultSet)stream.readObject(resultSetClass != null ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * The prepared executeQuery as id 39. No arguments are written, because the parameters were
    * sent earlier through the setter calls.
    */
   public java.sql.ResultSet executeQuery() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(executeQueryPreparedMethod, 39);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return (java.sql.ResultSet)stream.readObject(resultSetClass != null ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.executeUpdate(String) as id 22. It writes the SQL and reads one int back.
    */
   public int executeUpdate(String sql) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(executeUpdateSqlMethod, 22);

            try {
               request.writeString(sql);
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
            // The int row count comes straight from the reply stream; this stub does no check or
            // conversion of it.
            return stream.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * The prepared executeUpdate as id 23. No arguments are written; an int is read back.
    */
   public int executeUpdate() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(executeUpdatePreparedMethod, 23);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return stream.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.getFetchDirection as id 24. The setting is not cached in the stub, so every call
    * sends a request and reads a fresh int.
    */
   public int getFetchDirection() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getFetchDirectionMethod, 24);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return stream.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.getFetchSize as id 25. It sends no arguments and reads one int.
    */
   public int getFetchSize() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getFetchSizeMethod, 25);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return stream.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.getMaxFieldSize as id 27. Id 26 belongs to getInt, so the ids of the int getters
    * are not consecutive.
    */
   public int getMaxFieldSize() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getMaxFieldSizeMethod, 27);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return stream.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.getMaxRows as id 28. It sends no arguments and reads one int.
    */
   public int getMaxRows() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getMaxRowsMethod, 28);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return stream.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.getQueryTimeout as id 29. The value read is whatever the remote side reports;
    * setQueryTimeout on this stub does not store it locally.
    */
   public int getQueryTimeout() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getQueryTimeoutMethod, 29);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return stream.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.getResultSetConcurrency as id 30. It sends no arguments and reads one int.
    */
   public int getResultSetConcurrency() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getResultSetConcurrencyMethod, 30);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return stream.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.getResultSetType as id 31. It sends no arguments and reads one int.
    */
   public int getResultSetType() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getResultSetTypeMethod, 31);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return stream.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.getUpdateCount as id 32. Any value, negative ones included, is returned exactly as
    * read.
    */
   public int getUpdateCount() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getUpdateCountMethod, 32);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return stream.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.getWarnings as id 15. The chain comes back as an object read against the SQLWarning
    * class.
    */
   public SQLWarning getWarnings() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getWarningsMethod, 15);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            // A null warning chain is passed to the caller unchanged.
            return (SQLWarning)stream.readObject(sqlWarningClass != null ? sqlWarningClass : (sqlWarningClass = classForName("java.sql.SQLWarning")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.setCursorName as id 66. It writes one String and reads nothing back.
    */
   public void setCursorName(String name) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setCursorNameMethod, 66);

            try {
               request.writeString(name);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.getResultSet as id 40. It reads one object against the java.sql.ResultSet type.
    */
   public java.sql.ResultSet getResultSet() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getResultSetMethod, 40);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return (java.sql.ResultSet)stream.readObject(resultSetClass != null ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * PreparedStatement.getMetaData as id 41. The result is read against
    * java.sql.ResultSetMetaData, whose Class is cached on first use.
    */
   public java.sql.ResultSetMetaData getMetaData() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getMetaDataMethod, 41);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return (java.sql.ResultSetMetaData)stream.readObject(resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.getMoreResults as id 3. The boolean is read from the reply, as in execute.
    */
   public boolean getMoreResults() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getMoreResultsMethod, 3);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return stream.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getArray as id 33. The only argument is the parameter index; for example,
    * getArray(2) sends id 33 followed by the int 2.
    */
   public Array getArray(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getArrayMethod, 33);

            try {
               // Every CallableStatement getter in this stub writes the index first, and for these
               // getters it is the only argument.
               request.writeInt(parameterIndex);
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
            // The Array class is shared with setArray, so whichever of the two runs first loads
            // and caches it.
            return (Array)stream.readObject(arrayClass != null ? arrayClass : (arrayClass = classForName("java.sql.Array")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * The single-int getBigDecimal as id 11. It writes the index and reads an object against the
    * BigDecimal class.
    */
   public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getBigDecimalMethod, 11);

            try {
               request.writeInt(parameterIndex);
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
            return (BigDecimal)stream.readObject(bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * getBigDecimal with a scale as id 12. It writes two ints and reads one BigDecimal.
    */
   public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getBigDecimalWithScaleMethod, 12);

            try {
               // The order is index first, then scale; for example, getBigDecimal(3, 2) writes 3
               // and then 2. Swapping the two lines would swap their meaning on the receiving
               // side.
               request.writeInt(parameterIndex);
               request.writeInt(scale);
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
            return (BigDecimal)stream.readObject(bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getBlob as id 34. It writes the index and reads one object against the Blob
    * class.
    */
   public Blob getBlob(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getBlobMethod, 34);

            try {
               request.writeInt(parameterIndex);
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
            return (Blob)stream.readObject(blobClass != null ? blobClass : (blobClass = classForName("java.sql.Blob")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getBoolean as id 2. It writes the index and reads a primitive boolean, so
    * no class lookup is needed.
    */
   public boolean getBoolean(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getBooleanMethod, 2);

            try {
               request.writeInt(parameterIndex);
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
            return stream.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getByte as id 5. It writes the index and reads a single byte.
    */
   public byte getByte(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getByteMethod, 5);

            try {
               request.writeInt(parameterIndex);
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
            return stream.readByte();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getBytes as id 6. Unlike getByte, the result is an array and is read as an
    * object against byte[].
    */
   public byte[] getBytes(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getBytesMethod, 6);

            try {
               request.writeInt(parameterIndex);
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
            return (byte[])stream.readObject(byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getClob as id 35. It writes the index and reads one object against the Clob
    * class.
    */
   public Clob getClob(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getClobMethod, 35);

            try {
               request.writeInt(parameterIndex);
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
            return (Clob)stream.readObject(clobClass != null ? clobClass : (clobClass = classForName("java.sql.Clob")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.getConnection as id 36. The Connection is read as an object on each call; the stub
    * keeps no reference to it.
    */
   public java.sql.Connection getConnection() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getConnectionMethod, 36);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return (java.sql.Connection)stream.readObject(connectionClass != null ? connectionClass : (connectionClass = classForName("java.sql.Connection")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getDate as id 13. It writes the index and reads one java.sql.Date.
    */
   public Date getDate(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getDateMethod, 13);

            try {
               request.writeInt(parameterIndex);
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
            return (Date)stream.readObject(dateClass != null ? dateClass : (dateClass = classForName("java.sql.Date")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * getDate with a Calendar as id 14. After the index, the Calendar is written as an object.
    */
   public Date getDate(int parameterIndex, Calendar calendar) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getDateWithCalendarMethod, 14);

            try {
               request.writeInt(parameterIndex);
               // The Calendar goes through writeObject with Calendar as its declared type.
               // Whatever state it holds is sent in that form, and this stub makes no use of its
               // time zone.
               request.writeObject(calendar, calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")));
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
            return (Date)stream.readObject(dateClass != null ? dateClass : (dateClass = classForName("java.sql.Date")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getDouble as id 20. It writes the index and reads a primitive double.
    */
   public double getDouble(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getDoubleMethod, 20);

            try {
               request.writeInt(parameterIndex);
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
            return stream.readDouble();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getFloat as id 21. It writes the index and reads a primitive float.
    */
   public float getFloat(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getFloatMethod, 21);

            try {
               request.writeInt(parameterIndex);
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
            return stream.readFloat();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getInt as id 26. It writes the index and reads a primitive int.
    */
   public int getInt(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getIntMethod, 26);

            try {
               request.writeInt(parameterIndex);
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
            return stream.readInt();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getLong as id 42. The id comes after getMetaData's, because the ids follow
    * the table order rather than the grouping of the interfaces.
    */
   public long getLong(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getLongMethod, 42);

            try {
               request.writeInt(parameterIndex);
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
            return stream.readLong();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getObject as id 8. The reply is read against Object, so any type the remote
    * side sends is returned.
    */
   public Object getObject(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getObjectMethod, 8);

            try {
               request.writeInt(parameterIndex);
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
            return stream.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * getObject with a type map as id 9. After the index, the map is written as an object with Map
    * as its declared type.
    */
   public Object getObject(int parameterIndex, Map map) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getObjectWithMapMethod, 9);

            try {
               request.writeInt(parameterIndex);
               // The map's content goes with the request. Changes made to the map after this call
               // do not reach the remote side through this stub.
               request.writeObject(map, mapClass != null ? mapClass : (mapClass = classForName("java.util.Map")));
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
            return stream.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getRef as id 37. It writes the index and reads one object against the Ref
    * class.
    */
   public Ref getRef(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getRefMethod, 37);

            try {
               request.writeInt(parameterIndex);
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
            return (Ref)stream.readObject(refClass != null ? refClass : (refClass = classForName("java.sql.Ref")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getShort as id 43. It writes the index and reads one short value.
    */
   public short getShort(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getShortMethod, 43);

            try {
               request.writeInt(parameterIndex);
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
            return (short)stream.readShort();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getString as id 10. The result comes through readString, the counterpart of
    * the writeString calls used for String arguments.
    */
   public String getString(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getStringMethod, 10);

            try {
               request.writeInt(parameterIndex);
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
            return stream.readString();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getTime as id 16. It writes the index and reads one java.sql.Time.
    */
   public Time getTime(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getTimeMethod, 16);

            try {
               request.writeInt(parameterIndex);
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
            return (Time)stream.readObject(timeClass != null ? timeClass : (timeClass = classForName("java.sql.Time")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * getTime with a Calendar as id 17. It writes the index, then the Calendar, and reads one Time.
    */
   public Time getTime(int parameterIndex, Calendar calendar) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getTimeWithCalendarMethod, 17);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(calendar, calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")));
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
            return (Time)stream.readObject(timeClass != null ? timeClass : (timeClass = classForName("java.sql.Time")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.getTimestamp as id 18. It writes the index and reads one
    * java.sql.Timestamp.
    */
   public Timestamp getTimestamp(int parameterIndex) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getTimestampMethod, 18);

            try {
               request.writeInt(parameterIndex);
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
            return (Timestamp)stream.readObject(timestampClass != null ? timestampClass : (timestampClass = classForName("java.sql.Timestamp")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * getTimestamp with a Calendar as id 19. It writes the index, then the Calendar, and reads one
    * Timestamp.
    */
   public Timestamp getTimestamp(int parameterIndex, Calendar calendar) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(getTimestampWithCalendarMethod, 19);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(calendar, calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")));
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
            return (Timestamp)stream.readObject(timestampClass != null ? timestampClass : (timestampClass = classForName("java.sql.Timestamp")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Exposes the id-ordered table. ensureInitialized runs first, so after a failed lookup the next
    * call retries instead of returning null slots. The array returned is the shared static one,
    * not a copy.
    */
   public Method[] get_weblogic_methods() {
      ensureInitialized();
      return methods;
   }

   /**
    * Returns the same value as WEBLOGIC_TEMPLATE_VERSION, written as a literal. It is final, so
    * subclasses cannot change it.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * Two-int registerOutParameter as id 51. It writes the index, then the SQL type code, and reads
    * nothing back.
    */
   public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(registerOutParameterMethod, 51);

            try {
               request.writeInt(parameterIndex);
               request.writeInt(sqlType);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * registerOutParameter with a scale as id 52. It writes three ints in the order index, type,
    * scale; for example, (1, type, 2) writes 1, the type code, then 2.
    */
   public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(registerOutParameterWithScaleMethod, 52);

            try {
               request.writeInt(parameterIndex);
               request.writeInt(sqlType);
               request.writeInt(scale);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * registerOutParameter with a type name as id 53. The two ints are followed by the name written
    * as a String, so this overload differs from id 52 on the wire.
    */
   public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(registerOutParameterWithTypeNameMethod, 53);

            try {
               request.writeInt(parameterIndex);
               request.writeInt(sqlType);
               request.writeString(typeName);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * PreparedStatement.setArray as id 54. It writes the index and then the Array as an object.
    */
   public void setArray(int parameterIndex, Array array) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setArrayMethod, 54);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(array, arrayClass != null ? arrayClass : (arrayClass = classForName("java.sql.Array")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setAsciiStream as id 55. The InputStream is handed to writeObject as an object, with
    * InputStream as its declared type, and the length follows it.
    */
   public void setAsciiStream(int parameterIndex, InputStream stream, int length) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setAsciiStreamMethod, 55);

            try {
               request.writeInt(parameterIndex);
               // The stream is not read here; how its bytes travel depends on how writeObject
               // handles an InputStream.
               request.writeObject(stream, inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream")));
               request.writeInt(length);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Block variant of setAsciiStream as id 56. In place of a stream it sends a BlockGetter
    * followed by two ints, blockId and length, in that order.
    */
   public void setAsciiStream(int parameterIndex, BlockGetter getter, int blockId, int length) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setAsciiStreamBlockMethod, 56);

            try {
               request.writeInt(parameterIndex);
               // The getter is written with the BlockGetter class as its declared type, which is
               // the same class used to resolve slot 56's parameter list.
               request.writeObject(getter, blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")));
               request.writeInt(blockId);
               request.writeInt(length);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setBigDecimal as id 57. It writes the index and then the BigDecimal as an object; no null
    * check is made.
    */
   public void setBigDecimal(int parameterIndex, BigDecimal decimal) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setBigDecimalMethod, 57);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(decimal, bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setBinaryStream as id 58. The order is index, stream, then length, which matches the Java
    * parameter order.
    */
   public void setBinaryStream(int parameterIndex, InputStream stream, int length) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setBinaryStreamMethod, 58);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(stream, inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream")));
               request.writeInt(length);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Block variant of setBinaryStream as id 59. Apart from the id and Method, it is laid out like
    * the ASCII block variant: index, getter, blockId, length.
    */
   public void setBinaryStream(int parameterIndex, BlockGetter getter, int blockId, int length) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setBinaryStreamBlockMethod, 59);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(getter, blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")));
               request.writeInt(blockId);
               request.writeInt(length);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setBlob as id 60. It writes the index and then the Blob as an object.
    */
   public void setBlob(int parameterIndex, Blob blob) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setBlobMethod, 60);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(blob, blobClass != null ? blobClass : (blobClass = classForName("java.sql.Blob")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setBoolean as id 61. It writes the index and then a primitive boolean.
    */
   public void setBoolean(int parameterIndex, boolean value) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setBooleanMethod, 61);

            try {
               request.writeInt(parameterIndex);
               request.writeBoolean(value);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setByte as id 62. It writes the index and then one byte through writeByte.
    */
   public void setByte(int parameterIndex, byte value) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setByteMethod, 62);

            try {
               request.writeInt(parameterIndex);
               request.writeByte(value);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setBytes as id 63. The array goes through writeObject with byte[] as its declared type, not
    * element by element.
    */
   public void setBytes(int parameterIndex, byte[] bytes) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setBytesMethod, 63);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(bytes, byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setCharacterStream as id 64. The Reader is written as an object with Reader as its declared
    * type, followed by the length.
    */
   public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setCharacterStreamMethod, 64);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(reader, readerClass != null ? readerClass : (readerClass = classForName("java.io.Reader")));
               request.writeInt(length);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setClob as id 65. It writes the index and then the Clob as an object.
    */
   public void setClob(int parameterIndex, Clob clob) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setClobMethod, 65);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(clob, clobClass != null ? clobClass : (clobClass = classForName("java.sql.Clob")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setDate as id 67. Id 66 is setCursorName, so the ids of the setters are not consecutive.
    */
   public void setDate(int parameterIndex, Date date) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setDateMethod, 67);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(date, dateClass != null ? dateClass : (dateClass = classForName("java.sql.Date")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setDate with a Calendar as id 68. It writes the index, the Date, then the Calendar, as two
    * separate objects.
    */
   public void setDate(int parameterIndex, Date date, Calendar calendar) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setDateWithCalendarMethod, 68);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(date, dateClass != null ? dateClass : (dateClass = classForName("java.sql.Date")));
               request.writeObject(calendar, calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setDouble as id 69. It writes the index and then a primitive double.
    */
   public void setDouble(int parameterIndex, double value) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setDoubleMethod, 69);

            try {
               request.writeInt(parameterIndex);
               request.writeDouble(value);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.setEscapeProcessing as id 70. There is no index, so the boolean is the only
    * argument.
    */
   public void setEscapeProcessing(boolean enable) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setEscapeProcessingMethod, 70);

            try {
               request.writeBoolean(enable);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.setFetchDirection as id 71. The direction is the only int written.
    */
   public void setFetchDirection(int direction) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setFetchDirectionMethod, 71);

            try {
               request.writeInt(direction);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.setFetchSize as id 72. The row count is the only int written; the stub does no
    * range check.
    */
   public void setFetchSize(int rows) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setFetchSizeMethod, 72);

            try {
               request.writeInt(rows);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setFloat as id 73. It writes the index and then a primitive float.
    */
   public void setFloat(int parameterIndex, float value) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setFloatMethod, 73);

            try {
               request.writeInt(parameterIndex);
               request.writeFloat(value);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setInt as id 74. It writes two ints, the index first; for example, setInt(2, 7) writes 2 and
    * then 7.
    */
   public void setInt(int parameterIndex, int value) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setIntMethod, 74);

            try {
               request.writeInt(parameterIndex);
               request.writeInt(value);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setLong as id 75. It writes the index as an int and the value as a long.
    */
   public void setLong(int parameterIndex, long value) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setLongMethod, 75);

            try {
               request.writeInt(parameterIndex);
               request.writeLong(value);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.setMaxFieldSize as id 76. One int is written; nothing is read.
    */
   public void setMaxFieldSize(int max) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setMaxFieldSizeMethod, 76);

            try {
               request.writeInt(max);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.setMaxRows as id 77. One int is written; nothing is read.
    */
   public void setMaxRows(int max) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setMaxRowsMethod, 77);

            try {
               request.writeInt(max);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setNull as id 78. It writes the index and the SQL type code, both as ints.
    */
   public void setNull(int parameterIndex, int sqlType) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setNullMethod, 78);

            try {
               request.writeInt(parameterIndex);
               request.writeInt(sqlType);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setNull with a type name as id 79. The name follows the two ints and is written as a String.
    */
   public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setNullWithTypeNameMethod, 79);

            try {
               request.writeInt(parameterIndex);
               request.writeInt(sqlType);
               request.writeString(typeName);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setObject as id 80. The value is written with Object as its declared type, so its runtime
    * class decides how writeObject encodes it.
    */
   public void setObject(int parameterIndex, Object value) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setObjectMethod, 80);

            try {
               request.writeInt(parameterIndex);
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

         request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setObject with a target type as id 81. It writes the index, the value, then the type code.
    */
   public void setObject(int parameterIndex, Object value, int targetSqlType) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setObjectWithTypeMethod, 81);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(value, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
               request.writeInt(targetSqlType);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setObject with a target type and scale as id 82. It writes the index, value, type, then
    * scale; for example, (1, v, type, 2) writes 1, v, the type code, then 2.
    */
   public void setObject(int parameterIndex, Object value, int targetSqlType, int scale) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setObjectWithTypeScaleMethod, 82);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(value, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
               request.writeInt(targetSqlType);
               request.writeInt(scale);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Statement.setQueryTimeout as id 83. The seconds are sent as given; the stub keeps no copy.
    */
   public void setQueryTimeout(int seconds) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setQueryTimeoutMethod, 83);

            try {
               request.writeInt(seconds);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setRef as id 84. It writes the index and then the Ref as an object.
    */
   public void setRef(int parameterIndex, Ref ref) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setRefMethod, 84);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(ref, refClass != null ? refClass : (refClass = classForName("java.sql.Ref")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setShort as id 85. It writes the index and then one short through writeShort.
    */
   public void setShort(int parameterIndex, short value) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setShortMethod, 85);

            try {
               request.writeInt(parameterIndex);
               request.writeShort(value);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setString as id 86. The value goes through writeString like the SQL texts; no null check is
    * made here.
    */
   public void setString(int parameterIndex, String value) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setStringMethod, 86);

            try {
               request.writeInt(parameterIndex);
               request.writeString(value);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setTime as id 87. It writes the index and then the Time as an object.
    */
   public void setTime(int parameterIndex, Time time) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setTimeMethod, 87);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(time, timeClass != null ? timeClass : (timeClass = classForName("java.sql.Time")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setTime with a Calendar as id 88. It writes the index, the Time, then the Calendar.
    */
   public void setTime(int parameterIndex, Time time, Calendar calendar) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setTimeWithCalendarMethod, 88);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(time, timeClass != null ? timeClass : (timeClass = classForName("java.sql.Time")));
               request.writeObject(calendar, calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setTimestamp as id 89. It writes the index and then the Timestamp as an object.
    */
   public void setTimestamp(int parameterIndex, Timestamp timestamp) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setTimestampMethod, 89);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(timestamp, timestampClass != null ? timestampClass : (timestampClass = classForName("java.sql.Timestamp")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setTimestamp with a Calendar as id 90. The Timestamp is written before the Calendar, in
    * parameter order.
    */
   public void setTimestamp(int parameterIndex, Timestamp timestamp, Calendar calendar) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setTimestampWithCalendarMethod, 90);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(timestamp, timestampClass != null ? timestampClass : (timestampClass = classForName("java.sql.Timestamp")));
               request.writeObject(calendar, calendarClass != null ? calendarClass : (calendarClass = classForName("java.util.Calendar")));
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * setUnicodeStream as id 91. The layout matches the other stream setters: index, stream object,
    * length.
    */
   public void setUnicodeStream(int parameterIndex, InputStream stream, int length) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setUnicodeStreamMethod, 91);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(stream, inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("java.io.InputStream")));
               request.writeInt(length);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * Block variant of setUnicodeStream as id 92, the highest slot. It writes the index, getter,
    * blockId, then length.
    */
   public void setUnicodeStream(int parameterIndex, BlockGetter getter, int blockId, int length) throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(setUnicodeStreamBlockMethod, 92);

            try {
               request.writeInt(parameterIndex);
               request.writeObject(getter, blockGetterClass != null ? blockGetterClass : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")));
               request.writeInt(blockId);
               request.writeInt(length);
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
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   /**
    * CallableStatement.wasNull as id 4. No arguments are written and one boolean is read. The
    * answer always comes from the remote side, since the stub keeps no record of earlier reads.
    */
   public boolean wasNull() throws SQLException {
      Object unused = null;

      Request request;
      try {
         try {
            request = this.ror.getRequest(wasNullMethod, 4);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         WRMIInputStream stream = request.sendReceive();

         try {
            return stream.readBoolean();
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new RemoteRuntimeException("Undeclared checked exception", e);
         }
      }
   }

   static {
      // The literal lists every Method field in id order, but it runs during class initialization
      // while all of those fields are still null. In effect it only fixes the table's length, and
      // ensureInitialized later fills each slot.
      methods = new Method[]{executeSqlMethod, executePreparedMethod, getBooleanMethod, getMoreResultsMethod, wasNullMethod, getByteMethod, getBytesMethod, executeBatchMethod, getObjectMethod, getObjectWithMapMethod, getStringMethod, getBigDecimalMethod, getBigDecimalWithScaleMethod, getDateMethod, getDateWithCalendarMethod, getWarningsMethod, getTimeMethod, getTimeWithCalendarMethod, getTimestampMethod, getTimestampWithCalendarMethod, getDoubleMethod, getFloatMethod, executeUpdateSqlMethod, executeUpdatePreparedMethod, getFetchDirectionMethod, getFetchSizeMethod, getIntMethod, getMaxFieldSizeMethod, getMaxRowsMethod, getQueryTimeoutMethod, getResultSetConcurrencyMethod, getResultSetTypeMethod, getUpdateCountMethod, getArrayMethod, getBlobMethod, getClobMethod, getConnectionMethod, getRefMethod, executeQuerySqlMethod, executeQueryPreparedMethod, getResultSetMethod, getMetaDataMethod, getLongMethod, getShortMethod, addBatchSqlMethod, addBatchPreparedMethod, cancelMethod, clearBatchMethod, clearParametersMethod, clearWarningsMethod, closeMethod, registerOutParameterMethod, registerOutParameterWithScaleMethod, registerOutParameterWithTypeNameMethod, setArrayMethod, setAsciiStreamMethod, setAsciiStreamBlockMethod, setBigDecimalMethod, setBinaryStreamMethod, setBinaryStreamBlockMethod, setBlobMethod, setBooleanMethod, setByteMethod, setBytesMethod, setCharacterStreamMethod, setClobMethod, setCursorNameMethod, setDateMethod, setDateWithCalendarMethod, setDoubleMethod, setEscapeProcessingMethod, setFetchDirectionMethod, setFetchSizeMethod, setFloatMethod, setIntMethod, setLongMethod, setMaxFieldSizeMethod, setMaxRowsMethod, setNullMethod, setNullWithTypeNameMethod, setObjectMethod, setObjectWithTypeMethod, setObjectWithTypeScaleMethod, setQueryTimeoutMethod, setRefMethod, setShortMethod, setStringMethod, setTimeMethod, setTimeWithCalendarMethod, setTimestampMethod, setTimestampWithCalendarMethod, setUnicodeStreamMethod, setUnicodeStreamBlockMethod};
      // The lock is created before any instance can exist, so ensureInitialized always finds a
      // monitor to synchronize on.
      lock = new Object();
      // An explicit false, the same as the default. Every first call therefore takes the locked
      // path.
      initialized = false;
   }
}
