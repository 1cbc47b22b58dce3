package COM.dradevo._140;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;

/**
 * The Begin Token for a replication operation.
 *
 */
public interface RepBeginToken extends RepToken
{
	// ABSTRACT BEHAVIOR

	/** Return the optional local commit instant (created here). */
	public DatabaseInstant getLocalCommitInstant( int context );

	/**
	 * Return the optional remote commit instant (created elsewhere).
	 */
	public DatabaseInstant getRemoteCommitInstant( int context );

	/**
     * @param commitInstant The locally generated commit instant
	 * @param databaseId The uuid of the database generating the commit instant.
	 * @param context The context the commit instant belongs to.
	 */
	public void setCommitInstant( DatabaseInstant commitInstant, UUID databaseId, int context );

	/** Get the uuid of the system this token is destined for */
	public UUID getTargetDatabaseId();
	
	/** Reset the token */
	public void reset();
}
