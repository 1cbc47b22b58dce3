package weblogic.service;

import java.io.Serializable;

import javax.naming.NamingException;

import weblogic.rmi.extensions.HostID;

/**
 * The list of replicas in the object group of a replicated service.
 */

public interface ReplicaList extends Serializable {
    /**
     * @return the number of replicas in the group
     */
    public int size();


    /**
     * adds a replica to the group
     */
    public void add(Object r) throws IncompatibleServiceException;


    /**
     * @return the replica at the given index
     */
    public Object get(int index);


    /**
     * removes all members in the group
     */
    public void clear();


    /**
     * remove an object from the group.
     */
    public void remove(Object replica);

    /**
     * Removes a single replica hosted by the given host. Callers treat the result as the removed
     * replica and null as nothing removed; ReplicaAggregate unexports a non-null result.
     */
    public Object removeOne(HostID replica);

    /**
     * @return a list of the replicas in the group
     */
    public Object[] toArray();

    /**
     * @return the type of the service for which we are recording the replicas
     */
    public ServiceType getServiceType();

    /**
     * @return the object hosted by the identified node in the cluster
     */
    public Object findReplicaHostedBy(HostID id);


    /**
     * refresh the replica list.
     *
     * @return true if the replication group has changed.
     */
    boolean refresh(boolean fromCluster) throws NamingException;
}
