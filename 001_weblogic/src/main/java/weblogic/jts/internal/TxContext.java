package weblogic.jts.internal;

import java.io.Serializable;
import java.util.Hashtable;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.RollbackException;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import weblogic.common.internal.ThreadStorage;
import weblogic.jts.common.Coordinator;
import weblogic.jts.common.Resource;
import weblogic.jts.common.Transaction;

/**
 * The transaction a thread runs in: a handle on its Coordinator, carried along with remote
 * calls. Two contexts with the same transaction id are equal.
 */
public class TxContext implements Transaction, Serializable {
    private static CoordinatorFactory factory;

    private Coordinator coordinator;
    private String xid;
    private transient Hashtable xaResources;

    public TxContext(Coordinator coordinator) {
        this.coordinator = coordinator;
        this.xid = coordinator.getXid();
    }

    public static void setCoordinatorFactory(CoordinatorFactory cf) {
        factory = cf;
    }

    public static CoordinatorFactory getCoordinatorFactory() {
        return factory;
    }

    /**
     * The transaction of the calling thread, or null.
     */
    public static TxContext current() {
        return (TxContext) ThreadStorage.current().getTransactionContext();
    }

    /**
     * Makes tx (null for none) the transaction of the calling thread.
     */
    public static void resume(TxContext tx) {
        ThreadStorage.current().setTransactionContext(tx);
    }

    public Coordinator getCoordinator() {
        return coordinator;
    }

    public String getXid() {
        return xid;
    }

    private SystemException systemException(Exception e) {
        return new SystemException("Transaction " + xid + ": " + e);
    }

    public void commit() throws RollbackException, HeuristicMixedException,
        HeuristicRollbackException, SecurityException, IllegalStateException, SystemException {
        try {
            coordinator.commit();
        } catch (RollbackException e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw systemException(e);
        } finally {
            end();
        }
    }

    /**
     * A completed transaction is no longer the transaction of the thread that completed it.
     */
    private void end() {
        if (equals(current())) resume(null);
    }

    public void rollback() throws IllegalStateException, SystemException {
        try {
            coordinator.rollback();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw systemException(e);
        } finally {
            end();
        }
    }

    public void setRollbackOnly() throws IllegalStateException, SystemException {
        try {
            coordinator.rollbackOnly();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw systemException(e);
        }
    }

    public int getStatus() throws SystemException {
        return coordinator.getStatus();
    }

    public void setProperty(String key, Object value) {
        coordinator.setProperty(key, value);
    }

    public Object getProperty(String key) {
        return coordinator.getProperty(key);
    }

    public boolean enlistResource(Resource r)
        throws RollbackException, IllegalStateException, SystemException {
        try {
            coordinator.registerResource(r);
            return true;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw systemException(e);
        }
    }

    public boolean delistResource(Resource r) throws IllegalStateException, SystemException {
        try {
            coordinator.unregisterResource(r);
            return true;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw systemException(e);
        }
    }

    /**
     * An XA resource joins as a Resource that drives it under this transaction's id.
     */
    public synchronized boolean enlistResource(XAResource xa)
        throws RollbackException, IllegalStateException, SystemException {
        if (xaResources == null) xaResources = new Hashtable();
        XAResourceAdapter r = (XAResourceAdapter) xaResources.get(xa);
        try {
            if (r == null) {
                r = new XAResourceAdapter(xa, new XidImpl(xid));
                xa.start(r.xid, XAResource.TMNOFLAGS);
                xaResources.put(xa, r);
                return enlistResource(r);
            }
            if (!r.ended) return true;
            xa.start(r.xid, r.suspended ? XAResource.TMRESUME : XAResource.TMJOIN);
            r.ended = false;
            r.suspended = false;
            return true;
        } catch (XAException e) {
            throw systemException(e);
        }
    }

    public synchronized boolean delistResource(XAResource xa, int flag)
        throws IllegalStateException, SystemException {
        XAResourceAdapter r = (xaResources == null) ? null : (XAResourceAdapter) xaResources.get(xa);
        if (r == null) return false;
        try {
            xa.end(r.xid, flag);
            r.ended = true;
            r.suspended = (flag == XAResource.TMSUSPEND);
            return true;
        } catch (XAException e) {
            throw systemException(e);
        }
    }

    public void registerSynchronization(Synchronization sync)
        throws RollbackException, IllegalStateException, SystemException {
        try {
            coordinator.registerSynchronization(sync);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw systemException(e);
        }
    }

    public boolean equals(Object o) {
        return (o instanceof TxContext) && xid.equals(((TxContext) o).xid);
    }

    public int hashCode() {
        return xid.hashCode();
    }

    public String toString() {
        return "[TxContext " + xid + "]";
    }

    static class XidImpl implements Xid, Serializable {
        private byte[] gtrid;

        XidImpl(String xid) {
            gtrid = xid.getBytes();
        }

        public int getFormatId() {
            return 0x574c;
        }

        public byte[] getGlobalTransactionId() {
            return gtrid;
        }

        public byte[] getBranchQualifier() {
            return new byte[0];
        }
    }

    static class XAResourceAdapter implements Resource, Serializable {
        private transient XAResource xa;
        Xid xid;
        transient boolean ended;
        transient boolean suspended;

        XAResourceAdapter(XAResource xa, Xid xid) {
            this.xa = xa;
            this.xid = xid;
        }

        public int prepare() throws Exception {
            return xa.prepare(xid) == XAResource.XA_RDONLY ? VOTE_READONLY : VOTE_COMMIT;
        }

        public void rollback() throws Exception {
            xa.rollback(xid);
        }

        public void commit() throws Exception {
            xa.commit(xid, false);
        }

        public void commitOnePhase() throws Exception {
            xa.commit(xid, true);
        }
    }
}
