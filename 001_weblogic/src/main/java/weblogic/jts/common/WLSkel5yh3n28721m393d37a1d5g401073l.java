/*
 * Server-side dispatcher for one remote object that must be both a Coordinator and a Resource.
 * invoke takes an integer method identifier from 0 to 15, reads that method's arguments from the
 * IncomingRequest in order, calls the implementation and writes the result, if any, to the
 * OutgoingResponse. Class objects used for object marshalling are resolved lazily and cached in
 * static fields shared by every call. Only read and write failures are wrapped as
 * UnmarshalException or MarshalException; exceptions from the coordinator or resource methods
 * propagate unchanged.
 */
package weblogic.jts.common;

import javax.transaction.Synchronization;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

public final class WLSkel5yh3n28721m393d37a1d5g401073l extends Skeleton {

    private static final boolean verbose_methods = false;
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Each starts null and is filled on first use through classForName, so later requests reuse
     * the same Class object.
     */
    static Class objectClass;
    static Class coordinatorClass;
    static Class resourceClass;
    static Class synchronizationClass;

    protected final int get_weblogic_template_version() {
	return WEBLOGIC_TEMPLATE_VERSION;
    } 

    /**
     * ClassNotFoundException is rethrown as NoClassDefFoundError, which is not caught by the
     * argument-reading handlers in invoke.
     */
    static Class classForName (String name) {
	try {
	    return Class.forName (name);
	}
	catch (ClassNotFoundException thr) {
	    throw new NoClassDefFoundError (thr.getMessage ());
	}
    }

    /**
     * The case number is the only thing that selects the method, so it must agree with the
     * identifier the caller sends. The method returns the same out it was given, whether or not
     * anything was written.
     */
    public OutgoingResponse invoke (ServerObjectReference targetObject, int method, IncomingRequest in, OutgoingResponse out)throws Throwable {

	switch (method) {
	    case 0:	// getProperty
		String parm1;

		try {
		    parm1 = in.readString();
		}
		catch (java.io.IOException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}

		Object retval0;
		// Cases 3, 6, 7 and 10 cast to Resource and all the others to Coordinator; an
		// implementation missing either interface fails here with ClassCastException.
		retval0 = ((Coordinator) targetObject.getImplementation()).getProperty(parm1);

		try {
		    out.writeObject (retval0, objectClass != null ? objectClass : (objectClass = classForName ("java.lang.Object")));
		}
		catch (java.io.IOException thr) {
		    throw new MarshalException("error marshalling return", thr);
		}
		break;
	    case 1:	// getXid
		String retval1;
		retval1 = ((Coordinator) targetObject.getImplementation()).getXid();

		try {
		    out.writeString (retval1);
		}
		catch (java.io.IOException thr) {
		    throw new MarshalException("error marshalling return", thr);
		}
		break;
	    case 2:	// getStatus
		int retval2;
		retval2 = ((Coordinator) targetObject.getImplementation()).getStatus();

		try {
		    out.writeInt (retval2);
		}
		catch (java.io.IOException thr) {
		    throw new MarshalException("error marshalling return", thr);
		}
		break;
	    case 3:	// prepare
		int retval3;
		retval3 = ((Resource) targetObject.getImplementation()).prepare();

		try {
		    out.writeInt (retval3);
		}
		catch (java.io.IOException thr) {
		    throw new MarshalException("error marshalling return", thr);
		}
		break;
	    case 4:	// getParent
		Coordinator retval4;
		// The parent is written as a Coordinator, so the receiving side gets a value typed as that
		// interface.
		retval4 = ((Coordinator) targetObject.getImplementation()).getParent();

		try {
		    out.writeObject (retval4, coordinatorClass != null ? coordinatorClass : (coordinatorClass = classForName ("weblogic.jts.common.Coordinator")));
		}
		catch (java.io.IOException thr) {
		    throw new MarshalException("error marshalling return", thr);
		}
		break;
	    case 5:	// getTimeout
		long retval5;
		// getTimeout returns a long and goes out through writeLong, while setTransactionTimeout in
		// case 13 reads only an int.
		retval5 = ((Coordinator) targetObject.getImplementation()).getTimeout();

		try {
		    out.writeLong (retval5);
		}
		catch (java.io.IOException thr) {
		    throw new MarshalException("error marshalling return", thr);
		}
		break;
	    case 6:	// commit
		((Resource) targetObject.getImplementation()).commit();
		break;
	    case 7:	// commitOnePhase
		((Resource) targetObject.getImplementation()).commitOnePhase();
		break;
	    case 8:	// registerResource
		Resource parm8;

		try {
		    // The incoming Resource is read as an object; an unresolvable class becomes
		    // UnmarshalException before registerResource runs.
		    parm8 = (Resource) in.readObject(resourceClass != null ? resourceClass : (resourceClass = classForName ("weblogic.jts.common.Resource")));
		}
		catch (java.io.IOException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}
		catch (ClassNotFoundException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}

		((Coordinator) targetObject.getImplementation()).registerResource(parm8);
		break;
	    case 9:	// registerSynchronization
		Synchronization parm9;

		try {
		    parm9 = (Synchronization) in.readObject(synchronizationClass != null ? synchronizationClass : (synchronizationClass = classForName ("javax.transaction.Synchronization")));
		}
		catch (java.io.IOException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}
		catch (ClassNotFoundException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}

		((Coordinator) targetObject.getImplementation()).registerSynchronization(parm9);
		break;
	    case 10:	// rollback
		((Resource) targetObject.getImplementation()).rollback();
		break;
	    case 11:	// rollbackOnly
		((Coordinator) targetObject.getImplementation()).rollbackOnly();
		break;
	    case 12:	// setProperty
		String parm12;
		Object parm12_1;

		try {
		    // Key string first, then the value object; the caller must write them in this order or
		    // the object read gets misaligned bytes.
		    parm12 = in.readString();
		    parm12_1 = in.readObject(objectClass != null ? objectClass : (objectClass = classForName ("java.lang.Object")));
		}
		catch (java.io.IOException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		} catch (ClassNotFoundException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}

		((Coordinator) targetObject.getImplementation()).setProperty(parm12, parm12_1);
		break;
	    case 13:	// setTransactionTimeout
		int parm13;

		try {
		    // Read as an int; an IOException here means setTransactionTimeout is never called.
		    parm13 = in.readInt();
		}
		catch (java.io.IOException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}

		((Coordinator) targetObject.getImplementation()).setTransactionTimeout(parm13);
		break;
	    case 14:	// unregisterResource
		Resource parm14;

		try {
		    // Same lookup and error wrapping as registerResource, so register and unregister
		    // accept the same wire form.
		    parm14 = (Resource) in.readObject(resourceClass != null ? resourceClass : (resourceClass = classForName ("weblogic.jts.common.Resource")));
		}
		catch (java.io.IOException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}
		catch (ClassNotFoundException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}

		((Coordinator) targetObject.getImplementation()).unregisterResource(parm14);
		break;
	    case 15:	// unregisterSynchronization
		Synchronization parm15;

		try {
		    parm15 = (Synchronization) in.readObject(synchronizationClass != null ? synchronizationClass : (synchronizationClass = classForName ("javax.transaction.Synchronization")));
		}
		catch (java.io.IOException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}
		catch (ClassNotFoundException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}

		((Coordinator) targetObject.getImplementation()).unregisterSynchronization(parm15);
		break;
	    default:
		// Any identifier outside 0 to 15 is rejected before the implementation is touched.
		throw new UnmarshalException ("Method identifier [" + methodInfo(method) + "] out of range");
	}
	return out;
    } 
}
