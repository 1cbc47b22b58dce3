package COM.dradevo._140;

import COM.telvarel.types.UUID;

/**
 * A drop token identified by both an object UUID and a name.
 */
public interface NamedObjectToken extends DropToken
{
	public UUID	getObjectId();
	public String	getName();
}
