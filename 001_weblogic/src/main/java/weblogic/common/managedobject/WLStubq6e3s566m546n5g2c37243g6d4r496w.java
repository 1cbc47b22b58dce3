/*
 * Acts as a client-side proxy: each method it exposes becomes a remote request through the
 * WebLogic RMI layer. A shared table of eighteen reflected Method objects gives each remote
 * operation its Method and a fixed slot number. ensureInitialized builds that table once, under a
 * lock, and both constructors and get_weblogic_methods run it first. Each call asks the inherited
 * ror reference for a Request, writes its arguments in parameter order, and calls sendReceive.
 * Non-void calls then read a typed result from the reply stream. Failures come out as
 * MarshalException, UnmarshalException, one of the declared exceptions, or UnexpectedException.
 */
package weblogic.common.managedobject;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.common.internal.T3ClientParams;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnexpectedException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;
import weblogic.t3.srvr.RemoteClientContext;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Implements ManagedObjectDef and RemoteClientContext by forwarding every call, so no method here
 * does any local work beyond encoding arguments and decoding the reply. Externalizable means the
 * stub itself can be written to and read from a stream. That is also why the public no-argument
 * constructor below must stay.
 */
public class WLStubq6e3s566m546n5g2c37243g6d4r496w extends Stub implements RemoteClientContext, ManagedObjectDef, Remote, Externalizable {
    /**
     * Each Method field is looked up once by ensureInitialized and then passed to ror.getRequest
     * to name the remote operation. They stay null until the first constructor call or
     * get_weblogic_methods call finishes setup.
     */
    private static Method getManagedSubObjectsMethod;
    private static Method getManagedPropertiesMethod;
    private static Method getInterfaceInfoMethod;
    private static Method getIconRepresentationMethod;
    private static Method getParentRelativeIdMethod;
    private static Method getParamsMethod;
    private static Method getManagedSubObjectMethod;
    private static Method getManagedPropertyMethod;
    private static Method getClassDisplayNameMethod;
    private static Method getInstanceDisplayNameMethod;
    private static Method setHardDisconnectTimeoutMinsMethod;
    private static Method setIdleDisconnectTimeoutMinsMethod;
    private static Method setManagedPropertyValueMethod;
    private static Method setManagedPropertyValuesMethod;
    private static Method setSoftDisconnectTimeoutMinsMethod;
    private static Method setVerboseMethod;
    private static Method startGatheringMethod;
    private static Method stopGatheringMethod;
    /**
     * The initializer copies the Method fields while they are all still null, so every slot starts
     * null. ensureInitialized writes each slot right after its field. A slot's position must equal
     * the number each stub method passes to getRequest: getManagedSubObjects uses 0, and so on up
     * to stopGathering at 17. If entries are reordered, both the array and those literals must
     * change together.
     */
    private static Method[] methods = 
    {
        getManagedSubObjectsMethod,
        getManagedPropertiesMethod,
        getInterfaceInfoMethod,
        getIconRepresentationMethod,
        getParentRelativeIdMethod,
        getParamsMethod,
        getManagedSubObjectMethod,
        getManagedPropertyMethod,
        getClassDisplayNameMethod,
        getInstanceDisplayNameMethod,
        setHardDisconnectTimeoutMinsMethod,
        setIdleDisconnectTimeoutMinsMethod,
        setManagedPropertyValueMethod,
        setManagedPropertyValuesMethod,
        setSoftDisconnectTimeoutMinsMethod,
        setVerboseMethod,
        startGatheringMethod,
        stopGatheringMethod
    };
    /**
     * Monitor for the one-time setup in ensureInitialized. The reference itself is never
     * reassigned.
     */
    private static volatile Object lock = new Object();
    /**
     * Set to true only after all eighteen lookups succeed. Because it is volatile, a thread that
     * sees true outside the lock also sees the Method fields and slots written before it.
     */
    private static volatile boolean initialized = false;
    private static final boolean verbose_methods = false;
    /**
     * Matches the literal that get_weblogic_template_version returns.
     */
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    /**
     * Class handles cached on first use by the lookups and by the argument and result encoding
     * below. Each starts null and is filled through loadClass the first time an expression needs
     * it; after that the cached value is reused. Some are interfaces, and several are array
     * classes loaded by their binary names.
     */
    static Class managedObjectDefClass;
    static Class baseManagedObjectDefClass;
    static Class remoteClientContextClass;
    static Class objectClass;
    static Class namedManagedObjectDefClass;
    static Class objectArrayClass;
    static Class gathererDefClass;
    static Class baseManagedObjectDefArrayClass;
    static Class basePropertyDefArrayClass;
    static Class interfaceInfoArrayClass;
    static Class t3ClientParamsClass;
    static Class basePropertyDefClass;
    static Class i18nStringDefClass;

