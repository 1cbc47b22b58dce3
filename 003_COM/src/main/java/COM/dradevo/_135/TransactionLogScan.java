/*
 * Reads the flushed log forwards from a starting instant and groups its records by transaction in
 * a TransactionTable. Committed transactions are handed out in commit order as
 * ScannedTransactionReader objects. getNextTransaction scans until the table holds a complete
 * transaction, sleeping one second between attempts when the log runs out, so it blocks until some
 * transaction commits. Each record either begins a transaction, rolls one back to an instant
 * stored after a compensation record, or extends it, and a complete record also commits it.
 * Callers prune handed-out transactions by instant or by reader, which moves the table's low water
 * mark.
 */
package COM.dradevo._135;

import COM.dradevo._10._288;
import COM.dradevo._24._1067;
import COM.dradevo._26._1072;
import COM.dradevo._26._1073;
import COM.dradevo._26._1201;
import COM.dradevo._26._2415;
import COM.dradevo._4._1142;
import COM.dradevo._4._803;
import COM.dradevo._47._1000;
import COM.dradevo._47._159;
import COM.dradevo._60._218;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

import java.io.IOException;

public class TransactionLogScan implements _803 {
    /**
     * Set to null by close, after which every method that uses the table throws a
     * NullPointerException.
     */
    TransactionTable transactionTable;

    // NOTE: using the forward FLUSHED scan
    _2415 logScan;

    _218 logFactory;
    _1000 systemStreams;

    // the following fields are cached in order to minimize garbage creation.
    _1072 logRecord;
    /**
     * A 4096-byte buffer reused for every record; storeInput wraps the same buffer, so reads
     * through it see the bytes of the record just scanned.
     */
    _1067 rawInput = new _1067(new byte[4096]);
    _288 storeInput = new _288(rawInput);

    // trace output support
    _159 traceOut;
    /**
     * Tracing is off unless traceOnOrOff is set and traceOut is given; isTraceEnabled then also
     * compares against this level.
     */
    int traceLevel = 1;
    boolean traceOnOrOff = false;

    TransactionLogScan(
            _218 logFactory,
            _219 initialInstant,
            _1000 systemStreams)
            throws _324 {
        this.logFactory = logFactory;
        // The table starts its low water mark at the scan's starting instant.
        transactionTable = new TransactionTable(initialInstant);

        // The cast requires the scan the log factory returns to be a _2415.
        logScan = (_2415) logFactory.openForwardsFlushedScan(initialInstant);

        this.systemStreams = systemStreams;
    }

    public _1142 getNextTransaction(_1142 reusableTran)
            throws _324 {
        _2113 scannedTran = null;

        // The loop exits only when at least one complete transaction exists, so the pop below
        // never returns null.
        while (transactionTable.hasCompleteTransaction() == false) {
            scanRecords();

            // nothing complete yet: wait for more log records to be flushed
            if (transactionTable.hasCompleteTransaction() == false)
                try {
                    // Waits one second for more records to be flushed before scanning again.
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    _700 factory = _700.getFactory();
                    // The interrupt goes to the current context manager rather than breaking the
                    // wait here.
                    factory.getCurrentContextManager().handleInterrupt(ie);
                }
        }

        scannedTran = transactionTable.getOldestScannedTransaction();

        // With no reader to reuse, a new one opens its own forward scan.
        if (reusableTran == null)
            return new ScannedTransactionReader(logFactory, scannedTran);
        else {
            // A reused reader must be a ScannedTransactionReader; it keeps its open scan and is
            // repositioned to the new transaction's first instant.
            ScannedTransactionReader transactionInput = (ScannedTransactionReader) reusableTran;
            transactionInput.setScannedTransaction(scannedTran);
            return transactionInput;
        }
    }

    /*****************************************************************************
     * logRecord is also initialized by this call.
     *****************************************************************************/
    private boolean readNextRecord() throws _324 {
        try {
            // Passes no transaction ID and a filter of 0, so records of every transaction reach
            // processRecord.
            logRecord = logScan.getNextRecord(rawInput, storeInput, null, 0);
            return logRecord != null;
        } catch (IOException ioe) {
            // An I/O failure marks the log corrupt and throws the result.
            throw logFactory.markCorrupt(_1201.IOError(ioe));
        }
    }

    /*****************************************************************************
     * 1:stop when a complete transaction is obtained. When there are no more transactions
     * records to be scanned this method returns.
     * 2:NOTE this means how much we log scan and update the table varies from call to call.
     *****************************************************************************/
    private void scanRecords() throws _324 {
        _219 logInstant;

        // Stops as soon as one transaction is complete or the log has no more flushed records, so
        // the amount scanned varies from call to call.
        while (transactionTable.hasCompleteTransaction() == false) {
            if (readNextRecord() == false) {
                break;
            } else {
                logInstant = logScan.getLogInstant();

                processRecord(logInstant);
            }
        }
    }

    private void processRecord(_219 logInstant)
            throws _324 {
        try {
            // Begin is checked first, so a record that is both first and complete begins the
            // transaction and then commits it below.
            if (logRecord.isFirst()) {
                transactionTable.addBegin(logRecord.getTransactionId(), logInstant);

            } else if (logRecord.isCLR()) {
                // Skipping the loggable leaves storeInput at the long that follows it, which holds
                // the instant to roll back to.
                logRecord.skipLoggable();
                long instantValue = storeInput.readLong();
                _219 instant = new _1073(instantValue);

                transactionTable.rollBackToInstant(logRecord.getTransactionId(), instant);

            } else if (logRecord.isComplete() == false) {
                // Records that are neither first, compensation nor complete extend the
                // transaction's range to this instant.
                transactionTable.addStatement(logRecord.getTransactionId(), logInstant);
            }

			// Checked on its own after the branches above, so a complete record commits whatever
			// kind of record it also is.
			if (logRecord.isComplete()) {
				transactionTable.addCommit(logRecord.getTransactionId(), logInstant);
			}


        } catch (IOException ioe) {
            throw logFactory.markCorrupt(_1201.IOError(ioe));
        } catch (ClassNotFoundException cnfe) {
            throw logFactory.markCorrupt(_1201.logCorrupted(cnfe));
        }
    }

    public _219 getLWM() {
        // The low water mark of the table, which only changes when transactions are pruned.
        return transactionTable.getTransactionTableLWM();
    }

    public _219 pruneTo(_219 instant)
            throws _324 {
        // Removes handed-out transactions in hand-out order while their last instant is at or
        // before the given instant, stopping at the first later one, then returns the updated low
        // water mark.
        return transactionTable.remove(instant);

    }

    public _219 prune(_1142 reader) {
        ScannedTransactionReader aReader = (ScannedTransactionReader) reader;

        // The reader must be a ScannedTransactionReader; the table removes the transaction it
        // currently holds.
        return transactionTable.remove(aReader.getScannedTransaction());

    }

    public void close() {
        if (transactionTable != null)
            transactionTable = null;
        if (logScan != null) {
            logScan.close();
            logScan = null;
        }

        if (logFactory != null)
            logFactory = null;

    }

    /*****************************************************************************
     * Is trace enabled at the given level?
     *****************************************************************************/
    private boolean isTraceEnabled(int level) {
        // All three conditions must hold; with the default fields traceOnOrOff is false, so this
        // returns false.
        if (traceOnOrOff && traceOut != null && traceLevel >= level) {
            return true;
        }
        return false;
    }

}
