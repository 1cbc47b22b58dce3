package com.soldarex.CORBA.pool;

import com.soldarex.CORBA.iiop.Connection;
import com.soldarex.CORBA.iiop.IIOPConnection;
import com.soldarex.Tobj.AuthType;
import com.soldarex.Tobj_Bootstrap;

import java.util.Enumeration;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.INVALID_TRANSACTION;
import org.omg.CORBA.NO_MEMORY;
import org.omg.CORBA.ORB;
import org.omg.Security.AuthenticationStatus;

/**
 * ConnectionPool is a set of TCP/IP connections maintained by
 * the ConnectionPoolManager between a specific client (BEA Tobj server)
 * and a specific server (WebLogic ESE domain).
 */

public class ConnectionPool {

    public int              min_conn;
    public int              max_conn;

    protected int              index;
    protected int              act_conn;
    protected String[]         AppAddr;
    protected String[]         FailOverAddr;
    protected UserInfo         user;
    protected ORB              orb;
    protected String           pool_name;
    protected String           domainID;
    protected AuthType         auth_type;

    /**
     * Each pooled connection sits in one of these two lists. act_conn counts the entries in
     * activeConns.
     */
    protected BEALinkedList 	 activeConns = new BEALinkedList();
    protected BEALinkedList	 deadConns = new BEALinkedList();

    protected Tobj_Bootstrap           bootstrap;
    protected PoolTransactionCurrentImpl tranCurrent;
    /**
     * Stays true unless the constructor got at least one connection running.
     */
    protected boolean          suspended = true;

    PoolTransactionCurrentImpl getTranCurrent()
    {
	return tranCurrent;
    }

    AuthType getAuthType()
    {
	return auth_type;
    }

    void setAuthType(AuthType auth_type)
    {
	this.auth_type = auth_type;
    }

    UserInfo getUser()
    {
	return user;
    }

    public String getName()
    {
        return(pool_name);
    }

    public BEALinkedList getActiveConnections()
    {
        return(activeConns);
    }

    public BEALinkedList getDeadConnections()
    {
        return(deadConns);
    }

    public String getDomainId()
    {
        return(domainID);
    }

    public boolean isSuspended()
    {
        return(suspended);
    }

    /**
     * Creates the pool, starts min_conn connections and registers the
     * pool with the ConnectionPoolManager.
     */
    public ConnectionPool(ORB orb, String[] appAddr, String[] failOverAddr,
                          int conn, int maximum, UserInfo u, String name,
			  String domainId)
    {
        min_conn = conn;
        max_conn = maximum;
        AppAddr = appAddr;
        FailOverAddr = failOverAddr;
        user = u;
        this.orb = orb;
        pool_name = name;
        domainID = domainId;

        // All maximum connection objects are created up front. Only the first min_conn are
        // started, and the rest wait in deadConns to be started on demand. For example, conn=2 and
        // maximum=5 gives at most two active connections and three dead ones.
        for (int i = 0; i < maximum; i++) {
            PooledConnection connection = new PooledConnection(orb, this);
            if (i < min_conn) {
                // synchronization not required here, since only one thread can
                // reach this point
                try {
                    if (estConnection(connection)) {
                        connection.setAlive(true);
                        activeConns.add(connection);
                        act_conn++;
                    } else {
                        deadConns.add(connection);
                    }
                } catch (BAD_PARAM bp) {
                    log_error(bp.toString());
                    log_error("Invalid pool configuration parameter.");
                    log_error("Connection pool " + pool_name +
                              " failed to start.");
                    shutdown();
                    // Returning here skips registration with the manager, so the pool is never in
                    // mgr and its bootstrap stays null.
                    return;
                }
            } else {
                deadConns.add(connection);
            }
        }

 	bootstrap = new PoolBootstrap(this);
	tranCurrent = new PoolTransactionCurrentImpl(this);

	// Keyed by pool name. A later pool with the same name replaces this one in the manager.
	ConnectionPoolManager.mgr.put(pool_name, this);

	// Treat connection pool with no active connections as suspended.
	if (act_conn > 0)
	    suspended = false;
	log_info(act_conn + " connections in pool " + pool_name +
			       " started");
    }

    protected void log_info(String info)
    {
        ConnectionPoolManager.mgr.log_info(info);
    }

