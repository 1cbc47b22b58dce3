/*
 * Server-side dispatcher for one remote object that must be both a TxIndexedFileRemote and a
 * Resource. invoke maps an integer method identifier to a single call: it reads the arguments from
 * the IncomingRequest, calls the implementation and writes any return value to the
 * OutgoingResponse. The Class objects used for object marshalling are looked up on first use and
 * kept in static fields. Only failures while reading or writing are wrapped, as UnmarshalException
 * or MarshalException; exceptions thrown by the implementation leave invoke unchanged.
 */
package weblogic.jts.common;

import java.util.Enumeration;

import weblogic.common.internal.Replacer;
import weblogic.persist.tx.TxIndexedFileRemote;
import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

public final class WLSkel1n61e223d5p3d6461174u6d2y6l2q56 extends Skeleton {

    private static final boolean verbose_methods = false;
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Each starts null and is set the first time its case runs, so later calls pass the cached
     * Class without calling Class.forName again.
     */
    static Class objectClass;
    static Class enumerationClass;
    static Class replacerClass;

    protected final int get_weblogic_template_version() {
	return WEBLOGIC_TEMPLATE_VERSION;
    } 

    /**
     * A missing class becomes NoClassDefFoundError, an Error, so it escapes the catch blocks below
     * that handle only IOException and ClassNotFoundException.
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
     * Each case number is the identifier a caller sends for that method. Void methods write
     * nothing, yet out is still returned.
     */
    public OutgoingResponse invoke (ServerObjectReference targetObject, int method, IncomingRequest in, OutgoingResponse out)throws Throwable {

	switch (method) {
	    case 0:	// retrieve
		String parm1;

		try {
		    parm1 = in.readString();
		}
		catch (java.io.IOException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}

		Object retval0;
		// Cases 0, 1, 3, 4, 8, 9 and 10 cast to TxIndexedFileRemote and cases 2, 5, 6 and 7 cast
		// to Resource, so an implementation lacking either type throws ClassCastException.
		retval0 = ((TxIndexedFileRemote) targetObject.getImplementation()).retrieve(parm1);

		try {
		    out.writeObject (retval0, objectClass != null ? objectClass : (objectClass = classForName ("java.lang.Object")));
		}
		catch (java.io.IOException thr) {
		    throw new MarshalException("error marshalling return", thr);
		}
		break;
	    case 1:	// getName
		String retval1;
		retval1 = ((TxIndexedFileRemote) targetObject.getImplementation()).getName();

		try {
		    out.writeString (retval1);
		}
		catch (java.io.IOException thr) {
		    throw new MarshalException("error marshalling return", thr);
		}
		break;
	    case 2:	// prepare
		int retval2;
		// The vote goes back as a plain int; this layer does not check it against the VOTE_
		// constants.
		retval2 = ((Resource) targetObject.getImplementation()).prepare();

		try {
		    out.writeInt (retval2);
		}
		catch (java.io.IOException thr) {
		    throw new MarshalException("error marshalling return", thr);
		}
		break;
	    case 3:	// keys
		Enumeration retval3;
		retval3 = ((TxIndexedFileRemote) targetObject.getImplementation()).keys();

		try {
		    out.writeObject (retval3, enumerationClass != null ? enumerationClass : (enumerationClass = classForName ("java.util.Enumeration")));
		}
		catch (java.io.IOException thr) {
		    throw new MarshalException("error marshalling return", thr);
		}
		break;
	    case 4:	// where
		String parm8;

		try {
		    parm8 = in.readString();
		}
		catch (java.io.IOException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}

		Enumeration retval8;
		retval8 = ((TxIndexedFileRemote) targetObject.getImplementation()).where(parm8);

		try {
		    out.writeObject (retval8, enumerationClass != null ? enumerationClass : (enumerationClass = classForName ("java.util.Enumeration")));
		}
		catch (java.io.IOException thr) {
		    throw new MarshalException("error marshalling return", thr);
		}
		break;
	    case 5:	// commit
		((Resource) targetObject.getImplementation()).commit();
		break;
	    case 6:	// commitOnePhase
		((Resource) targetObject.getImplementation()).commitOnePhase();
		break;
	    case 7:	// rollback
		((Resource) targetObject.getImplementation()).rollback();
		break;
	    case 8:	// setReplacer
		Replacer parm13;

		try {
		    // A Replacer whose class cannot be resolved here ends as UnmarshalException before
		    // setReplacer is called.
		    parm13 = (Replacer) in.readObject(replacerClass != null ? replacerClass : (replacerClass = classForName ("weblogic.common.internal.Replacer")));
		}
		catch (java.io.IOException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}
		catch (ClassNotFoundException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}

		((TxIndexedFileRemote) targetObject.getImplementation()).setReplacer(parm13);
		break;
	    case 9:	// shutdown
		((TxIndexedFileRemote) targetObject.getImplementation()).shutdown();
		break;
	    case 10:	// store
		String parm15;
		Object parm15_1;

		try {
		    // The key string is read before the value object, the order in which the caller must
		    // write them, or the stream falls out of step.
		    parm15 = in.readString();
		    parm15_1 = in.readObject(objectClass != null ? objectClass : (objectClass = classForName ("java.lang.Object")));
		}
		catch (java.io.IOException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		} catch (ClassNotFoundException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}

		((TxIndexedFileRemote) targetObject.getImplementation()).store(parm15, parm15_1);
		break;
	    default:
		// Identifiers outside 0 to 10 are rejected without touching the implementation.
		throw new UnmarshalException ("Method identifier [" + methodInfo(method) + "] out of range");
	}
	return out;
    } 
}
