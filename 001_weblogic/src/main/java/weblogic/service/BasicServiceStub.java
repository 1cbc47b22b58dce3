package weblogic.service;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

import weblogic.rmi.RemoteException;

/**
 * Base of the replica-aware stubs: before a call the replica handler may pick another replica
 * (load balancing), and after a remote failure it picks the replica to retry on (fail-over).
 * Either can be turned off; without a handler the stub stays on its delegate.
 */
public abstract class BasicServiceStub implements ServiceStub, Externalizable {
    private ReplicaHandler replicaHandler;
    private boolean autoFailOver = true;
    private boolean autoLoadBalancing = true;

    public BasicServiceStub() {
    }

    public abstract Object _wl_getCurrentDelegate();

    protected abstract void _wl_setCurrentDelegate(Object delegate);

    public boolean _wl_enableAutoFailOver(boolean enable) {
        boolean old = autoFailOver;
        autoFailOver = enable;
        return old;
    }

    public boolean _wl_enableAutoLoadBalancing(boolean enable) {
        boolean old = autoLoadBalancing;
        autoLoadBalancing = enable;
        return old;
    }

    public void _wl_failOver(Method method, Object[] params, RemoteException currentCause,
                             int currentIndex) throws RemoteException {
        if (replicaHandler == null) throw currentCause;
        _wl_setCurrentDelegate(replicaHandler.failOver(_wl_getCurrentDelegate(), method, params,
                                                       currentCause, currentIndex));
    }

    public void _wl_loadBalance(Method method, Object[] params) {
        if (replicaHandler != null)
            _wl_setCurrentDelegate(replicaHandler.loadBalance(_wl_getCurrentDelegate(), method, params));
    }

    public void _wl_autoFailOver(Method method, Object[] params, RemoteException currentCause,
                                 int currentIndex) throws RemoteException {
        if (!autoFailOver) throw currentCause;
        _wl_failOver(method, params, currentCause, currentIndex);
    }

    public void _wl_autoLoadBalance(Method method, Object[] params) {
        if (autoLoadBalancing) _wl_loadBalance(method, params);
    }

    public void _wl_setReplicaHandler(ReplicaHandler replicaHandler) {
        this.replicaHandler = replicaHandler;
    }

    public void _wl_setReplicaList(ReplicaList replicaList) {
        if (replicaHandler != null) replicaHandler.setReplicaList(replicaList);
    }

    public ReplicaList _wl_getReplicaList() {
        return (replicaHandler == null) ? null : replicaHandler.getReplicaList();
    }

    /**
     * Stubs are equal when they stand for the same delegate.
     */
    public boolean equals(Object other) {
        if (!(other instanceof BasicServiceStub)) return false;
        Object mine = _wl_getCurrentDelegate();
        Object theirs = ((BasicServiceStub) other)._wl_getCurrentDelegate();
        return (mine == null) ? theirs == null : mine.equals(theirs);
    }

    public int hashCode() {
        Object d = _wl_getCurrentDelegate();
        return (d == null) ? 0 : d.hashCode();
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeBoolean(autoFailOver);
        out.writeBoolean(autoLoadBalancing);
        out.writeObject(replicaHandler);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        autoFailOver = in.readBoolean();
        autoLoadBalancing = in.readBoolean();
        replicaHandler = (ReplicaHandler) in.readObject();
    }
}
