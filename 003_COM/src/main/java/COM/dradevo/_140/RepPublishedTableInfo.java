package COM.dradevo._140;

import COM.telvarel.types.UUID;

/**
	Base behavior for elements which describe how a table is published in a copublication.
 */
public interface	RepPublishedTableInfo extends RepDropToken
{
	/** Get the table uuid */
	public UUID	getTable();
	/** Get the publication uuid */
	public UUID	getPublication();

	/** Get the projection (an array of column offsets) */
	public int[]  getTableProjection();
	/** Get the array of column offsets for the subset of columns which are replicated */
	public int[]  getPublishedColumnIds();

	/** Get the filter name (if any) */
	public String getFilterName();
	/** Get the filter text (if any) */
	public String getFilterText();
	
}
