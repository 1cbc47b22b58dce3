package COM.dradevo._12;

import COM.telvarel.types.UUID;

/**
 * The descriptor of a schema.
 */
public interface _468
{
	public String getSchemaName();

	public UUID getUUID();

	public boolean isSystemSchema();
}
