package weblogic.common.managedobject;

import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;

/**
 * Interface to be implemented by any object who wants to provide
 * special-purpose help the console user.
 */
public interface RemoteHelpInfoDef extends
		HelpInfoDef,
		Remote {

	/**
	 * Access method to get the help set.
	 * @return HelpSetDef
	 */
	public HelpSetDef getHelpSet() throws RemoteException;

	/**
	 * Method to look up the help context for a specific viewer
	 * object
	 * @param idSpec Object
	 */
	public String getHelpId( Object idSpec ) throws RemoteException;

}
