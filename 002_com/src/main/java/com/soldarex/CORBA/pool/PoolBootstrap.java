/*
 * Resolves initial service references for one connection pool. FactoryFinder and
 * InterfaceRepository are fetched once over a pooled connection, cached, and have their client
 * delegates tied to the pool. TransactionCurrent is the pool's own transaction current, and
 * getUserTransaction wraps it lazily. Any other name raises InvalidName.
 */
package com.soldarex.CORBA.pool;

import com.soldarex.CORBA.idl.GenericCORBAClientSC;
import com.soldarex.Tobj.InvalidName;
import com.soldarex.Tobj.UserTransactionImpl;
import com.soldarex.Tobj_Bootstrap;

import javax.transaction.UserTransaction;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ObjectImpl;

public class PoolBootstrap extends Tobj_Bootstrap
{
    private ConnectionPool pool;
    private org.omg.CORBA.Object factory_finder, interface_repository;

    public PoolBootstrap (ConnectionPool pool)
    {
	this.pool = pool;
    }

    public org.omg.CORBA.Object
	    resolve_initial_references(String service_name)
	    throws InvalidName, SystemException
    {
	PooledConnection conn = null;
	if (service_name.equals("FactoryFinder")) {
	    synchronized (this) {
		// The reference is cached under this object's lock, so concurrent first calls fetch it
		// once; later calls never touch the pool and leave conn null.
		if (factory_finder == null) {
		    conn = pool.getConnectionFromPool();
		    if (conn == null) {
			// throw exception on no connection available
			throw new COMM_FAILURE();
		    }
		    // The delegate is told its pool, so later calls through the factory finder can take
		    // connections from it.
		    factory_finder = conn.getFF();
		    ((GenericCORBAClientSC)
			(((ObjectImpl)factory_finder)._get_delegate())).
			setPool(pool);
		}
	    }
	    // Release orb connection
	    if (conn != null && !conn.inTransaction()) {
		// Gives back the reference count that getConnectionFromPool added. A connection pinned to
		// the caller's transaction is returned uncounted, so it is skipped here.
		synchronized (pool) {
		    conn.decrRefCount();
		}
	    }
	    return factory_finder;
	}
	if (service_name.equals("TransactionCurrent")) {
	    return pool.getTranCurrent();
	}
	if (service_name.equals("InterfaceRepository")) {
	    synchronized (this) {
		if (interface_repository == null) {
		    conn = pool.getConnectionFromPool();
		    if (conn == null) {
			// throw exception on no connection available
			throw new COMM_FAILURE();
		    }
		    interface_repository = conn.getIR();
		    ((GenericCORBAClientSC)
			(((ObjectImpl)interface_repository)._get_delegate())).
			setPool(pool);
		}
	    }
	    // Release orb connection
	    if (conn != null && !conn.inTransaction()) {
		synchronized (pool) {
		    conn.decrRefCount();
		}
	    }
	    return interface_repository;
	}
	// Only the three names above are known.
	throw new InvalidName();
    }

    public UserTransaction getUserTransaction() throws SystemException
    {
	try {
	    synchronized (this) {
		if (ucur == null) {
		    org.omg.CORBA.Object o =
			    resolve_initial_references("TransactionCurrent");
		    // The cast holds because TransactionCurrent resolves to pool.getTranCurrent().
		    ucur = new UserTransactionImpl((PoolTransactionCurrentImpl)o);
		} 
		return ucur;
	    }
	} catch (InvalidName ex) {
	    throw new RuntimeException(ex.toString());
	} catch (NO_PERMISSION ex) {
	    // NO_PERMISSION surfaces as IllegalStateException; any other failure becomes a
	    // RuntimeException carrying its message.
	    throw new IllegalStateException();
        } catch (Exception ex) {
	        System.out.println("bootstarp: "+ex.toString());
            throw new RuntimeException(ex.toString());
	}
    }

    public void destroy_current() throws SystemException
    {
    }

    protected void finalize() {
    }

}
