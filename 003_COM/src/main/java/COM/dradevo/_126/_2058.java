package COM.dradevo._126;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._140._1865;
import COM.dradevo._39._1117;
import COM.dradevo._73._324;

/**
 * Protocol for a an appender to a versioned table
 */
public interface _2058 extends IdentityHolder
{	
	/**
	 * Open a versioned file.
	 */
	void open( _1117 t)
		throws _324;
	
	/** 
	 * Append a new row.
	 */
	void append( DatabaseInstant i, _1865 row)
		throws _324;

	/** 
	 * Close the appender
	 */
	void close();
}
