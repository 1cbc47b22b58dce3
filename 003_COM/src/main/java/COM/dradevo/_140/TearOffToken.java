package COM.dradevo._140;

import COM.telvarel.types.UUID;

/**
 * A token identifying a table and a publication by UUID.
 */
public interface TearOffToken extends RepToken
{
	public	UUID	getTable();
	public	UUID	getPublication();
}
