package weblogic.cluster.replication;

import java.io.Serializable;

import weblogic.rjvm.JVMID;
import weblogic.rmi.Remote;

/**
 * Provides management services to remote replication managers
 * for the purposes of secondary copy state management.  This API
 * is intended for use by the replication manager, not by end-user
 * code.  The end user should use <code>ReplicationServices</code>
 */
public interface ReplicationServicesInternal extends Remote
{
   /**
    * Creates an object on the same JVM as the replication manager
    * is running.  The create method is intended to be called remotely
    * by off-axis applications to create an initial secondary copy.
    * The primary registers an object on its own axis, but then must
    * perform a remote create on the destination machine in order
    * to mirror the object.
    */
   void create(JVMID id, ROID rid, Replicatable replicatable);
      
   /**
    * Updates the secondary copy with information about modified
    * state.  This method is intended to be invoked remotely by
    * off-axis applications to update the secondary copy.  The primary
    * registers an object on its own axis, but then must perform
    * a remote update to modify the secondary copy.
    * @see weblogic.cluster.replication.Replicatable
    */
   void update(ROID rid, Serializable change) throws BadStatusException, NotFoundException;
   
   /**
    * Removes the secondary object from the managed register.
    */
   void remove(ROID rid) throws BadStatusException, NotFoundException;
}
