package COM.dradevo._124;

import COM.dradevo._7._989;

/**
 * ColumnInfo stores information about the post-image fields in the log stream.
 */
class  ColumnInfo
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
	 * Create a new ColumnInfo struct.
	 *
	 */

	ColumnInfo()
	{
	}

}
