package weblogic.rmi.extensions;

import java.util.Enumeration;

import weblogic.rmi.NoSuchObjectException;
import weblogic.rmi.RemoteException;

/**
 * The OIDMngr interface defines the requirements for management between
 * object IDs and ServerObjectReferences.
 */
public interface OIDMngr {
	
	/**
	 * Must be called prior to use of the manager.
	 */
	public void initialize();

	/**
	 * The OID Manager must already be initialized when
	 * this method is called.
	 * <p>
	 * @return an available object id
	 */
	public int getNextObjectID();

	/**
	 * Returns an association between an Object ID and a ServerObjectReference.
	 * <p>
	 * The OID Manager must already be initialized when
	 * this method is called.
	 *
	 * @param executable  the object to associate
	 * @return ServerObjectReference the association between the object ID an executable
	 */
	public ServerObjectReference getServerObjectReference(Object executable)
	throws RemoteException;

	/**
	 * Returns a ServerObjectReference from the specfified object ID.
	 * <p>
	 * The OID Manager must already be initialized when
	 * this method is called.
	 *
	 * @param objectID  the ID of the object
	 * @return ServerObjectReference associated with the object ID
	 */
	public ServerObjectReference getServerObjectReference(int objectID)
	throws NoSuchObjectException;

	/**
	 * Returns an enumeration of the managed elements.
	 */
	public Enumeration elements();

	/**
	 * Gets a new expiration time.
	 * <p>
	 * The OID Manager must already be initialized when
	 * this method is called.
	 *
	 * @return a lease expiration
	 */
	public long getNewLease();

	/**
	 * Remove the ServerObjectReference from the OID Manager
	 * <p>
	 * The OID Manager must already be initialized when
	 * this method is called.
	 *
	 * @param sor  ServerObjectReference to removed
	 */
	public void removeServerObjectReference(ServerObjectReference sor);

	/**
	 * Returns the number of elements in the OID Manager.
	 */
	public int size();

}
