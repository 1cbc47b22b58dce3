/*
 * A client-side proxy that sends each call of the managed-object, tree and help interfaces it
 * implements to a remote object, using requests it gets from ror. On first use, ensureInitialized
 * looks up eighteen interface Method objects by reflection. It stores them in named static fields
 * and in the shared methods table at slots 0 to 17. Each stub method gets a request for its Method
 * and slot number, writes its arguments in parameter order, calls sendReceive, then reads any
 * typed result from the reply stream. I/O failures become MarshalException or UnmarshalException,
 * and an outer handler rethrows errors, runtime exceptions and declared exceptions while wrapping
 * anything else in UnexpectedException. The Class objects needed for lookups and typed reads are
 * loaded lazily through classForName and cached in static fields.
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
 * No interface method here computes a result locally; each one is answered by a remote round trip.
 * Implementing Externalizable is why the class needs the public no-argument constructor further
 * down, which Java's Externalizable deserialization calls.
 */
public class WLStub4m3tc5k236i4s734g286e5m6u3h1735 extends Stub implements RemoteHelpInfoDef, TreeDef, ManagedObjectDef, Remote, Externalizable
{
    /**
     * Each Method field stays null until ensureInitialized fills it. Every stub method hands its
     * own field to getRequest. Instance methods can only run on a constructed stub, and both
     * constructors initialize first, so these fields are set whenever a stub method runs.
     */
    private static Method getDisplayDescendingMethod;
    private static Method getManagedSubObjectsMethod;
    private static Method getManagedPropertiesMethod;
    private static Method getInterfaceInfoMethod;
    private static Method getChildNodesMethod;
    private static Method getIconRepresentationMethod;
    private static Method getParentRelativeIdMethod;
    private static Method getHelpIdMethod;
    private static Method getManagedSubObjectMethod;
    private static Method getManagedPropertyMethod;
    private static Method getHelpSetMethod;
    private static Method getClassDisplayNameMethod;
    private static Method getInstanceDisplayNameMethod;
    private static Method getNodeDisplayNameMethod;
    private static Method setManagedPropertyValueMethod;
    private static Method setManagedPropertyValuesMethod;
    /**
     * Resolved with a parameter list of Object[], Object[] and GathererDef, matching the three
     * writes in startGathering.
     */
    private static Method startGatheringMethod;
    private static Method stopGatheringMethod;
    /**
     * Holds the same eighteen handles, indexed by the number each stub method passes to getRequest
     * next to its Method. The static block creates it with null slots, and ensureInitialized fills
     * each slot.
     */
    private static Method[] methods;

