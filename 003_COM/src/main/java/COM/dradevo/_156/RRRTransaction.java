/*
 * A single RRR transaction bound to the log generation current when it is built. A commit succeeds
 * only once that generation has moved on; it then commits, closes, and deletes the log up to the
 * current restorable instant. In all cases a finally block unregisters the transaction, unquiesces
 * the factory and checkpoints. Abort rolls back, checkpoints and idles the data factory, closes,
 * and releases the same way.
 */
package COM.dradevo._156;

import COM.telvarel.types.UUID;
import COM.dradevo._136._1745;
import COM.dradevo._167._2068;
import COM.dradevo._167._2076;
import COM.dradevo._38._130;
import COM.dradevo._60._218;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import COM.dradevo._79._365;
import COM.dradevo._79._491;
import COM.dradevo._79._696;

public class RRRTransaction extends _696 implements _1745
{

	protected RRRTransaction(_491 xactFactory, _218 logFactory, _130 dataFactory) {
		super(xactFactory, logFactory, dataFactory);

		generation = ((_2076) logFactory).getCurrentGeneration();
	}
	int generation;

	public void close()
		throws _324
	{
		if (state != 0) {
			throw _365.transactionNotIdle();
		}
	}

	protected boolean doPostCommitWorkInTran() {
		return false;
	}

	public _219 commitNoSync() throws _324 {

		return commit();
	}


	public _219 commit() throws _324 {

		_219 lastInstant = null;
		_2076 lf = (_2076) logFactory;

		// If the generation is unchanged, commit throws cannotCommitRRR, and this happens even in
		// state 0.
		if (generation == lf.getCurrentGeneration()) {
			throw StoreException.cannotCommitRRR();
		}

		// State 0 returns null before the try, so nothing is released and the store stays
		// quiesced.
		if (state == 0) {
			return lastInstant;
		}

		try {
			lastInstant = super.commit();

			super.close();

			lf.deleteToGeneration(lf.getCurrentRestorableInstant());
			
		} finally {
			// must release the quiesce
			releaseRRR();
		}

		return lastInstant;
	}

	public void abort() throws _324 {

		// An abort in state 0 also returns without releasing the quiesce.
		if (state == 0) {
			return;
		}

		super.abort();

		dataFactory.checkpoint();
		dataFactory.idle();

		super.close();

		// must release the quiesce
		releaseRRR();

		return;
	}

	protected boolean popSavePoints(String savePointName,  boolean remove) throws _324 {
		boolean reverted = super.popSavePoints(savePointName,   remove);

		if (reverted) {
			_2076 lf = (_2076) logFactory;
			// The checkpoint and idle run only when the savepoint rollback reverted work and the
			// generation has since changed.
			if (generation != lf.getCurrentGeneration()) {
				dataFactory.checkpoint();
				dataFactory.idle();
			}
		}

		return reverted;
	}

	public UUID markRestorableInstant() throws _324 {
		UUID instantIdentifier = xactFactory.makeNewUUID();
		// checkpointInRRR throws storeNotQuiesced unless the factory is both excluded and
		// quiesced.
		logAndDo( ((RRRTransactionFactory) xactFactory).makeNewInstant(instantIdentifier));
		((RRRTransactionFactory) xactFactory).checkpointInRRR();

		return instantIdentifier;
	}


	public void logAndDoFromSideLog
	(
		_2068	side
	)
		throws _324
	{
		setActiveState();

		if (state == 2) {
			super.logAndDo(null);
		}

		_219 instant = ((_2076) logFactory).logAndDoFromSideLog(this, side);

		if (instant != null) {
			setLastLogInstant(instant);
		}
	}


	private void releaseRRR() throws _324 {
		RRRTransactionFactory rrrFactory = (RRRTransactionFactory) xactFactory;
		rrrFactory.endRRRTransaction(this);
		rrrFactory.unQuiesce();
		rrrFactory.checkpoint();
	}


	protected	int		statusForBeginXactLog()
	{
		return super.statusForBeginXactLog() | 0x200;
	}


	protected	int		statusForEndXactLog()
	{
		return super.statusForEndXactLog() | 0x100;
	}

}
