package weblogic.jts.internal;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import weblogic.jndi.Environment;
import weblogic.utils.NestedError;

/**
 * The server's transaction manager. Making it starts the transaction service (the coordinator
 * factory and javax.transaction.UserTransaction) and binds it, on this server only, as
 * weblogic.transaction.TransactionManager.
 */
public class TransactionManagerImpl extends CurrentImpl implements TransactionManager {

    public TransactionManagerImpl() {
        super(startFactory());
        try {
            Environment env = new Environment();
            env.setReplicateBindings(false);
            env.setCreateIntermediateContexts(true);
            Context ctx = env.getInitialContext();
            ctx.bind("weblogic.transaction.TransactionManager", this);
        } catch (NamingException e) {
            throw new NestedError("Failed to bind the transaction manager", e);
        }
    }

    private static CoordinatorFactory startFactory() {
        try {
            CoordinatorFactoryImpl.start();
        } catch (NamingException e) {
            throw new NestedError("Failed to start the transaction service", e);
        }
        return TxContext.getCoordinatorFactory();
    }

    public Transaction getTransaction() throws SystemException {
        return TxContext.current();
    }

    /**
     * Takes the transaction off the calling thread and returns it.
     */
    public Transaction suspend() throws SystemException {
        TxContext tx = TxContext.current();
        TxContext.resume(null);
        return tx;
    }

    /**
     * Makes tx the transaction of the calling thread; resuming the transaction already current
     * changes nothing.
     */
    public void resume(Transaction tx) throws InvalidTransactionException, IllegalStateException,
        SystemException {
        if (tx != null && !(tx instanceof TxContext))
            throw new InvalidTransactionException("Not a transaction of this server: " + tx);
        if (TxContext.current() != null && !TxContext.current().equals(tx))
            throw new IllegalStateException("A transaction is already active on this thread");
        TxContext.resume((TxContext) tx);
    }
}
