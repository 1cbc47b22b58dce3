/*
 * Client-side proxy for this package's Hello. sayHello asks the remote reference for a request at
 * method index 0, sends it and reads back one String. Failures are translated into exceptions the
 * interface allows. The Method object for sayHello is resolved once per class into static fields
 * shared by every instance. Each constructor and get_weblogic_methods run ensureInitialized before
 * anything reads those fields.
 */
package examples.rmi.multihello;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnexpectedException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

public class Hello_WLStub
    extends Stub
    implements Hello, Remote, Externalizable {

    private static Method sayHelloMethod;
    /**
     * Filled at class load, when sayHelloMethod is still null, so its one element stays null until
     * ensureInitialized writes the resolved Method into it.
     */
    private static Method[] methods = {
        sayHelloMethod
    };

    private static volatile Object lock = new Object();
    private static volatile boolean initialized = false;
    private final static boolean verbose_methods = false;
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * The flag is checked again under the lock, and the lookup runs inside the lock, so only one
     * caller runs it at a time. It is set after the lookup succeeds, so a failed lookup is run
     * again by the next call.
     */
    private static void ensureInitialized() {
        // Once the flag is set, callers return without taking the lock.
        if (!initialized) {
            try {
                synchronized (lock) {
                    if (initialized) {
                        return;
                    }
                // Loads Hello by name and caches it in helloClass, then finds sayHello with no
                // parameters. A missing method turns into the NoSuchMethodError below.
                sayHelloMethod =
                    (helloClass != null ? helloClass : (helloClass =
                        Hello_WLStub.loadClass(
                            "examples.rmi.multihello.Hello"))).getMethod(
                        "sayHello",
                        new Class[] {
                        });
                methods[0] = sayHelloMethod;
                    initialized = true;
                }
            }
            catch (NoSuchMethodException e) {
                throw new NoSuchMethodError(e.toString());
            }
        }
    }

    protected final int get_weblogic_template_version() {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    public Method[] get_weblogic_methods() {
        ensureInitialized();
        return methods;
    }

    public Hello_WLStub() {
        ensureInitialized();
    }

    public Hello_WLStub(RemoteObjectReference ror)
        throws RemoteException {
        super(ror);
        ensureInitialized();
    }

    // methods
    public String sayHello()
        throws RemoteException {
        Request request = null;
        try {
            try {
                // Index 0 must equal case 0 in the skeleton's invoke switch.
                request = ror.getRequest(sayHelloMethod, 0);
            }
            catch (RemoteException re) {
                throw re;
            }
            catch (IOException ioe) {
                throw new MarshalException(
                    "error marshalling arguments",
                    ioe);
            }

            // The reply stream carries the one String the skeleton writes for case 0.
            WRMIInputStream in = request.sendReceive();

            try {
                String retVal = in.readString();
                return retVal;
            }
            catch (IOException ioe) {
                throw new UnmarshalException("Unmarshalling return", ioe);
            }
        }
        catch (Throwable t) {
            // Error, RuntimeException and RemoteException are rethrown as they are. Any other
            // Throwable is a checked exception sayHello cannot declare, so it is wrapped in
            // UnexpectedException.
            if (t instanceof Error) {
                throw (Error) t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            else if (t instanceof RemoteException) {
                throw (RemoteException) t;
            }
            else {
                throw new UnexpectedException("Undeclared checked exception", t);
            }
        }
    }

    /*
     * Loads a class by name, turning a missing class into a
     * NoClassDefFoundError.
     */
    static Class loadClass(String cls) {
        try {
            return Class.forName(cls);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Holds the Hello Class once ensureInitialized has loaded it, so later lookups reuse it.
     */
    static Class helloClass;
}
