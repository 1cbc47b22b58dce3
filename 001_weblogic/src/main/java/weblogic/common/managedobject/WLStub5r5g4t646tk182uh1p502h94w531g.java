/*
 * Acts as a client-side proxy for a remote managed object. Each interface method asks the
 * inherited ror for a Request, writes its arguments in parameter order, calls sendReceive, and
 * reads back a result of the declared type. A call is named by a reflective Method plus an integer
 * id. ensureInitialized resolves all nineteen Methods once, under a shared lock, and stores each
 * both in its own static field and at the matching slot of the methods array. The constructors and
 * get_weblogic_methods run that setup first, so the fields are set before any call needs them.
 * Class objects for argument and result types are loaded by name through loadClass and cached in
 * static fields on first use.
 */
package weblogic.common.managedobject;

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
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Implements the four managed-object interfaces plus Remote and Externalizable, and forwards every
 * interface method over the wire instead of running it locally. Externalizable instances are
 * rebuilt through a public no-argument constructor, which is why one is declared below.
 */
public class WLStub5r5g4t646tk182uh1p502h94w531g extends Stub implements weblogic.common.managedobject.RemoteHelpInfoDef, weblogic.common.managedobject.TreeDef, weblogic.common.managedobject.RemoteEquivalent, weblogic.common.managedobject.ManagedObjectDef, Remote, Externalizable {

    /**
     * Each of these fields holds the reflective Method for one remote operation and is set by
     * ensureInitialized. The stub methods pass these fields, not the array, to getRequest, so they
     * must be resolved before any call.
     */
    private static Method methodGetDisplayDescending;
    private static Method methodIsEquivalent;
    private static Method methodGetManagedSubObjects;
    private static Method methodGetManagedProperties;
    private static Method methodGetInterfaceInfo;
    private static Method methodGetChildNodes;
    private static Method methodGetIconRepresentation;
    private static Method methodGetParentRelativeId;
    private static Method methodGetHelpId;
    private static Method methodGetManagedSubObject;
    private static Method methodGetManagedProperty;
    private static Method methodGetHelpSet;
    private static Method methodGetClassDisplayName;
    private static Method methodGetInstanceDisplayName;
    private static Method methodGetNodeDisplayName;
    private static Method methodSetManagedPropertyValue;
    private static Method methodSetManagedPropertyValues;
    private static Method methodStartGathering;
    private static Method methodStopGathering;
    /**
     * Built during class initialization from the fields above, which are still null at that point,
     * so all 19 slots start out null. ensureInitialized later overwrites slot i with the Method
     * sent under id i; for example, slot 10 receives getManagedProperty.
     */
    private static Method[] methods = new Method[] { methodGetDisplayDescending, methodIsEquivalent, methodGetManagedSubObjects, methodGetManagedProperties, methodGetInterfaceInfo, methodGetChildNodes, methodGetIconRepresentation, methodGetParentRelativeId, methodGetHelpId, methodGetManagedSubObject, methodGetManagedProperty, methodGetHelpSet, methodGetClassDisplayName, methodGetInstanceDisplayName, methodGetNodeDisplayName, methodSetManagedPropertyValue, methodSetManagedPropertyValues, methodStartGathering, methodStopGathering };

