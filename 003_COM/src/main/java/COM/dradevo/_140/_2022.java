package COM.dradevo._140;

import COM.telvarel.types.UUID;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _2022
{
	public UUID getObjectId() throws _324;
}
