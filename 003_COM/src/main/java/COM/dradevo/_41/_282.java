package COM.dradevo._41;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _282
{
	public Object getContainerid() throws _324;
}
