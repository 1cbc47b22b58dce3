package weblogic.rmi.server;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;

import weblogic.kernel.ExecuteThread;
import weblogic.rjvm.RJVM;
import weblogic.rmi.NoSuchObjectException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.internal.OIDManager;

public abstract class RemoteServer extends RemoteObject {

    protected RemoteServer() {}

    protected RemoteServer(RemoteRef reading) {}

    public static String getClientHost()
        throws ServerNotActiveException {
        
        Thread thread   = Thread.currentThread(); 

        // A client host is known only on an ExecuteThread bound to an RJVM; any other thread gets
        // ServerNotActiveException.
        if (thread instanceof ExecuteThread) {
            RJVM rjvm = ((ExecuteThread)thread).getRJVM();
            if (rjvm != null) {
                InetAddress	inetAddr = rjvm.getID().address(); 
        	    // If the name lookup throws, an empty string is returned instead, so callers must
        	    // expect "".
        	    String 		hostname = "";
                try {
                    hostname = inetAddr.getHostName();
                } catch (Exception e) {}
                
                return hostname;
            }
        } 
        throw new ServerNotActiveException();
    }

    /**
     * The argument is ignored; getLog reflects LogStream's default stream, which is set through
     * LogStream.setDefaultStream.
     */
    public static void setLog(OutputStream out) { /* no-op */ }

    public static PrintStream getLog() {
        return LogStream.getDefaultStream();
    }

    /**
     * Release the object from the runtime. You can only unexport an
     * object from the server on which it is served.
     *
     * @param target -- the remote object to be unexported
     * @param force -- passed on to the server object reference when
     *                 unexporting
     * @exception weblogic.rmi.NoSuchObjectException if the server object
     *      reference for the object cannot be looked up.
     * @return true if the object has been unexported or was not exported;
     *      false if the exported implementation is a different object
     */
    public static boolean unexportObject(Remote target, boolean force)
      throws NoSuchObjectException 
    {
        ServerObjectReference servOR = null;

        try {
            servOR	= OIDManager.getOIDManager().getServerObjectReference(target);
	    } catch (RemoteException rEx) {
		    // The lookup failure is flattened into the message text. A null target throws
		    // NullPointerException here.
		    throw new NoSuchObjectException("The object " + 
										    target.getClass().getName() + 
									    	" is not in the runtime: " + 
									        rEx);
	    }

	    if (servOR == null) return true;	// already unexported

	    // Identity comparison, not equals: an equal but distinct object is reported as not
	    // unexported.
	    if (servOR.getImplementation() != target) return false;

	    return servOR.unexportObject(force);
    }
}
