package COM.dradevo._49;

import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _405
{
	public int getPointOfAttachment();
}
