package COM.dradevo._109;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _1014
{
	public String getConstraintText() throws _324;
	public int[] getReferencedColumns();
	public Object getTableDescriptor();
}
