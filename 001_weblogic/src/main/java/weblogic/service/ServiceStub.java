/*
 * Declares what a service stub offers for cluster-aware calls: turning automatic fail-over and
 * load balancing on or off, carrying them out for a given method call, and holding the
 * ReplicaHandler and ReplicaList it works with. ServiceFactory attaches the list to the stub and
 * adds the remote object to it.
 */
package weblogic.service;

import java.io.Serializable;
import java.lang.reflect.Method;

import weblogic.rmi.RemoteException;

public interface ServiceStub 
	extends Serializable
{

	boolean _wl_enableAutoFailOver( boolean enable );
	boolean _wl_enableAutoLoadBalancing( boolean enable );

	/**
	 * Returns whichever object the stub currently forwards calls to.
	 */
	Object _wl_getCurrentDelegate();

	/**
	 * Takes the failed call's method, arguments, cause and current index, and may throw
	 * RemoteException.
	 */
	void _wl_failOver( Method method, Object[] params, RemoteException currentCause, int currentIndex ) throws RemoteException;
	void _wl_loadBalance( Method method, Object[] params );
	void _wl_autoFailOver( Method method, Object[] params, RemoteException currentCause, int currentIndex ) throws RemoteException;
	void _wl_autoLoadBalance( Method method, Object[] params );


	void _wl_setReplicaHandler( ReplicaHandler replicaHandler );
	void _wl_setReplicaList( ReplicaList replicaList );
	ReplicaList _wl_getReplicaList();

	/**
	 * Redeclared so stubs define their own equality.
	 */
	boolean equals(Object other);
}
