/*
 * Transaction hook that, on commit, records the commit instant as the last one synced from the
 * origin database before committing, and on failure rolls the whole transaction back.
 */
package COM.dradevo._127;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;
import COM.dradevo._140._1866;
import COM.dradevo._144._1798;
import COM.dradevo._39._150;
import COM.dradevo._65._709;
import COM.dradevo._73._324;

/**
 * Keep track of the last transaction instant applied to this database.
 *
 */
class SyncTransactionHook implements _1965
{
	UUID originDbID;
	_709 lcc;
	_1798 rdd;
	int myDbType;
	_150 syncState;

	SyncTransactionHook( _709 lcc, UUID originDbID, int myDbType, _1798 rdd)
	{
		this.originDbID = originDbID;
		this.lcc = lcc;
		this.myDbType = myDbType;
		this.rdd = rdd;
		this.syncState = null;
	}
	/**
	 * @see _1965#commit
	 */
	public void commit( DatabaseInstant i) throws _324
	{
		// The state returned by each call is handed back on the next, starting from null.
		syncState = rdd.setSyncInstant( originDbID, i, syncState);
		lcc.languageCommit( true);
	}

	/**
	 * @see _1965#rollback
	 */
	public void rollback() throws _324
	{
		lcc.languageRollback();
	}

	/**
	 * @see _1965#beginTransaction
	 */
	public DatabaseInstant beginTransaction( _1866 t)
	{
		// The instant returned is the remote commit instant for this database's type.
		return t.getRemoteCommitInstant( myDbType);
	}
}
