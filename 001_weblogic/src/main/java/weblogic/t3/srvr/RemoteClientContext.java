/*
 * Remote view of a client's session: it sets three disconnect timeouts in minutes, switches
 * verbose output and reads the client's parameters. Every call can fail with RemoteException.
 */
package weblogic.t3.srvr;

import weblogic.common.internal.T3ClientParams;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;

public interface RemoteClientContext extends Remote {
	public void setHardDisconnectTimeoutMins(int timeoutMins)
		throws RemoteException;
	public void setSoftDisconnectTimeoutMins(int timeoutMins)
		throws RemoteException;
	public void setIdleDisconnectTimeoutMins(int timeoutMins)
		throws RemoteException;
	public void setVerbose(boolean enabled)
		throws RemoteException;
	public T3ClientParams getParams()
		throws RemoteException;
}
