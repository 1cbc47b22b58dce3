package COM.dradevo._140;

import COM.telvarel.types.UUID;

/**
 * One interface serves both the add and drop forms; isDrop tells them apart.
 */
public interface _1819 extends _1865
{
	public UUID	getTable();
	public UUID	getPublication();
	public int[]	getTableProjection();
	public int[]	getPublishedColumnIds();
	public String getFilterName();
	public String getFilterText();
}
