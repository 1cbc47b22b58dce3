package COM.dradevo._140;

import COM.telvarel.types.UUID;
import COM.dradevo._73._324;

/**
 * API for Replication Ddl statements.
 *	
 */
public  interface RepDdlStatement extends RepStatementToken
{
	// ABSTRACT BEHAVIOR

	/** 
	 * Get the UUID of the base table that this statement references.
	 * 
	 * @return table UUID
	 * @exception _324   Thrown on error
	 */

	public	UUID getUUID()
										throws _324;

	/** 
	 * Get the UUID of the publication that contains the base table that this
	 * statement references.
	 * 
	 * @return publication UUID
	 * @exception _324   Thrown on error
	 */

	public	UUID getPublicationID()
										throws _324;

}
