/*
 * Server-side dispatcher for remote calls on a JDBC statement: invoke receives a method number and
 * an incoming request, reads that method's arguments from the request, calls the matching method
 * on the Statement held by the server object reference, and writes any return value to the
 * outgoing response. The static block resolves the Class objects that writeObject is given for
 * array, warning, connection and result set returns, so they are looked up once when the class
 * loads. Each call reads its arguments first and writes its result last. Methods returning void
 * leave the response empty.
 */
package weblogic.jdbc20.rmi.internal;

import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;

public final class Statement_WLSkel extends weblogic.rmi.extensions.Skeleton
{

   private static final boolean verbose_methods = false;

   static final int WEBLOGIC_TEMPLATE_VERSION = 4;

   /**
    * Class tokens passed to writeObject alongside each object or array return; they are set once
    * in the static block and never reassigned.
    */
   static final  Class arrayIntClass;
   static final  Class sqlWarningClass;
   static final  Class connectionClass;
   static final  Class resultSetClass;

   /**
    * Resolves a class by name for the static initializer. A ClassNotFoundException is rethrown as
    * NoClassDefFoundError, so the checked exception does not escape the initializer and the class
    * cannot load if any lookup fails.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // cannot happen
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      arrayIntClass = classForName("[I");
      sqlWarningClass = classForName("java.sql.SQLWarning");
      connectionClass = classForName("java.sql.Connection");
      resultSetClass = classForName("java.sql.ResultSet");
   }


   /**
    * Returns the fixed template constant; nothing else in this class reads it.
    */
   protected final int get_weblogic_template_version() 
   {
      return WEBLOGIC_TEMPLATE_VERSION;
   }


