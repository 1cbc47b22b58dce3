/*
 * Receives remote method calls for a managed object on the server and runs them on the local
 * implementation. The invoke method picks a branch by the numeric method identifier and reads each
 * argument from the incoming request in declared order. It then casts the implementation held by
 * the server object reference to the interface that declares the method, calls it, and writes any
 * return value to the outgoing response before handing that same response back. The static Class
 * fields form a lazily filled cache shared by every instance; loadClass fills each one on first
 * use so later calls skip the lookup. Read failures become UnmarshalException, write failures
 * become MarshalException, and exceptions thrown by the implementation pass through unchanged.
 */
package weblogic.common.managedobject;

import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * Server-side RMI skeleton. It dispatches remote calls to the methods of
 * the weblogic.common.managedobject.TreeDef,
 * weblogic.common.managedobject.RemoteEquivalent,
 * weblogic.common.managedobject.RemoteHelpInfoDef and
 * weblogic.common.managedobject.ManagedObjectDef interfaces.
 */
public final class WLSkel5r5g4t646tk182uh1p502h94w531g extends Skeleton {
    
    private static final boolean verbose_methods = false;
    
    /**
     * Holds the same number that get_weblogic_template_version returns, but that method returns
     * the literal 4 rather than reading this field, so changing one does not change the other.
     */
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    
    /**
     * Class objects used as type hints when reading arguments and writing results. Each starts
     * null and is assigned the first time a branch needs it. Because the fields are static, that
     * value is reused by all later calls and by every instance.
     */
    static Class remoteEquivalentClass;
    static Class baseManagedObjectDefArrayClass;
    static Class baseManagedPropertyDefArrayClass;
    static Class interfaceInfoArrayClass;
    static Class treeDefArrayClass;
    /**
     * Shared hint for plain Object arguments and results, used by identifiers 6, 7, 8, 9, 10 and
     * 15, so whichever of those runs first performs the load.
     */
    static Class objectClass;
    static Class baseManagedObjectDefClass;
    static Class baseManagedPropertyDefClass;
    static Class helpSetDefClass;
    static Class i18nStringDefClass;
    /**
     * Loaded from the array descriptor name rather than a plain class name; used for both array
     * arguments of identifiers 16 and 17.
     */
    static Class objectArrayClass;
    /**
     * Shared by identifiers 17 and 18, so the gatherer passed to startGathering and the one later
     * passed to stopGathering are read with the same hint.
     */
    static Class gathererDefClass;
    
    /**
     * Reports version 4, the same value held in WEBLOGIC_TEMPLATE_VERSION.
     */
    protected final int get_weblogic_template_version() {
        return 4;
    }
    
