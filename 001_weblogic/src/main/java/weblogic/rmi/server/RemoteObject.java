/*
 * Base class for remote objects. Its toStub method asks the OID manager's replacer to swap an
 * object for its stub.
 */
package weblogic.rmi.server;

import java.io.IOException;

import weblogic.rmi.NoSuchObjectException;
import weblogic.rmi.Remote;
import weblogic.rmi.internal.OIDManager;

public class RemoteObject implements Remote {

    protected RemoteObject() { }

    public static Remote toStub(Remote obj)
        throws NoSuchObjectException 
    {
	    try {
		    return (Remote)OIDManager.findReplacer().replaceObject((Object)obj);
	    } catch (IOException rEx) {
		    // An IOException from the replacer becomes a NoSuchObjectException naming the object,
		    // and the original cause is not kept.
		    throw new NoSuchObjectException("Could not replaceObject " + obj);
	    }
    }

} // End.
