/*
 * Serves remote JDBC statement calls on the server side. The single invoke method takes a numeric
 * method index and reads that method's arguments from the incoming request in a fixed order. It
 * then calls the matching method on the statement implementation held by the server object
 * reference and writes any return value into the outgoing response. Object-typed arguments and
 * results go through readObject and writeObject with a Class token; loadClass fills those tokens
 * into static fields on first use, and every call shares them. Read failures become
 * UnmarshalException and write failures MarshalException, while exceptions thrown by the statement
 * itself leave invoke unchanged, so the index numbering and per-case read order must match what
 * the calling side writes.
 */
package weblogic.jdbc20.rmi.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * Has no instance fields; the only shared state is the static Class cache below, and all per-call
 * data lives in invoke's local variables.
 */
public final class WLSkel2z3m13133166452s5z42a5c4u4a3b1v extends Skeleton {
	private static final boolean verbose_methods = false;

	/**
	 * The only source of the number that get_weblogic_template_version reports.
	 */
	static final int WEBLOGIC_TEMPLATE_VERSION = 4;

	// Class objects for (un)marshalling, loaded on first use
	static Class byteArrayClass;
	/**
	 * Each field starts null and is assigned by the conditional expressions in invoke the first
	 * time its type is needed. There is no locking, so two threads may both call loadClass, and
	 * each stores the Class object it got back.
	 */
	static Class intArrayClass;
	static Class objectClass;
	/**
	 * Used only when reading the type map argument of case 9.
	 */
	static Class mapClass;
	static Class bigDecimalClass;
	static Class dateClass;
	/**
	 * Used only for reads: the Calendar arguments of cases 14, 17, 19, 68, 88 and 90.
	 */
	static Class calendarClass;
	/**
	 * Used only to write the result of getWarnings in case 15.
	 */
	static Class sqlWarningClass;
	static Class timeClass;
	static Class timestampClass;
	/**
	 * Used for the getArray result in case 33 and for the setArray argument in case 54.
	 */
	static Class arrayClass;
	static Class blobClass;
	static Class clobClass;
	/**
	 * Used only for the getConnection result in case 36.
	 */
	static Class connectionClass;
	static Class refClass;
	static Class resultSetClass;
	static Class resultSetMetaDataClass;
	/**
	 * Used only for the InputStream arguments of cases 55, 58 and 91.
	 */
	static Class inputStreamClass;
	/**
	 * Used only for the BlockGetter arguments of cases 56, 59 and 92.
	 */
	static Class blockGetterClass;
	/**
	 * Used only for the Reader argument of case 64.
	 */
	static Class readerClass;

	/**
	 * Resolves a class by name through Class.forName with this class's loader. A missing class
	 * becomes NoClassDefFoundError, an Error rather than a checked exception. It therefore escapes
	 * the IOException and ClassNotFoundException handlers in invoke and is not reported as a
	 * marshalling failure.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * Overrides the Skeleton hook with the constant above.
	 */
	protected final int get_weblogic_template_version() {
		return WEBLOGIC_TEMPLATE_VERSION;
	}

