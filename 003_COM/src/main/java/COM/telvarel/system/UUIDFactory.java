package COM.telvarel.system;

import COM.telvarel.types.UUID;

/**
 * The system module that makes UUIDs, found under the name
 * "COM.telvarel.system.UUIDFactory".
 */
public interface UUIDFactory
{
	/** A new id, different from every id made before. */
	public UUID createUUID();

	/** The id whose toString() is uuidString. */
	public UUID recreateUUID(String uuidString);
}
