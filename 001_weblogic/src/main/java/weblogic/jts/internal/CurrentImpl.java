package weblogic.jts.internal;

import java.io.Serializable;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

/**
 * The calling thread's transaction, begun through a CoordinatorFactory and ended on this
 * thread.
 */
public class CurrentImpl implements UserTransaction, Serializable {
    protected CoordinatorFactory factory;
    private int timeoutSecs = 0;

    public CurrentImpl(CoordinatorFactory factory) {
        this.factory = factory;
    }

    public void begin() throws NotSupportedException, SystemException {
        if (TxContext.current() != null)
            throw new NotSupportedException("A transaction is already active on this thread");
        TxContext.resume(new TxContext(factory.createCoordinator(timeoutSecs)));
    }

    private TxContext active() {
        TxContext tx = TxContext.current();
        if (tx == null) throw new IllegalStateException("No transaction on this thread");
        return tx;
    }

    public void commit() throws RollbackException, HeuristicMixedException,
        HeuristicRollbackException, SecurityException, IllegalStateException, SystemException {
        TxContext tx = active();
        try {
            tx.commit();
        } finally {
            TxContext.resume(null);
        }
    }

    public void rollback() throws IllegalStateException, SecurityException, SystemException {
        TxContext tx = active();
        try {
            tx.rollback();
        } finally {
            TxContext.resume(null);
        }
    }

    public void setRollbackOnly() throws IllegalStateException, SystemException {
        active().setRollbackOnly();
    }

    public int getStatus() throws SystemException {
        TxContext tx = TxContext.current();
        return (tx == null) ? Status.STATUS_NO_TRANSACTION : tx.getStatus();
    }

    /**
     * Seconds for transactions begun later; 0 means the factory's default.
     */
    public void setTransactionTimeout(int seconds) throws SystemException {
        timeoutSecs = seconds;
    }
}
