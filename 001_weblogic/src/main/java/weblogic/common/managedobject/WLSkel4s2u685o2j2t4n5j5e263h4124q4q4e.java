/*
 * Dispatches incoming remote calls to a server-side object. invoke picks one of fifteen operations
 * by numeric method id (0 to 14), reads that operation's arguments from the request in a fixed
 * order, calls the matching method on the implementation taken from the server object reference,
 * and writes any return value to the response. Ids 5 and 8 treat the implementation as a
 * RemoteHelpInfoDef, and every other id treats it as a ManagedObjectDef. The Class objects that
 * tag each read and write are looked up on first use through classForName and kept in static
 * fields that every call shares. Stream failures are rewrapped as UnmarshalException for arguments
 * and MarshalException for return values.
 */
package weblogic.common.managedobject;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;
import weblogic.utils.model.I18nStringDef;

/**
 * The id alone decides which arguments are read and which method runs. A sender must therefore use
 * the same numbering as the switch in invoke, or the request bytes will be read as the wrong
 * argument types.
 */
public final class WLSkel4s2u685o2j2t4n5j5e263h4124q4q4e extends Skeleton {

    private static final boolean verbose_methods = false;
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Returns the literal 4 rather than reading WEBLOGIC_TEMPLATE_VERSION, so changing the
     * constant alone does not change what this method reports.
     */
    final protected int get_weblogic_template_version() {
        return 4;
    }

    
    /**
     * Returns the same response object it was given. That object has been written to for ids 0 to
     * 10 and is left untouched for ids 11 to 14, whose targets return nothing. Exceptions thrown
     * by the implementation method itself are not caught and propagate as the declared Throwable.
     * Only IOException from the streams, and ClassNotFoundException on reads, is converted.
     */
    public OutgoingResponse invoke(ServerObjectReference sobjr, int method_id, IncomingRequest in, OutgoingResponse out) throws Throwable {
        Object ret;
        Object theimpl = null;

        // The implementation is fetched once, before dispatch, and each case casts it to the
        // interface it needs. An implementation that does not implement that interface fails with
        // ClassCastException before any argument is read.
        theimpl = sobjr.getImplementation();

        // Example: method_id 6 reads one Object key, calls getManagedSubObject with it, and writes
        // the result tagged as BaseManagedObjectDef. A method_id of 15 or -1 reaches the default
        // branch and throws.
        switch (method_id) {
            case 0:
                ret = ((ManagedObjectDef) theimpl).getManagedSubObjects();
                try {
                    // The write is tagged with the array class of BaseManagedObjectDef, named in
                    // the "[L...;" form that Class.forName expects for array types. The field is
                    // filled by the first call that reaches here and reused afterwards.
                    out.writeObject(ret, array$Lweblogic$common$managedobject$BaseManagedObjectDef != null ? array$Lweblogic$common$managedobject$BaseManagedObjectDef : (array$Lweblogic$common$managedobject$BaseManagedObjectDef = classForName("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
                } catch (java.io.IOException ioioioio) {
                     throw new MarshalException("error marshalling return", ioioioio);
                }
                break;
            case 1:
                ret = ((ManagedObjectDef) theimpl).getManagedProperties();
                try {
                    // Same pattern as id 0, but tagged with the BaseManagedPropertyDef array class
                    // held in its own cached field.
                    out.writeObject(ret, array$Lweblogic$common$managedobject$BaseManagedPropertyDef != null ? array$Lweblogic$common$managedobject$BaseManagedPropertyDef : (array$Lweblogic$common$managedobject$BaseManagedPropertyDef = classForName("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
                } catch (java.io.IOException ioioioio) {
                     throw new MarshalException("error marshalling return", ioioioio);
                }
                break;
            case 2:
                ret = ((ManagedObjectDef) theimpl).getInterfaceInfo();
                try {
                    out.writeObject(ret, array$Lweblogic$common$managedobject$InterfaceInfo != null ? array$Lweblogic$common$managedobject$InterfaceInfo : (array$Lweblogic$common$managedobject$InterfaceInfo = classForName("[Lweblogic.common.managedobject.InterfaceInfo;")));
                } catch (java.io.IOException ioioioio) {
                     throw new MarshalException("error marshalling return", ioioioio);
                }
                break;
            case 3:
                ret = ((ManagedObjectDef) theimpl).getIconRepresentation();
                try {
                    // getIconRepresentation and getParentRelativeId (id 4) both write their
                    // results tagged only as Object, sharing the class$java$lang$Object cache with
                    // every Object-typed argument read below.
                    out.writeObject(ret, class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object")));
                } catch (java.io.IOException ioioioio) {
                     throw new MarshalException("error marshalling return", ioioioio);
                }
                break;
            case 4:
                ret = ((ManagedObjectDef) theimpl).getParentRelativeId();
                try {
                    out.writeObject(ret, class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object")));
                } catch (java.io.IOException ioioioio) {
                     throw new MarshalException("error marshalling return", ioioioio);
                }
                break;
            case 5:
                java.lang.Object helpKey = null;
    
                try {
                    // Id 5 takes a single Object argument. IOException and ClassNotFoundException
                    // from the read both become an UnmarshalException with the same message, so a
                    // caller cannot tell them apart by message.
                    helpKey = in.readObject(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object")));
                } catch (java.io.IOException ioioioio) {
                    throw new UnmarshalException("error unmarshalling arguments", ioioioio);
                } catch (java.lang.ClassNotFoundException ioioioio) {
                    throw new UnmarshalException("error unmarshalling arguments", ioioioio);
                }
                ret = ((RemoteHelpInfoDef) theimpl).getHelpId(helpKey);
                try {
                    // Unlike the other value-returning ids, this result is cast to String and sent
                    // with writeString instead of a tagged writeObject. A non-String result from
                    // getHelpId would therefore fail here with ClassCastException rather than as a
                    // MarshalException.
                    out.writeString((java.lang.String) ret);
                } catch (java.io.IOException ioioioio) {
                     throw new MarshalException("error marshalling return", ioioioio);
                }
                break;
            case 6:
                java.lang.Object subObjectKey = null;
    
                try {
                    subObjectKey = in.readObject(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object")));
                } catch (java.io.IOException ioioioio) {
                    throw new UnmarshalException("error unmarshalling arguments", ioioioio);
                } catch (java.lang.ClassNotFoundException ioioioio) {
                    throw new UnmarshalException("error unmarshalling arguments", ioioioio);
                }
                ret = ((ManagedObjectDef) theimpl).getManagedSubObject(subObjectKey);
                try {
                    // A single looked-up sub-object is tagged with the BaseManagedObjectDef class
                    // itself, not the array class used for id 0.
                    out.writeObject(ret, class$weblogic$common$managedobject$BaseManagedObjectDef != null ? class$weblogic$common$managedobject$BaseManagedObjectDef : (class$weblogic$common$managedobject$BaseManagedObjectDef = classForName("weblogic.common.managedobject.BaseManagedObjectDef")));
                } catch (java.io.IOException ioioioio) {
                     throw new MarshalException("error marshalling return", ioioioio);
                }
                break;
            case 7:
                java.lang.Object propertyKey = null;
    
                try {
                    // Id 7 mirrors id 6: one Object key is read, and the single property returned
                    // by getManagedProperty is tagged as BaseManagedPropertyDef.
                    propertyKey = in.readObject(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object")));
                } catch (java.io.IOException ioioioio) {
                    throw new UnmarshalException("error unmarshalling arguments", ioioioio);
                } catch (java.lang.ClassNotFoundException ioioioio) {
                    throw new UnmarshalException("error unmarshalling arguments", ioioioio);
                }
                ret = ((ManagedObjectDef) theimpl).getManagedProperty(propertyKey);
                try {
                    out.writeObject(ret, class$weblogic$common$managedobject$BaseManagedPropertyDef != null ? class$weblogic$common$managedobject$BaseManagedPropertyDef : (class$weblogic$common$managedobject$BaseManagedPropertyDef = classForName("weblogic.common.managedobject.BaseManagedPropertyDef")));
                } catch (java.io.IOException ioioioio) {
                     throw new MarshalException("error marshalling return", ioioioio);
                }
                break;
            case 8:
                // Id 8 reads no arguments and dispatches through RemoteHelpInfoDef, like id 5.
                ret = ((RemoteHelpInfoDef) theimpl).getHelpSet();
                try {
                    out.writeObject(ret, class$weblogic$common$managedobject$HelpSetDef != null ? class$weblogic$common$managedobject$HelpSetDef : (class$weblogic$common$managedobject$HelpSetDef = classForName("weblogic.common.managedobject.HelpSetDef")));
                } catch (java.io.IOException ioioioio) {
                     throw new MarshalException("error marshalling return", ioioioio);
                }
                break;
            case 9:
                ret = ((ManagedObjectDef) theimpl).getClassDisplayName();
                try {
                    // Ids 9 and 10 both tag their result as I18nStringDef and share one cached
                    // class field.
                    out.writeObject(ret, class$weblogic$utils$model$I18nStringDef != null ? class$weblogic$utils$model$I18nStringDef : (class$weblogic$utils$model$I18nStringDef = classForName("weblogic.utils.model.I18nStringDef")));
                } catch (java.io.IOException ioioioio) {
                     throw new MarshalException("error marshalling return", ioioioio);
                }
                break;
            case 10:
                ret = ((ManagedObjectDef) theimpl).getInstanceDisplayName();
                try {
                    out.writeObject(ret, class$weblogic$utils$model$I18nStringDef != null ? class$weblogic$utils$model$I18nStringDef : (class$weblogic$utils$model$I18nStringDef = classForName("weblogic.utils.model.I18nStringDef")));
                } catch (java.io.IOException ioioioio) {
                     throw new MarshalException("error marshalling return", ioioioio);
                }
                break;
            case 11:
                java.lang.Object valueKey = null;
                java.lang.Object value = null;
    
                // Key and value are read in that order, so the sender must write them in the same
                // order. The setter returns nothing, and no return value is written to the
                // response.
                try {
                    valueKey = in.readObject(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object")));
                    value = in.readObject(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object")));
                } catch (java.io.IOException ioioioio) {
                    throw new UnmarshalException("error unmarshalling arguments", ioioioio);
                } catch (java.lang.ClassNotFoundException ioioioio) {
                    throw new UnmarshalException("error unmarshalling arguments", ioioioio);
                }
                
                ((ManagedObjectDef) theimpl).setManagedPropertyValue(valueKey, value);
                break;
            case 12:
                java.lang.Object[] valueKeys = null;
                java.lang.Object[] values = null;
    
                try {
                    // Both arrays are read through the cached Object[] class and cast to Object[].
                    // They are passed to setManagedPropertyValues exactly as read, and any pairing
                    // of keys with values is left to that method.
                    valueKeys = (java.lang.Object[]) in.readObject(array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = classForName("[Ljava.lang.Object;")));
                    values = (java.lang.Object[]) in.readObject(array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = classForName("[Ljava.lang.Object;")));
                } catch (java.io.IOException ioioioio) {
                    throw new UnmarshalException("error unmarshalling arguments", ioioioio);
                } catch (java.lang.ClassNotFoundException ioioioio) {
                    throw new UnmarshalException("error unmarshalling arguments", ioioioio);
                }
                
                ((ManagedObjectDef) theimpl).setManagedPropertyValues(valueKeys, values);
                break;
            case 13:
                java.lang.Object[] gatherKeys = null;
                java.lang.Object[] gatherValues = null;
                GathererDef gatherer = null;
    
                try {
                    // Three arguments are read in a fixed order: the key array, the value array,
                    // then the gatherer. startGathering receives them only after all three reads
                    // succeed, so a stream failure part-way leaves the implementation uncalled.
                    gatherKeys = (java.lang.Object[]) in.readObject(array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = classForName("[Ljava.lang.Object;")));
                    gatherValues = (java.lang.Object[]) in.readObject(array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = classForName("[Ljava.lang.Object;")));
                    gatherer = (GathererDef) in.readObject(class$weblogic$common$managedobject$GathererDef != null ? class$weblogic$common$managedobject$GathererDef : (class$weblogic$common$managedobject$GathererDef = classForName("weblogic.common.managedobject.GathererDef")));
                } catch (java.io.IOException ioioioio) {
                    throw new UnmarshalException("error unmarshalling arguments", ioioioio);
                } catch (java.lang.ClassNotFoundException ioioioio) {
                    throw new UnmarshalException("error unmarshalling arguments", ioioioio);
                }
                
                ((ManagedObjectDef) theimpl).startGathering(gatherKeys, gatherValues, gatherer);
                break;
            case 14:
                GathererDef stopGatherer = null;
    
                try {
                    // Id 14 reads only a gatherer, tagged with the same cached GathererDef class
                    // as the third argument of id 13, and hands it to stopGathering.
                    stopGatherer = (GathererDef) in.readObject(class$weblogic$common$managedobject$GathererDef != null ? class$weblogic$common$managedobject$GathererDef : (class$weblogic$common$managedobject$GathererDef = classForName("weblogic.common.managedobject.GathererDef")));
                } catch (java.io.IOException ioioioio) {
                    throw new UnmarshalException("error unmarshalling arguments", ioioioio);
                } catch (java.lang.ClassNotFoundException ioioioio) {
                    throw new UnmarshalException("error unmarshalling arguments", ioioioio);
                }
                
                ((ManagedObjectDef) theimpl).stopGathering(stopGatherer);
                break;
            default:
                 // Any id outside 0 to 14 is rejected as an UnmarshalException, with the id
                 // formatted through methodInfo. Nothing is read from the request and nothing is
                 // called on the implementation.
                 throw new UnmarshalException("Method identifier [" + methodInfo(method_id) + "] out of range");
        }
        // Returning the caller's own response object lets the caller send it whether or not a case
        // wrote to it.
        return out;
    }

    // Class Array Cache
    static java.lang.Class array$Lweblogic$common$managedobject$BaseManagedObjectDef;
    /**
     * Each cache field starts null and is set by the first invoke that needs it. The
     * check-then-assign in invoke may call classForName more than once under concurrent first use,
     * and the later assignment simply replaces the earlier one.
     */
    static java.lang.Class array$Lweblogic$common$managedobject$BaseManagedPropertyDef;
    static java.lang.Class array$Lweblogic$common$managedobject$InterfaceInfo;
    /**
     * This field is shared by the Object-typed returns of ids 3 and 4 and by every single Object
     * argument read in ids 5, 6, 7 and 11.
     */
    static java.lang.Class class$java$lang$Object;
    static java.lang.Class class$weblogic$common$managedobject$BaseManagedObjectDef;
    static java.lang.Class class$weblogic$common$managedobject$BaseManagedPropertyDef;
    static java.lang.Class class$weblogic$common$managedobject$HelpSetDef;
    static java.lang.Class class$weblogic$utils$model$I18nStringDef;
    /**
     * Shared by the array arguments of ids 12 and 13.
     */
    static java.lang.Class array$Ljava$lang$Object;
    static java.lang.Class class$weblogic$common$managedobject$GathererDef;

    /**
     * Resolves a class by name for the caches above. It converts the checked
     * ClassNotFoundException into NoClassDefFoundError carrying the same message, so the inline
     * lookups in invoke need no extra catch. A missing class therefore surfaces as an Error, not
     * as the UnmarshalException or MarshalException that invoke's catch blocks produce.
     */
    static java.lang.Class classForName(java.lang.String className) {
      try {
        return java.lang.Class.forName(className);
      } catch (java.lang.ClassNotFoundException e) {
         throw new java.lang.NoClassDefFoundError(e.getMessage());
      }
    }

}
