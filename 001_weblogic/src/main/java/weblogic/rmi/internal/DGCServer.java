package weblogic.rmi.internal;

import weblogic.rmi.extensions.Oneway;

/**
 * The (server-side) interface used for Distributed Garbage Collection.
 *
 */
public interface DGCServer extends Oneway {
    // Register with the server-side that it shares a reference with
    // the client-side. Used for distributed garbage collection.
    public void enroll (int ids[]) ;

    /**
     * Counterpart of enroll: drops the client-side's share of the references named by ids[].
     * Oneway, like the other calls.
     */
    public void unenroll(int ids[]);

    // Renew the lease of ids[]. Ids is an array of oids taken from the server.
    // For example if the lease on Foo is about to expire this call will
    // renew the lease.
    public void renewLease(int ids[]) ;
}
