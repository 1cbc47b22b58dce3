/*
 * Client-side proxy that forwards calls on the managed-object methods of ManagedObjectDef,
 * BaseManagedObjectDef, RemoteHelpInfoDef and NamedManagedObjectDef to a remote object through the
 * RemoteObjectReference ror. Each proxy method gets a Request from ror using its reflective Method
 * and a fixed index, writes its arguments in parameter order, calls sendReceive and, if it has a
 * result, reads the reply as the declared return type. The Method handles and the Class objects
 * they need are static and shared by all instances. ensureInitialized fills them once under a
 * lock, and both constructors and get_weblogic_methods call it before anything else. Failures are
 * sorted into marshalling, unmarshalling, declared and unexpected exceptions.
 */
package weblogic.common.managedobject;

import java.io.Externalizable;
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
import weblogic.utils.model.I18nStringDef;

/**
 * Each public interface method here does no local work: the real behaviour is on the far side of
 * ror, which comes from the Stub superclass. The stub only turns a Java call into one
 * request/reply round trip. The index passed with each request equals that method's slot in the
 * methods array.
 */
public class WLStub6o3n4vh2c1f2e2o143n4j654s52285r extends Stub implements RemoteHelpInfoDef, MessageDef, ManagedObjectDef, Remote, Externalizable {

    /**
     * The Method fields are filled by ensureInitialized from the interface that declares each
     * method. Each is passed to ror.getRequest by the proxy method of the same name, so all of
     * them must be set before any remote call is made.
     */
    private static Method getManagedSubObjectsMethod;

    private static Method getManagedPropertiesMethod;

    private static Method getInterfaceInfoMethod;

    private static Method getIconRepresentationMethod;

    private static Method getParentRelativeIdMethod;

    private static Method getHelpIdMethod;

    private static Method getManagedSubObjectMethod;

    private static Method getManagedPropertyMethod;

    private static Method getHelpSetMethod;

    private static Method getClassDisplayNameMethod;

    private static Method getInstanceDisplayNameMethod;

    private static Method setManagedPropertyValueMethod;

    private static Method setManagedPropertyValuesMethod;

    private static Method startGatheringMethod;

    private static Method stopGatheringMethod;

    /**
     * The array is built when the class is initialised, while every Method field is still null, so
     * at first it holds fifteen nulls. ensureInitialized then writes each slot explicitly. Slot n
     * and the index n passed to getRequest must stay paired, for example slot 5 and index 5 for
     * getHelpId.
     */
    private static Method methods[] = { 
        getManagedSubObjectsMethod, 
        getManagedPropertiesMethod, 
        getInterfaceInfoMethod, 
        getIconRepresentationMethod, 
        getParentRelativeIdMethod, 
        getHelpIdMethod, 
        getManagedSubObjectMethod, 
        getManagedPropertyMethod, 
        getHelpSetMethod, 
        getClassDisplayNameMethod, 
        getInstanceDisplayNameMethod, 
        setManagedPropertyValueMethod, 
        setManagedPropertyValuesMethod, 
        startGatheringMethod, 
        stopGatheringMethod 
    };

    /**
     * Monitor that guards the one-time lookups in ensureInitialized. It is static, so one lock
     * covers every instance of the stub.
     */
    private static volatile Object lock = new Object();

    /**
     * This is volatile, so a thread that reads true outside the lock also sees every Method field
     * and array slot written before the flag was set.
     */
    private static volatile boolean initialized = false;

