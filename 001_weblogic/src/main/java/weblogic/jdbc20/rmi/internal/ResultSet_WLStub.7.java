package weblogic.jdbc20.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.sql.SQLWarning;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

/**
 * Client-side proxy for ResultSet. Every call follows the same order: get a Request for a method
 * and its number, write the arguments, call sendReceive, then read the return value. A getter
 * therefore costs one round trip, and no state is cached here between calls.
 */
public class ResultSet_WLStub extends Stub implements ResultSet,Remote,Externalizable
{
    /**
     * Each field is passed to getRequest together with the number in its name. Numbers are not
     * contiguous, so nothing may assume an index range.
     */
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
    private static Method $method_25;
    private static Method $method_43;
    private static Method $method_64;
    private static Method $method_65;
    private static Method $method_87;
    private static Method $method_88;
    private static Method $method_89;
    private static Method $method_90;
    private static Method $method_91;
    private static Method $method_92;
    private static Method $method_93;
    // Lazily resolved class objects used when marshalling and unmarshalling values.
    static Class class$java$io$InputStream;
    static Class class$java$sql$SQLWarning;

    /**
     * Sends only the column name and returns whatever InputStream object the reply carries.
     */
    public InputStream getUnicodeStream(java.lang.String columnName) throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                // The Method field and the number passed with it are the pair that identifies the
                // call. Keep them matched, as every method here does, for example $method_25 with
                // 25.
                request = ror.getRequest($method_25, 25);
                try {
                    // Arguments are written in parameter order. That write order is the wire
                    // format for this call, so reordering the writes changes what the receiving
                    // side reads.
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

            
            WRMIInputStream is;
            is = request.sendReceive();
            try {            
            
                // The class is resolved on first use and kept in the static field; later calls
                // skip the lookup. If the reply is not an InputStream, the cast throws
                // ClassCastException, which the handler rethrows as a RuntimeException.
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
     * No arguments are sent. The warning chain comes back as a single SQLWarning object read from
     * the reply.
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
            
                // A reply naming a class that cannot be loaded, or a stream that fails to read,
                // becomes an UnmarshalException, which the handler then wraps.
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
     * ensureInitialized runs on every call before methods is returned. The array returned is the
     * inherited field itself; this method makes no copy.
     */
    public Method[] get_weblogic_methods() {
        ensureInitialized();
        return methods;
    }

    /**
     * Fixed value; it is final so subclasses cannot report a different one.
     */
    protected final int get_weblogic_template_version() {
        return 4;
    }

    /**
     * No arguments are sent and nothing is read back. Success means only that sendReceive returned
     * without throwing.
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

            // The reply stream is not read because the method is void. sendReceive is still needed
            // so the call goes out and any remote failure reaches the handler below.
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
     * Each cursor-state query sends no arguments and reads exactly one boolean from the reply.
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
            
                // A short or broken reply becomes an UnmarshalException, not a false result.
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
     * Moves the cursor on the far side; the boolean returned is the one the reply carries.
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
     * No arguments are sent and no reply is read. Any SQLException raised remotely reaches the
     * caller through the handler.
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
     * Each call is one round trip, so a loop over rows costs one request per row at this layer.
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
     * Same shape as next, under method number 10.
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
     * No arguments are sent and no reply is read.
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
     * Sends both ints in parameter order under method number 64 and returns the int from the
     * reply. No range check is made here, so any int, including zero or a negative value, is sent
     * as is.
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
     * This overload shares its name with the int version above. Only the method number, 65 against
     * 64, tells the two apart, so the numbers must not be swapped. Arguments go as a string and
     * then an int.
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
     * The offset is sent unchanged. Zero, negative and large values are not checked here.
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
     * rowDeleted, rowInserted and rowUpdated each read one boolean, under method numbers 12, 13
     * and 14.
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
     * The direction value is sent unchanged with no local check; the reply is not read.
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
     * The size is sent unchanged, with no local check for zero or negative values.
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
     * Writes three arguments in parameter order: the int, the stream under declared type
     * InputStream, then the trailing int. The stream reference itself is written as an object, and
     * this method never reads its bytes.
     */
    public void updateAsciiStream(int i,InputStream in,int i1) throws java.sql.SQLException {
        try {
            Request request;
            try {
                
                request = ror.getRequest($method_93, 93);
                try {
                    request.writeInt(i);
                    // Uses the same cached class field as getUnicodeStream, so whichever call runs
                    // first fills it for the other.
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

}
