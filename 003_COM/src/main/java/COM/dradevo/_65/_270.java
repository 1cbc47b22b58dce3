package COM.dradevo._65;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _270
{
	public boolean workUnitsAllowed() throws _324;
}
