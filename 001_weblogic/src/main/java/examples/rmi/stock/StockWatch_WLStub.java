/*
 * Acts as the client-side proxy for StockWatch and forwards each of its four methods to a remote
 * object. Each method follows the same sequence: it gets a request from the inherited ror using
 * the method's reflective Method and a descriptor from 0 to 3, writes the arguments, calls
 * sendReceive, and reads the return value for non-void methods. ensureInitialized looks up the
 * four Method objects once under a lock. Both constructors and get_weblogic_methods call it, so
 * the fields are set before any remote method uses them. Errors, runtime exceptions,
 * RemoteException and declared exceptions pass through unchanged, and any other checked throwable
 * is wrapped in UnexpectedException.
 */
package examples.rmi.stock;

import weblogic.rmi.MarshalException;
import weblogic.rmi.extensions.WRMIInputStream;
import weblogic.rmi.extensions.WRMIOutputStream;

/**
 * Generated Stub class.
 */
public class StockWatch_WLStub
    extends weblogic.rmi.extensions.Stub
    implements StockWatch, weblogic.rmi.Remote, java.io.Externalizable
{
    /**
     * Reflective handles passed to getRequest. They stay null until ensureInitialized runs.
     */
    private static java.lang.reflect.Method listMethod;
    private static java.lang.reflect.Method watchMethod;
    private static java.lang.reflect.Method cancelMethod;
    private static java.lang.reflect.Method cancelAllMethod;
    /**
     * The initializer copies the field values while they are still null, so the array starts as
     * four nulls. ensureInitialized then stores each Method into it explicitly. Index i matches
     * descriptor i.
     */
    private static java.lang.reflect.Method[] methods =
    {
        listMethod,
        watchMethod,
        cancelMethod,
        cancelAllMethod,
    };

    /**
     * lock serializes the one-time setup, and the volatile initialized lets later callers skip the
     * lock.
     */
    private static volatile Object lock = new Object();
    private static volatile boolean initialized = false;
    private static final boolean verbose_methods = false;
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Looks up each StockWatch method by name and parameter types and stores it both in its field
     * and in its methods slot.
     */
    private static void ensureInitialized() {
        // Double-checked locking on the volatile initialized flag
        if (!initialized) {
            try {
                synchronized(lock) {
                    if (!initialized) {
                        // public abstract examples.rmi.stock.Stock[] examples.rmi.stock.StockWatch.list(examples.rmi.stock.StockNotify)
                        listMethod = (stockWatchClass != null ? stockWatchClass : (stockWatchClass = classForName("examples.rmi.stock.StockWatch"))).getMethod("list",
                            new Class[]
                            {
                                (stockNotifyClass != null ? stockNotifyClass : (stockNotifyClass = classForName("examples.rmi.stock.StockNotify"))),
                            }
                        );
                        // Needed because methods holds copies of the old null field values, not
                        // the fields themselves.
                        methods[0] = listMethod;

                        // public abstract examples.rmi.stock.Stock examples.rmi.stock.StockWatch.watch(java.lang.String,examples.rmi.stock.StockNotify) throws examples.rmi.stock.StockNotFoundException
                        watchMethod = (stockWatchClass != null ? stockWatchClass : (stockWatchClass = classForName("examples.rmi.stock.StockWatch"))).getMethod("watch",
                            new Class[]
                            {
                                (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))),
                                (stockNotifyClass != null ? stockNotifyClass : (stockNotifyClass = classForName("examples.rmi.stock.StockNotify"))),
                            }
                        );
                        // watch takes (String, StockNotify), so both parameter classes must be
                        // given in that order for getMethod to match.
                        methods[1] = watchMethod;

                        // public abstract void examples.rmi.stock.StockWatch.cancel(java.lang.String,examples.rmi.stock.StockNotify)
                        cancelMethod = (stockWatchClass != null ? stockWatchClass : (stockWatchClass = classForName("examples.rmi.stock.StockWatch"))).getMethod("cancel",
                            new Class[]
                            {
                                (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))),
                                (stockNotifyClass != null ? stockNotifyClass : (stockNotifyClass = classForName("examples.rmi.stock.StockNotify"))),
                            }
                        );
                        methods[2] = cancelMethod;

                        // public abstract void examples.rmi.stock.StockWatch.cancelAll(examples.rmi.stock.StockNotify)
                        cancelAllMethod = (stockWatchClass != null ? stockWatchClass : (stockWatchClass = classForName("examples.rmi.stock.StockWatch"))).getMethod("cancelAll",
                            new Class[]
                            {
                                (stockNotifyClass != null ? stockNotifyClass : (stockNotifyClass = classForName("examples.rmi.stock.StockNotify"))),
                            }
                        );
                        methods[3] = cancelAllMethod;

                        // Set the flag only once all methods have been looked up
                        initialized = true;
                        return;
                    }
                }
            }
            catch(NoSuchMethodException e) {
                // If a lookup fails, initialized stays false, so the next call repeats the lookup
                // from the start.
                throw new NoSuchMethodError(e.toString());
            }
        }
    }

    protected final int get_weblogic_template_version() {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    /**
     * Returns the shared static array itself, with index i corresponding to descriptor i.
     */
    public java.lang.reflect.Method[] get_weblogic_methods() {
        ensureInitialized();
        return methods;
    }

    /**
     * Public no-arg constructor, as required by <code>Externalizable</code>.
     */
    public StockWatch_WLStub()
    {
        super();
        // Runs on every construction, but after the first it costs only a read of the volatile
        // flag.
        ensureInitialized();
    }

    /**
     * Construct a new <code>Stub</code> for the given remote object reference.
     */
    public StockWatch_WLStub(weblogic.rmi.extensions.RemoteObjectReference ref)
        throws weblogic.rmi.RemoteException
    {
        super(ref);
        // Passes the reference to the base Stub, which stores it as ror for the remote methods.
        ensureInitialized();
    }

//
// Remote Methods
//
    public Stock [] list(StockNotify arg0) 
        throws weblogic.rmi.RemoteException
    {
        // public abstract examples.rmi.stock.Stock[] examples.rmi.stock.StockWatch.list(examples.rmi.stock.StockNotify)

        weblogic.rmi.extensions.Request request;
        Throwable origException = null;

        try {
            try {
                // Descriptor 0 selects case 0 (list) in StockWatch_WLSkel.
                request = super.ror.getRequest(listMethod, 0);
            } catch (weblogic.rmi.RemoteException e) {
                // A RemoteException is rethrown as it is, so it is never wrapped in
                // MarshalException.
                throw e;
            } catch (java.io.IOException e1) {
                throw new MarshalException("error marshalling arguments", e1);
            }

            try {       
                ((WRMIOutputStream) request).writeObject(arg0, (stockNotifyClass != null ? stockNotifyClass : (stockNotifyClass = classForName("examples.rmi.stock.StockNotify"))));
            } catch (weblogic.rmi.RemoteException e) {
                throw e;
            } catch (java.io.IOException t) {
                throw new weblogic.rmi.MarshalException("error marshalling arguments", t);
            }

            // Sends the written arguments and returns the stream from which the reply is read.
            WRMIInputStream response = request.sendReceive();


            try {
                // Reads the reply as Stock[], using the JVM array name to resolve the class.
                return (Stock[])
                    response.readObject((stockArrayClass != null ? stockArrayClass : (stockArrayClass = classForName("[Lexamples.rmi.stock.Stock;"))));
            } catch (java.io.IOException t) {
                throw new weblogic.rmi.UnmarshalException("Unmarshalling return", t);
            } catch (java.lang.ClassNotFoundException t) {
                throw new weblogic.rmi.UnmarshalException("Unmarshalling return", t);
            }
        } catch (Throwable t) {
            // Lets Errors (including NoClassDefFoundError from classForName) and runtime
            // exceptions through unchanged. Only checked throwables other than RemoteException are
            // wrapped.
            if (t instanceof Error)
                throw (Error) t;
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            if (t instanceof weblogic.rmi.RemoteException)
                throw (weblogic.rmi.RemoteException) t;
            throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
        }
    }

    public Stock watch(String arg0,StockNotify arg1) 
        throws StockNotFoundException ,weblogic.rmi.RemoteException
    {
        // public abstract examples.rmi.stock.Stock examples.rmi.stock.StockWatch.watch(java.lang.String,examples.rmi.stock.StockNotify) throws examples.rmi.stock.StockNotFoundException

        weblogic.rmi.extensions.Request request;
        Throwable origException = null;

        try {
            try {
                // Descriptor 1 selects watch. Arguments are written String first, then
                // StockNotify, the order the skeleton reads them.
                request = super.ror.getRequest(watchMethod, 1);
            } catch (weblogic.rmi.RemoteException e) {
                throw e;
            } catch (java.io.IOException e1) {
                throw new MarshalException("error marshalling arguments", e1);
            }

            try {       
                ((WRMIOutputStream) request).writeString(arg0);
                ((WRMIOutputStream) request).writeObject(arg1, (stockNotifyClass != null ? stockNotifyClass : (stockNotifyClass = classForName("examples.rmi.stock.StockNotify"))));
            } catch (weblogic.rmi.RemoteException e) {
                throw e;
            } catch (java.io.IOException t) {
                throw new weblogic.rmi.MarshalException("error marshalling arguments", t);
            }

            WRMIInputStream response = request.sendReceive();


            try {
                return (Stock)
                    response.readObject((stockClass != null ? stockClass : (stockClass = classForName("examples.rmi.stock.Stock"))));
            } catch (java.io.IOException t) {
                throw new weblogic.rmi.UnmarshalException("Unmarshalling return", t);
            } catch (java.lang.ClassNotFoundException t) {
                throw new weblogic.rmi.UnmarshalException("Unmarshalling return", t);
            }
        } catch (Throwable t) {
            if (t instanceof Error)
                throw (Error) t;
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            // StockNotFoundException is declared by watch, so it is rethrown as it is instead of
            // becoming UnexpectedException.
            if (t instanceof StockNotFoundException)
                throw (StockNotFoundException) t;
            if (t instanceof weblogic.rmi.RemoteException)
                throw (weblogic.rmi.RemoteException) t;
            throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
        }
    }

    public void cancel(String arg0,StockNotify arg1) 
        throws weblogic.rmi.RemoteException
    {
        // public abstract void examples.rmi.stock.StockWatch.cancel(java.lang.String,examples.rmi.stock.StockNotify)

        weblogic.rmi.extensions.Request request;
        Throwable origException = null;

        try {
            try {
                // Descriptor 2 selects the skeleton's cancel case.
                request = super.ror.getRequest(cancelMethod, 2);
            } catch (weblogic.rmi.RemoteException e) {
                throw e;
            } catch (java.io.IOException e1) {
                throw new MarshalException("error marshalling arguments", e1);
            }

            try {       
                ((WRMIOutputStream) request).writeString(arg0);
                ((WRMIOutputStream) request).writeObject(arg1, (stockNotifyClass != null ? stockNotifyClass : (stockNotifyClass = classForName("examples.rmi.stock.StockNotify"))));
            } catch (weblogic.rmi.RemoteException e) {
                throw e;
            } catch (java.io.IOException t) {
                throw new weblogic.rmi.MarshalException("error marshalling arguments", t);
            }

            // The returned stream is ignored because cancel is void. Calling sendReceive still
            // lets exceptions thrown by it reach the outer catch.
            request.sendReceive();


        } catch (Throwable t) {
            if (t instanceof Error)
                throw (Error) t;
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            if (t instanceof weblogic.rmi.RemoteException)
                throw (weblogic.rmi.RemoteException) t;
            throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
        }
    }

    public void cancelAll(StockNotify arg0) 
        throws weblogic.rmi.RemoteException
    {
        // public abstract void examples.rmi.stock.StockWatch.cancelAll(examples.rmi.stock.StockNotify)

        weblogic.rmi.extensions.Request request;
        Throwable origException = null;

        try {
            try {
                // Descriptor 3 selects the skeleton's cancelAll case, which reads a single
                // StockNotify.
                request = super.ror.getRequest(cancelAllMethod, 3);
            } catch (weblogic.rmi.RemoteException e) {
                throw e;
            } catch (java.io.IOException e1) {
                throw new MarshalException("error marshalling arguments", e1);
            }

            try {       
                ((WRMIOutputStream) request).writeObject(arg0, (stockNotifyClass != null ? stockNotifyClass : (stockNotifyClass = classForName("examples.rmi.stock.StockNotify"))));
            } catch (weblogic.rmi.RemoteException e) {
                throw e;
            } catch (java.io.IOException t) {
                throw new weblogic.rmi.MarshalException("error marshalling arguments", t);
            }

            // As in cancel, only the exchange matters here and no reply value is read.
            request.sendReceive();


        } catch (Throwable t) {
            if (t instanceof Error)
                throw (Error) t;
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            if (t instanceof weblogic.rmi.RemoteException)
                throw (weblogic.rmi.RemoteException) t;
            throw new weblogic.rmi.UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Static Class caches shared by ensureInitialized and all remote methods, each filled on first
     * use through classForName.
     */
    static Class stockWatchClass;
    static Class stockNotifyClass;
    static Class stringClass;
    static Class stockArrayClass;
    static Class stockClass;

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError. That error is not caught by the
     * ClassNotFoundException handlers, and the outer catch rethrows it as an Error.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