    // Looks up the remote interface methods once, on first use of the stub.
    private static void ensureInitialized() {
        // This is the fast path once setup has finished: no lock is taken and nothing is looked up
        // again.
        if (initialized) {
            return;
        }
        try {
            // The flag is checked a second time under the lock so that only a thread that still
            // finds it clear goes on to run the lookups, and it sets the flag once they all
            // succeed. Every caller after that returns at the first or second check.
            synchronized (lock) {
                if (initialized) {
                    return;
                }
            // Each interface Class is loaded through classForName the first time it is needed and
            // then reused from its static field. The later lookups on ManagedObjectDef therefore
            // load nothing.
            getManagedSubObjectsMethod = ((managedObjectDefClass != null) ? 
                managedObjectDefClass : 
                (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObjects");
            // Storing each handle into its slot straight after the lookup keeps the array matching
            // the named fields. Getter calls made later through get_weblogic_methods see the same
            // handles.
            methods[0] = getManagedSubObjectsMethod;
            getManagedPropertiesMethod = ((managedObjectDefClass != null) ? 
                managedObjectDefClass : 
                (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperties");
            methods[1] = getManagedPropertiesMethod;
            getInterfaceInfoMethod = ((managedObjectDefClass != null) ? 
                managedObjectDefClass : 
                (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getInterfaceInfo");
            methods[2] = getInterfaceInfoMethod;
            getIconRepresentationMethod = ((managedObjectDefClass != null) ? 
                managedObjectDefClass : 
                (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getIconRepresentation");
            methods[3] = getIconRepresentationMethod;
            // getParentRelativeId is looked up on BaseManagedObjectDef, not ManagedObjectDef, so
            // its Method handle is declared by that interface.
            getParentRelativeIdMethod = ((baseManagedObjectDefClass != null) ? 
                baseManagedObjectDefClass : 
                (baseManagedObjectDefClass = classForName("weblogic.common.managedobject.BaseManagedObjectDef"))).getMethod("getParentRelativeId");
            methods[4] = getParentRelativeIdMethod;
            // getMethod matches on exact parameter types. Passing Object.class here finds
            // getHelpId(Object); any other parameter type would raise NoSuchMethodException.
            getHelpIdMethod = ((remoteHelpInfoDefClass != null) ? 
                remoteHelpInfoDefClass : 
                (remoteHelpInfoDefClass = classForName("weblogic.common.managedobject.RemoteHelpInfoDef"))).getMethod("getHelpId", new Class[] {(objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object"))});
            methods[5] = getHelpIdMethod;
            getManagedSubObjectMethod = ((managedObjectDefClass != null) ? 
                managedObjectDefClass : 
                (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObject", new Class[] {(objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object"))});
            methods[6] = getManagedSubObjectMethod;
            getManagedPropertyMethod = ((managedObjectDefClass != null) ? 
                managedObjectDefClass : 
                (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperty", new Class[] {(objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object"))});
            methods[7] = getManagedPropertyMethod;
            getHelpSetMethod = ((remoteHelpInfoDefClass != null) ? 
                remoteHelpInfoDefClass : 
                (remoteHelpInfoDefClass = classForName("weblogic.common.managedobject.RemoteHelpInfoDef"))).getMethod("getHelpSet");
            methods[8] = getHelpSetMethod;
            getClassDisplayNameMethod = ((namedManagedObjectDefClass != null) ? 
                namedManagedObjectDefClass : 
                (namedManagedObjectDefClass = classForName("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getClassDisplayName");
            methods[9] = getClassDisplayNameMethod;
            getInstanceDisplayNameMethod = ((namedManagedObjectDefClass != null) ? 
                namedManagedObjectDefClass : 
                (namedManagedObjectDefClass = classForName("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getInstanceDisplayName");
            methods[10] = getInstanceDisplayNameMethod;
            // setManagedPropertyValue takes two Object parameters. The same cached Object class
            // fills both entries of the parameter array.
            setManagedPropertyValueMethod = ((managedObjectDefClass != null) ? 
                managedObjectDefClass : 
                (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValue", new Class[] {(objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")), (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object"))});
            methods[11] = setManagedPropertyValueMethod;
            // "[Ljava.lang.Object;" is the JVM binary name for Object[]. Class.forName accepts it,
            // so objectArrayClass becomes the array class that matches the two Object[]
            // parameters.
            setManagedPropertyValuesMethod = ((managedObjectDefClass != null) ? 
                managedObjectDefClass : 
                (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValues", new Class[] {(objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")), (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;"))});
            methods[12] = setManagedPropertyValuesMethod;
            // startGathering has three parameters, in the order Object[], Object[], GathererDef.
            // The types must be listed in that order for getMethod to find it, and they match the
            // order in which the proxy method writes its arguments.
            startGatheringMethod = ((managedObjectDefClass != null) ? 
                managedObjectDefClass : 
                (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("startGathering", new Class[] {(objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")), (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")), (gathererDefClass != null) ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef"))});
            methods[13] = startGatheringMethod;
            stopGatheringMethod = ((managedObjectDefClass != null) ? 
                managedObjectDefClass : 
                (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("stopGathering", new Class[] {(gathererDefClass != null) ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef"))});
            methods[14] = stopGatheringMethod;
                // The flag is set only after all fifteen lookups have succeeded. If any lookup
                // throws, the flag stays false and the next caller repeats the whole setup.
                initialized = true;
            }
        } catch (NoSuchMethodException e) { throw new NoSuchMethodError(e.toString()); }
    }

    /**
     * Returns the constant 4 held in WEBLOGIC_TEMPLATE_VERSION. The method is final, so subclasses
     * cannot report a different value.
     */
    protected final int get_weblogic_template_version() {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    /**
     * The static array itself is returned, not a copy, so every stub instance and caller shares
     * it. Writing into it changes the handles seen by all of them.
     */
    public Method[] get_weblogic_methods() {
        ensureInitialized();
        return methods;
    }

    /**
     * Externalizable requires a public no-argument constructor for deserialisation. This one sets
     * no reference and only makes sure the method table is ready.
     */
    public WLStub6o3n4vh2c1f2e2o143n4j654s52285r() {
        ensureInitialized();
    }

    public WLStub6o3n4vh2c1f2e2o143n4j654s52285r(RemoteObjectReference ror)
        throws RemoteException
    {
        // Stub's constructor receives the reference first, and then the shared Method table is
        // prepared. Both must be in place before any proxy method can build a request.
        super(ror);
    ensureInitialized();
    }

    /*-------- Methods declared in weblogic.common.managedobject.ManagedObjectDef --------*/
    public BaseManagedObjectDef[] getManagedSubObjects()
        throws RemoteException
    {
        java.lang.Throwable ex = null;
        // The outer try surrounds the whole round trip, so the catch at its end sorts every
        // failure, including ones raised while reading the reply.
        try {
            Request req; WRMIInputStream response;
            try {
                // Index 0 pairs with methods[0]. This method has no arguments, so the request is
                // sent as soon as it is created.
                req = ror.getRequest(getManagedSubObjectsMethod, 0);
            } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            // sendReceive sends the request and waits for the reply stream. Anything it throws
            // goes straight to the outer catch.
            response = req.sendReceive();
            try {
                // The reply is read as the array class BaseManagedObjectDef[], loaded once by its
                // binary name and cached. IOException and ClassNotFoundException while reading
                // both become UnmarshalException.
                return (BaseManagedObjectDef[])response.readObject((baseManagedObjectDefArrayClass != null) ? baseManagedObjectDefArrayClass : (baseManagedObjectDefArrayClass = classForName("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
            } catch (java.io.IOException e) { throw new UnmarshalException("Unmarshalling return", e); } catch (java.lang.ClassNotFoundException e) { throw new UnmarshalException("Unmarshalling return", e); }
        } catch (java.lang.Throwable _e) {
            // Errors and RuntimeExceptions, including NoClassDefFoundError from classForName, are
            // rethrown unchanged. RemoteException, and its MarshalException and UnmarshalException
            // wrappers if they extend it, also pass through as they are.
            if (_e instanceof java.lang.Error) {
                throw (java.lang.Error) _e;
            }
            if (_e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) _e;
            }
            if (_e instanceof RemoteException) {
                throw (RemoteException) _e;
            }
            // Reached only by a checked Throwable that this method does not declare. It is wrapped
            // so the caller still sees a RemoteException-style failure instead of an undeclared
            // checked exception.
            throw new UnexpectedException("Undeclared checked exception", _e);
        }
    }
    public BaseManagedPropertyDef[] getManagedProperties()
        throws RemoteException
    {
        java.lang.Throwable ex = null;
        try {
            Request req; WRMIInputStream response;
            try {
                // Index 1 pairs with methods[1]. A RemoteException from building the request is
                // rethrown unchanged, and any other IOException becomes a MarshalException.
                req = ror.getRequest(getManagedPropertiesMethod, 1);
            } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            response = req.sendReceive();
            try {
                // The reply is cast to BaseManagedPropertyDef[]. The class passed to readObject
                // and the cast name the same array type, so a well-formed reply cannot fail the
                // cast.
                return (BaseManagedPropertyDef[])response.readObject((basePropertyDefArrayClass != null) ? basePropertyDefArrayClass : (basePropertyDefArrayClass = classForName("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
            } catch (java.io.IOException e) { throw new UnmarshalException("Unmarshalling return", e); } catch (java.lang.ClassNotFoundException e) { throw new UnmarshalException("Unmarshalling return", e); }
        } catch (java.lang.Throwable _e) {
            if (_e instanceof java.lang.Error) {
                throw (java.lang.Error) _e;
            }
            if (_e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) _e;
            }
            if (_e instanceof RemoteException) {
                throw (RemoteException) _e;
            }
            throw new UnexpectedException("Undeclared checked exception", _e);
        }
    }
    public InterfaceInfo[] getInterfaceInfo()
        throws RemoteException
    {
        java.lang.Throwable ex = null;
        try {
            Request req; WRMIInputStream response;
            try {
                // Index 2 pairs with methods[2], the handle for getInterfaceInfo.
                req = ror.getRequest(getInterfaceInfoMethod, 2);
            } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            response = req.sendReceive();
            try {
                // The reply is read as InterfaceInfo[], loaded once through the binary array name
                // and kept in interfaceInfoArrayClass.
                return (InterfaceInfo[])response.readObject((interfaceInfoArrayClass != null) ? interfaceInfoArrayClass : (interfaceInfoArrayClass = classForName("[Lweblogic.common.managedobject.InterfaceInfo;")));
            } catch (java.io.IOException e) { throw new UnmarshalException("Unmarshalling return", e); } catch (java.lang.ClassNotFoundException e) { throw new UnmarshalException("Unmarshalling return", e); }
        } catch (java.lang.Throwable _e) {
            if (_e instanceof java.lang.Error) {
                throw (java.lang.Error) _e;
            }
            if (_e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) _e;
            }
            if (_e instanceof RemoteException) {
                throw (RemoteException) _e;
            }
            throw new UnexpectedException("Undeclared checked exception", _e);
        }
    }
    public Object getIconRepresentation()
        throws RemoteException
    {
        java.lang.Throwable ex = null;
        try {
            Request req; WRMIInputStream response;
            try {
                // Index 3 pairs with methods[3]. The return type is plain Object, so the reply is
                // read with objectClass and returned without a cast.
                req = ror.getRequest(getIconRepresentationMethod, 3);
            } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            response = req.sendReceive();
            try {
                return response.readObject((objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")));
            } catch (java.io.IOException e) { throw new UnmarshalException("Unmarshalling return", e); } catch (java.lang.ClassNotFoundException e) { throw new UnmarshalException("Unmarshalling return", e); }
        } catch (java.lang.Throwable _e) {
            if (_e instanceof java.lang.Error) {
                throw (java.lang.Error) _e;
            }
            if (_e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) _e;
            }
            if (_e instanceof RemoteException) {
                throw (RemoteException) _e;
            }
            throw new UnexpectedException("Undeclared checked exception", _e);
        }
    }

    /*-------- Methods declared in weblogic.common.managedobject.BaseManagedObjectDef --------*/
    public Object getParentRelativeId()
        throws RemoteException
    {
        java.lang.Throwable ex = null;
        try {
            Request req; WRMIInputStream response;
            try {
                // Index 4 pairs with methods[4], looked up on BaseManagedObjectDef. The call goes
                // over the same reference as the other methods.
                req = ror.getRequest(getParentRelativeIdMethod, 4);
            } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            response = req.sendReceive();
            try {
                // As with getIconRepresentation, the result is read as a plain Object and needs no
                // cast.
                return response.readObject((objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")));
            } catch (java.io.IOException e) { throw new UnmarshalException("Unmarshalling return", e); } catch (java.lang.ClassNotFoundException e) { throw new UnmarshalException("Unmarshalling return", e); }
        } catch (java.lang.Throwable _e) {
            if (_e instanceof java.lang.Error) {
                throw (java.lang.Error) _e;
            }
            if (_e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) _e;
            }
            if (_e instanceof RemoteException) {
                throw (RemoteException) _e;
            }
            throw new UnexpectedException("Undeclared checked exception", _e);
        }
    }

    /*-------- Methods declared in weblogic.common.managedobject.RemoteHelpInfoDef --------*/
    public String getHelpId(Object arg1)
        throws RemoteException
    {
        java.lang.Throwable ex = null;
        try {
            Request req; WRMIInputStream response;
            try {
                // Index 5 pairs with methods[5]. Unlike the methods without arguments, the request
                // here must also carry arg1 before it is sent.
                req = ror.getRequest(getHelpIdMethod, 5);
                try {
                    // arg1 is written with the declared parameter type Object, which matches the
                    // type used to look up getHelpId. The inner catch wraps a write failure as
                    // MarshalException, and the outer catch passes that wrapper on unchanged.
                    req.writeObject(arg1, (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")));
                } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            response = req.sendReceive();
            try {
                // A String result uses readString, which needs no class lookup, so only
                // IOException has to be mapped to UnmarshalException here.
                return response.readString();
            } catch (java.io.IOException e) { throw new UnmarshalException("Unmarshalling return", e); }
        } catch (java.lang.Throwable _e) {
            if (_e instanceof java.lang.Error) {
                throw (java.lang.Error) _e;
            }
            if (_e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) _e;
            }
            if (_e instanceof RemoteException) {
                throw (RemoteException) _e;
            }
            throw new UnexpectedException("Undeclared checked exception", _e);
        }
    }

    /*-------- Methods declared in weblogic.common.managedobject.ManagedObjectDef --------*/
    public BaseManagedObjectDef getManagedSubObject(Object arg1)
        throws RemoteException,  weblogic.utils.ObjectNotFoundException
    {
        java.lang.Throwable ex = null;
        try {
            Request req; WRMIInputStream response;
            try {
                // Index 6 pairs with methods[6]. arg1, for example a child id, is written as
                // Object, as the parameter type given to getMethod requires.
                req = ror.getRequest(getManagedSubObjectMethod, 6);
                try {
                    req.writeObject(arg1, (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")));
                } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            response = req.sendReceive();
            try {
                // The single BaseManagedObjectDef is read with that interface's class, and
                // baseManagedObjectDefClass is shared with the setup of getParentRelativeId.
                return (BaseManagedObjectDef)response.readObject((baseManagedObjectDefClass != null) ? baseManagedObjectDefClass : (baseManagedObjectDefClass = classForName("weblogic.common.managedobject.BaseManagedObjectDef")));
            } catch (java.io.IOException e) { throw new UnmarshalException("Unmarshalling return", e); } catch (java.lang.ClassNotFoundException e) { throw new UnmarshalException("Unmarshalling return", e); }
        } catch (java.lang.Throwable _e) {
            if (_e instanceof java.lang.Error) {
                throw (java.lang.Error) _e;
            }
            if (_e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) _e;
            }
            if (_e instanceof RemoteException) {
                throw (RemoteException) _e;
            }
            // ObjectNotFoundException is declared by this method, so it is rethrown as it is
            // instead of being wrapped as UnexpectedException.
            if (_e instanceof weblogic.utils.ObjectNotFoundException) {
                throw (weblogic.utils.ObjectNotFoundException) _e;
            }
            throw new UnexpectedException("Undeclared checked exception", _e);
        }
    }
    public BaseManagedPropertyDef getManagedProperty(Object arg1)
        throws  weblogic.utils.ObjectNotFoundException, RemoteException
    {
        java.lang.Throwable ex = null;
        try {
            Request req; WRMIInputStream response;
            try {
                // Index 7 pairs with methods[7]. The one argument is marshalled exactly as in
                // getManagedSubObject.
                req = ror.getRequest(getManagedPropertyMethod, 7);
                try {
                    req.writeObject(arg1, (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")));
                } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            response = req.sendReceive();
            try {
                // The result is read as BaseManagedPropertyDef. That class is cached separately
                // from the array class used by getManagedProperties.
                return (BaseManagedPropertyDef)response.readObject((baseManagedPropertyDefClass != null) ? baseManagedPropertyDefClass : (baseManagedPropertyDefClass = classForName("weblogic.common.managedobject.BaseManagedPropertyDef")));
            } catch (java.io.IOException e) { throw new UnmarshalException("Unmarshalling return", e); } catch (java.lang.ClassNotFoundException e) { throw new UnmarshalException("Unmarshalling return", e); }
        } catch (java.lang.Throwable _e) {
            if (_e instanceof java.lang.Error) {
                throw (java.lang.Error) _e;
            }
            if (_e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) _e;
            }
            // Here ObjectNotFoundException is tested before RemoteException. Each branch rethrows
            // the same object, so the order does not change what the caller receives.
            if (_e instanceof weblogic.utils.ObjectNotFoundException) {
                throw (weblogic.utils.ObjectNotFoundException) _e;
            }
            if (_e instanceof RemoteException) {
                throw (RemoteException) _e;
            }
            throw new UnexpectedException("Undeclared checked exception", _e);
        }
    }

    /*-------- Methods declared in weblogic.common.managedobject.RemoteHelpInfoDef --------*/
    public HelpSetDef getHelpSet()
        throws RemoteException
    {
        java.lang.Throwable ex = null;
        try {
            Request req; WRMIInputStream response;
            try {
                // Index 8 pairs with methods[8], the RemoteHelpInfoDef handle for getHelpSet.
                req = ror.getRequest(getHelpSetMethod, 8);
            } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            response = req.sendReceive();
            try {
                // The reply is read and cast as HelpSetDef through the cached helpSetDefClass.
                return (HelpSetDef)response.readObject((helpSetDefClass != null) ? helpSetDefClass : (helpSetDefClass = classForName("weblogic.common.managedobject.HelpSetDef")));
            } catch (java.io.IOException e) { throw new UnmarshalException("Unmarshalling return", e); } catch (java.lang.ClassNotFoundException e) { throw new UnmarshalException("Unmarshalling return", e); }
        } catch (java.lang.Throwable _e) {
            if (_e instanceof java.lang.Error) {
                throw (java.lang.Error) _e;
            }
            if (_e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) _e;
            }
            if (_e instanceof RemoteException) {
                throw (RemoteException) _e;
            }
            throw new UnexpectedException("Undeclared checked exception", _e);
        }
    }

    /*-------- Methods declared in weblogic.common.managedobject.NamedManagedObjectDef --------*/
    public I18nStringDef getClassDisplayName()
        throws RemoteException
    {
        java.lang.Throwable ex = null;
        try {
            Request req; WRMIInputStream response;
            try {
                // Index 9 pairs with methods[9], looked up on NamedManagedObjectDef.
                req = ror.getRequest(getClassDisplayNameMethod, 9);
            } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            response = req.sendReceive();
            try {
                // The reply is an I18nStringDef from weblogic.utils.model. The same cached class
                // also serves getInstanceDisplayName.
                return (weblogic.utils.model.I18nStringDef)response.readObject((i18nStringDefClass != null) ? i18nStringDefClass : (i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef")));
            } catch (java.io.IOException e) { throw new UnmarshalException("Unmarshalling return", e); } catch (java.lang.ClassNotFoundException e) { throw new UnmarshalException("Unmarshalling return", e); }
        } catch (java.lang.Throwable _e) {
            if (_e instanceof java.lang.Error) {
                throw (java.lang.Error) _e;
            }
            if (_e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) _e;
            }
            if (_e instanceof RemoteException) {
                throw (RemoteException) _e;
            }
            throw new UnexpectedException("Undeclared checked exception", _e);
        }
    }
    public I18nStringDef getInstanceDisplayName()
        throws RemoteException
    {
        java.lang.Throwable ex = null;
        try {
            Request req; WRMIInputStream response;
            try {
                // Index 10 pairs with methods[10]. Apart from the index this follows
                // getClassDisplayName step for step, including how the reply is read.
                req = ror.getRequest(getInstanceDisplayNameMethod, 10);
            } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            response = req.sendReceive();
            try {
                return (weblogic.utils.model.I18nStringDef)response.readObject((i18nStringDefClass != null) ? i18nStringDefClass : (i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef")));
            } catch (java.io.IOException e) { throw new UnmarshalException("Unmarshalling return", e); } catch (java.lang.ClassNotFoundException e) { throw new UnmarshalException("Unmarshalling return", e); }
        } catch (java.lang.Throwable _e) {
            if (_e instanceof java.lang.Error) {
                throw (java.lang.Error) _e;
            }
            if (_e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) _e;
            }
            if (_e instanceof RemoteException) {
                throw (RemoteException) _e;
            }
            throw new UnexpectedException("Undeclared checked exception", _e);
        }
    }

    /*-------- Methods declared in weblogic.common.managedobject.ManagedObjectDef --------*/
    public void setManagedPropertyValue(Object arg1, Object arg2)
        throws  weblogic.utils.ObjectNotFoundException, weblogic.common.managedobject.PropertyChangeException, RemoteException
    {
        java.lang.Throwable ex = null;
        try {
            Request req; WRMIInputStream response;
            try {
                // Index 11 pairs with methods[11]. Both arguments are added to the same request
                // before it is sent.
                req = ror.getRequest(setManagedPropertyValueMethod, 11);
                try {
                    // arg1 is written before arg2, matching the parameter order (Object, Object)
                    // recorded for this method in ensureInitialized.
                    req.writeObject(arg1, (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")));
                    req.writeObject(arg2, (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")));
                } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            // The method returns void, so nothing is read from the reply. The call finishes once
            // sendReceive returns, or fails with whatever it throws.
            response = req.sendReceive();
        } catch (java.lang.Throwable _e) {
            if (_e instanceof java.lang.Error) {
                throw (java.lang.Error) _e;
            }
            if (_e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) _e;
            }
            // Two declared checked exceptions pass through here, ObjectNotFoundException and
            // PropertyChangeException. Only other checked Throwables are wrapped as
            // UnexpectedException.
            if (_e instanceof weblogic.utils.ObjectNotFoundException) {
                throw (weblogic.utils.ObjectNotFoundException) _e;
            }
            if (_e instanceof weblogic.common.managedobject.PropertyChangeException) {
                throw (weblogic.common.managedobject.PropertyChangeException) _e;
            }
            if (_e instanceof RemoteException) {
                throw (RemoteException) _e;
            }
            throw new UnexpectedException("Undeclared checked exception", _e);
        }
    }
    public void setManagedPropertyValues(Object[]  arg1, Object[]  arg2)
        throws  weblogic.utils.ObjectNotFoundException, weblogic.common.managedobject.PropertyChangeException, RemoteException
    {
        java.lang.Throwable ex = null;
        try {
            Request req; WRMIInputStream response;
            try {
                // Index 12 pairs with methods[12]. Both arrays go into a single request, so the
                // values travel in one round trip, not one per property.
                req = ror.getRequest(setManagedPropertyValuesMethod, 12);
                try {
                    // Each array is written with the Object[] class, matching the parameter types
                    // in ensureInitialized. arg1 always goes before arg2.
                    req.writeObject(arg1, (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
                    req.writeObject(arg2, (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
                } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            response = req.sendReceive();
        } catch (java.lang.Throwable _e) {
            if (_e instanceof java.lang.Error) {
                throw (java.lang.Error) _e;
            }
            if (_e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) _e;
            }
            if (_e instanceof weblogic.utils.ObjectNotFoundException) {
                throw (weblogic.utils.ObjectNotFoundException) _e;
            }
            if (_e instanceof weblogic.common.managedobject.PropertyChangeException) {
                throw (weblogic.common.managedobject.PropertyChangeException) _e;
            }
            if (_e instanceof RemoteException) {
                throw (RemoteException) _e;
            }
            throw new UnexpectedException("Undeclared checked exception", _e);
        }
    }
    public void startGathering(Object[]  arg1, Object[]  arg2, GathererDef arg3)
        throws RemoteException, weblogic.common.managedobject.CannotGatherException
    {
        java.lang.Throwable ex = null;
        try {
            Request req; WRMIInputStream response;
            try {
                // Index 13 pairs with methods[13]. The three arguments must be written in the same
                // order as the parameter types Object[], Object[], GathererDef.
                req = ror.getRequest(startGatheringMethod, 13);
                try {
                    req.writeObject(arg1, (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
                    req.writeObject(arg2, (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
                    // The GathererDef argument is written with the GathererDef class, cached in
                    // gathererDefClass and shared with stopGathering.
                    req.writeObject(arg3, (gathererDefClass != null) ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
                } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            // Like the other void methods, this needs only a successful round trip. No result is
            // read.
            response = req.sendReceive();
        } catch (java.lang.Throwable _e) {
            if (_e instanceof java.lang.Error) {
                throw (java.lang.Error) _e;
            }
            if (_e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) _e;
            }
            // CannotGatherException is the one extra checked exception declared here, so it passes
            // through unwrapped.
            if (_e instanceof weblogic.common.managedobject.CannotGatherException) {
                throw (weblogic.common.managedobject.CannotGatherException) _e;
            }
            if (_e instanceof RemoteException) {
                throw (RemoteException) _e;
            }
            throw new UnexpectedException("Undeclared checked exception", _e);
        }
    }
    public void stopGathering(GathererDef arg1)
        throws RemoteException
    {
        java.lang.Throwable ex = null;
        try {
            Request req; WRMIInputStream response;
            try {
                // Index 14 pairs with methods[14]. A single GathererDef is sent, with the same
                // parameter type that startGathering uses in its last position.
                req = ror.getRequest(stopGatheringMethod, 14);
                try {
                    req.writeObject(arg1, (gathererDefClass != null) ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
                } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            } catch (RemoteException re) { throw re; } catch (java.io.IOException e) { throw new MarshalException("error marshalling arguments", e); }
            // Only the round trip matters here. Failures follow the shared rule: Error,
            // RuntimeException and RemoteException pass through, and anything else is wrapped as
            // UnexpectedException.
            response = req.sendReceive();
        } catch (java.lang.Throwable _e) {
            if (_e instanceof java.lang.Error) {
                throw (java.lang.Error) _e;
            }
            if (_e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) _e;
            }
            if (_e instanceof RemoteException) {
                throw (RemoteException) _e;
            }
            throw new UnexpectedException("Undeclared checked exception", _e);
        }
    }

    private static final boolean verbose_methods = false;
    /**
     * This is the constant returned by get_weblogic_template_version.
     */
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * These Class fields are filled lazily with the (field != null ? field : (field =
     * classForName(...))) pattern. Outside ensureInitialized that pattern is not locked, so two
     * threads may both look a class up. Both then store the Class object that Class.forName
     * returns for that name and loader.
     */
    static Class managedObjectDefClass;
    static Class baseManagedObjectDefClass;
    static Class remoteHelpInfoDefClass;
    static Class objectClass;
    static Class namedManagedObjectDefClass;
    static Class objectArrayClass;
    static Class gathererDefClass;
    static Class baseManagedObjectDefArrayClass;
    static Class basePropertyDefArrayClass;
    static Class interfaceInfoArrayClass;
    static Class baseManagedPropertyDefClass;
    static Class helpSetDefClass;
    static Class i18nStringDefClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError. That lets the inline
     * lookups work in field initialisers and expressions without try blocks, and the proxy
     * methods' outer catch rethrows it as an Error.
     */
    static Class classForName(String cname) {
        try {
            // Class.forName with one argument resolves the name through the class loader that
            // loaded this stub class.
            return Class.forName(cname);
        } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }
}
