package COM.dradevo._140;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _1865
{
	public boolean isDrop() throws _324;
}