   /**
    * Dispatches on method, the number the caller sent: each value from 0 to 27 maps to one
    * Statement method, and any other value throws UnmarshalException. The same outgoing object is
    * returned whether or not anything was written. Exceptions thrown by the Statement itself, such
    * as SQLException, are not caught here and leave through the throws Throwable clause. Only
    * IOExceptions from reading or writing are wrapped: as UnmarshalException for arguments and
    * MarshalException for returns.
    */
   public OutgoingResponse invoke(ServerObjectReference objref, 
      int method, IncomingRequest incoming, OutgoingResponse outgoing) throws 
      Throwable
   {
      // Scratch slots shared by the cases for a String, boolean or int argument or result. Their
      // starting values only stand until a case overwrites them from the request or from the
      // Statement's return, or throws before using them.
      java.lang.String _s_0 = null;
      boolean _b_0 = true;
      int _i_0 = 0;

      switch (method) {

         //
         //    execute(java.lang.String)
         //

         case 0:
           // Example: for method 0 the request holds one string, the SQL text. It is read before
           // execute is called, and the boolean result is written back with writeBoolean.
           _s_0 = null;
           try {
              _s_0 = incoming.readString();
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.UnmarshalException( "error unmarshalling arguments", e);
           }
           // The implementation is fetched and cast on every call, so an object of another type
           // fails here with ClassCastException after the arguments have already been read.
           _b_0 = ((Statement)objref.getImplementation()).execute(
           _s_0);
           try {
              outgoing.writeBoolean(_b_0);
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.MarshalException( "error marshalling return", e);
           }
           break;

         //
         //    getMoreResults()
         //

         case 1:
           _b_0 = ((Statement)objref.getImplementation()).getMoreResults();
           try {
              outgoing.writeBoolean(_b_0);
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.MarshalException( "error marshalling return", e);
           }
           break;

         //
         //    executeBatch()
         //

         case 2:
            // Array and object returns go through writeObject with the Class resolved at load
            // time, unlike the primitive writers used for int and boolean results.
            int _a_0[] = ((Statement)objref.getImplementation()).executeBatch();
            try {
              outgoing.writeObject(_a_0, arrayIntClass);

            } catch (java.io.IOException e) {
               throw new weblogic.rmi.MarshalException( "error marshalling return", e);

            }
            break;

         //
         //    getWarnings()
         //

         case 3:
            // The warning is handed to writeObject exactly as getWarnings returned it; no case
            // here checks a return for null.
            java.sql.SQLWarning _w_0 = ((Statement)objref.getImplementation()).getWarnings();
            try {
              outgoing.writeObject(_w_0, sqlWarningClass);

            } catch (java.io.IOException e) {
               throw new weblogic.rmi.MarshalException( "error marshalling return", e);

            }
            break;

         //
         //    executeUpdate(java.lang.String)
         //

         case 4:
           _s_0 = null;
           try {
              _s_0 = incoming.readString();
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.UnmarshalException( "error unmarshalling arguments", e);
           }
           // The int count from executeUpdate is written with writeInt and is the only item in the
           // response for this case.
           _i_0 = ((Statement)objref.getImplementation()).executeUpdate(
           _s_0);
           try {
              outgoing.writeInt(_i_0);
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.MarshalException( "error marshalling return", e);
           }
           break;

         //
         //    getFetchDirection()
         //

         case 5:
           _i_0 = ((Statement)objref.getImplementation()).getFetchDirection();
           try {
              outgoing.writeInt(_i_0);
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.MarshalException( "error marshalling return", e);
           }
           break;

         //
         //    getFetchSize()
         //

         case 6:
           _i_0 = ((Statement)objref.getImplementation()).getFetchSize();
           try {
              outgoing.writeInt(_i_0);
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.MarshalException( "error marshalling return", e);
           }
           break;

         //
         //    getMaxFieldSize()
         //

         case 7:
           _i_0 = ((Statement)objref.getImplementation()).getMaxFieldSize();
           try {
              outgoing.writeInt(_i_0);
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.MarshalException( "error marshalling return", e);
           }
           break;

         //
         //    getMaxRows()
         //

         case 8:
           _i_0 = ((Statement)objref.getImplementation()).getMaxRows();
           try {
              outgoing.writeInt(_i_0);
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.MarshalException( "error marshalling return", e);
           }
           break;

         //
         //    getQueryTimeout()
         //

         case 9:
           _i_0 = ((Statement)objref.getImplementation()).getQueryTimeout();
           try {
              outgoing.writeInt(_i_0);
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.MarshalException( "error marshalling return", e);
           }
           break;

         //
         //    getResultSetConcurrency()
         //

         case 10:
           _i_0 = ((Statement)objref.getImplementation()).getResultSetConcurrency();
           try {
              outgoing.writeInt(_i_0);
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.MarshalException( "error marshalling return", e);
           }
           break;

         //
         //    getResultSetType()
         //

         case 11:
           _i_0 = ((Statement)objref.getImplementation()).getResultSetType();
           try {
              outgoing.writeInt(_i_0);
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.MarshalException( "error marshalling return", e);
           }
           break;

         //
         //    getUpdateCount()
         //

         case 12:
           _i_0 = ((Statement)objref.getImplementation()).getUpdateCount();
           try {
              outgoing.writeInt(_i_0);
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.MarshalException( "error marshalling return", e);
           }
           break;

         //
         //    getConnection()
         //

         case 13:
            java.sql.Connection _c_0 = ((Statement)objref.getImplementation()).getConnection();
            try {
              outgoing.writeObject(_c_0, connectionClass);

            } catch (java.io.IOException e) {
               throw new weblogic.rmi.MarshalException( "error marshalling return", e);

            }
            break;

         //
         //    executeQuery(java.lang.String)
         //

         case 14:
           _s_0 = null;
           try {
              _s_0 = incoming.readString();
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.UnmarshalException( "error unmarshalling arguments", e);
           }
            // The ResultSet from executeQuery is given to writeObject with the resultSetClass
            // token; how it is encoded is left to the outgoing response.
            java.sql.ResultSet _r_0 = ((Statement)objref.getImplementation()).executeQuery(
           _s_0);
           try {
              outgoing.writeObject(_r_0, resultSetClass);

            } catch (java.io.IOException e) {
               throw new weblogic.rmi.MarshalException( "error marshalling return", e);

            }
            break;

         //
         //    getResultSet()
         //

         case 15:
            java.sql.ResultSet _r_1 = ((Statement)objref.getImplementation()).getResultSet();
            try {
              outgoing.writeObject(_r_1, resultSetClass);

            } catch (java.io.IOException e) {
               throw new weblogic.rmi.MarshalException( "error marshalling return", e);

            }
            break;

         //
         //    addBatch(java.lang.String)
         //

         case 16:
           // For addBatch only the SQL string is read. The method returns void, so nothing is
           // written to the response.
           _s_0 = null;
           try {
              _s_0 = incoming.readString();
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.UnmarshalException( "error unmarshalling arguments", e);
           }
           ((Statement)objref.getImplementation()).addBatch(
           _s_0);
           break;

         //
         //    cancel()
         //

         case 17:
           ((Statement)objref.getImplementation()).cancel();
           break;

         //
         //    clearBatch()
         //

         case 18:
           ((Statement)objref.getImplementation()).clearBatch();
           break;

         //
         //    clearWarnings()
         //

         case 19:
           ((Statement)objref.getImplementation()).clearWarnings();
           break;

         //
         //    close()
         //

         case 20:
           ((Statement)objref.getImplementation()).close();
           break;

         //
         //    setCursorName(java.lang.String)
         //

         case 21:
           _s_0 = null;
           try {
              _s_0 = incoming.readString();
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.UnmarshalException( "error unmarshalling arguments", e);
           }
           ((Statement)objref.getImplementation()).setCursorName(
           _s_0);
           break;

         //
         //    setEscapeProcessing(boolean)
         //

         case 22:
           // The initial true is never used: readBoolean either replaces it or throws before
           // setEscapeProcessing runs.
           _b_0 = true;
           try {
              _b_0 = incoming.readBoolean();
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.UnmarshalException( "error unmarshalling arguments", e);
           }
           ((Statement)objref.getImplementation()).setEscapeProcessing(
           _b_0);
           break;

         //
         //    setFetchDirection(int)
         //

         case 23:
           // Cases 23 to 27 share one shape: read a single int, pass it to the matching setter,
           // and write nothing back.
           _i_0 = 0;
           try {
              _i_0 = incoming.readInt();
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.UnmarshalException( "error unmarshalling arguments", e);
           }
           ((Statement)objref.getImplementation()).setFetchDirection(
           _i_0);
           break;

         //
         //    setFetchSize(int)
         //

         case 24:
           _i_0 = 0;
           try {
              _i_0 = incoming.readInt();
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.UnmarshalException( "error unmarshalling arguments", e);
           }
           ((Statement)objref.getImplementation()).setFetchSize(
           _i_0);
           break;

         //
         //    setMaxFieldSize(int)
         //

         case 25:
           _i_0 = 0;
           try {
              _i_0 = incoming.readInt();
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.UnmarshalException( "error unmarshalling arguments", e);
           }
           ((Statement)objref.getImplementation()).setMaxFieldSize(
           _i_0);
           break;

         //
         //    setMaxRows(int)
         //

         case 26:
           _i_0 = 0;
           try {
              _i_0 = incoming.readInt();
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.UnmarshalException( "error unmarshalling arguments", e);
           }
           ((Statement)objref.getImplementation()).setMaxRows(
           _i_0);
           break;

         //
         //    setQueryTimeout(int)
         //

         case 27:
           _i_0 = 0;
           try {
              _i_0 = incoming.readInt();
           } catch (java.io.IOException e) {
              throw new weblogic.rmi.UnmarshalException( "error unmarshalling arguments", e);
           }
           ((Statement)objref.getImplementation()).setQueryTimeout(
           _i_0);
           break;

         //
         //    End of methods
         //

         default:
            // An unknown method number is reported as an unmarshalling error, with
            // methodInfo(method) embedded in the message.
            throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(method) + "] out of range");

      }

      // Void cases such as cancel and close reach this point with the response untouched.
      return outgoing;
   }

}
