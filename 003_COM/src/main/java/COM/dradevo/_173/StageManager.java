/*
 * Manages a stage of committed transaction data. boot() looks up service modules and builds the
 * stage store, a truncation check, a shared constants bundle and an optional lock; start() then
 * runs a daemon truncator thread if one was built. Writers append through appendStage. Readers get
 * scans or info readers, which are vetted by checkTruncation against the shared truncation check
 * before they are returned. truncate and truncateAndMark cut old data only when that same check
 * approves, and then report back to it. boot must run first, since almost every field is set
 * there.
 */
package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;
import COM.dradevo._10._2115;
import COM.dradevo._10._278;
import COM.dradevo._10._904;
import COM.dradevo._11._741;
import COM.dradevo._111._1171;
import COM.dradevo._126._1804;
import COM.dradevo._126._2057;
import COM.dradevo._129._1716;
import COM.dradevo._140._1836;
import COM.dradevo._140._1866;
import COM.dradevo._146._1924;
import COM.dradevo._164._1994;
import COM.dradevo._164._2006;
import COM.dradevo._164._2007;
import COM.dradevo._164._2352;
import COM.dradevo._164._2358;
import COM.dradevo._164._2360;
import COM.dradevo._164._2365;
import COM.dradevo._24._1737;
import COM.dradevo._24._1929;
import COM.dradevo._24._452;
import COM.dradevo._28._91;
import COM.dradevo._39._157;
import COM.dradevo._65._709;
import COM.dradevo._73._324;
import COM.dradevo._82._412;
import COM.dradevo._89._506;
import COM.dradevo._89._700;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Properties;

public class StageManager implements _2007, COM.dradevo._111._900 {
	/**
	 * One hour in milliseconds (1000 * 60 * 60 = 3,600,000), kept as a string because it is the
	 * default for a string service property parsed in initStages.
	 */
	private static final String DEFAULT_TIMING_PELLET_FREQUENCY = Long.toString(1000l * 60 * 60);
	private static final int WRITER_BUFFER_SIZE = 2000;

	/**
	 * Stays null unless myDbType is 4, yet it is passed to _2392 in either case.
	 */
	private Long timingPelletFrequency;

	// computed in boot():
	_2216 pelletMgr;

	// cached access to other modules:
	_1716 logSniffFactory;
	_1804 vTableFact;
	/**
	 * Holds two truncaters when myDbType is 4 and none otherwise, so the versioned-table loop in
	 * truncate does nothing for other types.
	 */
	_2057[] myVTables;
	_2179 truncCheck;
	DatabaseInstant  endOfStage;
	_506 contextFactory;
	_2259 filterMaker;
	_1836 containers;
	int myDbType;
	UUID myDbId;
	/**
	 * Null when the stage supports concurrency; createContext hands this same lock to every
	 * context.
	 */
	_1924 lock;
	_2392 constants;

	private _2439 stageInfo;

	private _2262 stageTruncator;
	private Thread truncatorThread;

	_1866 repBegin;
	/**
	 * Serialized once in initStages and appended after every transaction in plainScan, so the end
	 * marker is not re-serialized per transaction.
	 */
	byte[] cannedTxnCtxEnd;
	_2374 stage2;

	public static void registerFormatClasses() {
		_904.register("COM.dradevo._157._1940", 16458);
		_904.register("COM.dradevo._157._1959", 16460);
		_904.register("COM.dradevo._173._2376", 16684);
	}

	/**
	 * A missing _157 module fails with missingImplementation, and a _324 from initStages is
	 * rethrown as exceptionStartingModule. contextFactory and myDbType must be set before
	 * initStages, which reads both.
	 */
	public void boot (boolean newService, Properties startParams) throws _1171 {
		contextFactory = _700.getFactory();
		myDbType = _412.getReplicationType(startParams);
		containers = (_1836) COM.dradevo._111._1193.findServiceModule(this, "COM.dradevo._140._1836");
		_157 tt = (_157) COM.dradevo._111._1193.findServiceModule(this, "COM.dradevo._39._157");
        if (tt == null)
            throw _1171.missingImplementation("COM.dradevo._39._157");
		try {
				initStages(newService, tt, startParams);
		} catch (_324 s) {
			throw _1171.exceptionStartingModule(s);
		}
	}

