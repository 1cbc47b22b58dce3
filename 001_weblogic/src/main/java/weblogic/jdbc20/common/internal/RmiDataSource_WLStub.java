/*
 * Acts as the client-side proxy for a remote data source. Each DataSource method builds a Request
 * from the inherited reference ror, writes its arguments, calls sendReceive and reads any result
 * from the returned stream. The six reflective Method descriptors are looked up once by
 * ensureInitialized, which both constructors and get_weblogic_methods call first. The descriptors
 * are kept both in named static fields and in the shared methods array, and the index each wrapper
 * passes to getRequest matches that method's position in the array. Every wrapper lets Error,
 * RuntimeException and SQLException through and wraps anything else in RemoteRuntimeException.
 */
package weblogic.jdbc20.common.internal;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.RemoteDataSource;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.WRMIInputStream;

//
// The following source code implements a "remote" wrapper around 
// one of your service's classes. This "remote" wrapper serves 
// as your service's client-side proxy: in other words, it's 
// a stub. Clients of your service will access your service via 
// an instance of this stub.
//


public class RmiDataSource_WLStub extends weblogic.rmi.extensions.Stub implements  RemoteDataSource, Remote, java.io.Externalizable
{

    //
    // Method descriptors are initialized per-remote class.
    private static java.lang.reflect.Method getLogWriterMethod, getLoginTimeoutMethod, getConnectionWithCredentialsMethod, getConnectionMethod, setLogWriterMethod, setLoginTimeoutMethod ;
    /**
     * Built while every descriptor field is still null, so it starts as six null slots.
     * ensureInitialized fills each slot in place, and the order here fixes indices 0 to 5:
     * getLogWriter 0, getLoginTimeout 1, the credential getConnection 2, getConnection 3,
     * setLogWriter 4 and setLoginTimeout 5.
     */
    private static java.lang.reflect.Method[] methods = { getLogWriterMethod, getLoginTimeoutMethod, getConnectionWithCredentialsMethod, getConnectionMethod, setLogWriterMethod, setLoginTimeoutMethod };

    /**
     * Guards the one-time lookup in ensureInitialized. The flag below is volatile, so a thread
     * that reads it as true also sees the descriptor writes made before it was set.
     */
    private static volatile Object lock = new Object();
    private static volatile boolean initialized = false;

    private static final boolean verbose_methods = false;

    private final static int WEBLOGIC_TEMPLATE_VERSION = 4;

      /**
       * <pre>
       * We explicitly support the following constructors:
       *   public RmiDataSource_WLStub(RemoteObjectReference ror)
       *   public RmiDataSource_WLStub()
       * </pre>
      **/


    //*************************** Class Loading Support ************
    static Class dataSourceClass = null;
    /**
     * These Class fields are filled lazily by the ternary expressions in this class. The first use
     * calls loadClass and stores the result, and later uses reuse the cached object.
     */
    static Class stringClass = null;
    static Class printWriterClass = null;


