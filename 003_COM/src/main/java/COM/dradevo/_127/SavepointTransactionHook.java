package COM.dradevo._127;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._140._1866;
import COM.dradevo._65._709;
import COM.dradevo._73._324;

/**
 * Transaction hook that sets a savepoint at the start of each transaction.
 * A rollback returns to that savepoint.
 */
class SavepointTransactionHook implements _1965
{
	_709 lcc;
	int counter;
	String name;

	SavepointTransactionHook( _709 lcc)
	{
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
		// Rolls back only to the savepoint set by the latest beginTransaction, so earlier
		// transactions stay applied.
		lcc.languageRollbackToSavepoint( name);
	}

	/**
	 * @see _1965#beginTransaction
	 */
	public DatabaseInstant beginTransaction( _1866 t)
		throws _324
	{
		// Each call takes a new, uniquely named savepoint.
		counter++;
		name = Integer.toString( counter);
		lcc.languageSetSavePoint( name);
		// This hook supplies no commit instant.
		return null;
	}
}
