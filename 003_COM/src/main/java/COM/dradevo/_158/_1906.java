package COM.dradevo._158;

import COM.dradevo._73._324;

/**
	Interface for caching replication constant actions.
 */

public interface _1906 {
	/**
		Caches a replication constant action with the hashkey
		for future references.
	 */
	public void put(_1905 key, _1904 cActn)
						throws _324;


	/**
		Given a hashkey, returns the replication
		constant action associated with it, if there is one.
		Otherwise, returns null.
	 */
	public _1904 get(_1905 key)
					throws _324;


	/**
		Removes this constant action from the replication cache.
	 */
	public void drop(_1905 key);

}