    /**
     * Performs double-checked, one-time setup of the Method table. If any lookup fails,
     * initialized stays false, so the next call starts over from the first lookup. Fields set
     * before the failure keep their values.
     */
    private static void ensureInitialized()
    {
        // Fast path. Once setup has finished, later calls return here without taking the lock.
        if (initialized) return;
        try
        {
            // Only one thread at a time can run the lookups. A second thread arriving during setup
            // blocks here until the first one finishes or fails.
            synchronized (WLStubq6e3s566m546n5g2c37243g6d4r496w.lock)
            {
                // Checked again under the lock because another thread may have finished setup
                // while this one was waiting. Without this check the lookups would run a second
                // time.
                if (initialized) return;
                // Resolves getManagedSubObjects, with no parameters, on the ManagedObjectDef
                // interface. The ternary uses the cached managedObjectDefClass when it is already
                // set; otherwise it loads the class and stores it for the later lookups.
                WLStubq6e3s566m546n5g2c37243g6d4r496w.getManagedSubObjectsMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass != null ? /* managedObjectDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass : /* managedObjectDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObjects");
                // Slot 0 gets the method just found. It must match the 0 that getManagedSubObjects
                // passes to getRequest.
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[0] = WLStubq6e3s566m546n5g2c37243g6d4r496w.getManagedSubObjectsMethod;
                WLStubq6e3s566m546n5g2c37243g6d4r496w.getManagedPropertiesMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass != null ? /* managedObjectDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass : /* managedObjectDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperties");
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[1] = WLStubq6e3s566m546n5g2c37243g6d4r496w.getManagedPropertiesMethod;
                WLStubq6e3s566m546n5g2c37243g6d4r496w.getInterfaceInfoMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass != null ? /* managedObjectDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass : /* managedObjectDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getInterfaceInfo");
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[2] = WLStubq6e3s566m546n5g2c37243g6d4r496w.getInterfaceInfoMethod;
                WLStubq6e3s566m546n5g2c37243g6d4r496w.getIconRepresentationMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass != null ? /* managedObjectDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass : /* managedObjectDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getIconRepresentation");
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[3] = WLStubq6e3s566m546n5g2c37243g6d4r496w.getIconRepresentationMethod;
                // getParentRelativeId is resolved on BaseManagedObjectDef rather than
                // ManagedObjectDef, so slot 4's Method reports that interface as its declaring
                // type.
                WLStubq6e3s566m546n5g2c37243g6d4r496w.getParentRelativeIdMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.baseManagedObjectDefClass != null ? /* baseManagedObjectDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.baseManagedObjectDefClass : /* baseManagedObjectDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef"))).getMethod("getParentRelativeId");
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[4] = WLStubq6e3s566m546n5g2c37243g6d4r496w.getParentRelativeIdMethod;
                // The client-context operations, getParams and the timeout and verbose setters,
                // are resolved on RemoteClientContext. They fill slots 5, 10, 11, 14 and 15.
                WLStubq6e3s566m546n5g2c37243g6d4r496w.getParamsMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.remoteClientContextClass != null ? /* remoteClientContextClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.remoteClientContextClass : /* remoteClientContextClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.remoteClientContextClass = loadClass("weblogic.t3.srvr.RemoteClientContext"))).getMethod("getParams");
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[5] = WLStubq6e3s566m546n5g2c37243g6d4r496w.getParamsMethod;
                // getMethod needs the exact declared parameter types. getManagedSubObject must
                // take a single java.lang.Object, or the lookup throws NoSuchMethodException and
                // setup fails.
                WLStubq6e3s566m546n5g2c37243g6d4r496w.getManagedSubObjectMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass != null ? /* managedObjectDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass : /* managedObjectDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedSubObject", /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass != null ? /* objectClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass : /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass = loadClass("java.lang.Object"))));
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[6] = WLStubq6e3s566m546n5g2c37243g6d4r496w.getManagedSubObjectMethod;
                WLStubq6e3s566m546n5g2c37243g6d4r496w.getManagedPropertyMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass != null ? /* managedObjectDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass : /* managedObjectDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("getManagedProperty", /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass != null ? /* objectClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass : /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass = loadClass("java.lang.Object"))));
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[7] = WLStubq6e3s566m546n5g2c37243g6d4r496w.getManagedPropertyMethod;
                // The two display-name getters are resolved on NamedManagedObjectDef and take
                // slots 8 and 9.
                WLStubq6e3s566m546n5g2c37243g6d4r496w.getClassDisplayNameMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.namedManagedObjectDefClass != null ? /* namedManagedObjectDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.namedManagedObjectDefClass : /* namedManagedObjectDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.namedManagedObjectDefClass = loadClass("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getClassDisplayName");
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[8] = WLStubq6e3s566m546n5g2c37243g6d4r496w.getClassDisplayNameMethod;
                WLStubq6e3s566m546n5g2c37243g6d4r496w.getInstanceDisplayNameMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.namedManagedObjectDefClass != null ? /* namedManagedObjectDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.namedManagedObjectDefClass : /* namedManagedObjectDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.namedManagedObjectDefClass = loadClass("weblogic.common.managedobject.NamedManagedObjectDef"))).getMethod("getInstanceDisplayName");
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[9] = WLStubq6e3s566m546n5g2c37243g6d4r496w.getInstanceDisplayNameMethod;
                // Integer.TYPE is the class object for primitive int. It is required here because
                // setHardDisconnectTimeoutMins takes int, and getMethod would not match
                // Integer.class.
                WLStubq6e3s566m546n5g2c37243g6d4r496w.setHardDisconnectTimeoutMinsMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.remoteClientContextClass != null ? /* remoteClientContextClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.remoteClientContextClass : /* remoteClientContextClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.remoteClientContextClass = loadClass("weblogic.t3.srvr.RemoteClientContext"))).getMethod("setHardDisconnectTimeoutMins", Integer.TYPE);
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[10] = WLStubq6e3s566m546n5g2c37243g6d4r496w.setHardDisconnectTimeoutMinsMethod;
                WLStubq6e3s566m546n5g2c37243g6d4r496w.setIdleDisconnectTimeoutMinsMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.remoteClientContextClass != null ? /* remoteClientContextClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.remoteClientContextClass : /* remoteClientContextClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.remoteClientContextClass = loadClass("weblogic.t3.srvr.RemoteClientContext"))).getMethod("setIdleDisconnectTimeoutMins", Integer.TYPE);
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[11] = WLStubq6e3s566m546n5g2c37243g6d4r496w.setIdleDisconnectTimeoutMinsMethod;
                // Both parameters are Object, so the same cached objectClass is passed twice. The
                // signature matched is setManagedPropertyValue(Object, Object).
                WLStubq6e3s566m546n5g2c37243g6d4r496w.setManagedPropertyValueMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass != null ? /* managedObjectDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass : /* managedObjectDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValue", /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass != null ? /* objectClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass : /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass = loadClass("java.lang.Object"))), /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass != null ? /* objectClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass : /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass = loadClass("java.lang.Object"))));
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[12] = WLStubq6e3s566m546n5g2c37243g6d4r496w.setManagedPropertyValueMethod;
                // "[Ljava.lang.Object;" is the JVM binary name of Object[], which Class.forName
                // accepts. The method matched is setManagedPropertyValues(Object[], Object[]).
                WLStubq6e3s566m546n5g2c37243g6d4r496w.setManagedPropertyValuesMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass != null ? /* managedObjectDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass : /* managedObjectDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("setManagedPropertyValues", /* objectArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass != null ? /* objectArrayClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass : /* objectArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass = loadClass("[Ljava.lang.Object;"))), /* objectArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass != null ? /* objectArrayClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass : /* objectArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass = loadClass("[Ljava.lang.Object;"))));
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[13] = WLStubq6e3s566m546n5g2c37243g6d4r496w.setManagedPropertyValuesMethod;
                WLStubq6e3s566m546n5g2c37243g6d4r496w.setSoftDisconnectTimeoutMinsMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.remoteClientContextClass != null ? /* remoteClientContextClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.remoteClientContextClass : /* remoteClientContextClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.remoteClientContextClass = loadClass("weblogic.t3.srvr.RemoteClientContext"))).getMethod("setSoftDisconnectTimeoutMins", Integer.TYPE);
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[14] = WLStubq6e3s566m546n5g2c37243g6d4r496w.setSoftDisconnectTimeoutMinsMethod;
                // Boolean.TYPE stands for the primitive boolean parameter of setVerbose.
                WLStubq6e3s566m546n5g2c37243g6d4r496w.setVerboseMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.remoteClientContextClass != null ? /* remoteClientContextClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.remoteClientContextClass : /* remoteClientContextClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.remoteClientContextClass = loadClass("weblogic.t3.srvr.RemoteClientContext"))).getMethod("setVerbose", Boolean.TYPE);
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[15] = WLStubq6e3s566m546n5g2c37243g6d4r496w.setVerboseMethod;
                // startGathering is matched with three parameters: two Object arrays and a
                // GathererDef.
                WLStubq6e3s566m546n5g2c37243g6d4r496w.startGatheringMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass != null ? /* managedObjectDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass : /* managedObjectDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("startGathering", /* objectArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass != null ? /* objectArrayClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass : /* objectArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass = loadClass("[Ljava.lang.Object;"))), /* objectArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass != null ? /* objectArrayClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass : /* objectArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass = loadClass("[Ljava.lang.Object;"))), /* gathererDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.gathererDefClass != null ? /* gathererDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.gathererDefClass : /* gathererDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef"))));
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[16] = WLStubq6e3s566m546n5g2c37243g6d4r496w.startGatheringMethod;
                WLStubq6e3s566m546n5g2c37243g6d4r496w.stopGatheringMethod = (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass != null ? /* managedObjectDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass : /* managedObjectDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.managedObjectDefClass = loadClass("weblogic.common.managedobject.ManagedObjectDef"))).getMethod("stopGathering", /* gathererDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.gathererDefClass != null ? /* gathererDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.gathererDefClass : /* gathererDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef"))));
                WLStubq6e3s566m546n5g2c37243g6d4r496w.methods[17] = WLStubq6e3s566m546n5g2c37243g6d4r496w.stopGatheringMethod;
                // published only once every method is looked up
                initialized = true;
            }
        }
        catch (NoSuchMethodException e)
        {
            // A missing interface method is turned into an unchecked NoSuchMethodError. It escapes
            // from whichever constructor or get_weblogic_methods call triggered setup, and it
            // leaves initialized false.
            throw new NoSuchMethodError(e.toString());
        }
return;
    }

    /**
     * Returns the constant 4 directly instead of reading WEBLOGIC_TEMPLATE_VERSION. Both values
     * have to be changed together.
     */
    protected final int get_weblogic_template_version()
    {
        return 4;
    }

    /**
     * Runs setup first so the caller never sees the null slots left by the static initializer.
     */
    public Method[] get_weblogic_methods()
    {
        ensureInitialized();
        // Returns the shared static array itself. A caller that writes into it changes the table
        // seen by every instance.
        return WLStubq6e3s566m546n5g2c37243g6d4r496w.methods;
    }

    /**
     * Externalizable requires a public no-argument constructor for reading the object back from a
     * stream. Here it only guarantees that the Method table exists.
     */
    public WLStubq6e3s566m546n5g2c37243g6d4r496w()
    {
        ensureInitialized();
    }

    public WLStubq6e3s566m546n5g2c37243g6d4r496w(RemoteObjectReference ror)
            throws RemoteException
    {
        // The superclass constructor runs first, as Java requires. The Method table is then filled
        // before the stub can be used.
        super(ror);
        ensureInitialized();
    }

    /**
     * Fetches the sub-objects as a BaseManagedObjectDef array. There are no arguments, so the
     * Request is sent as soon as it is created.
     */
    public BaseManagedObjectDef[] getManagedSubObjects()
            throws RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                // getRequest pairs the Method with its slot number 0. An I/O failure here has not
                // reached the network yet, which is why it is reported as a marshalling error.
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.getManagedSubObjectsMethod, 0);
            }
            catch (RemoteException ioe)
            {
                // Listed ahead of the IOException clause so that a RemoteException leaves
                // unchanged. Only other I/O failures become MarshalException.
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            // sendReceive sits outside the marshalling try. Anything it throws skips those clauses
            // and goes straight to the Throwable handler.
            WRMIInputStream wrmiis = request.sendReceive();
            try
            {
                // The expected class is passed to readObject and the result is cast. If the reply
                // holds another type, the cast throws ClassCastException, which the outer handler
                // rethrows as a RuntimeException.
                return (BaseManagedObjectDef[]) wrmiis.readObject(WLStubq6e3s566m546n5g2c37243g6d4r496w.baseManagedObjectDefArrayClass != null ? /* baseManagedObjectDefArrayClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.baseManagedObjectDefArrayClass : /* baseManagedObjectDefArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.baseManagedObjectDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
            }
            catch (IOException ioe)
            {
                // Read failures on the reply, whether I/O or an unknown class, are both reported
                // as UnmarshalException with the cause attached.
                throw new UnmarshalException("Unmarshalling return", ioe);
            }
            catch (ClassNotFoundException cnfe)
            {
                throw new UnmarshalException("Unmarshalling return", cnfe);
            }
        }
        catch (Throwable __ee)
        {
            // Sorts every throwable from the call. Errors and RuntimeExceptions pass through
            // unchanged, as do the checked exceptions the method declares. Anything else is
            // wrapped in UnexpectedException. For example, an IOException from sendReceive that is
            // not a RemoteException ends up as UnexpectedException.
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            // Wrapping keeps the throws clause true: no checked type outside the declared list can
            // escape.
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Same flow as getManagedSubObjects, but on slot 1. The result is decoded as a
     * BaseManagedPropertyDef array.
     */
    public BaseManagedPropertyDef[] getManagedProperties()
            throws RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                // Slot 1 pairs with getManagedPropertiesMethod, which was stored in methods[1].
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.getManagedPropertiesMethod, 1);
            }
            catch (RemoteException ioe)
            {
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            WRMIInputStream wrmiis = request.sendReceive();
            try
            {
                // basePropertyDefArrayClass is loaded from the name of the BaseManagedPropertyDef
                // array, which is the type the cast and the return value need.
                return (BaseManagedPropertyDef[]) wrmiis.readObject(WLStubq6e3s566m546n5g2c37243g6d4r496w.basePropertyDefArrayClass != null ? /* basePropertyDefArrayClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.basePropertyDefArrayClass : /* basePropertyDefArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.basePropertyDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
            }
            catch (IOException ioe)
            {
                throw new UnmarshalException("Unmarshalling return", ioe);
            }
            catch (ClassNotFoundException cnfe)
            {
                throw new UnmarshalException("Unmarshalling return", cnfe);
            }
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Returns the remote InterfaceInfo array from slot 2 without any arguments.
     */
    public InterfaceInfo[] getInterfaceInfo()
            throws RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.getInterfaceInfoMethod, 2);
            }
            catch (RemoteException ioe)
            {
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            WRMIInputStream wrmiis = request.sendReceive();
            try
            {
                // interfaceInfoArrayClass is loaded lazily here, the first time an InterfaceInfo
                // array is read. The Method lookups never touch it.
                return (InterfaceInfo[]) wrmiis.readObject(WLStubq6e3s566m546n5g2c37243g6d4r496w.interfaceInfoArrayClass != null ? /* interfaceInfoArrayClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.interfaceInfoArrayClass : /* interfaceInfoArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.interfaceInfoArrayClass = loadClass("[Lweblogic.common.managedobject.InterfaceInfo;")));
            }
            catch (IOException ioe)
            {
                throw new UnmarshalException("Unmarshalling return", ioe);
            }
            catch (ClassNotFoundException cnfe)
            {
                throw new UnmarshalException("Unmarshalling return", cnfe);
            }
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Slot 3. The result is read with only Object as the expected class, so whatever the reply
     * contains is returned without a cast.
     */
    public Object getIconRepresentation()
            throws RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.getIconRepresentationMethod, 3);
            }
            catch (RemoteException ioe)
            {
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            WRMIInputStream wrmiis = request.sendReceive();
            try
            {
                // The plain Object class is passed, so no type is checked or cast on this path.
                return wrmiis.readObject(/* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass != null ? /* objectClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass : /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass = loadClass("java.lang.Object"))));
            }
            catch (IOException ioe)
            {
                throw new UnmarshalException("Unmarshalling return", ioe);
            }
            catch (ClassNotFoundException cnfe)
            {
                throw new UnmarshalException("Unmarshalling return", cnfe);
            }
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Slot 4 uses the Method taken from BaseManagedObjectDef. Like getIconRepresentation, the
     * result is returned as a bare Object.
     */
    public Object getParentRelativeId()
            throws RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                // Slot 4 matches methods[4], filled from baseManagedObjectDefClass during setup.
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.getParentRelativeIdMethod, 4);
            }
            catch (RemoteException ioe)
            {
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            WRMIInputStream wrmiis = request.sendReceive();
            try
            {
                return wrmiis.readObject(/* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass != null ? /* objectClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass : /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass = loadClass("java.lang.Object"))));
            }
            catch (IOException ioe)
            {
                throw new UnmarshalException("Unmarshalling return", ioe);
            }
            catch (ClassNotFoundException cnfe)
            {
                throw new UnmarshalException("Unmarshalling return", cnfe);
            }
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Reads the remote T3ClientParams through slot 5, the first of the RemoteClientContext
     * operations.
     */
    public T3ClientParams getParams()
            throws RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.getParamsMethod, 5);
            }
            catch (RemoteException ioe)
            {
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            WRMIInputStream wrmiis = request.sendReceive();
            try
            {
                // t3ClientParamsClass is loaded from its full name on first use and then cached
                // for later calls.
                return (T3ClientParams) wrmiis.readObject(WLStubq6e3s566m546n5g2c37243g6d4r496w.t3ClientParamsClass != null ? /* t3ClientParamsClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.t3ClientParamsClass : /* t3ClientParamsClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.t3ClientParamsClass = loadClass("weblogic.common.internal.T3ClientParams")));
            }
            catch (IOException ioe)
            {
                throw new UnmarshalException("Unmarshalling return", ioe);
            }
            catch (ClassNotFoundException cnfe)
            {
                throw new UnmarshalException("Unmarshalling return", cnfe);
            }
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * The first call here that carries an argument. The key is written after the Request is
     * created and before sendReceive. ObjectNotFoundException is one of the declared failures this
     * method can report.
     */
    public BaseManagedObjectDef getManagedSubObject(Object arg0)
            throws RemoteException, ObjectNotFoundException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                // Slot 6. The argument writes are nested inside this try, so their exceptions pass
                // through the outer marshalling clauses a second time.
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.getManagedSubObjectMethod, 6);
                try
                {
                    // The key is written with Object as its declared type.
                    request.writeObject(arg0, /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass != null ? /* objectClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass : /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass = loadClass("java.lang.Object"))));
                }
                catch (RemoteException ioe)
                {
                    // Inner clauses for the argument write: a RemoteException passes through
                    // unchanged, and other I/O failures become MarshalException. Whatever they
                    // throw then meets the enclosing clauses below.
                    throw ioe;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException ioe)
            {
                // These clauses cover both getRequest and anything the inner argument clauses
                // throw.
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            WRMIInputStream wrmiis = request.sendReceive();
            try
            {
                // A single BaseManagedObjectDef is read back here, not the array that
                // getManagedSubObjects returns.
                return (BaseManagedObjectDef) wrmiis.readObject(WLStubq6e3s566m546n5g2c37243g6d4r496w.baseManagedObjectDefClass != null ? /* baseManagedObjectDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.baseManagedObjectDefClass : /* baseManagedObjectDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef")));
            }
            catch (IOException ioe)
            {
                throw new UnmarshalException("Unmarshalling return", ioe);
            }
            catch (ClassNotFoundException cnfe)
            {
                throw new UnmarshalException("Unmarshalling return", cnfe);
            }
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            // ObjectNotFoundException passes through after RemoteException is checked. The order
            // of these two checks only matters if one type extends the other.
            if (__ee instanceof ObjectNotFoundException)
                throw (ObjectNotFoundException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Looks up one property by key through slot 7. The encoding is the same as
     * getManagedSubObject, but the reply is read as a BaseManagedPropertyDef.
     */
    public BaseManagedPropertyDef getManagedProperty(Object arg0)
            throws ObjectNotFoundException, RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.getManagedPropertyMethod, 7);
                try
                {
                    // Written with Object as its declared type, the same as the key in
                    // getManagedSubObject.
                    request.writeObject(arg0, /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass != null ? /* objectClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass : /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass = loadClass("java.lang.Object"))));
                }
                catch (RemoteException ioe)
                {
                    throw ioe;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException ioe)
            {
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            WRMIInputStream wrmiis = request.sendReceive();
            try
            {
                // The single-property class, basePropertyDefClass, is cached separately from the
                // array class used by getManagedProperties.
                return (BaseManagedPropertyDef) wrmiis.readObject(WLStubq6e3s566m546n5g2c37243g6d4r496w.basePropertyDefClass != null ? /* basePropertyDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.basePropertyDefClass : /* basePropertyDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.basePropertyDefClass = loadClass("weblogic.common.managedobject.BaseManagedPropertyDef")));
            }
            catch (IOException ioe)
            {
                throw new UnmarshalException("Unmarshalling return", ioe);
            }
            catch (ClassNotFoundException cnfe)
            {
                throw new UnmarshalException("Unmarshalling return", cnfe);
            }
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            // Here ObjectNotFoundException is checked before RemoteException, the reverse of
            // getManagedSubObject. The outcome is the same unless one type extends the other.
            if (__ee instanceof ObjectNotFoundException)
                throw (ObjectNotFoundException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Slot 8. The display name comes back as an I18nStringDef.
     */
    public I18nStringDef getClassDisplayName()
            throws RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.getClassDisplayNameMethod, 8);
            }
            catch (RemoteException ioe)
            {
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            WRMIInputStream wrmiis = request.sendReceive();
            try
            {
                // i18nStringDefClass is shared with getInstanceDisplayName, so whichever runs
                // first loads it.
                return (I18nStringDef) wrmiis.readObject(WLStubq6e3s566m546n5g2c37243g6d4r496w.i18nStringDefClass != null ? /* i18nStringDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.i18nStringDefClass : /* i18nStringDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
            }
            catch (IOException ioe)
            {
                throw new UnmarshalException("Unmarshalling return", ioe);
            }
            catch (ClassNotFoundException cnfe)
            {
                throw new UnmarshalException("Unmarshalling return", cnfe);
            }
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Slot 9, the same encoding as getClassDisplayName. Only the Method and the slot number
     * differ.
     */
    public I18nStringDef getInstanceDisplayName()
            throws RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                // Slot 9 matches methods[9], resolved on NamedManagedObjectDef.
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.getInstanceDisplayNameMethod, 9);
            }
            catch (RemoteException ioe)
            {
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            WRMIInputStream wrmiis = request.sendReceive();
            try
            {
                return (I18nStringDef) wrmiis.readObject(WLStubq6e3s566m546n5g2c37243g6d4r496w.i18nStringDefClass != null ? /* i18nStringDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.i18nStringDefClass : /* i18nStringDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
            }
            catch (IOException ioe)
            {
                throw new UnmarshalException("Unmarshalling return", ioe);
            }
            catch (ClassNotFoundException cnfe)
            {
                throw new UnmarshalException("Unmarshalling return", cnfe);
            }
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Sends the hard-disconnect timeout in minutes through slot 10. The int goes out as is, with
     * no range check, so zero or negative values are sent unchanged. There is no return value, and
     * the reply stream is ignored.
     */
    public void setHardDisconnectTimeoutMins(int arg0)
            throws RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.setHardDisconnectTimeoutMinsMethod, 10);
                try
                {
                    // writeInt is used for the primitive, so no Object encoding or class argument
                    // is involved.
                    request.writeInt(arg0);
                }
                catch (RemoteException ioe)
                {
                    throw ioe;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException ioe)
            {
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            // The reply stream is dropped. sendReceive is still called so the call waits for the
            // remote side, and its exceptions still reach the handler below.
            request.sendReceive();
            return;
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Slot 11. Apart from the Method and the slot number, it is the same as
     * setHardDisconnectTimeoutMins.
     */
    public void setIdleDisconnectTimeoutMins(int arg0)
            throws RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.setIdleDisconnectTimeoutMinsMethod, 11);
                try
                {
                    // The idle timeout int is written directly, with no range check.
                    request.writeInt(arg0);
                }
                catch (RemoteException ioe)
                {
                    throw ioe;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException ioe)
            {
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            request.sendReceive();
            return;
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Sends a key and a new value through slot 12. The declared failures are
     * ObjectNotFoundException, PropertyChangeException and RemoteException.
     */
    public void setManagedPropertyValue(Object arg0, Object arg1)
            throws ObjectNotFoundException, PropertyChangeException, RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.setManagedPropertyValueMethod, 12);
                try
                {
                    // arg0 is written before arg1. That order is the order of the values within
                    // the request.
                    request.writeObject(arg0, /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass != null ? /* objectClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass : /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass = loadClass("java.lang.Object"))));
                    request.writeObject(arg1, /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass != null ? /* objectClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass : /* objectClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectClass = loadClass("java.lang.Object"))));
                }
                catch (RemoteException ioe)
                {
                    throw ioe;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException ioe)
            {
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            // The call completes once sendReceive returns. No result is read.
            request.sendReceive();
            return;
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            // Both declared checked types pass through ahead of RemoteException. Any other checked
            // exception becomes UnexpectedException.
            if (__ee instanceof ObjectNotFoundException)
                throw (ObjectNotFoundException)__ee;
            if (__ee instanceof PropertyChangeException)
                throw (PropertyChangeException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Sends two parallel Object arrays through slot 13. Nothing here compares their lengths, and
     * no empty or null check is done before they are written.
     */
    public void setManagedPropertyValues(Object args[], Object args1[])
            throws ObjectNotFoundException, PropertyChangeException, RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.setManagedPropertyValuesMethod, 13);
                try
                {
                    // args is written before args1, each with Object[] as its declared class.
                    request.writeObject(args, /* objectArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass != null ? /* objectArrayClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass : /* objectArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass = loadClass("[Ljava.lang.Object;"))));
                    request.writeObject(args1, /* objectArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass != null ? /* objectArrayClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass : /* objectArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass = loadClass("[Ljava.lang.Object;"))));
                }
                catch (RemoteException ioe)
                {
                    throw ioe;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException ioe)
            {
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            // As with the single-value setter, the reply stream is not read.
            request.sendReceive();
            return;
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            if (__ee instanceof ObjectNotFoundException)
                throw (ObjectNotFoundException)__ee;
            if (__ee instanceof PropertyChangeException)
                throw (PropertyChangeException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Slot 14. It follows the same int-argument pattern as the other two timeout setters.
     */
    public void setSoftDisconnectTimeoutMins(int arg0)
            throws RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.setSoftDisconnectTimeoutMinsMethod, 14);
                try
                {
                    // The soft timeout is sent as a raw int.
                    request.writeInt(arg0);
                }
                catch (RemoteException ioe)
                {
                    throw ioe;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException ioe)
            {
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            request.sendReceive();
            return;
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Slot 15. It sends one boolean, for example setVerbose(true) becomes a slot-15 request
     * carrying true, then waits on sendReceive.
     */
    public void setVerbose(boolean arg0)
            throws RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.setVerboseMethod, 15);
                try
                {
                    // writeBoolean encodes the primitive flag directly.
                    request.writeBoolean(arg0);
                }
                catch (RemoteException ioe)
                {
                    throw ioe;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException ioe)
            {
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            request.sendReceive();
            return;
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Slot 16. It writes three arguments in parameter order: two Object arrays, then the
     * GathererDef. CannotGatherException is the only extra checked type passed through.
     */
    public void startGathering(Object[] arg0, Object[] arg1, GathererDef arg2)
            throws CannotGatherException, RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.startGatheringMethod, 16);
                try
                {
                    // The two arrays go out as Object[] and arg2 as GathererDef, matching the
                    // three parameter types used in the lookup for slot 16.
                    request.writeObject(arg0, /* objectArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass != null ? /* objectArrayClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass : /* objectArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass = loadClass("[Ljava.lang.Object;"))));
                    request.writeObject(arg1, /* objectArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass != null ? /* objectArrayClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass : /* objectArrayClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.objectArrayClass = loadClass("[Ljava.lang.Object;"))));
                    request.writeObject(arg2, /* gathererDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.gathererDefClass != null ? /* gathererDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.gathererDefClass : /* gathererDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef"))));
                }
                catch (RemoteException ioe)
                {
                    throw ioe;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException ioe)
            {
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            request.sendReceive();
            return;
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            // CannotGatherException is checked before RemoteException and leaves unchanged.
            if (__ee instanceof CannotGatherException)
                throw (CannotGatherException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Slot 17, the last entry in the table. It sends only the GathererDef and waits for the reply,
     * with no result.
     */
    public void stopGathering(GathererDef arg0)
            throws RemoteException
    {
        Object $vno = null;
        try
        {
            Request request = null;
            try
            {
                request = ror.getRequest(WLStubq6e3s566m546n5g2c37243g6d4r496w.stopGatheringMethod, 17);
                try
                {
                    // The GathererDef is written with gathererDefClass, which is also used by
                    // startGathering.
                    request.writeObject(arg0, /* gathererDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.gathererDefClass != null ? /* gathererDefClass*/ WLStubq6e3s566m546n5g2c37243g6d4r496w.gathererDefClass : /* gathererDefClass*/ (WLStubq6e3s566m546n5g2c37243g6d4r496w.gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef"))));
                }
                catch (RemoteException ioe)
                {
                    throw ioe;
                }
                catch (IOException ioe)
                {
                    throw new MarshalException("error marshalling arguments", ioe);
                }
            }
            catch (RemoteException ioe)
            {
                throw ioe;
            }
            catch (IOException ioe)
            {
                throw new MarshalException("error marshalling arguments", ioe);
            }
            // sendReceive is called so that a remote failure reaches the handler, even though
            // nothing is read back.
            request.sendReceive();
            return;
        }
        catch (Throwable __ee)
        {
            if (__ee instanceof Error)
                throw (Error)__ee;
            if (__ee instanceof RuntimeException)
                throw (RuntimeException)__ee;
            if (__ee instanceof RemoteException)
                throw (RemoteException)__ee;
            throw new UnexpectedException("Undeclared checked exception", __ee);
        }
    }

    /**
     * Shared loader for every cached Class field. It takes a fully qualified name, or a binary
     * array name such as "[Ljava.lang.Object;".
     */
    static Class loadClass(String name)
    {
        try
        {
            // Class.forName with one argument uses the loader of this class.
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError. Only
            // the message is kept, not the cause, so callers and the ternary caches need no extra
            // catch.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
