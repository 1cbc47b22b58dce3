package COM.dradevo._136;

import COM.dradevo._139._1764;
import COM.dradevo._73._324;
import COM.dradevo._84._419;
import COM.dradevo._84._661;

/**
	An interface to the database engine enabling the interface to process
	log records and to coordinate ARU and RRR recovery processing.
*/
public interface _1952 extends _419  {

	/* module statics */
	String MODULE = "COM.dradevo._136._1952";

	/**
		Prepare for an ARU recovery log scan.
		@param container the container being recovered.
		@returns A transaction to use for recovery operations that occur
			during ARU recovery.
		@exception _324
	*/
	_661 startLogScanTransaction( _1764 container) throws _324;

	/**
		Prepare to block user transactions during the last stage of ARU
		recovery.
		@exception _324
	*/
	void excludeUserTransactions( int segmentId) throws _324;

	/**
		Release the user transactions blocked by a prior call to
		excludeUserTransactions.
		@exception _324
	*/
	void unExcludeUserTransactions() throws _324;


    /**
		Prepare for RRR recovery. Allocate scan transaction, etc.
    */
	_1745 startRRRTransaction( int transactionId, _1764 container) throws _324;


	/**
		Called when scan completes, but before scan transaction is
		finished. Uses the scan transaction to do a checkpoint in
		sidelog stream.
	*/
	void checkpointInRRR() throws _324;



}
