package COM.dradevo._156;

import COM.telvarel.types.UUID;
import COM.dradevo._111._1171;
import COM.dradevo._136._1745;
import COM.dradevo._136._1952;
import COM.dradevo._139._1764;
import COM.dradevo._147._1814;
import COM.dradevo._167._2076;
import COM.dradevo._4._129;
import COM.dradevo._4._140;
import COM.dradevo._4._5;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import COM.dradevo._79._454;
import COM.dradevo._79._490;
import COM.dradevo._79._491;
import COM.dradevo._79._542;
import COM.dradevo._79._696;
import COM.dradevo._82._412;
import COM.dradevo._84._661;
import COM.dradevo._89._700;
import COM.dradevo._89._701;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Transaction factory that can exclude user transactions and quiesce the store for at most one RRR
 * transaction and a fixed number of log scan transactions.
 */
public class RRRTransactionFactory
    extends _491
    implements _1952
{

	// while excluded, no new user transaction can start
	private boolean excluded;
	/**
	 * Set only by excludeUserTransactions. Undoing the exclusion is legal only while this is set
	 * and the store is not quiesced.
	 */
	private boolean excludeRequested;
	/**
	 * Set at the end of prepareRRR and cleared only by unQuiesce.
	 */
	private boolean quiesced;

	// it will hold all the user transactions 
	private Hashtable userTransactions;

	// list of active log scan transactions
	private LogScanTransaction[] logScanTransactions;
	/**
	 * With 2 slots, a third concurrent log scan start fails with multipleLogScanTransaction.
	 */
	private final int MAX_LOG_SCAN_TRANSACTIONS = 2;
	
	// a RRR transaction
	private RRRTransaction rrrTransaction;

	protected static final String LOG_SCAN_CONTEXT_ID = "LogScanXactContext";
	protected static final String RRR_CONTEXT_ID = "RRRXactContext";
	protected static final String RRR_INTERNAL_CONTEXT_ID = "RRRInternalXactContext";
	protected static final String RRR_NTT_CONTEXT_ID = "RRRNTXactContext";

	public boolean canSupport(Properties startParams) {
		return _412.isFullAccessTarget(startParams);
	}

	public void boot(boolean create, Properties startParams)
		throws _1171
	{
		super.boot(create, startParams);

		excluded = false;
		excludeRequested = false;
		quiesced = false;

		userTransactions = new Hashtable(5);
	}

	public _661 startTransaction
	(
		_5 ia
	)
		throws _324
	{
		if (!isExcluded()) {
			_661 otran = super.startTransaction(ia);
			addUserTransaction(otran);
			return otran;
		}
		else {
			throw StoreException.storeQuiesced();
		}
    }

	public _661 findUserTransaction
	(
		_5				ia,
		_701	cm
	)
						throws _324
	{
		// The transaction is always returned, but it is registered only while not excluded.
		_661 t = super.findUserTransaction(ia, cm);
		if (!isExcluded()) {
			addUserTransaction(t);
	    }
		return t;
	}

	public _661 startNestedTopTransaction
	(
		_5			ia
	)
						throws _324
	{
		_661 tran = null;

		// while excluded and an RRR transaction exists, nest under the RRR transaction
		if (isExcluded() && rrrTransaction != null) {
			_490 cxt = new _490(RRR_NTT_CONTEXT_ID, new RRRNestedTopTransaction(this, logFactory, dataFactory, rrrTransaction), true, ia);
			pushTransactionContext(cxt);
			tran = cxt.getTransaction();
		}
		else {
			tran = super.startNestedTopTransaction(ia);
			addUserTransaction(tran);
		}
		return tran;
	}

	public _661 startInternalTransaction(_5 ia) throws _324 {
		_661 tran = null;

		// while excluded and an RRR transaction exists, log through the RRR transaction
		if (isExcluded() && rrrTransaction != null) {
			_490 cxt = new _490(RRR_INTERNAL_CONTEXT_ID, new RRRInternalTransaction(this, logFactory, dataFactory, rrrTransaction), true, ia);
			pushTransactionContext(cxt);
			tran = cxt.getTransaction();
		}
		else {
			tran = super.startInternalTransaction(ia);
			addUserTransaction(tran);
		}

		return tran;
	}

	/**
	 * t1 must be idle. The two contexts exchange transactions, then t1 is closed in its new
	 * context. Both must be of type _696.
	 */
	public void swapTransaction(_129 t1, _129 t2) throws _324 {

		if (t1 == null || t2 == null) {
			throw StoreException.cannotSwapTransaction(t1, t2);
		}

		_696 j1 = (_696) t1;
		_696 j2 = (_696) t2;

		if (!j1.isIdle()) {
			throw StoreException.cannotSwapTransaction(t1, t2);
		}

		_701 tcm = contextFactory.getCurrentContextManager();
		if (tcm ==  null) {
			throw _542.noContextManager();
		}

		_490 cxt1 = (_490) tcm.getContext(j1.getContextId());
		_490 cxt2 = (_490) tcm.getContext(j2.getContextId());

		cxt1.substituteTransaction(j2);
		cxt2.substituteTransaction(j1);

		t1.close();
	}

	/**
		Start a log scan transaction.

		@exception _324 on errors

	 */

	public _661 startLogScanTransaction(_1764 rawTransaction) throws _324 {
		// if store is quiesced, then don't allow startup
		int i;
		_490 cxt;

		// The quiesce check and the slot claim share one lock, so two callers cannot take the same
		// slot.
		synchronized(this) {
			if (quiesced) {
				throw StoreException.storeQuiesced();
			}

			if (logScanTransactions == null) {
				logScanTransactions = new LogScanTransaction[MAX_LOG_SCAN_TRANSACTIONS];
			}

			// check for available slot 
			for (i = 0; i < MAX_LOG_SCAN_TRANSACTIONS; i++) {
				if (logScanTransactions[i] == null) {
					break;
				}
			}

			if (i != MAX_LOG_SCAN_TRANSACTIONS) {
				cxt = new _490(LOG_SCAN_CONTEXT_ID, new LogScanTransaction(this, logFactory, dataFactory), false, rawTransaction);

				pushTransactionContext(cxt);

				logScanTransactions[i] = (LogScanTransaction)cxt.getTransaction();
			} else {
				throw StoreException.multipleLogScanTransaction();
			}
		}

		return logScanTransactions[i];
	}

	protected void endLogScanTransaction(LogScanTransaction tran) {
		boolean found = false;
		int i;

		synchronized(this) {
			for (i = 0; i < MAX_LOG_SCAN_TRANSACTIONS; i++) {
				// Every slot holding tran is cleared. An unknown tran changes nothing.
				if (logScanTransactions[i] == tran) {
					found = true;
					logScanTransactions[i] = null;
				}
			}
		}
	}

	/**
		Quiesce the store and start the RRR transaction.

		@param waitTime not used

		@exception _324 thrown if the transaction cannot be
		started (like there is already a active RRR transaction).

	*/

	public _1745 startRRRTransaction(int waitTime, _1764 rawTran) throws _324 {

		// This unlocked check avoids quiescing needlessly. The check is repeated under the lock
		// after prepareRRR, since another caller may have won the race.
		if (rrrTransaction != null) {
			throw StoreException.multipleRRRTransaction();
		}

		_490 cxt = null;
		boolean lostRace = false;

		try {
			prepareRRR();

			synchronized(this) {
				if (rrrTransaction != null) {
					lostRace = true;
					throw StoreException.multipleRRRTransaction();
				}

				cxt = new _490(RRR_CONTEXT_ID, new RRRTransaction(this, logFactory, dataFactory), false, rawTran);
				pushTransactionContext(cxt);
				rrrTransaction = (RRRTransaction) cxt.getTransaction();
			}
		} catch (_324 t) {

			if (lostRace) {
				throw t;
			}

			if (cxt != null && rrrTransaction != null) {
				rrrTransaction = null;
			}

			if (cxt != null) {
				cxt.popMe();
				cxt = null;
			}

			if (isQuiesced()) {
				unQuiesce();
			} else {
				undoPrepareRRR();
			}

			throw t;
		}

		return rrrTransaction;
	}

	protected void endRRRTransaction(RRRTransaction tran) {
		synchronized(this) {
			rrrTransaction = null;
		}
	}

   /**
	 * Disallow starting of any new user transactions.
	 *
	 * @param waitTime	If any user transactions are active, the number of
	 *	milliseconds to wait for them to complete; if not positive, wait
	 *	until they complete
	 *
     *	@exception _324 if the user transactions could not be quiesced
     */
	public void excludeUserTransactions(int waitTime)
		throws _324
	{
		// disallow any new user transactions 
		setExcluded(true);

		synchronized(this) {
			// Exclusion is set before the request flag, so no new user transaction starts during
			// the checks below.
			excludeRequested = true;
		}

		// check if user transactions are quiesced
		if (quiesceUserTransactions(true))
			return;

		// wait for active user transactions to finish
		try {
			// A waitTime of zero or less waits indefinitely, checking once a second.
			if (waitTime <= 0) {
				// no limit given: wait until the user transactions are quiesced
				do {
					Thread.currentThread().sleep(1000);
				} while (!quiesceUserTransactions(false));
				return;
			}

			// For example, a waitTime of 2500 sleeps 1000, 1000, then 500 ms, checking after each
			// sleep. waitTime goes to 1500, 500, then -500.
			while (waitTime > 0) {

				if (waitTime > 1000) {
					Thread.currentThread().sleep(1000);
				}
				else {
					Thread.currentThread().sleep(waitTime);
				}
				waitTime -= 1000;

				if (quiesceUserTransactions(false))
					return;
			}
		} catch  (InterruptedException ie) {
			// After an interrupt, falls through to one last check.
			_700.getFactory().getCurrentContextManager().handleInterrupt(ie);
		}

		// couldn't quiesce transactions; clear exclude variable

		if (quiesceUserTransactions(false) == false) {
			// If the wait runs out, exclusion is undone before throwing, so user transactions can
			// run again.
			unExcludeUserTransactions();

			throw StoreException.storeNotQuiesced();
		}
	}

   /**
	 * Undo the effect of calling excludeUserTransactions, allowing user
	 * transactions to run again. This is only valid if the exclusion was
	 * requested and the store is not quiesced.
	 *
     *	@exception _324 if no exclusion was requested or the store is quiesced
     */
	public void unExcludeUserTransactions()
		throws _324
	{
		synchronized(this) {
			if (!excludeRequested || quiesced) {
				throw StoreException.illegalUnExclude();
			}

			excludeRequested = false;
		}
		// let the user transactions become active again

		synchronized (userTransactions) {
			Enumeration e = userTransactions.elements();

			while (e.hasMoreElements()) {
				_696 r = (_696) e.nextElement();

				r.canActivate(true);
			}
		}

		// Exclusion is lifted only after every registered user transaction has been re-enabled.
		setExcluded(false);

		if (rawStoreDaemon != null) {
			rawStoreDaemon.resume();
		}

		return;
	}

	/**
	 * Order: enter RRR mode on the log and data factories, check that no user transaction is
	 * active, disable log scans, mark quiesced, then checkpoint.
	 */
	private void prepareRRR() throws _324 {

		((_2076) logFactory).enterRRR();

		((_1814) dataFactory).enterRRR();
		
		// first, make sure there are no active user transactions 

		if (quiesceUserTransactions(false) == false) {
			throw StoreException.storeNotQuiesced();
		}

		if (logScanTransactions != null) {
			for (int i = 0; i < MAX_LOG_SCAN_TRANSACTIONS; i++) {
				if (logScanTransactions[i] != null) {
					// all log scan transactions have to be quiesced 
					logScanTransactions[i].canActivate(false);
					if (logScanTransactions[i].isActive()) {
						throw StoreException.logScanActive();
					}
				}
			}
		}

		// the store is quiesced

		synchronized (this) {
			quiesced = true;
		}

		checkpointInRRR();
	}

	private void undoPrepareRRR() throws _324 {
		activateLogScans();
		((_2076) logFactory).exitRRR();
		((_1814) dataFactory).exitRRR();
	}

	private void activateLogScans() throws _324 {
		if (logScanTransactions != null) {
			for (int i = 0; i < MAX_LOG_SCAN_TRANSACTIONS; i++) {
				if (logScanTransactions[i] != null) {
					logScanTransactions[i].canActivate(true);
				}
			}
		}
	}

	public void checkpoint() throws _324 {
		rawStoreFactory.checkpoint();
	}

	public void checkpointInRRR() throws _324 {

		// Needs both exclusion and quiesce. Note that prepareRRR sets only quiesced.
		if (!(isExcluded() && quiesced)) {
			throw StoreException.storeNotQuiesced();
		}

		boolean success = true;

		// Uses the base internal transaction, skipping the RRR routing and the user registration
		// in startInternalTransaction.
		_129 tran = super.startInternalTransaction(rawStoreFactory);

		try {

			success = 
				((_2076) logFactory).quiesceCheckpoint((_129) tran,
					(_1764) rawStoreFactory,
					(_1814) dataFactory,
					this);

			tran.close();
			tran = null;
		} finally {
			// Reached with tran set only when quiesceCheckpoint or close threw. A false result
			// still closes normally, then throws cannotCheckpoint below.
			if (tran != null) {
				tran.abort();
				tran.close();
				tran = null;
			}
		}				
		
		if (!success) {
			throw _454.cannotCheckpoint();
		}


	}


	protected _140 makeNewInstant(UUID
		instantIdentifier)
		throws _324
	{
		return ((_2076) logFactory).makeNewInstant(instantIdentifier);
	}


	protected void createRestorableInstant
	(
		_219				instant,
		UUID			oldUID,
		UUID			newUID
	)
		throws _324
	{
		// Restorable instants are recorded both in the base factory and in the log factory.
		super.createRestorableInstant(instant, oldUID, newUID);
		((_2076) logFactory).createRestorableInstant(instant, oldUID, newUID);
	}

	protected void removeRestorableInstant
	(
		_219				instant,
		UUID			oldUID,
        UUID			newUID
	)
		throws _324
	{
		super.removeRestorableInstant(instant, oldUID, newUID);
		((_2076) logFactory).removeRestorableInstant(instant, oldUID, newUID);
	}


	public boolean flushLogOnCommit(String contextId) {
		// Log scan and RRR contexts always flush the log on commit, on top of the base rule.
		return 	super.flushLogOnCommit(contextId) ||
				(
					contextId.equals(LOG_SCAN_CONTEXT_ID) ||
					contextId.equals(RRR_CONTEXT_ID)
				);
	}

	/**
	 * Goes through all the user transactions and checks whether
	 * any of them are active.  If so, then quiesceUserTransactions fails.
	 *
	 * @param tellTransactions	if true, other non active transactions will be disabled
	 *	from becoming active
	 *
	 *	@return true, if the transactions quiesced, false otherwise
	 */
	private boolean quiesceUserTransactions(boolean	tellTransactions) {

		// No registered user transactions means already quiesced.
		if (userTransactions.isEmpty()) {
			return true;
		}

		boolean inactive = true;

		// find out if any user transaction is active 
		synchronized (userTransactions) {
			Enumeration e = userTransactions.elements();

			while (e.hasMoreElements()) {

				_696 r = (_696) e.nextElement();

				if (tellTransactions)
					if (r.getContextId().equals("XactContext")) {
						r.canActivate(false);		// tell user transaction not to become active
			}
		
					if (r.isActive()) {
					inactive = false;
					// When only checking, stops at the first active transaction. When disabling,
					// keeps going so every transaction is told.
					if (!tellTransactions) {
						break;
					}

				}
			}
		}

		return inactive;
	}

	private synchronized boolean isQuiescedOrExcluded() {
		return quiesced || excludeRequested;
	}

	private synchronized boolean isQuiesced() {
		return quiesced;
	}

	private void addUserTransaction
	(
		_661 rawTran
	)
		throws _324
	{
		synchronized (userTransactions) {

			// Registration is idempotent. The transaction is both key and value.
			if (!userTransactions.containsKey(rawTran)) {
				userTransactions.put(rawTran, rawTran);
			}
	    }
	}

	protected void remove
	(
		_661			rawTran
	)
						throws _324
    {
		// Removed from the base factory first, then from this factory's table.
		super.remove(rawTran);
		
		synchronized (userTransactions) {
			userTransactions.remove(rawTran);
		}
    }

	private synchronized boolean isExcluded() {
		return excluded;
	}

	private synchronized void setExcluded(boolean excluded) {
		if (excluded) {
			this.excluded = true;
		} else {
			this.excluded = false;
		}
	}

	protected void unQuiesce() throws _324 {

		// Calling this without a quiesce throws storeNotQuiesced.
		if (!isQuiesced()) {
			throw StoreException.storeNotQuiesced();
		}

		// activate all the user transactions
		synchronized (userTransactions) {
			Enumeration e = userTransactions.elements();

			while (e.hasMoreElements()) {

				_696 r = (_696) e.nextElement();

				r.canActivate(true);
			}
		}
		
		activateLogScans();

		// All three flags are reset together, so unquiescing also ends any exclusion.
		synchronized (this) {
			quiesced = false;
			excludeRequested = false;
			excluded = false;
		}

		((_2076) logFactory).exitRRR();
		((_1814) dataFactory).exitRRR();

		if (rawStoreDaemon != null) {
			rawStoreDaemon.resume();
		}
	}


}
