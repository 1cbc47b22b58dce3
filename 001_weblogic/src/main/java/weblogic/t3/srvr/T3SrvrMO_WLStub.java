/*
 * Forwards each call on the tree, managed-object and remote-help interfaces to a remote object
 * through the reference ror. Every call pairs its reflected Method with that Method's slot in a
 * shared eighteen-entry table, gets a Request, writes the arguments, runs sendReceive and reads
 * the reply as the declared return type. ensureInitialized must fill the table first, and both
 * constructors run it. IOException while writing becomes MarshalException, and read failures
 * become UnmarshalException. A throwable that is not an Error, RuntimeException, RemoteException
 * or declared exception is wrapped in UnexpectedException. Class objects are loaded by name on
 * first use and cached in static fields.
 */
package weblogic.t3.srvr;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.RemoteHelpInfoDef;
import weblogic.common.managedobject.TreeDef;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnexpectedException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

public class T3SrvrMO_WLStub extends Stub implements RemoteHelpInfoDef, TreeDef, ManagedObjectDef, Remote, Externalizable {
    /**
     * Reflected interface methods, one per remote call, each null until ensureInitialized sets it.
     * The call methods pass them to getRequest without a null check. Both constructors run
     * ensureInitialized, and it throws on failure, so an instance can only be constructed after
     * every one of these has been set.
     */
    private static Method displayDescendingMethod,
    managedSubObjectsMethod,
    managedPropertiesMethod,
    interfaceInfoMethod,
    childNodesMethod,
    iconRepresentationMethod,
    parentRelativeIdMethod,
    helpIdMethod,
    managedSubObjectMethod,
    managedPropertyMethod,
    helpSetMethod,
    classDisplayNameMethod,
    instanceDisplayNameMethod,
    nodeDisplayNameMethod,
    setManagedPropertyValueMethod,
    setManagedPropertyValuesMethod,
    startGatheringMethod,
    stopGatheringMethod;
    /**
     * The initializer runs while the fields above are still null, so the array starts as eighteen
     * null entries and keeps no link to those fields; ensureInitialized writes every slot itself.
     * A Method's slot index is also the number its call method passes to getRequest. For example,
     * getHelpId sends helpIdMethod with 7, and methods[7] holds helpIdMethod. Adding or reordering
     * a method means changing both places.
     */
    private static Method methods[] = {
            displayDescendingMethod,
            managedSubObjectsMethod,
            managedPropertiesMethod,
            interfaceInfoMethod,
            childNodesMethod,
            iconRepresentationMethod,
            parentRelativeIdMethod,
            helpIdMethod,
            managedSubObjectMethod,
            managedPropertyMethod,
            helpSetMethod,
            classDisplayNameMethod,
            instanceDisplayNameMethod,
            nodeDisplayNameMethod,
            setManagedPropertyValueMethod,
            setManagedPropertyValuesMethod,
            startGatheringMethod,
            stopGatheringMethod
    };

    /**
     * Monitor that serializes the first-time lookups in ensureInitialized; it is assigned once at
     * class initialization and not reassigned.
     */
    private static volatile Object lock = new Object();
    /**
     * Only ever assigned true, by the caller of ensureInitialized whose lookups all succeed, and
     * never reset.
     */
    private static volatile boolean initialized;

