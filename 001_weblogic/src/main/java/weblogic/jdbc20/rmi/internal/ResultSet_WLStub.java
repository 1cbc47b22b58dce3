/*
 * Acts as a client-side proxy for a remote result set: each java.sql.ResultSet method, plus
 * registerStream and getBlockGetter, becomes a call on the inherited remote reference ror instead
 * of running locally. A call gets a Request from ror.getRequest with a resolved Method and its
 * slot number, writes the arguments in declaration order, calls sendReceive, and reads one return
 * value of the declared type from the reply stream. ensureInitialized, which both constructors
 * call, resolves the 132 Method objects by reflection once per class under a shared lock. It keeps
 * them in static fields and in the methods table, whose slot numbers must match the numbers each
 * proxy method passes. Every proxy sends failures through the same handler: Errors,
 * RuntimeExceptions and SQLExceptions pass through unchanged, argument or reply I/O failures
 * become MarshalException or UnmarshalException, and any other checked Throwable is wrapped in
 * RemoteRuntimeException.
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

public class ResultSet_WLStub extends Stub implements ResultSet, Remote,
        Externalizable {
    /**
     * One resolved Method per remote operation, $method_0 through $method_131. Each field's suffix
     * is both its slot in methods and the number the matching proxy passes to getRequest, so
     * $method_0 is resolved from absolute(int) and sent together with 0. The fields are static, so
     * every stub instance shares them, and all stay null until ensureInitialized assigns them.
     */
    private static Method $method_0;
    private static Method $method_1;
    private static Method $method_2;
    private static Method $method_3;
    private static Method $method_4;
    private static Method $method_5;
    private static Method $method_6;
    private static Method $method_7;
    private static Method $method_8;
    private static Method $method_9;
    private static Method $method_10;
    private static Method $method_11;
    private static Method $method_12;
    private static Method $method_13;
    private static Method $method_14;
    private static Method $method_15;
    private static Method $method_16;
    private static Method $method_17;
    private static Method $method_18;
    private static Method $method_19;
    private static Method $method_20;
    private static Method $method_21;
    private static Method $method_22;
    private static Method $method_23;
    private static Method $method_24;
    private static Method $method_25;
    private static Method $method_26;
    private static Method $method_27;
    private static Method $method_28;
    private static Method $method_29;
    private static Method $method_30;
    private static Method $method_31;
    private static Method $method_32;
    private static Method $method_33;
    private static Method $method_34;
    private static Method $method_35;
    private static Method $method_36;
    private static Method $method_37;
    private static Method $method_38;
    private static Method $method_39;
    private static Method $method_40;
    private static Method $method_41;
    private static Method $method_42;
    private static Method $method_43;
    private static Method $method_44;
    private static Method $method_45;
    private static Method $method_46;
    private static Method $method_47;
    private static Method $method_48;
    private static Method $method_49;
    private static Method $method_50;
    private static Method $method_51;
    private static Method $method_52;
    private static Method $method_53;
    private static Method $method_54;
    private static Method $method_55;
    private static Method $method_56;
    private static Method $method_57;
    private static Method $method_58;
    private static Method $method_59;
    private static Method $method_60;
    private static Method $method_61;
    private static Method $method_62;
    private static Method $method_63;
    private static Method $method_64;
    private static Method $method_65;
    private static Method $method_66;
    private static Method $method_67;
    private static Method $method_68;
    private static Method $method_69;
    private static Method $method_70;
    private static Method $method_71;
    private static Method $method_72;
    private static Method $method_73;
    private static Method $method_74;
    private static Method $method_75;
    private static Method $method_76;
    private static Method $method_77;
    private static Method $method_78;
    private static Method $method_79;
    private static Method $method_80;
    private static Method $method_81;
    private static Method $method_82;
    private static Method $method_83;
    private static Method $method_84;
    private static Method $method_85;
    private static Method $method_86;
    private static Method $method_87;
    private static Method $method_88;
    private static Method $method_89;
    private static Method $method_90;
    private static Method $method_91;
    private static Method $method_92;
    private static Method $method_93;
    private static Method $method_94;
    private static Method $method_95;
    private static Method $method_96;
    private static Method $method_97;
    private static Method $method_98;
    private static Method $method_99;
    private static Method $method_100;
    private static Method $method_101;
    private static Method $method_102;
    private static Method $method_103;
    private static Method $method_104;
    private static Method $method_105;
    private static Method $method_106;
    private static Method $method_107;
    private static Method $method_108;
    private static Method $method_109;
    private static Method $method_110;
    private static Method $method_111;
    private static Method $method_112;
    private static Method $method_113;
    private static Method $method_114;
    private static Method $method_115;
    private static Method $method_116;
    private static Method $method_117;
    private static Method $method_118;
    private static Method $method_119;
    private static Method $method_120;
    private static Method $method_121;
    private static Method $method_122;
    private static Method $method_123;
    private static Method $method_124;
    private static Method $method_125;
    private static Method $method_126;
    private static Method $method_127;
    private static Method $method_128;
    private static Method $method_129;
    private static Method $method_130;
    private static Method $method_131;
    /**
     * Shared table of the same 132 Method objects, indexed by slot number. The static block
     * creates it, ensureInitialized fills it in place, and get_weblogic_methods returns the array
     * itself rather than a copy, so whatever a caller does to it is seen by every stub.
     */
    private static Method[] methods;
    /**
     * Monitor used only by ensureInitialized. Its initializer sits before the static block, and
     * static initializers run in textual order, so the lock already exists when the first
     * constructor can run.
     */
    private static volatile Object lock = new Object();
    /**
     * Set to true only after ensureInitialized has resolved every method. Because the field is
     * volatile, a thread that reads true also sees the Method fields and table slots written
     * before the flag, which is what lets the unlocked fast path skip the monitor.
     */
    private static volatile boolean initialized = false;
    private static final boolean verbose_methods = false;
    /**
     * Holds the same value that get_weblogic_template_version returns. That method returns the
     * literal rather than reading this field, so the two are kept equal by hand.
     */
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    /**
     * Lazily cached Class objects for the parameter and return types. Each use site tests the
     * field for null and, on first use, calls class$ with the class name and stores the result. No
     * lock guards these fields, so two threads may both resolve the same name, and each stores
     * whatever Class.forName returned for it.
     */
    static Class class$java$sql$ResultSet;
    static Class class$java$lang$String;
    static Class class$java$util$Map;
    static Class class$java$util$Calendar;
    static Class class$weblogic$jdbc20$rmi$internal$ResultSet;
    static Class class$java$io$InputStream;
    static Class class$java$math$BigDecimal;
    /**
     * Cached Class for byte[], loaded through the JVM binary name [B, which Class.forName accepts
     * for a one-dimensional byte array. It is used when sending and receiving byte arrays in
     * getBytes and updateBytes.
     */
    static Class array$B;
    static Class class$java$io$Reader;
    static Class class$java$sql$Date;
    static Class class$java$lang$Object;
    static Class class$java$sql$Time;
    static Class class$java$sql$Timestamp;
    static Class class$java$sql$SQLWarning;
    static Class class$java$sql$Array;
    static Class class$java$sql$Blob;
    static Class class$java$sql$Clob;
    static Class class$java$sql$Ref;
    static Class class$java$sql$ResultSetMetaData;
    static Class class$java$sql$Statement;
    static Class class$weblogic$jdbc$common$internal$BlockGetter;

    /**
     * Public no-argument constructor, which Externalizable requires for deserialization. It sets
     * no remote reference itself and only makes sure the shared Method table is resolved before
     * any proxy method reads a $method field.
     */
    public ResultSet_WLStub() {
        ensureInitialized();
    }

    /**
     * Binds the stub to the given remote reference through Stub, then resolves the Method table.
     * If a lookup fails, ensureInitialized throws NoSuchMethodError or NoClassDefFoundError and
     * the constructor fails, so any instance that is created has every $method field set.
     */
    public ResultSet_WLStub(RemoteObjectReference ror) throws RemoteException {
        super(ror);
        ensureInitialized();
    }

    /**
     * Moves the remote cursor by sending slot 0 with row as the only argument and returning the
     * one boolean in the reply. For example, absolute(3) writes the int 3 and returns true or
     * false exactly as read. The stub does no range check, so zero or negative rows are sent
     * unchanged and the remote side decides what they mean.
     */
    public boolean absolute(int row) throws SQLException {
        Object unused = null;

        try {
            Request req;
            try {
                // The Method and the slot number travel together. methods[0] holds $method_0,
                // resolved from absolute(int), so passing any other number would pair this request
                // with a different table entry.
                req = this.ror.getRequest($method_0, 0);

                try {
                    // The argument is written inside its own try, so a failure while writing is
                    // mapped the same way as a failure while creating the request in the enclosing
                    // try.
                    req.writeInt(row);
                } catch (RemoteException e) {
                    // A RemoteException is rethrown as it is, not rewrapped. The IOException
                    // clause below handles only the other I/O failures.
                    throw e;
                } catch (IOException e) {
                    // Failures while building or writing the request are reported as marshalling
                    // errors, with the original exception kept as the cause.
                    throw new MarshalException("error marshalling arguments", e);
                }
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }

            // Sends the request and returns the stream the reply is read from. Nothing is read
            // until this call has returned.
            WRMIInputStream is = req.sendReceive();

            try {
                // The reply is read with the primitive reader that matches the declared return
                // type, so the request and the reply agree on exactly one boolean.
                boolean result = is.readBoolean();
                return result;
            } catch (IOException e) {
                // I/O failures on the reply side become UnmarshalException, which keeps them apart
                // from the MarshalException used while writing.
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable t) {
            // Error and RuntimeException are tested first and rethrown unchanged, so unchecked
            // failures, including MarshalException or UnmarshalException if their types are
            // unchecked, keep their original type.
            if (t instanceof Error) {
                throw (Error)t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            } else if (t instanceof SQLException) {
                // SQLException is the only checked type the ResultSet signature allows, so it
                // passes through unchanged and callers see the remote failure in the usual JDBC
                // form.
                throw (SQLException)t;
            } else {
                // Any remaining checked Throwable cannot be rethrown under this method's throws
                // clause, so it is wrapped, with the Throwable kept as the cause.
                throw new RemoteRuntimeException("Undeclared checked exception", t);
            }
        }
    }

    /**
     * Sends slot 81 with no arguments. The method returns void, so the reply stream from
     * sendReceive is discarded; the call matters only for its effect on the remote cursor and for
     * any exception it raises.
     */
    public void afterLast() throws SQLException {
        Object unused = null;

        try {
            Request req;
            try {
                // With no arguments to write, getRequest is the only statement in the marshalling
                // try. Slot 81 matches methods[81], which ensureInitialized resolved from
                // afterLast().
                req = this.ror.getRequest($method_81, 81);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }

            // The returned stream is not read. A void call has no value to unmarshal, so this
            // method has no UnmarshalException path.
            req.sendReceive();
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            } else if (t instanceof SQLException) {
                throw (SQLException)t;
            } else {
                throw new RemoteRuntimeException("Undeclared checked exception", t);
            }
        }
    }

    /**
     * Has the same void, no-argument form as afterLast but uses slot 82; methods[82] is resolved
     * from beforeFirst(), so the remote result set is asked to run beforeFirst.
     */
    public void beforeFirst() throws SQLException {
        Object unused = null;

        try {
            Request req;
            try {
                // If getRequest fails with a plain IOException, nothing is sent. The caller then
                // sees the MarshalException, or a RemoteRuntimeException wrapping it, depending on
                // which branch of the handler its type reaches.
                req = this.ror.getRequest($method_82, 82);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }

            req.sendReceive();
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            } else if (t instanceof SQLException) {
                throw (SQLException)t;
            } else {
                throw new RemoteRuntimeException("Undeclared checked exception", t);
            }
        }
    }

    /**
     * Forwards cancelRowUpdates() as slot 83 with no arguments and ignores the reply. This class
     * declares no instance fields, so any pending row changes live only behind the remote
     * reference, and this call is how they are discarded.
     */
    public void cancelRowUpdates() throws SQLException {
        Object unused = null;

        try {
            Request req;
            try {
                req = this.ror.getRequest($method_83, 83);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }

            req.sendReceive();
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            } else if (t instanceof SQLException) {
                throw (SQLException)t;
            } else {
                throw new RemoteRuntimeException("Undeclared checked exception", t);
            }
        }
    }

    /**
     * Loads a class by name for the lazily cached Class fields. A ClassNotFoundException becomes
     * NoClassDefFoundError, so a missing type fails as an Error, which every proxy's handler
     * rethrows unchanged.
     */
    static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Only the message of the ClassNotFoundException is carried over; it is not attached
            // as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends slot 84 with no arguments and ignores the reply. The warnings are cleared on the
     * remote result set, and a later getWarnings (slot 43) fetches whatever the remote side then
     * holds.
     */
    public void clearWarnings() throws SQLException {
        Object unused = null;

        try {
            Request req;
            try {
                req = this.ror.getRequest($method_84, 84);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }

            req.sendReceive();
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            } else if (t instanceof SQLException) {
                throw (SQLException)t;
            } else {
                throw new RemoteRuntimeException("Undeclared checked exception", t);
            }
        }
    }

    /**
     * Sends close() as slot 85 and ignores the reply. The stub keeps no closed flag of its own, so
     * a second close sends a second request, and calls made after close still go to the remote
     * side, which decides how to answer them.
     */
    public void close() throws SQLException {
        Object unused = null;

        try {
            Request req;
            try {
                req = this.ror.getRequest($method_85, 85);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }

            req.sendReceive();
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            } else if (t instanceof SQLException) {
                throw (SQLException)t;
            } else {
                throw new RemoteRuntimeException("Undeclared checked exception", t);
            }
        }
    }

    /**
     * Sends slot 86 with no arguments. The deletion happens on the remote result set, and
     * rowDeleted (slot 12) is the call that reports it back.
     */
    public void deleteRow() throws SQLException {
        Object unused = null;

        try {
            Request req;
            try {
                req = this.ror.getRequest($method_86, 86);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }

            req.sendReceive();
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            } else if (t instanceof SQLException) {
                throw (SQLException)t;
            } else {
                throw new RemoteRuntimeException("Undeclared checked exception", t);
            }
        }
    }

    static {
        // Creates the 132-slot table from the $method fields. None of them has been assigned yet,
        // so every slot starts as null and is filled in place by ensureInitialized. The array is
        // created only here, so those stores write into the same object that get_weblogic_methods
        // later returns.
        methods = new Method[]{$method_0, $method_1, $method_2, $method_3, $method_4, $method_5, $method_6, $method_7, $method_8, $method_9, $method_10, $method_11, $method_12, $method_13, $method_14, $method_15, $method_16, $method_17, $method_18, $method_19, $method_20, $method_21, $method_22, $method_23, $method_24, $method_25, $method_26, $method_27, $method_28, $method_29, $method_30, $method_31, $method_32, $method_33, $method_34, $method_35, $method_36, $method_37, $method_38, $method_39, $method_40, $method_41, $method_42, $method_43, $method_44, $method_45, $method_46, $method_47, $method_48, $method_49, $method_50, $method_51, $method_52, $method_53, $method_54, $method_55, $method_56, $method_57, $method_58, $method_59, $method_60, $method_61, $method_62, $method_63, $method_64, $method_65, $method_66, $method_67, $method_68, $method_69, $method_70, $method_71, $method_72, $method_73, $method_74, $method_75, $method_76, $method_77, $method_78, $method_79, $method_80, $method_81, $method_82, $method_83, $method_84, $method_85, $method_86, $method_87, $method_88, $method_89, $method_90, $method_91, $method_92, $method_93, $method_94, $method_95, $method_96, $method_97, $method_98, $method_99, $method_100, $method_101, $method_102, $method_103, $method_104, $method_105, $method_106, $method_107, $method_108, $method_109, $method_110, $method_111, $method_112, $method_113, $method_114, $method_115, $method_116, $method_117, $method_118, $method_119, $method_120, $method_121, $method_122, $method_123, $method_124, $method_125, $method_126, $method_127, $method_128, $method_129, $method_130, $method_131};
    }


	//
	// Static Initialization
	//

	// Resolves the remote methods once and records each one in the shared methods table.
	private static void ensureInitialized() {
		// Fast path without the lock. Once the volatile flag reads true, every Method field is
		// already visible, so each later construction skips all reflection and all locking.
		if (initialized) {
			return;
		}
		try {
			// The lock covers the check and set of the flag and the reflective lookups below, which
			// run before the monitor is released.
			synchronized (lock) {
				// Checked again under the lock, because another thread may have finished the
				// lookups while this one waited for the monitor; without this check the work would
				// be repeated.
				if (initialized) {
					return;
				}

			// Each lookup takes its Class from the lazily cached fields, so java.sql.ResultSet is
			// loaded on this first lookup and reused by the following ones. getMethod matches the
			// name and the exact parameter types, here a single primitive int.
			$method_0 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"absolute", new Class[] {
							Integer.TYPE
					});
			// Storing into methods[0] right after assigning $method_0 keeps the field and the
			// table slot identical, which every proxy relies on when it passes both to getRequest.
			methods[0] = $method_0;

			$method_1 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"first", new Class[] {});
			methods[1] = $method_1;

			$method_2 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getBoolean", new Class[] {
							Integer.TYPE
					});
			methods[2] = $method_2;

			$method_3 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getBoolean", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[3] = $method_3;

			$method_4 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"isAfterLast", new Class[] {});
			methods[4] = $method_4;

			$method_5 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"isBeforeFirst", new Class[] {});
			methods[5] = $method_5;

			$method_6 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"isFirst", new Class[] {});
			methods[6] = $method_6;

			$method_7 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"isLast", new Class[] {});
			methods[7] = $method_7;

			$method_8 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"last", new Class[] {});
			methods[8] = $method_8;

			$method_9 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"next", new Class[] {});
			methods[9] = $method_9;

			$method_10 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"previous", new Class[] {});
			methods[10] = $method_10;

			$method_11 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"relative", new Class[] {
							Integer.TYPE
					});
			methods[11] = $method_11;

			$method_12 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"rowDeleted", new Class[] {});
			methods[12] = $method_12;

			$method_13 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"rowInserted", new Class[] {});
			methods[13] = $method_13;

			$method_14 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"rowUpdated", new Class[] {});
			methods[14] = $method_14;

			$method_15 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"wasNull", new Class[] {});
			methods[15] = $method_15;

			$method_16 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getByte", new Class[] {
							Integer.TYPE
					});
			methods[16] = $method_16;

			$method_17 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getByte", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[17] = $method_17;

			$method_18 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getBytes", new Class[] {
							Integer.TYPE
					});
			methods[18] = $method_18;

			$method_19 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getBytes", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[19] = $method_19;

			$method_20 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getAsciiStream", new Class[] {
							Integer.TYPE
					});
			methods[20] = $method_20;

			$method_21 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getAsciiStream", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[21] = $method_21;

			$method_22 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getBinaryStream", new Class[] {
							Integer.TYPE
					});
			methods[22] = $method_22;

			$method_23 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getBinaryStream", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[23] = $method_23;

			$method_24 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getUnicodeStream", new Class[] {
							Integer.TYPE
					});
			methods[24] = $method_24;

			$method_25 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getUnicodeStream", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[25] = $method_25;

			$method_26 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getCharacterStream", new Class[] {
							Integer.TYPE
					});
			methods[26] = $method_26;

			$method_27 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getCharacterStream", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[27] = $method_27;

			$method_28 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getObject", new Class[] {
							Integer.TYPE
					});
			methods[28] = $method_28;

			// getMethod matches the parameter types in order, so getObject(int, Map) at slot 29 is
			// a separate entry from getObject(int) at slot 28, and the proxy for each must pass
			// its own number.
			$method_29 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getObject", new Class[] {
							Integer.TYPE,
							(class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map")))
					});
			methods[29] = $method_29;

			$method_30 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getObject", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[30] = $method_30;

			$method_31 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getObject", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							(class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map")))
					});
			methods[31] = $method_31;

			$method_32 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getCursorName", new Class[] {});
			methods[32] = $method_32;

			$method_33 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getString", new Class[] {
							Integer.TYPE
					});
			methods[33] = $method_33;

			$method_34 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getString", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[34] = $method_34;

			$method_35 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getBigDecimal", new Class[] {
							Integer.TYPE
					});
			methods[35] = $method_35;

			$method_36 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getBigDecimal", new Class[] {
							Integer.TYPE,
							Integer.TYPE
					});
			methods[36] = $method_36;

			$method_37 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getBigDecimal", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[37] = $method_37;

			$method_38 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getBigDecimal", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							Integer.TYPE
					});
			methods[38] = $method_38;

			$method_39 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getDate", new Class[] {
							Integer.TYPE
					});
			methods[39] = $method_39;

			$method_40 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getDate", new Class[] {
							Integer.TYPE,
							(class$java$util$Calendar != null ? class$java$util$Calendar
									: (class$java$util$Calendar = class$("java.util.Calendar")))
					});
			methods[40] = $method_40;

			$method_41 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getDate", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[41] = $method_41;

			$method_42 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getDate", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							(class$java$util$Calendar != null ? class$java$util$Calendar
									: (class$java$util$Calendar = class$("java.util.Calendar")))
					});
			methods[42] = $method_42;

			$method_43 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getWarnings", new Class[] {});
			methods[43] = $method_43;

			$method_44 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getTime", new Class[] {
							Integer.TYPE
					});
			methods[44] = $method_44;

			$method_45 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getTime", new Class[] {
							Integer.TYPE,
							(class$java$util$Calendar != null ? class$java$util$Calendar
									: (class$java$util$Calendar = class$("java.util.Calendar")))
					});
			methods[45] = $method_45;

			$method_46 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getTime", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[46] = $method_46;

			$method_47 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getTime", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							(class$java$util$Calendar != null ? class$java$util$Calendar
									: (class$java$util$Calendar = class$("java.util.Calendar")))
					});
			methods[47] = $method_47;

			$method_48 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getTimestamp", new Class[] {
							Integer.TYPE
					});
			methods[48] = $method_48;

			$method_49 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getTimestamp", new Class[] {
							Integer.TYPE,
							(class$java$util$Calendar != null ? class$java$util$Calendar
									: (class$java$util$Calendar = class$("java.util.Calendar")))
					});
			methods[49] = $method_49;

			$method_50 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getTimestamp", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[50] = $method_50;

			$method_51 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getTimestamp", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							(class$java$util$Calendar != null ? class$java$util$Calendar
									: (class$java$util$Calendar = class$("java.util.Calendar")))
					});
			methods[51] = $method_51;

			$method_52 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getDouble", new Class[] {
							Integer.TYPE
					});
			methods[52] = $method_52;

			$method_53 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getDouble", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[53] = $method_53;

			$method_54 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getFloat", new Class[] {
							Integer.TYPE
					});
			methods[54] = $method_54;

			$method_55 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getFloat", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[55] = $method_55;

			$method_56 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("findColumn", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[56] = $method_56;

			$method_57 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getConcurrency", new Class[] {});
			methods[57] = $method_57;

			$method_58 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getFetchDirection", new Class[] {});
			methods[58] = $method_58;

			$method_59 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getFetchSize", new Class[] {});
			methods[59] = $method_59;

			$method_60 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getInt", new Class[] {
							Integer.TYPE
					});
			methods[60] = $method_60;

			$method_61 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getInt", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[61] = $method_61;

			$method_62 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getRow", new Class[] {});
			methods[62] = $method_62;

			$method_63 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getType", new Class[] {});
			methods[63] = $method_63;

			// Slots 64, 65 and 76 are looked up on the package's own ResultSet interface rather
			// than on java.sql.ResultSet, because registerStream and getBlockGetter are not JDBC
			// methods and getMethod would not find them on the standard interface.
			$method_64 = (class$weblogic$jdbc20$rmi$internal$ResultSet != null ? class$weblogic$jdbc20$rmi$internal$ResultSet
					: (class$weblogic$jdbc20$rmi$internal$ResultSet = class$("weblogic.jdbc20.rmi.internal.ResultSet")))
					.getMethod("registerStream", new Class[] {
							Integer.TYPE,
							Integer.TYPE
					});
			methods[64] = $method_64;

			$method_65 = (class$weblogic$jdbc20$rmi$internal$ResultSet != null ? class$weblogic$jdbc20$rmi$internal$ResultSet
					: (class$weblogic$jdbc20$rmi$internal$ResultSet = class$("weblogic.jdbc20.rmi.internal.ResultSet")))
					.getMethod("registerStream", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							Integer.TYPE
					});
			methods[65] = $method_65;

			$method_66 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getArray", new Class[] {
							Integer.TYPE
					});
			methods[66] = $method_66;

			$method_67 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getArray", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[67] = $method_67;

			$method_68 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getBlob", new Class[] {
							Integer.TYPE
					});
			methods[68] = $method_68;

			$method_69 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getBlob", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[69] = $method_69;

			$method_70 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getClob", new Class[] {
							Integer.TYPE
					});
			methods[70] = $method_70;

			$method_71 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getClob", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[71] = $method_71;

			$method_72 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getRef", new Class[] {
							Integer.TYPE
					});
			methods[72] = $method_72;

			$method_73 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getRef", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[73] = $method_73;

			$method_74 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getMetaData", new Class[] {});
			methods[74] = $method_74;

			$method_75 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getStatement", new Class[] {});
			methods[75] = $method_75;

			// getBlockGetter takes no parameters, so the empty array selects the no-argument form.
			// It is the last of the three lookups on the package interface; the lookups after it
			// go back to java.sql.ResultSet.
			$method_76 = (class$weblogic$jdbc20$rmi$internal$ResultSet != null ? class$weblogic$jdbc20$rmi$internal$ResultSet
					: (class$weblogic$jdbc20$rmi$internal$ResultSet = class$("weblogic.jdbc20.rmi.internal.ResultSet")))
					.getMethod("getBlockGetter", new Class[] {});
			methods[76] = $method_76;

			$method_77 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getLong", new Class[] {
							Integer.TYPE
					});
			methods[77] = $method_77;

			$method_78 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getLong", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[78] = $method_78;

			$method_79 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"getShort", new Class[] {
							Integer.TYPE
					});
			methods[79] = $method_79;

			$method_80 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("getShort", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[80] = $method_80;

			$method_81 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"afterLast", new Class[] {});
			methods[81] = $method_81;

			$method_82 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"beforeFirst", new Class[] {});
			methods[82] = $method_82;

			$method_83 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"cancelRowUpdates", new Class[] {});
			methods[83] = $method_83;

			$method_84 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"clearWarnings", new Class[] {});
			methods[84] = $method_84;

			$method_85 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"close", new Class[] {});
			methods[85] = $method_85;

			$method_86 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"deleteRow", new Class[] {});
			methods[86] = $method_86;

			$method_87 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"insertRow", new Class[] {});
			methods[87] = $method_87;

			$method_88 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("moveToCurrentRow", new Class[] {});
			methods[88] = $method_88;

			$method_89 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("moveToInsertRow", new Class[] {});
			methods[89] = $method_89;

			$method_90 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"refreshRow", new Class[] {});
			methods[90] = $method_90;

			$method_91 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("setFetchDirection", new Class[] {
							Integer.TYPE
					});
			methods[91] = $method_91;

			$method_92 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"setFetchSize", new Class[] {
							Integer.TYPE
					});
			methods[92] = $method_92;

			$method_93 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateAsciiStream", new Class[] {
							Integer.TYPE,
							(class$java$io$InputStream != null ? class$java$io$InputStream
									: (class$java$io$InputStream = class$("java.io.InputStream"))),
							Integer.TYPE
					});
			methods[93] = $method_93;

			$method_94 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateAsciiStream", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							(class$java$io$InputStream != null ? class$java$io$InputStream
									: (class$java$io$InputStream = class$("java.io.InputStream"))),
							Integer.TYPE
					});
			methods[94] = $method_94;

			$method_95 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateBigDecimal", new Class[] {
							Integer.TYPE,
							(class$java$math$BigDecimal != null ? class$java$math$BigDecimal
									: (class$java$math$BigDecimal = class$("java.math.BigDecimal")))
					});
			methods[95] = $method_95;

			$method_96 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateBigDecimal", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							(class$java$math$BigDecimal != null ? class$java$math$BigDecimal
									: (class$java$math$BigDecimal = class$("java.math.BigDecimal")))
					});
			methods[96] = $method_96;

			$method_97 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateBinaryStream", new Class[] {
							Integer.TYPE,
							(class$java$io$InputStream != null ? class$java$io$InputStream
									: (class$java$io$InputStream = class$("java.io.InputStream"))),
							Integer.TYPE
					});
			methods[97] = $method_97;

			$method_98 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateBinaryStream", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							(class$java$io$InputStream != null ? class$java$io$InputStream
									: (class$java$io$InputStream = class$("java.io.InputStream"))),
							Integer.TYPE
					});
			methods[98] = $method_98;

			$method_99 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateBoolean", new Class[] {
							Integer.TYPE,
							Boolean.TYPE
					});
			methods[99] = $method_99;

			$method_100 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateBoolean", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							Boolean.TYPE
					});
			methods[100] = $method_100;

			$method_101 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"updateByte", new Class[] {
							Integer.TYPE,
							Byte.TYPE
					});
			methods[101] = $method_101;

			$method_102 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateByte", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							Byte.TYPE
					});
			methods[102] = $method_102;

			// byte[] parameters use the cached array$B class, so updateBytes(int, byte[]) is
			// matched on the array type itself rather than on Object.
			$method_103 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateBytes", new Class[] {
							Integer.TYPE,
							(array$B != null ? array$B
									: (array$B = class$("[B")))
					});
			methods[103] = $method_103;

			$method_104 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateBytes", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							(array$B != null ? array$B
									: (array$B = class$("[B")))
					});
			methods[104] = $method_104;

			$method_105 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateCharacterStream", new Class[] {
							Integer.TYPE,
							(class$java$io$Reader != null ? class$java$io$Reader
									: (class$java$io$Reader = class$("java.io.Reader"))),
							Integer.TYPE
					});
			methods[105] = $method_105;

			$method_106 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateCharacterStream", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							(class$java$io$Reader != null ? class$java$io$Reader
									: (class$java$io$Reader = class$("java.io.Reader"))),
							Integer.TYPE
					});
			methods[106] = $method_106;

			$method_107 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateDate", new Class[] {
							Integer.TYPE,
							(class$java$sql$Date != null ? class$java$sql$Date
									: (class$java$sql$Date = class$("java.sql.Date")))
					});
			methods[107] = $method_107;

			$method_108 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateDate", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							(class$java$sql$Date != null ? class$java$sql$Date
									: (class$java$sql$Date = class$("java.sql.Date")))
					});
			methods[108] = $method_108;

			$method_109 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateDouble", new Class[] {
							Integer.TYPE,
							Double.TYPE
					});
			methods[109] = $method_109;

			$method_110 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateDouble", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							Double.TYPE
					});
			methods[110] = $method_110;

			$method_111 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateFloat", new Class[] {
							Integer.TYPE,
							Float.TYPE
					});
			methods[111] = $method_111;

			$method_112 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateFloat", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							Float.TYPE
					});
			methods[112] = $method_112;

			$method_113 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateInt", new Class[] {
							Integer.TYPE,
							Integer.TYPE
					});
			methods[113] = $method_113;

			$method_114 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateInt", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							Integer.TYPE
					});
			methods[114] = $method_114;

			$method_115 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateLong", new Class[] {
							Integer.TYPE,
							Long.TYPE
					});
			methods[115] = $method_115;

			$method_116 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateLong", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							Long.TYPE
					});
			methods[116] = $method_116;

			$method_117 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"updateNull", new Class[] {
							Integer.TYPE
					});
			methods[117] = $method_117;

			$method_118 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateNull", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[118] = $method_118;

			// Each pair of updateObject overloads differs only in a trailing int, so slots 119 and
			// 120, and likewise 121 and 122, are told apart by parameter count. Mixing them up
			// would send a third argument the remote side does not expect.
			$method_119 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateObject", new Class[] {
							Integer.TYPE,
							(class$java$lang$Object != null ? class$java$lang$Object
									: (class$java$lang$Object = class$("java.lang.Object")))
					});
			methods[119] = $method_119;

			$method_120 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateObject", new Class[] {
							Integer.TYPE,
							(class$java$lang$Object != null ? class$java$lang$Object
									: (class$java$lang$Object = class$("java.lang.Object"))),
							Integer.TYPE
					});
			methods[120] = $method_120;

			$method_121 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateObject", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							(class$java$lang$Object != null ? class$java$lang$Object
									: (class$java$lang$Object = class$("java.lang.Object")))
					});
			methods[121] = $method_121;

			$method_122 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateObject", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							(class$java$lang$Object != null ? class$java$lang$Object
									: (class$java$lang$Object = class$("java.lang.Object"))),
							Integer.TYPE
					});
			methods[122] = $method_122;

			$method_123 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet"))).getMethod(
					"updateRow", new Class[] {});
			methods[123] = $method_123;

			$method_124 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateShort", new Class[] {
							Integer.TYPE,
							Short.TYPE
					});
			methods[124] = $method_124;

			$method_125 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateShort", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							Short.TYPE
					});
			methods[125] = $method_125;

			$method_126 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateString", new Class[] {
							Integer.TYPE,
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[126] = $method_126;

			$method_127 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateString", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String")))
					});
			methods[127] = $method_127;

			$method_128 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateTime", new Class[] {
							Integer.TYPE,
							(class$java$sql$Time != null ? class$java$sql$Time
									: (class$java$sql$Time = class$("java.sql.Time")))
					});
			methods[128] = $method_128;

			$method_129 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateTime", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							(class$java$sql$Time != null ? class$java$sql$Time
									: (class$java$sql$Time = class$("java.sql.Time")))
					});
			methods[129] = $method_129;

			$method_130 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateTimestamp", new Class[] {
							Integer.TYPE,
							(class$java$sql$Timestamp != null ? class$java$sql$Timestamp
									: (class$java$sql$Timestamp = class$("java.sql.Timestamp")))
					});
			methods[130] = $method_130;

			$method_131 = (class$java$sql$ResultSet != null ? class$java$sql$ResultSet
					: (class$java$sql$ResultSet = class$("java.sql.ResultSet")))
					.getMethod("updateTimestamp", new Class[] {
							(class$java$lang$String != null ? class$java$lang$String
									: (class$java$lang$String = class$("java.lang.String"))),
							(class$java$sql$Timestamp != null ? class$java$sql$Timestamp
									: (class$java$sql$Timestamp = class$("java.sql.Timestamp")))
					});
			methods[131] = $method_131;
				// The flag is set to true only after every lookup has succeeded, so only one
				// thread ever completes the lookups. If a lookup throws, the flag stays false and
				// a later call tries again.
				initialized = true;
			}

		} catch (NoSuchMethodException nsme) {
			// Turning the checked exception into an Error lets ensureInitialized declare no
			// checked exceptions, so both constructors can call it; the message is the text of the
			// original exception.
			throw new NoSuchMethodError(nsme.toString());
		}
	}


    /**
     * Finds a column's index on the remote side by writing columnName as the only argument under
     * slot 56 and returning the int in the reply. For example, findColumn("ID") sends the string
     * and returns whatever index the remote result set reports, such as 1. Nothing is cached, so
     * every call is a round trip.
     */
    public int findColumn(String columnName) throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                // The class-qualified name ResultSet_WLStub.$method_56 is the same static field
                // that the other proxies use without the prefix.
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_56, 56);
                try {
                    ___req.writeString(columnName);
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
            // Reading starts only after sendReceive returns, and the single readInt consumes the
            // whole reply for this call.
            WRMIInputStream ___reply = ___req.sendReceive();
            try {
                return ___reply.readInt();
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        }
    }

    /**
     * Sends slot 1 with no arguments and returns the boolean read from the reply, which is the
     * remote result of first(). The stub keeps no cursor position of its own.
     */
    public boolean first() throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_1, 1);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            WRMIInputStream ___reply = ___req.sendReceive();
            try {
                return ___reply.readBoolean();
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        }
    }

    /**
     * Sends the column index under slot 66 and reads the reply with readObject typed as
     * java.sql.Array, then casts it. Two failures are possible when reading: an IOException, and a
     * ClassNotFoundException when the reply names a class the client cannot load. Both become
     * UnmarshalException.
     */
    public Array getArray(int columnIndex) throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_66, 66);
                try {
                    ___req.writeInt(columnIndex);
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
            WRMIInputStream ___reply = ___req.sendReceive();
            try {
                // The Array class is looked up through the cached field on first use. If class$
                // fails it throws NoClassDefFoundError, which skips the two catch clauses and is
                // rethrown by the Error branch of the handler.
                return (Array) ___reply.readObject(ResultSet_WLStub.class$java$sql$Array != null ? ResultSet_WLStub.class$java$sql$Array : (ResultSet_WLStub.class$java$sql$Array = class$("java.sql.Array")));
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        }
    }

    /**
     * The name-based form of getArray(int). The only differences are slot 67 and the use of
     * writeString for the column name; the reply is read and cast the same way.
     */
    public Array getArray(String columnName) throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_67, 67);
                try {
                    ___req.writeString(columnName);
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
            WRMIInputStream ___reply = ___req.sendReceive();
            try {
                return (Array) ___reply.readObject(ResultSet_WLStub.class$java$sql$Array != null ? ResultSet_WLStub.class$java$sql$Array : (ResultSet_WLStub.class$java$sql$Array = class$("java.sql.Array")));
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        }
    }

    /**
     * Sends the column index under slot 20 and returns the object that readObject yields for
     * InputStream. This stub adds no buffering and no closing of its own, so the caller receives
     * exactly what the reply stream produced.
     */
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_20, 20);
                try {
                    ___req.writeInt(columnIndex);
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
            WRMIInputStream ___reply = ___req.sendReceive();
            try {
                return (InputStream) ___reply.readObject(ResultSet_WLStub.class$java$io$InputStream != null ? ResultSet_WLStub.class$java$io$InputStream : (ResultSet_WLStub.class$java$io$InputStream = class$("java.io.InputStream")));
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        }
    }

    /**
     * The column-name form of getAsciiStream, using slot 21 and writeString. The InputStream comes
     * back through readObject and a cast, and ClassNotFoundException and IOException both map to
     * UnmarshalException.
     */
    public InputStream getAsciiStream(String columnName) throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_21, 21);
                try {
                    ___req.writeString(columnName);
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
            WRMIInputStream ___reply = ___req.sendReceive();
            try {
                return (InputStream) ___reply.readObject(ResultSet_WLStub.class$java$io$InputStream != null ? ResultSet_WLStub.class$java$io$InputStream : (ResultSet_WLStub.class$java$io$InputStream = class$("java.io.InputStream")));
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        }
    }

    /**
     * Sends the column index under slot 35 and reads a BigDecimal object from the reply. The value
     * is deserialized as a whole object, not read through a primitive reader, so its precision and
     * scale are whatever the remote side sent.
     */
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_35, 35);
                try {
                    ___req.writeInt(columnIndex);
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
            WRMIInputStream ___reply = ___req.sendReceive();
            try {
                return (BigDecimal) ___reply.readObject(ResultSet_WLStub.class$java$math$BigDecimal != null ? ResultSet_WLStub.class$java$math$BigDecimal : (ResultSet_WLStub.class$java$math$BigDecimal = class$("java.math.BigDecimal")));
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        }
    }

    /**
     * Writes two ints, the column index and then the scale, under slot 36. The remote side reads
     * them in the parameter order of getBigDecimal(int, int), so swapping the writes would swap
     * their meanings. For example, getBigDecimal(2, 4) writes 2 and then 4.
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_36, 36);
                try {
                    ___req.writeInt(columnIndex);
                    // The scale follows the column index. If this write fails after the index was
                    // written, the request is abandoned and a MarshalException is raised, so no
                    // partial request is sent.
                    ___req.writeInt(scale);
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
            WRMIInputStream ___reply = ___req.sendReceive();
            try {
                return (BigDecimal) ___reply.readObject(ResultSet_WLStub.class$java$math$BigDecimal != null ? ResultSet_WLStub.class$java$math$BigDecimal : (ResultSet_WLStub.class$java$math$BigDecimal = class$("java.math.BigDecimal")));
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        }
    }

    /**
     * Column-name variant under slot 37: the name is written with writeString, and the reply is
     * read as a BigDecimal through the cached class field.
     */
    public BigDecimal getBigDecimal(String columnName) throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_37, 37);
                try {
                    ___req.writeString(columnName);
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
            WRMIInputStream ___reply = ___req.sendReceive();
            try {
                return (BigDecimal) ___reply.readObject(ResultSet_WLStub.class$java$math$BigDecimal != null ? ResultSet_WLStub.class$java$math$BigDecimal : (ResultSet_WLStub.class$java$math$BigDecimal = class$("java.math.BigDecimal")));
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        }
    }

    /**
     * Writes the column name and then the scale under slot 38, matching getBigDecimal(String,
     * int). For example, ("PRICE", 2) sends the string first and the int 2 second.
     */
    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_38, 38);
                try {
                    ___req.writeString(columnName);
                    ___req.writeInt(scale);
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
            WRMIInputStream ___reply = ___req.sendReceive();
            try {
                return (BigDecimal) ___reply.readObject(ResultSet_WLStub.class$java$math$BigDecimal != null ? ResultSet_WLStub.class$java$math$BigDecimal : (ResultSet_WLStub.class$java$math$BigDecimal = class$("java.math.BigDecimal")));
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        }
    }

    /**
     * Sends the index under slot 22 and returns the InputStream read from the reply. This has the
     * same shape as getAsciiStream(int), but at slot 22, which methods resolves to
     * getBinaryStream(int).
     */
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_22, 22);
                try {
                    ___req.writeInt(columnIndex);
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
            WRMIInputStream ___reply = ___req.sendReceive();
            try {
                return (InputStream) ___reply.readObject(ResultSet_WLStub.class$java$io$InputStream != null ? ResultSet_WLStub.class$java$io$InputStream : (ResultSet_WLStub.class$java$io$InputStream = class$("java.io.InputStream")));
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        }
    }

    /**
     * Column-name form of getBinaryStream at slot 23. The name goes out with writeString, and the
     * returned stream is the object read from the reply, cast to InputStream.
     */
    public InputStream getBinaryStream(String columnName) throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_23, 23);
                try {
                    ___req.writeString(columnName);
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
            WRMIInputStream ___reply = ___req.sendReceive();
            try {
                return (InputStream) ___reply.readObject(ResultSet_WLStub.class$java$io$InputStream != null ? ResultSet_WLStub.class$java$io$InputStream : (ResultSet_WLStub.class$java$io$InputStream = class$("java.io.InputStream")));
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        }
    }

    /**
     * Sends the column index under slot 68 and reads a java.sql.Blob object from the reply. The
     * Blob returned is whatever readObject produced; the stub does not wrap it in another proxy.
     */
    public Blob getBlob(int columnIndex) throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_68, 68);
                try {
                    ___req.writeInt(columnIndex);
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
            WRMIInputStream ___reply = ___req.sendReceive();
            try {
                return (Blob) ___reply.readObject(ResultSet_WLStub.class$java$sql$Blob != null ? ResultSet_WLStub.class$java$sql$Blob : (ResultSet_WLStub.class$java$sql$Blob = class$("java.sql.Blob")));
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        }
    }

    /**
     * Column-name form of getBlob at slot 69, with the same reply handling and the same mapping of
     * IOException and ClassNotFoundException to UnmarshalException.
     */
    public Blob getBlob(String columnName) throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_69, 69);
                try {
                    ___req.writeString(columnName);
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
            WRMIInputStream ___reply = ___req.sendReceive();
            try {
                return (Blob) ___reply.readObject(ResultSet_WLStub.class$java$sql$Blob != null ? ResultSet_WLStub.class$java$sql$Blob : (ResultSet_WLStub.class$java$sql$Blob = class$("java.sql.Blob")));
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        }
    }

    /**
     * Not part of java.sql.ResultSet: slot 76 was resolved from the package's own ResultSet
     * interface. It sends no arguments and reads a BlockGetter object from the reply, typed
     * through the cached class$weblogic$jdbc$common$internal$BlockGetter field.
     */
    public BlockGetter getBlockGetter() throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_76, 76);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            WRMIInputStream ___reply = ___req.sendReceive();
            try {
                // Like the other object replies, the cast needs the object read to be a
                // BlockGetter. A ClassCastException here is a RuntimeException and is rethrown
                // unchanged by the handler.
                return (BlockGetter) ___reply.readObject(ResultSet_WLStub.class$weblogic$jdbc$common$internal$BlockGetter != null ? ResultSet_WLStub.class$weblogic$jdbc$common$internal$BlockGetter : (ResultSet_WLStub.class$weblogic$jdbc$common$internal$BlockGetter = class$("weblogic.jdbc.common.internal.BlockGetter")));
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw (Error) e;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        }
    }
 // the Clob class object
	

    /**
     * Retrieves the value of a column in the current row as
     * a <code>boolean</code> in the Java programming language.
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value
     */
	public boolean getBoolean (int columnIndex) 	throws SQLException 
	{
		// Holds the caught Throwable for the type checks in the handler below. Because it is
		// declared as Object, each check casts it back to the type being tested.
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// Slot 2 is paired with getBoolean(int). The column index is the only argument,
				// and the reply carries one boolean read with readBoolean.
				request = ror.getRequest($method_2, 2);
				try
				{
					request.writeInt(columnIndex);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in2 =  request.sendReceive();

			try
			{
				return _in2.readBoolean();
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			// The Throwable is stored before the checks. The final wrap casts it back to Throwable
			// so that the original becomes the cause of RemoteRuntimeException.
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}


    /**
     * Retrieves the value of a column in the current row as
     * a <code>boolean</code> in the Java programming language.
     *
     * @param columnName the SQL name of the column
     * @return the column value
     */
	public boolean getBoolean (String columnName) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// Slot 3, getBoolean(String): the column name is written with writeString, and the
				// reply is a single boolean, as in the index form.
				request = ror.getRequest($method_3, 3);
				try
				{
					request.writeString(columnName);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in3 =  request.sendReceive();

			try
			{
				// readBoolean consumes the whole reply. An I/O failure here is reported as
				// UnmarshalException, never as MarshalException, because the request has already
				// been sent.
				return _in3.readBoolean();
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}


    /**
     * Retrieves the value of a column in the current row as
     * a <code>byte</code> in the Java programming language.
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value
     */
	public byte getByte (int columnIndex) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// Slot 16, getByte(int): one int argument, and the reply is read with readByte, so
				// the returned value is already a byte and the stub does no narrowing.
				request = ror.getRequest($method_16, 16);
				try
				{
					request.writeInt(columnIndex);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in16 =  request.sendReceive();

			try
			{
				// readByte returns the primitive directly. A column value that does not fit a byte
				// is the remote side's concern, because only one byte comes back.
				return _in16.readByte();
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}


    /**
     * Retrieves the value of a column in the current row as
     * a <code>byte</code> in the Java programming language.
     *
     * @param columnName the SQL name of the column
     * @return the column value
     */
	public byte getByte (String columnName) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// Slot 17, getByte(String): the name is sent with writeString, and one byte is
				// read back exactly as in the index form.
				request = ror.getRequest($method_17, 17);
				try
				{
					request.writeString(columnName);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in17 =  request.sendReceive();

			try
			{
				return _in17.readByte();
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}


    /**
     * Retrieves the value of a column in the current row as
     * an array of bytes in the Java programming language.
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value
     */
	public byte[] getBytes (int columnIndex) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// Slot 18, getBytes(int): the reply is read as an object of class byte[] through
				// the cached array$B, then cast. Any I/O or class-loading failure while reading
				// becomes UnmarshalException.
				request = ror.getRequest($method_18, 18);
				try
				{
					request.writeInt(columnIndex);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in18 =  request.sendReceive();

			try
			{
				// The array returned is the one just deserialized from the reply, so changing it
				// does not affect the remote row.
				return (byte[]) _in18.readObject((array$B != null) ? array$B : (array$B = class$("[B")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}


    /**
     * Retrieves the value of a column in the current row as
     * an array of bytes in the Java programming language.
     *
     * @param columnName the SQL name of the column
     * @return the column value
     */
	public byte[] getBytes (String columnName) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// Slot 19, getBytes(String): same reply handling as the index form, with the
				// column name written as a string.
				request = ror.getRequest($method_19, 19);
				try
				{
					request.writeString(columnName);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in19 =  request.sendReceive();

			try
			{
				return (byte[]) _in19.readObject((array$B != null) ? array$B : (array$B = class$("[B")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}


    /**
      * Retrieves the value of a column as a character stream.
      *
      * @param columnIndex the first column is 1, the second is 2, ...
      * @return a Reader object that contains the column value
      */
	public Reader getCharacterStream (int columnIndex) throws SQLException
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// Slot 26, getCharacterStream(int): the reply is read as a java.io.Reader object
				// and cast. The stub does not close or wrap the Reader.
				request = ror.getRequest($method_26, 26);
				try
				{
					request.writeInt(columnIndex);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in26 =  request.sendReceive();

			try
			{
				return (Reader ) _in26.readObject((class$java$io$Reader != null) ? class$java$io$Reader : (class$java$io$Reader = class$("java.io.Reader")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}


    /**
      * Retrieves the value of a column as a character stream.
      *
      * @param columnName the SQL name of the column
      * @return a Reader object that contains the column value
      */
	public Reader getCharacterStream (String columnName) throws SQLException
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// Slot 27, getCharacterStream(String): the name-based form, with the same Reader
				// reply and the same two-way mapping to UnmarshalException.
				request = ror.getRequest($method_27, 27);
				try
				{
					request.writeString(columnName);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in27 =  request.sendReceive();

			try
			{
				return (Reader ) _in27.readObject((class$java$io$Reader != null) ? class$java$io$Reader : (class$java$io$Reader = class$("java.io.Reader")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}


    /**
      * Get a <code>Clob</code> value in the current row.
      *
      * @param columnIndex the first column is 1, the second is 2, ...
      * @return the column value as a <code>Clob</code>
      * object in the Java programming language
      */
	public Clob getClob (int columnIndex) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// Slot 70, getClob(int): sends the index and reads a java.sql.Clob object from the
				// reply, using the class field that caches java.sql.Clob.
				request = ror.getRequest($method_70, 70);
				try
				{
					request.writeInt(columnIndex);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in70 =  request.sendReceive();

			try
			{
				return (Clob ) _in70.readObject((class$java$sql$Clob != null) ? class$java$sql$Clob : (class$java$sql$Clob = class$("java.sql.Clob")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}


    /**
      * Get a <code>Clob</code> value in the current row.
      *
      * @param columnName the name of the column from which to retrieve the value
      * @return the column value as a <code>Clob</code>
      * object in the Java programming language
      */
	public Clob getClob (String columnName) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// Slot 71, getClob(String): the column name is written with writeString, and the
				// Clob is read back as in the index form.
				request = ror.getRequest($method_71, 71);
				try
				{
					request.writeString(columnName);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in71 =  request.sendReceive();

			try
			{
				return (Clob ) _in71.readObject((class$java$sql$Clob != null) ? class$java$sql$Clob : (class$java$sql$Clob = class$("java.sql.Clob")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}


    /**
      * Detect the concurrency of this result-set
      * @return The concurrency mode for this result-set
      */
	public int getConcurrency() 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// Slot 57, getConcurrency(): no arguments, and the reply is one int from readInt.
				// The value is returned as read, with no mapping to ResultSet constants.
				request = ror.getRequest($method_57, 57);
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in57 =  request.sendReceive();

			try
			{
				return _in57.readInt();
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}


    /**
      * Retrieves the name of the SQL cursor used by this result set.
      *
      * @return the cursor name
      */
	public String getCursorName() 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// Slot 32, getCursorName(): no arguments, and the reply is read with readString
				// rather than readObject, so no ClassNotFoundException path exists here.
				request = ror.getRequest($method_32, 32);
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in32 =  request.sendReceive();

			try
			{
				return _in32.readString();
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}


    /**
     * Retrieves the value of a column in the current row as
     * a <code>java.sql.Date</code> object.
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value
     */
	public java.sql.Date getDate (int columnIndex) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// Slot 39, getDate(int): sends the index and reads a java.sql.Date object from the
				// reply.
				request = ror.getRequest($method_39, 39);
				try
				{
					request.writeInt(columnIndex);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in39 =  request.sendReceive();

			try
			{
				return (java.sql.Date ) _in39.readObject((class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}


    /**
      * Get the value of a column in the current row as a java.sql.Date object,
      * passing the calendar along to the remote result set.
      * @param columnIndex the first column is 1, the second is 2, ...
      * @param cal the calendar to be used in constructing the
      * value for the Date
      * @return the column value as a java.sql.Date object
      * @exception SQLException if a database-access error occurs
      */
	public java.sql.Date getDate (int columnIndex, Calendar cal) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// Slot 40, getDate(int, Calendar): the index is written first and the Calendar
				// object second, so the argument order matches the resolved signature.
				request = ror.getRequest($method_40, 40);
				try
				{
					request.writeInt(columnIndex);
					// The Calendar is sent as an object typed java.util.Calendar. Changes the
					// remote side makes to its copy are not read back into the caller's Calendar.
					request.writeObject(cal, (class$java$util$Calendar != null) ? class$java$util$Calendar : (class$java$util$Calendar = class$("java.util.Calendar")));
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in40 =  request.sendReceive();

			try
			{
				return (java.sql.Date ) _in40.readObject((class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}


    /**
     * Retrieves the value of a column in the current row as
     * a <code>java.sql.Date</code> object.
     *
     * @param columnName the SQL name of the column
     * @return the column value
     */
	public java.sql.Date getDate (String columnName) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// Slot 41, getDate(String): the column name goes out with writeString, and the
				// reply is read as java.sql.Date, as in the index form.
				request = ror.getRequest($method_41, 41);
				try
				{
					request.writeString(columnName);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in41 =  request.sendReceive();

			try
			{
				return (java.sql.Date ) _in41.readObject((class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}


    /**
      * Get the value of a column in the current row as a java.sql.Date object,
      * passing the calendar along to the remote result set.
      * @param columnName the SQL name of the column from which to retrieve the value
      * @param cal the calendar to be used in constructing the
      * value for the Date
      * @return the column value as a java.sql.Date object
      * @exception SQLException if a database-access error occurs
      */
	public java.sql.Date getDate (String columnName, Calendar cal) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// Slot 42, getDate(String, Calendar): writes the column name and then the Calendar
				// object, matching getDate(String, Calendar) at methods[42].
				request = ror.getRequest($method_42, 42);
				try
				{
					request.writeString(columnName);
					// If the Calendar write fails after the name was written, MarshalException is
					// raised and no request is sent, the same as when the first write fails.
					request.writeObject(cal, (class$java$util$Calendar != null) ? class$java$util$Calendar : (class$java$util$Calendar = class$("java.util.Calendar")));
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in42 =  request.sendReceive();

			try
			{
				return (java.sql.Date ) _in42.readObject((class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}



	/**
	 * Slot 52, getDouble(int): one int argument, and the reply is one double read with readDouble
	 * and returned without conversion.
	 */
	public double getDouble(int columnIndex)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_52, 52);
				// The write and its catch clauses sit on one line, but they map failures the same
				// way as the expanded methods: a RemoteException passes through and other
				// IOExceptions become MarshalException.
				try { call.writeInt(columnIndex); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			// The empty finally block does nothing, so the value from readDouble is returned as
			// read.
			try { return _result.readDouble(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 53, getDouble(String): the column name is written with writeString, and the reply is a
	 * single double.
	 */
	public double getDouble(java.lang.String columnName)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_53, 53);
				try { call.writeString(columnName); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readDouble(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 58, getFetchDirection(): no arguments, and the int from readInt is returned as the
	 * remote result set reported it.
	 */
	public int getFetchDirection()
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_58, 58);
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readInt(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 59, getFetchSize(): no arguments, and one int is read from the reply. The value set
	 * through setFetchSize (slot 92) is not kept locally, so this always asks the remote side.
	 */
	public int getFetchSize()
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_59, 59);
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readInt(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 54, getFloat(int): sends the index, and the reply is one float read with readFloat, so
	 * nothing is widened or narrowed on the client.
	 */
	public float getFloat(int columnIndex)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_54, 54);
				try { call.writeInt(columnIndex); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readFloat(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 55, getFloat(String): the name-based form, with one float read from the reply.
	 */
	public float getFloat(java.lang.String columnName)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_55, 55);
				try { call.writeString(columnName); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readFloat(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 60, getInt(int): one int argument and one int reply. For example, getInt(1) writes 1
	 * and returns whatever int the remote column holds.
	 */
	public int getInt(int columnIndex)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_60, 60);
				try { call.writeInt(columnIndex); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readInt(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 61, getInt(String): the column name is written as a string, and the reply is read with
	 * readInt.
	 */
	public int getInt(java.lang.String columnName)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_61, 61);
				try { call.writeString(columnName); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readInt(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 77, getLong(int): note that the slot is not next to getInt; it sits at 77 in methods,
	 * after getBlockGetter, so the number follows the table rather than the alphabet.
	 */
	public long getLong(int columnIndex)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_77, 77);
				try { call.writeInt(columnIndex); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			// readLong reads the primitive reply directly, with no boxing on the client side.
			try { return _result.readLong(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 78, getLong(String): the column name is written with writeString, and one long is read
	 * back.
	 */
	public long getLong(java.lang.String columnName)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_78, 78);
				try { call.writeString(columnName); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readLong(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 74, getMetaData(): no arguments, and the reply is read as a java.sql.ResultSetMetaData
	 * object and cast. The stub does not cache it, so each call fetches a fresh copy.
	 */
	public java.sql.ResultSetMetaData getMetaData()
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_74, 74);
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return(java.sql.ResultSetMetaData)_result.readObject((class$java$sql$ResultSetMetaData != null) ? class$java$sql$ResultSetMetaData : (class$java$sql$ResultSetMetaData = class$("java.sql.ResultSetMetaData"))); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 28, getObject(int): the reply is read as java.lang.Object, so any value type can come
	 * back, and no cast is needed before it is returned.
	 */
	public java.lang.Object getObject(int columnIndex)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_28, 28);
				try { call.writeInt(columnIndex); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readObject((class$java$lang$Object != null) ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 29, getObject(int, Map): writes the index and then the Map object typed java.util.Map.
	 * The caller's Map is sent as an argument, and changes made to it on the remote side are not
	 * read back.
	 */
	public java.lang.Object getObject(int columnIndex, Map map)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_29, 29);
				// Both writes share one try, so a failure on either maps to MarshalException and
				// no request is sent.
				try { call.writeInt(columnIndex); call.writeObject(map, (class$java$util$Map != null) ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map"))); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readObject((class$java$lang$Object != null) ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 30, getObject(String): the column name is sent as a string, and the reply is read as an
	 * untyped Object.
	 */
	public java.lang.Object getObject(java.lang.String columnName)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_30, 30);
				try { call.writeString(columnName); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readObject((class$java$lang$Object != null) ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 31, getObject(String, Map): writes the name and then the Map, matching
	 * getObject(String, Map) at methods[31].
	 */
	public java.lang.Object getObject(java.lang.String columnName, Map map)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_31, 31);
				try { call.writeString(columnName); call.writeObject(map, (class$java$util$Map != null) ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map"))); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readObject((class$java$lang$Object != null) ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 72, getRef(int): sends the index and reads a java.sql.Ref object from the reply, using
	 * the cached class$java$sql$Ref field.
	 */
	public Ref getRef(int columnIndex)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_72, 72);
				try { call.writeInt(columnIndex); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return(Ref)_result.readObject((class$java$sql$Ref != null) ? class$java$sql$Ref : (class$java$sql$Ref = class$("java.sql.Ref"))); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 73, getRef(String): the name-based form, with the same Ref reply handling.
	 */
	public Ref getRef(java.lang.String columnName)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_73, 73);
				try { call.writeString(columnName); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return(Ref)_result.readObject((class$java$sql$Ref != null) ? class$java$sql$Ref : (class$java$sql$Ref = class$("java.sql.Ref"))); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}


	/**
	 * Slot 62, getRow(): no arguments. The int from readInt is boxed into __result and unboxed on
	 * the return, so the value returned is exactly the int read. For example, a reply holding 7
	 * returns 7.
	 */
	@Override
    public int getRow()
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_62, 62);
            }
            catch (RemoteException _e) {
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                // Autoboxing stores an Integer here, so the cast to Integer on the next line
                // always succeeds.
                __result= wrmiinputstream.readInt();
                
                return ((Integer)__result).intValue();
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


	/**
	 * Slot 79, getShort(int): sends the column index i. The short from readShort is boxed into
	 * __result and unboxed on return, so the value is unchanged.
	 */
	@Override
    public short getShort(int i)
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_79, 79);
                try {
                    __req.writeInt(i);
                }
                catch (RemoteException _e) {
                    throw _e;
                }
                catch (IOException _e) {
                    throw new MarshalException("error marshalling arguments", _e);
                }
            }
            catch (RemoteException _e) {
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                __result= wrmiinputstream.readShort();
                
                // The cast to Short matches the boxing done by the assignment above, so it cannot
                // fail.
                return ((Short)__result).shortValue();
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


	/**
	 * Slot 80, getShort(String): the column name s is written with writeString, and the reply is
	 * read as a short and returned after a box and unbox that do not change it.
	 */
	@Override
    public short getShort(String s)
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_80, 80);
                try {
                    __req.writeString(s);
                }
                catch (RemoteException _e) {
                    throw _e;
                }
                catch (IOException _e) {
                    throw new MarshalException("error marshalling arguments", _e);
                }
            }
            catch (RemoteException _e) {
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                __result= wrmiinputstream.readShort();
                
                return ((Short)__result).shortValue();
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


	/**
	 * Slot 75, getStatement(): no arguments, and the reply is read as a java.sql.Statement object.
	 * The stub returns what readObject produced and does not check it against any local statement.
	 */
	@Override
    public java.sql.Statement getStatement()
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_75, 75);
            }
            catch (RemoteException _e) {
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                __result= (java.sql.Statement)wrmiinputstream.readObject(class$java$sql$Statement != null ? class$java$sql$Statement: (class$java$sql$Statement=class$("java.sql.Statement")));
                
                return ((java.sql.Statement)__result);
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            catch (ClassNotFoundException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


	/**
	 * Slot 33, getString(int): sends the index i, and the reply is read with readString. The cast
	 * on the return only restores the static type of __result.
	 */
	@Override
    public String getString(int i)
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_33, 33);
                try {
                    __req.writeInt(i);
                }
                catch (RemoteException _e) {
                    throw _e;
                }
                catch (IOException _e) {
                    throw new MarshalException("error marshalling arguments", _e);
                }
            }
            catch (RemoteException _e) {
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                __result= wrmiinputstream.readString();
                
                return (String)__result;
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


	/**
	 * Slot 34, getString(String): the column name s is written as a string, and one string is read
	 * back with readString.
	 */
	@Override
    public String getString(String s)
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_34, 34);
                try {
                    __req.writeString(s);
                }
                catch (RemoteException _e) {
                    throw _e;
                }
                catch (IOException _e) {
                    throw new MarshalException("error marshalling arguments", _e);
                }
            }
            catch (RemoteException _e) {
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                __result= wrmiinputstream.readString();
                
                return (String)__result;
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


	/**
	 * Slot 44, getTime(int): sends the index, reads a java.sql.Time object through the cached
	 * class field, and casts it both when storing and when returning.
	 */
	@Override
    public Time getTime(int i)
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_44, 44);
                try {
                    __req.writeInt(i);
                }
                catch (RemoteException _e) {
                    throw _e;
                }
                catch (IOException _e) {
                    throw new MarshalException("error marshalling arguments", _e);
                }
            }
            catch (RemoteException _e) {
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                __result= (Time)wrmiinputstream.readObject(class$java$sql$Time != null ? class$java$sql$Time: (class$java$sql$Time=class$("java.sql.Time")));
                
                return ((Time)__result);
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            catch (ClassNotFoundException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


	/**
	 * Slot 45, getTime(int, Calendar): writes the index and then the Calendar object. The order
	 * must follow the parameter order of the method resolved at methods[45].
	 */
	@Override
    public Time getTime(int i, Calendar calendar)
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_45, 45);
                try {
                    __req.writeInt(i);
                    // The Calendar is sent typed as java.util.Calendar. If this write fails, the
                    // index already written is discarded with the request.
                    __req.writeObject(calendar, class$java$util$Calendar!=null?class$java$util$Calendar:(class$java$util$Calendar=class$("java.util.Calendar")));
                }
                catch (RemoteException _e) {
                    throw _e;
                }
                catch (IOException _e) {
                    throw new MarshalException("error marshalling arguments", _e);
                }
            }
            catch (RemoteException _e) {
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                __result= (Time)wrmiinputstream.readObject(class$java$sql$Time != null ? class$java$sql$Time: (class$java$sql$Time=class$("java.sql.Time")));
                
                return ((Time)__result);
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            catch (ClassNotFoundException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


	/**
	 * Slot 46, getTime(String): the column name is written with writeString, and the reply is read
	 * as java.sql.Time.
	 */
	@Override
    public Time getTime(String s)
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_46, 46);
                try {
                    __req.writeString(s);
                }
                catch (RemoteException _e) {
                    throw _e;
                }
                catch (IOException _e) {
                    throw new MarshalException("error marshalling arguments", _e);
                }
            }
            catch (RemoteException _e) {
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                __result= (Time)wrmiinputstream.readObject(class$java$sql$Time != null ? class$java$sql$Time: (class$java$sql$Time=class$("java.sql.Time")));
                
                return ((Time)__result);
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            catch (ClassNotFoundException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


	/**
	 * Slot 47, getTime(String, Calendar): writes the name and then the Calendar, and reads a Time
	 * from the reply. Both reply failure types map to UnmarshalException.
	 */
	@Override
    public Time getTime(String s, Calendar calendar)
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_47, 47);
                try {
                    __req.writeString(s);
                    __req.writeObject(calendar, class$java$util$Calendar!=null?class$java$util$Calendar:(class$java$util$Calendar=class$("java.util.Calendar")));
                }
                catch (RemoteException _e) {
                    throw _e;
                }
                catch (IOException _e) {
                    throw new MarshalException("error marshalling arguments", _e);
                }
            }
            catch (RemoteException _e) {
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                __result= (Time)wrmiinputstream.readObject(class$java$sql$Time != null ? class$java$sql$Time: (class$java$sql$Time=class$("java.sql.Time")));
                
                return ((Time)__result);
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            catch (ClassNotFoundException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


	/**
	 * Slot 48, getTimestamp(int): sends the index and reads a java.sql.Timestamp object. The value
	 * comes back whole as an object, not as separate fields.
	 */
	@Override
    public Timestamp getTimestamp(int i)
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_48, 48);
                try {
                    __req.writeInt(i);
                }
                catch (RemoteException _e) {
                    throw _e;
                }
                catch (IOException _e) {
                    throw new MarshalException("error marshalling arguments", _e);
                }
            }
            catch (RemoteException _e) {
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                __result= (Timestamp)wrmiinputstream.readObject(class$java$sql$Timestamp != null ? class$java$sql$Timestamp: (class$java$sql$Timestamp=class$("java.sql.Timestamp")));
                
                return ((Timestamp)__result);
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            catch (ClassNotFoundException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


	/**
	 * Slot 49, getTimestamp(int, Calendar): the index is written first and the Calendar second,
	 * matching getTimestamp(int, Calendar).
	 */
	@Override
    public Timestamp getTimestamp(int i, Calendar calendar)
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_49, 49);
                try {
                    __req.writeInt(i);
                    __req.writeObject(calendar, class$java$util$Calendar!=null?class$java$util$Calendar:(class$java$util$Calendar=class$("java.util.Calendar")));
                }
                catch (RemoteException _e) {
                    throw _e;
                }
                catch (IOException _e) {
                    throw new MarshalException("error marshalling arguments", _e);
                }
            }
            catch (RemoteException _e) {
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                __result= (Timestamp)wrmiinputstream.readObject(class$java$sql$Timestamp != null ? class$java$sql$Timestamp: (class$java$sql$Timestamp=class$("java.sql.Timestamp")));
                
                return ((Timestamp)__result);
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            catch (ClassNotFoundException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


	/**
	 * Slot 50, getTimestamp(String): the column name is sent as a string, and the reply is read as
	 * a Timestamp object.
	 */
	@Override
    public Timestamp getTimestamp(String s)
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_50, 50);
                try {
                    __req.writeString(s);
                }
                catch (RemoteException _e) {
                    throw _e;
                }
                catch (IOException _e) {
                    throw new MarshalException("error marshalling arguments", _e);
                }
            }
            catch (RemoteException _e) {
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                __result= (Timestamp)wrmiinputstream.readObject(class$java$sql$Timestamp != null ? class$java$sql$Timestamp: (class$java$sql$Timestamp=class$("java.sql.Timestamp")));
                
                return ((Timestamp)__result);
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            catch (ClassNotFoundException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


	/**
	 * Slot 51, getTimestamp(String, Calendar): the name and then the Calendar are written in the
	 * order of the resolved signature, and a Timestamp is read back.
	 */
	@Override
    public Timestamp getTimestamp(String s, Calendar calendar)
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_51, 51);
                try {
                    __req.writeString(s);
                    __req.writeObject(calendar, class$java$util$Calendar!=null?class$java$util$Calendar:(class$java$util$Calendar=class$("java.util.Calendar")));
                }
                catch (RemoteException _e) {
                    throw _e;
                }
                catch (IOException _e) {
                    throw new MarshalException("error marshalling arguments", _e);
                }
            }
            catch (RemoteException _e) {
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                __result= (Timestamp)wrmiinputstream.readObject(class$java$sql$Timestamp != null ? class$java$sql$Timestamp: (class$java$sql$Timestamp=class$("java.sql.Timestamp")));
                
                return ((Timestamp)__result);
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            catch (ClassNotFoundException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


	/**
	 * Slot 63, getType(): no arguments. The int from readInt is boxed and unboxed on return, so
	 * the value returned is the one the remote side sent.
	 */
	@Override
    public int getType()
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_63, 63);
            }
            catch (RemoteException _e) {
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                __result= wrmiinputstream.readInt();
                
                return ((Integer)__result).intValue();
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


	/**
	 * Slot 24, getUnicodeStream(int): sends the index i and returns the InputStream read from the
	 * reply. It has the same shape as getAsciiStream(int), but at its own slot.
	 */
	@Override
    public InputStream getUnicodeStream(int i)
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_24, 24);
                try {
                    __req.writeInt(i);
                }
                catch (RemoteException _e) {
                    throw _e;
                }
                catch (IOException _e) {
                    throw new MarshalException("error marshalling arguments", _e);
                }
            }
            catch (RemoteException _e) {
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                __result= (InputStream)wrmiinputstream.readObject(class$java$io$InputStream != null ? class$java$io$InputStream: (class$java$io$InputStream=class$("java.io.InputStream")));
                
                return ((InputStream)__result);
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            catch (ClassNotFoundException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 25, getUnicodeStream(String): the column name is written with writeString, and the
     * reply is read as an InputStream.
     */
    public InputStream getUnicodeStream(java.lang.String columnName) throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_25, 25);
                try {
                    request.writeString(columnName);
                }
                catch (RemoteException ex) {
                    throw ex;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            
            // The reply stream is declared here and assigned from sendReceive on the next line, so
            // it is always set before it is read.
            WRMIInputStream is;
            is = request.sendReceive();
            try {            
            
                return (InputStream) is.readObject(class$java$io$InputStream != null? class$java$io$InputStream : (class$java$io$InputStream = class$("java.io.InputStream")));
            }
            catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 43, getWarnings(): no arguments, and the reply is read as a java.sql.SQLWarning object.
     * Warnings cleared through clearWarnings (slot 84) on the remote side are reflected in what
     * this returns.
     */
    public SQLWarning getWarnings() throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_43, 43);
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            
            WRMIInputStream is;
            is = request.sendReceive();
            try {
            
                // The reply is deserialized as SQLWarning, an SQLException subtype, and returned
                // as a value, not thrown, so it does not reach the handler's SQLException branch.
                return (SQLWarning) is.readObject(class$java$sql$SQLWarning != null? class$java$sql$SQLWarning : (class$java$sql$SQLWarning = class$("java.sql.SQLWarning")));
            }
            catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Returns the shared Method table after making sure it is resolved. The call to
     * ensureInitialized takes the unlocked fast path once the flag is set, and the array returned
     * is the static one itself, not a copy.
     */
    public Method[] get_weblogic_methods() {
        ensureInitialized();
        return methods;
    }


    /**
     * Returns the literal 4, the same value as WEBLOGIC_TEMPLATE_VERSION. The method is final, so
     * subclasses cannot report a different value.
     */
    protected final int get_weblogic_template_version() {
        return 4;
    }


    /**
     * Slot 87, insertRow(): no arguments, and the reply is ignored. The row is inserted on the
     * remote result set, usually after moveToInsertRow (slot 89) and update calls that also go to
     * the remote side.
     */
    public void insertRow() throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_87, 87);
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            request.sendReceive();
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 4, isAfterLast(): no arguments and one boolean reply. Like the other position checks,
     * it always asks the remote side, because the stub tracks no position.
     */
    public boolean isAfterLast() throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_4, 4);
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            
            WRMIInputStream is;
            is = request.sendReceive();
            try {
            
                return is.readBoolean();
            }
            catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 5, isBeforeFirst(): no arguments, and the boolean read from the reply is returned as it
     * is.
     */
    public boolean isBeforeFirst() throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_5, 5);
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            
            WRMIInputStream is;
            is = request.sendReceive();
            try {
            
                return is.readBoolean();
            }
            catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 6, isFirst(): no arguments and one boolean reply, read with readBoolean.
     */
    public boolean isFirst() throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_6, 6);
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            
            WRMIInputStream is;
            is = request.sendReceive();
            try {
            
                return is.readBoolean();
            }
            catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 7, isLast(): no arguments, and the boolean from the reply is returned directly.
     */
    public boolean isLast() throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_7, 7);
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            
            WRMIInputStream is;
            is = request.sendReceive();
            try {
            
                return is.readBoolean();
            }
            catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 8, last(): moves the remote cursor and returns the boolean the remote side reports.
     */
    public boolean last() throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_8, 8);
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            
            WRMIInputStream is;
            is = request.sendReceive();
            try {
            
                return is.readBoolean();
            }
            catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 88, moveToCurrentRow(): no arguments, and the reply is ignored. It leaves the insert
     * row on the remote result set, so it is the counterpart of moveToInsertRow at slot 89.
     */
    public void moveToCurrentRow() throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_88, 88);
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            request.sendReceive();
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 89, moveToInsertRow(): no arguments and no reply value. Later update calls through this
     * stub go to the same remote result set, so they apply to the insert row there.
     */
    public void moveToInsertRow() throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_89, 89);
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            request.sendReceive();
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 9, next(): every call is one round trip, with no prefetching in this class, and the
     * boolean from the reply says whether the remote cursor moved onto a row.
     */
    public boolean next() throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_9, 9);
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            
            WRMIInputStream is;
            is = request.sendReceive();
            try {
            
                return is.readBoolean();
            }
            catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 10, previous(): no arguments, and the boolean reply is returned as read.
     */
    public boolean previous() throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_10, 10);
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            
            WRMIInputStream is;
            is = request.sendReceive();
            try {
            
                return is.readBoolean();
            }
            catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 90, refreshRow(): no arguments, and the reply is ignored. Because the stub holds no row
     * values, the next get call reads whatever the remote side holds after the refresh.
     */
    public void refreshRow() throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_90, 90);
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            request.sendReceive();
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 64, registerStream(int, int): the method comes from the package's own ResultSet
     * interface. It writes the two ints in parameter order, i and then i1, and returns the int
     * read from the reply. For example, registerStream(2, 5) sends 2 and then 5.
     */
    public int registerStream(int i,int i1) throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_64, 64);
                try {
                    request.writeInt(i);
                    request.writeInt(i1);
                }
                catch (RemoteException ex) {
                    throw ex;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            
            WRMIInputStream is;
            is = request.sendReceive();
            try {
            
                return is.readInt();
            }
            catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 65, registerStream(String, int): writes the string and then the int, and returns one
     * int from the reply. It was resolved on the package interface, not on java.sql.ResultSet.
     */
    public int registerStream(java.lang.String s,int i) throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_65, 65);
                try {
                    request.writeString(s);
                    request.writeInt(i);
                }
                catch (RemoteException ex) {
                    throw ex;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            
            WRMIInputStream is;
            is = request.sendReceive();
            try {
            
                return is.readInt();
            }
            catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 11, relative(int): the offset i is sent unchanged, with no check that it is positive or
     * non-zero. For example, relative(-2) writes -2 and returns the boolean the remote side
     * reports.
     */
    public boolean relative(int i) throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_11, 11);
                try {
                    request.writeInt(i);
                }
                catch (RemoteException ex) {
                    throw ex;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            
            WRMIInputStream is;
            is = request.sendReceive();
            try {
            
                return is.readBoolean();
            }
            catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 12, rowDeleted(): no arguments and one boolean reply, which shows what deleteRow (slot
     * 86) did on the remote result set.
     */
    public boolean rowDeleted() throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_12, 12);
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            
            WRMIInputStream is;
            is = request.sendReceive();
            try {
            
                return is.readBoolean();
            }
            catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 13, rowInserted(): no arguments, and the boolean reply is read with readBoolean and
     * returned.
     */
    public boolean rowInserted() throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_13, 13);
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            
            WRMIInputStream is;
            is = request.sendReceive();
            try {
            
                return is.readBoolean();
            }
            catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 14, rowUpdated(): no arguments, and the boolean is returned as the remote side reports
     * it after updateRow (slot 123).
     */
    public boolean rowUpdated() throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_14, 14);
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            
            WRMIInputStream is;
            is = request.sendReceive();
            try {
            
                return is.readBoolean();
            }
            catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 91, setFetchDirection(int): sends the int as it is and ignores the reply. Any check on
     * the value happens remotely, and a rejection comes back through the handler as an
     * SQLException.
     */
    public void setFetchDirection(int i) throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_91, 91);
                try {
                    request.writeInt(i);
                }
                catch (RemoteException ex) {
                    throw ex;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            request.sendReceive();
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 92, setFetchSize(int): sends the size and ignores the reply. A later getFetchSize (slot
     * 59) asks the remote side again, because nothing is stored locally.
     */
    public void setFetchSize(int i) throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_92, 92);
                try {
                    request.writeInt(i);
                }
                catch (RemoteException ex) {
                    throw ex;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            request.sendReceive();
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


    /**
     * Slot 93, updateAsciiStream(int, InputStream, int): writes the index, then the stream object
     * typed as InputStream, then the length, in parameter order. This stub neither reads nor
     * closes the stream; what happens to its contents depends on the request's writeObject.
     */
    public void updateAsciiStream(int i,InputStream in,int i1) throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_93, 93);
                try {
                    request.writeInt(i);
                    request.writeObject(in, class$java$io$InputStream != null? class$java$io$InputStream : (class$java$io$InputStream = class$("java.io.InputStream")));
                    request.writeInt(i1);
                }
                catch (RemoteException ex) {
                    throw ex;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
            }
            catch (RemoteException ex) {
                throw ex;
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }

            request.sendReceive();
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }


   /**
    * Slot 94: the column-name form of updateAsciiStream. The name, the stream object and the
    * length are written in that order, and the reply is ignored.
    */
   public void updateAsciiStream(String columnName, InputStream stream, int length) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_94, 94);

            try {
               request.writeString(columnName);
               request.writeObject(stream, class$java$io$InputStream != null?class$java$io$InputStream:(class$java$io$InputStream = class$("java.io.InputStream")));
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 95, updateBigDecimal(int, BigDecimal): writes the index and then the decimal as an
    * object typed java.math.BigDecimal. The reply is not read.
    */
   public void updateBigDecimal(int columnIndex, BigDecimal decimal) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_95, 95);

            try {
               request.writeInt(columnIndex);
               request.writeObject(decimal, class$java$math$BigDecimal != null?class$java$math$BigDecimal:(class$java$math$BigDecimal = class$("java.math.BigDecimal")));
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 96: the column-name form. The name is written with writeString before the BigDecimal
    * object, matching updateBigDecimal(String, BigDecimal).
    */
   public void updateBigDecimal(String columnName, BigDecimal decimal) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_96, 96);

            try {
               request.writeString(columnName);
               request.writeObject(decimal, class$java$math$BigDecimal != null?class$java$math$BigDecimal:(class$java$math$BigDecimal = class$("java.math.BigDecimal")));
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 97, updateBinaryStream(int, InputStream, int): index, stream object and length are
    * written in order. The length is sent after the stream, so the remote side receives it last.
    */
   public void updateBinaryStream(int columnIndex, InputStream stream, int length) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_97, 97);

            try {
               request.writeInt(columnIndex);
               request.writeObject(stream, class$java$io$InputStream != null?class$java$io$InputStream:(class$java$io$InputStream = class$("java.io.InputStream")));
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 98: the column-name form of updateBinaryStream, with the same three writes and the same
    * discarded reply.
    */
   public void updateBinaryStream(String columnName, InputStream stream, int length) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_98, 98);

            try {
               request.writeString(columnName);
               request.writeObject(stream, class$java$io$InputStream != null?class$java$io$InputStream:(class$java$io$InputStream = class$("java.io.InputStream")));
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 99, updateBoolean(int, boolean): writes the index and then the value with writeBoolean,
    * so both travel as primitives, and no reply is read.
    */
   public void updateBoolean(int columnIndex, boolean value) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_99, 99);

            try {
               request.writeInt(columnIndex);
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 100, updateBoolean(String, boolean): the column name goes first as a string, then the
    * primitive boolean.
    */
   public void updateBoolean(String columnName, boolean value) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_100, 100);

            try {
               request.writeString(columnName);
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 101, updateByte(int, byte): the value goes out with writeByte, so exactly one byte
    * follows the index.
    */
   public void updateByte(int columnIndex, byte value) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_101, 101);

            try {
               request.writeInt(columnIndex);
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 102, updateByte(String, byte): the name is written as a string and then the byte value.
    */
   public void updateByte(String columnName, byte value) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_102, 102);

            try {
               request.writeString(columnName);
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 103, updateBytes(int, byte[]): the array is written as an object of class byte[] through
    * array$B, after the index.
    */
   public void updateBytes(int columnIndex, byte[] bytes) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_103, 103);

            try {
               request.writeInt(columnIndex);
               request.writeObject(bytes, array$B != null?array$B:(array$B = class$("[B")));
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 104, updateBytes(String, byte[]): the column name and then the byte array object,
    * matching the signature resolved at methods[104].
    */
   public void updateBytes(String columnName, byte[] bytes) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_104, 104);

            try {
               request.writeString(columnName);
               request.writeObject(bytes, array$B != null?array$B:(array$B = class$("[B")));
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 105, updateCharacterStream(int, Reader, int): writes the index, the Reader object typed
    * java.io.Reader, and the length. The Reader is handed to writeObject as it is.
    */
   public void updateCharacterStream(int columnIndex, Reader reader, int length) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_105, 105);

            try {
               request.writeInt(columnIndex);
               request.writeObject(reader, class$java$io$Reader != null?class$java$io$Reader:(class$java$io$Reader = class$("java.io.Reader")));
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 106: the column-name form of updateCharacterStream, writing the same three values in
    * parameter order.
    */
   public void updateCharacterStream(String columnName, Reader reader, int length) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_106, 106);

            try {
               request.writeString(columnName);
               request.writeObject(reader, class$java$io$Reader != null?class$java$io$Reader:(class$java$io$Reader = class$("java.io.Reader")));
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 107, updateDate(int, Date): here Date is java.sql.Date, from the imports, and it is
    * written as an object typed java.sql.Date after the index.
    */
   public void updateDate(int columnIndex, Date date) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_107, 107);

            try {
               request.writeInt(columnIndex);
               request.writeObject(date, class$java$sql$Date != null?class$java$sql$Date:(class$java$sql$Date = class$("java.sql.Date")));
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 108, updateDate(String, Date): the column name and then the java.sql.Date object, with
    * no reply read.
    */
   public void updateDate(String columnName, Date date) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_108, 108);

            try {
               request.writeString(columnName);
               request.writeObject(date, class$java$sql$Date != null?class$java$sql$Date:(class$java$sql$Date = class$("java.sql.Date")));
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 109, updateDouble(int, double): the value goes out with writeDouble, so its full
    * precision travels as a primitive.
    */
   public void updateDouble(int columnIndex, double value) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_109, 109);

            try {
               request.writeInt(columnIndex);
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 110, updateDouble(String, double): the name is written as a string and then the double.
    */
   public void updateDouble(String columnName, double value) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_110, 110);

            try {
               request.writeString(columnName);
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 111, updateFloat(int, float): writeFloat sends the value as a float, not widened to
    * double.
    */
   public void updateFloat(int columnIndex, float value) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_111, 111);

            try {
               request.writeInt(columnIndex);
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }


   /**
    * Slot 112, updateFloat(String, float): the column name and then the float, and the reply is
    * ignored.
    */
   public void updateFloat(String columnName, float value) throws SQLException {
      Object result = null;

      try {
         Request request;
         try {
            request = this.ror.getRequest($method_112, 112);

            try {
               request.writeString(columnName);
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
      } catch (Throwable t) {
         if(t instanceof Error) {
            throw (Error)t;
         }

         if(t instanceof RuntimeException) {
            throw (RuntimeException)t;
         }

         if(t instanceof SQLException) {
            throw (SQLException)t;
         }

         throw new RemoteRuntimeException("Undeclared checked exception", t);
      }
   }

/**
 * Slot 113, updateInt(int, int): arg0 is the column index and arg1 the value, written in that
 * order. For example, updateInt(3, 42) sends 3 and then 42, and swapping the writes would update
 * column 42 with the value 3.
 */
public void updateInt(int arg0, int arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_113, 113);
try {
_request.writeInt(arg0);
_request.writeInt(arg1);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 114, updateInt(String, int): arg0 is the column name, written with writeString, and arg1 is
 * the int value.
 */
public void updateInt(String arg0, int arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_114, 114);
try {
_request.writeString(arg0);
_request.writeInt(arg1);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 115, updateLong(int, long): the index goes out with writeInt and the value with writeLong,
 * matching the parameter types of the resolved method.
 */
public void updateLong(int arg0, long arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_115, 115);
try {
_request.writeInt(arg0);
_request.writeLong(arg1);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 116, updateLong(String, long): the column name and then the long value, with no reply read.
 */
public void updateLong(String arg0, long arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_116, 116);
try {
_request.writeString(arg0);
_request.writeLong(arg1);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 117, updateNull(int): only the column index is sent, because there is no value argument.
 * The remote result set is asked to run updateNull on that column.
 */
public void updateNull(int arg0)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_117, 117);
try {
_request.writeInt(arg0);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 118, updateNull(String): only the column name is sent, and the reply is not read.
 */
public void updateNull(String arg0)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_118, 118);
try {
_request.writeString(arg0);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 119, updateObject(int, Object): the value is written as an object typed java.lang.Object,
 * so its runtime class is what the remote side receives.
 */
public void updateObject(int arg0, Object arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_119, 119);
try {
_request.writeInt(arg0);
_request.writeObject(arg1, (class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))));
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 120, updateObject(int, Object, int): the same as slot 119 plus a trailing int written after
 * the object. Calling the two-argument form sends slot 119 instead, never this one.
 */
public void updateObject(int arg0, Object arg1, int arg2)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_120, 120);
try {
_request.writeInt(arg0);
_request.writeObject(arg1, (class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))));
_request.writeInt(arg2);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 121, updateObject(String, Object): the name is written as a string and then the value as an
 * Object.
 */
public void updateObject(String arg0, Object arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_121, 121);
try {
_request.writeString(arg0);
_request.writeObject(arg1, (class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))));
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 122, updateObject(String, Object, int): writes the name, the value object and the trailing
 * int, in that order.
 */
public void updateObject(String arg0, Object arg1, int arg2)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_122, 122);
try {
_request.writeString(arg0);
_request.writeObject(arg1, (class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))));
_request.writeInt(arg2);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 123, updateRow(): no arguments and no reply value. The pending column updates were sent one
 * by one by the earlier update calls and are applied on the remote side.
 */
public void updateRow()
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_123, 123);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 124, updateShort(int, short): the value goes out with writeShort after the index.
 */
public void updateShort(int arg0, short arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_124, 124);
try {
_request.writeInt(arg0);
_request.writeShort(arg1);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 125, updateShort(String, short): the column name and then the short.
 */
public void updateShort(String arg0, short arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_125, 125);
try {
_request.writeString(arg0);
_request.writeShort(arg1);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 126, updateString(int, String): both values are written with the primitive-style writers,
 * writeInt and then writeString, not as objects.
 */
public void updateString(int arg0, String arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_126, 126);
try {
_request.writeInt(arg0);
_request.writeString(arg1);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 127, updateString(String, String): two strings in order, the column name first and the
 * value second. For example, ("NAME", "x") sends "NAME" and then "x".
 */
public void updateString(String arg0, String arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_127, 127);
try {
_request.writeString(arg0);
_request.writeString(arg1);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 128, updateTime(int, Time): the index is written, then the java.sql.Time object typed
 * through the cached class field.
 */
public void updateTime(int arg0, Time arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_128, 128);
try {
_request.writeInt(arg0);
_request.writeObject(arg1, (class$java$sql$Time != null ? class$java$sql$Time : (class$java$sql$Time = class$("java.sql.Time"))));
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 129, updateTime(String, Time): the name and then the Time object, with no reply read.
 */
public void updateTime(String arg0, Time arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_129, 129);
try {
_request.writeString(arg0);
_request.writeObject(arg1, (class$java$sql$Time != null ? class$java$sql$Time : (class$java$sql$Time = class$("java.sql.Time"))));
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 130, updateTimestamp(int, Timestamp): writes the index and then the Timestamp as a whole
 * object.
 */
public void updateTimestamp(int arg0, Timestamp arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_130, 130);
try {
_request.writeInt(arg0);
_request.writeObject(arg1, (class$java$sql$Timestamp != null ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp"))));
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 131, the last slot in methods: updateTimestamp(String, Timestamp) writes the name and then
 * the Timestamp object.
 */
public void updateTimestamp(String arg0, Timestamp arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_131, 131);
try {
_request.writeString(arg0);
_request.writeObject(arg1, (class$java$sql$Timestamp != null ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp"))));
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}

/**
 * Slot 15, wasNull(): a separate round trip with no arguments. The boolean reply describes the
 * remote side's most recent column read, not anything cached by this stub.
 */
public boolean wasNull()
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_15, 15);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
// This reply is read, unlike the void update calls, because wasNull returns the boolean the remote
// side sends.
WRMIInputStream _inputStream = _request.sendReceive();
try {
return _inputStream.readBoolean();
} catch (IOException _ioe) {
throw new UnmarshalException("Unmarshalling return", _ioe);
}
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
}
