/*
 * Forwards each call on the management and pool interfaces to a remote object through the
 * inherited RemoteObjectReference, so a caller can use this class as if it were the object itself.
 * Every remote method follows the same path: ask the reference for a Request, tagged with a Method
 * and its slot number in a shared static table; write the arguments in declaration order; call
 * sendReceive; read a typed result from the reply; then map any failure onto the exceptions the
 * method declares. The Method table and the Class references used for marshalling are static,
 * filled lazily and shared by all instances. Both constructors call ensureInitialized, so the
 * table is filled before any remote call can run.
 */
package weblogic.common.managedobject;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

import weblogic.jdbc.common.Pool;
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
 * Implements five interfaces at once, so one proxy instance can be handed out wherever the remote
 * object's management, help or pool view is expected. Every interface method is answered by a
 * network round trip; none is served locally.
 */
@SuppressWarnings({"ConstantConditions", "UnusedDeclaration", "unchecked"})
public class WLStub44473sb59335d643k1c5o52g5a4q22 extends Stub implements RemoteHelpInfoDef, Pool, ManagedObjectDef, Remote, Externalizable {
    // All 26 fields are null until ensureInitialized runs, and each is then set once, under the
    // lock, to the Method it is named after. The remote methods read the matching field directly
    // as the first argument to getRequest, so a call made before initialization would pass null.
    private static Method getManagedSubObjectsMethod, getManagedPropertiesMethod,
        getInterfaceInfoMethod, getIconRepresentationMethod, getParentRelativeIdMethod,
        reserveMethod, reserveNoWaitMethod, reserveWaitSecsMethod, getHelpIdMethod,
        getPropertiesMethod, getManagedSubObjectMethod, getManagedPropertyMethod,
        getHelpSetMethod, getClassDisplayNameMethod, getInstanceDisplayNameMethod,
        disableDroppingUsersMethod, disableFreezingUsersMethod, enableMethod, resetMethod,
        setManagedPropertyValueMethod, setManagedPropertyValuesMethod, shrinkMethod,
        shutdownHardMethod, shutdownSoftMethod, startGatheringMethod, stopGatheringMethod;
    // This initializer runs while the Method fields above are still null, so the array starts as
    // 26 null slots. Nothing here is linked to those fields; ensureInitialized stores into each
    // slot explicitly, and get_weblogic_methods hands out this same array object, not a copy.
    private static Method methods[] = {
        getManagedSubObjectsMethod, getManagedPropertiesMethod, getInterfaceInfoMethod,
        getIconRepresentationMethod, getParentRelativeIdMethod, reserveMethod, reserveNoWaitMethod,
        reserveWaitSecsMethod, getHelpIdMethod, getPropertiesMethod, getManagedSubObjectMethod,
        getManagedPropertyMethod, getHelpSetMethod, getClassDisplayNameMethod,
        getInstanceDisplayNameMethod, disableDroppingUsersMethod, disableFreezingUsersMethod,
        enableMethod, resetMethod, setManagedPropertyValueMethod, setManagedPropertyValuesMethod,
        shrinkMethod, shutdownHardMethod, shutdownSoftMethod, startGatheringMethod,
        stopGatheringMethod
    };
    // Used only as the monitor for one-time method resolution; it is never reassigned.
    private static volatile Object lock = new Object();
    // Volatile so that a thread reading true also sees every Method and array store made before
    // the flag was written, which makes the unlocked fast path possible. The flag stays false if
    // resolution fails, so the next constructor or get_weblogic_methods call tries again.
    private static volatile boolean initialized = false;

