/*
 * Factories for the store's error conditions, each returning a new StoreException that carries a
 * fixed message id; the swap errors also pass their transactions as message arguments.
 */
package COM.dradevo._156;

import COM.dradevo._24._1212;
import COM.dradevo._73._439;

public class	StoreException extends _439
{

	protected	StoreException(String messageID) {
		super(messageID);
	}


	protected	StoreException(String messageID, Object[] args) {
		super(messageID, args);
	}

	private static final String STORE_QUIESCED = "storeQuiesced";
	public static _439
											storeQuiesced() {
		// Raised when a user transaction starts while excluded, or a log scan starts while
		// quiesced.
		return new StoreException(STORE_QUIESCED);
	}

	private static final String STORE_NOT_QUIESCED = "storeNotQuiesced";
	public static _439
											storeNotQuiesced() {
		// Raised when user transactions stay active past the wait, or when checkpointInRRR or
		// unQuiesce runs without the required quiesce.
		return new StoreException(STORE_NOT_QUIESCED);
	}


	private static final String MULTIPLE_LOG_SCAN_TRANSACTION = "multipleLogScanTransaction";
	public static _439
											multipleLogScanTransaction() {
		// Raised when both log scan slots are taken.
		return new StoreException(MULTIPLE_LOG_SCAN_TRANSACTION);
	}

	private static final String MULTIPLE_RRR_TRANSACTION = "multipleRRRTransaction";
	public static _439
											multipleRRRTransaction() {
		// The factory checks for an existing RRR transaction both before and inside the
		// synchronized block.
		return new StoreException(MULTIPLE_RRR_TRANSACTION);
	}

	private static final String CANNOT_COMMIT_RRR = "cannotCommitRRR";
	public static _439
										cannotCommitRRR() {
		// Raised while the log generation still equals the one the RRR transaction captured.
		return new StoreException(CANNOT_COMMIT_RRR);
	}

	private static final String ILLEGAL_UNEXCLUDE = "illegalUnexclude";
	public static _439
										illegalUnExclude() {
		// Raised when no exclude was requested or the store is quiesced.
		return new StoreException(ILLEGAL_UNEXCLUDE);
	}

	private static final String LOG_SCAN_ACTIVE = "logScanActive";
	public static _439
										logScanActive() {
		return new StoreException(LOG_SCAN_ACTIVE);
	}

	private static final String CANNOT_SWAP_TRANSACTION = "cannotSwapTransaction";
	public static _439
										cannotSwapTransaction(Object	j1, Object j2) {
		// swapTransaction raises this with null arguments too, so either may be null.
		return new StoreException(CANNOT_SWAP_TRANSACTION, _1212.get(j1, j2) );
	}

	private static final String CANNOT_SWAP_NON_IDLE_TRANSACTION = "cannotSwapNonIdleTransaction";
	public static _439
										cannotSwapNonIdleTransaction(Object	j1) {
		return new StoreException(CANNOT_SWAP_NON_IDLE_TRANSACTION, _1212.get(j1));
	}


}
