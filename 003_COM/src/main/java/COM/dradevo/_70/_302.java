package COM.dradevo._70;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _302
{
	public boolean getMajorVersionNumber() throws _324;
}
