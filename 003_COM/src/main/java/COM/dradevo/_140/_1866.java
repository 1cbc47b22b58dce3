package COM.dradevo._140;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;

public interface _1866 extends _1867
{
	public	DatabaseInstant	getLocalCommitInstant( int xid );
	public	DatabaseInstant	getRemoteCommitInstant( int xid );
	/**
	 * xid selects the transaction, matching the xid given to the local and remote getters.
	 */
	public	void	setCommitInstant( DatabaseInstant commitInstant, UUID databaseID, int xid );
	public	UUID	getTargetDatabaseId();
	public	void	reset();
}
