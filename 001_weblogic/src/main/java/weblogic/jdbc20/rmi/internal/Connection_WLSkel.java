/*
 * Serves remote calls on a connection object: each request names a method by a numeric index, and
 * invoke reads that method's arguments from the incoming request, calls the matching method on the
 * server-side implementation, and writes any return value to the outgoing response. Object-valued
 * results and the type-map argument are written or read with an explicit declared class, which is
 * looked up by name on first need and kept in a static field for later calls. Read failures become
 * UnmarshalException, write failures become MarshalException, and exceptions thrown by the
 * implementation itself pass straight out of invoke.
 */
package weblogic.jdbc20.rmi.internal;

import java.util.Map;

import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

public final class Connection_WLSkel
  extends Skeleton
{

  private static final boolean verbose_methods = false;
  /**
   * Returned unchanged by get_weblogic_template_version.
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  /**
   * These six static fields start as null and are each filled the first time a case needs that
   * class, by the conditional expression at the point of use. They are shared by every instance of
   * the class.
   */
  static Class sqlWarningClass;
  static Class callableStatementClass;
  static Class databaseMetaDataClass;
  static Class preparedStatementClass;
  static Class statementClass;
  static Class mapClass;


  /**
   * Overrides the Skeleton hook by returning the constant 4.
   */
  protected final int get_weblogic_template_version()
  {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  /**
   * The order of reads in each case must match the order in which the caller wrote the arguments,
   * because input is consumed sequentially. The returned response is always the same output object
   * that was passed in, whatever was written to it. Void methods write nothing.
   */
  public OutgoingResponse invoke(ServerObjectReference obRef, int methodIndex, IncomingRequest input, OutgoingResponse output)
    throws Throwable
  {
    // Locals are shared between cases by type, and each case assigns the ones it uses before
    // reading them. For example, returnValue_0 serves all three boolean getters and arg_1_String
    // serves every single-string argument.
    boolean returnValue_0;
    boolean arg_1_bool;
    String returnValue_1;
    int returnValue_2;
    String arg_1_String;
    java.sql.CallableStatement returnValue_3;
    int arg_1_int;
    int arg_2_int;
    int arg_3_int;
    java.sql.DatabaseMetaData returnValue_4;
    java.sql.PreparedStatement returnValue_5;
    java.sql.Statement returnValue_6;
    java.sql.SQLWarning returnValue_10;
    Map arg_1_Map;

    // The index alone picks the method, so caller and skeleton must agree on the numbering. For
    // example, index 4 reads one string and calls nativeSQL, while index 13 reads nothing and
    // calls createStatement with no arguments.
    switch (methodIndex) {
      case 0: //public boolean getAutoCommit()
        // The implementation is fetched and cast on every call, not cached. A ClassCastException
        // would propagate if it is not a Connection.
        returnValue_0 = ((Connection)obRef.getImplementation()).getAutoCommit();

        //marshal the return value
        try {
          output.writeBoolean( returnValue_0 );
        } catch ( java.io.IOException ioe ) {
          // Wrapping keeps the IOException as the cause, so the caller sees a marshalling error
          // and not a raw stream failure.
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
        break;
      case 1: //public boolean isClosed()
        returnValue_0 = ((Connection)obRef.getImplementation()).isClosed();

        //marshal the return value
        try {
          output.writeBoolean( returnValue_0 );
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
        break;
      case 2: //public boolean isReadOnly()
        returnValue_0 = ((Connection)obRef.getImplementation()).isReadOnly();

        //marshal the return value
        try {
          output.writeBoolean( returnValue_0 );
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
        break;
      case 3: //public java.lang.String getCatalog()
        returnValue_1 = ((Connection)obRef.getImplementation()).getCatalog();

        //marshal the return value
        try {
          output.writeString( returnValue_1 );
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
        break;
      case 4: //public java.lang.String nativeSQL(java.lang.String)
        //unmarshal the argument
        try {
          // If this read fails, the implementation is never called, so a bad request has no effect
          // on the connection.
          arg_1_String = input.readString();
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ioe);
        }

        returnValue_1 = ((Connection)obRef.getImplementation()).nativeSQL(arg_1_String);

        //marshal the return value
        try {
          output.writeString( returnValue_1 );
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
        break;
      case 5: //public java.sql.SQLWarning getWarnings()
        returnValue_10 = ((Connection)obRef.getImplementation()).getWarnings();

        //marshal the return value
        try {
          // A null warning is passed to writeObject as is, with the declared class given either
          // way.
          output.writeObject( returnValue_10, (sqlWarningClass != null) ? sqlWarningClass : (sqlWarningClass = loadClass("java.sql.SQLWarning")) );
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
        break;
      case 6: //public int getTransactionIsolation()
        returnValue_2 = ((Connection)obRef.getImplementation()).getTransactionIsolation();

        //marshal the return value
        try {
          output.writeInt( returnValue_2 );
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
        break;
      case 7: //public java.sql.CallableStatement prepareCall(java.lang.String)
        //unmarshal the argument
        try {
          // Like case 4, this reads a single string. Its result, though, is written as an object
          // rather than a string.
          arg_1_String = input.readString();
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ioe);
        }

        returnValue_3 = ((Connection)obRef.getImplementation()).prepareCall(arg_1_String);

        //marshal the return value
        try {
          output.writeObject( returnValue_3, (callableStatementClass != null) ? callableStatementClass : (callableStatementClass = loadClass("java.sql.CallableStatement")) );
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
        break;
      case 8: //public java.sql.CallableStatement prepareCall(java.lang.String,int,int)
        //unmarshal arguments
        try {
          // The string, then two ints, are read in that fixed order. They go to the three-argument
          // prepareCall unchanged, in the same positions.
          arg_1_String = input.readString();

          arg_2_int = input.readInt();

          arg_3_int = input.readInt();
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ioe);
        }

        returnValue_3 = ((Connection)obRef.getImplementation()).prepareCall(arg_1_String, arg_2_int, arg_3_int);

        //marshal the return value
        try {
          // Shares the cached CallableStatement class with case 7, so whichever case runs first
          // loads it.
          output.writeObject( returnValue_3, (callableStatementClass != null) ? callableStatementClass : (callableStatementClass = loadClass("java.sql.CallableStatement")) );
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
        break;
      case 9: //public java.sql.DatabaseMetaData getMetaData()
        returnValue_4 = ((Connection)obRef.getImplementation()).getMetaData();

        //marshal the return value
        try {
          output.writeObject( returnValue_4, (databaseMetaDataClass != null) ? databaseMetaDataClass : (databaseMetaDataClass = loadClass("java.sql.DatabaseMetaData")) );
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
        break;
      case 10: //public java.sql.PreparedStatement prepareStatement(java.lang.String)
        //unmarshal the argument
        try {
          arg_1_String = input.readString();
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ioe);
        }

        returnValue_5 = ((Connection)obRef.getImplementation()).prepareStatement(arg_1_String);

        //marshal the return value
        try {
          // Shares the cached PreparedStatement class with case 11.
          output.writeObject( returnValue_5, (preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = loadClass("java.sql.PreparedStatement")) );
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
        break;
      case 11: //public java.sql.PreparedStatement prepareStatement(java.lang.String,int,int)
        //unmarshal arguments
        try {
          // This is the same read sequence as case 8, with the result going to prepareStatement
          // instead of prepareCall.
          arg_1_String = input.readString();

          arg_2_int = input.readInt();

          arg_3_int = input.readInt();
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ioe);
        }

        returnValue_5 = ((Connection)obRef.getImplementation()).prepareStatement(arg_1_String, arg_2_int, arg_3_int);

        //marshal the return value
        try {
          output.writeObject( returnValue_5, (preparedStatementClass != null) ? preparedStatementClass : (preparedStatementClass = loadClass("java.sql.PreparedStatement")) );
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
        break;
      case 12: //public java.sql.Statement createStatement(int,int)
        //unmarshal arguments
        try {
          // The two-argument form reads only two ints and no string, unlike the prepare methods.
          arg_1_int = input.readInt();

          arg_2_int = input.readInt();
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ioe);
        }

        returnValue_6 = ((Connection)obRef.getImplementation()).createStatement(arg_1_int, arg_2_int);

        //marshal the return value
        try {
          output.writeObject( returnValue_6, (statementClass != null) ? statementClass : (statementClass = loadClass("java.sql.Statement")) );
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
        break;
      case 13: //public java.sql.Statement createStatement()
        returnValue_6 = ((Connection)obRef.getImplementation()).createStatement();

        //marshal the return value
        try {
          output.writeObject( returnValue_6, (statementClass != null) ? statementClass : (statementClass = loadClass("java.sql.Statement")) );
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
        break;
      case 14: //public java.util.Map getTypeMap()
        // The result goes into arg_1_Map, which also holds the incoming map in case 23.
        arg_1_Map = ((Connection)obRef.getImplementation()).getTypeMap();

        //marshal the return value
        try {
          output.writeObject( arg_1_Map, (mapClass != null) ? mapClass : (mapClass = loadClass("java.util.Map")) );
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
        }
        break;
      case 15: //public void clearWarnings()
        ((Connection)obRef.getImplementation()).clearWarnings();
        break;
      case 16: //public void close()
        ((Connection)obRef.getImplementation()).close();
        break;
      case 17: //public void commit()
        ((Connection)obRef.getImplementation()).commit();
        break;
      case 18: //public void rollback()
        ((Connection)obRef.getImplementation()).rollback();
        break;
      case 19: //public void setAutoCommit(boolean)
        //unmarshal the argument
        try {
          // Booleans are read with readBoolean to match the writer's encoding, for both
          // setAutoCommit and setReadOnly.
          arg_1_bool = input.readBoolean();
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ioe);
        }

        ((Connection)obRef.getImplementation()).setAutoCommit(arg_1_bool);
        break;
      case 20: //public void setCatalog(java.lang.String)
        //unmarshal the argument
        try {
          arg_1_String = input.readString();
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ioe);
        }

        ((Connection)obRef.getImplementation()).setCatalog(arg_1_String);
        break;
      case 21: //public void setReadOnly(boolean)
        //unmarshal the argument
        try {
          arg_1_bool = input.readBoolean();
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ioe);
        }

        ((Connection)obRef.getImplementation()).setReadOnly(arg_1_bool);
        break;
      case 22: //public void setTransactionIsolation(int)
        //unmarshal the argument
        try {
          arg_1_int = input.readInt();
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ioe);
        }

        ((Connection)obRef.getImplementation()).setTransactionIsolation(arg_1_int);
        break;
      case 23: //public void setTypeMap(java.util.Map)
        //unmarshal the argument
        try {
          // This is the only case that reads an object argument. readObject can also throw
          // ClassNotFoundException, which is wrapped in the same UnmarshalException as an
          // IOException.
          arg_1_Map = (java.util.Map)input.readObject( (mapClass != null) ? mapClass : (mapClass = loadClass("java.util.Map")) );
        } catch ( java.io.IOException ioe ) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ioe);
        } catch ( java.lang.ClassNotFoundException cnfe ) {
          throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
        }

        ((Connection)obRef.getImplementation()).setTypeMap(arg_1_Map);
        break;
      default:
      // Any index outside 0 to 23, including a negative one, ends up here. The message embeds
      // whatever methodInfo returns for that index, and nothing is called on the implementation.
      throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo( methodIndex ) + "] out of range");
    }

    return output;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error. This
   * lets the lazy lookups sit inside expressions without their own try blocks. The error carries
   * only the exception's message, not the exception as a cause.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ce) {
      throw new NoClassDefFoundError(ce.getMessage());
    }
  }

}