    private static final boolean verbose_methods = false;
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Runs the reflective lookups that the call methods and get_weblogic_methods depend on.
     * Because the first flag read takes no lock, each call after success costs a single volatile
     * read. A missing method surfaces as NoSuchMethodError, and a missing class as
     * NoClassDefFoundError from loadClass. Both are unchecked, so the constructors and
     * get_weblogic_methods need no throws clause for them.
     */
    private static void ensureInitialized() {
        if (initialized)
            return;
        try {
            synchronized(lock) {
                if (initialized)
                    return;
                // The getMethod calls below run inside the lock, and the flag is set only after
                // all of them have succeeded. Every later caller returns at one of the two checks
                // above; after a failed lookup the next caller runs them again.
            // Each interface Class is loaded at most once into its cached field, and the later
            // lookups in this block reuse it.
            displayDescendingMethod = (treeDefClass==null?(treeDefClass=loadClass("weblogic.common.managedobject.TreeDef")):treeDefClass).getMethod("getDisplayDescending", null);
            // Each Method is kept twice: the named field is what its call method sends, and the
            // array slot is what get_weblogic_methods exposes. Slot 0 here pairs with the 0 that
            // getDisplayDescending passes to getRequest.
            methods[0] = displayDescendingMethod;
            managedSubObjectsMethod = (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass).getMethod("getManagedSubObjects", null);
            methods[1] = managedSubObjectsMethod;
            managedPropertiesMethod = (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass).getMethod("getManagedProperties", null);
            methods[2] = managedPropertiesMethod;
            interfaceInfoMethod = (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass).getMethod("getInterfaceInfo", null);
            methods[3] = interfaceInfoMethod;
            childNodesMethod = (treeDefClass==null?(treeDefClass=loadClass("weblogic.common.managedobject.TreeDef")):treeDefClass).getMethod("getChildNodes", null);
            methods[4] = childNodesMethod;
            iconRepresentationMethod = (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass).getMethod("getIconRepresentation", null);
            methods[5] = iconRepresentationMethod;
            // This lookup goes through BaseManagedObjectDef, which is not in this class's
            // implements list. Class.getMethod on an interface also finds methods inherited from
            // its superinterfaces, so the Method may be declared on that interface or on one it
            // extends.
            parentRelativeIdMethod = (baseManagedObjectDefClass==null?(baseManagedObjectDefClass=loadClass("weblogic.common.managedobject.BaseManagedObjectDef")):baseManagedObjectDefClass).getMethod("getParentRelativeId", null);
            methods[6] = parentRelativeIdMethod;
            // getMethod matches the name and the exact parameter types, so getHelpId(Object) must
            // be found with Object's Class. The null passed in the no-argument lookups above is
            // treated as an empty parameter list.
            helpIdMethod = (remoteHelpInfoDefClass==null?(remoteHelpInfoDefClass=loadClass("weblogic.common.managedobject.RemoteHelpInfoDef")):remoteHelpInfoDefClass).getMethod("getHelpId", new Class[]{(objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass)});
            methods[7] = helpIdMethod;
            managedSubObjectMethod = (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass).getMethod("getManagedSubObject", new Class[]{(objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass)});
            methods[8] = managedSubObjectMethod;
            managedPropertyMethod = (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass).getMethod("getManagedProperty", new Class[]{(objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass)});
            methods[9] = managedPropertyMethod;
            helpSetMethod = (remoteHelpInfoDefClass==null?(remoteHelpInfoDefClass=loadClass("weblogic.common.managedobject.RemoteHelpInfoDef")):remoteHelpInfoDefClass).getMethod("getHelpSet", null);
            methods[10] = helpSetMethod;
            // The three display-name getters come from two interfaces: class and instance names
            // from NamedManagedObjectDef, and the node name from TreeDef at slot 13.
            classDisplayNameMethod = (namedManagedObjectDefClass==null?(namedManagedObjectDefClass=loadClass("weblogic.common.managedobject.NamedManagedObjectDef")):namedManagedObjectDefClass).getMethod("getClassDisplayName", null);
            methods[11] = classDisplayNameMethod;
            instanceDisplayNameMethod = (namedManagedObjectDefClass==null?(namedManagedObjectDefClass=loadClass("weblogic.common.managedobject.NamedManagedObjectDef")):namedManagedObjectDefClass).getMethod("getInstanceDisplayName", null);
            methods[12] = instanceDisplayNameMethod;
            nodeDisplayNameMethod = (treeDefClass==null?(treeDefClass=loadClass("weblogic.common.managedobject.TreeDef")):treeDefClass).getMethod("getNodeDisplayName", null);
            methods[13] = nodeDisplayNameMethod;
            // Both parameters of setManagedPropertyValue are Object, so the signature is Object,
            // Object. The second ternary finds objectClass already set by the first and skips
            // loadClass.
            setManagedPropertyValueMethod = (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass).getMethod("setManagedPropertyValue", new Class[]{(objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass),(objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass)});
            methods[14] = setManagedPropertyValueMethod;
            // "[Ljava.lang.Object;" is the JVM binary name of Object[], which Class.forName
            // accepts, so this matches setManagedPropertyValues with two Object[] parameters.
            setManagedPropertyValuesMethod = (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass).getMethod("setManagedPropertyValues", new Class[]{(objectArrayClass==null?(objectArrayClass=loadClass("[Ljava.lang.Object;")):objectArrayClass),(objectArrayClass==null?(objectArrayClass=loadClass("[Ljava.lang.Object;")):objectArrayClass)});
            methods[15] = setManagedPropertyValuesMethod;
            // startGathering is found by the exact parameter order Object[], Object[],
            // GathererDef. The same order governs the order in which the startGathering call
            // method writes its arguments.
            startGatheringMethod = (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass).getMethod("startGathering", new Class[]{(objectArrayClass==null?(objectArrayClass=loadClass("[Ljava.lang.Object;")):objectArrayClass),(objectArrayClass==null?(objectArrayClass=loadClass("[Ljava.lang.Object;")):objectArrayClass),(gathererDefClass==null?(gathererDefClass=loadClass("weblogic.common.managedobject.GathererDef")):gathererDefClass)});
            methods[16] = startGatheringMethod;
            // stopGathering takes only a GathererDef, whose Class the previous lookup has just
            // stored in gathererDefClass, so no new load happens here.
            stopGatheringMethod = (managedObjectDefClass==null?(managedObjectDefClass=loadClass("weblogic.common.managedobject.ManagedObjectDef")):managedObjectDefClass).getMethod("stopGathering", new Class[]{(gathererDefClass==null?(gathererDefClass=loadClass("weblogic.common.managedobject.GathererDef")):gathererDefClass)});
            methods[17] = stopGatheringMethod;
                initialized = true;
            }
        } catch (NoSuchMethodException e) {
            // Converting to NoSuchMethodError lets the failure leave through the constructors and
            // get_weblogic_methods, neither of which declares a checked exception.
            throw new NoSuchMethodError(e.toString());
        }
    }

