/*
 * Exports an object by having the OID manager replace it, linking any Stub result to a local
 * server reference. Clone exports each copy.
 */
package weblogic.rmi.server;

import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.internal.LocalServerRef;
import weblogic.rmi.internal.OIDManager;

public class UnicastRemoteObject extends RemoteServer implements Cloneable {

    protected UnicastRemoteObject() {}

    public static Remote exportObject(Object obj)
      throws RemoteException 
	{
	    try {
		    Remote rObj = (Remote) OIDManager.getOIDManager().replaceObject(obj); 
			if ( rObj instanceof Stub) {
				Stub.setRemoteObjectReference(
					(Stub) rObj,
					new LocalServerRef(OIDManager.getOIDManager().
									getServerObjectReference(obj)));
		    }
		    return rObj;
	    } catch (Exception ex) { 
		    // Any failure, including a failed cast to Remote, becomes a RemoteException that names
		    // only the class and drops the cause.
		    throw new RemoteException("Failed to resolve remote type for " + 
			    					  obj.getClass()); 
	    } 
    }

    public Object clone()
    	throws CloneNotSupportedException 
    {	
    	try 
    	{
	    	UnicastRemoteObject cloned = (UnicastRemoteObject) super.clone();
		    // The exported result is discarded. A RemoteException here becomes a
		    // ServerCloneException with that exception as detail.
		    exportObject(cloned);
	    	return cloned; 
    	} catch (RemoteException rEx) {
    		throw new ServerCloneException("Clone failed", rEx);
    	}
    }
}
