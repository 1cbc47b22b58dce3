package weblogic.rmi.server;

import weblogic.rmi.Remote;

/**
 * dispatch may throw any Exception, so callers must handle checked failures of every kind.
 */
public interface Skeleton {
    /**
     * Dispatch a remote call.  Dispatches the call to the specified obj.
     * 
     * @param obj the dispatch object for the skeleton.
     */
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash) throws Exception;
    
    public Operation[] getOperations();
}
