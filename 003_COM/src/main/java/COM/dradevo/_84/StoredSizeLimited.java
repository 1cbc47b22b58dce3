package COM.dradevo._84;

import COM.dradevo._10._903;

/**
 * Interface for an Object that can tell how big the biggest instance of
 * the Object could be when it is stored.
 */
public interface StoredSizeLimited extends _903 
{

	/**
	 * Get the maximum possible size of this object when it is stored.
	 */
	public int getMaxStoredSize();
}
