package weblogic.jts.internal;

import java.util.Hashtable;
import java.util.Vector;

import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.Synchronization;

import weblogic.common.internal.LogOutputStream;
import weblogic.jts.common.Coordinator;
import weblogic.jts.common.Resource;

/**
 * Coordinates one transaction: the resources and synchronizations registered with it, two-phase
 * commit (one phase for a single resource), rollback, and the timeout, after which the
 * transaction can only roll back. A coordinator made under a parent hands its resources and the
 * outcome to that parent. A coordinator can also be a resource of another coordinator.
 */
public class CoordinatorImpl implements Coordinator, Resource {
    private long timeoutSecs;
    private long deadline;
    private String xid;
    private Coordinator parent;
    private transient LogOutputStream log;
    private int status = Status.STATUS_ACTIVE;
    private Vector resources = new Vector();
    private Vector syncs = new Vector();
    private Hashtable properties = new Hashtable();

    public CoordinatorImpl(long timeoutSecs, String xid, Coordinator parent, LogOutputStream log) {
        this.xid = xid;
        this.parent = parent;
        this.log = log;
        setTransactionTimeout((int) timeoutSecs);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public long getTimeout() {
        return timeoutSecs;
    }

    public void setTransactionTimeout(int timeout) {
        timeoutSecs = timeout;
        deadline = System.currentTimeMillis() + timeout * 1000L;
    }

    public synchronized int getStatus() {
        if (status == Status.STATUS_ACTIVE && System.currentTimeMillis() > deadline)
            status = Status.STATUS_MARKED_ROLLBACK;
        return status;
    }

    public Coordinator getParent() {
        return parent;
    }

    public String getXid() {
        return xid;
    }

    private void checkActive() {
        int s = getStatus();
        if (s != Status.STATUS_ACTIVE && s != Status.STATUS_MARKED_ROLLBACK)
            throw new IllegalStateException("Transaction " + xid + " is no longer active");
    }

    public synchronized void rollbackOnly() throws Exception {
        checkActive();
        status = Status.STATUS_MARKED_ROLLBACK;
        if (parent != null) parent.rollbackOnly();
    }

    public void registerResource(Resource r) throws Exception {
        if (parent != null) {
            parent.registerResource(r);
            return;
        }
        synchronized (this) {
            checkActive();
            if (!resources.contains(r)) resources.addElement(r);
        }
    }

    public void unregisterResource(Resource r) throws Exception {
        if (parent != null) {
            parent.unregisterResource(r);
            return;
        }
        resources.removeElement(r);
    }

    public void registerSynchronization(Synchronization s) throws Exception {
        if (parent != null) {
            parent.registerSynchronization(s);
            return;
        }
        synchronized (this) {
            checkActive();
            if (!syncs.contains(s)) syncs.addElement(s);
        }
    }

    public void unregisterSynchronization(Synchronization s) throws Exception {
        if (parent != null) {
            parent.unregisterSynchronization(s);
            return;
        }
        syncs.removeElement(s);
    }

    public void commit() throws Exception {
        if (parent != null) {
            try {
                parent.commit();
            } finally {
                CoordinatorFactoryImpl.release(xid);
            }
            return;
        }
        synchronized (this) {
            checkActive();
        }
        try {
            for (int i = 0; i < syncs.size(); i++)
                ((Synchronization) syncs.elementAt(i)).beforeCompletion();
        } catch (RuntimeException e) {
            status = Status.STATUS_MARKED_ROLLBACK;
            log("beforeCompletion failed", e);
        }
        if (getStatus() == Status.STATUS_MARKED_ROLLBACK) {
            rollback();
            throw new RollbackException("Transaction " + xid + " was marked for rollback or timed out");
        }
        Vector voted = (Vector) resources.clone();
        try {
            if (voted.size() == 1) {
                status = Status.STATUS_COMMITTING;
                ((Resource) voted.elementAt(0)).commitOnePhase();
            } else {
                status = Status.STATUS_PREPARING;
                for (int i = 0; i < voted.size(); i++) {
                    Resource r = (Resource) voted.elementAt(i);
                    int vote;
                    try {
                        vote = r.prepare();
                    } catch (Exception e) {
                        log("prepare failed", e);
                        vote = Resource.VOTE_ROLLBACK;
                    }
                    if (vote == Resource.VOTE_ROLLBACK) {
                        rollback();
                        throw new RollbackException("Transaction " + xid + " rolled back: a resource voted to roll back");
                    }
                    if (vote == Resource.VOTE_READONLY) voted.removeElementAt(i--);
                }
                status = Status.STATUS_COMMITTING;
                for (int i = 0; i < voted.size(); i++) {
                    try {
                        ((Resource) voted.elementAt(i)).commit();
                    } catch (Exception e) {
                        log("commit of a prepared resource failed", e);
                    }
                }
            }
            status = Status.STATUS_COMMITTED;
        } catch (RollbackException e) {
            throw e;
        } catch (Exception e) {
            status = Status.STATUS_ROLLEDBACK;
            afterCompletion();
            throw new RollbackException("Transaction " + xid + " rolled back: " + e);
        }
        afterCompletion();
    }

    /**
     * As a resource: votes to roll back when marked for rollback or timed out; commit() completes.
     */
    public int prepare() throws Exception {
        if (getStatus() == Status.STATUS_MARKED_ROLLBACK) return VOTE_ROLLBACK;
        checkActive();
        return VOTE_COMMIT;
    }

    public void commitOnePhase() throws Exception {
        commit();
    }

    public void rollback() throws Exception {
        if (parent != null) {
            try {
                parent.rollback();
            } finally {
                CoordinatorFactoryImpl.release(xid);
            }
            return;
        }
        synchronized (this) {
            if (status == Status.STATUS_ROLLEDBACK || status == Status.STATUS_COMMITTED)
                throw new IllegalStateException("Transaction " + xid + " has already completed");
            status = Status.STATUS_ROLLING_BACK;
        }
        for (int i = 0; i < resources.size(); i++) {
            try {
                ((Resource) resources.elementAt(i)).rollback();
            } catch (Exception e) {
                log("rollback of a resource failed", e);
            }
        }
        status = Status.STATUS_ROLLEDBACK;
        afterCompletion();
    }

    private void afterCompletion() {
        for (int i = 0; i < syncs.size(); i++) {
            try {
                ((Synchronization) syncs.elementAt(i)).afterCompletion(status);
            } catch (RuntimeException e) {
                log("afterCompletion failed", e);
            }
        }
        CoordinatorFactoryImpl.release(xid);
    }

    private void log(String msg, Throwable t) {
        if (log != null) log.error("Transaction " + xid + ": " + msg, t);
    }

    public String toString() {
        return "[Coordinator " + xid + "]";
    }
}
