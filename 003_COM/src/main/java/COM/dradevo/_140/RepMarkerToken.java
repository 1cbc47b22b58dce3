package COM.dradevo._140;

import COM.telvarel.types.UUID;

/**
* Marker token carrying a serial number.
*/
public interface RepMarkerToken extends _1867
{
	/** Return the serial number for this marker */
	public UUID getSerialNumber();
}
