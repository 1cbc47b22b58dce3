/*
 * Serves remote calls on a server-side object by mapping an integer method id to one call on the
 * object returned by reference.getImplementation(). That object is cast to ManagedObjectDef, Pool
 * or RemoteHelpInfoDef depending on the id. Each case first reads its arguments from the request
 * in a fixed order, then makes the call, then writes any return value to the response using a
 * declared Class. Those Class objects are loaded on first use and kept in static fields shared by
 * all cases and instances. IOExceptions on the read side become UnmarshalException and on the
 * write side MarshalException, while exceptions thrown by the target call itself pass out of
 * invoke unwrapped.
 */
package weblogic.common.managedobject;

import java.io.IOException;
import java.util.Properties;

import weblogic.jdbc.common.Pool;
import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;
import weblogic.utils.model.I18nStringDef;

public final class WLSkel44473sb59335d643k1c5o52g5a4q22 extends Skeleton {
    private static final boolean verbose_methods = false;
    /**
     * The same value 4 is also returned as a literal by get_weblogic_template_version, so changing
     * this constant alone does not change what that method reports.
     */
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    // Lazily resolved class objects used for marshalling
    static Class baseManagedObjectDefArrayClass;
    static Class basePropertyDefArrayClass;
    static Class interfaceInfoArrayClass;
    /**
     * Shared by every case whose argument or return is typed as plain Object, so whichever of
     * cases 3 to 11 or 19 runs first is the one that fills it.
     */
    static Class objectClass;
    static Class propertiesClass;
    static Class baseManagedObjectDefClass;
    static Class baseManagedPropertyDefClass;
    static Class helpSetDefClass;
    static Class i18nStringDefClass;
    /**
     * Filled by either case 20 or case 24, both of which read Object[] arguments and use the
     * binary array name "[Ljava.lang.Object;".
     */
    static Class objectArrayClass;
    static Class gathererDefClass;

    /**
     * Returns the literal rather than reading WEBLOGIC_TEMPLATE_VERSION, so the two must be kept
     * equal by hand.
     */
    protected final int get_weblogic_template_version() {
        return 4;
    }