    /**
     * Always returns 4, the same value as the WEBLOGIC_TEMPLATE_VERSION constant. The method is
     * final, so a subclass cannot report another value.
     */
    protected final int get_weblogic_template_version(){ return 4; }

    /**
     * Runs ensureInitialized first so a caller never sees the initial null entries, since
     * getMethod does not return null. It then hands out the shared static array itself, not a
     * copy.
     */
    public Method[] get_weblogic_methods() {
        ensureInitialized();
        // The call methods read the named Method fields, not this array, so writing into the
        // returned array changes what later callers of get_weblogic_methods see but not which
        // Method a call sends.
        return methods;
    }

    /**
     * Externalizable restores an object through its public no-argument constructor, so this one
     * must stay public. It passes no reference to Stub's constructor and only makes sure the
     * lookups are done.
     */
    public T3SrvrMO_WLStub() {
        ensureInitialized();
    }

    /**
     * Hands the reference to Stub's constructor first, then runs the lookups. A lookup failure
     * propagates out of construction, so no stub is returned without its Method fields.
     */
    public T3SrvrMO_WLStub(RemoteObjectReference vInput) throws RemoteException {
        super(vInput);
        ensureInitialized();
    }

    // Remote Method Invocation for
    /** public boolean
     * */

    public boolean getDisplayDescending()
            throws RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            // Slot 0 goes with displayDescendingMethod, and this call has no arguments, so nothing
            // is written after getRequest. A RemoteException from getRequest passes unchanged, and
            // any other IOException becomes MarshalException.
            try{ request = ror.getRequest(displayDescendingMethod,0);
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            // sendReceive returns the stream the reply is read from. Its exceptions are not caught
            // locally and fall to the outer clauses below.
            WRMIInputStream vInputStream = request.sendReceive();
            // A boolean reply is read as a primitive with readBoolean, so no Class is loaded and
            // only IOException can occur, which becomes UnmarshalException.
            try{return vInputStream.readBoolean();
            }catch(IOException ioe){
                throw new UnmarshalException("Unmarshalling return",ioe);
            }

        } catch(java.lang.Error vError) {
            // Errors and RuntimeExceptions are rethrown before the Throwable clause, so they reach
            // the caller as they are instead of being wrapped.
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            // Only a throwable that matches none of the earlier clauses ends here. For example, a
            // checked exception that is neither a RemoteException nor in the throws clause reaches
            // the caller as the cause of an UnexpectedException.
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end getDisplayDescending


    // Remote Method Invocation for
    /** public weblogic.common.managedobject.BaseManagedObjectDef[]
     * */

    public weblogic.common.managedobject.BaseManagedObjectDef[]
            getManagedSubObjects()
            throws RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            try{ request = ror.getRequest(managedSubObjectsMethod,1);
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            WRMIInputStream vInputStream = request.sendReceive();
            // The reply is read with the Class of BaseManagedObjectDef[], loaded from its array
            // name on the first call, and then cast to that array type. If loading fails,
            // loadClass throws NoClassDefFoundError, which the Error clause rethrows. A
            // ClassNotFoundException from readObject itself becomes UnmarshalException.
            try{return (weblogic.common.managedobject.BaseManagedObjectDef[])vInputStream.readObject((baseManagedObjectDefArrayClass==null?(baseManagedObjectDefArrayClass=loadClass("[Lweblogic.common.managedobject.BaseManagedObjectDef;")):baseManagedObjectDefArrayClass));
            }catch(IOException ioe){
                throw new UnmarshalException("Unmarshalling return",ioe);
            }catch(ClassNotFoundException cnfe){
                throw new UnmarshalException("Unmarshalling return",cnfe);
            }

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end getManagedSubObjects


    // Remote Method Invocation for
    /** public weblogic.common.managedobject.BaseManagedPropertyDef[]
     * */

    public weblogic.common.managedobject.BaseManagedPropertyDef[]
            getManagedProperties()
            throws RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            try{ request = ror.getRequest(managedPropertiesMethod,2);
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            WRMIInputStream vInputStream = request.sendReceive();
            // Same shape as getManagedSubObjects, with slot 2 and BaseManagedPropertyDef[] as the
            // reply type. A null reply casts without error. A reply of another type throws
            // ClassCastException, which the RuntimeException clause passes on unwrapped.
            try{return (weblogic.common.managedobject.BaseManagedPropertyDef[])vInputStream.readObject((baseManagedPropertyDefArrayClass==null?(baseManagedPropertyDefArrayClass=loadClass("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")):baseManagedPropertyDefArrayClass));
            }catch(IOException ioe){
                throw new UnmarshalException("Unmarshalling return",ioe);
            }catch(ClassNotFoundException cnfe){
                throw new UnmarshalException("Unmarshalling return",cnfe);
            }

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end getManagedProperties


    // Remote Method Invocation for
    /** public weblogic.common.managedobject.InterfaceInfo[]
     * */

    public weblogic.common.managedobject.InterfaceInfo[]
            getInterfaceInfo()
            throws RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            try{ request = ror.getRequest(interfaceInfoMethod,3);
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            WRMIInputStream vInputStream = request.sendReceive();
            // Slot 3 reads an InterfaceInfo[]. interfaceInfoArrayClass is filled and used only by
            // this read.
            try{return (weblogic.common.managedobject.InterfaceInfo[])vInputStream.readObject((interfaceInfoArrayClass==null?(interfaceInfoArrayClass=loadClass("[Lweblogic.common.managedobject.InterfaceInfo;")):interfaceInfoArrayClass));
            }catch(IOException ioe){
                throw new UnmarshalException("Unmarshalling return",ioe);
            }catch(ClassNotFoundException cnfe){
                throw new UnmarshalException("Unmarshalling return",cnfe);
            }

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end getInterfaceInfo


    // Remote Method Invocation for
    /** public weblogic.common.managedobject.TreeDef[]
     * */

    public weblogic.common.managedobject.TreeDef[]
            getChildNodes()
            throws RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            // Slot 4 matches methods[4]. childNodesMethod was looked up on TreeDef, the same
            // interface whose array type the reply below is read as.
            try{ request = ror.getRequest(childNodesMethod,4);
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            WRMIInputStream vInputStream = request.sendReceive();
            try{return (weblogic.common.managedobject.TreeDef[])vInputStream.readObject((treeDefArrayClass==null?(treeDefArrayClass=loadClass("[Lweblogic.common.managedobject.TreeDef;")):treeDefArrayClass));
            }catch(IOException ioe){
                throw new UnmarshalException("Unmarshalling return",ioe);
            }catch(ClassNotFoundException cnfe){
                throw new UnmarshalException("Unmarshalling return",cnfe);
            }

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end getChildNodes


    // Remote Method Invocation for
    /** public java.lang.Object
     * */

    public java.lang.Object
            getIconRepresentation()
            throws RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            try{ request = ror.getRequest(iconRepresentationMethod,5);
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            WRMIInputStream vInputStream = request.sendReceive();
            // The declared return type is Object, so readObject is given Object's Class and the
            // result needs no cast. getParentRelativeId below does the same with slot 6.
            try{return vInputStream.readObject((objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass));
            }catch(IOException ioe){
                throw new UnmarshalException("Unmarshalling return",ioe);
            }catch(ClassNotFoundException cnfe){
                throw new UnmarshalException("Unmarshalling return",cnfe);
            }

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end getIconRepresentation


    // Remote Method Invocation for
    /** public java.lang.Object
     * */

    public java.lang.Object
            getParentRelativeId()
            throws RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            try{ request = ror.getRequest(parentRelativeIdMethod,6);
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            WRMIInputStream vInputStream = request.sendReceive();
            try{return vInputStream.readObject((objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass));
            }catch(IOException ioe){
                throw new UnmarshalException("Unmarshalling return",ioe);
            }catch(ClassNotFoundException cnfe){
                throw new UnmarshalException("Unmarshalling return",cnfe);
            }

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end getParentRelativeId


    // Remote Method Invocation for
    /** public java.lang.String
     * @param target
     *  0 - java.lang.Object
     * */

    public java.lang.String
            getHelpId(java.lang.Object target)
            throws RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            try{ request = ror.getRequest(helpIdMethod,7);
                // The argument is written inside a nested try right after getRequest. Both the
                // inner and the outer clauses turn an IOException into MarshalException, so a
                // failure while getting the request and a failure while writing target are
                // reported the same way. target is written with Object's Class as its declared
                // type.
                try{request.writeObject(target,(objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass));
                }catch(RemoteException ex){
                    throw  ex;
                }catch(IOException ioe){
                    throw new MarshalException("error marshalling arguments",ioe);
                }
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            WRMIInputStream vInputStream = request.sendReceive();
            // The String reply is read with readString, which needs no Class, so only IOException
            // is caught here.
            try{return vInputStream.readString();
            }catch(IOException ioe){
                throw new UnmarshalException("Unmarshalling return",ioe);
            }

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end getHelpId


    // Remote Method Invocation for
    /** public weblogic.common.managedobject.BaseManagedObjectDef
     * @param id
     *  0 - java.lang.Object
     * */

    public weblogic.common.managedobject.BaseManagedObjectDef
            getManagedSubObject(java.lang.Object id)
            throws RemoteException,
            weblogic.utils.ObjectNotFoundException{

        Object vClassLocal = null;
        try {
            Request request= null;
            try{ request = ror.getRequest(managedSubObjectMethod,8);
                try{request.writeObject(id,(objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass));
                }catch(RemoteException ex){
                    throw  ex;
                }catch(IOException ioe){
                    throw new MarshalException("error marshalling arguments",ioe);
                }
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            WRMIInputStream vInputStream = request.sendReceive();
            // Slot 8 pairs with managedSubObjectMethod, which takes one Object id. The single
            // BaseManagedObjectDef reply is read with the Class already cached in
            // baseManagedObjectDefClass by the getParentRelativeId lookup in ensureInitialized.
            try{return (weblogic.common.managedobject.BaseManagedObjectDef)vInputStream.readObject((baseManagedObjectDefClass==null?(baseManagedObjectDefClass=loadClass("weblogic.common.managedobject.BaseManagedObjectDef")):baseManagedObjectDefClass));
            }catch(IOException ioe){
                throw new UnmarshalException("Unmarshalling return",ioe);
            }catch(ClassNotFoundException cnfe){
                throw new UnmarshalException("Unmarshalling return",cnfe);
            }

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(weblogic.utils.ObjectNotFoundException vEx) {
            // ObjectNotFoundException is declared by this method, so it is rethrown as it is
            // instead of falling to the Throwable clause and being wrapped.
            throw vEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end getManagedSubObject


    // Remote Method Invocation for
    /** public weblogic.common.managedobject.BaseManagedPropertyDef
     * @param id
     *  0 - java.lang.Object
     * */

    public weblogic.common.managedobject.BaseManagedPropertyDef
            getManagedProperty(java.lang.Object id)
            throws weblogic.utils.ObjectNotFoundException,
            RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            try{ request = ror.getRequest(managedPropertyMethod,9);
                try{request.writeObject(id,(objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass));
                }catch(RemoteException ex){
                    throw  ex;
                }catch(IOException ioe){
                    throw new MarshalException("error marshalling arguments",ioe);
                }
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            WRMIInputStream vInputStream = request.sendReceive();
            // Reads a single BaseManagedPropertyDef. Unlike the array getter in slot 2, this Class
            // goes through baseManagedPropertyDefClass, a cache separate from the array type's.
            try{return (weblogic.common.managedobject.BaseManagedPropertyDef)vInputStream.readObject((baseManagedPropertyDefClass==null?(baseManagedPropertyDefClass=loadClass("weblogic.common.managedobject.BaseManagedPropertyDef")):baseManagedPropertyDefClass));
            }catch(IOException ioe){
                throw new UnmarshalException("Unmarshalling return",ioe);
            }catch(ClassNotFoundException cnfe){
                throw new UnmarshalException("Unmarshalling return",cnfe);
            }

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(weblogic.utils.ObjectNotFoundException vEx) {
            // Here the declared exception is checked before RemoteException, while
            // getManagedSubObject uses the other order. The order does not change the outcome,
            // because Java rejects a catch clause that an earlier clause already covers.
            throw vEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end getManagedProperty


    // Remote Method Invocation for
    /** public weblogic.common.managedobject.HelpSetDef
     * */

    public weblogic.common.managedobject.HelpSetDef
            getHelpSet()
            throws RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            try{ request = ror.getRequest(helpSetMethod,10);
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            WRMIInputStream vInputStream = request.sendReceive();
            // Slot 10 reads a HelpSetDef. helpSetDefClass is loaded the first time this call
            // reaches the read, not during ensureInitialized.
            try{return (weblogic.common.managedobject.HelpSetDef)vInputStream.readObject((helpSetDefClass==null?(helpSetDefClass=loadClass("weblogic.common.managedobject.HelpSetDef")):helpSetDefClass));
            }catch(IOException ioe){
                throw new UnmarshalException("Unmarshalling return",ioe);
            }catch(ClassNotFoundException cnfe){
                throw new UnmarshalException("Unmarshalling return",cnfe);
            }

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end getHelpSet


    // Remote Method Invocation for
    /** public weblogic.utils.model.I18nStringDef
     * */

    public weblogic.utils.model.I18nStringDef
            getClassDisplayName()
            throws RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            try{ request = ror.getRequest(classDisplayNameMethod,11);
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            WRMIInputStream vInputStream = request.sendReceive();
            // The three display-name getters, slots 11 to 13, all read an I18nStringDef and share
            // the i18nStringDefClass cache, so whichever of them runs first loads it.
            try{return (weblogic.utils.model.I18nStringDef)vInputStream.readObject((i18nStringDefClass==null?(i18nStringDefClass=loadClass("weblogic.utils.model.I18nStringDef")):i18nStringDefClass));
            }catch(IOException ioe){
                throw new UnmarshalException("Unmarshalling return",ioe);
            }catch(ClassNotFoundException cnfe){
                throw new UnmarshalException("Unmarshalling return",cnfe);
            }

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end getClassDisplayName


    // Remote Method Invocation for
    /** public weblogic.utils.model.I18nStringDef
     * */

    public weblogic.utils.model.I18nStringDef
            getInstanceDisplayName()
            throws RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            try{ request = ror.getRequest(instanceDisplayNameMethod,12);
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            WRMIInputStream vInputStream = request.sendReceive();
            try{return (weblogic.utils.model.I18nStringDef)vInputStream.readObject((i18nStringDefClass==null?(i18nStringDefClass=loadClass("weblogic.utils.model.I18nStringDef")):i18nStringDefClass));
            }catch(IOException ioe){
                throw new UnmarshalException("Unmarshalling return",ioe);
            }catch(ClassNotFoundException cnfe){
                throw new UnmarshalException("Unmarshalling return",cnfe);
            }

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end getInstanceDisplayName


    // Remote Method Invocation for
    /** public weblogic.utils.model.I18nStringDef
     * */

    public weblogic.utils.model.I18nStringDef
            getNodeDisplayName()
            throws RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            try{ request = ror.getRequest(nodeDisplayNameMethod,13);
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            WRMIInputStream vInputStream = request.sendReceive();
            // Slot 13 is the last getter. The slots that follow, 14 to 17, belong to the four
            // calls that return nothing.
            try{return (weblogic.utils.model.I18nStringDef)vInputStream.readObject((i18nStringDefClass==null?(i18nStringDefClass=loadClass("weblogic.utils.model.I18nStringDef")):i18nStringDefClass));
            }catch(IOException ioe){
                throw new UnmarshalException("Unmarshalling return",ioe);
            }catch(ClassNotFoundException cnfe){
                throw new UnmarshalException("Unmarshalling return",cnfe);
            }

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end getNodeDisplayName


    // Remote Method Invocation for
    /** public void
     * @param id
     *  0 - java.lang.Object
     * @param value
     *  1 - java.lang.Object
     * */

    public void
            setManagedPropertyValue(java.lang.Object id,
                                    java.lang.Object value)
            throws weblogic.utils.ObjectNotFoundException,
            weblogic.common.managedobject.PropertyChangeException,
            RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            try{ request = ror.getRequest(setManagedPropertyValueMethod,14);
                // id is written before value, each with Object's Class as its declared type.
                // Swapping the two writes would put them into the request in the other order.
                try{request.writeObject(id,(objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass));

                    request.writeObject(value,(objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass));
                }catch(RemoteException ex){
                    throw  ex;
                }catch(IOException ioe){
                    throw new MarshalException("error marshalling arguments",ioe);
                }
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            // No value is returned, but sendReceive is still called and its stream ignored. Any
            // exception it throws reaches the clauses below, where the declared
            // ObjectNotFoundException and PropertyChangeException pass on unwrapped.
            request.sendReceive();
            return;

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(weblogic.utils.ObjectNotFoundException vEx) {
            throw vEx;
        } catch(weblogic.common.managedobject.PropertyChangeException vEx) {
            throw vEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end setManagedPropertyValue


    // Remote Method Invocation for
    /** public void
     * @param ids
     *  0 - java.lang.Object[]
     * @param values
     *  1 - java.lang.Object[]
     * */

    public void
            setManagedPropertyValues(java.lang.Object[] ids,
                                     java.lang.Object[] values)
            throws weblogic.utils.ObjectNotFoundException,
            weblogic.common.managedobject.PropertyChangeException,
            RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            try{ request = ror.getRequest(setManagedPropertyValuesMethod,15);
                // Both arrays are written with the Object[] Class as their declared type, ids
                // first. A null array is handed to writeObject as it is, with no check here.
                try{request.writeObject(ids,(objectArrayClass==null?(objectArrayClass=loadClass("[Ljava.lang.Object;")):objectArrayClass));

                    request.writeObject(values,(objectArrayClass==null?(objectArrayClass=loadClass("[Ljava.lang.Object;")):objectArrayClass));
                }catch(RemoteException ex){
                    throw  ex;
                }catch(IOException ioe){
                    throw new MarshalException("error marshalling arguments",ioe);
                }
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            request.sendReceive();
            return;

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(weblogic.utils.ObjectNotFoundException vEx) {
            throw vEx;
        } catch(weblogic.common.managedobject.PropertyChangeException vEx) {
            throw vEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end setManagedPropertyValues


    // Remote Method Invocation for
    /** public void
     * @param objectIds
     *  0 - java.lang.Object[]
     * @param propertyIds
     *  1 - java.lang.Object[]
     * @param gatherer
     *  2 - weblogic.common.managedobject.GathererDef
     * */

    public void
            startGathering(java.lang.Object[] objectIds,
                           java.lang.Object[] propertyIds,
                           weblogic.common.managedobject.GathererDef gatherer)
            throws weblogic.common.managedobject.CannotGatherException,
            RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            try{ request = ror.getRequest(startGatheringMethod,16);
                try{request.writeObject(objectIds,(objectArrayClass==null?(objectArrayClass=loadClass("[Ljava.lang.Object;")):objectArrayClass));

                    request.writeObject(propertyIds,(objectArrayClass==null?(objectArrayClass=loadClass("[Ljava.lang.Object;")):objectArrayClass));

                    // The three arguments go out in the same order as the startGathering signature
                    // that getMethod matched: objectIds, propertyIds, then gatherer with
                    // GathererDef's Class.
                    request.writeObject(gatherer,(gathererDefClass==null?(gathererDefClass=loadClass("weblogic.common.managedobject.GathererDef")):gathererDefClass));
                }catch(RemoteException ex){
                    throw  ex;
                }catch(IOException ioe){
                    throw new MarshalException("error marshalling arguments",ioe);
                }
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            request.sendReceive();
            return;

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(weblogic.common.managedobject.CannotGatherException vEx) {
            // CannotGatherException is the only checked exception other than RemoteException that
            // startGathering declares. It is therefore the only such one that escapes unwrapped,
            // besides Errors and RuntimeExceptions.
            throw vEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end startGathering


    // Remote Method Invocation for
    /** public void
     * @param gatherer
     *  0 - weblogic.common.managedobject.GathererDef
     * */

    public void
            stopGathering(weblogic.common.managedobject.GathererDef gatherer)
            throws RemoteException{

        Object vClassLocal = null;
        try {
            Request request= null;
            try{ request = ror.getRequest(stopGatheringMethod,17);
                // Only the gatherer is sent, in slot 17, the last entry of methods. The method
                // declares only RemoteException, so any other checked exception that reaches the
                // outer clauses is wrapped.
                try{request.writeObject(gatherer,(gathererDefClass==null?(gathererDefClass=loadClass("weblogic.common.managedobject.GathererDef")):gathererDefClass));
                }catch(RemoteException ex){
                    throw  ex;
                }catch(IOException ioe){
                    throw new MarshalException("error marshalling arguments",ioe);
                }
            }catch(RemoteException ex){
                throw  ex;
            }catch(IOException ioe){
                throw new MarshalException("error marshalling arguments",ioe);
            }

            request.sendReceive();
            return;

        } catch(java.lang.Error vError) {
            throw vError;
        } catch(java.lang.RuntimeException vRuntimeEx) {
            throw vRuntimeEx;
        } catch(RemoteException vRemoteEx) {
            throw vRemoteEx;
        } catch(java.lang.Throwable vThrowable) {
            throw new UnexpectedException("Undeclared checked exception", vThrowable);
        }

    } //end stopGathering


    /** helper method to load classes by name */
    static Class loadClass(String className) {
        try {
            // Class.forName resolves the name through this class's loader and initializes the
            // class, and it also accepts array names such as "[Ljava.lang.Object;". The static
            // caches below are filled through this without locking. Two threads may both load a
            // class on first use, and each stores the Class resolved for the same name.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException becomes NoClassDefFoundError carrying only the message, not
            // the cause. ensureInitialized and the read steps therefore need no checked clause for
            // it, and in the call methods it passes the Error clause unwrapped.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // used to load class
    static Class  treeDefClass;
    // used to load class
    static Class  managedObjectDefClass;
    // used to load class
    static Class  baseManagedObjectDefClass;
    // used to load class
    static Class  remoteHelpInfoDefClass;
    // used to load class
    static Class  objectClass;
    // used to load class
    static Class  namedManagedObjectDefClass;
    // used to load class
    static Class  objectArrayClass;
    // used to load class
    static Class  gathererDefClass;
    // used to load class
    static Class  baseManagedObjectDefArrayClass;
    // used to load class
    static Class  baseManagedPropertyDefArrayClass;
    // used to load class
    static Class  interfaceInfoArrayClass;
    // used to load class
    static Class  treeDefArrayClass;
    // used to load class
    static Class  baseManagedPropertyDefClass;
    // used to load class
    static Class  helpSetDefClass;
    // used to load class
    static Class  i18nStringDefClass;

}
