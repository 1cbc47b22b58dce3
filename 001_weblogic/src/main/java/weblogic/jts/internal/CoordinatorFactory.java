package weblogic.jts.internal;

import weblogic.jts.common.Coordinator;
import weblogic.rmi.Remote;

/**
 * CoordinatorFactory is a remote interface used locally to access
 * weblogic.jts.common.Coordinator instances. This should not be made
 * available to clients. This is currently being used for distributed
 * transaction processing.
 *
 */

public interface CoordinatorFactory extends Remote {

	/**
	 * Create a new coordinator object
	 * @return a coordinator object or null
	 * @pre true
	 * @post true
	 */
	public Coordinator createCoordinator();

	/**
	 * Create a new coordinator object
	 * @return a coordinator object or null
	 * @param timeoutSecs the number of seconds after which the transaction
	 * will be rolled back.
	 * @pre true
	 * @post true
	 */
	public Coordinator createCoordinator(long timeoutSecs);

	/**
	 * Create a new coordinator object if it does not exist already on
	 * locally
	 * @param timeoutSecs if creating the coordinator this will be the tx timeout 
	 * @param xid this is the transaction id of the coordinator
	 * @return a coordinator object or null
	 * @param parent this is another Coordinator and this must not
	 * be null. This parameter is ignored if there is a coordinator
	 * registered locally with the specified xid
	 * @pre parent != null
	 * @post true
	 */
	public Coordinator getCoordinator(long timeoutSecs, String xid,
		Coordinator parent);
}
