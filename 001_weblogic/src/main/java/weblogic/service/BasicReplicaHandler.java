package weblogic.service;

import java.io.Serializable;
import java.lang.reflect.Method;

import javax.naming.NamingException;

import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteHelper;

/**
 * Handles the replicas of a service in turn (round robin). Load balancing moves to the next
 * replica before a call unless the descriptor sticks to the first server; fail-over drops the
 * failed replica and moves on, for recoverable failures only (any failure when the methods are
 * idempotent), while replicas remain.
 */
public class BasicReplicaHandler implements ReplicaHandler, Serializable {
    private ServiceDescriptor sd;
    private ReplicaList replicas;
    private int next = 0;

    public BasicReplicaHandler() {
        this.replicas = new RichReplicaList();
    }

    public BasicReplicaHandler(ServiceDescriptor sd) {
        this(sd, new RichReplicaList(sd.getServiceName() == null ? null : sd.getServiceName().toString()));
    }

    public BasicReplicaHandler(ServiceDescriptor sd, RichReplicaList rp) {
        this.sd = sd;
        this.replicas = rp;
    }

    public void setReplicaList(ReplicaList replicas) {
        this.replicas = replicas;
    }

    public ReplicaList getReplicaList() {
        return replicas;
    }

    /**
     * The next replica in turn, or currentReplica when there are none.
     */
    protected Object chooseReplica(Object currentReplica, Method method, Object[] args) {
        synchronized (this) {
            int size = replicas.size();
            if (size == 0) return currentReplica;
            next = (next + 1) % size;
            return replicas.get(next);
        }
    }

    public Object loadBalance(Object currentReplica, Method method, Object[] args) {
        if (sd != null && (!sd.getEnableLoadBalancing() || sd.getStickToFirstServer()))
            return currentReplica;
        return chooseReplica(currentReplica, method, args);
    }

    public Object failOver(Object currentReplica, Method method, Object[] args,
                           RemoteException cause, int retries) throws RemoteException {
        if (sd != null && !sd.getEnableFailOver()) throw cause;
        if (!RemoteHelper.isRecoverableFailure(cause)
            && (sd == null || !sd.getMethodsAreIdempotent())) throw cause;
        replicas.remove(currentReplica);
        if (replicas.size() == 0) {
            try {
                replicas.refresh(true);
            } catch (NamingException e) {
                throw cause;
            }
            replicas.remove(currentReplica);
        }
        if (replicas.size() == 0 || retries >= replicas.size()) throw cause;
        return chooseReplica(currentReplica, method, args);
    }
}
