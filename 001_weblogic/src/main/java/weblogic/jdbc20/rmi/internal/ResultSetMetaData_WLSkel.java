/*
 * Serves remote calls on a ResultSetMetaData object by turning a numeric method id and a
 * serialized request into one call on the server-side implementation, then writing that call's
 * result back. The single invoke method is the whole path: it reads the argument from the
 * IncomingRequest, fetches the target from the ServerObjectReference, calls the matching method,
 * and writes the return value into the OutgoingResponse it then hands back. Read failures surface
 * as UnmarshalException and write failures as MarshalException, while exceptions thrown by the
 * implementation itself pass straight out. The caller must number methods and order arguments
 * exactly as the switch expects.
 */
package weblogic.jdbc20.rmi.internal;

import java.io.IOException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * Extends Skeleton, which supplies the methodInfo call used to build the error message for an
 * unknown method id.
 */
public final class ResultSetMetaData_WLSkel extends Skeleton {
   private static final boolean verbose_methods = false;
   static final int WEBLOGIC_TEMPLATE_VERSION = 4;

   /**
    * Returns the literal 4 rather than reading WEBLOGIC_TEMPLATE_VERSION, so changing one does not
    * change the other and both must be edited together.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * Ids 0 to 7 return a boolean, ids 8 to 14 a String, and ids 15 to 20 an int. Every id except
    * 15 first reads one int column argument. The response passed in is the object returned, and on
    * success it holds one value. Declared to throw Throwable so that any exception from the
    * implementation call reaches the caller unchanged.
    */
   public OutgoingResponse invoke(ServerObjectReference reference, int methodId, IncomingRequest request, OutgoingResponse response) throws Throwable {
      // These locals are shared by all cases, and each case assigns the ones it uses before
      // reading them, so no value carries over from another case.
      ResultSetMetaData impl;
      boolean flag;
      int column;
      String text;
      int value;
      // methodId selects the remote ResultSetMetaData method to dispatch to
      switch (methodId) {
         // Each one-argument case follows the same order: read the column int, look up the
         // implementation, make the call, then write the result. The order matters because the
         // request stream is read in sequence.
         case 0:
            try {
               // The column is read before the implementation is looked up, so a malformed request
               // fails as UnmarshalException without touching the target object.
               column = request.readInt();
            } catch (IOException e) {
               // Wraps the IOException as the cause, so the caller sees an argument unmarshalling
               // failure rather than a bare I/O error.
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            // The cast assumes the reference holds a ResultSetMetaData; any other implementation
            // type raises ClassCastException here.
            impl = (ResultSetMetaData)reference.getImplementation();
            // Exceptions from the implementation are not caught, so they leave invoke before
            // anything is written to the response.
            flag = impl.isAutoIncrement(column);

            try {
               response.writeBoolean(flag);
               // The break sits inside the try, so it runs only after a successful write. On
               // IOException the catch throws instead, so control never falls through into the
               // next case.
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 1:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            flag = impl.isCaseSensitive(column);

            try {
               response.writeBoolean(flag);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 2:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            flag = impl.isCurrency(column);

            try {
               response.writeBoolean(flag);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 3:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            flag = impl.isDefinitelyWritable(column);

            try {
               response.writeBoolean(flag);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 4:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            flag = impl.isReadOnly(column);

            try {
               response.writeBoolean(flag);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 5:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            flag = impl.isSearchable(column);

            try {
               response.writeBoolean(flag);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 6:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            flag = impl.isSigned(column);

            try {
               response.writeBoolean(flag);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 7:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            flag = impl.isWritable(column);

            try {
               response.writeBoolean(flag);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         // From id 8 the result becomes a String written with writeString. For ids 8 to 14 the
         // receiving side must decode a string, or the stream goes out of step.
         case 8:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            // Whatever string the implementation returns, null included, goes directly to
            // writeString with no conversion or check in between.
            text = impl.getCatalogName(column);

            try {
               response.writeString(text);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 9:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            text = impl.getColumnClassName(column);

            try {
               response.writeString(text);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 10:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            text = impl.getColumnLabel(column);

            try {
               response.writeString(text);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 11:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            text = impl.getColumnName(column);

            try {
               response.writeString(text);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 12:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            text = impl.getColumnTypeName(column);

            try {
               response.writeString(text);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 13:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            text = impl.getSchemaName(column);

            try {
               response.writeString(text);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 14:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            text = impl.getTableName(column);

            try {
               response.writeString(text);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         // Id 15 is the only case that reads no argument, because getColumnCount takes none. The
         // sender must therefore send no column int for this id, or that int is left unread in the
         // request.
         case 15:
            impl = (ResultSetMetaData)reference.getImplementation();
            value = impl.getColumnCount();

            try {
               // The count is sent as a plain int, the same encoding ids 16 to 20 use for their
               // results.
               response.writeInt(value);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 16:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            value = impl.getColumnDisplaySize(column);

            try {
               response.writeInt(value);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 17:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            // Example: a request with id 17 and column 3 reads 3, calls getColumnType(3), and
            // writes whatever int comes back as the single value in the response.
            value = impl.getColumnType(column);

            try {
               response.writeInt(value);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 18:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            value = impl.getPrecision(column);

            try {
               response.writeInt(value);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 19:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            value = impl.getScale(column);

            try {
               response.writeInt(value);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 20:
            try {
               column = request.readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            impl = (ResultSetMetaData)reference.getImplementation();
            // isNullable yields an int rather than a boolean, so unlike the is-methods at ids 0 to
            // 7 its result is written with writeInt.
            value = impl.isNullable(column);

            try {
               response.writeInt(value);
               break;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         // Any id outside 0 to 20, negatives included, lands here.
         default:
            // Thrown as UnmarshalException because the bad id came from the request. The message
            // embeds methodInfo(methodId), and nothing is written to the response.
            throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(this.methodInfo(methodId)).append("] out of range").toString());
      }

      // Reached only through a break after a successful write, so the returned response always
      // carries exactly one result value.
      return response;
   }
}