	private void initStages(boolean newService, _157 tt,
							Properties startParams) throws _324 {
		COM.dradevo._39._1117 transaction = tt.getTransaction();
		// Used later in plainScan to stamp each replication begin.
		myDbId = (UUID) transaction.getProperty("cloudscape.databaseID");
		stage2 = new _2374(newService, transaction, startParams);
		if (myDbType == 4) {
			vTableFact = new _2230(newService, transaction, startParams);
			myVTables = new _2057[2];
			for (int i = 0; i < myVTables.length; i++) {
				myVTables[i] = vTableFact.getVersionedTableTruncater(i);
			}
		} else {
			myVTables = new _2057[0];
		}

		if (myDbType == 4) {
			String freqString = _452.getServiceProperty(transaction,
							"cloudscape.refresh.timingPelletFrequency",
							DEFAULT_TIMING_PELLET_FREQUENCY);
			timingPelletFrequency = new Long(freqString);
			pelletMgr = new _2216(transaction, stage2);
			// Seeds the truncation check and may be null for a stage with no pellets.
			_2212 lastPellet = stage2.get1stTimingPellet();

			// and now see if we need to init the sample for concurrent stages...
			if (stage2.supportsConcurrency()) {
				_2388 conCheck = new _2388(lastPellet);
				// if there is no last pellet, still need a sample
				if (lastPellet == null)
					conCheck.setSample(new _2212(null, 0L, 0L));
				truncCheck = conCheck;
			} else {
				// otherwise, prepare a single-dimension linear check:
				truncCheck = new _2179(lastPellet);
			}
			// Only created on this branch, so start() launches a truncator thread only when
			// myDbType is 4.
			stageTruncator = new _2262(timingPelletFrequency, this, contextFactory);
		} else {
			// but need one for scan checking:
			truncCheck = new _2179(null);
		}
		// Captures truncCheck and pelletMgr, so it must be built after them; every context created
		// here carries it.
		constants = new _2392(contextFactory, vTableFact, containers, new _2246(endOfStage),
									truncCheck, myDbType, myDbId,
									timingPelletFrequency, pelletMgr);
		if (stage2.supportsConcurrency())
			lock = null;
		else
			lock = new _1924();
		// set up the canned TxnCtxEnd:
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// The constant TxnCtxEnd is written into a byte buffer. The writer is closed before
		// toByteArray is taken, and an IOException is rethrown through _2115.failIOException.
		_278 foos = new _278(bos);
		try {
			foos.writeObject(constants.getTxnCtxEnd());
			foos.close();
		} catch (IOException e) {
			throw _2115.failIOException(e);
		}
		cannedTxnCtxEnd = bos.toByteArray();
		repBegin = containers.getRepBegin();
	}

	/**
	 * Accepts any start parameters.
	 */
	public boolean canSupport(Properties startParams) {
		return true;
	}

	public void stop() {
		if (truncatorThread != null) {
			// The reference is cleared after stopping, so a second stop() call does nothing.
			truncatorThread.stop();
			// okay, it's clean now
			truncatorThread = null;
		}
 	}

	/**
	 * Synchronized lazy creation, so concurrent callers share one _2259. The first call needs a
	 * current LanguageConnectionContext from _700.
	 */
	synchronized _2259 getFilterMaker() {
		if (filterMaker == null) {
			_709 lcc = (_709) _700.getContext("LanguageConnectionContext");
			filterMaker = new _2259(lcc.getLanguageConnectionFactory());
		}
		return filterMaker;
	}

	/**
	 * The thread is named after the service and marked as a daemon, so it does not keep the JVM
	 * alive.
	 */
	public void start(_91 ams) {
		if (stageTruncator != null) {
			String serviceName = COM.dradevo._111._1193.getMonitor().getServiceName(this);
			truncatorThread = new Thread(stageTruncator,
										 "_2374 Truncator: " + serviceName);
			truncatorThread.setDaemon(true);
			truncatorThread.start();
		}
	}

