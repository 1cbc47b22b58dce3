/*
 * A transaction control that pins one pooled connection for the duration of a transaction.
 * Creating it reserves a connection with getConnectionFromPool(true), which flags the connection
 * as in-transaction. It then points the connection's transaction-current delegate at that
 * connection. releaseConnection clears the flag and drops both references, and getDelegatedCurrent
 * pins a fresh connection on its next call. get_terminator and get_coordinator always throw
 * Unavailable, and setOwner lets one thread claim the control.
 */
package com.soldarex.CORBA.pool;

import com.soldarex.CORBA.idl.GenericCORBAClientSC;
import com.soldarex.CORBA.iiop.IIOPConnection;
import com.soldarex.TobjInternal.OTSImpl.DelegatedCurrent;
import com.soldarex.TobjInternal.OTSImpl.DelegatedCurrentHelper;
import com.soldarex.TobjInternal.OTSImpl.cntlHolder;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CosTransactions.Coordinator;
import org.omg.CosTransactions.Terminator;
import org.omg.CosTransactions.Unavailable;
import org.omg.CosTransactions._ControlStub;

/**
 * PoolControlImpl attaches the Control to the pool so that the
 * pool is pinned while the transaction is under control
 */
public class PoolControlImpl extends _ControlStub 
{
    private cntlHolder 			cntl;
    private DelegatedCurrent            current;
    private ConnectionPool              pool;
    private PooledConnection		connection;
    /**
     * Thread allowed to use the control; null while unowned.
     */
    private Thread			owner;

    /**
     * Creates a control bound to a connection pinned from the pool, or
     * returns null when no connection is available.
     */
    static PoolControlImpl createControl(ConnectionPool pool)
    {
 	// Null when the pool has no free connection to give and cannot establish one.
 	PooledConnection connection = makePinnedConnection(pool);
        if (connection == null) {
            return null;
        }
	return new PoolControlImpl(pool, stickDelegateToConnection(connection),
				   connection);
    }

    PoolControlImpl(ConnectionPool pool, DelegatedCurrent current,
		    PooledConnection connection)
    {
	super();
        this.pool = pool;
        this.current = current;
	this.connection = connection;
    }

    private static PooledConnection makePinnedConnection(ConnectionPool pool)
    {
	// With forTransaction true, a connection is chosen only if no other request holds it, and it
	// is flagged in-transaction so it is not shared.
	IIOPConnection conn =
		(IIOPConnection)pool.getConnectionFromPool(true);
	if (conn == null) {
            return null;
        }
	return conn.getPooledConnection();
    }

    private static DelegatedCurrent
	    stickDelegateToConnection(PooledConnection connection)
    {
	// The narrowed current's delegate is bound to this connection, so transactional calls through
	// it stay on the pinned connection.
	DelegatedCurrent current =
		DelegatedCurrentHelper.narrow(
		connection.getTransactionCurrent());
	((GenericCORBAClientSC)((ObjectImpl)current)._get_delegate()).
		setPooledConnection(connection);
	return current;
    }

    public cntlHolder get_cntl()
    {
	return cntl;
    }

    public Terminator get_terminator() throws Unavailable, SystemException
    {
	throw new Unavailable();
    }

    public Coordinator get_coordinator() throws Unavailable, SystemException
    {
	throw new Unavailable();
    }


    protected ConnectionPool getPool()
    {
        return(pool);
    }

    protected DelegatedCurrent getDelegatedCurrent()
    {
	// After releaseConnection current is null, so the next call pins a new and possibly different
	// connection, and returns null if none is available.
	if (current == null) {
	    // Regain pooled connection.
	    connection = makePinnedConnection(pool);
	    if (connection == null) {
		return null;
	    }
	    // Re-establish the GenericCORBAClientSC pooled connection.
	    current = stickDelegateToConnection(connection);
	}
        return(current);
    }

    protected PooledConnection getConnection()
    {
	return connection;
    }

    protected void setDelegatedControl(cntlHolder cntl)
    {
	this.cntl = cntl;
    }

    protected void releaseConnection()
    {
	GenericCORBAClientSC sc =
		(GenericCORBAClientSC)((ObjectImpl) current)._get_delegate();
	// The flag is cleared under the pool's lock, the same lock getConnectionFromPool holds while
	// choosing, so a selection never sees it half-changed.
	synchronized (pool) {
	    connection.setInTransaction(false);
	}
	connection = null;
        current = null;
    }

    protected synchronized boolean setOwner(Thread th)
    {
	// Succeeds when unowned or when called by the owner. For example, if thread A sets itself,
	// thread B gets false until A calls setOwner(null).
	if (owner == null || owner == Thread.currentThread()) {
	    owner = th;
	    return true;
	}
	return false;
    }

    public String toString()
    {
	return getClass().getName();
    }
}
