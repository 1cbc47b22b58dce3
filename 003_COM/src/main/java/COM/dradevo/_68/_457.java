package COM.dradevo._68;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _457
{
	public String getObjectName() throws _324;
}
