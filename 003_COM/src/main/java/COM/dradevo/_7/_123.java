package COM.dradevo._7;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _123
{
	public Object getBit() throws _324;
}
