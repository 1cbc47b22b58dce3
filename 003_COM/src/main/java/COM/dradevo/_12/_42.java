package COM.dradevo._12;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _42
{
	public int[] getKeyColumns() throws _324;
}
