package COM.dradevo._126;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._39._1117;
import COM.dradevo._73._324;

/**
 * Protocol for a truncting a versioned table
 */
public interface _2057
{	
	/**
	 * Truncate the table to the indicated instant.
	 */
	void truncateTo( _1117 t, DatabaseInstant i)
		throws _324;
}
