package COM.dradevo._124;

import COM.dradevo._7._989;

/**
 * _2038 stores information about the post-image fields in the log stream.
 */
class  _2038
{
	/**
	 * Cleared for every column before each filter run, so a cached value never carries over from
	 * an earlier row.
	 */
	boolean fetched = false;
	int afterImageOffset;
	_989 value;	// actual value to return to caller
	int publishedAs = -1;

	/**
	 * Create a new _2038 struct.
	 *
	 */

	_2038()
	{
	}

}