    /**
     * Returns the same response instance it was given; cases with a void target write nothing into
     * it, and an unknown methodId ends in an UnmarshalException instead of a return.
     */
    public OutgoingResponse invoke(ServerObjectReference reference, int methodId, IncomingRequest request,
            OutgoingResponse response) throws Throwable {
        switch (methodId) {
            case 0: {
                // The implementation is cast without a check, so a target that does not implement
                // ManagedObjectDef fails here with ClassCastException before anything is written.
                BaseManagedObjectDef[] managedSubObjects = ((ManagedObjectDef) reference.getImplementation()).getManagedSubObjects();

                try {
                    // The Class passed to writeObject is the array type, so the whole
                    // BaseManagedObjectDef[] goes out as one object; a null array is passed
                    // through to writeObject as is.
                    response.writeObject(managedSubObjects,
                            baseManagedObjectDefArrayClass != null ? baseManagedObjectDefArrayClass
                                    : (baseManagedObjectDefArrayClass = loadClass(
                                            "[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
                } catch (IOException e) {
                    // Only failures while writing the result are wrapped here, with the
                    // IOException kept as the cause; the call above is outside the try.
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 1: {
                BaseManagedPropertyDef[] managedProperties = ((ManagedObjectDef) reference.getImplementation())
                        .getManagedProperties();

                try {
                    response.writeObject(managedProperties,
                            basePropertyDefArrayClass != null ? basePropertyDefArrayClass
                                    : (basePropertyDefArrayClass = loadClass(
                                            "[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 2: {
                InterfaceInfo[] interfaceInfo = ((ManagedObjectDef) reference.getImplementation()).getInterfaceInfo();

                try {
                    response.writeObject(interfaceInfo,
                            interfaceInfoArrayClass != null ? interfaceInfoArrayClass
                                    : (interfaceInfoArrayClass = loadClass(
                                            "[Lweblogic.common.managedobject.InterfaceInfo;")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 3: {
                Object iconRepresentation = ((ManagedObjectDef) reference.getImplementation()).getIconRepresentation();

                try {
                    // The icon representation is declared as java.lang.Object, so the runtime type
                    // of the value decides what the receiver gets back.
                    response.writeObject(iconRepresentation, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 4: {
                Object parentRelativeId = ((ManagedObjectDef) reference.getImplementation()).getParentRelativeId();

                try {
                    response.writeObject(parentRelativeId, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 5: {
                // reserve() is called with no arguments; whatever blocking it does happens on this
                // thread before the response is written.
                Object reserved = ((Pool) reference.getImplementation()).reserve();

                try {
                    response.writeObject(reserved, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 6: {
                // Same marshalling as case 5; the only difference is which Pool method produces
                // the reserved object.
                Object reserved = ((Pool) reference.getImplementation()).reserveNoWait();

                try {
                    response.writeObject(reserved, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 7: {
                int waitSecs;

                try {
                    // The int must be the first and only value the caller wrote for id 7; reading
                    // it fails with UnmarshalException if the stream cannot supply it.
                    waitSecs = request.readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                // waitSecs is passed on unchanged, so how zero or negative values behave is up to
                // the Pool implementation.
                Object reserved = ((Pool) reference.getImplementation()).reserveWaitSecs(waitSecs);

                try {
                    response.writeObject(reserved, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 8: {
                Object key;

                try {
                    // readObject can also throw ClassNotFoundException when the sent object's
                    // class cannot be resolved here; both failures are reported as
                    // UnmarshalException with the cause kept.
                    key = request.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                String helpId = ((RemoteHelpInfoDef) reference.getImplementation()).getHelpId(key);

                try {
                    // The help id goes out through writeString rather than writeObject, so the
                    // caller must read it back as a string.
                    response.writeString(helpId);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 9: {
                Properties properties = ((Pool) reference.getImplementation()).getProperties();

                try {
                    // The Properties object returned by the pool is marshalled directly, typed as
                    // java.util.Properties.
                    response.writeObject(properties,
                            propertiesClass != null ? propertiesClass : (propertiesClass = loadClass("java.util.Properties")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 10: {
                Object key;

                try {
                    key = request.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                // The key arrives as an arbitrary Object and is handed to getManagedSubObject
                // without any check; a null key is passed through as well.
                BaseManagedObjectDef managedSubObject = ((ManagedObjectDef) reference.getImplementation()).getManagedSubObject(key);

                try {
                    response.writeObject(managedSubObject,
                            baseManagedObjectDefClass != null ? baseManagedObjectDefClass
                                    : (baseManagedObjectDefClass = loadClass("weblogic.common.managedobject.BaseManagedObjectDef")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 11: {
                Object key;

                try {
                    key = request.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                // Same key handling as case 10, but the lookup is done for a property definition
                // and the result is typed as BaseManagedPropertyDef.
                BaseManagedPropertyDef managedProperty = ((ManagedObjectDef) reference.getImplementation()).getManagedProperty(key);

                try {
                    response.writeObject(managedProperty,
                            baseManagedPropertyDefClass != null ? baseManagedPropertyDefClass
                                    : (baseManagedPropertyDefClass = loadClass("weblogic.common.managedobject.BaseManagedPropertyDef")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 12: {
                // Help data is read from a RemoteHelpInfoDef implementation, the same interface
                // used by case 8.
                HelpSetDef helpSet = ((RemoteHelpInfoDef) reference.getImplementation()).getHelpSet();

                try {
                    response.writeObject(helpSet,
                            helpSetDefClass != null ? helpSetDefClass : (helpSetDefClass = loadClass("weblogic.common.managedobject.HelpSetDef")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 13: {
                I18nStringDef classDisplayName = ((ManagedObjectDef) reference.getImplementation()).getClassDisplayName();

                try {
                    // Cases 13 and 14 share i18nStringDefClass, so the first of them to run loads
                    // it for both.
                    response.writeObject(classDisplayName,
                            i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 14: {
                I18nStringDef instanceDisplayName = ((ManagedObjectDef) reference.getImplementation()).getInstanceDisplayName();

                try {
                    response.writeObject(instanceDisplayName,
                            i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = loadClass("weblogic.utils.model.I18nStringDef")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            // Cases 15 to 18 and 21 to 23 take no arguments and return nothing, so the response
            // goes back with no payload written.
            case 15: {
                ((Pool) reference.getImplementation()).disableDroppingUsers();
                break;
            }
            case 16: {
                ((Pool) reference.getImplementation()).disableFreezingUsers();
                break;
            }
            case 17: {
                ((Pool) reference.getImplementation()).enable();
                break;
            }
            case 18: {
                ((Pool) reference.getImplementation()).reset();
                break;
            }
            case 19: {
                Object key;
                Object value;

                try {
                    // The key must be read before the value because both come off the same stream
                    // in the order the caller wrote them.
                    key = request.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                    value = request.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                ((ManagedObjectDef) reference.getImplementation()).setManagedPropertyValue(key, value);
                break;
            }
            case 20: {
                Object[] keys;
                Object[] values;

                try {
                    // Each array is read as one object of type Object[] and cast; the keys and
                    // values arrays are passed on without comparing their lengths.
                    keys = (Object[]) request.readObject(objectArrayClass != null ? objectArrayClass
                            : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
                    values = (Object[]) request.readObject(objectArrayClass != null ? objectArrayClass
                            : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                ((ManagedObjectDef) reference.getImplementation()).setManagedPropertyValues(keys, values);
                break;
            }
            case 21: {
                ((Pool) reference.getImplementation()).shrink();
                break;
            }
            case 22: {
                ((Pool) reference.getImplementation()).shutdownHard();
                break;
            }
            case 23: {
                ((Pool) reference.getImplementation()).shutdownSoft();
                break;
            }
            case 24: {
                Object[] first;
                Object[] second;
                GathererDef gatherer;

                try {
                    // Three arguments are read in a fixed order, two Object[] and then a
                    // GathererDef; a caller that writes them in another order will see a failed
                    // cast or an UnmarshalException.
                    first = (Object[]) request.readObject(objectArrayClass != null ? objectArrayClass
                            : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
                    second = (Object[]) request.readObject(objectArrayClass != null ? objectArrayClass
                            : (objectArrayClass = loadClass("[Ljava.lang.Object;")));
                    gatherer = (GathererDef) request.readObject(
                            gathererDefClass != null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                ((ManagedObjectDef) reference.getImplementation()).startGathering(first, second, gatherer);
                break;
            }
            case 25: {
                GathererDef gatherer;

                try {
                    // Only the GathererDef is read here, so stopping a gather needs just the
                    // gatherer object that was sent for case 24.
                    gatherer = (GathererDef) request.readObject(
                            gathererDefClass != null ? gathererDefClass : (gathererDefClass = loadClass("weblogic.common.managedobject.GathererDef")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

                ((ManagedObjectDef) reference.getImplementation()).stopGathering(gatherer);
                break;
            }
            default:
                // Reached for any id outside 0 to 25, for example -1 or 26; the message includes
                // the text returned by methodInfo for that id.
                throw new UnmarshalException(
                        new StringBuffer().append("Method identifier [").append(methodInfo(methodId)).append("] out of range").toString());
        }

        // The same object passed in as response is handed back to the caller.
        return response;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error; that is not
     * caught by the ClassNotFoundException clauses in invoke even though the lazy loads run inside
     * their try blocks.
     */
    static Class loadClass(String className) {
        try {
            // The single-argument Class.forName uses this class's defining loader and initializes
            // the class it loads.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
