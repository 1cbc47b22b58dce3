package COM.dradevo._178;

import COM.telvarel.system.UUIDFactory;
import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;
import COM.dradevo._129._2426;
import COM.dradevo._39._1117;
import COM.dradevo._39._157;
import COM.dradevo._4._5;
import COM.dradevo._73._324;
import COM.dradevo._89._506;

/**
	Background worker that truncates the database transaction log.
	Use <code>advanceNextTrunc</code> to indicate that the transaction log can be truncated
	up to a given instant.  A background thread will make transaction log truncation calls
	asynchronously.
 */
class LogTruncator extends BackgroundWorker {
	private DatabaseInstant trunc;
	private DatabaseInstant nextTrunc;
	private _1117 transactionController;
	private _5 lwmStore;
	private _157 transactionFactory;
	private UUID truncationId;
	

	/**
		Create a Log Truncator.
	 */
	LogTruncator( _2244 ctrl, _506 csf, _157 transactionFactory, _5 logStore,
			UUIDFactory uuider) throws _324 {
		super( csf, ctrl, "LogTrunc ");
		//
		//  truncation ID
		//
		truncationId = uuider.recreateUUID( "80000000-00cb-7486-e1ca-00cdb2714900");
		// If no low-water mark is stored, one is created by storing null; a still-null result
		// stops start-up.
		trunc = logStore.getTruncationLWM( truncationId);
		if ( null == trunc){
			trunc = logStore.setTruncationLWM( truncationId, null);
		}
		if ( null == trunc)throw _2426.cantStartLogSniff();
		
		// Starting nextTrunc equal to trunc keeps the worker waiting until advanceNextTrunc moves
		// it forward.
		nextTrunc = trunc;
		this.transactionFactory = transactionFactory;
		this.lwmStore = logStore;
		this.truncationId = truncationId;
	}
	
	/**
		Advance the next truncation instant to the given instant.
	 */
	synchronized void advanceNextTrunc( DatabaseInstant nextTrunc) throws _324 {
		// Only moves forward; a null or not-later instant is ignored, but waiters are woken
		// anyway.
		if ((nextTrunc != null) && (this.nextTrunc.lessThan( nextTrunc))){
			this.nextTrunc = nextTrunc;
		}
		this.notifyAll();
	}

    protected void init() throws _324{
       transactionFactory.getTransaction();
    }


	/**
		Cause this thread to be interrupted
	 */
	synchronized void interruptThread() {
		Thread th = getThread();
		if ( null == th)
			return;
		th.interrupt();
	}
	
	/**
		Waits until the next truncation instant is past the current one.
	*/
	private synchronized DatabaseInstant waitForNextTrunc() throws _324 {
		try{
			// No timeout: the loop resumes only on a notify or interrupt, and on shutdown it
			// returns nextTrunc as it stands.
			while ( ! nslsf.isShuttingDown() &&
					 (! trunc.lessThan( nextTrunc)))
			{
				wait();
			}
		}catch( InterruptedException ie){
			cm.handleInterrupt( ie);
		}
		
		return nextTrunc;
	}

	private void truncateTo( DatabaseInstant instant) throws _324 {
		// The mark is stored before the in-memory copy changes, so trunc never runs ahead of the
		// stored value.
		lwmStore.setTruncationLWM( truncationId, instant);
		setTrunc( instant);
	}



	private synchronized void setTrunc( DatabaseInstant trunc){
		this.trunc = trunc;
	}


	protected void doTheWork() throws _324{
		while( ! nslsf.isShuttingDown() ){
			truncateTo(waitForNextTrunc());
		}
	}
	
	synchronized DatabaseInstant getTrunc(){
		return trunc;
	}
	
	DatabaseInstant getNextTrunc(){
		return this.nextTrunc;
	}
}
