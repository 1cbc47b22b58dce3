package COM.dradevo._127;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;
import COM.dradevo._140._1866;
import COM.dradevo._65._709;
import COM.dradevo._73._324;

/**
 * Keep track of the last transaction instant from current target.
 *
 */
class _1746 implements _1965
{
	UUID myDbId;
	_709 lcc;
	DatabaseInstant lastTransactionFromThisTarget;

	_1746( UUID myDbId, _709 lcc)
	{
		this.myDbId = myDbId;
		this.lcc = lcc;
	}
	/**
	 * @see _1965#commit
	 */
	public void commit( DatabaseInstant i) throws _324
	{
		lcc.languageCommit( false);
	}

	/**
	 * @see _1965#rollback
	 */
	public void rollback() throws _324
	{
	}

	/**
	 * @see _1965#beginTransaction
	 */
	public DatabaseInstant beginTransaction( _1866 t)
		throws _324
	{
		// Remember the local commit instant of transactions that
		// came from this target.
		if (myDbId.equals( t.getTargetDatabaseId())) {
			// Only transactions whose target id equals myDbId update this field. Others leave it
			// unchanged.
			lastTransactionFromThisTarget =
				t.getLocalCommitInstant( 8);
		}
		// The remote commit instant is returned for every transaction, whether or not it came from
		// this target.
		return t.getRemoteCommitInstant( 8);
	}

	/*
	 * Return the last tranasction instant commited against this target.
	 */
	DatabaseInstant getLastCommitInstantFromThisTarget()
	{
		// Null until a transaction from this target has been begun.
		return lastTransactionFromThisTarget;
	}
}
