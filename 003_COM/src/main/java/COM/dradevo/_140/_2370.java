package COM.dradevo._140;

import COM.telvarel.types.UUID;

/**
 * A token identifying a table and a publication by UUID.
 */
public interface _2370 extends _1867
{
	public	UUID	getTable();
	public	UUID	getPublication();
}
