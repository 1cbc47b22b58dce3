package weblogic.cluster.replication;

import java.io.Serializable;
import java.util.Enumeration;

import weblogic.rjvm.JVMID;

/**
 * Provides management of state replication for replicatable objects.<p>
 * This interface is intended to be used by end-user code and not by
 * application code.  In other words, a user would call this interface
 * to get data for use by his application.  An application would
 * necessarily use the SPI's to communicate this data to a network peer.<p>
 * One simple model for replication is as follows.  Only one JVM can modify
 * the state of an object.  Thus all other JVM's can only receive change updates
 * to this object.  As a result, only one JVM will manage a specific object
 * throughout its lifetime; some other JVM will go out-of-scope with respect
 * to that same object and so will unregister the object with its
 * replication manager.<p>
 * Thus, this design model necessitates migrating an object from one
 * JVM to another if the former JVM is about to go away, or if the
 * application otherwise wants to move the primary management capabilities
 * to another JVM.<p>
 * Applications may choose which JVM acts as the secondary.  This could be
 * useful for preventing copies of service objects (that really only exist
 * on the primary JVM) from being hosted on the wrong JVM for the sake
 * of load balancing or high availability, for example.<p>
 * Interfaces used by the replication manager are protected, and are
 * available from the SPI.
 *
 */
public interface ReplicationServices
{
   /**
    * Registers a replicatable object.
    */
   ROID register(Replicatable r);
   
   /**
    * Fetches a replicated object based on a <code>ROID</code>
    */
   Replicatable lookup(ROID rid) throws BadStatusException, NotFoundException;
   
   /**
    * Unregisters a replicated object from the replication manager.  Use
    * this with caution.  Perform any cleanup beforehand.
    */
   Replicatable unregister(ROID rid) throws BadStatusException, NotFoundException;
   
   /**
    * Returns the <code>JVMID</code> where a given object's state is held.
    */
   JVMID getSecondaryJVMID(ROID rid) throws BadStatusException, NotFoundException;
   
   /**
    * Forces an update to the secondary state copy held by the replication
    * manager.  This is generally not necesary, due to the existing autocopy
    * mechanism, but is offered for performance measurements and experimentation.
    */
   void updateSecondary(ROID rid, Serializable change)
      throws BadStatusException, NotFoundException;
   
   /**
    * Enumerates the <code>ROID</code>'s currently managed by this instance
    * of the replication manager.
    */
   Enumeration ids();
}
