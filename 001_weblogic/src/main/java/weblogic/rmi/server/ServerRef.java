package weblogic.rmi.server;

import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;

/**
 * As a RemoteRef, every ServerRef is also Externalizable.
 */
public interface ServerRef extends RemoteRef {
    /**
     *  Export the object and return the resulting stub object.
     */
    public RemoteStub exportObject(Remote obj, Object data) throws RemoteException;

    /**
     * Get the client host.
     */
    public String getClientHost() throws ServerNotActiveException;
}
