package COM.dradevo._140;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _2022
{
	public void getObjectId() throws _324;
}