	/*
	 * Dispatches the call identified by methodIndex to the implementation
	 * behind ref.
	 */
	public OutgoingResponse invoke(ServerObjectReference ref, int methodIndex,
			IncomingRequest request, OutgoingResponse response)
			throws Throwable {
		// declare objects for holding arguments and return values
		String arg0_1;
		// Locals are declared once for the whole switch and reused across cases, sometimes as
		// arguments rather than results: retVal_Array, for example, is the value passed to
		// setArray in case 54. Each case assigns every local it reads before using it, as Java's
		// definite-assignment check requires.
		boolean retVal_boolean;
		int arg0_2;
		byte retVal_byte;
		byte[] retVal_byteArray;
		int[] retVal_intArray;
		Object retVal_Object;
		int arg0_3;
		java.util.Map arg1_3;
		Object retVal_Object_2;
		String retVal_String;
		BigDecimal retVal_BigDecimal;
		int arg0_4;
		int arg1_4;
		BigDecimal retVal_BigDecimal_2;
		int arg0_5;
		java.sql.Date retVal_Date;
		int arg0_6;
		java.util.Calendar arg1_6;
		java.sql.Date retVal_Date_2;
		java.sql.SQLWarning retVal_SQLWarning;
		int arg0_7;
		java.sql.Time retVal_Time;
		int arg0_8;
		java.util.Calendar arg1_8;
		java.sql.Time retVal_Time_2;
		java.sql.Timestamp retVal_Timestamp;
		int arg0_9;
		java.util.Calendar arg1_9;
		java.sql.Timestamp retVal_Timestamp_2;
		double retVal_double;
		float retVal_float;
		int arg0_10;
		int retVal_int;
		java.sql.Array retVal_Array;
		java.sql.Blob retVal_Blob;
		java.sql.Clob retVal_Clob;
		java.sql.Connection retVal_Connection;
		java.sql.Ref retVal_Ref;
		java.sql.ResultSet retVal_ResultSet;
		java.sql.ResultSetMetaData retVal_ResultSetMetaData;
		long retVal_long;
		short retVal_short;
		java.util.Calendar retVal_Calendar;
		// The stream, BlockGetter and Reader locals carry only the second argument of the stream
		// and reader setters.
		InputStream arg1_stream;
		BlockGetter arg1_getter;
		Reader arg1_reader;

		// handle arguments, and invoke method on server
		switch (methodIndex) {
		// Begin method implementations
		case 0:
			// Each case reads its arguments inside its own try block, so an IOException from the
			// request is wrapped as UnmarshalException before the statement is touched. A failed
			// read never reaches the implementation.
			try {
				arg0_1 = request.readString();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			// The implementation is cast to PreparedStatement for general statement methods and to
			// CallableStatement for the out-parameter getters. An implementation of the wrong kind
			// makes the cast throw ClassCastException, and any SQL exception from execute
			// propagates unwrapped because invoke declares Throwable.
			retVal_boolean = ((PreparedStatement) ref.getImplementation())
					.execute(arg0_1);

			// The write is wrapped separately from the read. A failure here surfaces as
			// MarshalException even though execute has already run on the server.
			try {
				response.writeBoolean(retVal_boolean);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		// No-argument overload: nothing is read from the request before execute runs on the
		// already prepared SQL.
		case 1:
			retVal_boolean = ((PreparedStatement) ref.getImplementation())
					.execute();

			try {
				response.writeBoolean(retVal_boolean);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		// Reads a single int, the out-parameter index, and calls getBoolean on the
		// CallableStatement view.
		case 2:
			try {
				arg0_2 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			retVal_boolean = ((CallableStatement) ref.getImplementation())
					.getBoolean(arg0_2);

			try {
				response.writeBoolean(retVal_boolean);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		// No argument is read; the answer depends on results left by an earlier execute request on
		// the same implementation.
		case 3:
			retVal_boolean = ((PreparedStatement) ref.getImplementation())
					.getMoreResults();

			try {
				response.writeBoolean(retVal_boolean);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		// Under JDBC rules, wasNull reports on the last out parameter read from the same
		// statement. It is meaningful only after an earlier getter request such as index 2, 5 or
		// 26 has reached this same implementation.
		case 4:
			retVal_boolean = ((CallableStatement) ref.getImplementation())
					.wasNull();

			try {
				response.writeBoolean(retVal_boolean);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 5:
			try {
				arg0_2 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			// The byte result is sent with writeByte, so no class token is looked up.
			retVal_byte = ((CallableStatement) ref.getImplementation())
					.getByte(arg0_2);

			try {
				response.writeByte(retVal_byte);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 6:
			try {
				arg0_2 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			// A null byte array from getBytes is passed straight to writeObject, with no check in
			// this code.
			retVal_byteArray = ((CallableStatement) ref.getImplementation())
					.getBytes(arg0_2);

			try {
				// The token for byte[] is resolved from its JVM binary name "[B".
				response.writeObject(
						retVal_byteArray,
						(byteArrayClass != null) ? byteArrayClass
								: (byteArrayClass = loadClass("[B")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 7:
			// executeBatch runs the commands collected by earlier addBatch requests (indices 44
			// and 45) and returns one count per command.
			retVal_intArray = ((PreparedStatement) ref.getImplementation())
					.executeBatch();

			try {
				// "[I" is the JVM binary name of int[], so the whole count array travels as one
				// object.
				response.writeObject(retVal_intArray,
						(intArrayClass != null) ? intArrayClass
								: (intArrayClass = loadClass("[I")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 8:
			try {
				arg0_2 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			retVal_Object = ((CallableStatement) ref.getImplementation())
					.getObject(arg0_2);

			// Written with the Object token, so the value keeps whatever runtime type the
			// statement returned.
			try {
				response.writeObject(
						retVal_Object,
						(objectClass != null) ? objectClass
								: (objectClass = loadClass("java.lang.Object")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 9:
			// The int index is read first, then the type map. readObject can also fail with
			// ClassNotFoundException, which is mapped to the same UnmarshalException as an
			// IOException.
			try {
				arg0_3 = request.readInt();
				arg1_3 = (java.util.Map) request
						.readObject((mapClass != null) ? mapClass
								: (mapClass = loadClass("java.util.Map")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			retVal_Object_2 = ((CallableStatement) ref.getImplementation())
					.getObject(arg0_3, arg1_3);

			try {
				response.writeObject(
						retVal_Object_2,
						(objectClass != null) ? objectClass
								: (objectClass = loadClass("java.lang.Object")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 10:
			try {
				arg0_2 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			// Strings use writeString rather than writeObject, so no class token is involved.
			retVal_String = ((CallableStatement) ref.getImplementation())
					.getString(arg0_2);

			try {
				response.writeString(retVal_String);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 11:
			try {
				arg0_2 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			retVal_BigDecimal = ((CallableStatement) ref.getImplementation())
					.getBigDecimal(arg0_2);

			// The single-argument getBigDecimal result is written with the BigDecimal token, which
			// the two-argument form in case 12 shares.
			try {
				response.writeObject(
						retVal_BigDecimal,
						(bigDecimalClass != null) ? bigDecimalClass
								: (bigDecimalClass = loadClass("java.math.BigDecimal")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 12:
			try {
				// Two ints in this order: the parameter index, then the scale passed to
				// getBigDecimal.
				arg0_4 = request.readInt();
				arg1_4 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			retVal_BigDecimal_2 = ((CallableStatement) ref.getImplementation())
					.getBigDecimal(arg0_4, arg1_4);

			try {
				response.writeObject(
						retVal_BigDecimal_2,
						(bigDecimalClass != null) ? bigDecimalClass
								: (bigDecimalClass = loadClass("java.math.BigDecimal")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 13:
			try {
				arg0_5 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			retVal_Date = ((CallableStatement) ref.getImplementation())
					.getDate(arg0_5);

			// The java.sql.Date token loaded here is reused by case 14 and by the setDate cases 67
			// and 68.
			try {
				response.writeObject(
						retVal_Date,
						(dateClass != null) ? dateClass
								: (dateClass = loadClass("java.sql.Date")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 14:
			try {
				// The Calendar overload reads the index first and the Calendar object second; the
				// result is written with the same Date token as case 13.
				arg0_6 = request.readInt();
				arg1_6 = (java.util.Calendar) request
						.readObject((calendarClass != null) ? calendarClass
								: (calendarClass = loadClass("java.util.Calendar")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			retVal_Date_2 = ((CallableStatement) ref.getImplementation())
					.getDate(arg0_6, arg1_6);

			try {
				response.writeObject(
						retVal_Date_2,
						(dateClass != null) ? dateClass
								: (dateClass = loadClass("java.sql.Date")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 15:
			// getWarnings is called on the PreparedStatement view, and its result, possibly null,
			// is written as a single SQLWarning object.
			retVal_SQLWarning = ((PreparedStatement) ref.getImplementation())
					.getWarnings();

			try {
				response.writeObject(
						retVal_SQLWarning,
						(sqlWarningClass != null) ? sqlWarningClass
								: (sqlWarningClass = loadClass("java.sql.SQLWarning")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 16:
			try {
				arg0_7 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			// Same shape as case 13 but for java.sql.Time, with its own cached token.
			retVal_Time = ((CallableStatement) ref.getImplementation())
					.getTime(arg0_7);

			try {
				response.writeObject(
						retVal_Time,
						(timeClass != null) ? timeClass
								: (timeClass = loadClass("java.sql.Time")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 17:
			try {
				// Index first, then the Calendar, matching the argument order of getTime(int,
				// Calendar).
				arg0_8 = request.readInt();
				arg1_8 = (java.util.Calendar) request
						.readObject((calendarClass != null) ? calendarClass
								: (calendarClass = loadClass("java.util.Calendar")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			retVal_Time_2 = ((CallableStatement) ref.getImplementation())
					.getTime(arg0_8, arg1_8);

			try {
				response.writeObject(
						retVal_Time_2,
						(timeClass != null) ? timeClass
								: (timeClass = loadClass("java.sql.Time")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 18:
			try {
				arg0_9 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			// Timestamp getters follow the Date and Time pattern with the timestampClass token.
			retVal_Timestamp = ((CallableStatement) ref.getImplementation())
					.getTimestamp(arg0_9);

			try {
				response.writeObject(
						retVal_Timestamp,
						(timestampClass != null) ? timestampClass
								: (timestampClass = loadClass("java.sql.Timestamp")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 19:
			try {
				// The index goes into arg0_10 and the Calendar into arg1_9, and both are passed to
				// getTimestamp in that order.
				arg0_10 = request.readInt();
				arg1_9 = (java.util.Calendar) request
						.readObject((calendarClass != null) ? calendarClass
								: (calendarClass = loadClass("java.util.Calendar")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			retVal_Timestamp_2 = ((CallableStatement) ref.getImplementation())
					.getTimestamp(arg0_10, arg1_9);

			try {
				response.writeObject(
						retVal_Timestamp_2,
						(timestampClass != null) ? timestampClass
								: (timestampClass = loadClass("java.sql.Timestamp")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 20:
			try {
				arg0_2 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			// Doubles and floats use their own primitive writers.
			retVal_double = ((CallableStatement) ref.getImplementation())
					.getDouble(arg0_2);

			try {
				response.writeDouble(retVal_double);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 21:
			try {
				arg0_2 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			retVal_float = ((CallableStatement) ref.getImplementation())
					.getFloat(arg0_2);

			try {
				response.writeFloat(retVal_float);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		// executeUpdate(String) runs SQL text sent by the caller, and the affected-row count goes
		// back as a plain int.
		case 22:
			try {
				arg0_1 = request.readString();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			retVal_int = ((PreparedStatement) ref.getImplementation())
					.executeUpdate(arg0_1);

			try {
				response.writeInt(retVal_int);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 23:
			// Cases 23 to 32 all return an int through retVal_int; only case 26 reads an argument,
			// and the rest are no-argument PreparedStatement calls.
			retVal_int = ((PreparedStatement) ref.getImplementation())
					.executeUpdate();

			try {
				response.writeInt(retVal_int);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 24:
			retVal_int = ((PreparedStatement) ref.getImplementation())
					.getFetchDirection();

			try {
				response.writeInt(retVal_int);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 25:
			retVal_int = ((PreparedStatement) ref.getImplementation())
					.getFetchSize();

			try {
				response.writeInt(retVal_int);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 26:
			try {
				arg0_2 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			// The parameter index read above is the only argument to getInt.
			retVal_int = ((CallableStatement) ref.getImplementation()).getInt(arg0_2);

			try {
				response.writeInt(retVal_int);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 27:
			retVal_int = ((PreparedStatement) ref.getImplementation())
					.getMaxFieldSize();

			try {
				response.writeInt(retVal_int);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 28:
			retVal_int = ((PreparedStatement) ref.getImplementation())
					.getMaxRows();

			try {
				response.writeInt(retVal_int);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 29:
			retVal_int = ((PreparedStatement) ref.getImplementation())
					.getQueryTimeout();

			try {
				response.writeInt(retVal_int);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 30:
			retVal_int = ((PreparedStatement) ref.getImplementation())
					.getResultSetConcurrency();

			try {
				response.writeInt(retVal_int);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 31:
			retVal_int = ((PreparedStatement) ref.getImplementation())
					.getResultSetType();

			try {
				response.writeInt(retVal_int);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 32:
			retVal_int = ((PreparedStatement) ref.getImplementation())
					.getUpdateCount();

			try {
				response.writeInt(retVal_int);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 33:
			try {
				arg0_2 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			// The Array, Blob, Clob and Ref getters (cases 33, 34, 35 and 37) write their results
			// with the matching java.sql interface token.
			retVal_Array = ((CallableStatement) ref.getImplementation())
					.getArray(arg0_2);

			try {
				response.writeObject(
						retVal_Array,
						(arrayClass != null) ? arrayClass
								: (arrayClass = loadClass("java.sql.Array")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 34:
			try {
				arg0_2 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			retVal_Blob = ((CallableStatement) ref.getImplementation()).getBlob(arg0_2);

			try {
				response.writeObject(
						retVal_Blob,
						(blobClass != null) ? blobClass
								: (blobClass = loadClass("java.sql.Blob")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 35:
			try {
				arg0_2 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			retVal_Clob = ((CallableStatement) ref.getImplementation()).getClob(arg0_2);

			try {
				response.writeObject(
						retVal_Clob,
						(clobClass != null) ? clobClass
								: (clobClass = loadClass("java.sql.Clob")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 36:
			// The Connection returned by the implementation is written as an object with the
			// connectionClass token.
			retVal_Connection = ((PreparedStatement) (ref.getImplementation()))
					.getConnection();

			try {
				response.writeObject(
						retVal_Connection,
						(connectionClass != null) ? connectionClass
								: (connectionClass = loadClass("java.sql.Connection")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 37:
			try {
				arg0_2 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			retVal_Ref = ((CallableStatement) ref.getImplementation()).getRef(arg0_2);

			try {
				response.writeObject(
						retVal_Ref,
						(refClass != null) ? refClass
								: (refClass = loadClass("java.sql.Ref")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 38:
			try {
				arg0_1 = request.readString();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			// executeQuery(String) runs SQL text from the request; the ResultSet is written with
			// the resultSetClass token, which cases 39 and 40 share.
			retVal_ResultSet = ((PreparedStatement) ref.getImplementation())
					.executeQuery(arg0_1);

			try {
				response.writeObject(
						retVal_ResultSet,
						(resultSetClass != null) ? resultSetClass
								: (resultSetClass = loadClass("java.sql.ResultSet")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 39:
			// No argument: the query is the SQL the statement was prepared with.
			retVal_ResultSet = ((PreparedStatement) ref.getImplementation())
					.executeQuery();

			try {
				response.writeObject(
						retVal_ResultSet,
						(resultSetClass != null) ? resultSetClass
								: (resultSetClass = loadClass("java.sql.ResultSet")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 40:
			// Returns the current result of an earlier execute request on the same implementation.
			retVal_ResultSet = ((PreparedStatement) ref.getImplementation())
					.getResultSet();

			try {
				response.writeObject(
						retVal_ResultSet,
						(resultSetClass != null) ? resultSetClass
								: (resultSetClass = loadClass("java.sql.ResultSet")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 41:
			// Metadata of the statement's result columns, written with its own token.
			retVal_ResultSetMetaData = ((PreparedStatement) ref
					.getImplementation()).getMetaData();

			try {
				response.writeObject(
						retVal_ResultSetMetaData,
						(resultSetMetaDataClass != null) ? resultSetMetaDataClass
								: (resultSetMetaDataClass = loadClass("java.sql.ResultSetMetaData")));
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 42:
			try {
				arg0_2 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			// Longs and shorts go through writeLong and writeShort.
			retVal_long = ((CallableStatement) ref.getImplementation()).getLong(arg0_2);

			try {
				response.writeLong(retVal_long);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		case 43:
			try {
				arg0_2 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			retVal_short = ((CallableStatement) ref.getImplementation()).getShort(arg0_2);

			try {
				response.writeShort(retVal_short);
			} catch (IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}

			break;

		// From this case on, every call is void and nothing is written. addBatch(String) first
		// reads the SQL text to add.
		case 44:
			try {
				arg0_1 = request.readString();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).addBatch(arg0_1);

			break;

		// Cases 45 to 50 take no arguments, so the call runs immediately; an exception inside them
		// leaves invoke directly.
		case 45:
			((PreparedStatement) ref.getImplementation()).addBatch();

			break;

		case 46:
			((PreparedStatement) ref.getImplementation()).cancel();

			break;

		case 47:
			((PreparedStatement) ref.getImplementation()).clearBatch();

			break;

		case 48:
			((PreparedStatement) ref.getImplementation()).clearParameters();

			break;

		case 49:
			((PreparedStatement) ref.getImplementation()).clearWarnings();

			break;

		// close is dispatched like any other call. Later requests for the same reference still
		// reach this implementation, and the outcome is left to it.
		case 50:
			((PreparedStatement) ref.getImplementation()).close();

			break;

		// registerOutParameter(index, sqlType): both ints are read in that order into arg0_2 and
		// arg0_10.
		case 51:
			try {
				arg0_2 = request.readInt();
				arg0_10 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((CallableStatement) ref.getImplementation()).registerOutParameter(arg0_2,
					arg0_10);

			break;

		// The third int, read into arg0_4, is the scale argument of this overload.
		case 52:
			try {
				arg0_2 = request.readInt();
				arg0_10 = request.readInt();
				arg0_4 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((CallableStatement) ref.getImplementation()).registerOutParameter(arg0_2,
					arg0_10, arg0_4);

			break;

		// The third argument here is a type-name string, which selects the String overload of
		// registerOutParameter.
		case 53:
			try {
				arg0_2 = request.readInt();
				arg0_10 = request.readInt();
				arg0_1 = request.readString();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}
			((CallableStatement) ref.getImplementation()).registerOutParameter(arg0_2,
					arg0_10, arg0_1);

			break;

		case 54:
			try {
				arg0_2 = request.readInt();
				// retVal_Array holds an argument here: the Array read from the request is passed
				// to setArray.
				retVal_Array = (java.sql.Array) request
						.readObject((arrayClass != null) ? arrayClass
								: (arrayClass = loadClass("java.sql.Array")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setArray(arg0_2, retVal_Array);

			break;

		case 55:
			try {
				arg0_2 = request.readInt();
				// Order is index, then the InputStream object, then the length; the caller must
				// write them in exactly this order.
				arg1_stream = (InputStream) request
						.readObject((inputStreamClass != null) ? inputStreamClass
								: (inputStreamClass = loadClass("java.io.InputStream")));
				arg0_10 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setAsciiStream(arg0_2,
					arg1_stream, arg0_10);

			break;

		case 56:
			try {
				arg0_2 = request.readInt();
				// A BlockGetter replaces the InputStream in this overload, and two ints follow it.
				// setAsciiStream receives them unchanged.
				arg1_getter = (weblogic.jdbc.common.internal.BlockGetter) request
						.readObject((blockGetterClass != null) ? blockGetterClass
								: (blockGetterClass = loadClass("weblogic.jdbc.common.internal.BlockGetter")));
				arg0_10 = request.readInt();
				arg0_4 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setAsciiStream(arg0_2,
					arg1_getter, arg0_10, arg0_4);

			break;

		case 57:
			try {
				arg0_2 = request.readInt();
				// retVal_BigDecimal is reused as the value to bind.
				retVal_BigDecimal = (java.math.BigDecimal) request
						.readObject((bigDecimalClass != null) ? bigDecimalClass
								: (bigDecimalClass = loadClass("java.math.BigDecimal")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setBigDecimal(arg0_2,
					retVal_BigDecimal);

			break;

		case 58:
			try {
				arg0_2 = request.readInt();
				// Same read order as case 55, but calling setBinaryStream.
				arg1_stream = (InputStream) request
						.readObject((inputStreamClass != null) ? inputStreamClass
								: (inputStreamClass = loadClass("java.io.InputStream")));
				arg0_10 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setBinaryStream(arg0_2,
					arg1_stream, arg0_10);

			break;

		case 59:
			try {
				arg0_2 = request.readInt();
				// BlockGetter form of setBinaryStream, with the same four-argument read order as
				// case 56.
				arg1_getter = (weblogic.jdbc.common.internal.BlockGetter) request
						.readObject((blockGetterClass != null) ? blockGetterClass
								: (blockGetterClass = loadClass("weblogic.jdbc.common.internal.BlockGetter")));
				arg0_10 = request.readInt();
				arg0_4 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setBinaryStream(arg0_2,
					arg1_getter, arg0_10, arg0_4);

			break;

		case 60:
			try {
				arg0_2 = request.readInt();
				// The Blob is read with the blobClass token that case 34 also uses for writing.
				retVal_Blob = (java.sql.Blob) request.readObject((blobClass != null) ? blobClass
						: (blobClass = loadClass("java.sql.Blob")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setBlob(arg0_2,
					retVal_Blob);

			break;

		case 61:
			try {
				arg0_2 = request.readInt();
				// Primitive values use typed readers, and retVal_boolean is reused as the value to
				// bind.
				retVal_boolean = request.readBoolean();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setBoolean(arg0_2, retVal_boolean);

			break;

		case 62:
			try {
				arg0_2 = request.readInt();
				retVal_byte = request.readByte();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setByte(arg0_2, retVal_byte);

			break;

		case 63:
			try {
				arg0_2 = request.readInt();
				// The byte array argument is read with the same "[B" token used for the result of
				// getBytes.
				retVal_byteArray = (byte[]) request
						.readObject((byteArrayClass != null) ? byteArrayClass
								: (byteArrayClass = loadClass("[B")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setBytes(arg0_2, retVal_byteArray);

			break;

		case 64:
			try {
				arg0_2 = request.readInt();
				// The Reader sits between the index and the length, matching
				// setCharacterStream(int, Reader, int).
				arg1_reader = (java.io.Reader) request
						.readObject((readerClass != null) ? readerClass
								: (readerClass = loadClass("java.io.Reader")));
				arg0_10 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setCharacterStream(arg0_2,
					arg1_reader, arg0_10);

			break;

		case 65:
			try {
				arg0_2 = request.readInt();
				// The Clob value is read with the same token used for getClob's result in case 35.
				retVal_Clob = (java.sql.Clob) request.readObject((clobClass != null) ? clobClass
						: (clobClass = loadClass("java.sql.Clob")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setClob(arg0_2, retVal_Clob);

			break;

		case 66:
			try {
				// setCursorName takes only a name string, with no parameter index.
				arg0_1 = request.readString();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setCursorName(arg0_1);

			break;

		case 67:
			try {
				arg0_2 = request.readInt();
				// The Date value is read into retVal_Date, reused here as an argument.
				retVal_Date = (java.sql.Date) request.readObject((dateClass != null) ? dateClass
						: (dateClass = loadClass("java.sql.Date")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setDate(arg0_2, retVal_Date);

			break;

		case 68:
			try {
				arg0_2 = request.readInt();
				// Date first, then Calendar, matching setDate(int, Date, Calendar).
				retVal_Date = (java.sql.Date) request.readObject((dateClass != null) ? dateClass
						: (dateClass = loadClass("java.sql.Date")));
				retVal_Calendar = (java.util.Calendar) request
						.readObject((calendarClass != null) ? calendarClass
								: (calendarClass = loadClass("java.util.Calendar")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setDate(arg0_2, retVal_Date,
					retVal_Calendar);

			break;

		case 69:
			try {
				arg0_2 = request.readInt();
				// Parameter index, then the double to bind.
				retVal_double = request.readDouble();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setDouble(arg0_2, retVal_double);

			break;

		case 70:
			try {
				// Only a boolean is read, with no parameter index.
				retVal_boolean = request.readBoolean();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setEscapeProcessing(retVal_boolean);

			break;

		case 71:
			try {
				// Statement-level settings in cases 71, 72, 76, 77 and 83 each read a single int
				// into arg0_10.
				arg0_10 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setFetchDirection(arg0_10);

			break;

		case 72:
			try {
				arg0_10 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setFetchSize(arg0_10);

			break;

		case 73:
			try {
				arg0_2 = request.readInt();
				// Parameter index, then the float to bind.
				retVal_float = request.readFloat();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setFloat(arg0_2, retVal_float);

			break;

		case 74:
			try {
				arg0_2 = request.readInt();
				// The parameter index goes into arg0_2 and the value into arg0_10, the same locals
				// cases 51 and 74 use.
				arg0_10 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setInt(arg0_2, arg0_10);

			break;

		case 75:
			try {
				arg0_2 = request.readInt();
				// Parameter index, then the long to bind.
				retVal_long = request.readLong();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setLong(arg0_2, retVal_long);

			break;

		case 76:
			try {
				arg0_10 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setMaxFieldSize(arg0_10);

			break;

		case 77:
			try {
				arg0_10 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setMaxRows(arg0_10);

			break;

		case 78:
			try {
				arg0_2 = request.readInt();
				// setNull(index, sqlType): two ints, index first.
				arg0_10 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setNull(arg0_2, arg0_10);

			break;

		case 79:
			try {
				arg0_2 = request.readInt();
				arg0_10 = request.readInt();
				// This overload adds a type-name string after the two ints.
				arg0_1 = request.readString();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setNull(arg0_2, arg0_10, arg0_1);

			break;

		case 80:
			try {
				arg0_2 = request.readInt();
				// Read with the Object token, so any type the request can deserialize is passed on
				// to setObject as is.
				retVal_Object = request
						.readObject((objectClass != null) ? objectClass
								: (objectClass = loadClass("java.lang.Object")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setObject(arg0_2, retVal_Object);

			break;

		case 81:
			try {
				arg0_2 = request.readInt();
				retVal_Object = request
						.readObject((objectClass != null) ? objectClass
								: (objectClass = loadClass("java.lang.Object")));
				// The trailing int is the target SQL type for setObject(int, Object, int).
				arg0_10 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setObject(arg0_2, retVal_Object,
					arg0_10);

			break;

		case 82:
			try {
				arg0_2 = request.readInt();
				retVal_Object = request
						.readObject((objectClass != null) ? objectClass
								: (objectClass = loadClass("java.lang.Object")));
				arg0_10 = request.readInt();
				// Target SQL type, then scale, read after the object.
				arg0_4 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setObject(arg0_2, retVal_Object,
					arg0_10, arg0_4);

			break;

		case 83:
			try {
				arg0_10 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setQueryTimeout(arg0_10);

			break;

		case 84:
			try {
				arg0_2 = request.readInt();
				// The Ref is read with the same token used for getRef's result in case 37.
				retVal_Ref = (java.sql.Ref) request.readObject((refClass != null) ? refClass
						: (refClass = loadClass("java.sql.Ref")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setRef(arg0_2, retVal_Ref);

			break;

		case 85:
			try {
				arg0_2 = request.readInt();
				// Parameter index, then the short to bind.
				retVal_short = (short) request.readShort();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setShort(arg0_2, retVal_short);

			break;

		case 86:
			try {
				arg0_2 = request.readInt();
				// retVal_String is reused as the string to bind.
				retVal_String = request.readString();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setString(arg0_2, retVal_String);

			break;

		case 87:
			try {
				arg0_2 = request.readInt();
				// The Time value is read into retVal_Time, reused here as an argument.
				retVal_Time = (java.sql.Time) request.readObject((timeClass != null) ? timeClass
						: (timeClass = loadClass("java.sql.Time")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setTime(arg0_2, retVal_Time);

			break;

		case 88:
			try {
				arg0_2 = request.readInt();
				// Time first, then Calendar, matching setTime(int, Time, Calendar).
				retVal_Time = (java.sql.Time) request.readObject((timeClass != null) ? timeClass
						: (timeClass = loadClass("java.sql.Time")));
				retVal_Calendar = (java.util.Calendar) request
						.readObject((calendarClass != null) ? calendarClass
								: (calendarClass = loadClass("java.util.Calendar")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setTime(arg0_2, 
					retVal_Time, retVal_Calendar);

			break;

		case 89:
			try {
				arg0_2 = request.readInt();
				// The Timestamp value is read with the timestampClass token.
				retVal_Timestamp = (java.sql.Timestamp) request
						.readObject((timestampClass != null) ? timestampClass
								: (timestampClass = loadClass("java.sql.Timestamp")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setTimestamp(arg0_2,
					retVal_Timestamp);

			break;

		case 90:
			try {
				arg0_2 = request.readInt();
				// Timestamp first, then Calendar, matching setTimestamp(int, Timestamp, Calendar).
				retVal_Timestamp = (java.sql.Timestamp) request
						.readObject((timestampClass != null) ? timestampClass
								: (timestampClass = loadClass("java.sql.Timestamp")));
				retVal_Calendar = (java.util.Calendar) request
						.readObject((calendarClass != null) ? calendarClass
								: (calendarClass = loadClass("java.util.Calendar")));
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setTimestamp(arg0_2, 
					retVal_Timestamp, retVal_Calendar);

			break;

		case 91:
			try {
				arg0_2 = request.readInt();
				// Same index, stream and length order as case 55, but calling setUnicodeStream.
				arg1_stream = (InputStream) request
						.readObject((inputStreamClass != null) ? inputStreamClass
								: (inputStreamClass = loadClass("java.io.InputStream")));
				arg0_10 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setUnicodeStream(arg0_2,
					arg1_stream, arg0_10);

			break;

		case 92:
			try {
				arg0_2 = request.readInt();
				// BlockGetter form of setUnicodeStream, with the same four-argument read order as
				// cases 56 and 59.
				arg1_getter = (weblogic.jdbc.common.internal.BlockGetter) request
						.readObject((blockGetterClass != null) ? blockGetterClass
								: (blockGetterClass = loadClass("weblogic.jdbc.common.internal.BlockGetter")));
				arg0_10 = request.readInt();
				arg0_4 = request.readInt();
			} catch (IOException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			} catch (ClassNotFoundException ioe) {
				throw new UnmarshalException("error unmarshalling arguments",
						ioe);
			}

			((PreparedStatement) ref.getImplementation()).setUnicodeStream(arg0_2,
					arg1_getter, arg0_10, arg0_4);

			break;

		default:
			// Any index outside 0 to 92 ends here. The message embeds whatever methodInfo returns
			// for the index, and because nothing has been read, the request body is left
			// unconsumed.
			throw new UnmarshalException("Method identifier ["
					+ methodInfo(methodIndex) + "] out of range");
		// End method implementations

		}

		// The same response object that was passed in is returned; it holds a written result only
		// for indices 0 to 43.
		return response;
	}

}
