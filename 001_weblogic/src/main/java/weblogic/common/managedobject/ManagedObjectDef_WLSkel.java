/*
 * Server-side dispatcher for remote calls on a ManagedObjectDef. invoke uses the operation number
 * to pick the method and reads that method's arguments from the incoming request in declaration
 * order. It then calls the implementation held by the object reference and writes any return value
 * into the outgoing response. Class objects used as type descriptors for reading and writing are
 * looked up on first use and cached in static fields.
 */
package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;
import weblogic.utils.model.I18nStringDef;

public final  class ManagedObjectDef_WLSkel extends Skeleton {
    private static final boolean verbose_methods = false;
    /**
     * Matches the literal returned by get_weblogic_template_version.
     */
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Return the WebLogic Template Version
     */
    protected final int get_weblogic_template_version() {
	return 4;
    }

    /**
     * Invoke method
     */
    public OutgoingResponse invoke(ServerObjectReference objectReference, int operationNumber, IncomingRequest incomingRequest, OutgoingResponse outgoingResponse)
	throws Throwable
    {
	// Only the operation number chooses the method, so callers must use this numbering: 0
	// getManagedSubObjects, 1 getManagedProperties, 2 getInterfaceInfo, 3 getIconRepresentation, 4
	// getParentRelativeId, 5 getManagedSubObject, 6 getManagedProperty, 7 getClassDisplayName, 8
	// getInstanceDisplayName, 9 setManagedPropertyValue, 10 setManagedPropertyValues, 11
	// startGathering, 12 stopGathering.
	switch (operationNumber) {
	case 11: {
	    Object[] arg_1;
	    Object[] arg_2;
	    GathererDef arg_3;
	    // An I/O failure or an unknown class while reading is rethrown as UnmarshalException
	    // before the implementation is called, so a request that cannot be read never reaches the
	    // managed object.
	    try {
		// "[Ljava.lang.Object;" is the JVM binary name of Object[]. The property list and then the
		// combiner list are read as object arrays, followed by the gatherer, matching the
		// parameter order of startGathering.
		arg_1 = (Object[])incomingRequest.readObject(objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
		arg_2 = (Object[])incomingRequest.readObject(objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
		arg_3 = (GathererDef)incomingRequest.readObject(gathererDefClass != null ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
	    }
	    catch (IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
	    catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
	    ((ManagedObjectDef)objectReference.getImplementation()).startGathering(arg_1, arg_2, arg_3);
	    // startGathering returns nothing, so the response goes back with no value written.
	    // Exceptions thrown by the implementation are not caught here and leave invoke unchanged.
	    return outgoingResponse;
	}
	case 12: {
	    GathererDef arg_1;
	    try {
		arg_1 = (GathererDef)incomingRequest.readObject(gathererDefClass != null ? gathererDefClass : (gathererDefClass = classForName("weblogic.common.managedobject.GathererDef")));
	    }
	    catch (IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
	    catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
	    ((ManagedObjectDef)objectReference.getImplementation()).stopGathering(arg_1);
	    // A null gatherer is passed through as is, which stopGathering documents as cancelling all
	    // remote listeners.
	    return outgoingResponse;
	}
	case 1: {
	    BaseManagedPropertyDef[] result =
		((ManagedObjectDef)objectReference.getImplementation()).getManagedProperties();
	    // A failure writing the result becomes MarshalException, distinct from the
	    // UnmarshalException used when reading arguments.
	    try {
		outgoingResponse.writeObject(result, baseManagedPropertyDefArrayClass != null ? baseManagedPropertyDefArrayClass : (baseManagedPropertyDefArrayClass = classForName("[Lweblogic.common.managedobject.BaseManagedPropertyDef;")));
	    }
	    catch (IOException e) { throw new MarshalException("error marshalling return", e); }
	    return outgoingResponse;
	}
	case 0: {
	    BaseManagedObjectDef[] result =
		((ManagedObjectDef)objectReference.getImplementation()).getManagedSubObjects();
	    try {
		// The result is written with the BaseManagedObjectDef[] descriptor. The interface asks
		// implementations for an empty array rather than null when there are no sub objects.
		outgoingResponse.writeObject(result, baseManagedObjectDefArrayClass != null ? baseManagedObjectDefArrayClass : (baseManagedObjectDefArrayClass = classForName("[Lweblogic.common.managedobject.BaseManagedObjectDef;")));
	    }
	    catch (IOException e) { throw new MarshalException("error marshalling return", e); }
	    return outgoingResponse;
	}
	case 2: {
	    InterfaceInfo[] result =
		((ManagedObjectDef)objectReference.getImplementation()).getInterfaceInfo();
	    try {
		outgoingResponse.writeObject(result, interfaceInfoArrayClass != null ? interfaceInfoArrayClass : (interfaceInfoArrayClass = classForName("[Lweblogic.common.managedobject.InterfaceInfo;")));
	    }
	    catch (IOException e) { throw new MarshalException("error marshalling return", e); }
	    return outgoingResponse;
	}
	case 9: {
	    Object arg_1;
	    Object arg_2;
	    try {
		// The property key is read before the new value, and both are read as plain Object.
		arg_1 = incomingRequest.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
		arg_2 = incomingRequest.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
	    }
	    catch (IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
	    catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
	    ((ManagedObjectDef)objectReference.getImplementation()).setManagedPropertyValue(arg_1, arg_2);
	    return outgoingResponse;
	}
	case 10: {
	    Object[] arg_1;
	    Object[] arg_2;
	    try {
		// The keys array is read before the values array, matching setManagedPropertyValues(keys,
		// values), whose contract requires equal lengths.
		arg_1 = (Object[])incomingRequest.readObject(objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
		arg_2 = (Object[])incomingRequest.readObject(objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")));
	    }
	    catch (IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
	    catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
	    ((ManagedObjectDef)objectReference.getImplementation()).setManagedPropertyValues(arg_1, arg_2);
	    return outgoingResponse;
	}
	case 5: {
	    Object arg_1;
	    try {
		arg_1 = incomingRequest.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
	    }
	    catch (IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
	    catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
	    BaseManagedObjectDef result =
		((ManagedObjectDef)objectReference.getImplementation()).getManagedSubObject(arg_1);
	    try {
		outgoingResponse.writeObject(result, baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = classForName("weblogic.common.managedobject.BaseManagedObjectDef")));
	    }
	    catch (IOException e) { throw new MarshalException("error marshalling return", e); }
	    return outgoingResponse;
	}
	case 6: {
	    Object arg_1;
	    try {
		arg_1 = incomingRequest.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
	    }
	    catch (IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
	    catch (ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
	    BaseManagedPropertyDef result =
		((ManagedObjectDef)objectReference.getImplementation()).getManagedProperty(arg_1);
	    try {
		outgoingResponse.writeObject(result, baseManagedPropertyDefClass != null ? baseManagedPropertyDefClass : (baseManagedPropertyDefClass = classForName("weblogic.common.managedobject.BaseManagedPropertyDef")));
	    }
	    catch (IOException e) { throw new MarshalException("error marshalling return", e); }
	    return outgoingResponse;
	}
	case 3: {
	    Object result =
		((ManagedObjectDef)objectReference.getImplementation()).getIconRepresentation();
	    try {
		// The icon may be a String, a URL or another object, so it is written with the plain
		// Object descriptor.
		outgoingResponse.writeObject(result, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
	    }
	    catch (IOException e) { throw new MarshalException("error marshalling return", e); }
	    return outgoingResponse;
	}
	case 4: {
	    // getParentRelativeId is inherited from a superinterface; its result is also written as a
	    // plain Object.
	    Object result =
		((ManagedObjectDef)objectReference.getImplementation()).getParentRelativeId();
	    try {
		outgoingResponse.writeObject(result, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
	    }
	    catch (IOException e) { throw new MarshalException("error marshalling return", e); }
	    return outgoingResponse;
	}
	case 7: {
	    // Cases 7 and 8 share the cached I18nStringDef descriptor.
	    I18nStringDef result =
		((ManagedObjectDef)objectReference.getImplementation()).getClassDisplayName();
	    try {
		outgoingResponse.writeObject(result, i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef")));
	    }
	    catch (IOException e) { throw new MarshalException("error marshalling return", e); }
	    return outgoingResponse;
	}
	case 8: {
	    I18nStringDef result =
		((ManagedObjectDef)objectReference.getImplementation()).getInstanceDisplayName();
	    try {
		outgoingResponse.writeObject(result, i18nStringDefClass != null ? i18nStringDefClass : (i18nStringDefClass = classForName("weblogic.utils.model.I18nStringDef")));
	    }
	    catch (IOException e) { throw new MarshalException("error marshalling return", e); }
	    return outgoingResponse;
	}
	default:
	    // Any number outside 0 to 12 is rejected with UnmarshalException, and methodInfo supplies
	    // the text shown for the identifier.
	    throw new UnmarshalException("Method identifier [" + methodInfo(operationNumber) + "] out of range");
	}
    }
    static Class baseManagedObjectDefArrayClass;
    static Class baseManagedPropertyDefArrayClass;
    static Class interfaceInfoArrayClass;
    static Class objectClass;
    static Class baseManagedObjectDefClass;
    static Class baseManagedPropertyDefClass;
    static Class i18nStringDefClass;
    static Class objectArrayClass;
    static Class gathererDefClass;
    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy cache
     * expressions inside invoke need no extra catch. A missing class surfaces on the first use of
     * that descriptor.
     */
    static Class classForName(String cname) {
	try {
	    return Class.forName(cname);
	} catch (ClassNotFoundException cnf) {
	    throw new NoClassDefFoundError( cnf.getMessage());
	}
    }
}