	public _2360 getStageWriter (COM.dradevo._39._1117 transaction) throws _324 {
		// Always requests the fixed WRITER_BUFFER_SIZE of 2000.
		return getLogSniffFactory().getStageWriter(transaction, getStageWriterBufferSize());
	}

	private int getStageWriterBufferSize() {
		return WRITER_BUFFER_SIZE;
	}

	private COM.dradevo._111._900 findModule(String name) {
		return COM.dradevo._111._1193.findServiceModule(this, name);
	}

	/**
	 * Looked up on first use and cached in the field afterwards.
	 */
	private _1716 getLogSniffFactory() {
		if (logSniffFactory == null) {
			logSniffFactory = (_1716)
				findModule("COM.dradevo._129._1716");
		}
		return logSniffFactory;
	}

	/**
	 * Synchronized, so appends through this manager run one at a time, each on a new write
	 * context.
	 */
	public synchronized _2352 appendStage(COM.dradevo._39._1117 transaction,
									 DatabaseInstant commitInst)
		throws _324
	{
		_2260 sc = createContext(transaction, true);
		return stage2.append(sc, commitInst);
	}

	/*
	** Not supported: always returns null.
	*/
    public _2006 scan(COM.dradevo._39._1117 transaction,
					   DatabaseInstant begin,
					   DatabaseInstant end,
					   boolean fullread)
		throws _324
	{
		return null;
	}

	/*
	** Constructs a "stranded" scan.
	*/
	public _2365 strandedScan(COM.dradevo._39._1117 transaction,
							  DatabaseInstant begin,
							  DatabaseInstant end)
		throws _324
	{
		// Uses a read context (doingWrite false). If the check refuses begin, checkTruncation pops
		// this context and throws.
		_2260 sc = createContext(transaction, false);
		_2378 scan = stage2.scan(sc);
		_2393 myScan = new _2393(sc, scan, begin, end);
		checkTruncation(begin, myScan, sc);
		return myScan;
	}

	/*
	** Constructs a filtered scan.
	*/
	public _2358 getFilteredScan(COM.dradevo._39._1117 transaction,
								  DatabaseInstant begin,
								  DatabaseInstant end)
		throws _324
	{
		return new _2215(transaction, this,
							begin, end, getFilterMaker());
	}

	_2260 getFilteredCopyContext(COM.dradevo._39._1117 transaction) {
		return createContext(transaction, true);
	}

	/**
	 * Unlike strandedScan, this runs on a context supplied by the caller.
	 */
	_2393 getTokenScan(_2260 sc,
						  DatabaseInstant begin, DatabaseInstant end)
		throws _324
	{
		_2378 scan = stage2.scan(sc);
		_2393 myScan = new _2393(sc, scan, begin, end);
		checkTruncation(begin, myScan, sc);
		return myScan;
	}

	/*
	** Writes the stage transactions between begin and end directly
	** to the given output, each wrapped in a replication begin and
	** the canned TxnCtxEnd.
	*/
	public void plainScan(COM.dradevo._39._1117 transaction,
						   DatabaseInstant begin, DatabaseInstant end,
						   _1929 os)
		throws _324, IOException
	{
		_2260 sc = createContext(transaction, true);
		_2378 scan = stage2.scan(sc);
		StageTxnScan myScan = new StageTxnScan(sc, scan, begin, end);
		checkTruncation(begin, myScan, sc);
		// One writer is created with no output and pointed at each transaction's token stream
		// through setOutput.
		_278 foos = new _278(null);
		DatabaseInstant instant;
		while ((instant = myScan.nextTxn()) != null) {
			_1737 baos = os.getTokenOutputStream();
			// The shared repBegin is reset and refilled for each transaction with its commit
			// instant and myDbId.
			repBegin.reset();
			repBegin.setCommitInstant(instant, myDbId, 8);
			foos.setOutput(baos);
			foos.writeObject(repBegin);
			_2376 bnb;
			// Copies the transaction's raw byte chunks until nextBytes returns null, then appends
			// the canned end marker and closes that token.
			while ((bnb = myScan.nextBytes()) != null) {
				baos.write(bnb.byteArray(), 0, bnb.getLength());
			}
			baos.write(cannedTxnCtxEnd);
			baos.close();
		}
	}

