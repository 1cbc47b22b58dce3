/*
 * Registry of connection pools keyed by pool name, itself a Hashtable, holding one ORB that every
 * pool it starts shares. Logging goes to the ServerInfra it was built with. The static lookup and
 * shutdown go through the static mgr instance and return null or do nothing while mgr is unset.
 */
package com.soldarex.CORBA.pool;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import org.omg.CORBA.ORB;

public class ConnectionPoolManager extends Hashtable{
    private ORB orb;
    public static ConnectionPoolManager mgr;
    private ServerInfra infra;

    public ORB getORB()
    {
	return(orb);
    }

    void log_info(String info)
    {
	infra.log_info(info);
    }
    void log_error(String error)
    {
	infra.log_error(error);
    }
    public ConnectionPoolManager(ServerInfra infra) {
	this.infra = infra;
	String args[] = {};
        // System properties serve as defaults, so the two ORB class settings below override them
        // without dropping the rest.
        Properties props = new Properties(System.getProperties());

        props.put("org.omg.CORBA.ORBClass", "com.soldarex.CORBA.iiop.ORB");
        props.put("org.omg.CORBA.ORBSingletonClass", "com.soldarex.CORBA.idl.ORBSingleton");

        // Installing these properties makes later reads of system properties see the same ORB
        // classes.
        System.setProperties(props);

        orb = ORB.init(args, props);
    }

    /**
     * To get pool that connects to the domain represented by the domainId.
     */
    public static ConnectionPool getPoolForDomain(String domainId)
    {
	if (mgr == null) { 
	    return null;
	}

	// Linear scan; the first pool in enumeration order whose domain id matches is returned.
	for (Enumeration e = mgr.elements(); e.hasMoreElements();) {
            ConnectionPool pool = (ConnectionPool) e.nextElement();
	    if (pool.getDomainId().equals(domainId)) {
		return pool; 
	    }
	}
	return null;
    }

    public ConnectionPool startPool(String[] appAddr, String[] failOverAddr,
		int conn, int max, UserInfo u, String name, String domainID)
    {
	// The new pool puts itself into mgr from its own constructor; this method does not register
	// it.
	return new ConnectionPool(orb, appAddr, failOverAddr, conn, max, u,
		name, domainID);
    }


    public static void shutdownAllPools()
    {
        if (mgr == null) {
            return;
        }

        for (Enumeration e = mgr.elements(); e.hasMoreElements();) {
            ConnectionPool pool = (ConnectionPool) e.nextElement();
            pool.shutdown();
        }
    }

}
