package COM.dradevo._12;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _478
{
	public Object getIndexDescriptor() throws _324;
	public boolean indexChanged(int[] a) throws _324;
}
