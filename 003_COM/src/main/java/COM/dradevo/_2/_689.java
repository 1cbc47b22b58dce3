package COM.dradevo._2;

import COM.telvarel.types.UUID;

/**
 * The key of a table in the dictionary's cache: its schema (by id or by name) and its name.
 */
public class _689
{
	protected UUID schemaId;
	protected String schemaName;
	protected String tableName;

	public _689(String tableName)
	{
		this.tableName = tableName;
	}

	public _689(String schemaName, String tableName)
	{
		this.schemaName = schemaName;
		this.tableName = tableName;
	}

	public _689(UUID schemaId, String tableName)
	{
		this.schemaId = schemaId;
		this.tableName = tableName;
	}

	public UUID getSchemaId() { return schemaId; }

	public String getTableName() { return tableName; }

	public boolean equals(Object other)
	{
		if (!(other instanceof _689))
			return false;
		_689 that = (_689) other;
		return same(schemaId, that.schemaId) && same(schemaName, that.schemaName)
			&& same(tableName, that.tableName);
	}

	public int hashCode()
	{
		return (tableName == null) ? 0 : tableName.hashCode();
	}

	private static boolean same(Object a, Object b)
	{
		return (a == null) ? b == null : a.equals(b);
	}
}
