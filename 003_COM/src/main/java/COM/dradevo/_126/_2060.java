package COM.dradevo._126;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._140._1865;
import COM.dradevo._73._324;

/**
 * Protocol for a a versioned table query
 */
public interface _2060 extends IdentityHolder
{	
	/**
	 * Lookup a row in the versioned table
	 */
	_1865 lookUp( DatabaseInstant i) throws _324;
	
	/**
	 * Close the query
	 */
	void close();
}
