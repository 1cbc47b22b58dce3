/*
 * Serves remote calls on a server-side prepared statement. invoke takes a method index, reads that
 * method's arguments from the incoming request in a fixed order, and calls the matching method on
 * the object behind the server reference, cast to PreparedStatement. Any return value is then
 * written to the outgoing response. Indices 0 to 65 each map to one statement method, and any
 * other index is rejected with an UnmarshalException. Class objects needed to read or write
 * object-typed values are looked up by name on first use through loadClass and kept in static
 * fields shared by every instance and call.
 */
package weblogic.jdbc20.rmi.internal;

/**
 * Has no instance fields. Everything one call needs lives in invoke's locals or in the static
 * Class fields below, so the object carries no state from one call to the next.
 */
public final class WLSkel546d4f2ws6k72305kc2x3c4n441561
  extends weblogic.rmi.extensions.Skeleton
{

  private static final boolean verbose_methods = false;


  /**
   * A static final int with a constant initializer is a compile-time constant, so other classes
   * that read this field directly have its value inlined and must be recompiled if it changes.
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;


  /**
   * Exposes the constant through an instance method, so code holding this object only as a
   * Skeleton can still read it.
   */
  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }


  /**
   * Lazily filled cache of the Class for int[], used only by executeBatch in case 3. This field
   * and the others below start null and are assigned the first time a case needs them; being
   * package-visible statics, they are shared by all instances.
   */
  static java.lang.Class intArrayClass;

  static java.lang.Class sqlWarningClass;

  static java.lang.Class connectionClass;

  static java.lang.Class resultSetClass;

  static java.lang.Class resultSetMetaDataClass;

  static java.lang.Class arrayClass;

  static java.lang.Class inputStreamClass;

  /**
   * Shared by the three BlockGetter overloads, cases 29, 32 and 65, so whichever of them runs
   * first performs the lookup for the others.
   */
  static java.lang.Class blockGetterClass;

  static java.lang.Class bigDecimalClass;

  static java.lang.Class blobClass;

  /**
   * Holds the Class for byte[], resolved from the JVM array descriptor "[B" rather than a class
   * name, since arrays have no ordinary fully qualified name.
   */
  static java.lang.Class byteArrayClass;

  static java.lang.Class readerClass;

  static java.lang.Class clobClass;

  static java.lang.Class dateClass;

  /**
   * Used for the optional Calendar argument of setDate, setTime and setTimestamp (cases 41, 61 and
   * 63), so one lookup serves all three.
   */
  static java.lang.Class calendarClass;

  /**
   * Used by the three setObject cases. Reading against Object means the value is accepted whatever
   * its concrete type.
   */
  static java.lang.Class objectClass;

  static java.lang.Class refClass;

  static java.lang.Class timeClass;

  static java.lang.Class timestampClass;


  /**
   * Resolves a name with Class.forName, which uses the loader of this class. The name may also be
   * an array descriptor such as "[I" for int[]. Turning ClassNotFoundException into an Error lets
   * the lazy lookups in invoke call this inside expressions with no checked exception to declare.
   */
  static java.lang.Class loadClass(String className) {
    try {
      return java.lang.Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // Because this is an Error and not a ClassNotFoundException, a failed lookup passes through
      // the ClassNotFoundException catch blocks in invoke. It escapes as NoClassDefFoundError, not
      // as an UnmarshalException.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Runs one remote call. The request must hold exactly the arguments for methodIndex, in the
   * order its case reads them. The same response object is returned after at most one value is
   * written to it. The cast to PreparedStatement happens in every case after the arguments are
   * read, so a reference to another type fails with ClassCastException before the statement method
   * runs. Whatever the statement method itself throws is not wrapped here and leaves invoke as is.
   */
  public weblogic.rmi.extensions.OutgoingResponse invoke(
     weblogic.rmi.extensions.ServerObjectReference objectReference,
     int methodIndex,
     weblogic.rmi.extensions.IncomingRequest request,
     weblogic.rmi.extensions.OutgoingResponse response)
    throws java.lang.Throwable {

    // The locals are declared once for all cases and reused across them: arg0 takes any String
    // argument, arg1 most often the parameter index, and the retN variables a return value of a
    // given type. Java's definite-assignment rule makes each case assign a variable before reading
    // it, so no value leaks from one case to another.
    java.lang.String arg0;
    int arg1;
    int arg2;
    int arg3;
    int ret1;
    java.sql.Array arg4;
    java.sql.Blob arg5;
    java.sql.Clob arg6;
    java.sql.Date arg7;
    java.sql.Date arg8;
    java.sql.Ref arg9;
    java.sql.ResultSet ret2;
    java.sql.ResultSetMetaData ret3;
    java.sql.Time arg10;
    java.sql.Time arg11;
    java.io.InputStream arg12;
    java.io.InputStream arg13;
    java.io.Reader arg14;
    java.lang.Object arg16;
    java.math.BigDecimal arg17;
    boolean ret6;
    boolean arg18;
    byte arg19;
    byte[] arg20;
    double arg21;
    float arg22;
    int[] ret0;
    java.sql.Connection ret10;
    java.sql.SQLWarning ret11;
    java.sql.Timestamp arg23;
    long arg24;
    short arg25;
    java.sql.Timestamp arg26;
    java.util.Calendar arg27;
    java.util.Calendar arg28;
    java.util.Calendar arg30;
    weblogic.jdbc.common.internal.BlockGetter arg33;
    weblogic.jdbc.common.internal.BlockGetter arg34;

    // The numbering is the contract with the calling side. Both ends must agree that, for example,
    // 16 is executeQuery(String) and 17 is executeQuery(). Inserting, removing or reordering a
    // case here shifts the meaning of every index after it.
    switch (methodIndex) {

      case 0:
        // method: boolean execute(java.lang.String)
        try {
          // If reading fails, the UnmarshalException is thrown before the statement is reached, so
          // a truncated request never runs any SQL.
          arg0 = request.readString();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        // The statement call sits outside any try block, so its own exceptions reach the caller
        // unwrapped. Only the write below is converted to MarshalException.
        ret6 = ((PreparedStatement) objectReference.getImplementation()).execute(arg0);

        try {
          // A boolean result goes out as a primitive through writeBoolean, with no Class lookup,
          // unlike the object-typed returns further down.
          response.writeBoolean(ret6);
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      // Takes no arguments, so nothing is read from the request before the call; only the boolean
      // result is written back.
      case 1:
        // method: boolean execute()
        ret6 = ((PreparedStatement) objectReference.getImplementation()).execute();

        try {
          response.writeBoolean(ret6);
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      // Same shape as case 1: a no-argument call whose boolean result is the only thing written to
      // the response.
      case 2:
        // method: boolean getMoreResults()
        ret6 = ((PreparedStatement) objectReference.getImplementation()).getMoreResults();

        try {
          response.writeBoolean(ret6);
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      case 3:
        // method: int[] executeBatch()
        ret0 = ((PreparedStatement) objectReference.getImplementation()).executeBatch();

        try {
          // The ternary reads the cached field and calls loadClass only while it is still null,
          // storing the result so later calls skip the lookup. "[I" is the JVM descriptor for
          // int[]. Whatever executeBatch returns, including null, is handed to writeObject with
          // int[] as the declared type.
          response.writeObject(ret0, intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      case 4:
        // method: java.sql.SQLWarning getWarnings()
        ret11 = ((PreparedStatement) objectReference.getImplementation()).getWarnings();

        try {
          // The declared type passed to writeObject is always SQLWarning. The value from
          // getWarnings goes through without any null check here.
          response.writeObject(ret11, sqlWarningClass != null ? sqlWarningClass : (sqlWarningClass = loadClass("java.sql.SQLWarning")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      case 5:
        // method: int executeUpdate(java.lang.String)
        try {
          arg0 = request.readString();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        // executeUpdate(String) reuses arg0, the same local that holds the SQL text in cases 0 and
        // 16.
        ret1 = ((PreparedStatement) objectReference.getImplementation()).executeUpdate(arg0);

        try {
          // The int count is written as returned; this code does not check or adjust negative
          // values.
          response.writeInt(ret1);
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      // The no-argument form: nothing is read, and the int result is written with writeInt as in
      // case 5.
      case 6:
        // method: int executeUpdate()
        ret1 = ((PreparedStatement) objectReference.getImplementation()).executeUpdate();

        try {
          response.writeInt(ret1);
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      // Cases 7 to 14 share one shape. Each calls a no-argument int getter and writes the result
      // with writeInt, so adding another int getter means copying this pattern under a new index.
      case 7:
        // method: int getFetchDirection()
        ret1 = ((PreparedStatement) objectReference.getImplementation()).getFetchDirection();

        try {
          response.writeInt(ret1);
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      case 8:
        // method: int getFetchSize()
        ret1 = ((PreparedStatement) objectReference.getImplementation()).getFetchSize();

        try {
          response.writeInt(ret1);
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      case 9:
        // method: int getMaxFieldSize()
        ret1 = ((PreparedStatement) objectReference.getImplementation()).getMaxFieldSize();

        try {
          response.writeInt(ret1);
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      case 10:
        // method: int getMaxRows()
        ret1 = ((PreparedStatement) objectReference.getImplementation()).getMaxRows();

        try {
          response.writeInt(ret1);
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      case 11:
        // method: int getQueryTimeout()
        ret1 = ((PreparedStatement) objectReference.getImplementation()).getQueryTimeout();

        try {
          response.writeInt(ret1);
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      case 12:
        // method: int getResultSetConcurrency()
        ret1 = ((PreparedStatement) objectReference.getImplementation()).getResultSetConcurrency();

        try {
          response.writeInt(ret1);
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      case 13:
        // method: int getResultSetType()
        ret1 = ((PreparedStatement) objectReference.getImplementation()).getResultSetType();

        try {
          response.writeInt(ret1);
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      case 14:
        // method: int getUpdateCount()
        ret1 = ((PreparedStatement) objectReference.getImplementation()).getUpdateCount();

        try {
          response.writeInt(ret1);
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      // The return is written with java.sql.Connection as its declared type. How that value is
      // represented for the caller is decided inside writeObject, not here.
      case 15:
        // method: java.sql.Connection getConnection()
        ret10 = ((PreparedStatement) objectReference.getImplementation()).getConnection();

        try {
          response.writeObject(ret10, connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      // Cases 16, 17 and 18 all write through resultSetClass, so the first of them to run loads
      // java.sql.ResultSet for the others.
      case 16:
        // method: java.sql.ResultSet executeQuery(java.lang.String)
        try {
          arg0 = request.readString();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        // The result set comes from the statement object held on the server. Only the reference
        // returned here is passed to writeObject.
        ret2 = ((PreparedStatement) objectReference.getImplementation()).executeQuery(arg0);

        try {
          response.writeObject(ret2, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      case 17:
        // method: java.sql.ResultSet executeQuery()
        ret2 = ((PreparedStatement) objectReference.getImplementation()).executeQuery();

        try {
          response.writeObject(ret2, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      // Takes no arguments. It returns whatever getResultSet yields, including null, with the same
      // declared type as the executeQuery cases.
      case 18:
        // method: java.sql.ResultSet getResultSet()
        ret2 = ((PreparedStatement) objectReference.getImplementation()).getResultSet();

        try {
          response.writeObject(ret2, resultSetClass != null ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      case 19:
        // method: java.sql.ResultSetMetaData getMetaData()
        ret3 = ((PreparedStatement) objectReference.getImplementation()).getMetaData();

        try {
          // resultSetMetaDataClass is used by this case alone, so it stays null until a
          // getMetaData call arrives.
          response.writeObject(ret3, resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = loadClass("java.sql.ResultSetMetaData")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.MarshalException("error marshalling return", e);
        }
        break;


      // Void methods break without touching response, so the caller receives the same response
      // object with nothing written to it.
      case 20:
        // method: void addBatch(java.lang.String)
        try {
          arg0 = request.readString();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).addBatch(arg0);
        break;


      // Cases 21 to 26 take no arguments and return nothing. They neither read the request nor
      // write the response; their only effect is the call on the statement.
      case 21:
        // method: void addBatch()
        ((PreparedStatement) objectReference.getImplementation()).addBatch();
        break;


      case 22:
        // method: void cancel()
        ((PreparedStatement) objectReference.getImplementation()).cancel();
        break;


      case 23:
        // method: void clearBatch()
        ((PreparedStatement) objectReference.getImplementation()).clearBatch();
        break;


      case 24:
        // method: void clearParameters()
        ((PreparedStatement) objectReference.getImplementation()).clearParameters();
        break;


      case 25:
        // method: void clearWarnings()
        ((PreparedStatement) objectReference.getImplementation()).clearWarnings();
        break;


      case 26:
        // method: void close()
        ((PreparedStatement) objectReference.getImplementation()).close();
        break;


      // From here on, most cases begin with an int parameter index read into arg1 and then the
      // value read with the matching typed reader.
      case 27:
        // method: void setArray(int, java.sql.Array)
        try {
          arg1 = request.readInt();
          // Object-typed reads can fail two ways: an IOException from the stream, or a
          // ClassNotFoundException from readObject when the value's class cannot be resolved. Both
          // become an UnmarshalException with the same message. A value of the wrong type instead
          // fails the cast with ClassCastException, which is not caught here.
          arg4 = (java.sql.Array) request.readObject(arrayClass != null ? arrayClass : (arrayClass = loadClass("java.sql.Array")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setArray(arg1, arg4);
        break;


      case 28:
        // method: void setAsciiStream(int, java.io.InputStream, int)
        try {
          // Reads follow the parameter order of setAsciiStream(int, InputStream, int): index, then
          // stream, then length. Swapping two reads would misassign every later value in the
          // request.
          arg1 = request.readInt();
          arg12 = (java.io.InputStream) request.readObject(inputStreamClass != null ? inputStreamClass : (inputStreamClass = loadClass("java.io.InputStream")));
          arg2 = request.readInt();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setAsciiStream(arg1, arg12, arg2);
        break;


      case 29:
        // method: void setAsciiStream(int, weblogic.jdbc.common.internal.BlockGetter, int, int)
        try {
          // Like case 28, but a BlockGetter takes the place of the InputStream and a fourth int
          // follows. The two trailing ints are read into arg2 then arg3 and passed in that order.
          arg1 = request.readInt();
          arg33 = (weblogic.jdbc.common.internal.BlockGetter) request.readObject(blockGetterClass != null ? blockGetterClass : (blockGetterClass = loadClass("weblogic.jdbc.common.internal.BlockGetter")));
          arg2 = request.readInt();
          arg3 = request.readInt();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setAsciiStream(arg1, arg33, arg2, arg3);
        break;


      case 30:
        // method: void setBigDecimal(int, java.math.BigDecimal)
        try {
          arg1 = request.readInt();
          // BigDecimal values travel as objects, so this case needs the ClassNotFoundException
          // handler that primitive-only cases omit.
          arg17 = (java.math.BigDecimal) request.readObject(bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = loadClass("java.math.BigDecimal")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setBigDecimal(arg1, arg17);
        break;


      case 31:
        // method: void setBinaryStream(int, java.io.InputStream, int)
        try {
          arg1 = request.readInt();
          // The stream is held in arg13 here, while the ASCII and Unicode cases use arg12. The
          // choice of local makes no difference, because each case reads and uses its value at
          // once.
          arg13 = (java.io.InputStream) request.readObject(inputStreamClass != null ? inputStreamClass : (inputStreamClass = loadClass("java.io.InputStream")));
          arg2 = request.readInt();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setBinaryStream(arg1, arg13, arg2);
        break;


      case 32:
        // method: void setBinaryStream(int, weblogic.jdbc.common.internal.BlockGetter, int, int)
        try {
          arg1 = request.readInt();
          // Same read order as case 29: index, BlockGetter, then two ints.
          arg34 = (weblogic.jdbc.common.internal.BlockGetter) request.readObject(blockGetterClass != null ? blockGetterClass : (blockGetterClass = loadClass("weblogic.jdbc.common.internal.BlockGetter")));
          arg2 = request.readInt();
          arg3 = request.readInt();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setBinaryStream(arg1, arg34, arg2, arg3);
        break;


      case 33:
        // method: void setBlob(int, java.sql.Blob)
        try {
          arg1 = request.readInt();
          // Blob arguments are read against java.sql.Blob and cast to it; a value of another type
          // surfaces as ClassCastException.
          arg5 = (java.sql.Blob) request.readObject(blobClass != null ? blobClass : (blobClass = loadClass("java.sql.Blob")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setBlob(arg1, arg5);
        break;


      case 34:
        // method: void setBoolean(int, boolean)
        try {
          arg1 = request.readInt();
          // Primitive arguments use the typed readers and involve no Class lookup, so only
          // IOException can arise while reading.
          arg18 = request.readBoolean();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setBoolean(arg1, arg18);
        break;


      case 35:
        // method: void setByte(int, byte)
        try {
          arg1 = request.readInt();
          // A single byte follows the index, read with readByte.
          arg19 = request.readByte();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setByte(arg1, arg19);
        break;


      case 36:
        // method: void setBytes(int, byte[])
        try {
          arg1 = request.readInt();
          // byte[] is read as an object using the "[B" descriptor and cast back to byte[]. A null
          // array is passed to setBytes unchanged.
          arg20 = (byte[]) request.readObject(byteArrayClass != null ? byteArrayClass : (byteArrayClass = loadClass("[B")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setBytes(arg1, arg20);
        break;


      case 37:
        // method: void setCharacterStream(int, java.io.Reader, int)
        try {
          arg1 = request.readInt();
          // The Reader is read as an object like the streams above, followed by the int length.
          arg14 = (java.io.Reader) request.readObject(readerClass != null ? readerClass : (readerClass = loadClass("java.io.Reader")));
          arg2 = request.readInt();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setCharacterStream(arg1, arg14, arg2);
        break;


      case 38:
        // method: void setClob(int, java.sql.Clob)
        try {
          arg1 = request.readInt();
          // Same pattern as setBlob in case 33, with java.sql.Clob as the declared type.
          arg6 = (java.sql.Clob) request.readObject(clobClass != null ? clobClass : (clobClass = loadClass("java.sql.Clob")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setClob(arg1, arg6);
        break;


      case 39:
        // method: void setCursorName(java.lang.String)
        try {
          // Only a String is read; there is no parameter index, matching the one-argument
          // signature.
          arg0 = request.readString();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setCursorName(arg0);
        break;


      case 40:
        // method: void setDate(int, java.sql.Date)
        try {
          arg1 = request.readInt();
          // dateClass is shared with case 41, so whichever of the two runs first loads
          // java.sql.Date.
          arg7 = (java.sql.Date) request.readObject(dateClass != null ? dateClass : (dateClass = loadClass("java.sql.Date")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setDate(arg1, arg7);
        break;


      case 41:
        // method: void setDate(int, java.sql.Date, java.util.Calendar)
        try {
          arg1 = request.readInt();
          arg8 = (java.sql.Date) request.readObject(dateClass != null ? dateClass : (dateClass = loadClass("java.sql.Date")));
          // The Calendar is read after the Date. The resulting Calendar is passed as the third
          // argument of setDate.
          arg30 = (java.util.Calendar) request.readObject(calendarClass != null ? calendarClass : (calendarClass = loadClass("java.util.Calendar")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setDate(arg1, arg8, arg30);
        break;


      case 42:
        // method: void setDouble(int, double)
        try {
          arg1 = request.readInt();
          // Doubles use readDouble, so no object lookup or ClassNotFoundException handler is
          // involved.
          arg21 = request.readDouble();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setDouble(arg1, arg21);
        break;


      case 43:
        // method: void setEscapeProcessing(boolean)
        try {
          // Only a boolean is read; there is no index, in line with the one-argument signature.
          arg18 = request.readBoolean();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setEscapeProcessing(arg18);
        break;


      case 44:
        // method: void setFetchDirection(int)
        try {
          // The single int read here is the method's value, not a parameter index, even though it
          // sits in arg1.
          arg1 = request.readInt();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setFetchDirection(arg1);
        break;


      case 45:
        // method: void setFetchSize(int)
        try {
          // Same as case 44, with the int passed to setFetchSize.
          arg1 = request.readInt();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setFetchSize(arg1);
        break;


      case 46:
        // method: void setFloat(int, float)
        try {
          arg1 = request.readInt();
          // Floats use readFloat and follow the index directly.
          arg22 = request.readFloat();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setFloat(arg1, arg22);
        break;


      case 47:
        // method: void setInt(int, int)
        try {
          arg1 = request.readInt();
          // The value goes into arg3 because arg1 already holds the index. Both ints are read in
          // call order.
          arg3 = request.readInt();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setInt(arg1, arg3);
        break;


      case 48:
        // method: void setLong(int, long)
        try {
          arg1 = request.readInt();
          // A long value needs readLong. Reading it with readInt would leave the request
          // misaligned for nothing further here, but would give the wrong value.
          arg24 = request.readLong();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setLong(arg1, arg24);
        break;


      case 49:
        // method: void setMaxFieldSize(int)
        try {
          // The one int is stored in arg3 here, while setMaxRows below uses arg1 and
          // setQueryTimeout uses arg2. Each is read and passed at once.
          arg3 = request.readInt();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setMaxFieldSize(arg3);
        break;


      case 50:
        // method: void setMaxRows(int)
        try {
          arg1 = request.readInt();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setMaxRows(arg1);
        break;


      case 51:
        // method: void setNull(int, int)
        try {
          arg1 = request.readInt();
          // The second int is passed straight to setNull with no range check in this code.
          arg3 = request.readInt();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setNull(arg1, arg3);
        break;


      case 52:
        // method: void setNull(int, int, java.lang.String)
        try {
          arg1 = request.readInt();
          arg3 = request.readInt();
          // Order is index, int, then String. This differs from case 59, where the String comes
          // right after the index.
          arg0 = request.readString();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setNull(arg1, arg3, arg0);
        break;


      case 53:
        // method: void setObject(int, java.lang.Object)
        try {
          arg1 = request.readInt();
          // Read against java.lang.Object, so no cast narrows the value. Whatever readObject
          // produces is passed to setObject unchanged.
          arg16 = request.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setObject(arg1, arg16);
        break;


      case 54:
        // method: void setObject(int, java.lang.Object, int)
        try {
          arg1 = request.readInt();
          arg16 = request.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
          // The trailing int is read after the object, matching setObject(int, Object, int).
          arg3 = request.readInt();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setObject(arg1, arg16, arg3);
        break;


      case 55:
        // method: void setObject(int, java.lang.Object, int, int)
        try {
          arg1 = request.readInt();
          arg16 = request.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
          arg3 = request.readInt();
          // The two trailing ints go into arg3 then arg2 and are passed in that same order, so the
          // third and fourth parameters keep request order.
          arg2 = request.readInt();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setObject(arg1, arg16, arg3, arg2);
        break;


      case 56:
        // method: void setQueryTimeout(int)
        try {
          // Only one int is read and passed to setQueryTimeout; there is no index.
          arg2 = request.readInt();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setQueryTimeout(arg2);
        break;


      case 57:
        // method: void setRef(int, java.sql.Ref)
        try {
          arg1 = request.readInt();
          // Ref values are read against java.sql.Ref and cast to it, with the same two-way failure
          // handling as the other object reads.
          arg9 = (java.sql.Ref) request.readObject(refClass != null ? refClass : (refClass = loadClass("java.sql.Ref")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setRef(arg1, arg9);
        break;


      case 58:
        // method: void setShort(int, short)
        try {
          arg1 = request.readInt();
          // The explicit cast makes the value a short for setShort, whatever type readShort is
          // declared to return.
          arg25 = (short) request.readShort();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setShort(arg1, arg25);
        break;


      case 59:
        // method: void setString(int, java.lang.String)
        try {
          arg1 = request.readInt();
          // The string follows the index. arg0 is the same local that holds the SQL text in cases
          // 0, 5 and 16.
          arg0 = request.readString();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setString(arg1, arg0);
        break;


      case 60:
        // method: void setTime(int, java.sql.Time)
        try {
          arg1 = request.readInt();
          // timeClass is shared with case 61, so one lookup serves both setTime overloads.
          arg10 = (java.sql.Time) request.readObject(timeClass != null ? timeClass : (timeClass = loadClass("java.sql.Time")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setTime(arg1, arg10);
        break;


      case 61:
        // method: void setTime(int, java.sql.Time, java.util.Calendar)
        try {
          arg1 = request.readInt();
          arg11 = (java.sql.Time) request.readObject(timeClass != null ? timeClass : (timeClass = loadClass("java.sql.Time")));
          // calendarClass may already have been loaded by case 41 or 63; if not, this read loads
          // it.
          arg28 = (java.util.Calendar) request.readObject(calendarClass != null ? calendarClass : (calendarClass = loadClass("java.util.Calendar")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setTime(arg1, arg11, arg28);
        break;


      case 62:
        // method: void setTimestamp(int, java.sql.Timestamp)
        try {
          arg1 = request.readInt();
          // timestampClass is shared with case 63.
          arg23 = (java.sql.Timestamp) request.readObject(timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setTimestamp(arg1, arg23);
        break;


      case 63:
        // method: void setTimestamp(int, java.sql.Timestamp, java.util.Calendar)
        try {
          arg1 = request.readInt();
          arg26 = (java.sql.Timestamp) request.readObject(timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp")));
          // The Calendar is read last and passed as the third argument, as in cases 41 and 61.
          arg27 = (java.util.Calendar) request.readObject(calendarClass != null ? calendarClass : (calendarClass = loadClass("java.util.Calendar")));
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setTimestamp(arg1, arg26, arg27);
        break;


      case 64:
        // method: void setUnicodeStream(int, java.io.InputStream, int)
        try {
          arg1 = request.readInt();
          // inputStreamClass is shared with cases 28 and 31. All three read the stream between the
          // index and the length.
          arg12 = (java.io.InputStream) request.readObject(inputStreamClass != null ? inputStreamClass : (inputStreamClass = loadClass("java.io.InputStream")));
          arg2 = request.readInt();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setUnicodeStream(arg1, arg12, arg2);
        break;


      case 65:
        // method: void setUnicodeStream(int, weblogic.jdbc.common.internal.BlockGetter, int, int)
        try {
          arg1 = request.readInt();
          // Same four-value read order as cases 29 and 32, passed to the BlockGetter overload of
          // setUnicodeStream.
          arg33 = (weblogic.jdbc.common.internal.BlockGetter) request.readObject(blockGetterClass != null ? blockGetterClass : (blockGetterClass = loadClass("weblogic.jdbc.common.internal.BlockGetter")));
          arg2 = request.readInt();
          arg3 = request.readInt();
        }
        catch (java.io.IOException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        catch (java.lang.ClassNotFoundException e) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

        ((PreparedStatement) objectReference.getImplementation()).setUnicodeStream(arg1, arg33, arg2, arg3);
        break;


      default:
        // Any index outside 0 to 65 ends here. It is reported as an UnmarshalException, like a bad
        // argument, with a message built around the text methodInfo returns for that index.
        throw new weblogic.rmi.UnmarshalException(
          new StringBuffer("Method identifier [")
            .append(methodInfo(methodIndex))
            .append("] out of range")
            .toString()
        );
    }

    // The response passed in is returned whether or not a case wrote to it, so void methods return
    // it with nothing added.
    return response;
  }

}
