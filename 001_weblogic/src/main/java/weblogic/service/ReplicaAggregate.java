package weblogic.service;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.naming.ConfigurationException;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.jndi.internal.Aggregatable;
import weblogic.jndi.internal.OpaqueReference;
import weblogic.jndi.toolkit.NamingStore;
import weblogic.rjvm.JVMID;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteHelper;
import weblogic.rmi.extensions.RemoteObjectHelperFactory;
import weblogic.rmi.extensions.Stub;
import weblogic.utils.Debug;

/**
 * ReplicaAggregate is used to interceot JNDI related events (particularly
 * rebind and unbind and bind to an existing binding) and ensure that the
 * service remains consistent with the cluster.
 */

public class ReplicaAggregate implements Aggregatable, OpaqueReference,
                            Externalizable {

    //
    // a replica-aware proxy bound in the initial context. fixed at the 
    // point of creation (first bind)
    //
    private ServiceStub replicaAwareStub;


    //
    // a replica that happens to be local. transitional
    //
    private Object replica;


    //
    // the current list of replicas (primed from the replicaAwareStub)
    //
    private transient ReplicaList replicaList;


    /**
     * The stub's replica list must start empty, and the local replica becomes its first entry. An
     * incompatible replica here is treated as an assertion failure.
     */
    public ReplicaAggregate(Object replica, ServiceStub replicaAwareStub) {
        this.replica = replica;
        this.replicaAwareStub = replicaAwareStub;
        replicaList = this.replicaAwareStub._wl_getReplicaList();

        Debug.assert__2(replicaList.size() == 0, "replicaList must be empty");

        try {
          // put local replica into the list
          replicaList.add(replica);
        }
        catch(weblogic.service.IncompatibleServiceException ise) {
          throw new weblogic.utils.AssertionError("Unexpected exception", ise);
        }
    }

//
// OpaqueReference interface
//

    /**
     * getReferent returns the object to be placed in the JNDI tree, the
     * replica-aware stub.
     */
    public Object getReferent(Name name, Context ctx) {
        // JNDI holds the replica-aware stub, not this aggregate.
        return (replicaAwareStub);
    }

//
// Aggregatable interface
//

    public String toString() {
        return replicaAwareStub.toString();
    }

    /**
     * A null direct means a first bind: the list goes under atom + "[]" and the replica is
     * exported. Only another ReplicaAggregate may join an existing binding, and an incompatible
     * replica is reported as NameAlreadyBoundException.
     */
    public void onBind(NamingStore ns, String atom, Aggregatable direct) 
        throws NamingException {


        try {
            if (direct == null) {
                // bind the replica list under atom + "[]" and export the
                // local replica
                ns.bind(atom.toString() + "[]", replicaList);

                exportReplica(replica);

            } else if (!(direct instanceof ReplicaAggregate)) {
                // we don't support mixed bindings
                throw new NameAlreadyBoundException(); // dups not allowed

            } else {
                // joiner is a replica aggregate as well so add its replica
                // to the list.

                // if the joining object was local then we use it as our
                // replica.

                ReplicaAggregate da = (ReplicaAggregate)direct;

                replicaList.add(da.replica);

                // export the new replica
                exportReplica(da.replica);

                // A joining replica hosted on this JVM becomes this aggregate's replica.
                if (RemoteHelper.getHostID(da.replica).equals(JVMID.localID())) {
                  replica = da.replica;
                }
            }
        } catch (IncompatibleServiceException ise) {
            throw new NameAlreadyBoundException();
        }
    }

    public void onRebind(NamingStore ns, String atom, Aggregatable direct) 
        throws NamingException {


        // The lock stays on the list held at entry, even if replicaList is replaced below.
        // Unbinding is by host, not exact object. If that empties the list, this aggregate takes
        // over the incoming state and does a first bind. Otherwise the incoming replica joins
        // through onBind.
        synchronized(replicaList) {
            // delegate to onUnbind and only if it returns true do we copy
            // over the replica, remote stub, etc.
            if (onUnbind(ns, atom, direct, false)) {

                // we can safely cast the incoming aggregate into a ReplicaAggregate
                // as onBind rejects other types
                replica = ((ReplicaAggregate)direct).replica;
                replicaAwareStub = ((ReplicaAggregate)direct).replicaAwareStub;

                replicaList = replicaAwareStub._wl_getReplicaList();
		// A null direct makes onBind take the first-bind path.
		direct = null;
            }

            onBind(ns, atom, direct);
        }
    }

    public boolean onUnbind(NamingStore ns, String atom, Aggregatable direct)
        throws NamingException {

        return onUnbind(ns, atom, direct, true);
    }

    /**
     * With a null direct, one replica hosted on this JVM is removed. A direct that is not a
     * ReplicaAggregate removes nothing, but the size is still checked. Only a removed replica is
     * unexported.
     */
    public boolean onUnbind(NamingStore ns, 
                            String atom, 
                            Aggregatable direct, 
                            boolean exactMatch)
        throws NamingException {


        Object oldReplica = null;
        if (direct == null) {
          // if direct is null, then remove one replica hosted by this jvm
          oldReplica = replicaList.removeOne(JVMID.localID());
        } else if (direct instanceof ReplicaAggregate) {
          oldReplica = ((ReplicaAggregate)direct).replica;
          if (exactMatch) {
            // remove the exact object matching this one
            replicaList.remove(oldReplica);
          } else {
            // remove one replica on the same host as the incoming object
            oldReplica = replicaList.removeOne(RemoteHelper.getHostID(oldReplica));
          }
        }

        // unexport the removed replica
        if (oldReplica != null) unexportReplica(oldReplica);

        // The "[]" binding is removed only with the last replica, and true tells onRebind the list
        // is now empty.
        if (replicaList.size() == 0) {
          ns.unbind(atom.toString() + "[]");
          return true;
	}

	return(false);
    }

    private void exportReplica(Object replica) throws ConfigurationException {
        // Stubs are skipped, so only non-stub replicas are exported. A RemoteException is wrapped
        // as a ConfigurationException with it as root cause.
        if (!(replica instanceof Stub)) {
            try {
                RemoteObjectHelperFactory.getRemoteObjectHelper(replica).exportObject();

            } catch(RemoteException re) {
                ConfigurationException ce = new ConfigurationException();
                ce.setRootCause(re);
                throw ce;
            }
        }
    }

    private void unexportReplica(Object replica) throws ConfigurationException {
        // Stubs are skipped, as in exportReplica, so only non-stub replicas are unexported.
        if (!(replica instanceof Stub)) {
            try {
                RemoteObjectHelperFactory.getRemoteObjectHelper(replica).unexportObject(false);

            } catch(RemoteException re) {
                ConfigurationException ce = new ConfigurationException();
                ce.setRootCause(re);
                throw ce;
            }
        }
    }

//
// Externalizable interface
//

    public ReplicaAggregate() {
    }

    /**
     * The replica is written before the stub, and readExternal reads them in that order.
     * replicaList is transient and is not written.
     */
    public void writeExternal(ObjectOutput out) throws IOException {

        // minor optimization if writing to WebLogic optimized stream!
        if(out instanceof WLObjectOutput) {
            WLObjectOutput wlout = (WLObjectOutput) out;
            wlout.writeObjectWL(replica);
            wlout.writeObjectWL(replicaAwareStub);
        }
        else {
            out.writeObject(replica);
            out.writeObject(replicaAwareStub);
        }
    }

    public void readExternal(ObjectInput in) throws IOException, 
        ClassNotFoundException {

        // minor optimization if reading from WebLogic optimized stream!
        if(in instanceof WLObjectInput) {
            WLObjectInput wlin = (WLObjectInput) in;
            replica = wlin.readObjectWL();
            replicaAwareStub = (ServiceStub) wlin.readObjectWL();
        }
        else {
            replica = in.readObject();
            replicaAwareStub = (ServiceStub) in.readObject();
        }
        // After reading, the list is taken again from the stub.
        replicaList = replicaAwareStub._wl_getReplicaList();
    }
}
