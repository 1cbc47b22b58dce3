package COM.dradevo._135;

import COM.dradevo._10._288;
import COM.dradevo._24._1067;
import COM.dradevo._26._1072;
import COM.dradevo._26._1201;
import COM.dradevo._26._2415;
import COM.dradevo._4._1142;
import COM.dradevo._4._140;
import COM.dradevo._60._218;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import COM.dradevo._84._640;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

/**
 * Reads back one scanned transaction's records, returning only those whose instants fall inside
 * its ranges. setScannedTransaction lets one reader be reused for the next transaction.
 */
public class ScannedTransactionReader implements _1142 {

    // these are key fields since logScan needs to be setup whenever a new scannedTransaction is
    // read in.

    _218 logFactory;
    _2113 scannedTransaction;
    _2415 logScan;

    private Enumeration instantRangeElements;
    private InstantRange currentRange;

    // these are key fields since they define the results we will present up.
    _1072 logRecord;
    boolean readOptionalData = false;

    _219 thisLogInstant;
    boolean readFinalLogRecord = false;

    // these are some temporary fields that we'd rather allocate once and reuse.
    _1067 rawInput = new _1067(new byte[4096]);
    _288 storeInput = new _288(rawInput);

    ScannedTransactionReader(_218 logFactory, _2113 scannedTransaction)
            throws _324 {
        this.logFactory = logFactory;
        setScannedTransaction(scannedTransaction);
    }

    void setScannedTransaction(_2113 scannedTransaction)
            throws _324 {
        this.scannedTransaction = scannedTransaction;

        // These are reset so a reused reader starts fresh.
        readOptionalData = false;
        readFinalLogRecord = false;


        // An existing scan is repositioned rather than reopened. On an I/O failure it is closed
        // and nulled, so the next transaction opens a new scan.
        if (logScan == null) {
            logScan = (_2415) logFactory.openForwardsScan(scannedTransaction.getFirstInstant(), null);
        } else {
            try {
                logScan.resetPosition(scannedTransaction.getFirstInstant());
            } catch (IOException ioe) {
                logScan.close();
                logScan = null;
                throw logFactory.markCorrupt(_1201.IOError(ioe));
            }
        }
        instantRangeElements = scannedTransaction.getInstantRangeElements();
        // This expects the transaction to hold at least one range.
        currentRange = (InstantRange) instantRangeElements.nextElement();
    }

    _2113 getScannedTransaction() {
        return scannedTransaction;
    }

    /**
     * Instants only move forward, so any range the instant has passed is dropped for good. Returns
     * false when no range is left or the instant precedes the current range, and the caller then
     * skips the record.
     */
    private boolean advanceRangeTo(_219 instant) {
        while (true) {
            if (currentRange == null)
                return false;

            int otpStatus = currentRange.instantInRange(instant);

            switch (otpStatus) {
                case InstantRange.BEFORE_RANGE: // don't advance range (this should never happen)
                    return false;

                case InstantRange.IN_RANGE:
                    return true;

                case InstantRange.AFTER_RANGE:
                    currentRange = instantRangeElements.hasMoreElements()
                            ? (InstantRange) instantRangeElements.nextElement() : null;
                    break; // fetch another range

            } // switch
        } // while
    }

    public _140 getNextRecord() throws _324 {
        readOptionalData = false;
        logRecord = null; // prevent getOptionalData from returning any data if we fail to find a log record

        int filter = 515;

        try {
			while (true) {
				if (readFinalLogRecord) {
					// this can only happen once we've read the final record of the last range.
					return null;
				}

				_640 tranId = scannedTransaction.getTransactionId();

				// The scan is filtered to this transaction's id. Records outside every range, such
				// as rolled-back stretches, are skipped by looping.
				logRecord = logScan.getNextRecord(rawInput, storeInput, tranId, filter);
				thisLogInstant = logScan.getLogInstant();
				if (advanceRangeTo(thisLogInstant)) {
					// Reaching the transaction's last instant makes the next call return null
					// without scanning further.
					if (thisLogInstant.equals(scannedTransaction.getLastInstant())) {

						readFinalLogRecord = true;
					}
					if (logRecord == null) {
						return null;
					} else
						return logRecord.getLoggable();
				}

			}

        } catch (IOException ioe) {
        	ioe.printStackTrace();
            logScan.close();
            logScan = null;
            throw logFactory.markCorrupt(_1201.IOError(ioe));
        } catch (ClassNotFoundException cnfe) {
            logScan.close();
            logScan = null;
            throw logFactory.markCorrupt(_1201.logCorrupted(cnfe));

        }

    }

    /**
     * Reads the length prefix, then limits rawInput to that many bytes from its current position.
     * This works only for the record just returned.
     */
    public InputStream getOptionalData() throws _324 {
        if (logRecord == null)
            return null;

        try {
            int dataSize = storeInput.readInt();

            readOptionalData = true;

            rawInput.setLimit(rawInput.getPosition(), dataSize);

            return rawInput;

        } catch (IOException ioe) {
            logScan.close();
            logScan = null;
            throw logFactory.markCorrupt(_1201.IOError(ioe));
        }
    }


    public _219 getFirstInstant() throws _324 {
        return scannedTransaction.getFirstInstant();
    }

    /**
     * Returns null before the first record and after a call that found none.
     */
    public _219 getThisInstant() throws _324 {
        if (logRecord == null)
            return null;
        return thisLogInstant; // NEEDSWORK:  DatabaseInstant fix:  should return a copy.
    }

    public _219 getLastInstant() throws _324 {
        return scannedTransaction.getLastInstant();
    }

    /**
     * Setting readFinalLogRecord makes any later getNextRecord return null. A second close finds
     * logScan already null.
     */
    public void close() {
        scannedTransaction = null; // this is where the reader is done with this scannedTransaction.

        readFinalLogRecord = true; // in the unlikely event this is called more than once prevent further use of this tran reader

        if (logScan != null)
            logScan.close();
        logScan = null;
    }

}
