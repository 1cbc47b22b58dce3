package weblogic.utils.enumerations;

import java.util.Enumeration;

import weblogic.rmi.Remote;

/**
 * This enumeration fetches batches of elements from the server.
 */
public interface RemoteBatchingEnumeration extends Remote {
	/**
	 * Callers read elements in batches through nextBatch rather than one at a time; this reports
	 * whether any remain.
	 */
	public boolean hasMoreElements();

	/**
	 * Returns the next batch of elements from the server.
	 *
	 * @param count The number of elements to read
	 * @return An enumeration of the elements.
	 */
	public Enumeration nextBatch(int count);
}