    // Resolves the remote interface methods once, on first use of the stub.
    private final static void ensureInitialized()
    {
        // Once some thread has completed initialization, callers return here without taking the
        // lock.
        if (initialized)
        {
            return;
        }
        try
        {
            // This is double-checked locking. Because initialized is volatile, a thread that reads
            // true at the unlocked check also sees the Method fields and table slots stored before
            // the flag was set.
            synchronized (lock)
            {
                if (initialized)
                {
                    return;
                }
            // Each lookup first gets the declaring interface from its cached Class field, loading
            // it by name if the field is null. It then asks getMethod for a public method by name
            // and exact parameter types. If nothing matches, getMethod throws
            // NoSuchMethodException, which the catch below turns into an Error.
            getDisplayDescendingMethod = ((treeDefClass != null) ? treeDefClass : (treeDefClass = classForName("weblogic.common.managedobject.TreeDef"))).getMethod("getDisplayDescending");
            // The slot numbers here must equal the index literal each stub method passes to
            // getRequest. For example, getDisplayDescending passes 0 and stopGathering passes 17.
            // That way methods[i] and the Method sent with index i always name the same call, and
            // reordering only one side would break the match.
            methods[0] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.getDisplayDescendingMethod;
            getManagedSubObjectsMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObjects");
            methods[1] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.getManagedSubObjectsMethod;
            getManagedPropertiesMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperties");
            methods[2] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.getManagedPropertiesMethod;
            getInterfaceInfoMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getInterfaceInfo");
            methods[3] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.getInterfaceInfoMethod;
            getChildNodesMethod = ((treeDefClass != null) ? treeDefClass : (treeDefClass = classForName("weblogic.common.managedobject.TreeDef"))).getMethod("getChildNodes");
            methods[4] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.getChildNodesMethod;
            getIconRepresentationMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getIconRepresentation");
            methods[5] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.getIconRepresentationMethod;
            // getParentRelativeId is looked up on BaseManagedObjectDef's Class, not
            // ManagedObjectDef's, so its slot 6 handle names that interface's declaration.
            getParentRelativeIdMethod = ((baseManagedObjectDefClass != null) ? baseManagedObjectDefClass : (baseManagedObjectDefClass = classForName("weblogic.common.managedobject.BaseManagedObjectDef"))).getMethod("getParentRelativeId");
            methods[6] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.getParentRelativeIdMethod;
            // getHelpId takes one Object parameter, so the lookup passes a one-element Class array
            // holding Object's class. A lookup by name alone would search for a zero-argument
            // method and fail.
            getHelpIdMethod = ((remoteHelpInfoDefClass != null) ? remoteHelpInfoDefClass : (remoteHelpInfoDefClass = classForName("weblogic.common.managedobject.RemoteHelpInfoDef"))).getMethod("getHelpId", new Class[] { (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")) });
            methods[7] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.getHelpIdMethod;
            getManagedSubObjectMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObject", new Class[] { (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")) });
            methods[8] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.getManagedSubObjectMethod;
            getManagedPropertyMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperty", new Class[] { (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")) });
            methods[9] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.getManagedPropertyMethod;
            // getHelpSet has no parameters and is found on RemoteHelpInfoDef, the same interface
            // that supplies getHelpId at slot 7.
            getHelpSetMethod = ((remoteHelpInfoDefClass != null) ? remoteHelpInfoDefClass : (remoteHelpInfoDefClass = classForName("weblogic.common.managedobject.RemoteHelpInfoDef"))).getMethod("getHelpSet");
            methods[10] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.getHelpSetMethod;
            // The two display-name getters at slots 11 and 12 come from NamedManagedObjectDef.
            // getNodeDisplayName at slot 13 comes from TreeDef, even though all three return
            // I18nStringDef.
            getClassDisplayNameMethod = ((namedManagedObjectDefClass != null) ? namedManagedObjectDefClass : (namedManagedObjectDefClass = classForName("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getClassDisplayName");
            methods[11] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.getClassDisplayNameMethod;
            getInstanceDisplayNameMethod = ((namedManagedObjectDefClass != null) ? namedManagedObjectDefClass : (namedManagedObjectDefClass = classForName("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getInstanceDisplayName");
            methods[12] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.getInstanceDisplayNameMethod;
            getNodeDisplayNameMethod = ((treeDefClass != null) ? treeDefClass : (treeDefClass = classForName("weblogic.common.managedobject.TreeDef"))).getMethod("getNodeDisplayName");
            methods[13] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.getNodeDisplayNameMethod;
            // There are two Object parameters, so the cached Object class appears twice in the
            // parameter array. Its order, id then value, matches the order setManagedPropertyValue
            // writes them.
            setManagedPropertyValueMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValue", new Class[] { (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")), (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")) });
            methods[14] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.setManagedPropertyValueMethod;
            // "[Ljava.lang.Object;" is the binary name Class.forName accepts for Object[], so this
            // lookup matches setManagedPropertyValues(Object[], Object[]).
            setManagedPropertyValuesMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValues", new Class[] { (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")), (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")) });
            methods[15] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.setManagedPropertyValuesMethod;
            // getMethod matches parameter types exactly and does no widening. A declaration in the
            // interface that used a subtype or supertype of Object[] or GathererDef would not be
            // found here.
            startGatheringMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("startGathering", new Class[] { (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")), (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")), (gathererDefClass != null) ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")) });
            methods[16] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.startGatheringMethod;
            // stopGathering takes only the GathererDef, reusing the cached gathererDefClass that
            // the startGathering lookup may already have loaded.
            stopGatheringMethod = ((managedObjectDefClass != null) ? managedObjectDefClass : (managedObjectDefClass = classForName("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("stopGathering", new Class[] { (gathererDefClass != null) ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")) });
            methods[17] = WLStub4m3tc5k236i4s734g286e5m6u3h1735.stopGatheringMethod;
                // The flag is set inside the lock only after every lookup above has succeeded, so
                // the lookups complete at most once. Every later caller returns at one of the two
                // checks above.
                initialized = true;
            }
            // Reached only after initialized was set inside the lock. A thread that waited on the
            // lock returns through the inner check instead.
            return;
        }
        catch (NoSuchMethodException e)
        {
            // A missing method becomes an Error, so the constructors and get_weblogic_methods that
            // call this method need no throws clause. initialized is still false at this point,
            // so a later call runs the lookups again.
            throw new NoSuchMethodError(e.toString());
        }
    }

    /**
     * Overrides Stub's protected hook with the constant 4. The value does not depend on the
     * instance, on ror or on the methods table.
     */
    protected final int get_weblogic_template_version()
    {
        return 4;
    }

    /**
     * Returns the shared static table itself, not a copy. Every stub instance therefore hands out
     * the same array, with slots 0 to 17 in the order fixed by ensureInitialized, and a caller
     * that writes into it changes it for all instances.
     */
    public Method[] get_weblogic_methods()
    {
        // Makes sure the slots are filled before the table is handed out. After the first
        // successful call this returns at the unlocked check.
        ensureInitialized();
        return methods;
    }

    /**
     * Public and without parameters, as Java's Externalizable deserialization requires. It leaves
     * whatever state Stub's no-argument constructor sets and only makes sure the Method table is
     * ready.
     */
    public WLStub4m3tc5k236i4s734g286e5m6u3h1735()
    {
        ensureInitialized();
    }

    /**
     * Passes the remote object reference to Stub before initializing. If a lookup fails, the
     * NoSuchMethodError from ensureInitialized escapes and no stub is built.
     */
    public WLStub4m3tc5k236i4s734g286e5m6u3h1735(final RemoteObjectReference ror) throws RemoteException
    {
        super(ror);
        ensureInitialized();
    }

    /**
     * Sends a request for slot 0 with no arguments and reads a single boolean from the reply.
     */
    public boolean getDisplayDescending() throws RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                // A RemoteException from getRequest is rethrown as it is instead of being turned
                // into MarshalException. Any other IOException at this stage counts as a failure
                // to build the outgoing call.
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.getDisplayDescendingMethod, 0);
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            // sendReceive performs the call and returns the stream holding the reply. Anything it
            // throws skips the unmarshalling block below and goes straight to the outer handler.
            final WRMIInputStream inputStream = request.sendReceive();
            try
            {
                // The return type is the primitive boolean, so the reply is read with readBoolean
                // and not readObject.
                return inputStream.readBoolean();
            }
            catch (IOException wlse)
            {
                throw new UnmarshalException("Unmarshalling return", wlse);
            }
        }
        catch (Throwable t) {
            // The outer handler sorts every Throwable by type. Errors and RuntimeExceptions pass
            // through, then RemoteException, and any other checked exception is wrapped in
            // UnexpectedException because this signature cannot declare it.
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Sends a request for slot 1 with no arguments and reads back an array of
     * BaseManagedObjectDef.
     */
    public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.getManagedSubObjectsMethod, 1);
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            final WRMIInputStream inputStream = request.sendReceive();
            try
            {
                // The expected type passed to readObject is the Class for BaseManagedObjectDef[],
                // loaded by its binary name on first use and cached. The result is cast to that
                // array type. readObject can also throw ClassNotFoundException, which becomes
                // UnmarshalException just like an IOException.
                return (BaseManagedObjectDef[])inputStream.readObject(WLStub4m3tc5k236i4s734g286e5m6u3h1735.baseManagedObjectDefArrayClass = ((WLStub4m3tc5k236i4s734g286e5m6u3h1735.baseManagedObjectDefArrayClass != null) ? WLStub4m3tc5k236i4s734g286e5m6u3h1735.baseManagedObjectDefArrayClass : (WLStub4m3tc5k236i4s734g286e5m6u3h1735.baseManagedObjectDefArrayClass = classForName("[Lweblogic.common.managedobject.BaseManagedObjectDef;"))));
            }
            catch (IOException wlse)
            {
                throw new UnmarshalException("Unmarshalling return", wlse);
            }
            catch (ClassNotFoundException cnf)
            {
                throw new UnmarshalException("Unmarshalling return", cnf);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Sends a request for slot 2 with no arguments and reads back an array of
     * BaseManagedPropertyDef.
     */
    public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.getManagedPropertiesMethod, 2);
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            final WRMIInputStream inputStream = request.sendReceive();
            try
            {
                // If the reply held an object that is not a BaseManagedPropertyDef[], the cast
                // would throw ClassCastException. That is a RuntimeException, so the outer handler
                // rethrows it unchanged.
                return (BaseManagedPropertyDef[])inputStream.readObject(WLStub4m3tc5k236i4s734g286e5m6u3h1735.baseManagedPropertyDefArrayClass = ((WLStub4m3tc5k236i4s734g286e5m6u3h1735.baseManagedPropertyDefArrayClass != null) ? WLStub4m3tc5k236i4s734g286e5m6u3h1735.baseManagedPropertyDefArrayClass : (WLStub4m3tc5k236i4s734g286e5m6u3h1735.baseManagedPropertyDefArrayClass = classForName("[Lweblogic.common.managedobject.BaseManagedPropertyDef;"))));
            }
            catch (IOException wlse)
            {
                throw new UnmarshalException("Unmarshalling return", wlse);
            }
            catch (ClassNotFoundException cnf)
            {
                throw new UnmarshalException("Unmarshalling return", cnf);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Sends a request for slot 3 with no arguments and reads back an InterfaceInfo array.
     */
    public InterfaceInfo[] getInterfaceInfo() throws RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.getInterfaceInfoMethod, 3);
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            final WRMIInputStream inputStream = request.sendReceive();
            try
            {
                // The InterfaceInfo[] class cache is filled here on the first call and reused on
                // later calls, with no locking.
                return (InterfaceInfo[])inputStream.readObject(WLStub4m3tc5k236i4s734g286e5m6u3h1735.interfaceInfoArrayClass = ((WLStub4m3tc5k236i4s734g286e5m6u3h1735.interfaceInfoArrayClass != null) ? WLStub4m3tc5k236i4s734g286e5m6u3h1735.interfaceInfoArrayClass : (WLStub4m3tc5k236i4s734g286e5m6u3h1735.interfaceInfoArrayClass = classForName("[Lweblogic.common.managedobject.InterfaceInfo;"))));
            }
            catch (IOException wlse)
            {
                throw new UnmarshalException("Unmarshalling return", wlse);
            }
            catch (ClassNotFoundException cnf)
            {
                throw new UnmarshalException("Unmarshalling return", cnf);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Sends a request for slot 4 with no arguments and reads back the child nodes as a TreeDef
     * array.
     */
    public TreeDef[] getChildNodes() throws RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.getChildNodesMethod, 4);
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            final WRMIInputStream inputStream = request.sendReceive();
            try
            {
                // Uses the binary name of TreeDef[] so that readObject is told to expect an array
                // type rather than a single TreeDef.
                return (TreeDef[])inputStream.readObject(WLStub4m3tc5k236i4s734g286e5m6u3h1735.treeDefArrayClass = ((WLStub4m3tc5k236i4s734g286e5m6u3h1735.treeDefArrayClass != null) ? WLStub4m3tc5k236i4s734g286e5m6u3h1735.treeDefArrayClass : (WLStub4m3tc5k236i4s734g286e5m6u3h1735.treeDefArrayClass = classForName("[Lweblogic.common.managedobject.TreeDef;"))));
            }
            catch (IOException wlse)
            {
                throw new UnmarshalException("Unmarshalling return", wlse);
            }
            catch (ClassNotFoundException cnf)
            {
                throw new UnmarshalException("Unmarshalling return", cnf);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Sends a request for slot 5 and reads back a plain Object. No cast is needed because Object
     * is both the expected type and the return type.
     */
    public Object getIconRepresentation() throws RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.getIconRepresentationMethod, 5);
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            final WRMIInputStream inputStream = request.sendReceive();
            try
            {
                // objectClass is the same cache used for the Object parameter types in
                // ensureInitialized, so by now it is normally already filled.
                return inputStream.readObject((objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")));
            }
            catch (IOException wlse)
            {
                throw new UnmarshalException("Unmarshalling return", wlse);
            }
            catch (ClassNotFoundException cnf)
            {
                throw new UnmarshalException("Unmarshalling return", cnf);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Sends a request for slot 6, the handle resolved on BaseManagedObjectDef, and returns the
     * reply as an Object.
     */
    public Object getParentRelativeId() throws RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.getParentRelativeIdMethod, 6);
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            final WRMIInputStream inputStream = request.sendReceive();
            try
            {
                return inputStream.readObject((objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")));
            }
            catch (IOException wlse)
            {
                throw new UnmarshalException("Unmarshalling return", wlse);
            }
            catch (ClassNotFoundException cnf)
            {
                throw new UnmarshalException("Unmarshalling return", cnf);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Sends a request for slot 7 carrying the context argument and reads the help id back as a
     * String.
     */
    public String getHelpId(final Object context) throws RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.getHelpIdMethod, 7);
                // The inner handlers cover only the writeObject call and treat it the same way the
                // outer handlers treat getRequest. Arguments must be written after getRequest and
                // before sendReceive.
                try
                {
                    // The context is written with declared type Object, the parameter type of the
                    // Method stored at slot 7. A null context is passed to writeObject as it is.
                    request.writeObject(context, (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")));
                }
                catch (RemoteException e)
                {
                    throw e;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            final WRMIInputStream inputStream = request.sendReceive();
            try
            {
                // readString reads the String return directly instead of going through readObject
                // and a cast.
                return inputStream.readString();
            }
            catch (IOException wlse)
            {
                throw new UnmarshalException("Unmarshalling return", wlse);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Sends a request for slot 8 carrying the id and reads back one BaseManagedObjectDef.
     */
    public BaseManagedObjectDef getManagedSubObject(final Object id) throws RemoteException, ObjectNotFoundException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.getManagedSubObjectMethod, 8);
                try
                {
                    request.writeObject(id, (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")));
                }
                catch (RemoteException e)
                {
                    throw e;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            final WRMIInputStream inputStream = request.sendReceive();
            try
            {
                // The single-object read uses the cached BaseManagedObjectDef class, which
                // ensureInitialized may already have loaded for the getParentRelativeId lookup.
                return (BaseManagedObjectDef)inputStream.readObject(WLStub4m3tc5k236i4s734g286e5m6u3h1735.baseManagedObjectDefClass = ((WLStub4m3tc5k236i4s734g286e5m6u3h1735.baseManagedObjectDefClass != null) ? WLStub4m3tc5k236i4s734g286e5m6u3h1735.baseManagedObjectDefClass : (WLStub4m3tc5k236i4s734g286e5m6u3h1735.baseManagedObjectDefClass = classForName("weblogic.common.managedobject.BaseManagedObjectDef"))));
            }
            catch (IOException wlse)
            {
                throw new UnmarshalException("Unmarshalling return", wlse);
            }
            catch (ClassNotFoundException cnf)
            {
                throw new UnmarshalException("Unmarshalling return", cnf);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            // ObjectNotFoundException is declared, so it passes through unwrapped. Here it is
            // tested after RemoteException, while getManagedProperty tests it before; that order
            // only matters if one of these types extends the other.
            if (t instanceof ObjectNotFoundException) {
                throw (ObjectNotFoundException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Sends a request for slot 9 carrying the property id and reads back one
     * BaseManagedPropertyDef.
     */
    public BaseManagedPropertyDef getManagedProperty(final Object id) throws ObjectNotFoundException, RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.getManagedPropertyMethod, 9);
                try
                {
                    // The id is written with declared type Object, matching the single Object
                    // parameter resolved for slot 9.
                    request.writeObject(id, (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")));
                }
                catch (RemoteException e)
                {
                    throw e;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            final WRMIInputStream inputStream = request.sendReceive();
            try
            {
                return (BaseManagedPropertyDef)inputStream.readObject(WLStub4m3tc5k236i4s734g286e5m6u3h1735.baseManagedPropertyDefClass = ((WLStub4m3tc5k236i4s734g286e5m6u3h1735.baseManagedPropertyDefClass != null) ? WLStub4m3tc5k236i4s734g286e5m6u3h1735.baseManagedPropertyDefClass : (WLStub4m3tc5k236i4s734g286e5m6u3h1735.baseManagedPropertyDefClass = classForName("weblogic.common.managedobject.BaseManagedPropertyDef"))));
            }
            catch (IOException wlse)
            {
                throw new UnmarshalException("Unmarshalling return", wlse);
            }
            catch (ClassNotFoundException cnf)
            {
                throw new UnmarshalException("Unmarshalling return", cnf);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof ObjectNotFoundException) {
                throw (ObjectNotFoundException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Sends a request for slot 10 with no arguments and reads back a HelpSetDef.
     */
    public HelpSetDef getHelpSet() throws RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.getHelpSetMethod, 10);
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            final WRMIInputStream inputStream = request.sendReceive();
            try
            {
                return (HelpSetDef)inputStream.readObject(WLStub4m3tc5k236i4s734g286e5m6u3h1735.helpSetDefClass = ((WLStub4m3tc5k236i4s734g286e5m6u3h1735.helpSetDefClass != null) ? WLStub4m3tc5k236i4s734g286e5m6u3h1735.helpSetDefClass : (WLStub4m3tc5k236i4s734g286e5m6u3h1735.helpSetDefClass = classForName("weblogic.common.managedobject.HelpSetDef"))));
            }
            catch (IOException wlse)
            {
                throw new UnmarshalException("Unmarshalling return", wlse);
            }
            catch (ClassNotFoundException cnf)
            {
                throw new UnmarshalException("Unmarshalling return", cnf);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Sends a request for slot 11 with no arguments and reads an I18nStringDef.
     */
    public I18nStringDef getClassDisplayName() throws RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.getClassDisplayNameMethod, 11);
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            final WRMIInputStream inputStream = request.sendReceive();
            try
            {
                // All three display-name getters share the i18nStringDefClass cache, so only the
                // first of them to run loads the class.
                return (I18nStringDef)inputStream.readObject(WLStub4m3tc5k236i4s734g286e5m6u3h1735.i18nStringDefClass = ((WLStub4m3tc5k236i4s734g286e5m6u3h1735.i18nStringDefClass != null) ? WLStub4m3tc5k236i4s734g286e5m6u3h1735.i18nStringDefClass : (WLStub4m3tc5k236i4s734g286e5m6u3h1735.i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef"))));
            }
            catch (IOException wlse)
            {
                throw new UnmarshalException("Unmarshalling return", wlse);
            }
            catch (ClassNotFoundException cnf)
            {
                throw new UnmarshalException("Unmarshalling return", cnf);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Same shape as getClassDisplayName, but uses slot 12 and its Method.
     */
    public I18nStringDef getInstanceDisplayName() throws RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.getInstanceDisplayNameMethod, 12);
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            final WRMIInputStream inputStream = request.sendReceive();
            try
            {
                return (I18nStringDef)inputStream.readObject(WLStub4m3tc5k236i4s734g286e5m6u3h1735.i18nStringDefClass = ((WLStub4m3tc5k236i4s734g286e5m6u3h1735.i18nStringDefClass != null) ? WLStub4m3tc5k236i4s734g286e5m6u3h1735.i18nStringDefClass : (WLStub4m3tc5k236i4s734g286e5m6u3h1735.i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef"))));
            }
            catch (IOException wlse)
            {
                throw new UnmarshalException("Unmarshalling return", wlse);
            }
            catch (ClassNotFoundException cnf)
            {
                throw new UnmarshalException("Unmarshalling return", cnf);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Same shape again with slot 13, the TreeDef handle, and an I18nStringDef result.
     */
    public I18nStringDef getNodeDisplayName() throws RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.getNodeDisplayNameMethod, 13);
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            final WRMIInputStream inputStream = request.sendReceive();
            try
            {
                return (I18nStringDef)inputStream.readObject(WLStub4m3tc5k236i4s734g286e5m6u3h1735.i18nStringDefClass = ((WLStub4m3tc5k236i4s734g286e5m6u3h1735.i18nStringDefClass != null) ? WLStub4m3tc5k236i4s734g286e5m6u3h1735.i18nStringDefClass : (WLStub4m3tc5k236i4s734g286e5m6u3h1735.i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef"))));
            }
            catch (IOException wlse)
            {
                throw new UnmarshalException("Unmarshalling return", wlse);
            }
            catch (ClassNotFoundException cnf)
            {
                throw new UnmarshalException("Unmarshalling return", cnf);
            }
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Sends a request for slot 14 carrying id and then value. No return data is read.
     */
    public void setManagedPropertyValue(final Object id, final Object value) throws ObjectNotFoundException, PropertyChangeException, RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.setManagedPropertyValueMethod, 14);
                try
                {
                    // The write order, id then value, matches the parameter order in the Object,
                    // Object signature looked up for slot 14.
                    request.writeObject(id, (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")));
                    request.writeObject(value, (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")));
                }
                catch (RemoteException e)
                {
                    throw e;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            // The reply stream is not used. The method returns void, so a normal return from
            // sendReceive is the only sign of success, and any failure it reports reaches the
            // outer handler.
            request.sendReceive();
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            // Both declared checked exceptions, ObjectNotFoundException and
            // PropertyChangeException, are rethrown unchanged before the RemoteException test. Any
            // other checked exception is wrapped.
            if (t instanceof ObjectNotFoundException) {
                throw (ObjectNotFoundException)t;
            }
            if (t instanceof PropertyChangeException) {
                throw (PropertyChangeException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Sends a request for slot 15 carrying the two arrays. Nothing here compares them: for
     * example, ids of length 2 and values of length 3 are both sent unchanged, and so are nulls.
     */
    public void setManagedPropertyValues(final Object[] ids, final Object[] values) throws ObjectNotFoundException, PropertyChangeException, RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.setManagedPropertyValuesMethod, 15);
                try
                {
                    // Each array is written with declared type Object[], using the class loaded
                    // from its binary name and cached in objectArrayClass.
                    request.writeObject(ids, (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
                    request.writeObject(values, (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
                }
                catch (RemoteException e)
                {
                    throw e;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            request.sendReceive();
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof ObjectNotFoundException) {
                throw (ObjectNotFoundException)t;
            }
            if (t instanceof PropertyChangeException) {
                throw (PropertyChangeException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Sends a request for slot 16 carrying objectIds, propertyIds and gatherer, in that order, and
     * reads no return value.
     */
    public void startGathering(final Object[] objectIds, final Object[] propertyIds, final GathererDef gatherer) throws CannotGatherException, RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.startGatheringMethod, 16);
                try
                {
                    request.writeObject(objectIds, (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
                    request.writeObject(propertyIds, (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
                    // The gatherer is written with declared type GathererDef. This is the only
                    // argument in the class not typed as Object or Object[].
                    request.writeObject(gatherer, (gathererDefClass != null) ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
                }
                catch (RemoteException e)
                {
                    throw e;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            request.sendReceive();
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            // CannotGatherException is the only extra checked exception declared here, so it is
            // the only one besides RemoteException that is rethrown rather than wrapped.
            if (t instanceof CannotGatherException) {
                throw (CannotGatherException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Sends a request for slot 17 carrying the gatherer. It declares only RemoteException, so
     * every other checked exception is wrapped in UnexpectedException.
     */
    public void stopGathering(final GathererDef gatherer) throws RemoteException
    {
        Object wlStub = null;
        try
        {
            Request request;
            try
            {
                request = ror.getRequest(WLStub4m3tc5k236i4s734g286e5m6u3h1735.stopGatheringMethod, 17);
                try
                {
                    request.writeObject(gatherer, (gathererDefClass != null) ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
                }
                catch (RemoteException e)
                {
                    throw e;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException e)
            {
                throw e;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            // As in the other void methods, a normal return from sendReceive means the call
            // completed, and its reply stream is dropped.
            request.sendReceive();
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
     * the lazy Class lookups can sit inside expressions. In stub methods that Error leaves through
     * the first branch of the outer handler. ensureInitialized does not catch it, so initialized
     * stays false and a later call tries again.
     */
    static Class classForName(final String className) {
        try {
            // Class.forName with one argument uses the loader of the calling class, so every name
            // here is resolved against the loader that loaded this stub.
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }

    static {
        // Runs before any constructor or static call, so the table exists with eighteen null slots
        // from the start. The Method fields it reads are still null at this point, which is why
        // ensureInitialized writes each slot again after each lookup.
        methods = new Method[] { WLStub4m3tc5k236i4s734g286e5m6u3h1735.getDisplayDescendingMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.getManagedSubObjectsMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.getManagedPropertiesMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.getInterfaceInfoMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.getChildNodesMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.getIconRepresentationMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.getParentRelativeIdMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.getHelpIdMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.getManagedSubObjectMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.getManagedPropertyMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.getHelpSetMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.getClassDisplayNameMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.getInstanceDisplayNameMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.getNodeDisplayNameMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.setManagedPropertyValueMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.setManagedPropertyValuesMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.startGatheringMethod, WLStub4m3tc5k236i4s734g286e5m6u3h1735.stopGatheringMethod };
        // The lock must exist before the first synchronized block. Static initialization finishes
        // before any constructor runs, which makes sure of that.
        lock = new Object();
    }
    /**
     * Volatile, so every thread sees the object assigned in the static block.
     */
    private static volatile Object lock;
    /**
     * When set, this tells callers that all eighteen lookups succeeded. It is written only inside
     * the lock and never set back to false.
     */
    private static volatile boolean initialized;
    private static final boolean verbose_methods = false;
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    /**
     * These are lazily filled Class caches: each use site loads the class by name when the field
     * is null and stores the result. They are not guarded by the lock, so two threads may both
     * load and store, each storing what Class.forName returns for that name.
     */
    static Class treeDefClass;
    static Class managedObjectDefClass;
    static Class baseManagedObjectDefClass;
    static Class remoteHelpInfoDefClass;
    /**
     * Shared between the parameter lists in ensureInitialized and the typed Object argument writes
     * and reads in the stub methods.
     */
    static Class objectClass;
    static Class namedManagedObjectDefClass;
    static Class objectArrayClass;
    static Class gathererDefClass;
    /**
     * These four array-class caches are used only by the reads in getManagedSubObjects,
     * getManagedProperties, getInterfaceInfo and getChildNodes.
     */
    static Class baseManagedObjectDefArrayClass;
    static Class baseManagedPropertyDefArrayClass;
    static Class interfaceInfoArrayClass;
    static Class treeDefArrayClass;
    static Class baseManagedPropertyDefClass;
    static Class helpSetDefClass;
    static Class i18nStringDefClass;
}
