package weblogic.jts.common;

import javax.transaction.Synchronization;

import weblogic.rmi.Remote;

/**
 * A Coordinator manages transaction termination for the resources and
 * synchronizations registered with it.
 *
 * <p>Coordinators can participate in hierarchies where they have parents;
 * the parent of a coordinator is available through {@link #getParent()}.</p>
 *
 * <p>Resources registered with a coordinator take part in its two-phase
 * termination through the {@link Resource} callbacks: prepare, then
 * commit or rollback.</p>
 */
public interface Coordinator extends Remote {

    void setProperty(java.lang.String p0, java.lang.Object p1);
    Object getProperty(java.lang.String s);

    long getTimeout();

    void rollbackOnly()
        throws Exception;
    void rollback()
        throws Exception; 

    void commit()
        throws Exception;

    // notifications
    void registerResource(Resource p0)
        throws Exception; 

    void unregisterResource(Resource p0) 
        throws Exception;

    void registerSynchronization(Synchronization p0)
        throws Exception; 

    void unregisterSynchronization(Synchronization p0) 
        throws Exception; 

    // interrogation
    int getStatus();

    Coordinator getParent();

    String getXid();


    void setTransactionTimeout(int timeout);
}
