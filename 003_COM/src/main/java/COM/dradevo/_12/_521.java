package COM.dradevo._12;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _521
{
	public UUID getDBID();

	public DatabaseInstant getDatabaseInstant();

	public long getLastRefreshedTime();
}
