package COM.dradevo._178;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._111._1171;
import COM.dradevo._129._2426;
import COM.dradevo._164._2007;
import COM.dradevo._164._2352;
import COM.dradevo._164._2364;
import COM.dradevo._166._2021;
import COM.dradevo._166._2095;
import COM.dradevo._39._1117;
import COM.dradevo._39._157;
import COM.dradevo._4._2165;
import COM.dradevo._4._5;
import COM.dradevo._73._324;
import COM.dradevo._89._506;
import COM.dradevo._89._704;

/**
	Implementation of log sniffer background thread.
 */
class _2317 extends BackgroundWorker {
	private static final int WAIT_MILLIS = 1000;
	private _5 logScanner;
	private _157 transactionFactory;
	private _2007 stageFactory;
	private _2352 logStage;
	private int sniffFlags;
	private LogTruncator truncator;
	private static final int SCAN_FLAGS = 515;
	LogSniffStats lsStats;
	
	_2165 sh;
	_2281 xt;

	_2317(_2244 ctrl, int sniffFlags, _5 logScanner,
			_157 transactionFactory, _506 csf,
			_2007 stageFactory,
			LogTruncator truncator
			){
		super(csf, ctrl, "LogSniff ");
        this.sniffFlags = sniffFlags;
        this.logScanner = logScanner;
        this.transactionFactory = transactionFactory;
        this.stageFactory = stageFactory;
		this.truncator = truncator;
		lsStats = new LogSniffStats();
		xt = new _2281(truncator.getTrunc());
	}


	public void init() throws _324{
        try{
			// A missing _2095 module is reported as a log sniff exception.
			_2021 repdbc =
				((_2095)findAServiceModule(
					"COM.dradevo._166._2095")).getRepDbContext();
			
			cm.pushContext("RepDbContext", repdbc);
		}catch( _1171 se){
			throw _2426.exceptionInLogSniff(se);
		}
        //  all the processing associated with getting a clean, synched up, and running logsniffer
        //  must happen within the context of a transaction.  The scan starts at the
        //  truncation low-water mark.
        //
        _1117 tc = nslsf.getLogSniffTransaction();
        //
        //  write out a marker record in the database log
        //
        DatabaseInstant currentInstant = nslsf.markAndCommitTransaction( tc);
        // The append stage starts at the marker's commit instant, while the scan starts at the
        // truncation low-water mark.
        _2242 lsc = new _2242();
        cm.pushContext( "NoSortLogSniffContext", lsc);
        sh = logScanner.openFlushedScan(truncator.getTrunc(), SCAN_FLAGS);
        if (sh == null )
		    throw _2426.cantStartLogSniff();
        lsc.setScanHandle( sh);
        
        logStage = stageFactory.appendStage( tc, currentInstant);
        if (logStage == null )  throw _2426.cantStartLogSniff();
	}
	
	/**
		Waits briefly for more log records; fails if the service is shutting down.
	 */
	private synchronized void waitForWork() throws _324{
		// Throwing ends the scan loop on shutdown; the one-second timeout keeps polling for
		// records even without wakeUp.
		if ( nslsf.isShuttingDown())
			throw new _704("");
		try{
			this.wait( WAIT_MILLIS);
		}catch( InterruptedException ie){
			cm.handleInterrupt( ie);
		}
	}

	synchronized void wakeUp() throws _324{
		this.notifyAll();
	}
	
	/**
		Advance scan, wait if necessary.
	 */
	private void advanceScan() throws _324{
		// Loops until a record is available; only returned records count as scanned.
		while( !sh.next()){
			waitForWork();
		}
		lsStats.recordsScannedInc();
	}

	/**
		Process this record - transmit if it's relevant, count it.
		@return group flags, 0 if log record wasn't relevant.
	 */
	private int processRecord(int group, DatabaseInstant recordInstant) throws _324{
		// Bits are tested in order, so a record with the begin bit is never also redone or
		// finished.
		if (0 != (group & 1)){
			_2364 stageTxnCtx = logStage.appendBegin( recordInstant);
			lsStats.beginsStagedInc();
			xt.begin( sh.getTransactionId(), recordInstant, stageTxnCtx);
		}else if (0 != (group & 0x200)){
			// Records of transactions with no staged begin are skipped and return 0.
			_2364 stageTxnCtx = xt.getStageTxnCtx( sh.getTransactionId());
			// the record belongs to a transaction that is not being staged
			if ( null == stageTxnCtx) return 0;
			// Every 0x200 record must be a BaseLoggable, or this cast fails.
			BaseLoggable logRecord = (BaseLoggable) sh.getLoggable();
			logRecord.redo( stageTxnCtx, sh);
			lsStats.recordsStagedInc();
		}else if ( 0 != (group & 2)){
			_2364 stageTxnCtx = xt.getStageTxnCtx( sh.getTransactionId());
			// the record belongs to a transaction that is not being staged
			if ( null == stageTxnCtx) return 0;
			// Tracking ends before the stage is committed or rolled back; bit 0x20 selects
			// rollback.
			xt.finish( sh.getTransactionId(), recordInstant);
			if (0 != (group & 0x20)){ 
                stageTxnCtx.rollback();
				lsStats.abortsStagedInc();
            }else
			{
				stageTxnCtx.commit( recordInstant);
				lsStats.commitsStagedInc();
			}
		}
		
		return group;
	}
	protected void doTheWork() throws _324{
	
	
		long record_checkpoint = lsStats.getRecordsScanned();
		while (! nslsf.isShuttingDown()){
			advanceScan();
			int sc_group = sh.getGroup();
			DatabaseInstant recordInstant = sh.getInstant();
			processRecord(sc_group, recordInstant);
			// Called for every end record, including those of transactions that were not staged.
			if ((sc_group & 2) != 0)
				nslsf._5638(recordInstant);
			
			// Every 100 scanned records, entries up to the last staged commit are dropped and the
			// truncator gets the new low-water mark; with no commit yet, only the count restarts.
			if (lsStats.getRecordsScanned() - record_checkpoint
				>= 100L){
				DatabaseInstant lwm = this.logStage.getLastCommitInstant();
				if (lwm != null){
					xt.removeTo( lwm);
					truncator.advanceNextTrunc( xt.getLWM());
				}
				/* mark checkpoint for next iteration */
				record_checkpoint = lsStats.getRecordsScanned();
			}
		}
	}
}
