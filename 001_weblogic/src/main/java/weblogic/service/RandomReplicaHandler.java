package weblogic.service;

import java.lang.reflect.Method;

/*
 * Replica handler that picks a random replica from the list.
 */

public class RandomReplicaHandler
    extends BasicReplicaHandler {

    public RandomReplicaHandler(ServiceDescriptor sd) {
	super(sd);
    }

    public RandomReplicaHandler(ServiceDescriptor sd, RichReplicaList rp) {
	super(sd, rp);
    }

    /**
     * The size check and the get both run under this handler's lock. An empty list keeps the
     * current replica.
     */
    protected Object chooseReplica(Object currentReplica,
				   Method method,
				   Object[] args) {

	synchronized(this) {
	    ReplicaList replicas = getReplicaList();

	    int size = replicas.size();
	    
	    if (size  == 0) {
		return (currentReplica);
	    } 

	    // random index in the range 0 .. size - 1
	    int i = (int) Math.round((Math.random()* size) + 0.5) - 1;

	    return(replicas.get(i));
	}
    }

    public RandomReplicaHandler() {
        // nothing to do
    }
}