    /**
     * Valid identifiers run from 0 to 18, and each branch handles exactly one remote method. Every
     * branch returns the response object it was given. Branches for void methods return it without
     * writing to it, while the others write a single return value first. Because every try around
     * an implementation call has only an empty finally, any exception from the implementation
     * leaves invoke as is, typed by the throws Throwable clause.
     */
    public OutgoingResponse invoke(
        ServerObjectReference reference, int m, IncomingRequest request,
        OutgoingResponse response) throws java.lang.Throwable {
        // The case labels are not in numeric order; the switch selects by value, so source order
        // carries no meaning. Each identifier must still stay bound to the same remote method the
        // sending side expects, since only the number is transmitted.
        switch (m) {
        case 16: //  setManagedPropertyValues(java.lang.Object[], java.lang.Object[]) void
            // get input parameters
        {
            java.lang.Object[] key;
            java.lang.Object[] value;
            try {
                // The arrays are read as key first and then value, and the sender must write them
                // in that order because the stream carries no argument names. If the decoded
                // object is not an Object array, the cast throws ClassCastException, which is not
                // one of the two caught types.
                key = (java.lang.Object[])request.readObject(this.objectArrayClass != null ? this.objectArrayClass : (this.objectArrayClass = loadClass("[Ljava.lang.Object;")));
                value = (java.lang.Object[])request.readObject(this.objectArrayClass != null ? this.objectArrayClass : (this.objectArrayClass = loadClass("[Ljava.lang.Object;")));
            } catch (java.io.IOException ex) {
                // IOException from the stream and ClassNotFoundException for a type the server
                // cannot resolve are wrapped alike as UnmarshalException, keeping the original as
                // the cause.
                throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
            } catch (java.lang.ClassNotFoundException ex) {
                throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
            }
            // call the method
            
            try {
                (((weblogic.common.managedobject.ManagedObjectDef)reference.getImplementation())).setManagedPropertyValues( key, value);
            } finally {
            }
            
            // Nothing is written for a void method, so the caller receives the response as it
            // arrived here.
            return response;
        }
        case 0: //  getDisplayDescending() boolean
        {
            // call the method
            boolean retValue;
            
            try {
                // For this identifier the implementation is cast to TreeDef. If the object behind
                // the reference does not implement TreeDef, a ClassCastException leaves invoke
                // before anything is written.
                retValue = (((weblogic.common.managedobject.TreeDef)reference.getImplementation())).getDisplayDescending();
            } finally {
            }
            // write return value
            try {
                // A primitive boolean goes through writeBoolean instead of writeObject, so no
                // class hint is needed for this result.
                response.writeBoolean(retValue);
            } catch (java.io.IOException ioe) {
                // Only a failure while writing the result becomes MarshalException. By this point
                // the implementation method has already run, so any work it did stands even if the
                // reply cannot be sent.
                throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
            }
            
            return response;
        }
        case 12: //  getClassDisplayName() weblogic.utils.model.I18nStringDef
        {
            // call the method
            weblogic.utils.model.I18nStringDef retValue;
            
            try {
                retValue = (((weblogic.common.managedobject.ManagedObjectDef)reference.getImplementation())).getClassDisplayName();
            } finally {
            }
            // write return value
            try {
                // The I18nStringDef hint is shared with identifiers 13 and 14, so this load may
                // already have been done by one of them.
                response.writeObject(retValue, this.i18nStringDefClass != null ? this.i18nStringDefClass : (this.i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
            } catch (java.io.IOException ioe) {
                throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
            }
            
            return response;
        }
        case 17: //  startGathering(java.lang.Object[], java.lang.Object[], weblogic.common.managedobject.GathererDef) void
            // get input parameters
        {
            java.lang.Object[] key;
            java.lang.Object[] value;
            weblogic.common.managedobject.GathererDef gatherer;
            try {
                key = (java.lang.Object[])request.readObject(this.objectArrayClass != null ? this.objectArrayClass : (this.objectArrayClass = loadClass("[Ljava.lang.Object;")));
                value = (java.lang.Object[])request.readObject(this.objectArrayClass != null ? this.objectArrayClass : (this.objectArrayClass = loadClass("[Ljava.lang.Object;")));
                // The gatherer is read third, after both arrays. If a sender wrote the gatherer
                // second, the read on the line before would decode a GathererDef, and the cast to
                // Object[] would fail.
                gatherer = (weblogic.common.managedobject.GathererDef)request.readObject(this.gathererDefClass != null ? this.gathererDefClass : (this.gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
            } catch (java.io.IOException ex) {
                throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
            } catch (java.lang.ClassNotFoundException ex) {
                throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
            }
            // call the method
            
            try {
                (((weblogic.common.managedobject.ManagedObjectDef)reference.getImplementation())).startGathering( key, value, gatherer);
            } finally {
            }
            
            // startGathering returns void, so completion of the call is the only result the caller
            // sees.
            return response;
        }
        case 9: //  getManagedSubObject(java.lang.Object) weblogic.common.managedobject.BaseManagedObjectDef
            // get input parameters
        {
            java.lang.Object key;
            try {
                // Reading with java.lang.Object as the hint lets the key be of any serialisable
                // type the stream can carry.
                key = request.readObject(this.objectClass != null ? this.objectClass : (this.objectClass = loadClass("java.lang.Object")));
            } catch (java.io.IOException ex) {
                throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
            } catch (java.lang.ClassNotFoundException ex) {
                throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
            }
            // call the method
            weblogic.common.managedobject.BaseManagedObjectDef retValue;
            
            try {
                // The decoded key is passed on without inspection; any checking of it is left to
                // the implementation.
                retValue = (((weblogic.common.managedobject.ManagedObjectDef)reference.getImplementation())).getManagedSubObject( key);
            } finally {
            }
            // write return value
            try {
                // The result is written with the declared BaseManagedObjectDef type as the hint,
                // whichever concrete subtype the implementation returns.
                response.writeObject(retValue, this.baseManagedObjectDefClass != null ? this.baseManagedObjectDefClass : (this.baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef")));
            } catch (java.io.IOException ioe) {
                throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
            }
            
            return response;
        }
        case 1: //  isEquivalent(weblogic.common.managedobject.RemoteEquivalent) boolean
            // get input parameters
        {
            weblogic.common.managedobject.RemoteEquivalent inst;
            try {
                // The argument is itself read as a RemoteEquivalent, so the peer being compared
                // must be decodable as that type on this side.
                inst = (weblogic.common.managedobject.RemoteEquivalent)request.readObject(this.remoteEquivalentClass != null ? this.remoteEquivalentClass : (this.remoteEquivalentClass = loadClass("weblogic.common.managedobject.RemoteEquivalent")));
            } catch (java.io.IOException ex) {
                throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
            } catch (java.lang.ClassNotFoundException ex) {
                throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
            }
            // call the method
            boolean retValue;
            
            try {
                // isEquivalent is the only method in this switch that is dispatched through
                // RemoteEquivalent.
                retValue = (((weblogic.common.managedobject.RemoteEquivalent)reference.getImplementation())).isEquivalent( inst);
            } finally {
            }
            // write return value
            try {
                response.writeBoolean(retValue);
            } catch (java.io.IOException ioe) {
                throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
            }
            
            return response;
        }
        case 3: //  getManagedProperties() weblogic.common.managedobject.BaseManagedPropertyDef[]
        {
            // call the method
            weblogic.common.managedobject.BaseManagedPropertyDef[] retValue;
            
            try {
                retValue = (((weblogic.common.managedobject.ManagedObjectDef)reference.getImplementation())).getManagedProperties();
            } finally {
            }
            // write return value
            try {
                // The hint is an array class built from the descriptor form "[L...;", which
                // Class.forName accepts for array types just as it does for ordinary class names.
                response.writeObject(retValue, this.baseManagedPropertyDefArrayClass != null ? this.baseManagedPropertyDefArrayClass : (this.baseManagedPropertyDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
            } catch (java.io.IOException ioe) {
                throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
            }
            
            return response;
        }
        case 7: //  getParentRelativeId() java.lang.Object
        {
            // call the method
            java.lang.Object retValue;
            
            try {
                // The identifier may be any object, so it is written with the generic Object hint
                // and not a narrower type.
                retValue = (((weblogic.common.managedobject.ManagedObjectDef)reference.getImplementation())).getParentRelativeId();
            } finally {
            }
            // write return value
            try {
                response.writeObject(retValue, this.objectClass != null ? this.objectClass : (this.objectClass = loadClass("java.lang.Object")));
            } catch (java.io.IOException ioe) {
                throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
            }
            
            return response;
        }
        case 8: //  getHelpId(java.lang.Object) java.lang.String
            // get input parameters
        {
            java.lang.Object methodSignature;
            try {
                // Although named methodSignature, the argument is read as a generic Object and
                // handed to getHelpId unchanged.
                methodSignature = request.readObject(this.objectClass != null ? this.objectClass : (this.objectClass = loadClass("java.lang.Object")));
            } catch (java.io.IOException ex) {
                throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
            } catch (java.lang.ClassNotFoundException ex) {
                throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
            }
            // call the method
            java.lang.String retValue;
            
            try {
                // Identifiers 8 and 11 are the two branches that cast the implementation to
                // RemoteHelpInfoDef.
                retValue = (((weblogic.common.managedobject.RemoteHelpInfoDef)reference.getImplementation())).getHelpId( methodSignature);
            } finally {
            }
            // write return value
            try {
                // getHelpId is the only branch here with a String result, and it alone uses
                // writeString.
                response.writeString(retValue);
            } catch (java.io.IOException ioe) {
                throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
            }
            
            return response;
        }
        case 11: //  getHelpSet() weblogic.common.managedobject.HelpSetDef
        {
            // call the method
            weblogic.common.managedobject.HelpSetDef retValue;
            
            try {
                retValue = (((weblogic.common.managedobject.RemoteHelpInfoDef)reference.getImplementation())).getHelpSet();
            } finally {
            }
            // write return value
            try {
                response.writeObject(retValue, this.helpSetDefClass != null ? this.helpSetDefClass : (this.helpSetDefClass = loadClass("weblogic.common.managedobject.HelpSetDef")));
            } catch (java.io.IOException ioe) {
                throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
            }
            
            return response;
        }
        case 4: //  getInterfaceInfo() weblogic.common.managedobject.InterfaceInfo[]
        {
            // call the method
            weblogic.common.managedobject.InterfaceInfo[] retValue;
            
            try {
                retValue = (((weblogic.common.managedobject.ManagedObjectDef)reference.getImplementation())).getInterfaceInfo();
            } finally {
            }
            // write return value
            try {
                // The array hint is loaded once and then reused for every later call to identifier
                // 4.
                response.writeObject(retValue, this.interfaceInfoArrayClass != null ? this.interfaceInfoArrayClass : (this.interfaceInfoArrayClass = loadClass("[Lweblogic.common.managedobject.InterfaceInfo;")));
            } catch (java.io.IOException ioe) {
                throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
            }
            
            return response;
        }
        case 6: //  getIconRepresentation() java.lang.Object
        {
            // call the method
            java.lang.Object retValue;
            
            try {
                retValue = (((weblogic.common.managedobject.ManagedObjectDef)reference.getImplementation())).getIconRepresentation();
            } finally {
            }
            // write return value
            try {
                response.writeObject(retValue, this.objectClass != null ? this.objectClass : (this.objectClass = loadClass("java.lang.Object")));
            } catch (java.io.IOException ioe) {
                throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
            }
            
            return response;
        }
        case 5: //  getChildNodes() weblogic.common.managedobject.TreeDef[]
        {
            // call the method
            weblogic.common.managedobject.TreeDef[] retValue;
            
            try {
                // Identifiers 0, 5 and 14 are the three branches that cast the implementation to
                // TreeDef; all others here use ManagedObjectDef, RemoteHelpInfoDef or
                // RemoteEquivalent.
                retValue = (((weblogic.common.managedobject.TreeDef)reference.getImplementation())).getChildNodes();
            } finally {
            }
            // write return value
            try {
                // The child nodes are sent as a whole array in one writeObject call, typed by the
                // TreeDef array hint.
                response.writeObject(retValue, this.treeDefArrayClass != null ? this.treeDefArrayClass : (this.treeDefArrayClass = loadClass("[Lweblogic.common.managedobject.TreeDef;")));
            } catch (java.io.IOException ioe) {
                throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
            }
            
            return response;
        }
        case 2: //  getManagedSubObjects() weblogic.common.managedobject.BaseManagedObjectDef[]
        {
            // call the method
            weblogic.common.managedobject.BaseManagedObjectDef[] retValue;
            
            try {
                retValue = (((weblogic.common.managedobject.ManagedObjectDef)reference.getImplementation())).getManagedSubObjects();
            } finally {
            }
            // write return value
            try {
                response.writeObject(retValue, this.baseManagedObjectDefArrayClass != null ? this.baseManagedObjectDefArrayClass : (this.baseManagedObjectDefArrayClass = loadClass("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
            } catch (java.io.IOException ioe) {
                throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
            }
            
            return response;
        }
        case 18: //  stopGathering(weblogic.common.managedobject.GathererDef) void
            // get input parameters
        {
            weblogic.common.managedobject.GathererDef g;
            try {
                // A single gatherer is the only argument, read with the same cached hint that
                // identifier 17 uses for its third argument.
                g = (weblogic.common.managedobject.GathererDef)request.readObject(this.gathererDefClass != null ? this.gathererDefClass : (this.gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
            } catch (java.io.IOException ex) {
                throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
            } catch (java.lang.ClassNotFoundException ex) {
                throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
            }
            // call the method
            
            try {
                (((weblogic.common.managedobject.ManagedObjectDef)reference.getImplementation())).stopGathering( g);
            } finally {
            }
            
            return response;
        }
        case 14: //  getNodeDisplayName() weblogic.utils.model.I18nStringDef
        {
            // call the method
            weblogic.utils.model.I18nStringDef retValue;
            
            try {
                // This display name comes from the TreeDef view of the implementation, whereas
                // identifiers 12 and 13 obtain theirs through ManagedObjectDef.
                retValue = (((weblogic.common.managedobject.TreeDef)reference.getImplementation())).getNodeDisplayName();
            } finally {
            }
            // write return value
            try {
                response.writeObject(retValue, this.i18nStringDefClass != null ? this.i18nStringDefClass : (this.i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
            } catch (java.io.IOException ioe) {
                throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
            }
            
            return response;
        }
        case 13: //  getInstanceDisplayName() weblogic.utils.model.I18nStringDef
        {
            // call the method
            weblogic.utils.model.I18nStringDef retValue;
            
            try {
                retValue = (((weblogic.common.managedobject.ManagedObjectDef)reference.getImplementation())).getInstanceDisplayName();
            } finally {
            }
            // write return value
            try {
                response.writeObject(retValue, this.i18nStringDefClass != null ? this.i18nStringDefClass : (this.i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
            } catch (java.io.IOException ioe) {
                throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
            }
            
            return response;
        }
        case 10: //  getManagedProperty(java.lang.Object) weblogic.common.managedobject.BaseManagedPropertyDef
            // get input parameters
        {
            java.lang.Object key;
            try {
                // The key for a single property is read exactly as the key for a sub-object is
                // read under identifier 9.
                key = request.readObject(this.objectClass != null ? this.objectClass : (this.objectClass = loadClass("java.lang.Object")));
            } catch (java.io.IOException ex) {
                throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
            } catch (java.lang.ClassNotFoundException ex) {
                throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
            }
            // call the method
            weblogic.common.managedobject.BaseManagedPropertyDef retValue;
            
            try {
                retValue = (((weblogic.common.managedobject.ManagedObjectDef)reference.getImplementation())).getManagedProperty( key);
            } finally {
            }
            // write return value
            try {
                // The single-property result uses its own hint, distinct from the array hint used
                // by identifier 3.
                response.writeObject(retValue, this.baseManagedPropertyDefClass != null ? this.baseManagedPropertyDefClass : (this.baseManagedPropertyDefClass = loadClass("weblogic.common.managedobject.BaseManagedPropertyDef")));
            } catch (java.io.IOException ioe) {
                throw new weblogic.rmi.MarshalException("error marshalling return", ioe);
            }
            
            return response;
        }
        case 15: //  setManagedPropertyValue(java.lang.Object, java.lang.Object) void
            // get input parameters
        {
            java.lang.Object key;
            java.lang.Object value;
            try {
                // Key and value share the objectClass hint. If the first read fills the cache, the
                // second read reuses it.
                key = request.readObject(this.objectClass != null ? this.objectClass : (this.objectClass = loadClass("java.lang.Object")));
                value = request.readObject(this.objectClass != null ? this.objectClass : (this.objectClass = loadClass("java.lang.Object")));
            } catch (java.io.IOException ex) {
                throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
            } catch (java.lang.ClassNotFoundException ex) {
                throw new weblogic.rmi.UnmarshalException("error unmarshalling arguments", ex);
            }
            // call the method
            
            try {
                (((weblogic.common.managedobject.ManagedObjectDef)reference.getImplementation())).setManagedPropertyValue( key, value);
            } finally {
            }
            
            return response;
        }
        default:
            // Any identifier outside 0 to 18 ends here. No implementation method is called, and
            // the failure is reported as an UnmarshalException whose text includes methodInfo(m).
            throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(m) + "] out of range");
        }
    }
    
    /**
     * Resolves a class by name with Class.forName. A missing class becomes NoClassDefFoundError,
     * which is an Error and not a checked exception. So the ClassNotFoundException handlers in
     * invoke do not catch it, and it escapes both the argument-reading and result-writing paths
     * unwrapped.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Only the message of the original exception is carried over; the exception itself is
            // not attached as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
