/*
 * Client-side proxy for a remote java.sql.Statement. Each Statement call becomes a request on the
 * ror reference from Stub. The request is identified by a reflective Method and a method number,
 * and any result is read back from the response stream. The first construction, or the first
 * get_weblogic_methods call, runs ensureInitialized, which looks up the 28 Statement methods by
 * reflection and stores each one in a named static field and in the methods array. A method's
 * array index is the number its stub method passes to getRequest. Every stub method follows the
 * same order: get the request, write any argument, call sendReceive, then read a boolean, int or
 * typed object. Marshalling and unmarshalling IOExceptions become MarshalException or
 * UnmarshalException, and an outer handler passes Errors, RuntimeExceptions and SQLExceptions
 * through while wrapping anything else in RemoteRuntimeException.
 */
package weblogic.jdbc20.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.sql.SQLWarning;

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
 * Forwards every Statement method to the remote object through the inherited reference. Its only
 * fields are static reflection caches shared by all instances, so stubs hold no per-instance state
 * of their own.
 */
public class Statement_WLStub extends Stub
  implements Statement, Remote, Externalizable {
  /**
   * Reflective handles for java.sql.Statement methods, all null until ensureInitialized assigns
   * them. Each stub method passes its handle to getRequest together with the matching index into
   * methods. For example, methodAddBatch goes with 16, because ensureInitialized stores it in
   * methods[16].
   */
  private static Method methodExecute;
  private static Method methodGetMoreResults;
  private static Method methodExecuteBatch;
  private static Method methodGetWarnings;
  private static Method methodExecuteUpdate;
  private static Method methodGetFetchDirection;
  private static Method methodGetFetchSize;
  private static Method methodGetMaxFieldSize;
  private static Method methodGetMaxRows;
  private static Method methodGetQueryTimeout;
  private static Method methodGetResultSetConcurrency;
  private static Method methodGetResultSetType;
  private static Method methodGetUpdateCount;
  private static Method methodGetConnection;
  private static Method methodExecuteQuery;
  private static Method methodGetResultSet;
  private static Method methodAddBatch;
  private static Method methodCancel;
  private static Method methodClearBatch;
  private static Method methodClearWarnings;
  private static Method methodClose;
  private static Method methodSetCursorName;
  private static Method methodSetEscapeProcessing;
  private static Method methodSetFetchDirection;
  private static Method methodSetFetchSize;
  private static Method methodSetMaxFieldSize;
  private static Method methodSetMaxRows;
  private static Method methodSetQueryTimeout;
  // Indexed by the method number sent with each request; filled in by ensureInitialized()
  private static Method[] methods = { methodExecute, methodGetMoreResults, methodExecuteBatch, methodGetWarnings, methodExecuteUpdate, methodGetFetchDirection, methodGetFetchSize, methodGetMaxFieldSize, methodGetMaxRows, methodGetQueryTimeout, methodGetResultSetConcurrency, methodGetResultSetType, methodGetUpdateCount, methodGetConnection, methodExecuteQuery, methodGetResultSet, methodAddBatch, methodCancel, methodClearBatch, methodClearWarnings, methodClose, methodSetCursorName, methodSetEscapeProcessing, methodSetFetchDirection, methodSetFetchSize, methodSetMaxFieldSize, methodSetMaxRows, methodSetQueryTimeout };

  /**
   * This lock guards the initialized flag and the method lookups that run before it is set.
   */
  private static volatile Object lock = new Object();

  private static final boolean verbose_methods = false;

  /**
   * Holds the same value as the literal 4 returned by get_weblogic_template_version. The two must
   * be kept equal by hand if either one changes.
   */
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  /**
   * Read without the lock on the fast path of ensureInitialized. Being volatile, a true value
   * written under the lock is seen by every thread, together with the Method fields written before
   * it.
   */
  private static volatile boolean initialized = false;
  /**
   * Class objects resolved lazily through loadClass the first time a lookup or a readObject call
   * needs them, then reused. A null value only means the class has not been loaded yet, and the
   * conditional expressions throughout the file fill it in place.
   */
  static Class statementClass, stringClass, intArrayClass, sqlWarningClass, connectionClass, resultSetClass;

  /**
   * Public no-argument constructor, which Externalizable requires so an instance can be created
   * before its state is read. Its only work is making sure the method table is built.
   */
  public Statement_WLStub() {
    ensureInitialized();
  }

  /**
   * Binds the stub to the given remote reference through Stub, then builds the method table. This
   * way, the first remote call already finds its Method fields set rather than passing a null
   * handle to getRequest.
   */
  public Statement_WLStub(RemoteObjectReference ror)
    throws RemoteException {
    super(ror);
    ensureInitialized();
  }

  /**
   * Sends method number 16 with the SQL text written as a string. The method returns nothing, so
   * no value is read from the response after sendReceive.
   */
  public void addBatch(String sql)
    throws SQLException {
    Object response = null;
    try {
      Request request;
      try {
        // getRequest can itself throw IOException, which is why two handler layers exist. The
        // inner catch covers writeString, and the outer catch covers getRequest. Both map a plain
        // IOException to the same MarshalException.
        request = ror.getRequest(methodAddBatch, 16);
        try {
          request.writeString(sql);
        }
        catch (RemoteException e) {
          // A RemoteException is passed on unchanged rather than falling into the IOException
          // clause below and being wrapped as a marshalling error.
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      // Any exception from sending the request or receiving the reply lands in the Throwable
      // handler below, together with anything thrown while building the request.
      response = request.sendReceive();
    }
    catch (Throwable t) {
      // Errors, RuntimeExceptions and SQLExceptions may leave this method as they are. Any other
      // throwable is a checked exception that the throws clause does not declare, so it has to be
      // wrapped.
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      // The original throwable is kept as the cause, so a caller catching RemoteRuntimeException
      // can still find the underlying marshalling or transport failure.
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 17 with no arguments, so only getRequest can raise a marshalling IOException
   * here. The reply carries no value.
   */
  public void cancel()
    throws SQLException {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodCancel, 17);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Resolves a class by name through Class.forName. A missing class becomes NoClassDefFoundError,
   * which is an Error, so the callers need no checked handler, and the stub handlers rethrow it
   * untouched instead of wrapping it.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className); } catch (ClassNotFoundException exc) { throw new NoClassDefFoundError(exc.getMessage()); }
  }

  /**
   * Method number 18, with no arguments and no return value, so the flow is just getRequest
   * followed by sendReceive.
   */
  public void clearBatch()
    throws SQLException {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodClearBatch, 18);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 19, with no arguments and no value read back; the flow matches clearBatch apart
   * from the number and Method handle.
   */
  public void clearWarnings()
    throws SQLException {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodClearWarnings, 19);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 20. It only sends the close request; the stub keeps its reference, and the
   * static tables stay in place for other instances.
   */
  public void close()
    throws SQLException {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodClose, 20);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Double-checked lazy setup. The volatile flag is tested without the lock, then tested again
   * inside it, so that two threads racing past the first test perform the reflective lookups only
   * once.
   */
  private static void ensureInitialized() {
    // Fast path after setup. Reading the volatile flag as true also makes the Method fields and
    // array slots written before it visible to this thread.
    if (initialized) return;
    try {
      synchronized (lock) {
        // Another thread may have finished setup while this one waited to enter the lock, in which
        // case there is nothing left to do.
        if (initialized)
          return;
      // The conditional expression loads java.sql.Statement on first use and stores it in
      // statementClass in the same step. Every later lookup then reuses the cached Class, and
      // stringClass works the same way.
      methodExecute = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("execute", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

      // The array was created during class initialization from fields that were still null, so its
      // slots get real entries only here. Each Method goes to its named field and to the slot
      // equal to its method number, so execute lands at 0, the number execute passes to
      // getRequest.
      methods[0] = methodExecute;
      methodGetMoreResults = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("getMoreResults", new Class[0]);

      methods[1] = methodGetMoreResults;
      methodExecuteBatch = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("executeBatch", new Class[0]);

      methods[2] = methodExecuteBatch;
      methodGetWarnings = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("getWarnings", new Class[0]);

      methods[3] = methodGetWarnings;
      methodExecuteUpdate = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("executeUpdate", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

      methods[4] = methodExecuteUpdate;
      methodGetFetchDirection = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("getFetchDirection", new Class[0]);

      methods[5] = methodGetFetchDirection;
      methodGetFetchSize = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("getFetchSize", new Class[0]);

      methods[6] = methodGetFetchSize;
      methodGetMaxFieldSize = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("getMaxFieldSize", new Class[0]);

      methods[7] = methodGetMaxFieldSize;
      methodGetMaxRows = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("getMaxRows", new Class[0]);

      methods[8] = methodGetMaxRows;
      methodGetQueryTimeout = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("getQueryTimeout", new Class[0]);

      methods[9] = methodGetQueryTimeout;
      methodGetResultSetConcurrency = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("getResultSetConcurrency", new Class[0]);

      methods[10] = methodGetResultSetConcurrency;
      methodGetResultSetType = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("getResultSetType", new Class[0]);

      methods[11] = methodGetResultSetType;
      methodGetUpdateCount = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("getUpdateCount", new Class[0]);

      methods[12] = methodGetUpdateCount;
      methodGetConnection = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("getConnection", new Class[0]);

      methods[13] = methodGetConnection;
      // Like execute and executeUpdate, executeQuery takes a String. Slots follow this lookup
      // order rather than alphabetical order, so a new method needs the next free index both here
      // and in its stub's getRequest call.
      methodExecuteQuery = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("executeQuery", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

      methods[14] = methodExecuteQuery;
      methodGetResultSet = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("getResultSet", new Class[0]);

      methods[15] = methodGetResultSet;
      methodAddBatch = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("addBatch", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

      methods[16] = methodAddBatch;
      methodCancel = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("cancel", new Class[0]);

      methods[17] = methodCancel;
      methodClearBatch = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("clearBatch", new Class[0]);

      methods[18] = methodClearBatch;
      methodClearWarnings = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("clearWarnings", new Class[0]);

      methods[19] = methodClearWarnings;
      methodClose = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("close", new Class[0]);

      methods[20] = methodClose;
      methodSetCursorName = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("setCursorName", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

      methods[21] = methodSetCursorName;
      // Primitive parameters are matched with Boolean.TYPE and Integer.TYPE, the Class objects for
      // boolean and int. getMethod needs the exact parameter types, and the wrapper classes would
      // not match.
      methodSetEscapeProcessing = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("setEscapeProcessing", new Class[] { Boolean.TYPE });

      methods[22] = methodSetEscapeProcessing;
      methodSetFetchDirection = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("setFetchDirection", new Class[] { Integer.TYPE });

      methods[23] = methodSetFetchDirection;
      methodSetFetchSize = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("setFetchSize", new Class[] { Integer.TYPE });

      methods[24] = methodSetFetchSize;
      methodSetMaxFieldSize = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("setMaxFieldSize", new Class[] { Integer.TYPE });

      methods[25] = methodSetMaxFieldSize;
      methodSetMaxRows = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("setMaxRows", new Class[] { Integer.TYPE });

      methods[26] = methodSetMaxRows;
      methodSetQueryTimeout = (statementClass != null ? statementClass : (statementClass = loadClass("java.sql.Statement"))).getMethod("setQueryTimeout", new Class[] { Integer.TYPE });

      methods[27] = methodSetQueryTimeout;
        // The flag is set while the lock is held and only after every lookup above has succeeded,
        // so the lookups complete at most once.
        initialized = true;
      }
    }
    catch (NoSuchMethodException rme) {
      // A missing Statement method becomes NoSuchMethodError. The exception leaves before the flag
      // is set, so initialized stays false, the lock is released, and a later call repeats every
      // lookup from the start.
      throw new NoSuchMethodError(rme.toString());
    }
  }

  /**
   * Method number 0. Writes the SQL string, then reads the boolean result that Statement.execute
   * defines from the response stream.
   */
  public boolean execute(String sql)
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodExecute, 0);
        try {
          request.writeString(sql);
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();

      try
      {
        // The response is cast to WRMIInputStream to read a typed value. A read failure becomes
        // UnmarshalException, which then passes through the same outer handler as every other
        // failure.
        return ((WRMIInputStream)response).readBoolean();
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 2. The int[] result is read as an object whose expected class is given as "[I",
   * the JVM name for int[], and cached in intArrayClass.
   */
  public int[] executeBatch()
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodExecuteBatch, 2);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();

      try
      {
        // loadClass here can only throw an Error, which the outer handler passes on. The cast
        // relies on readObject returning an int[] for that class.
        return (int[])((WRMIInputStream)response).readObject(intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
      }
      catch (IOException e) {
        // A ClassNotFoundException, which readObject may raise while resolving a class, becomes
        // the same UnmarshalException as an I/O failure.
        throw new UnmarshalException("Unmarshalling return", e); } catch (ClassNotFoundException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 14. The SQL text is written as a string, and the ResultSet is read back as an
   * object with java.sql.ResultSet as its expected class.
   */
  public java.sql.ResultSet executeQuery(String sql)
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodExecuteQuery, 14);
        try {
          request.writeString(sql);
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();

      try
      {
        // resultSetClass is shared with getResultSet, so whichever of the two runs first loads it.
        return (java.sql.ResultSet)((WRMIInputStream)response).readObject(resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e); } catch (ClassNotFoundException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 4. Writes the SQL text, then reads the result back as a plain int with readInt,
   * with no object decoding involved.
   */
  public int executeUpdate(String sql)
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodExecuteUpdate, 4);
        try {
          request.writeString(sql);
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();

      try
      {
        return ((WRMIInputStream)response).readInt();
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 13, with no arguments. The Connection is read as an object with
   * java.sql.Connection as its expected class, which is cached in connectionClass.
   */
  public java.sql.Connection getConnection()
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodGetConnection, 13);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();

      try
      {
        return (java.sql.Connection)((WRMIInputStream)response).readObject(connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection")));
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e); } catch (ClassNotFoundException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 5. The int result is read directly from the response; the stub does not
   * interpret or check the value.
   */
  public int getFetchDirection()
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodGetFetchDirection, 5);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();

      try
      {
        return ((WRMIInputStream)response).readInt();
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 6. Same no-argument, int-returning flow as getFetchDirection, differing only in
   * the Method handle and number.
   */
  public int getFetchSize()
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodGetFetchSize, 6);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();

      try
      {
        return ((WRMIInputStream)response).readInt();
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 7. Same no-argument, int-returning flow, with the result read straight from the
   * response stream.
   */
  public int getMaxFieldSize()
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodGetMaxFieldSize, 7);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();

      try
      {
        return ((WRMIInputStream)response).readInt();
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 8. Same no-argument, int-returning flow, with the result read straight from the
   * response stream.
   */
  public int getMaxRows()
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodGetMaxRows, 8);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();

      try
      {
        return ((WRMIInputStream)response).readInt();
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 1, with no arguments. Reads a boolean from the response, the same way execute
   * reads its result.
   */
  public boolean getMoreResults()
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodGetMoreResults, 1);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();

      try
      {
        return ((WRMIInputStream)response).readBoolean();
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 9. Same no-argument, int-returning flow, with the result read straight from the
   * response stream.
   */
  public int getQueryTimeout()
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodGetQueryTimeout, 9);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();

      try
      {
        return ((WRMIInputStream)response).readInt();
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 15, with no arguments. Reads a java.sql.ResultSet object through the
   * resultSetClass cache it shares with executeQuery.
   */
  public java.sql.ResultSet getResultSet()
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodGetResultSet, 15);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();

      try
      {
        return (java.sql.ResultSet)((WRMIInputStream)response).readObject(resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e); } catch (ClassNotFoundException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 10. Same no-argument, int-returning flow, with the result read straight from the
   * response stream.
   */
  public int getResultSetConcurrency()
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodGetResultSetConcurrency, 10);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();

      try
      {
        return ((WRMIInputStream)response).readInt();
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 11. Same no-argument, int-returning flow, with the result read straight from the
   * response stream.
   */
  public int getResultSetType()
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodGetResultSetType, 11);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();

      try
      {
        return ((WRMIInputStream)response).readInt();
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 12. Same no-argument, int-returning flow, with the result read straight from the
   * response stream.
   */
  public int getUpdateCount()
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodGetUpdateCount, 12);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();

      try
      {
        return ((WRMIInputStream)response).readInt();
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 3, with no arguments. The result is read as an object with java.sql.SQLWarning
   * as its expected class, which is cached in sqlWarningClass.
   */
  public SQLWarning getWarnings()
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodGetWarnings, 3);
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();

      try
      {
        return (SQLWarning)((WRMIInputStream)response).readObject(sqlWarningClass != null ? sqlWarningClass : (sqlWarningClass = loadClass("java.sql.SQLWarning")));
      }
      catch (IOException e) {
        throw new UnmarshalException("Unmarshalling return", e); } catch (ClassNotFoundException e) {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Builds the table first if needed, then returns the shared static array itself. A caller that
   * changes an entry therefore changes it for every stub.
   */
  public Method[] get_weblogic_methods()
  {
    ensureInitialized();
    return methods;
  }

  /**
   * Returns the literal 4, equal to WEBLOGIC_TEMPLATE_VERSION. Being final, it cannot be
   * overridden by a subclass.
   */
  protected final int get_weblogic_template_version() {
    return 4;
  }

  /**
   * Method number 21. The cursor name is written with writeString, the same way the SQL text is
   * sent by execute, and nothing is read back.
   */
  public void setCursorName(String name)
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodSetCursorName, 21);
        try {
          request.writeString(name);
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 22. The flag is written with writeBoolean, matching the Boolean.TYPE parameter
   * used in its getMethod lookup.
   */
  public void setEscapeProcessing(boolean enable)
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodSetEscapeProcessing, 22);
        try {
          request.writeBoolean(enable);
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 23. The direction is written with writeInt exactly as given; the stub does not
   * check its range before sending.
   */
  public void setFetchDirection(int direction)
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodSetFetchDirection, 23);
        try {
          request.writeInt(direction);
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 24. The row count is written with writeInt as given, with no local range check
   * and no value read back.
   */
  public void setFetchSize(int rows)
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodSetFetchSize, 24);
        try {
          request.writeInt(rows);
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 25. The limit is written with writeInt as given, with no local range check and
   * no value read back.
   */
  public void setMaxFieldSize(int max)
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodSetMaxFieldSize, 25);
        try {
          request.writeInt(max);
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 26. The limit is written with writeInt as given, with no local range check and
   * no value read back.
   */
  public void setMaxRows(int max)
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodSetMaxRows, 26);
        try {
          request.writeInt(max);
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  /**
   * Method number 27, the highest number and the last slot filled in the methods array. The
   * timeout is written with writeInt unchanged.
   */
  public void setQueryTimeout(int seconds)
    throws SQLException
  {
    Object response = null;
    try {
      Request request;
      try {
        request = ror.getRequest(methodSetQueryTimeout, 27);
        try {
          request.writeInt(seconds);
        }
        catch (RemoteException e) {
          throw e;
        }
        catch (IOException e) {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e) {
        throw e;
      }
      catch (IOException e) {
        throw new MarshalException("error marshalling arguments", e);
      }

      response = request.sendReceive();
    }
    catch (Throwable t) {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof SQLException))
        throw ((SQLException)t);

      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }
}
