package COM.dradevo._35;

import COM.dradevo._73._324;

import COM.dradevo._89._701;

/**
 * A client of a daemon: work that the daemon's thread does on its behalf.
 */
public interface _119
{
	/**
	 * Does the work in the daemon's thread, with that thread's context manager;
	 * returns a positive number when there is more work to do.
	 */
	public int performWork(_701 context) throws _324;

	/** True when the work should be done as soon as it is queued. */
	public boolean serviceASAP();
}
