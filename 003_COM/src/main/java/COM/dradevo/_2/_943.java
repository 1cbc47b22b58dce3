package COM.dradevo._2;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;
import COM.dradevo._12._521;

/**
 * This descriptor pairs a database id with a DatabaseInstant and a last refreshed time. The id has
 * no setter, so it is fixed at construction. The other two values can be replaced.
 */
public class _943 implements _521
{

	UUID   					dbid;
	DatabaseInstant			databaseInstant;
	/**
	 * This is held as a plain long, and this class applies no unit or conversion to it.
	 */
	long					lastRefreshedTime;


	/**
	 * Constructor for a SyncInstantDescriptor.
	 *
	 *
	 */
	public _943(
		UUID dbid,
		DatabaseInstant databaseInstant,
		long lastRefreshedTime)
	{
		this.dbid = dbid;
		this.databaseInstant = databaseInstant;
		this.lastRefreshedTime = lastRefreshedTime;
	}
	
	/**
	 * Get DBID
	 * 
	 * @return the UUID of the database
	 */
	public UUID getDBID()
	{
		return dbid;
	}
	
	/**
	 * Get DatabaseInstant
	 * 
	 * @return the DatabaseInstant for the slave database
	 */
	public DatabaseInstant getDatabaseInstant()
	{
		return databaseInstant;
	}

	/**
	 * Get Last Refreshed Time
	 * 
	 * @return the Last Refreshed Time for the slave database
	 */
	public long getLastRefreshedTime()
	{
	    return lastRefreshedTime;
	}
	
	/**
	 * setDatabaseInstant
	 * 
	 * @param newDatabaseInstant the DatabaseInstant for the slave database
	 */
	public void setDatabaseInstant(DatabaseInstant newDatabaseInstant)
	{
		databaseInstant = newDatabaseInstant;
	}	

	/**
	 * setLastRefreshedTime
	 * 
	 * @param newLastRefreshedTime the last refreshed time for the slave database
	 */
	public void setLastRefreshedTime(long newLastRefreshedTime)
	{
		lastRefreshedTime = newLastRefreshedTime;
	}	
	
	/**
	 * toString
	 */

	public String toString() {
		// Prints one field per line, each line ending in a newline. Null fields print as "null".
		return "SyncInstantDescriptor dbid: " + dbid + "\n" +
			   "databaseInstant: " + databaseInstant + "\n" +
			   "lastRefreshedTime: " + lastRefreshedTime + "\n";
	}
}