    /**
     * Volatile, so a thread that reads true also sees the Method fields and array slots written
     * before the flag was set under the lock. Once it is true, callers skip the lock entirely.
     */
    private static volatile boolean initialized;
    /**
     * Monitor for the one-time setup in ensureInitialized. Only the second check and the lookups
     * run while holding it.
     */
    private static volatile Object lock = new Object();
    private static final boolean verbose_methods = false;
    /**
     * Reported by get_weblogic_template_version.
     */
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    // Resolves the remote interface methods once; the array index is the request's method id.
    private static final void ensureInitialized() {
        // Fast path: after setup has finished, this returns without taking the lock.
        if(initialized)
            return;
        try {
            synchronized(lock) {
                // Two threads can both pass the first check. The one that enters second finds the
                // flag already true and returns here instead of repeating every lookup.
                if(initialized)
                    return;
            // Every lookup below follows the same pattern: use the cached Class if it is non-null,
            // otherwise load it by name and store it, then ask getMethod for the public method
            // with exactly the listed parameter types. With no parameter types given, getMethod
            // looks for the zero-argument method.
            methodGetDisplayDescending = (treeDefClass!=null ? treeDefClass : (treeDefClass = loadClass("weblogic.common.managedobject.TreeDef"))).getMethod("getDisplayDescending");
            methods[0] = methodGetDisplayDescending;
            // The parameter list must match the declared signature exactly. Here it is one
            // RemoteEquivalent, so a lookup with Object would throw NoSuchMethodException instead.
            methodIsEquivalent = (remoteEquivalentClass!=null ? remoteEquivalentClass : (remoteEquivalentClass = loadClass("weblogic.common.managedobject.RemoteEquivalent"))).getMethod("isEquivalent", new Class[] {remoteEquivalentClass!=null ? remoteEquivalentClass : (remoteEquivalentClass = loadClass("weblogic.common.managedobject.RemoteEquivalent"))});
            methods[1] = methodIsEquivalent;
            methodGetManagedSubObjects = (managedObjectDefClass!=null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObjects");
            methods[2] = methodGetManagedSubObjects;
            methodGetManagedProperties = (managedObjectDefClass!=null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperties");
            methods[3] = methodGetManagedProperties;
            methodGetInterfaceInfo = (managedObjectDefClass!=null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getInterfaceInfo");
            methods[4] = methodGetInterfaceInfo;
            methodGetChildNodes = (treeDefClass!=null ? treeDefClass : (treeDefClass = loadClass("weblogic.common.managedobject.TreeDef"))).getMethod("getChildNodes");
            methods[5] = methodGetChildNodes;
            methodGetIconRepresentation = (managedObjectDefClass!=null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getIconRepresentation");
            methods[6] = methodGetIconRepresentation;
            // This lookup is made on BaseManagedObjectDef rather than ManagedObjectDef, and the
            // resolved Method is what id 7 sends.
            methodGetParentRelativeId = (baseManagedObjectDefClass!=null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef"))).getMethod("getParentRelativeId");
            methods[7] = methodGetParentRelativeId;
            // Resolved with a single Object parameter, matching getHelpId(Object key) below.
            methodGetHelpId = (remoteHelpInfoDefClass!=null ? remoteHelpInfoDefClass : (remoteHelpInfoDefClass = loadClass("weblogic.common.managedobject.RemoteHelpInfoDef"))).getMethod("getHelpId", new Class[] {objectClass!=null ? objectClass : (objectClass = loadClass("java.lang.Object"))});
            methods[8] = methodGetHelpId;
            methodGetManagedSubObject = (managedObjectDefClass!=null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObject", new Class[] {objectClass!=null ? objectClass : (objectClass = loadClass("java.lang.Object"))});
            methods[9] = methodGetManagedSubObject;
            methodGetManagedProperty = (managedObjectDefClass!=null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperty", new Class[] {objectClass!=null ? objectClass : (objectClass = loadClass("java.lang.Object"))});
            methods[10] = methodGetManagedProperty;
            methodGetHelpSet = (remoteHelpInfoDefClass!=null ? remoteHelpInfoDefClass : (remoteHelpInfoDefClass = loadClass("weblogic.common.managedobject.RemoteHelpInfoDef"))).getMethod("getHelpSet");
            methods[11] = methodGetHelpSet;
            // The two display-name Methods are looked up on NamedManagedObjectDef, while
            // getNodeDisplayName further down comes from TreeDef.
            methodGetClassDisplayName = (namedManagedObjectDefClass!=null ? namedManagedObjectDefClass : (namedManagedObjectDefClass = loadClass("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getClassDisplayName");
            methods[12] = methodGetClassDisplayName;
            methodGetInstanceDisplayName = (namedManagedObjectDefClass!=null ? namedManagedObjectDefClass : (namedManagedObjectDefClass = loadClass("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getInstanceDisplayName");
            methods[13] = methodGetInstanceDisplayName;
            methodGetNodeDisplayName = (treeDefClass!=null ? treeDefClass : (treeDefClass = loadClass("weblogic.common.managedobject.TreeDef"))).getMethod("getNodeDisplayName");
            methods[14] = methodGetNodeDisplayName;
            // Both parameters are Object, matching setManagedPropertyValue(Object, Object). Either
            // cached lookup can fill objectClass.
            methodSetManagedPropertyValue = (managedObjectDefClass!=null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValue", new Class[] {objectClass!=null ? objectClass : (objectClass = loadClass("java.lang.Object")), objectClass!=null ? objectClass : (objectClass = loadClass("java.lang.Object"))});
            methods[15] = methodSetManagedPropertyValue;
            // The string passed to loadClass is the binary name Class.forName uses for Object[],
            // so both parameters here resolve to the Object array type.
            methodSetManagedPropertyValues = (managedObjectDefClass!=null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValues", new Class[] {objectArrayClass!=null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")), objectArrayClass!=null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;"))});
            methods[16] = methodSetManagedPropertyValues;
            // Three parameters in the order Object[], Object[], GathererDef. The write calls in
            // startGathering use the same order.
            methodStartGathering = (managedObjectDefClass!=null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("startGathering", new Class[] {objectArrayClass!=null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")), objectArrayClass!=null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")), gathererDefClass!=null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef"))});
            methods[17] = methodStartGathering;
            methodStopGathering = (managedObjectDefClass!=null ? managedObjectDefClass : (managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("stopGathering", new Class[] {gathererDefClass!=null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef"))});
            methods[18] = methodStopGathering;
                // The flag is set under the lock only after every lookup above has succeeded, so
                // the getMethod calls above complete at most once.
                initialized = true;
            }
        } catch(NoSuchMethodException error) {
            // Turns the checked reflection failure into an Error, so the constructors need not
            // declare it. The flag is still false at this point, so a later call retries every
            // lookup. A NoClassDefFoundError from loadClass is not caught here and leaves the flag
            // false in the same way.
            throw new NoSuchMethodError(error.toString());
        }
    }

    /**
     * Returns the fixed value 4 held in WEBLOGIC_TEMPLATE_VERSION.
     */
    protected final int get_weblogic_template_version() {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    /**
     * Runs setup first so the slots are filled, then hands out the shared static array itself. A
     * change made by a caller is therefore seen by every instance.
     */
    public Method[] get_weblogic_methods() {
        ensureInitialized();
        return methods;
    }

    /**
     * Public no-argument constructor needed by Externalizable. It still runs setup, because the
     * stub methods read the Method fields directly.
     */
    public WLStub5r5g4t646tk182uh1p502h94w531g() {
        ensureInitialized();
    }

    /**
     * Stores the reference through the superclass before resolving the Methods. Either order
     * leaves the fields set before the first remote call.
     */
    public WLStub5r5g4t646tk182uh1p502h94w531g(RemoteObjectReference reference) throws RemoteException {
        super(reference);
        ensureInitialized();
    }

    /**
     * Sends id 0 with no arguments and reads a primitive boolean from the reply.
     */
    public boolean getDisplayDescending() throws RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                // The id passed with the Method is its index in the methods array; here 0 pairs
                // with methods[0].
                request = ror.getRequest(methodGetDisplayDescending, 0);
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                // An IOException while building the request becomes a MarshalException that
                // carries the original as its cause. A RemoteException is rethrown above it
                // unchanged.
                throw new MarshalException("error marshalling arguments", error);
            }
            // Sends the request and returns the reply stream that the read below consumes.
            WRMIInputStream response = request.sendReceive();
            try {
                // readBoolean declares no ClassNotFoundException, so only IOException needs
                // handling here.
                boolean $result = response.readBoolean();
                return $result;
            } catch(IOException error) {
                // A failure while reading the reply is reported as UnmarshalException. This
                // separates it from failures raised while building the request.
                throw new UnmarshalException("Unmarshalling return", error);
            }
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 1 with one RemoteEquivalent argument and reads back a boolean.
     */
    public boolean isEquivalent(RemoteEquivalent equivalent) throws RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodIsEquivalent, 1);
                try {
                    // The argument is written with its declared type RemoteEquivalent. The nested
                    // try maps write failures, and the outer one maps getRequest failures; both
                    // turn an IOException into MarshalException.
                    request.writeObject(equivalent, remoteEquivalentClass!=null ? remoteEquivalentClass : (remoteEquivalentClass = loadClass("weblogic.common.managedobject.RemoteEquivalent")));
                } catch(RemoteException error) {
                    throw error;
                } catch(IOException error) {
                    throw new MarshalException("error marshalling arguments", error);
                }
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            WRMIInputStream response = request.sendReceive();
            try {
                boolean $result = response.readBoolean();
                return $result;
            } catch(IOException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            }
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 2 with no arguments and reads back an array of BaseManagedObjectDef.
     */
    public weblogic.common.managedobject.BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodGetManagedSubObjects, 2);
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            WRMIInputStream response = request.sendReceive();
            try {
                // readObject is given the expected array Class, and its result is cast to match.
                // readObject can also throw ClassNotFoundException, which is reported the same way
                // as an IOException.
                weblogic.common.managedobject.BaseManagedObjectDef[] $result = (weblogic.common.managedobject.BaseManagedObjectDef[]) response.readObject(baseManagedObjectDefArrayClass!=null ? baseManagedObjectDefArrayClass : (baseManagedObjectDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
                return $result;
            } catch(IOException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            } catch(ClassNotFoundException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            }
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 3 with no arguments and reads back an array of BaseManagedPropertyDef, typed by
     * basePropertyDefArrayClass.
     */
    public weblogic.common.managedobject.BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodGetManagedProperties, 3);
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            WRMIInputStream response = request.sendReceive();
            try {
                weblogic.common.managedobject.BaseManagedPropertyDef[] $result = (weblogic.common.managedobject.BaseManagedPropertyDef[]) response.readObject(basePropertyDefArrayClass!=null ? basePropertyDefArrayClass : (basePropertyDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
                return $result;
            } catch(IOException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            } catch(ClassNotFoundException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            }
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 4 with no arguments and reads back an InterfaceInfo array.
     */
    public weblogic.common.managedobject.InterfaceInfo[] getInterfaceInfo() throws RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodGetInterfaceInfo, 4);
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            WRMIInputStream response = request.sendReceive();
            try {
                weblogic.common.managedobject.InterfaceInfo[] $result = (weblogic.common.managedobject.InterfaceInfo[]) response.readObject(interfaceInfoArrayClass!=null ? interfaceInfoArrayClass : (interfaceInfoArrayClass = loadClass("[Lweblogic.common.managedobject.InterfaceInfo;")));
                return $result;
            } catch(IOException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            } catch(ClassNotFoundException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            }
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 5 with no arguments. The reply is read as a TreeDef array, the child nodes of this
     * node.
     */
    public weblogic.common.managedobject.TreeDef[] getChildNodes() throws RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodGetChildNodes, 5);
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            WRMIInputStream response = request.sendReceive();
            try {
                weblogic.common.managedobject.TreeDef[] $result = (weblogic.common.managedobject.TreeDef[]) response.readObject(treeDefArrayClass!=null ? treeDefArrayClass : (treeDefArrayClass = loadClass("[Lweblogic.common.managedobject.TreeDef;")));
                return $result;
            } catch(IOException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            } catch(ClassNotFoundException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            }
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 6. The result is read with Object as the expected type, so no narrower cast is
     * applied and the caller receives whatever object was sent.
     */
    public Object getIconRepresentation() throws RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodGetIconRepresentation, 6);
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            WRMIInputStream response = request.sendReceive();
            try {
                Object $result = response.readObject(objectClass!=null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                return $result;
            } catch(IOException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            } catch(ClassNotFoundException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            }
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 7, resolved on BaseManagedObjectDef, and reads back a plain Object in the same way
     * as getIconRepresentation.
     */
    public Object getParentRelativeId() throws RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodGetParentRelativeId, 7);
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            WRMIInputStream response = request.sendReceive();
            try {
                Object $result = response.readObject(objectClass!=null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                return $result;
            } catch(IOException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            } catch(ClassNotFoundException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            }
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 8 with the key written as Object, then reads the answer with readString.
     */
    public String getHelpId(Object key) throws RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodGetHelpId, 8);
                try {
                    request.writeObject(key, objectClass!=null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch(RemoteException error) {
                    throw error;
                } catch(IOException error) {
                    throw new MarshalException("error marshalling arguments", error);
                }
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            WRMIInputStream response = request.sendReceive();
            try {
                // Only IOException is caught around readString, as with readBoolean, because no
                // class needs resolving for a String.
                String $result = response.readString();
                return $result;
            } catch(IOException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            }
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 9 with the id written as Object, and reads back a single BaseManagedObjectDef. The
     * declared ObjectNotFoundException is let through to the caller.
     */
    public weblogic.common.managedobject.BaseManagedObjectDef getManagedSubObject(Object id) throws RemoteException, ObjectNotFoundException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodGetManagedSubObject, 9);
                try {
                    request.writeObject(id, objectClass!=null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch(RemoteException error) {
                    throw error;
                } catch(IOException error) {
                    throw new MarshalException("error marshalling arguments", error);
                }
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            WRMIInputStream response = request.sendReceive();
            try {
                weblogic.common.managedobject.BaseManagedObjectDef $result = (weblogic.common.managedobject.BaseManagedObjectDef) response.readObject(baseManagedObjectDefClass!=null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef")));
                return $result;
            } catch(IOException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            } catch(ClassNotFoundException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            }
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            // Declared in the throws clause, so it is rethrown unchanged rather than wrapped. It
            // is checked after RemoteException here, while getManagedProperty checks it before.
            if(error instanceof ObjectNotFoundException)
                throw (ObjectNotFoundException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 10 with one Object argument and reads back a single BaseManagedPropertyDef, typed
     * by basePropertyDefClass.
     */
    public weblogic.common.managedobject.BaseManagedPropertyDef getManagedProperty(Object id) throws ObjectNotFoundException, RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodGetManagedProperty, 10);
                try {
                    request.writeObject(id, objectClass!=null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch(RemoteException error) {
                    throw error;
                } catch(IOException error) {
                    throw new MarshalException("error marshalling arguments", error);
                }
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            WRMIInputStream response = request.sendReceive();
            try {
                weblogic.common.managedobject.BaseManagedPropertyDef $result = (weblogic.common.managedobject.BaseManagedPropertyDef) response.readObject(basePropertyDefClass!=null ? basePropertyDefClass : (basePropertyDefClass = loadClass("weblogic.common.managedobject.BaseManagedPropertyDef")));
                return $result;
            } catch(IOException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            } catch(ClassNotFoundException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            }
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            // Rethrown as declared. Only exceptions outside the throws clause reach the
            // UnexpectedException wrap below.
            if(error instanceof ObjectNotFoundException)
                throw (ObjectNotFoundException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 11 with no arguments and reads back a HelpSetDef.
     */
    public weblogic.common.managedobject.HelpSetDef getHelpSet() throws RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodGetHelpSet, 11);
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            WRMIInputStream response = request.sendReceive();
            try {
                weblogic.common.managedobject.HelpSetDef $result = (weblogic.common.managedobject.HelpSetDef) response.readObject(helpSetDefClass!=null ? helpSetDefClass : (helpSetDefClass = loadClass("weblogic.common.managedobject.HelpSetDef")));
                return $result;
            } catch(IOException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            } catch(ClassNotFoundException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            }
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 12. The reply is read as an I18nStringDef, the same type the two following
     * display-name calls return.
     */
    public I18nStringDef getClassDisplayName() throws RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodGetClassDisplayName, 12);
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            WRMIInputStream response = request.sendReceive();
            try {
                I18nStringDef $result = (I18nStringDef) response.readObject(i18nStringDefClass!=null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
                return $result;
            } catch(IOException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            } catch(ClassNotFoundException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            }
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 13 and reads an I18nStringDef. It differs from getClassDisplayName only in the
     * Method and id sent.
     */
    public I18nStringDef getInstanceDisplayName() throws RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodGetInstanceDisplayName, 13);
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            WRMIInputStream response = request.sendReceive();
            try {
                I18nStringDef $result = (I18nStringDef) response.readObject(i18nStringDefClass!=null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
                return $result;
            } catch(IOException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            } catch(ClassNotFoundException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            }
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 14, resolved on TreeDef, and reads an I18nStringDef.
     */
    public I18nStringDef getNodeDisplayName() throws RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodGetNodeDisplayName, 14);
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            WRMIInputStream response = request.sendReceive();
            try {
                I18nStringDef $result = (I18nStringDef) response.readObject(i18nStringDefClass!=null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
                return $result;
            } catch(IOException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            } catch(ClassNotFoundException error) {
                throw new UnmarshalException("Unmarshalling return", error);
            }
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 15 with two Object arguments written in parameter order, propertyId then value.
     * Swapping the two writes would change what each position carries.
     */
    public void setManagedPropertyValue(Object propertyId, Object value) throws ObjectNotFoundException, PropertyChangeException, RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodSetManagedPropertyValue, 15);
                try {
                    request.writeObject(propertyId, objectClass!=null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                    request.writeObject(value, objectClass!=null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch(RemoteException error) {
                    throw error;
                } catch(IOException error) {
                    throw new MarshalException("error marshalling arguments", error);
                }
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            // The method returns nothing, so the reply stream is not read; the call is finished
            // once sendReceive returns without throwing.
            request.sendReceive();
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            // ObjectNotFoundException and PropertyChangeException are both declared, so each is
            // rethrown as it is. Only other checked types get wrapped.
            if(error instanceof ObjectNotFoundException)
                throw (ObjectNotFoundException) error;
            if(error instanceof PropertyChangeException)
                throw (PropertyChangeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 16 with the two arrays written whole, each typed as Object[]. Nothing in this
     * method compares their lengths before sending.
     */
    public void setManagedPropertyValues(Object[] propertyIds, Object[] values) throws ObjectNotFoundException, PropertyChangeException, RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodSetManagedPropertyValues, 16);
                try {
                    request.writeObject(propertyIds, objectArrayClass!=null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
                    request.writeObject(values, objectArrayClass!=null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
                } catch(RemoteException error) {
                    throw error;
                } catch(IOException error) {
                    throw new MarshalException("error marshalling arguments", error);
                }
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            // As in setManagedPropertyValue, only completion and any thrown exception matter;
            // there is no result to read.
            request.sendReceive();
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            if(error instanceof ObjectNotFoundException)
                throw (ObjectNotFoundException) error;
            if(error instanceof PropertyChangeException)
                throw (PropertyChangeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 17 with three arguments in the order first, second, gatherer. This is the same
     * order used by the getMethod lookup for startGathering.
     */
    public void startGathering(Object[] first, Object[] second, GathererDef gatherer) throws CannotGatherException, RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodStartGathering, 17);
                try {
                    request.writeObject(first, objectArrayClass!=null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
                    request.writeObject(second, objectArrayClass!=null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
                    // The gatherer is written with its declared type GathererDef, loaded by name
                    // on first use like the other cached types.
                    request.writeObject(gatherer, gathererDefClass!=null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
                } catch(RemoteException error) {
                    throw error;
                } catch(IOException error) {
                    throw new MarshalException("error marshalling arguments", error);
                }
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            request.sendReceive();
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            // CannotGatherException is declared, so it reaches the caller unchanged instead of as
            // UnexpectedException.
            if(error instanceof CannotGatherException)
                throw (CannotGatherException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * Sends id 18 with one GathererDef and reads no reply. Only RemoteException is declared, so
     * any other checked exception ends up wrapped.
     */
    public void stopGathering(GathererDef gatherer) throws RemoteException {
        Object e = null;
        try {
            Request request;
            try {
                request = ror.getRequest(methodStopGathering, 18);
                try {
                    request.writeObject(gatherer, gathererDefClass!=null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
                } catch(RemoteException error) {
                    throw error;
                } catch(IOException error) {
                    throw new MarshalException("error marshalling arguments", error);
                }
            } catch(RemoteException error) {
                throw error;
            } catch(IOException error) {
                throw new MarshalException("error marshalling arguments", error);
            }
            request.sendReceive();
        } catch(Throwable error) {
            if(error instanceof Error)
                throw (Error) error;
            if(error instanceof RuntimeException)
                throw (RuntimeException) error;
            if(error instanceof RemoteException)
                throw (RemoteException) error;
            throw new UnexpectedException("Undeclared checked exception", error);
        }
    }

    /**
     * These Class caches start null and are filled the first time an expression needs them. They
     * are written outside the lock, so two threads may both call loadClass, and each stores the
     * class found under the same name.
     */
    static Class treeDefClass;
    static Class remoteEquivalentClass;
    static Class managedObjectDefClass;
    static Class baseManagedObjectDefClass;
    static Class remoteHelpInfoDefClass;
    static Class objectClass;
    static Class namedManagedObjectDefClass;
    /**
     * Holds the Object[] class. It is shared by the lookups and writes for
     * setManagedPropertyValues and startGathering.
     */
    static Class objectArrayClass;
    static Class gathererDefClass;
    static Class baseManagedObjectDefArrayClass;
    static Class basePropertyDefArrayClass;
    static Class interfaceInfoArrayClass;
    static Class treeDefArrayClass;
    static Class basePropertyDefClass;
    static Class helpSetDefClass;
    static Class i18nStringDefClass;

    /**
     * Looks up a class by name with Class.forName and turns ClassNotFoundException into
     * NoClassDefFoundError. Because that is an Error, the lookups can sit inside expressions
     * without a try. In the stub methods the Error passes through the outer catch unchanged.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
