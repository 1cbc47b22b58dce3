package COM.dradevo._140;

import COM.telvarel.types.UUID;

/**
 * A token whose identity is a UUID, returned by getSerialNumber.
 */
public interface _2029 extends _1867
{
	public	UUID	getSerialNumber();
}
