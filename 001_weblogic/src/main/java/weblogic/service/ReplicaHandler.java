package weblogic.service;

import java.lang.reflect.Method;

import weblogic.rmi.RemoteException;

/**
 * ReplicaHandler defines the interface for a replica handler
 */
public interface ReplicaHandler {


    /**
     * failOver a failure on currentReplica.
     *
     */
    public Object failOver(Object currentReplica, Method method, 
        Object[] args, RemoteException cause, int retries) 
	throws RemoteException;


    /**
     * load balance based on ReplicaHandler specifics
     */
    public Object loadBalance(Object currentReplica, Method method, Object[] args);

    /**
     * Handlers that keep no list of their own, such as NameBasedFailOverHandler, may throw from
     * both calls.
     */
    public void setReplicaList(ReplicaList replicas);
    public ReplicaList getReplicaList();

}
