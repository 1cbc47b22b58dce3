package COM.dradevo._4;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _719
{
	public Object getPageNumber() throws _324;
}
