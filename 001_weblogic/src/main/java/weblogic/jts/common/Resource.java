/*
 * Remote participant in transaction termination whose prepare() answers with one of the three
 * VOTE_ codes before commit or rollback runs.
 */
package weblogic.jts.common;

import weblogic.rmi.Remote;

public interface Resource extends Remote {
    public final static int VOTE_COMMIT = 1;
    public final static int VOTE_ROLLBACK = 2;
    public final static int VOTE_READONLY = 3;

    int prepare() throws Exception ;

    void rollback() throws Exception ;
    void commit() throws Exception ;
    void commitOnePhase() throws Exception ;
}
