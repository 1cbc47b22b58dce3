package weblogic.jdbc20.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

/**
 * Client-side stub that forwards each ResultSet call as a remote request and returns the decoded
 * reply. Each request names the target with a Method object plus its number, and arguments are
 * written in declaration order, so the receiving side must read them in that same order.
 */
public class ResultSet_WLStub extends Stub implements ResultSet, Remote, Externalizable {

    /**
     * One Method per remote operation. The number passed next to each in getRequest repeats the
     * field's suffix, so the field and the number must be changed together.
     */
    private static Method $method_1;
    private static Method $method_20;
    private static Method $method_21;
    private static Method $method_35;
    private static Method $method_36;
    private static Method $method_37;
    private static Method $method_38;
    private static Method $method_22;
    private static Method $method_23;
    private static Method $method_66;
    private static Method $method_67;
    private static Method $method_68;
    private static Method $method_69;
    private static Method $method_76;
    private static Method $method_56;

    /**
     * Looks up a column by name remotely. The reply is a primitive int, so no class lookup and no
     * ClassNotFoundException is involved.
     */
    public int findColumn(String columnName) throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                // Opening the request can itself fail with an IOException. The outer handler turns
                // that into a MarshalException, just as a failed argument write is.
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_56, 56);
                try {
                    // The string goes to the request unchanged. How a null name is handled is up
                    // to the request and the remote side, not this stub.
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
            // The call blocks until the reply arrives. Failures raised here are not wrapped by the
            // marshalling handlers and go straight to the Throwable handler below.
            WRMIInputStream ___reply = ___req.sendReceive();
            try {
                // A failure to decode the reply becomes an UnmarshalException. This keeps it apart
                // from failures on the way out.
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
            // Any other checked throwable, such as a remote or marshalling failure that is not
            // unchecked, is wrapped so the caller receives it as an unchecked
            // RemoteRuntimeException.
            throw new RemoteRuntimeException("Undeclared checked exception", e);
        }
    }
    /**
     * Moves the remote cursor to the first row and returns the boolean from the reply. It takes no
     * arguments, so nothing is written after the request is opened.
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
     * Fetches an Array column by 1-based index, sent as a single int.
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
                // The Class for java.sql.Array is looked up on first use and kept in a static
                // field. The field is not synchronized, so two first calls may both do the lookup;
                // either way the same name is resolved.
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
     * Same as the index form, but sends the column name as a string under operation 67.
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
     * Returns the column as the InputStream decoded from the reply. What that stream reads from
     * depends on the object sent back, not on this stub.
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
     * Name-based form of getAsciiStream, operation 21.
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
     * Fetches a BigDecimal by column index, operation 35. A SQL NULL comes back as whatever object
     * the reply decodes to.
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
     * Scale form, operation 36. Two ints are written, column index first and then scale. Swapping
     * them would still marshal, but the remote side would read the scale as the column.
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_36, 36);
                try {
                    // Column index must be written before scale.
                    ___req.writeInt(columnIndex);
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
     * Name-based BigDecimal, operation 37. Only the string is sent.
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
     * Name-and-scale form, operation 38. The name is written before the scale.
     */
    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
        Object o = null;
        try {
            Request ___req;
            try {
                ___req = this.ror.getRequest(ResultSet_WLStub.$method_38, 38);
                try {
                    // The scale follows the name. Operation 38 expects exactly this order: a
                    // string, then an int.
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
     * Binary stream by column index, operation 22. The decoded object is cast to InputStream, so a
     * reply of another type fails with ClassCastException, which passes through as unchecked.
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
     * Name-based binary stream, operation 23.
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
     * Blob by column index, operation 68. The returned Blob is the object decoded from the reply.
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
     * Name-based Blob, operation 69.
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
     * Asks the remote result set for its BlockGetter, operation 76. It takes no arguments.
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
                // Decoding needs weblogic.jdbc.common.internal.BlockGetter to be loadable on this
                // side. If it is not, the resulting ClassNotFoundException surfaces as an
                // UnmarshalException.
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
    /**
     * Cached Class objects for the reply types, filled lazily by the getters above. A null entry
     * only means that type has not been needed yet.
     */
    static Class class$java$io$InputStream;
    static Class class$java$math$BigDecimal;
    static Class class$java$sql$Array;
    static Class class$java$sql$Blob;
    static Class class$weblogic$jdbc$common$internal$BlockGetter;
}