    protected void log_error(String error)
    {
        ConnectionPoolManager.mgr.log_error(error);
    }

    /**
     * Returns true at once for a started connection. Otherwise it tries each primary address once,
     * round-robin from the shared cursor, then failover addresses in listed order.
     */
    private boolean estConnection(PooledConnection connection)
	throws BAD_PARAM, NO_MEMORY
    {
        int index, tempi;
        synchronized (connection) {
            if (connection.isStarted()) {
                return(true);
            } else {
                // connection only needs to be started up
                synchronized (AppAddr) {
                    // The cursor is advanced under the AppAddr lock so concurrent starts begin at
                    // different addresses. With 3 addresses and index at 2, the next start tries
                    // 0, 1, 2.
                    index = ++this.index;
                    if (index >= AppAddr.length) {
                        index = 0; this.index = 0;
                    }
                }
                for (int i = 0; i < AppAddr.length; i++) {
                    tempi = index + i;
                    if (tempi >= AppAddr.length) {
                        tempi -= AppAddr.length;
                    }
                    try {
                        // A false result (logon failure, NO_MEMORY) is returned immediately. Only
                        // IgnoredException moves on to the next address.
                        return initConnection(connection, AppAddr[tempi]);
                    } catch (IgnoredException ie) {
                        log_error("Unable to connect to primary server at " +
                                  AppAddr[tempi] + " Skipping.");
                        continue;
                    }
                }

                // A null failover list means primaries only.
                if (FailOverAddr == null) {
                    return false;
                }

                for (int i = 0; i < FailOverAddr.length; i++) {
                    try {
                        log_info("trying failover");
                        return initConnection(connection, FailOverAddr[i]);
                    } catch (IgnoredException ie) {
                        log_error("Unable to connect to fail-over server at " +
                                  FailOverAddr[i] + " Skipping.");
                        continue;
                    }
                }
            }
        }

        log_error("Unable to connect using all primary and failover addresses in pool " +
                  pool_name);
        return false;
    }

    /**
     * Returns true when started, false on logon failure or NO_MEMORY, and throws IgnoredException
     * for other errors so the caller tries the next address. BAD_PARAM propagates as a
     * configuration error.
     */
    private boolean initConnection(PooledConnection connection, String AppAddr)
        throws IgnoredException
    {
        try {
            connection.init(AppAddr);
            if (connection.logon() != AuthenticationStatus.SecAuthSuccess) {
                log_error("Logon to WebLogic Enterprise domain failed. ISL address:"+AppAddr);
                return false;
            }
            connection.setStarted(true);
            return true;
        } catch (BAD_PARAM bp) {
            // configuration error, (re)throw to the caller
            throw bp;
        } catch (NO_MEMORY nm) {
            log_error(nm.toString());
            return false;
        } catch (Exception ioe) {
            // IO errors are really errors in domain addresses specified
            // by the user or changes in running of the domain which we
            // cannot control or expect. So issue a warning and skip to
            // the next address.
            log_error(ioe.toString());
            throw new IgnoredException();
        }
    }

    /**
     * Resets every flag so estConnection can start this connection again later.
     */
    public synchronized void deletePooledConn(PooledConnection c)
    {
        activeConns.remove(c);
        deadConns.add(c);
        c.incrErrorCount();
        c.setInTransaction(false);
        c.setAlive(false);
        c.zeroRefCount();
        c.setStarted(false);
        act_conn--;
    }

    // moves a dead connection to the active list, unless it is alive already
    public synchronized void makeConnActive(PooledConnection conn)
    {
        // The guard keeps an already active connection from being listed or counted twice.
        if (conn.isAlive()) {
            return;
        }
        conn.setAlive(true);
        if (conn.getRefCount() < 0)
            conn.zeroRefCount();
        deadConns.remove(conn);
        activeConns.add(conn);
        act_conn++;
        return;
    }

    /**
     * The algorithm for attaining a connection for usage is as follows
     * 1. if most free connection is having free connections (ie. ref count == 0)
     *    then use this connection for use.
     * 2. if most free connection is being used by more than one request, then
     *    check if a connection can be made and use this new connection.
     */
    public PooledConnection getConnectionFromPool()
    {
        IIOPConnection conn =
            (IIOPConnection) getConnectionFromPool(false);
        if (conn == null) {
            return(null);
        } else {
            return(conn.getPooledConnection());
        }
    }

