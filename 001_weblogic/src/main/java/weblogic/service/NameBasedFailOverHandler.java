package weblogic.service;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.internal.ThreadStorage;
import weblogic.jndi.Environment;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteHelper;
import weblogic.utils.Debug;

/**
 * NameBasedFailOverHandler provides trivial fail over behaviour for proxies
 * without any load balancing logic/behaviour.
 *
 * This handler looks the service up again under its JNDI name on failover.
 */
public class NameBasedFailOverHandler
	implements ReplicaHandler, Externalizable {

    /**
     * Failover is tried only while the caller's retry count is below this; from the third retry
     * on, the original failure is rethrown.
     */
    private static final int MAX_RETRIES = 3;

    /** the name of the context to the service in JNDI */
    private String name;

    /** the local environment from which to derive a JNDI context */
    private transient Environment env;

    /**
     * The service name, as a string, is the JNDI name looked up again on failover.
     */
    public NameBasedFailOverHandler(ServiceDescriptor sd) {
	this(sd.getServiceName().toString());
    }

    public NameBasedFailOverHandler(String name) {
	// The name must not be null: toString and failOver both use it, and failOver calls
	// name.length().
	Debug.assert_(name != null);
	this.name = name;
	this.env = new Environment();
    }

    /**
     * This handler keeps only a name and no list, so both replica list calls always throw.
     */
    public void setReplicaList(ReplicaList replicas) {
	throw new weblogic.utils.AssertionError("not implemented");
    }

    public ReplicaList getReplicaList() {
	throw new weblogic.utils.AssertionError("not implemented");
    }

    public String toString() {
	return new StringBuffer()
	    .append("NameBasedFailOverHandler (name: ")
	    .append(name)
	    .append(", env: ")
	    .append(env)
	    .toString();
    }

    /**
     * Always returns the replica it was given.
     */
    public Object loadBalance(Object currentReplica,
			      Method method,
			      Object[] args) {

	// no replica list is kept here, so stay on the current replica
	return currentReplica;	    
    }

    public Object failOver(Object currentReplica,
			   Method method,
			   Object[] args,
			   RemoteException cause,
			   int retries) 
	throws RemoteException {

	// A failure that is not recoverable is rethrown as is, with no lookup.
	if(!RemoteHelper.isRecoverableFailure(cause)) {
	    // we only handle recoverable failures
	    throw cause;
	}

	if(retries >= MAX_RETRIES) {
	    throw cause;
	}

	// an empty name stands for the initial context
	String shortName = (name.length() == 0) 
	    ? "<InitialContext>"
	    : '"' + name.toString() + '"';

	if(ServiceHelper.debugLevel > 0) {
	    ServiceHelper.log.debug(
		shortName
		+ " attempting failover due to: "
		+ cause);
	}

	// Only a NamingException from the lookup is caught here; anything else propagates.
	try {
	    // try look up the replica in JNDI again
	    Context root = env.getContext(name);

	    Object newReplica = null;
	    // A ServiceStub is unwrapped to its current delegate, so the caller gets a replica rather
	    // than the stub.
	    if(root instanceof ServiceStub) {
	       newReplica = ((ServiceStub)root)._wl_getCurrentDelegate();
	    }
	    else {
		// not a service stub, use the context itself
		newReplica = root;
	    }

	    if(ServiceHelper.debugLevel > 0) {
		ServiceHelper.log.debug(
		    shortName
		    + " failing over to "
		    + RemoteHelper.getHostID(newReplica));
	    }

	    return newReplica;

	}
	catch(javax.naming.NamingException ne) {
	    // The lookup error is dropped, and the caller sees the original remote failure instead.
	    if(ServiceHelper.debugLevel > 0) {
		ServiceHelper.log.debug(
		    shortName
		    + " unable to failover");
	    }

	    // we're out of luck... throw the original failure
	    throw cause;
	}
    }

	
//
// Externalizable interface
//

    public NameBasedFailOverHandler() {
        // env is transient and never written, so on deserialization it is taken from the reading
        // thread's storage, which must hold an environment.
        env = ThreadStorage.current().getEnvironment();
	Debug.assert_(env != null);
    }

    /**
     * Only the name is written; readExternal must read it back in the matching form.
     */
    public void writeExternal(ObjectOutput out) throws IOException {
	// minor optimization if writing to WebLogic optimized stream!
	if(out instanceof WLObjectOutput) {
	    ((WLObjectOutput)out).writeString(name);
	}
	else {
	    out.writeObject(name);
	}
    }

    public void readExternal(ObjectInput in) 
	throws IOException, ClassNotFoundException {

	// minor optimization if reading from WebLogic optimized stream!
	if(in instanceof WLObjectInput) {
	    name = ((WLObjectInput)in).readString();
	}
	else {
	    name = (String)in.readObject();
	}
    }

}
