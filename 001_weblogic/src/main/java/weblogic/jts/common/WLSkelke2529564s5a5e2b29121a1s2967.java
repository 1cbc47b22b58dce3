/*
 * Server-side dispatcher for one remote object that must be both a TxQueueFileRemote and a
 * Resource. invoke selects one of ten calls by integer identifier, reads any argument from the
 * IncomingRequest, calls the implementation and writes any result to the OutgoingResponse. Every
 * object value goes through the single cached objectClass. Read and write failures are wrapped as
 * UnmarshalException or MarshalException; exceptions raised by the queue or resource methods pass
 * through unchanged.
 */
package weblogic.jts.common;

import weblogic.persist.tx.TxQueueFileRemote;
import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

public final class WLSkelke2529564s5a5e2b29121a1s2967 extends Skeleton {

    private static final boolean verbose_methods = false;
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * Starts null and is set on first use by classForName, after which all object reads and writes
     * here reuse it.
     */
    static Class objectClass;

    protected final int get_weblogic_template_version() {
	return WEBLOGIC_TEMPLATE_VERSION;
    } 

    /**
     * A missing class is turned into NoClassDefFoundError, which bypasses the IOException and
     * ClassNotFoundException handlers in invoke.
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
     * Void calls write nothing, and the same out is returned in every case.
     */
    public OutgoingResponse invoke (ServerObjectReference targetObject, int method, IncomingRequest in, OutgoingResponse out)throws Throwable {

	switch (method) {
	    case 0:	// get
		Object retval0;
		// Cases 4, 5, 6 and 8 cast to Resource and the rest to TxQueueFileRemote, so the
		// implementation must be both or a ClassCastException results.
		retval0 = ((TxQueueFileRemote) targetObject.getImplementation()).get();

		try {
		    out.writeObject (retval0, objectClass != null ? objectClass : (objectClass = classForName ("java.lang.Object")));
		}
		catch (java.io.IOException thr) {
		    throw new MarshalException("error marshalling return", thr);
		}
		break;
	    case 1:	// getW
		long parm2;

		try {
		    // getW is overloaded: identifier 1 selects the form taking a long read here, and
		    // identifier 2 the form with no argument.
		    parm2 = in.readLong();
		}
		catch (java.io.IOException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}

		Object retval2;
		retval2 = ((TxQueueFileRemote) targetObject.getImplementation()).getW(parm2);

		try {
		    out.writeObject (retval2, objectClass != null ? objectClass : (objectClass = classForName ("java.lang.Object")));
		}
		catch (java.io.IOException thr) {
		    throw new MarshalException("error marshalling return", thr);
		}
		break;
	    case 2:	// getW
		Object retval3;
		retval3 = ((TxQueueFileRemote) targetObject.getImplementation()).getW();

		try {
		    out.writeObject (retval3, objectClass != null ? objectClass : (objectClass = classForName ("java.lang.Object")));
		}
		catch (java.io.IOException thr) {
		    throw new MarshalException("error marshalling return", thr);
		}
		break;
	    case 3:	// getName
		String retval4;
		retval4 = ((TxQueueFileRemote) targetObject.getImplementation()).getName();

		try {
		    out.writeString (retval4);
		}
		catch (java.io.IOException thr) {
		    throw new MarshalException("error marshalling return", thr);
		}
		break;
	    case 4:	// prepare
		int retval5;
		retval5 = ((Resource) targetObject.getImplementation()).prepare();

		try {
		    out.writeInt (retval5);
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
	    case 7:	// put
		Object parm8;

		try {
		    // The value is read as a plain Object; a class that cannot be resolved ends as
		    // UnmarshalException before put runs.
		    parm8 = in.readObject(objectClass != null ? objectClass : (objectClass = classForName ("java.lang.Object")));
		}
		catch (java.io.IOException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		} catch (ClassNotFoundException thr) {
		    throw new UnmarshalException("error unmarshalling arguments", thr);
		}

		((TxQueueFileRemote) targetObject.getImplementation()).put(parm8);
		break;
	    case 8:	// rollback
		((Resource) targetObject.getImplementation()).rollback();
		break;
	    case 9:	// shutdown
		((TxQueueFileRemote) targetObject.getImplementation()).shutdown();
		break;
	    default:
		// Identifiers outside 0 to 9 are rejected without calling the implementation.
		throw new UnmarshalException ("Method identifier [" + methodInfo(method) + "] out of range");
	}
	return out;
    } 
}
