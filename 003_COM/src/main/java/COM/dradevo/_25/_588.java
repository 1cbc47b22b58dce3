package COM.dradevo._25;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _588
{
	public boolean isDirty() throws _324;
}