    /**
     * The param forTransaction when true will get a free connection from the
     * pool, mark it as being used and as "inTransaction".
     * The param forTransaction when false will get the least used
     * connection and mark the connection as "used".
     */
    public Connection getConnectionFromPool(boolean forTransaction)
    {
        // Starts at MAX_VALUE so any eligible connection wins the first comparison.
        int                 refc = Integer.MAX_VALUE; // Reference count
        IIOPConnection      conn = null;
        PooledConnection    pconn = null;
	PoolControlImpl 	pcntl = PoolTransactionCurrentImpl.getActiveControl();

	// Inside a transaction of this pool, the pinned connection is returned without touching
	// reference counts. A transaction of another pool is rejected.
	if (pcntl != null) {
	    if (pcntl.getPool() == this) {
		// the needed pool is accessed from within a client transaction
		return pcntl.getConnection().getIIOPConnection();
	    } else { // Illegal access to pinned object.
		throw new INVALID_TRANSACTION(
			"Object does not belong to the pool of the transaction.");
	    }
        }

	// Search active connections for use
	synchronized (this) {
	    Enumeration enumeration = activeConns.elements();
	    while (enumeration.hasMoreElements()) {
		PooledConnection pcon = (PooledConnection) enumeration.nextElement();

		// For a transaction, only idle connections (ref count <= 0) qualify. Otherwise any
		// connection not in a transaction does, and the lowest ref count wins.
		if (!pcon.inTransaction() &&
			(pcon.getRefCount() <= 0 || !forTransaction)) {
		    IIOPConnection con = pcon.getIIOPConnection();
		    int rc = pcon.getRefCount();
		    if (rc < refc) {
			// set least refCount and connection
			refc = rc;
			conn = con;
		    }
		}
	    }

	    // If needed find a dead connection for use
	    if (refc > 0 && act_conn < max_conn) {
		Enumeration deadEnumeration = deadConns.elements();
		while (deadEnumeration.hasMoreElements()) {
		    PooledConnection pcon = (PooledConnection) deadEnumeration.nextElement();
		    // A non-transaction caller may take a busy dead connection only when no active one was
		    // found.
		    if (!pcon.inTransaction() &&
			    (pcon.getRefCount() <= 0 ||
			    !forTransaction && conn == null)) {
			pconn = pcon;
			break;
		    }
		}
	    }

	    // Marks are set under the pool lock so concurrent callers cannot pick the same connection.
	    if (forTransaction) {
		if (conn != null) {
		    conn.getPooledConnection().setInTransaction(true);
		} else if (pconn != null) {
			pconn.setInTransaction(true);
		}
	    } else if (conn == null) { // get a dead connection
		if (pconn != null)
		    pconn.incrRefCount();
	    } else { // get an active connection
		conn.getPooledConnection().incrRefCount();
	    }
	}

	// establish the chosen dead connection and make it active
	try {
            if (pconn != null && estConnection(pconn)) {
                makeConnActive(pconn);
		if (conn == null) {
		    return pconn.getIIOPConnection();
		}
            } else if (pconn != null && conn == null) {
		undoReservation(pconn, forTransaction);
            }
        } catch (Exception e) {
	    // The reservation is undone only when the dead connection was the one to be returned.
	    if (conn == null) {
		undoReservation(pconn, forTransaction);
	    }
	    log_error(e.toString());
	}

        // Null when no connection could be obtained.
        return conn;
    }

    // Release new reference to pooled connection on failure.
    private synchronized void undoReservation(PooledConnection pconn, boolean forTransaction)
    {
	pconn.setInTransaction(false);
	if (!forTransaction)
	    pconn.decrRefCount();
    }

    public Tobj_Bootstrap getBootstrap()
    {
        return(bootstrap);
    }

    /**
     * Only connections in the active list are shut down.
     */
    protected synchronized void shutdown()
    {
        log_info("Starting to shutdown IIOP connection pool " + pool_name);

        // closes all active pooled connections
        Enumeration enumeration = activeConns.elements();
        while (enumeration.hasMoreElements()) {
            ((PooledConnection) enumeration.nextElement()).shutdown();
        }

        log_info("IIOP connection pool " + pool_name +
                 " shutdown is complete");
    }

}