    /**
     * Loaded only when a getConnection reply is first read.
     */
    static Class connectionClass = null;
    /**
     * Resolves the class through Class.forName. A ClassNotFoundException becomes
     * NoClassDefFoundError with the same message, so the field initialisers and wrappers need not
     * declare a checked exception.
     */
    static Class loadClass(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException cnfe) {
            throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
        }
    }

    //*************************** Constructors **************************

    public RmiDataSource_WLStub () {
        super();
        // The wrappers pass the static descriptor fields straight to ror.getRequest, so these
        // fields must be filled before the stub is used.
        ensureInitialized();
    }

    public RmiDataSource_WLStub (RemoteObjectReference ref) throws RemoteException {

        super(ref);
        ensureInitialized();
    }

    /**
     * Looks up each DataSource method by name and parameter types and stores it both in its named
     * field and at its fixed index in methods. The unlocked check lets callers return at once
     * after the first success. If a lookup fails, the flag stays false and the next caller repeats
     * the whole lookup. A missing method surfaces as NoSuchMethodError, and a missing class
     * surfaces as NoClassDefFoundError from loadClass.
     */
    private static void ensureInitialized() {
        //
        // guard against multiple threads invoking ensureInitialized()
        // 
        if(initialized) return;

        try {

            synchronized(lock) {

                // Checked again under the lock so only a caller that still finds the flag clear
                // runs the lookups below, and it sets the flag once they all succeed.
                if(initialized) return;
            // javax.sql.DataSource is loaded on first need; each later lookup in this block reuses
            // the cached dataSourceClass.
            getLogWriterMethod = (dataSourceClass != null ?  dataSourceClass :  (dataSourceClass = loadClass("javax.sql.DataSource"))).getMethod("getLogWriter", new Class[]{ });
	    methods[0] = getLogWriterMethod;
            getLoginTimeoutMethod = (dataSourceClass != null ?  dataSourceClass :  (dataSourceClass = loadClass("javax.sql.DataSource"))).getMethod("getLoginTimeout", new Class[]{ });
	    methods[1] = getLoginTimeoutMethod;
            // The two-String parameter list selects the credential overload of getConnection,
            // which goes into slot 2.
            getConnectionWithCredentialsMethod = (dataSourceClass != null ?  dataSourceClass :  (dataSourceClass = loadClass("javax.sql.DataSource"))).getMethod("getConnection", new Class[]{ (stringClass != null ?  stringClass :  (stringClass = loadClass("java.lang.String"))), (stringClass != null ?  stringClass :  (stringClass = loadClass("java.lang.String"))) });
	    methods[2] = getConnectionWithCredentialsMethod;
            getConnectionMethod = (dataSourceClass != null ?  dataSourceClass :  (dataSourceClass = loadClass("javax.sql.DataSource"))).getMethod("getConnection", new Class[]{ });
	    methods[3] = getConnectionMethod;
            setLogWriterMethod = (dataSourceClass != null ?  dataSourceClass :  (dataSourceClass = loadClass("javax.sql.DataSource"))).getMethod("setLogWriter", new Class[]{ (printWriterClass != null ?  printWriterClass :  (printWriterClass = loadClass("java.io.PrintWriter"))) });
	    methods[4] = setLogWriterMethod;
            // Integer.TYPE selects setLoginTimeout(int), the primitive signature, rather than a
            // method taking Integer.
            setLoginTimeoutMethod = (dataSourceClass != null ?  dataSourceClass :  (dataSourceClass = loadClass("javax.sql.DataSource"))).getMethod("setLoginTimeout", new Class[]{ Integer.TYPE });
	    methods[5] = setLoginTimeoutMethod;
                initialized = true;
            }

       } catch(NoSuchMethodException nsme) {
            throw new java.lang.NoSuchMethodError(nsme.toString());
       }
    }

    /**
     * Returns descriptors for all methods which may be invoked on this stub.
     */
    public java.lang.reflect.Method[]  get_weblogic_methods() {
        // Returns the shared static array itself, so any change a caller makes to it is seen by
        // every stub.
        ensureInitialized();
        return methods;
    }

    // Version of the template this stub was generated from.
    protected final int get_weblogic_template_version() {

        return WEBLOGIC_TEMPLATE_VERSION;
    }

    //******************************* Wrapper Methods ***********************************

    public java.sql.Connection getConnection() throws java.sql.SQLException {
        // Sends request index 3 with no arguments and reads the reply as a java.sql.Connection.
        try {
            Request request;
            try {
                // A RemoteException is rethrown unchanged; any other IOException while creating
                // the request is wrapped in MarshalException.
                request = ror.getRequest(getConnectionMethod, 3);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            // sendReceive sends the request and returns the stream holding the reply; exceptions
            // it throws go to the outer handler.
            WRMIInputStream stream = request.sendReceive();
            try {
                // An IOException or a ClassNotFoundException while reading the result is reported
                // as UnmarshalException.
                return (Connection) stream.readObject(connectionClass != null ?  connectionClass :  (connectionClass = loadClass("java.sql.Connection")));
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable t) {
            // Error, RuntimeException and SQLException pass through unchanged. Anything else,
            // which the DataSource signature cannot declare, is wrapped in RemoteRuntimeException.
            // For example, a MarshalException raised while building the request ends up here and
            // leaves as RemoteRuntimeException unless it is itself unchecked.
            if (t instanceof Error) throw (Error) t;
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof SQLException) throw (SQLException) t;
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }
    public java.sql.Connection getConnection(java.lang.String username, java.lang.String password) throws java.sql.SQLException {
        // Sends index 2, writing username and then password as strings in that order. The inner
        // and outer catches map RemoteException and IOException in the same way as the request
        // step in the method above.
        try {
            Request request;
            try {
                request = ror.getRequest(getConnectionWithCredentialsMethod, 2);
                try {
                    request.writeString(username);
                    request.writeString(password);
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
            WRMIInputStream stream = request.sendReceive();
            try {
                return (Connection) stream.readObject(connectionClass != null ?  connectionClass :  (connectionClass = loadClass("java.sql.Connection")));
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable t) {
            if (t instanceof Error) throw (Error) t;
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof SQLException) throw (SQLException) t;
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }
    public java.io.PrintWriter getLogWriter() throws java.sql.SQLException {
        // Sends index 0 with no arguments and reads the reply as a PrintWriter, using the cached
        // printWriterClass.
        try {
            Request request;
            try {
                request = ror.getRequest(getLogWriterMethod, 0);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            WRMIInputStream stream = request.sendReceive();
            try {
                return (PrintWriter) stream.readObject(printWriterClass != null ?  printWriterClass :  (printWriterClass = loadClass("java.io.PrintWriter")));
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable t) {
            if (t instanceof Error) throw (Error) t;
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof SQLException) throw (SQLException) t;
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }
    public int getLoginTimeout() throws java.sql.SQLException {
        // Sends index 1. The reply is a primitive int read with readInt, so IOException is the
        // only read failure handled and there is no ClassNotFoundException case.
        try {
            Request request;
            try {
                request = ror.getRequest(getLoginTimeoutMethod, 1);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            WRMIInputStream stream = request.sendReceive();
            try {
                return stream.readInt();
            } catch (IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            }
        } catch (Throwable t) {
            if (t instanceof Error) throw (Error) t;
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof SQLException) throw (SQLException) t;
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }

    public void setLogWriter(java.io.PrintWriter out) throws java.sql.SQLException {
        // Sends index 4, marshalling the writer with its declared type PrintWriter. The stream
        // returned by sendReceive is ignored because the method returns nothing.
        try {
            Request request;
            try {
                request = ror.getRequest(setLogWriterMethod, 4);
                try {
                    request.writeObject(out, printWriterClass != null ?  printWriterClass :  (printWriterClass = loadClass("java.io.PrintWriter")));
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
            if (t instanceof Error) throw (Error) t;
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof SQLException) throw (SQLException) t;
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }
    public void setLoginTimeout(int seconds) throws java.sql.SQLException {
        // Sends index 5 with the timeout written as a primitive int; as in setLogWriter, the reply
        // stream is discarded.
        try {
            Request request;
            try {
                request = ror.getRequest(setLoginTimeoutMethod, 5);
                try {
                    request.writeInt(seconds);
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
            if (t instanceof Error) throw (Error) t;
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof SQLException) throw (SQLException) t;
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }
}