	private void checkTruncation(DatabaseInstant begin,
								 COM.dradevo._173._2261 scan, _2260 sc)
		throws _324
	{
		// When startScan refuses the scan, the context made for it is popped before
		// _2256.truncated() is thrown, so it is not left behind.
		if (!truncCheck.startScan(begin, scan)) {
			sc.popMe();
			throw _2256.truncated();
		}
	}

	/*
	** Constructs an "info reader" for a publisher's table info.
	*/
	public _1994 getPubTableInfoReader(COM.dradevo._39._1117 transaction,
												DatabaseInstant begin,
												UUID database)
		throws _324
	{
		// Queries versioned table 1, restricted to the given publisher.
		COM.dradevo._126._2060 vtq = vTableFact.getVersionedTableQuery(transaction, 1);
		vtq.setPublisher(database);
		return createInfoReader(transaction, begin, vtq);
	}

	/*
	** Constructs an "info reader" to read a versioned table.
	*/
	private _1994 createInfoReader(COM.dradevo._39._1117 transaction,
												DatabaseInstant begin,
												COM.dradevo._126._2060 vtq)
		throws _324
	{
		// Built directly with a null lock, unlike the contexts from createContext.
		_2260 sc = new _2260(transaction, true, null, constants);
		_2357 info = new _2357(begin, vtq, sc);
		checkTruncation(begin, info, sc);
		return info;
	}

	// truncates the stage as far as the pellet manager approves,
	// then the versioned table(s); retried after a _741 error.
	public void truncate(COM.dradevo._39._1117 transaction, long identity) throws _324 {
		// pelletMgr exists only when myDbType is 4, so other types return at once.
		if (pelletMgr == null)
			return;
		_2260 sc = createContext(transaction, true);
		DatabaseInstant truImport = null;
		pelletMgr.prepare(identity);
		while (true) {
			try {
				// Each approved round truncates the stage once and reports the result. truImport
				// keeps the last instant reached.
				while (truncCheck.approve(pelletMgr)) {
					_2283 rc = stage2.truncate(sc);
					truImport = rc.getInstant();
					// give the scan check shared struct a pellet indicating that
					// truncation is complete:
					truncCheck.finishedTruncation(rc);
				}
				// truncate the DB's versioned table(s):
				if (truImport != null) {
					// The versioned tables are cut to the last stage instant, and only if at least
					// one round ran.
					for (int i = 0; i < myVTables.length; i++) {
						myVTables[i].truncateTo(transaction, truImport);
					}
				}
			} catch (_741 dre) {
				// clean up after the error and try again
				_700.getFactory().getCurrentContextManager().cleanupOnError(dre);
				continue;
			}
			// The lock is released and the context popped only on the path that completes.
			sc.releaseLock();
			sc.popMe();
			return;
		}
	}

	public void truncateAndMark(COM.dradevo._39._1117 transaction,
								DatabaseInstant cutoff, DatabaseInstant mark)
		throws _324
	{
		_2260 sc = createContext(transaction, true);
		// Asks for approval with a fresh _2263 rather than the pellet manager.
		if (truncCheck.approve(new _2263())) {
			// do everything up to cutoff, and the mark...
			stage2.truncateAll(sc, cutoff, mark);
			// set a new limit on the stage...
			constants.getEndWatcher()._5646(null);
			truncCheck.finishedTruncation(null);
		}
		// Runs whether or not truncation was approved.
		sc.releaseLock();
		sc.popMe();
	}

	private _2260 createContext(COM.dradevo._39._1117 transaction,
														boolean doingWrite) {
		return new _2260(transaction, doingWrite, lock, constants);
	}
}