    // Resolves the remote methods once; each array index is the request id used below.
    private static void ensureInitialized() {
        // Fast path once a thread has completed initialization, so a construction does not take
        // the lock each time.
        if(initialized)
            return;
        // The try sits outside the synchronized block, so a failed lookup leaves the block first,
        // which releases the lock, and then becomes an Error.
        try {
            synchronized(lock) {
                // Rechecked under the lock so that two threads passing the first test do not both
                // run the lookups. Only a thread that finds the flag clear runs them, and it sets
                // the flag once they all succeed; every other thread returns at one of the two
                // checks.
                if(initialized) {
                    return;
                }
            // Each lookup resolves the declaring interface through its cached Class field, then
            // asks getMethod for a public method with the exact parameter types given. With no
            // parameter array, only a method that takes no arguments matches. Any mismatch throws
            // NoSuchMethodException, which stops the remaining lookups.
            getManagedSubObjectsMethod = ((managedObjectDefClass!=null)?managedObjectDefClass:(managedObjectDefClass=classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObjects");
            methods[0] = getManagedSubObjectsMethod;
            getManagedPropertiesMethod = ((managedObjectDefClass!=null)?managedObjectDefClass:(managedObjectDefClass=classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperties");
            methods[1] = getManagedPropertiesMethod;
            getInterfaceInfoMethod = ((managedObjectDefClass!=null)?managedObjectDefClass:(managedObjectDefClass=classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getInterfaceInfo");
            methods[2] = getInterfaceInfoMethod;
            getIconRepresentationMethod = ((managedObjectDefClass!=null)?managedObjectDefClass:(managedObjectDefClass=classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getIconRepresentation");
            methods[3] = getIconRepresentationMethod;
            // Resolved on the base interface rather than on ManagedObjectDef, so the Method handed
            // to getRequest for slot 4 is the one declared there.
            getParentRelativeIdMethod = ((baseManagedObjectDefClass!=null)?baseManagedObjectDefClass:(baseManagedObjectDefClass=classForName("weblogic.common.managedobject.BaseManagedObjectDef"))).getMethod("getParentRelativeId");
            methods[4] = getParentRelativeIdMethod;
            // From here the pool operations are looked up on the Pool interface, mixed in table
            // order with the management and help methods.
            reserveMethod = ((poolClass!=null)?poolClass:(poolClass=classForName("weblogic.jdbc.common.Pool"))).getMethod("reserve");
            methods[5] = reserveMethod;
            reserveNoWaitMethod = ((poolClass!=null)?poolClass:(poolClass=classForName("weblogic.jdbc.common.Pool"))).getMethod("reserveNoWait");
            methods[6] = reserveNoWaitMethod;
            // Integer.TYPE is the primitive int class. A lookup with Integer.class would not match
            // a method declared with an int parameter, and would throw NoSuchMethodException.
            reserveWaitSecsMethod = ((poolClass!=null)?poolClass:(poolClass=classForName("weblogic.jdbc.common.Pool"))).getMethod("reserveWaitSecs", new Class[] {Integer.TYPE});
            methods[7] = reserveWaitSecsMethod;
            // The help lookup takes a single Object parameter. Both the declaring interface and
            // java.lang.Object are resolved through their lazily cached Class fields.
            getHelpIdMethod = ((remoteHelpInfoDefClass!=null)?remoteHelpInfoDefClass:(remoteHelpInfoDefClass=classForName("weblogic.common.managedobject.RemoteHelpInfoDef"))).getMethod("getHelpId", new Class[] {(objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object"))});
            methods[8] = getHelpIdMethod;
            getPropertiesMethod = ((poolClass!=null)?poolClass:(poolClass=classForName("weblogic.jdbc.common.Pool"))).getMethod("getProperties");
            methods[9] = getPropertiesMethod;
            getManagedSubObjectMethod = ((managedObjectDefClass!=null)?managedObjectDefClass:(managedObjectDefClass=classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObject", new Class[] {(objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object"))});
            methods[10] = getManagedSubObjectMethod;
            getManagedPropertyMethod = ((managedObjectDefClass!=null)?managedObjectDefClass:(managedObjectDefClass=classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperty", new Class[] {(objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object"))});
            methods[11] = getManagedPropertyMethod;
            getHelpSetMethod = ((remoteHelpInfoDefClass!=null)?remoteHelpInfoDefClass:(remoteHelpInfoDefClass=classForName("weblogic.common.managedobject.RemoteHelpInfoDef"))).getMethod("getHelpSet");
            methods[12] = getHelpSetMethod;
            getClassDisplayNameMethod = ((namedManagedObjectDefClass!=null)?namedManagedObjectDefClass:(namedManagedObjectDefClass=classForName("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getClassDisplayName");
            methods[13] = getClassDisplayNameMethod;
            getInstanceDisplayNameMethod = ((namedManagedObjectDefClass!=null)?namedManagedObjectDefClass:(namedManagedObjectDefClass=classForName("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getInstanceDisplayName");
            methods[14] = getInstanceDisplayNameMethod;
            disableDroppingUsersMethod = ((poolClass!=null)?poolClass:(poolClass=classForName("weblogic.jdbc.common.Pool"))).getMethod("disableDroppingUsers");
            methods[15] = disableDroppingUsersMethod;
            disableFreezingUsersMethod = ((poolClass!=null)?poolClass:(poolClass=classForName("weblogic.jdbc.common.Pool"))).getMethod("disableFreezingUsers");
            methods[16] = disableFreezingUsersMethod;
            enableMethod = ((poolClass!=null)?poolClass:(poolClass=classForName("weblogic.jdbc.common.Pool"))).getMethod("enable");
            methods[17] = enableMethod;
            resetMethod = ((poolClass!=null)?poolClass:(poolClass=classForName("weblogic.jdbc.common.Pool"))).getMethod("reset");
            methods[18] = resetMethod;
            // Two Object parameters in this order; the remote method itself writes the id first
            // and then the value.
            setManagedPropertyValueMethod = ((managedObjectDefClass!=null)?managedObjectDefClass:(managedObjectDefClass=classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValue", new Class[] {(objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object")),(objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object"))});
            methods[19] = setManagedPropertyValueMethod;
            // "[Ljava.lang.Object;" is the JVM binary name for Object[], which Class.forName
            // accepts. Both parameters resolve to the same cached array Class.
            setManagedPropertyValuesMethod = ((managedObjectDefClass!=null)?managedObjectDefClass:(managedObjectDefClass=classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValues", new Class[] {(objectArrayClass!=null)?objectArrayClass:(objectArrayClass=classForName("[Ljava.lang.Object;")),(objectArrayClass!=null)?objectArrayClass:(objectArrayClass=classForName("[Ljava.lang.Object;"))});
            methods[20] = setManagedPropertyValuesMethod;
            shrinkMethod = ((poolClass!=null)?poolClass:(poolClass=classForName("weblogic.jdbc.common.Pool"))).getMethod("shrink");
            methods[21] = shrinkMethod;
            shutdownHardMethod = ((poolClass!=null)?poolClass:(poolClass=classForName("weblogic.jdbc.common.Pool"))).getMethod("shutdownHard");
            methods[22] = shutdownHardMethod;
            shutdownSoftMethod = ((poolClass!=null)?poolClass:(poolClass=classForName("weblogic.jdbc.common.Pool"))).getMethod("shutdownSoft");
            methods[23] = shutdownSoftMethod;
            // Three parameters: two Object arrays, then GathererDef. The same order is used when
            // startGathering writes its arguments.
            startGatheringMethod = ((managedObjectDefClass!=null)?managedObjectDefClass:(managedObjectDefClass=classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("startGathering", new Class[] {(objectArrayClass!=null)?objectArrayClass:(objectArrayClass=classForName("[Ljava.lang.Object;")),(objectArrayClass!=null)?objectArrayClass:(objectArrayClass=classForName("[Ljava.lang.Object;")),(gathererDefClass!=null)?gathererDefClass:(gathererDefClass=classForName("weblogic.common.managedobject.GathererDef"))});
            methods[24] = startGatheringMethod;
            stopGatheringMethod = ((managedObjectDefClass!=null)?managedObjectDefClass:(managedObjectDefClass=classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("stopGathering", new Class[] {(gathererDefClass!=null)?gathererDefClass:(gathererDefClass=classForName("weblogic.common.managedobject.GathererDef"))});
            methods[25] = stopGatheringMethod;
                // Set only after all 26 stores, still inside the lock. A thread that sees true on
                // the fast path therefore never finds a slot still null.
                initialized = true;
            }
        } catch(java.lang.NoSuchMethodException e) {
            // NoSuchMethodException is checked and this method declares nothing, so the failure
            // becomes an unchecked NoSuchMethodError carrying only the message text. Slots filled
            // before the failure keep their values, and the cleared flag lets a later call repeat
            // every lookup.
            throw new java.lang.NoSuchMethodError(e.toString());
        } 
    }
    protected final int get_weblogic_template_version() {
        return 4;
    }
    // Calls ensureInitialized first, so the returned array is filled even when called on an
    // instance that has not made a remote call yet. It returns the shared static array itself, so
    // any write by a caller changes what every instance sees.
    public java.lang.reflect.Method[] get_weblogic_methods() {
        ensureInitialized();
        return methods;
    }
    private static final boolean verbose_methods = false;
    // Externalizable requires a public no-argument constructor for deserialization. This one only
    // prepares the method table and sets no reference itself.
    public WLStub44473sb59335d643k1c5o52g5a4q22() {
        ensureInitialized();
    }
    // The superclass constructor runs before ensureInitialized, so an exception from super(ror)
    // prevents the table from being filled by this constructor.
    public WLStub44473sb59335d643k1c5o52g5a4q22(RemoteObjectReference ror)
    throws RemoteException {
        super(ror);
        ensureInitialized();
    }
    // Makes a no-argument round trip under request id 0 and reads the reply as an array of
    // BaseManagedObjectDef. Every method below repeats this outline with its own slot number, its
    // own argument writes and its own result type.
    public BaseManagedObjectDef[] getManagedSubObjects()
    throws RemoteException {
        try {
            // Copies the inherited reference into a local once, so the whole call uses the same
            // reference.
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                // The index must equal this Method's slot in the table; here 0 pairs with
                // methods[0], getManagedSubObjectsMethod.
                r = ror.getRequest(getManagedSubObjectsMethod, 0);
            } catch (RemoteException e) {
                // RemoteException is caught first and rethrown unchanged, so only the other
                // IOExceptions reach the next clause and become MarshalException.
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            // Sends the request and returns the stream that holds the reply. A RemoteException
            // from here skips the inner handlers and goes straight to the outer dispatcher.
            WRMIInputStream in = r.sendReceive();
            try {
                // The expected Class is passed to readObject; the array type is resolved from its
                // binary name the first time and cached in baseManagedObjectDefArrayClass.
                return (BaseManagedObjectDef[])in.readObject((baseManagedObjectDefArrayClass!=null)?baseManagedObjectDefArrayClass:(baseManagedObjectDefArrayClass=classForName("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
            } catch(IOException e) {
                // Both read failures, a broken stream or a class the client cannot load, are
                // reported as the same UnmarshalException around the cause.
                throw new UnmarshalException("Unmarshalling return", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } 
        } catch (Throwable error) {
            // Errors and RuntimeExceptions are rethrown as they are, and the declared
            // RemoteException passes through. Any other Throwable, checked or not, is wrapped in
            // UnexpectedException, so the method never throws a checked type outside its throws
            // clause.
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof RemoteException)
                throw(RemoteException) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 1 with no arguments; the reply is read as a BaseManagedPropertyDef array through
    // its lazily cached array Class.
    public BaseManagedPropertyDef[] getManagedProperties()
    throws RemoteException {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(getManagedPropertiesMethod, 1);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            WRMIInputStream in = r.sendReceive();
            // A reply of some other type fails at the cast with ClassCastException, which is a
            // RuntimeException and so passes the dispatcher unchanged.
            try {
                return (BaseManagedPropertyDef[])in.readObject((baseManagedPropertyDefArrayClass!=null)?baseManagedPropertyDefArrayClass:(baseManagedPropertyDefArrayClass=classForName("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
            } catch(IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } 
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof RemoteException)
                throw(RemoteException) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 2, no arguments; the reply is read and cast to an InterfaceInfo array.
    public InterfaceInfo[] getInterfaceInfo()
    throws RemoteException {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(getInterfaceInfoMethod, 2);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            WRMIInputStream in = r.sendReceive();
            try {
                return (InterfaceInfo[])in.readObject((interfaceInfoArrayClass!=null)?interfaceInfoArrayClass:(interfaceInfoArrayClass=classForName("[Lweblogic.common.managedobject.InterfaceInfo;")));
            } catch(IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } 
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof RemoteException)
                throw(RemoteException) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 3, no arguments. The result is read with the plain Object class and returned
    // without a cast, so whatever type arrives is returned as is.
    public Object getIconRepresentation()
    throws RemoteException {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(getIconRepresentationMethod, 3);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            WRMIInputStream in = r.sendReceive();
            try {
                return in.readObject((objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object")));
            } catch(IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } 
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof RemoteException)
                throw(RemoteException) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 4 names the Method taken from BaseManagedObjectDef; the reply is returned as a
    // plain Object.
    public Object getParentRelativeId()
    throws RemoteException {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(getParentRelativeIdMethod, 4);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            WRMIInputStream in = r.sendReceive();
            try {
                return in.readObject((objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object")));
            } catch(IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } 
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof RemoteException)
                throw(RemoteException) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 5 with no arguments. Because the method declares Exception, the dispatcher
    // rethrows any Exception unchanged.
    public Object reserve()
    throws Exception {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(reserveMethod, 5);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            WRMIInputStream in = r.sendReceive();
            try {
                return in.readObject((objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object")));
            } catch(IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } 
        } catch (Throwable error) {
            // The Exception branch covers RemoteException and every other checked exception, so
            // UnexpectedException is reached only for a Throwable that is neither an Error nor an
            // Exception.
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof Exception)
                throw(java.lang.Exception) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Same outline as reserve, but under request id 6 and its own Method; the result is returned
    // as an untyped Object.
    public Object reserveNoWait()
    throws Exception {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(reserveNoWaitMethod, 6);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            WRMIInputStream in = r.sendReceive();
            try {
                return in.readObject((objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object")));
            } catch(IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } 
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof Exception)
                throw(java.lang.Exception) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 7 carries one primitive int. For example, reserveWaitSecs(30) gets a request for
    // methods[7], writes the value 30 with writeInt, sends it, and returns the reply read as an
    // Object. No range check is made here, so zero or negative values are sent unchanged.
    public Object reserveWaitSecs(int secs)
    throws Exception {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(reserveWaitSecsMethod, 7);
                try {
                    // Written as a raw int rather than a boxed object, matching the Integer.TYPE
                    // parameter the Method was resolved with.
                    r.writeInt(secs);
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
            WRMIInputStream in = r.sendReceive();
            try {
                return in.readObject((objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object")));
            } catch(IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } 
        } catch (Throwable error) {
            // Declares Exception, so any Exception passes through unchanged, as in reserve.
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof Exception)
                throw(java.lang.Exception) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 8 sends one argument and reads the reply as a String, not as an object.
    public String getHelpId(Object object)
    throws RemoteException {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(getHelpIdMethod, 8);
                try {
                    // The argument is written with its declared type Object, the same parameter
                    // type the Method was resolved with; null is passed to writeObject like any
                    // other value.
                    r.writeObject(object, (objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object")));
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
            WRMIInputStream in = r.sendReceive();
            try {
                // readString does not load any class, so this method has no ClassNotFoundException
                // clause; only IOException becomes UnmarshalException.
                return in.readString();
            } catch(IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } 
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof RemoteException)
                throw(RemoteException) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 9, no arguments; the reply is read as java.util.Properties through a cached Class
    // and cast to it. Since the method declares Exception, any Exception is rethrown unchanged.
    public Properties getProperties()
    throws Exception {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(getPropertiesMethod, 9);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            WRMIInputStream in = r.sendReceive();
            try {
                return (Properties)in.readObject((propertiesClass!=null)?propertiesClass:(propertiesClass=classForName("java.util.Properties")));
            } catch(IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } 
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof Exception)
                throw(java.lang.Exception) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 10 sends the id as an Object and reads one BaseManagedObjectDef.
    // ObjectNotFoundException is declared, so the dispatcher lets it through instead of wrapping
    // it.
    public BaseManagedObjectDef getManagedSubObject(Object id)
    throws RemoteException, ObjectNotFoundException {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(getManagedSubObjectMethod, 10);
                try {
                    r.writeObject(id, (objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object")));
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
            WRMIInputStream in = r.sendReceive();
            try {
                return (BaseManagedObjectDef)in.readObject((baseManagedObjectDefClass!=null)?baseManagedObjectDefClass:(baseManagedObjectDefClass=classForName("weblogic.common.managedobject.BaseManagedObjectDef")));
            } catch(IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } 
        } catch (Throwable error) {
            // The declared checked types are tested after Error and RuntimeException; anything
            // else that reaches the end becomes UnexpectedException.
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof RemoteException)
                throw(RemoteException) error;
            else if (error instanceof ObjectNotFoundException)
                throw(weblogic.utils.ObjectNotFoundException) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 11 mirrors getManagedSubObject but reads one BaseManagedPropertyDef. Its
    // dispatcher tests ObjectNotFoundException before RemoteException, following the throws clause
    // order.
    public BaseManagedPropertyDef getManagedProperty(Object id)
    throws ObjectNotFoundException, RemoteException {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(getManagedPropertyMethod, 11);
                try {
                    r.writeObject(id, (objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object")));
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
            WRMIInputStream in = r.sendReceive();
            try {
                return (BaseManagedPropertyDef)in.readObject((baseManagedPropertyDefClass!=null)?baseManagedPropertyDefClass:(baseManagedPropertyDefClass=classForName("weblogic.common.managedobject.BaseManagedPropertyDef")));
            } catch(IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } 
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof ObjectNotFoundException)
                throw(weblogic.utils.ObjectNotFoundException) error;
            else if (error instanceof RemoteException)
                throw(RemoteException) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 12, no arguments; the reply is cast to HelpSetDef and only RemoteException is
    // declared.
    public HelpSetDef getHelpSet()
    throws RemoteException {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(getHelpSetMethod, 12);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            WRMIInputStream in = r.sendReceive();
            try {
                return (HelpSetDef)in.readObject((helpSetDefClass!=null)?helpSetDefClass:(helpSetDefClass=classForName("weblogic.common.managedobject.HelpSetDef")));
            } catch(IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } 
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof RemoteException)
                throw(RemoteException) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 13, no arguments; the reply is read through the cached I18nStringDef Class and
    // cast to it.
    public I18nStringDef getClassDisplayName()
    throws RemoteException {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(getClassDisplayNameMethod, 13);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            WRMIInputStream in = r.sendReceive();
            try {
                return (I18nStringDef)in.readObject((i18nStringDefClass!=null)?i18nStringDefClass:(i18nStringDefClass=classForName("weblogic.utils.model.I18nStringDef")));
            } catch(IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } 
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof RemoteException)
                throw(RemoteException) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Same as getClassDisplayName but sent under request id 14 and its own Method.
    public I18nStringDef getInstanceDisplayName()
    throws RemoteException {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(getInstanceDisplayNameMethod, 14);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            WRMIInputStream in = r.sendReceive();
            try {
                return (I18nStringDef)in.readObject((i18nStringDefClass!=null)?i18nStringDefClass:(i18nStringDefClass=classForName("weblogic.utils.model.I18nStringDef")));
            } catch(IOException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } catch(ClassNotFoundException e) {
                throw new UnmarshalException("Unmarshalling return", e);
            } 
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof RemoteException)
                throw(RemoteException) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 15 with no arguments and no result. The call still goes through sendReceive, so
    // it returns only after the reply comes back or an exception is thrown.
    public void disableDroppingUsers()
    throws Exception {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(disableDroppingUsersMethod, 15);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            // The returned reply stream is not read, because there is no value to unmarshal.
            r.sendReceive();
            return;
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof Exception)
                throw(java.lang.Exception) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 16; no arguments, no result, and any Exception is passed on unchanged.
    public void disableFreezingUsers()
    throws Exception {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(disableFreezingUsersMethod, 16);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            r.sendReceive();
            return;
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof Exception)
                throw(java.lang.Exception) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 17; no arguments, and the reply is only waited for, not read.
    public void enable()
    throws Exception {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(enableMethod, 17);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            r.sendReceive();
            return;
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof Exception)
                throw(java.lang.Exception) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 18; same no-argument, no-result outline as enable.
    public void reset()
    throws Exception {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(resetMethod, 18);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            r.sendReceive();
            return;
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof Exception)
                throw(java.lang.Exception) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 19 writes id and then value, both typed as Object. The order must match the
    // remote parameter order, so swapping the two writes would swap the arguments on the far side.
    public void setManagedPropertyValue(Object id,Object value)
    throws ObjectNotFoundException, PropertyChangeException, RemoteException {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(setManagedPropertyValueMethod, 19);
                try {
                    // If writing the id fails, the value is never written and the request is not
                    // sent.
                    r.writeObject(id, (objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object")));
                    r.writeObject(value, (objectClass!=null)?objectClass:(objectClass=classForName("java.lang.Object")));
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
            r.sendReceive();
            return;
        } catch (Throwable error) {
            // Three declared checked types pass through: ObjectNotFoundException,
            // PropertyChangeException and RemoteException; any other checked exception becomes
            // UnexpectedException.
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof ObjectNotFoundException)
                throw(weblogic.utils.ObjectNotFoundException) error;
            else if (error instanceof PropertyChangeException)
                throw(weblogic.common.managedobject.PropertyChangeException) error;
            else if (error instanceof RemoteException)
                throw(RemoteException) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 20 sends both arrays whole, each typed as Object[]. No check here compares their
    // lengths or looks for null, so such cases are sent to the remote side unchanged.
    public void setManagedPropertyValues(Object[] ids,Object[] values)
    throws ObjectNotFoundException, PropertyChangeException, RemoteException {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(setManagedPropertyValuesMethod, 20);
                try {
                    // The ids array is written before values, matching the two Object[] parameters
                    // the Method was resolved with.
                    r.writeObject(ids, (objectArrayClass!=null)?objectArrayClass:(objectArrayClass=classForName("[Ljava.lang.Object;")));
                    r.writeObject(values, (objectArrayClass!=null)?objectArrayClass:(objectArrayClass=classForName("[Ljava.lang.Object;")));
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
            r.sendReceive();
            return;
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof ObjectNotFoundException)
                throw(weblogic.utils.ObjectNotFoundException) error;
            else if (error instanceof PropertyChangeException)
                throw(weblogic.common.managedobject.PropertyChangeException) error;
            else if (error instanceof RemoteException)
                throw(RemoteException) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 21: a call to shrink sends a request for methods[21], shrinkMethod, and returns
    // once the reply arrives.
    public void shrink()
    throws Exception {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(shrinkMethod, 21);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            r.sendReceive();
            return;
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof Exception)
                throw(java.lang.Exception) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 22; no arguments, no result, and any Exception passes through unchanged.
    public void shutdownHard()
    throws Exception {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(shutdownHardMethod, 22);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            r.sendReceive();
            return;
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof Exception)
                throw(java.lang.Exception) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 23; same outline as shutdownHard, under its own slot.
    public void shutdownSoft()
    throws Exception {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(shutdownSoftMethod, 23);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            r.sendReceive();
            return;
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof Exception)
                throw(java.lang.Exception) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 24 writes three arguments in parameter order: objectIds, propertyIds, then
    // gatherer. CannotGatherException is declared and passed through; it is the only checked type
    // here besides RemoteException.
    public void startGathering(Object[] objectIds,Object[] propertyIds,GathererDef gatherer)
    throws CannotGatherException, RemoteException {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(startGatheringMethod, 24);
                try {
                    r.writeObject(objectIds, (objectArrayClass!=null)?objectArrayClass:(objectArrayClass=classForName("[Ljava.lang.Object;")));
                    r.writeObject(propertyIds, (objectArrayClass!=null)?objectArrayClass:(objectArrayClass=classForName("[Ljava.lang.Object;")));
                    // The gatherer is written with the declared GathererDef Class, not Object,
                    // matching the third parameter type used in the lookup.
                    r.writeObject(gatherer, (gathererDefClass!=null)?gathererDefClass:(gathererDefClass=classForName("weblogic.common.managedobject.GathererDef")));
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
            r.sendReceive();
            return;
        } catch (Throwable error) {
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof CannotGatherException)
                throw(weblogic.common.managedobject.CannotGatherException) error;
            else if (error instanceof RemoteException)
                throw(RemoteException) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Request id 25 sends only the gatherer, typed as GathererDef, and waits for the reply; no
    // result is read.
    public void stopGathering(GathererDef gatherer)
    throws RemoteException {
        try {
            RemoteObjectReference ror = this.ror;
            Request r;
            try {
                r = ror.getRequest(stopGatheringMethod, 25);
                try {
                    r.writeObject(gatherer, (gathererDefClass!=null)?gathererDefClass:(gathererDefClass=classForName("weblogic.common.managedobject.GathererDef")));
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
            r.sendReceive();
            return;
        } catch (Throwable error) {
            // Only RemoteException is declared, so any other checked exception thrown during the
            // call comes back as UnexpectedException.
            if (error instanceof Error)
                throw(java.lang.Error) error;
            else if (error instanceof RuntimeException)
                throw(java.lang.RuntimeException) error;
            else if (error instanceof RemoteException)
                throw(RemoteException) error;
            else 
                throw new UnexpectedException("Undeclared checked exception", error);
        }
    }
    // Lazily resolved class references used for method lookup and (un)marshalling.
    static Class managedObjectDefClass;
    // Each field starts null and is set the first time an expression tests it and calls
    // classForName; after that the stored Class is reused by method lookup, argument writes and
    // result reads.
    static Class baseManagedObjectDefClass;
    static Class poolClass;
    static Class remoteHelpInfoDefClass;
    // Shared by every Object-typed lookup, argument and result in the class.
    static Class objectClass;
    static Class namedManagedObjectDefClass;
    static Class objectArrayClass;
    static Class gathererDefClass;
    // The three array fields here hold array types resolved from binary names such as
    // "[Lweblogic.common.managedobject.BaseManagedObjectDef;".
    static Class baseManagedObjectDefArrayClass;
    static Class baseManagedPropertyDefArrayClass;
    static Class interfaceInfoArrayClass;
    static Class propertiesClass;
    static Class baseManagedPropertyDefClass;
    static Class helpSetDefClass;
    static Class i18nStringDefClass;
    // Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy lookups can
    // sit inside expressions and in methods without a matching throws clause. The new Error
    // carries only the original message, without the exception as its cause.
    static Class classForName(String name)  {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        } 
    }
}
