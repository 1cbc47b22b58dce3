package weblogic.jdbc20.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

// Remote call stubs that read column values, times and types from a result set.
public class ResultSet_WLStub extends Stub implements ResultSet, Remote, Externalizable
{

    /**
     * Each field pairs with the number in its name, and every method passes both to
     * ror.getRequest. Renumbering or swapping one without the other sends the call to a different
     * remote operation, and nothing here checks that they match.
     */
    private static java.lang.reflect.Method $method_24;
    private static java.lang.reflect.Method $method_33;
    private static java.lang.reflect.Method $method_34;
    private static java.lang.reflect.Method $method_44;
    private static java.lang.reflect.Method $method_45;
    private static java.lang.reflect.Method $method_46;
    private static java.lang.reflect.Method $method_47;
    private static java.lang.reflect.Method $method_48;
    private static java.lang.reflect.Method $method_49;
    private static java.lang.reflect.Method $method_50;
    private static java.lang.reflect.Method $method_51;
    private static java.lang.reflect.Method $method_62;
    private static java.lang.reflect.Method $method_63;
    private static java.lang.reflect.Method $method_75;
    private static java.lang.reflect.Method $method_79;
    private static java.lang.reflect.Method $method_80;
    /**
     * These Class fields start out null. The first read or write that needs a type fills its
     * field, and later calls reuse the cached value instead of looking the type up again.
     */
    static Class class$java$util$Calendar;
    static Class class$java$io$InputStream;
    static Class class$java$sql$Time;
    static Class class$java$sql$Timestamp;
    static Class class$java$sql$Statement;

	/**
	 * Returns the remote result set's current row number. No arguments are written, so the request
	 * carries only the operation identity.
	 */
	@Override
    public int getRow()
        throws SQLException
    {
        
        // This stays null unless a value is read from the reply, and every exit that skips the
        // read goes through the throw paths below.
        Object __result = null;
        
        try {
            Request __req;
            try {
                __req = ror.getRequest($method_62, 62);
            }
            catch (RemoteException _e) {
                // This catch comes before the IOException one. If a remote failure is also an
                // IOException, it is rethrown as it is instead of being rewrapped as a
                // MarshalException.
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            // This call sits outside the inner try. A failure while sending goes straight to the
            // outer handler and is never reported as an unmarshalling error.
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                // The int from readInt is boxed to an Integer when it is stored in the Object, so
                // the cast on the next line cannot fail.
                __result= wrmiinputstream.readInt();
                
                return ((Integer)__result).intValue();
            }
            catch (IOException _e) {
                // Only failures while reading the reply are reported as unmarshalling errors.
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            
            
            
        }
        catch (Throwable t) {
            // Errors and unchecked exceptions leave unchanged, including any unchecked ones raised
            // while marshalling or unmarshalling.
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            // SQLException is the only checked exception this method declares, so it is the only
            // one that can pass through unwrapped.
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            // Anything left here is a checked throwable the signature cannot declare, so it leaves
            // inside a RemoteRuntimeException that carries t. The marshal and unmarshal exceptions
            // built above end up here when they are checked.
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }

	/**
	 * Reads a short column by index. The index is the only argument sent.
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
                // The inner try covers writing the arguments and the outer one covers getRequest.
                // Both give the same MarshalException, so a caller cannot tell which step failed.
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
                // This catches a RemoteException from getRequest itself, since the inner block has
                // already rethrown any raised while writing the index.
                throw _e;
            }
            catch (IOException _e) {
                throw new MarshalException("error marshalling arguments", _e);
            }
            
            
            // This is reached only after the index has been written, so the request is complete
            // before it is sent.
            WRMIInputStream wrmiinputstream = __req.sendReceive();
            try {
                
                // The short from readShort is boxed to a Short when it is stored, which keeps the
                // cast on return safe.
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
	 * Reads a short column by label. The label string is the only argument sent.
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
                    // The label is written as a string argument, and nothing on this side checks
                    // it before sending.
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
	 * Returns the statement that belongs to the remote result set. No arguments are written.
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
                
                // The Statement class is passed so readObject reads the reply as that type. If a
                // class in the reply cannot be resolved locally, the ClassNotFoundException is
                // reported as an unmarshalling error below.
                __result= (java.sql.Statement)wrmiinputstream.readObject(class$java$sql$Statement != null ? class$java$sql$Statement: (class$java$sql$Statement=class$("java.sql.Statement")));
                
                return ((java.sql.Statement)__result);
            }
            catch (IOException _e) {
                throw new UnmarshalException("Unmarshalling return", _e);
            }
            catch (ClassNotFoundException _e) {
                // A class in the reply that is missing locally is treated like any other read
                // failure and gets the same message.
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
	 * Reads a string column by index.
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
                
                // The string read from the reply is returned directly, without boxing, since it is
                // already an object.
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
	 * Reads a string column by label.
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
	 * Reads a time column by index.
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
                
                // The Time class is passed so the reply is read as that type. A failure to resolve
                // it becomes an unmarshalling error.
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
	 * Reads a time column by index, sending the calendar along with the index.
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
                    // The calendar is written after the column index. The writes follow the
                    // declared parameter order, and the other side reads the request in the order
                    // it was written.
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
	 * Reads a time column by label.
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
	 * Reads a time column by label, with the calendar written after the label.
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
                    // The calendar goes in the second position, after the label, matching the
                    // declared parameter order.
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
	 * Reads a timestamp column by index.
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
                
                // The Timestamp class is passed so the reply is read as that type. A failure to
                // resolve it becomes an unmarshalling error.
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
	 * Reads a timestamp column by index, sending the calendar along with the index.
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
	 * Reads a timestamp column by label.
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
	 * Reads a timestamp column by label, with the calendar written after the label.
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
	 * Returns the remote result set's type code. No arguments are written.
	 */
	@Override
    public int getType()
        throws SQLException
    {
        
        Object __result = null;
        
        try {
            Request __req;
            try {
                // getType sends no arguments, so the only marshalling failure possible here comes
                // from obtaining the request.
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
                
                // The int from readInt is boxed to an Integer when it is stored, so the cast on
                // return cannot fail.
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
	 * Reads a column as a unicode stream by index. The index is the only argument sent.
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
                
                // The reply is read as an InputStream object. If its class cannot be resolved
                // here, the call fails with an UnmarshalException instead of returning a stream.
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
}
