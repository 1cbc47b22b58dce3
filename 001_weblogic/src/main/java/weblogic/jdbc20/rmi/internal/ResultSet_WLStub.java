package weblogic.jdbc20.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.sql.SQLException;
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
     * Built once in the static block from the $method_N fields. It holds the references those
     * fields have at that moment. Assigning a field later does not change the array entry.
     */
    private static Method[] methods;
    /**
     * These are initialized in declaration order, before the static block at the end of the class
     * runs.
     */
    private static volatile Object lock = new Object();
    private static volatile boolean initialized = false;
    private static final boolean verbose_methods = false;
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    static Class class$java$sql$ResultSet;
    static Class class$java$lang$String;
    static Class class$java$util$Map;
    static Class class$java$util$Calendar;
    static Class class$weblogic$jdbc20$rmi$internal$ResultSet;
    static Class class$java$io$InputStream;
    static Class class$java$math$BigDecimal;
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
     * Externalizable deserialization needs this public no-arg constructor. Both constructors must
     * call ensureInitialized, so every instance passes through it however it was created.
     */
    public ResultSet_WLStub() {
        ensureInitialized();
    }

    public ResultSet_WLStub(RemoteObjectReference ror) throws RemoteException {
        super(ror);
        ensureInitialized();
    }

    public boolean absolute(int row) throws SQLException {
        Object unused = null;

        try {
            Request req;
            try {
                // The index must equal the field's suffix, which is also its position in methods.
                // If they disagree, the request names a different operation than the Method passed
                // with it.
                req = this.ror.getRequest($method_0, 0);

                try {
                    // The order and types of the arguments written here must match what the
                    // receiving side reads. Here that is one int.
                    req.writeInt(row);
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

            // From here on, an IOException while reading the reply is reported as an unmarshalling
            // failure, not a marshalling one.
            WRMIInputStream is = req.sendReceive();

            try {
                // The reply carries exactly one boolean. Reading more or a different type would
                // desynchronize the stream.
                boolean result = is.readBoolean();
                return result;
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable t) {
            // Errors, RuntimeExceptions and SQLExceptions are rethrown unchanged. Anything else is
            // wrapped in RemoteRuntimeException because the method declares only SQLException.
            // This includes MarshalException, UnmarshalException and a rethrown RemoteException,
            // unless one of them is itself a RuntimeException or SQLException.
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

    public void afterLast() throws SQLException {
        Object unused = null;

        try {
            Request req;
            try {
                // There are no arguments, so only obtaining the request can fail with a
                // marshalling error. The index 81 must match $method_81.
                req = this.ror.getRequest($method_81, 81);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }

            // The returned stream is dropped because this method returns nothing. Any exception
            // from the exchange still reaches the handler below.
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

    public void beforeFirst() throws SQLException {
        Object unused = null;

        try {
            Request req;
            try {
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
     * Loads a class by name. A missing class becomes NoClassDefFoundError, an Error, so callers do
     * not have to declare ClassNotFoundException. Errors from forName itself propagate unchanged.
     */
    static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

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
     * Sends the close request like any other call. A failure is mapped through the same handler,
     * so a remote SQLException from closing reaches the caller as is.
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
        // Array positions follow the numeric suffixes from 0 to 131, and the indexes passed to
        // getRequest rely on that. Adding or reordering an entry shifts every later index.
        methods = new Method[]{$method_0, $method_1, $method_2, $method_3, $method_4, $method_5, $method_6, $method_7, $method_8, $method_9, $method_10, $method_11, $method_12, $method_13, $method_14, $method_15, $method_16, $method_17, $method_18, $method_19, $method_20, $method_21, $method_22, $method_23, $method_24, $method_25, $method_26, $method_27, $method_28, $method_29, $method_30, $method_31, $method_32, $method_33, $method_34, $method_35, $method_36, $method_37, $method_38, $method_39, $method_40, $method_41, $method_42, $method_43, $method_44, $method_45, $method_46, $method_47, $method_48, $method_49, $method_50, $method_51, $method_52, $method_53, $method_54, $method_55, $method_56, $method_57, $method_58, $method_59, $method_60, $method_61, $method_62, $method_63, $method_64, $method_65, $method_66, $method_67, $method_68, $method_69, $method_70, $method_71, $method_72, $method_73, $method_74, $method_75, $method_76, $method_77, $method_78, $method_79, $method_80, $method_81, $method_82, $method_83, $method_84, $method_85, $method_86, $method_87, $method_88, $method_89, $method_90, $method_91, $method_92, $method_93, $method_94, $method_95, $method_96, $method_97, $method_98, $method_99, $method_100, $method_101, $method_102, $method_103, $method_104, $method_105, $method_106, $method_107, $method_108, $method_109, $method_110, $method_111, $method_112, $method_113, $method_114, $method_115, $method_116, $method_117, $method_118, $method_119, $method_120, $method_121, $method_122, $method_123, $method_124, $method_125, $method_126, $method_127, $method_128, $method_129, $method_130, $method_131};
    }
}
