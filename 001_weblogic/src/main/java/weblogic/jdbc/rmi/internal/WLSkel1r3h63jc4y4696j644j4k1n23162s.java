/*
 * Serves remote calls on a prepared statement: it reads the method number and arguments from an
 * IncomingRequest, calls the matching method on the object behind a ServerObjectReference, and
 * writes any result to an OutgoingResponse. That object is cast to the PreparedStatement type of
 * this same package, which also takes BlockGetter stream overloads. invoke handles each call, and
 * loadClass fills a set of static Class fields the first time each argument or result type is
 * needed. I/O failures while reading become UnmarshalException and failures while writing become
 * MarshalException. Exceptions thrown by the statement itself leave invoke unchanged, since invoke
 * declares Throwable.
 */
package weblogic.jdbc.rmi.internal;

import java.io.IOException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * Server-side skeleton that unmarshals calls on a remote PreparedStatement,
 * dispatches them to the implementation and marshals the results.
 */
public final class WLSkel1r3h63jc4y4696j644j4k1n23162s 
                               extends Skeleton 
{
  private static final boolean verbose_methods = false;

  /**
   * Template version number, 4, reported through get_weblogic_template_version.
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  /**
   * Returns the constant 4. The method is final, so no other class can report a different number.
   */
  protected final int get_weblogic_template_version() { return WEBLOGIC_TEMPLATE_VERSION; }

  /**
   * The index picks one of 45 methods, numbered 0 to 44, and the caller must use the same
   * numbering. For each method the arguments are read from in in the exact order the caller wrote
   * them, then the implementation is called, then any return value goes to outr. The same outr is
   * returned. Void methods leave it empty. For example, index 30 reads two ints, 3 and 42, and
   * calls setInt(3, 42).
   */
  public  OutgoingResponse invoke(ServerObjectReference obj, int index, 
                    IncomingRequest in, OutgoingResponse outr)  throws Throwable  {
      // invoke the correct method using the method index number
      switch(index) {
        // Reads a single SQL string, runs it through execute, and sends back the boolean result.
        case 0: { //execute(java.lang.String)
          
          java.lang.String sql;
          try {
            // This is the only argument, so the request must hold exactly one string at this
            // point. A short or corrupt stream makes readString throw IOException.
            sql = in.readString();
          } catch (IOException ioe) {
            // The IOException is kept as the cause, so the caller sees an UnmarshalException
            // instead of a raw I/O error.
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          // The cast throws ClassCastException if the reference holds some other type. An SQL
          // failure from execute leaves invoke before anything is written to outr.
          boolean retVal = ((PreparedStatement)obj.getImplementation()).execute(sql);
          try {
            // A write failure here happens after the statement has already run, so the SQL took
            // effect even though the caller gets a MarshalException.
            outr.writeBoolean(retVal);
          } catch (IOException ioe) {
            throw new MarshalException("error marshalling return", ioe);
          }
        }
        // Without this break, control would fall into case 1 and execute the statement a second
        // time.
        break;
        // No arguments to read. It runs the statement with the parameters already set by earlier
        // calls, such as cases 22 to 44.
        case 1: { //execute()
          boolean retVal = ((PreparedStatement)obj.getImplementation()).execute();
          try {
            outr.writeBoolean(retVal);
          } catch (IOException ioe) {
            throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;
        // No arguments. The boolean result is sent back as is.
        case 2: { //getMoreResults()
          boolean retVal = ((PreparedStatement)obj.getImplementation()).getMoreResults();
          try {
            outr.writeBoolean(retVal);
          } catch (IOException ioe) {
            throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;
        // Sends back the current warning chain, which may be null.
        case 3: { //getWarnings()
          java.sql.SQLWarning retVal = ((PreparedStatement)obj.getImplementation()).getWarnings();
          try {
            // The Class for SQLWarning is looked up only on first use and kept in sqlWarningClass.
            // Later calls reuse it through the conditional assignment.
            outr.writeObject(retVal, sqlWarningClass != null ? sqlWarningClass : (sqlWarningClass = loadClass("java.sql.SQLWarning")));
          } catch (IOException ioe) {
            throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;
        // Like case 0, but the int returned by executeUpdate is written back with writeInt.
        case 4: { //executeUpdate(java.lang.String)
          
          java.lang.String sql;
          try {
            sql = in.readString();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          int retVal = ((PreparedStatement)obj.getImplementation()).executeUpdate(sql);
          try {
            outr.writeInt(retVal);
          } catch (IOException ioe) {
            throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;
        // No arguments. It sends back the int from executeUpdate on the parameters already bound.
        case 5: { //executeUpdate()
          int retVal = ((PreparedStatement)obj.getImplementation()).executeUpdate();
          try {
            outr.writeInt(retVal);
          } catch (IOException ioe) {
            throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;
        // Cases 6 to 9 take no arguments and each writes back a single int from the matching
        // getter.
        case 6: { //getMaxFieldSize()
          int retVal = ((PreparedStatement)obj.getImplementation()).getMaxFieldSize();
          try {
            outr.writeInt(retVal);
          } catch (IOException ioe) {
            throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;
        case 7: { //getMaxRows()
          int retVal = ((PreparedStatement)obj.getImplementation()).getMaxRows();
          try {
            outr.writeInt(retVal);
          } catch (IOException ioe) {
            throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;
        case 8: { //getQueryTimeout()
          int retVal = ((PreparedStatement)obj.getImplementation()).getQueryTimeout();
          try {
            outr.writeInt(retVal);
          } catch (IOException ioe) {
            throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;
        case 9: { //getUpdateCount()
          int retVal = ((PreparedStatement)obj.getImplementation()).getUpdateCount();
          try {
            outr.writeInt(retVal);
          } catch (IOException ioe) {
            throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;
        // Reads the SQL string and sends back the ResultSet, declared to writeObject as
        // java.sql.ResultSet.
        case 10: { //executeQuery(java.lang.String)
          
          java.lang.String sql;
          try {
            sql = in.readString();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          java.sql.ResultSet retVal = ((PreparedStatement)obj.getImplementation()).executeQuery(sql);
          try {
            // resultSetClass is shared by cases 10, 11 and 12. Whichever runs first loads it, and
            // the others then reuse the cached value.
            outr.writeObject(retVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
          } catch (IOException ioe) {
            throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;
        // Same as case 10, but runs the statement with no SQL argument.
        case 11: { //executeQuery()
          java.sql.ResultSet retVal = ((PreparedStatement)obj.getImplementation()).executeQuery();
          try {
            outr.writeObject(retVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
          } catch (IOException ioe) {
            throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;
        // Sends back the current result set from getResultSet, which may be null.
        case 12: { //getResultSet()
          java.sql.ResultSet retVal = ((PreparedStatement)obj.getImplementation()).getResultSet();
          try {
            outr.writeObject(retVal, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
          } catch (IOException ioe) {
            throw new MarshalException("error marshalling return", ioe);
          }
        }
        break;
        // Cases 13 to 16 take no arguments and return nothing, so outr goes back with nothing
        // written to it.
        case 13: { //cancel()
          ((PreparedStatement)obj.getImplementation()).cancel();
        }
        break;
        case 14: { //clearParameters()
          ((PreparedStatement)obj.getImplementation()).clearParameters();
        }
        break;
        case 15: { //clearWarnings()
          ((PreparedStatement)obj.getImplementation()).clearWarnings();
        }
        break;
        // After close, later calls on this same reference depend on how the implementation handles
        // a closed statement.
        case 16: { //close()
          ((PreparedStatement)obj.getImplementation()).close();
        }
        break;
        // The argument order is parameter index, stream object and length, and it must match the
        // caller's write order.
        case 17: { //setAsciiStream(int,java.io.InputStream,int)
          
          int parameterIndex;
          java.io.InputStream stream;
          int length;
          try {
            parameterIndex = in.readInt();
            // The stream arrives as a marshalled object with declared type InputStream. readObject
            // can also throw ClassNotFoundException, which is why there is a second catch.
            stream = (java.io.InputStream)in.readObject(inputStreamClass != null ? inputStreamClass : (inputStreamClass = loadClass("java.io.InputStream")));
            length = in.readInt();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          } catch (ClassNotFoundException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setAsciiStream(parameterIndex, stream, length);
        }
        break;
        // BlockGetter overload. It reads four values in this order: int, BlockGetter, int, int.
        // The two trailing ints go to the implementation unchanged.
        case 18: { //setAsciiStream(int,weblogic.jdbc.common.internal.BlockGetter,int,int)
          
          int parameterIndex;
          weblogic.jdbc.common.internal.BlockGetter getter;
          int intArg1;
          int intArg2;
          try {
            parameterIndex = in.readInt();
            // blockGetterClass is shared by cases 18, 21 and 44 and is loaded once.
            getter = (weblogic.jdbc.common.internal.BlockGetter)in.readObject(blockGetterClass != null ? blockGetterClass : (blockGetterClass = loadClass("weblogic.jdbc.common.internal.BlockGetter")));
            intArg1 = in.readInt();
            intArg2 = in.readInt();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          } catch (ClassNotFoundException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setAsciiStream(parameterIndex, getter, intArg1, intArg2);
        }
        break;
        // Reads the parameter index and a BigDecimal object, then binds the value.
        case 19: { //setBigDecimal(int,java.math.BigDecimal)
          
          int parameterIndex;
          java.math.BigDecimal value;
          try {
            parameterIndex = in.readInt();
            value = (java.math.BigDecimal)in.readObject(bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = loadClass("java.math.BigDecimal")));
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          } catch (ClassNotFoundException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setBigDecimal(parameterIndex, value);
        }
        break;
        // Same argument layout as case 17, but it binds a binary stream instead of an ASCII one.
        case 20: { //setBinaryStream(int,java.io.InputStream,int)
          
          int parameterIndex;
          java.io.InputStream stream;
          int length;
          try {
            parameterIndex = in.readInt();
            stream = (java.io.InputStream)in.readObject(inputStreamClass != null ? inputStreamClass : (inputStreamClass = loadClass("java.io.InputStream")));
            length = in.readInt();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          } catch (ClassNotFoundException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setBinaryStream(parameterIndex, stream, length);
        }
        break;
        // Same four-value layout as case 18, bound as a binary stream.
        case 21: { //setBinaryStream(int,weblogic.jdbc.common.internal.BlockGetter,int,int)
          
          int parameterIndex;
          weblogic.jdbc.common.internal.BlockGetter getter;
          int intArg1;
          int intArg2;
          try {
            parameterIndex = in.readInt();
            getter = (weblogic.jdbc.common.internal.BlockGetter)in.readObject(blockGetterClass != null ? blockGetterClass : (blockGetterClass = loadClass("weblogic.jdbc.common.internal.BlockGetter")));
            intArg1 = in.readInt();
            intArg2 = in.readInt();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          } catch (ClassNotFoundException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setBinaryStream(parameterIndex, getter, intArg1, intArg2);
        }
        break;
        // Cases 22, 23, 27, 29, 30, 31 and 40 each read an int index and then one value through
        // the matching typed read.
        case 22: { //setBoolean(int,boolean)
          
          int parameterIndex;
          boolean value;
          try {
            parameterIndex = in.readInt();
            value = in.readBoolean();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setBoolean(parameterIndex, value);
        }
        break;
        case 23: { //setByte(int,byte)
          
          int parameterIndex;
          byte value;
          try {
            parameterIndex = in.readInt();
            value = in.readByte();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setByte(parameterIndex, value);
        }
        break;
        // A byte array arrives as a marshalled object, not through a typed read.
        case 24: { //setBytes(int,byte[])
          
          int parameterIndex;
          byte[] value;
          try {
            parameterIndex = in.readInt();
            // "[B" is the JVM name for the byte[] class, which Class.forName accepts.
            value = (byte[])in.readObject(byteArrayClass != null ? byteArrayClass : (byteArrayClass = loadClass("[B")));
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          } catch (ClassNotFoundException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setBytes(parameterIndex, value);
        }
        break;
        // Reads only a cursor name string and takes no parameter index.
        case 25: { //setCursorName(java.lang.String)
          
          java.lang.String cursorName;
          try {
            cursorName = in.readString();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setCursorName(cursorName);
        }
        break;
        // Reads the parameter index and a java.sql.Date object, then binds it.
        case 26: { //setDate(int,java.sql.Date)
          
          int parameterIndex;
          java.sql.Date value;
          try {
            parameterIndex = in.readInt();
            value = (java.sql.Date)in.readObject(dateClass != null ? dateClass : (dateClass = loadClass("java.sql.Date")));
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          } catch (ClassNotFoundException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setDate(parameterIndex, value);
        }
        break;
        case 27: { //setDouble(int,double)
          
          int parameterIndex;
          double value;
          try {
            parameterIndex = in.readInt();
            value = in.readDouble();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setDouble(parameterIndex, value);
        }
        break;
        // Reads a single boolean with no parameter index.
        case 28: { //setEscapeProcessing(boolean)
          
          boolean enable;
          try {
            enable = in.readBoolean();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setEscapeProcessing(enable);
        }
        break;
        case 29: { //setFloat(int,float)
          
          int parameterIndex;
          float value;
          try {
            parameterIndex = in.readInt();
            value = in.readFloat();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setFloat(parameterIndex, value);
        }
        break;
        case 30: { //setInt(int,int)
          
          int parameterIndex;
          int value;
          try {
            parameterIndex = in.readInt();
            value = in.readInt();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setInt(parameterIndex, value);
        }
        break;
        case 31: { //setLong(int,long)
          
          int parameterIndex;
          long value;
          try {
            parameterIndex = in.readInt();
            value = in.readLong();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setLong(parameterIndex, value);
        }
        break;
        // Cases 32, 33 and 38 each read one int setting with no parameter index.
        case 32: { //setMaxFieldSize(int)
          
          int max;
          try {
            max = in.readInt();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setMaxFieldSize(max);
        }
        break;
        case 33: { //setMaxRows(int)
          
          int max;
          try {
            max = in.readInt();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setMaxRows(max);
        }
        break;
        // Reads two ints: the parameter index first, then the SQL type code passed to setNull.
        case 34: { //setNull(int,int)
          
          int parameterIndex;
          int sqlType;
          try {
            parameterIndex = in.readInt();
            sqlType = in.readInt();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setNull(parameterIndex, sqlType);
        }
        break;
        // The value is read as a plain Object and left uncast. objectClass is shared by cases 35,
        // 36 and 37.
        case 35: { //setObject(int,java.lang.Object)
          
          int parameterIndex;
          java.lang.Object value;
          try {
            parameterIndex = in.readInt();
            value = in.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          } catch (ClassNotFoundException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setObject(parameterIndex, value);
        }
        break;
        // Reads the parameter index, the value and the target SQL type, in that order.
        case 36: { //setObject(int,java.lang.Object,int)
          
          int parameterIndex;
          java.lang.Object value;
          int targetSqlType;
          try {
            parameterIndex = in.readInt();
            value = in.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
            targetSqlType = in.readInt();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          } catch (ClassNotFoundException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setObject(parameterIndex, value, targetSqlType);
        }
        break;
        // Reads the parameter index, the value, the target SQL type and the scale, in that order.
        case 37: { //setObject(int,java.lang.Object,int,int)
          
          int parameterIndex;
          java.lang.Object value;
          int targetSqlType;
          int scale;
          try {
            parameterIndex = in.readInt();
            value = in.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
            targetSqlType = in.readInt();
            scale = in.readInt();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          } catch (ClassNotFoundException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setObject(parameterIndex, value, targetSqlType, scale);
        }
        break;
        case 38: { //setQueryTimeout(int)
          
          int seconds;
          try {
            seconds = in.readInt();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setQueryTimeout(seconds);
        }
        break;
        // Reads the parameter index and a short value, then binds it.
        case 39: { //setShort(int,short)
          
          int parameterIndex;
          short value;
          try {
            parameterIndex = in.readInt();
            value = (short) in.readShort();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setShort(parameterIndex, value);
        }
        break;
        case 40: { //setString(int,java.lang.String)
          
          int parameterIndex;
          java.lang.String value;
          try {
            parameterIndex = in.readInt();
            value = in.readString();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setString(parameterIndex, value);
        }
        break;
        // Reads the parameter index and a java.sql.Time object, then binds it.
        case 41: { //setTime(int,java.sql.Time)
          
          int parameterIndex;
          java.sql.Time value;
          try {
            parameterIndex = in.readInt();
            value = (java.sql.Time)in.readObject(timeClass != null ? timeClass : (timeClass = loadClass("java.sql.Time")));
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          } catch (ClassNotFoundException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setTime(parameterIndex, value);
        }
        break;
        // Reads the parameter index and a java.sql.Timestamp object, then binds it.
        case 42: { //setTimestamp(int,java.sql.Timestamp)
          
          int parameterIndex;
          java.sql.Timestamp value;
          try {
            parameterIndex = in.readInt();
            value = (java.sql.Timestamp)in.readObject(timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp")));
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          } catch (ClassNotFoundException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setTimestamp(parameterIndex, value);
        }
        break;
        // Same layout as case 17, bound through setUnicodeStream.
        case 43: { //setUnicodeStream(int,java.io.InputStream,int)
          
          int parameterIndex;
          java.io.InputStream stream;
          int length;
          try {
            parameterIndex = in.readInt();
            stream = (java.io.InputStream)in.readObject(inputStreamClass != null ? inputStreamClass : (inputStreamClass = loadClass("java.io.InputStream")));
            length = in.readInt();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          } catch (ClassNotFoundException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setUnicodeStream(parameterIndex, stream, length);
        }
        break;
        // Same four-value layout as cases 18 and 21, bound through setUnicodeStream.
        case 44: { //setUnicodeStream(int,weblogic.jdbc.common.internal.BlockGetter,int,int)
          
          int parameterIndex;
          weblogic.jdbc.common.internal.BlockGetter getter;
          int intArg1;
          int intArg2;
          try {
            parameterIndex = in.readInt();
            getter = (weblogic.jdbc.common.internal.BlockGetter)in.readObject(blockGetterClass != null ? blockGetterClass : (blockGetterClass = loadClass("weblogic.jdbc.common.internal.BlockGetter")));
            intArg1 = in.readInt();
            intArg2 = in.readInt();
          } catch (IOException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          } catch (ClassNotFoundException ioe) {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          ((PreparedStatement)obj.getImplementation()).setUnicodeStream(parameterIndex, getter, intArg1, intArg2);
        }
        break;
        // Any index outside 0 to 44, for example 45 or -1, ends here. Nothing is read or called,
        // and the text from methodInfo(index) goes into the message.
        default: throw new UnmarshalException(new StringBuffer("Method identifier [").append(methodInfo(index)).append("] out of range").toString());
      }

    // The response object the caller passed in. For void methods it holds nothing new.
    return outr;
  }

  /**
   * Resolves a class by name for the lazy caches. A ClassNotFoundException becomes a
   * NoClassDefFoundError that keeps only the message. Since that is an Error, the
   * ClassNotFoundException catch blocks in invoke do not catch it, and it escapes invoke.
   */
  static Class loadClass (String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Each of these static fields starts as null and is filled by loadClass on first use. After
   * that, every instance of the class shares the cached value.
   */
  static Class sqlWarningClass;
  static Class resultSetClass;
  static Class inputStreamClass;
  static Class blockGetterClass;
  static Class bigDecimalClass;
  static Class byteArrayClass;
  static Class dateClass;
  static Class objectClass;
  static Class timeClass;
  static Class timestampClass;
}
