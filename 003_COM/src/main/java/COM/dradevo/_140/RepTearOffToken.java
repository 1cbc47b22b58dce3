package COM.dradevo._140;

import COM.telvarel.types.UUID;

/**
 *
 * A RepTearOffToken represents a replication operation that informs the replication
 * subsystem that the mirror should be torn off.
 *	
 */
public interface RepTearOffToken
	extends _1867
{

	/**
	 * Get the uuid of the table being torn off.
	 */
	public	UUID getTable();

	/**
	 * Get the uuid of the publication being torn off.
	 */
	public	UUID getPublication();
}
