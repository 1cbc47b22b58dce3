/*
 * Serves remote calls against a server-side result set. invoke takes a method index, reads that
 * method's arguments from the request in order, and calls the matching method on the object held
 * by the server reference. It writes any return value into the response and then returns the
 * response. Indices 0 to 80 return a value and 81 to 131 return nothing. A read failure becomes
 * UnmarshalException and a write failure becomes MarshalException. Class objects needed by
 * readObject and writeObject are found by classForName on first use and kept in static fields that
 * all cases share.
 */
package weblogic.jdbc20.rmi.internal;

import java.io.IOException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

public final class ResultSet_WLSkel extends Skeleton {

    private static final boolean verbose_methods = false;

    /**
     * invoke never reads this fixed value; the getter below returns it. Because it is
     * package-visible, code in this package can read it without an instance.
     */
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Returns 4 on every call. It is protected and final, and the class is final too, so nothing
     * can change the value this returns.
     */
    protected final int get_weblogic_template_version() { return WEBLOGIC_TEMPLATE_VERSION; }

    /**
     * Dispatches one remote call. The request must already be positioned at the first argument,
     * because each case starts reading from it at once. The response passed in is the one
     * returned, whether or not anything was written to it. Exceptions thrown by the implementation
     * method itself are not wrapped here, so they leave invoke as thrown, which the throws
     * Throwable clause allows.
     */
    public OutgoingResponse invoke(ServerObjectReference localRef,
                                   int method_index,
                                   IncomingRequest incomingRequest,
                                   OutgoingResponse response)
            throws Throwable {

        // The cast to this package's ResultSet type happens before the index is examined. So a
        // reference whose implementation is of another type fails with ClassCastException for
        // every index, out-of-range ones included, before any argument is read.
        ResultSet impl = (ResultSet) localRef.getImplementation();
        // The indices follow a fixed layout. Value-returning methods come first, grouped by return
        // type, with names in alphabetical order inside each group. Overloads of one name sit on
        // consecutive indices, and those taking a column number come before those taking a column
        // name. For example, getBoolean is 2 by number and 3 by name. The void methods fill 81 to
        // 131, also in alphabetical order. The index alone picks the method, so sender and
        // skeleton must number the methods in the same way.
        switch (method_index) {
        // Every case that takes arguments follows the same steps. It reads each argument in
        // declared order, and a read failure is rethrown as UnmarshalException with the
        // IOException as cause. Then it calls the implementation and writes the result, and a
        // write failure is rethrown as MarshalException. Example: a request holding the int 5 is
        // read here, absolute(5) is called, and its boolean result is written.
        case 0: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // This call runs only after the argument has been read in full. It sits outside both
            // try blocks, so an exception thrown by absolute reaches the caller of invoke
            // unwrapped, and nothing is written to the response.
            boolean result = impl.absolute(anArg1);
            try {
                // Primitive results go through the typed writer instead of writeObject, so no
                // Class lookup is needed. The byte, int, long, short, float and double cases below
                // do the same with their own writers.
                response.writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 1: {
            // A cursor query or move with no parameters reads nothing from the request; the index
            // alone selects it. The same holds for isAfterLast through wasNull at indices 4 to 15,
            // apart from relative at 11, which takes one int.
            boolean result = impl.first();
            try {
                response.writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        // getBoolean by column number. Its twin at index 3 differs only in using readString rather
        // than readInt for the first argument.
        case 2: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            boolean result = impl.getBoolean(anArg1);
            try {
                response.writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 3: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // The column name read just above goes to getBoolean as it was read; this method does
            // not check it.
            boolean result = impl.getBoolean(anArg1);
            try {
                response.writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 4: {
            boolean result = impl.isAfterLast();
            try {
                response.writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 5: {
            boolean result = impl.isBeforeFirst();
            try {
                response.writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 6: {
            boolean result = impl.isFirst();
            try {
                response.writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 7: {
            boolean result = impl.isLast();
            try {
                response.writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 8: {
            boolean result = impl.last();
            try {
                response.writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 9: {
            // next is dispatched like the other no-argument boolean calls. Any state that next
            // changes lives in the implementation; this skeleton keeps no record of where the
            // cursor is.
            boolean result = impl.next();
            try {
                response.writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 10: {
            boolean result = impl.previous();
            try {
                response.writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 11: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // relative takes a signed row offset. The int from readInt is passed on as it is, so a
            // negative offset sent by the caller stays negative; for example, -2 arrives as -2.
            boolean result = impl.relative(anArg1);
            try {
                response.writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 12: {
            boolean result = impl.rowDeleted();
            try {
                response.writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 13: {
            boolean result = impl.rowInserted();
            try {
                response.writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 14: {
            boolean result = impl.rowUpdated();
            try {
                response.writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 15: {
            boolean result = impl.wasNull();
            try {
                response.writeBoolean(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 16: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // The byte result is written with writeByte. The update cases 101 and 102 further down
            // use the matching readByte for their value argument.
            byte result = impl.getByte(anArg1);
            try {
                response.writeByte(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 17: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            byte result = impl.getByte(anArg1);
            try {
                response.writeByte(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        // byte[] results go through writeObject with the type found by its JVM name [B. That type
        // is kept in byteArrayClass, which cases 19, 103 and 104 also use, so only the first of
        // those calls to run pays for the lookup.
        case 18: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            byte[] result = impl.getBytes(anArg1);
            try {
                // The conditional reads the static field and calls classForName only while the
                // field is still null, storing the result by the assignment inside the expression.
                // The class is then passed as writeObject's second argument. Because this runs
                // inside the try, a NoClassDefFoundError from the lookup is not an IOException and
                // escapes the handler.
                response.writeObject(result, byteArrayClass != null ? byteArrayClass : ( byteArrayClass = classForName("[B")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 19: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            byte[] result = impl.getBytes(anArg1);
            try {
                response.writeObject(result, byteArrayClass != null ? byteArrayClass : ( byteArrayClass = classForName("[B")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        // ASCII stream by column number. Cases 20 to 25 all write their result with the declared
        // type java.io.InputStream, not the runtime class of the stream returned. They share
        // inputStreamClass with the update cases 93, 94, 97 and 98, which read stream arguments.
        case 20: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.io.InputStream result = impl.getAsciiStream(anArg1);
            try {
                response.writeObject(result, inputStreamClass != null ? inputStreamClass : ( inputStreamClass = classForName("java.io.InputStream")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 21: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.io.InputStream result = impl.getAsciiStream(anArg1);
            try {
                response.writeObject(result, inputStreamClass != null ? inputStreamClass : ( inputStreamClass = classForName("java.io.InputStream")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 22: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // getBinaryStream has the same shape as the ASCII case above; only the implementation
            // method that produces the stream differs.
            java.io.InputStream result = impl.getBinaryStream(anArg1);
            try {
                response.writeObject(result, inputStreamClass != null ? inputStreamClass : ( inputStreamClass = classForName("java.io.InputStream")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 23: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.io.InputStream result = impl.getBinaryStream(anArg1);
            try {
                response.writeObject(result, inputStreamClass != null ? inputStreamClass : ( inputStreamClass = classForName("java.io.InputStream")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 24: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // The Unicode stream cases, 24 and 25, close the InputStream group. They use the same
            // cached type, so by this point the lookup has already been done if any earlier stream
            // case ran.
            java.io.InputStream result = impl.getUnicodeStream(anArg1);
            try {
                response.writeObject(result, inputStreamClass != null ? inputStreamClass : ( inputStreamClass = classForName("java.io.InputStream")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 25: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.io.InputStream result = impl.getUnicodeStream(anArg1);
            try {
                response.writeObject(result, inputStreamClass != null ? inputStreamClass : ( inputStreamClass = classForName("java.io.InputStream")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 26: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // Character streams are written with the java.io.Reader type held in readerClass.
            // Cases 105 and 106 use the same field when they read a Reader argument for
            // updateCharacterStream.
            java.io.Reader result = impl.getCharacterStream(anArg1);
            try {
                response.writeObject(result, readerClass != null ? readerClass : ( readerClass = classForName("java.io.Reader")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 27: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.io.Reader result = impl.getCharacterStream(anArg1);
            try {
                response.writeObject(result, readerClass != null ? readerClass : ( readerClass = classForName("java.io.Reader")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 28: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // getObject has four overloads on indices 28 to 31: column number alone, number with a
            // type map, column name alone, and name with a type map. All four write their result
            // with the java.lang.Object type, so whatever object comes back is passed to
            // writeObject under that type.
            Object result = impl.getObject(anArg1);
            try {
                response.writeObject(result, objectClass != null ? objectClass : ( objectClass = classForName("java.lang.Object")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 29: {
            int anArg1;
            java.util.Map anArg2;
            // The int comes first and the map second, matching the parameter order. The request is
            // read in sequence, so swapping the two reads would hand the map's bytes to readInt.
            // This try also catches ClassNotFoundException, which readObject can throw.
            // classForName turns its own failure into NoClassDefFoundError, which neither handler
            // catches.
            try {
                anArg1 = incomingRequest.readInt();
                // The object read is cast to Map. A different type in the stream throws
                // ClassCastException, which the catch clauses here do not cover, so it escapes
                // invoke unwrapped.
                anArg2 = (java.util.Map) incomingRequest.readObject( mapClass != null ? mapClass : ( mapClass = classForName("java.util.Map")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            Object result = impl.getObject(anArg1, anArg2);
            try {
                response.writeObject(result, objectClass != null ? objectClass : ( objectClass = classForName("java.lang.Object")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 30: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            Object result = impl.getObject(anArg1);
            try {
                response.writeObject(result, objectClass != null ? objectClass : ( objectClass = classForName("java.lang.Object")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 31: {
            String anArg1;
            java.util.Map anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = (java.util.Map) incomingRequest.readObject( mapClass != null ? mapClass : ( mapClass = classForName("java.util.Map")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // This is the column-name form with a type map; the name string is read before the
            // map.
            Object result = impl.getObject(anArg1, anArg2);
            try {
                response.writeObject(result, objectClass != null ? objectClass : ( objectClass = classForName("java.lang.Object")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 32: {
            // getCursorName takes no argument. Its String result goes through writeString, as do
            // the results of getString by number (33) and by name (34), so no Class lookup is
            // involved.
            String result = impl.getCursorName();
            try {
                response.writeString(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 33: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            String result = impl.getString(anArg1);
            try {
                response.writeString(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 34: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            String result = impl.getString(anArg1);
            try {
                response.writeString(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 35: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // getBigDecimal covers indices 35 to 38. All four write with the java.math.BigDecimal
            // type, kept in bigDecimalClass and also used when cases 95 and 96 read a BigDecimal
            // argument.
            java.math.BigDecimal result = impl.getBigDecimal(anArg1);
            try {
                response.writeObject(result, bigDecimalClass != null ? bigDecimalClass : ( bigDecimalClass = classForName("java.math.BigDecimal")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 36: {
            int anArg1;
            int anArg2;
            try {
                // The two ints arrive in parameter order. For a request holding 3 and then 2, this
                // calls getBigDecimal(3, 2) and writes the result. Since both values are ints, the
                // order of the reads is the only thing that tells them apart.
                anArg1 = incomingRequest.readInt();
                anArg2 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.math.BigDecimal result = impl.getBigDecimal(anArg1, anArg2);
            try {
                response.writeObject(result, bigDecimalClass != null ? bigDecimalClass : ( bigDecimalClass = classForName("java.math.BigDecimal")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 37: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.math.BigDecimal result = impl.getBigDecimal(anArg1);
            try {
                response.writeObject(result, bigDecimalClass != null ? bigDecimalClass : ( bigDecimalClass = classForName("java.math.BigDecimal")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 38: {
            String anArg1;
            int anArg2;
            try {
                // In the name-and-int form the string is read before the int. Reversing the reads
                // would make readInt consume the start of the string.
                anArg1 = incomingRequest.readString();
                anArg2 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.math.BigDecimal result = impl.getBigDecimal(anArg1, anArg2);
            try {
                response.writeObject(result, bigDecimalClass != null ? bigDecimalClass : ( bigDecimalClass = classForName("java.math.BigDecimal")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 39: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // Date results take indices 39 to 42: by column number or by name, each with and
            // without a Calendar. The result is written with the java.sql.Date type held in
            // sqlDateClass, which the updateDate cases 107 and 108 share.
            java.sql.Date result = impl.getDate(anArg1);
            try {
                response.writeObject(result, sqlDateClass != null ? sqlDateClass : ( sqlDateClass = classForName("java.sql.Date")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 40: {
            int anArg1;
            java.util.Calendar anArg2;
            try {
                anArg1 = incomingRequest.readInt();
                // The Calendar arrives through readObject and is cast. Its type sits in
                // calendarClass, which the Date, Time and Timestamp getter cases with a Calendar
                // parameter (40, 42, 45, 47, 49 and 51) all share.
                anArg2 = (java.util.Calendar) incomingRequest.readObject( calendarClass != null ? calendarClass : ( calendarClass = classForName("java.util.Calendar")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.sql.Date result = impl.getDate(anArg1, anArg2);
            try {
                response.writeObject(result, sqlDateClass != null ? sqlDateClass : ( sqlDateClass = classForName("java.sql.Date")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 41: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.sql.Date result = impl.getDate(anArg1);
            try {
                response.writeObject(result, sqlDateClass != null ? sqlDateClass : ( sqlDateClass = classForName("java.sql.Date")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 42: {
            String anArg1;
            java.util.Calendar anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = (java.util.Calendar) incomingRequest.readObject( calendarClass != null ? calendarClass : ( calendarClass = classForName("java.util.Calendar")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.sql.Date result = impl.getDate(anArg1, anArg2);
            try {
                response.writeObject(result, sqlDateClass != null ? sqlDateClass : ( sqlDateClass = classForName("java.sql.Date")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 43: {
            // getWarnings takes no argument. Its result is written with the java.sql.SQLWarning
            // type, which only this case uses.
            java.sql.SQLWarning result = impl.getWarnings();
            try {
                response.writeObject(result, sqlWarningClass != null ? sqlWarningClass : ( sqlWarningClass = classForName("java.sql.SQLWarning")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 44: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // Time results take indices 44 to 47, laid out like the Date group: number, number
            // with Calendar, name, name with Calendar.
            java.sql.Time result = impl.getTime(anArg1);
            try {
                response.writeObject(result, sqlTimeClass != null ? sqlTimeClass : ( sqlTimeClass = classForName("java.sql.Time")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 45: {
            int anArg1;
            java.util.Calendar anArg2;
            try {
                anArg1 = incomingRequest.readInt();
                anArg2 = (java.util.Calendar) incomingRequest.readObject( calendarClass != null ? calendarClass : ( calendarClass = classForName("java.util.Calendar")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.sql.Time result = impl.getTime(anArg1, anArg2);
            try {
                response.writeObject(result, sqlTimeClass != null ? sqlTimeClass : ( sqlTimeClass = classForName("java.sql.Time")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 46: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.sql.Time result = impl.getTime(anArg1);
            try {
                response.writeObject(result, sqlTimeClass != null ? sqlTimeClass : ( sqlTimeClass = classForName("java.sql.Time")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 47: {
            String anArg1;
            java.util.Calendar anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = (java.util.Calendar) incomingRequest.readObject( calendarClass != null ? calendarClass : ( calendarClass = classForName("java.util.Calendar")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.sql.Time result = impl.getTime(anArg1, anArg2);
            try {
                response.writeObject(result, sqlTimeClass != null ? sqlTimeClass : ( sqlTimeClass = classForName("java.sql.Time")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 48: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // Timestamp results take indices 48 to 51, laid out the same way. They share
            // sqlTimestampClass with the updateTimestamp cases 130 and 131.
            java.sql.Timestamp result = impl.getTimestamp(anArg1);
            try {
                response.writeObject(result, sqlTimestampClass != null ? sqlTimestampClass : ( sqlTimestampClass = classForName("java.sql.Timestamp")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 49: {
            int anArg1;
            java.util.Calendar anArg2;
            try {
                anArg1 = incomingRequest.readInt();
                anArg2 = (java.util.Calendar) incomingRequest.readObject( calendarClass != null ? calendarClass : ( calendarClass = classForName("java.util.Calendar")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.sql.Timestamp result = impl.getTimestamp(anArg1, anArg2);
            try {
                response.writeObject(result, sqlTimestampClass != null ? sqlTimestampClass : ( sqlTimestampClass = classForName("java.sql.Timestamp")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 50: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.sql.Timestamp result = impl.getTimestamp(anArg1);
            try {
                response.writeObject(result, sqlTimestampClass != null ? sqlTimestampClass : ( sqlTimestampClass = classForName("java.sql.Timestamp")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 51: {
            String anArg1;
            java.util.Calendar anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = (java.util.Calendar) incomingRequest.readObject( calendarClass != null ? calendarClass : ( calendarClass = classForName("java.util.Calendar")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.sql.Timestamp result = impl.getTimestamp(anArg1, anArg2);
            try {
                response.writeObject(result, sqlTimestampClass != null ? sqlTimestampClass : ( sqlTimestampClass = classForName("java.sql.Timestamp")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 52: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // getDouble by number and by name (52 and 53) write with writeDouble. updateDouble at
            // 109 and 110 reads its value with the matching readDouble.
            double result = impl.getDouble(anArg1);
            try {
                response.writeDouble(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 53: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            double result = impl.getDouble(anArg1);
            try {
                response.writeDouble(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 54: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // getFloat (54 and 55) pairs writeFloat here with readFloat in the updateFloat cases
            // 111 and 112.
            float result = impl.getFloat(anArg1);
            try {
                response.writeFloat(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 55: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            float result = impl.getFloat(anArg1);
            try {
                response.writeFloat(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 56: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // findColumn opens the int-returning group, indices 56 to 65. It takes a column name
            // read from the request and writes the int that the implementation returns with
            // writeInt.
            int result = impl.findColumn(anArg1);
            try {
                response.writeInt(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 57: {
            // The no-argument int getters are getConcurrency, getFetchDirection, getFetchSize,
            // getRow and getType (57, 58, 59, 62 and 63). None of them reads anything before
            // calling the implementation.
            int result = impl.getConcurrency();
            try {
                response.writeInt(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 58: {
            int result = impl.getFetchDirection();
            try {
                response.writeInt(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 59: {
            int result = impl.getFetchSize();
            try {
                response.writeInt(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 60: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            int result = impl.getInt(anArg1);
            try {
                response.writeInt(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 61: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            int result = impl.getInt(anArg1);
            try {
                response.writeInt(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 62: {
            int result = impl.getRow();
            try {
                response.writeInt(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 63: {
            int result = impl.getType();
            try {
                response.writeInt(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 64: {
            int anArg1;
            int anArg2;
            try {
                // registerStream takes two ints and returns an int. Its twin at 65 takes a string
                // and an int. Both values are passed on in the order they were read.
                anArg1 = incomingRequest.readInt();
                anArg2 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            int result = impl.registerStream(anArg1, anArg2);
            try {
                response.writeInt(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 65: {
            String anArg1;
            int anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            int result = impl.registerStream(anArg1, anArg2);
            try {
                response.writeInt(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 66: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // Indices 66 to 73 return Array, Blob, Clob and Ref values. Each type has its own
            // cached field, and each field is used only by its own pair of cases.
            java.sql.Array result = impl.getArray(anArg1);
            try {
                response.writeObject(result, sqlArrayClass != null ? sqlArrayClass : ( sqlArrayClass = classForName("java.sql.Array")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 67: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.sql.Array result = impl.getArray(anArg1);
            try {
                response.writeObject(result, sqlArrayClass != null ? sqlArrayClass : ( sqlArrayClass = classForName("java.sql.Array")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 68: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.sql.Blob result = impl.getBlob(anArg1);
            try {
                response.writeObject(result, sqlBlobClass != null ? sqlBlobClass : ( sqlBlobClass = classForName("java.sql.Blob")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 69: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.sql.Blob result = impl.getBlob(anArg1);
            try {
                response.writeObject(result, sqlBlobClass != null ? sqlBlobClass : ( sqlBlobClass = classForName("java.sql.Blob")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 70: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.sql.Clob result = impl.getClob(anArg1);
            try {
                response.writeObject(result, sqlClobClass != null ? sqlClobClass : ( sqlClobClass = classForName("java.sql.Clob")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 71: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.sql.Clob result = impl.getClob(anArg1);
            try {
                response.writeObject(result, sqlClobClass != null ? sqlClobClass : ( sqlClobClass = classForName("java.sql.Clob")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 72: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.sql.Ref result = impl.getRef(anArg1);
            try {
                response.writeObject(result, sqlRefClass != null ? sqlRefClass : ( sqlRefClass = classForName("java.sql.Ref")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 73: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            java.sql.Ref result = impl.getRef(anArg1);
            try {
                response.writeObject(result, sqlRefClass != null ? sqlRefClass : ( sqlRefClass = classForName("java.sql.Ref")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 74: {
            // getMetaData and getStatement (74 and 75) take no argument. Each is the only user of
            // its cached type field.
            java.sql.ResultSetMetaData result = impl.getMetaData();
            try {
                response.writeObject(result, sqlResultSetMetaDataClass != null ? sqlResultSetMetaDataClass : ( sqlResultSetMetaDataClass = classForName("java.sql.ResultSetMetaData")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 75: {
            java.sql.Statement result = impl.getStatement();
            try {
                response.writeObject(result, sqlStatementClass != null ? sqlStatementClass : ( sqlStatementClass = classForName("java.sql.Statement")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 76: {
            // getBlockGetter returns the type weblogic.jdbc.common.internal.BlockGetter. That type
            // is found by its full name on first use and kept in blockGetterClass.
            weblogic.jdbc.common.internal.BlockGetter result = impl.getBlockGetter();
            try {
                response.writeObject(result, blockGetterClass != null ? blockGetterClass : ( blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")));
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 77: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // getLong (77 and 78) and getShort (79 and 80) close the value-returning range. Index
            // 80 is the last one to write anything into the response.
            long result = impl.getLong(anArg1);
            try {
                response.writeLong(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 78: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            long result = impl.getLong(anArg1);
            try {
                response.writeLong(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 79: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            short result = impl.getShort(anArg1);
            try {
                response.writeShort(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 80: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            short result = impl.getShort(anArg1);
            try {
                response.writeShort(result);
            } catch (IOException e) {
                throw new MarshalException ("error marshalling return", e);
            }
            break;
        }
        case 81: {
            // From here on the methods return void. Each case calls the implementation and breaks
            // without writing, so the response goes back to the caller with nothing written by
            // this method. Indices 81 to 90 take no argument at all.
            impl.afterLast();
            break;
        }
        case 82: {
            impl.beforeFirst();
            break;
        }
        case 83: {
            impl.cancelRowUpdates();
            break;
        }
        case 84: {
            impl.clearWarnings();
            break;
        }
        case 85: {
            // close is dispatched like any other no-argument call. This skeleton does not record
            // that it happened; that state is held only by the implementation.
            impl.close();
            break;
        }
        case 86: {
            impl.deleteRow();
            break;
        }
        case 87: {
            impl.insertRow();
            break;
        }
        case 88: {
            impl.moveToCurrentRow();
            break;
        }
        case 89: {
            impl.moveToInsertRow();
            break;
        }
        case 90: {
            impl.refreshRow();
            break;
        }
        case 91: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // setFetchDirection and setFetchSize (91 and 92) each read one int and return nothing.
            impl.setFetchDirection(anArg1);
            break;
        }
        case 92: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.setFetchSize(anArg1);
            break;
        }
        case 93: {
            int anArg1;
            java.io.InputStream anArg2;
            int anArg3;
            try {
                // Three arguments are read in order: a column number, a stream object, and a
                // trailing int. The int is read only after readObject has finished with the
                // stream. A failure in any of the three reads is reported as UnmarshalException,
                // and the implementation is not called.
                anArg1 = incomingRequest.readInt();
                anArg2 = (java.io.InputStream) incomingRequest.readObject( inputStreamClass != null ? inputStreamClass : ( inputStreamClass = classForName("java.io.InputStream")));
                anArg3 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateAsciiStream(anArg1, anArg2, anArg3);
            break;
        }
        case 94: {
            String anArg1;
            java.io.InputStream anArg2;
            int anArg3;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = (java.io.InputStream) incomingRequest.readObject( inputStreamClass != null ? inputStreamClass : ( inputStreamClass = classForName("java.io.InputStream")));
                anArg3 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateAsciiStream(anArg1, anArg2, anArg3);
            break;
        }
        case 95: {
            int anArg1;
            java.math.BigDecimal anArg2;
            try {
                anArg1 = incomingRequest.readInt();
                // The value is read through readObject and cast to BigDecimal. The lookup uses
                // bigDecimalClass, the same field the getBigDecimal cases use.
                anArg2 = (java.math.BigDecimal) incomingRequest.readObject( bigDecimalClass != null ? bigDecimalClass : ( bigDecimalClass = classForName("java.math.BigDecimal")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateBigDecimal(anArg1, anArg2);
            break;
        }
        case 96: {
            String anArg1;
            java.math.BigDecimal anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = (java.math.BigDecimal) incomingRequest.readObject( bigDecimalClass != null ? bigDecimalClass : ( bigDecimalClass = classForName("java.math.BigDecimal")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateBigDecimal(anArg1, anArg2);
            break;
        }
        case 97: {
            int anArg1;
            java.io.InputStream anArg2;
            int anArg3;
            try {
                anArg1 = incomingRequest.readInt();
                anArg2 = (java.io.InputStream) incomingRequest.readObject( inputStreamClass != null ? inputStreamClass : ( inputStreamClass = classForName("java.io.InputStream")));
                anArg3 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateBinaryStream(anArg1, anArg2, anArg3);
            break;
        }
        case 98: {
            String anArg1;
            java.io.InputStream anArg2;
            int anArg3;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = (java.io.InputStream) incomingRequest.readObject( inputStreamClass != null ? inputStreamClass : ( inputStreamClass = classForName("java.io.InputStream")));
                anArg3 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateBinaryStream(anArg1, anArg2, anArg3);
            break;
        }
        case 99: {
            int anArg1;
            boolean anArg2;
            try {
                anArg1 = incomingRequest.readInt();
                // The primitive update cases read their value with the typed reader that matches
                // the parameter. These are 99 to 102, 109 to 118 and 124 to 127. Their only
                // handler is for IOException, as readObject is not involved.
                anArg2 = incomingRequest.readBoolean();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateBoolean(anArg1, anArg2);
            break;
        }
        case 100: {
            String anArg1;
            boolean anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = incomingRequest.readBoolean();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateBoolean(anArg1, anArg2);
            break;
        }
        case 101: {
            int anArg1;
            byte anArg2;
            try {
                anArg1 = incomingRequest.readInt();
                anArg2 = incomingRequest.readByte();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateByte(anArg1, anArg2);
            break;
        }
        case 102: {
            String anArg1;
            byte anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = incomingRequest.readByte();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateByte(anArg1, anArg2);
            break;
        }
        case 103: {
            int anArg1;
            byte[] anArg2;
            try {
                anArg1 = incomingRequest.readInt();
                // The byte[] value comes through readObject under the [B type and is cast to
                // byte[]. This is the same cached type that getBytes uses when writing.
                anArg2 = (byte[]) incomingRequest.readObject( byteArrayClass != null ? byteArrayClass : ( byteArrayClass = classForName("[B")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateBytes(anArg1, anArg2);
            break;
        }
        case 104: {
            String anArg1;
            byte[] anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = (byte[]) incomingRequest.readObject( byteArrayClass != null ? byteArrayClass : ( byteArrayClass = classForName("[B")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateBytes(anArg1, anArg2);
            break;
        }
        case 105: {
            int anArg1;
            java.io.Reader anArg2;
            int anArg3;
            try {
                anArg1 = incomingRequest.readInt();
                // updateCharacterStream (105 and 106) reads a Reader, then an int. It uses the
                // Reader type kept in readerClass.
                anArg2 = (java.io.Reader) incomingRequest.readObject( readerClass != null ? readerClass : ( readerClass = classForName("java.io.Reader")));
                anArg3 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateCharacterStream(anArg1, anArg2, anArg3);
            break;
        }
        case 106: {
            String anArg1;
            java.io.Reader anArg2;
            int anArg3;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = (java.io.Reader) incomingRequest.readObject( readerClass != null ? readerClass : ( readerClass = classForName("java.io.Reader")));
                anArg3 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateCharacterStream(anArg1, anArg2, anArg3);
            break;
        }
        case 107: {
            int anArg1;
            java.sql.Date anArg2;
            try {
                anArg1 = incomingRequest.readInt();
                // updateDate (107 and 108) reads a java.sql.Date through readObject, the same type
                // that the getDate cases write.
                anArg2 = (java.sql.Date) incomingRequest.readObject( sqlDateClass != null ? sqlDateClass : ( sqlDateClass = classForName("java.sql.Date")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateDate(anArg1, anArg2);
            break;
        }
        case 108: {
            String anArg1;
            java.sql.Date anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = (java.sql.Date) incomingRequest.readObject( sqlDateClass != null ? sqlDateClass : ( sqlDateClass = classForName("java.sql.Date")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateDate(anArg1, anArg2);
            break;
        }
        case 109: {
            int anArg1;
            double anArg2;
            try {
                anArg1 = incomingRequest.readInt();
                anArg2 = incomingRequest.readDouble();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateDouble(anArg1, anArg2);
            break;
        }
        case 110: {
            String anArg1;
            double anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = incomingRequest.readDouble();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateDouble(anArg1, anArg2);
            break;
        }
        case 111: {
            int anArg1;
            float anArg2;
            try {
                anArg1 = incomingRequest.readInt();
                anArg2 = incomingRequest.readFloat();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateFloat(anArg1, anArg2);
            break;
        }
        case 112: {
            String anArg1;
            float anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = incomingRequest.readFloat();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateFloat(anArg1, anArg2);
            break;
        }
        case 113: {
            int anArg1;
            int anArg2;
            try {
                // Both arguments are ints, so only their order separates column from value. A
                // request holding 2 and then 40 calls updateInt(2, 40).
                anArg1 = incomingRequest.readInt();
                anArg2 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateInt(anArg1, anArg2);
            break;
        }
        case 114: {
            String anArg1;
            int anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateInt(anArg1, anArg2);
            break;
        }
        case 115: {
            int anArg1;
            long anArg2;
            try {
                anArg1 = incomingRequest.readInt();
                anArg2 = incomingRequest.readLong();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateLong(anArg1, anArg2);
            break;
        }
        case 116: {
            String anArg1;
            long anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = incomingRequest.readLong();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateLong(anArg1, anArg2);
            break;
        }
        case 117: {
            int anArg1;
            try {
                anArg1 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            // updateNull by number (117) and by name (118) reads only the column and sends no
            // value.
            impl.updateNull(anArg1);
            break;
        }
        case 118: {
            String anArg1;
            try {
                anArg1 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateNull(anArg1);
            break;
        }
        case 119: {
            int anArg1;
            Object anArg2;
            try {
                anArg1 = incomingRequest.readInt();
                // updateObject has four overloads at 119 to 122, and the three-argument forms read
                // a trailing int after the object. The object is read with the Object type and not
                // cast, so no ClassCastException can arise at this step.
                anArg2 = incomingRequest.readObject( objectClass != null ? objectClass : ( objectClass = classForName("java.lang.Object")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateObject(anArg1, anArg2);
            break;
        }
        case 120: {
            int anArg1;
            Object anArg2;
            int anArg3;
            try {
                anArg1 = incomingRequest.readInt();
                anArg2 = incomingRequest.readObject( objectClass != null ? objectClass : ( objectClass = classForName("java.lang.Object")));
                anArg3 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateObject(anArg1, anArg2, anArg3);
            break;
        }
        case 121: {
            String anArg1;
            Object anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = incomingRequest.readObject( objectClass != null ? objectClass : ( objectClass = classForName("java.lang.Object")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateObject(anArg1, anArg2);
            break;
        }
        case 122: {
            String anArg1;
            Object anArg2;
            int anArg3;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = incomingRequest.readObject( objectClass != null ? objectClass : ( objectClass = classForName("java.lang.Object")));
                anArg3 = incomingRequest.readInt();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateObject(anArg1, anArg2, anArg3);
            break;
        }
        case 123: {
            impl.updateRow();
            break;
        }
        case 124: {
            int anArg1;
            short anArg2;
            try {
                anArg1 = incomingRequest.readInt();
                // The explicit cast narrows whatever readShort returns to short. If readShort
                // returns a wider type, only the low 16 bits survive: 70000 would become 4464.
                anArg2 = (short) incomingRequest.readShort();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateShort(anArg1, anArg2);
            break;
        }
        case 125: {
            String anArg1;
            short anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = (short) incomingRequest.readShort();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateShort(anArg1, anArg2);
            break;
        }
        case 126: {
            int anArg1;
            String anArg2;
            try {
                anArg1 = incomingRequest.readInt();
                anArg2 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateString(anArg1, anArg2);
            break;
        }
        case 127: {
            String anArg1;
            String anArg2;
            try {
                anArg1 = incomingRequest.readString();
                // Both arguments are strings, so only the read order separates them. The first
                // string read names the column and the second is the new value.
                anArg2 = incomingRequest.readString();
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateString(anArg1, anArg2);
            break;
        }
        case 128: {
            int anArg1;
            java.sql.Time anArg2;
            try {
                anArg1 = incomingRequest.readInt();
                // updateTime (128 and 129) reads a java.sql.Time under sqlTimeClass, the field the
                // getTime cases use.
                anArg2 = (java.sql.Time) incomingRequest.readObject( sqlTimeClass != null ? sqlTimeClass : ( sqlTimeClass = classForName("java.sql.Time")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateTime(anArg1, anArg2);
            break;
        }
        case 129: {
            String anArg1;
            java.sql.Time anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = (java.sql.Time) incomingRequest.readObject( sqlTimeClass != null ? sqlTimeClass : ( sqlTimeClass = classForName("java.sql.Time")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateTime(anArg1, anArg2);
            break;
        }
        case 130: {
            int anArg1;
            java.sql.Timestamp anArg2;
            try {
                anArg1 = incomingRequest.readInt();
                // updateTimestamp (130 and 131) has the highest indices. Any higher index, or any
                // negative one, falls to the default branch.
                anArg2 = (java.sql.Timestamp) incomingRequest.readObject( sqlTimestampClass != null ? sqlTimestampClass : ( sqlTimestampClass = classForName("java.sql.Timestamp")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateTimestamp(anArg1, anArg2);
            break;
        }
        case 131: {
            String anArg1;
            java.sql.Timestamp anArg2;
            try {
                anArg1 = incomingRequest.readString();
                anArg2 = (java.sql.Timestamp) incomingRequest.readObject( sqlTimestampClass != null ? sqlTimestampClass : ( sqlTimestampClass = classForName("java.sql.Timestamp")));
            } catch (IOException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException ("error unmarshalling arguments", e);
            }
            impl.updateTimestamp(anArg1, anArg2);
            break;
        }
        default:
            // Any index outside 0 to 131 ends here. No argument is read and no implementation
            // method is called. The exception message includes whatever methodInfo returns for
            // that index. The implementation cast has already run by this point.
            throw new UnmarshalException ("Method identifier ["+ methodInfo(method_index)+"] out of range");
        }
        // Every case that completes reaches this return. Cases 81 to 131 return the response
        // without having written to it.
        return response;
    }
    /**
     * Finds a class by name through Class.forName and turns the checked ClassNotFoundException
     * into NoClassDefFoundError with the same message. The result is an Error, not an IOException
     * or ClassNotFoundException, so it passes through every catch clause in invoke.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
    /**
     * Cache fields, each holding the Class that readObject or writeObject is given for one
     * declared type. Each starts null and is set by the first case that needs it. They are static,
     * so a value stored during one call serves every later call and every instance.
     */
    static Class byteArrayClass = null;
    static Class inputStreamClass = null;
    static Class readerClass = null;
    /**
     * Shared by the getObject writes at 28 to 31 and the updateObject reads at 119 to 122.
     */
    static Class objectClass = null;
    /**
     * Used only by the getObject forms that take a type map, cases 29 and 31.
     */
    static Class mapClass = null;
    static Class bigDecimalClass = null;
    /**
     * Used by the getDate writes at 39 to 42 and the updateDate reads at 107 and 108.
     */
    static Class sqlDateClass = null;
    static Class calendarClass = null;
    static Class sqlWarningClass = null;
    /**
     * Used by the getTime writes at 44 to 47 and the updateTime reads at 128 and 129.
     */
    static Class sqlTimeClass = null;
    /**
     * Used by the getTimestamp writes at 48 to 51 and the updateTimestamp reads at 130 and 131.
     */
    static Class sqlTimestampClass = null;
    static Class sqlArrayClass = null;
    static Class sqlBlobClass = null;
    static Class sqlClobClass = null;
    static Class sqlRefClass = null;
    static Class sqlResultSetMetaDataClass = null;
    static Class sqlStatementClass = null;
    /**
     * Used only by case 76, which writes the getBlockGetter result.
     */
    static Class blockGetterClass = null;
}
