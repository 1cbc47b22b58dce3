package COM.dradevo._130;

import COM.telvarel.types.UUID;
import COM.dradevo._136._1745;
import COM.dradevo._136._1952;
import COM.dradevo._139._1764;
import COM.dradevo._139._2071;
import COM.dradevo._147._1814;
import COM.dradevo._167._2076;
import COM.dradevo._4._129;
import COM.dradevo._71._319;
import COM.dradevo._73._324;
import COM.dradevo._82._412;

import java.util.Properties;

/**
    Restore-Roll-Rollforward rawStore module.
 */
public class _1721 extends _319 implements _1764
{
	/**
	 * No-argument constructor; the module's state comes entirely from the superclass.
	 */
	public _1721() {
		super();
	}
	
	//
    // PrivilegedServiceModule interface
    //

	/**
		
	 * @see _1764#canSupport
	 */
    public boolean canSupport(Properties startParams)
    {
    	// Support depends only on the start parameters, through _412.isFullAccessTarget.
    	return _412.isFullAccessTarget(startParams);
    }

	//
	// RawStoreFactory interface
	//
	public _129 startLogScanTransaction() 
		throws _324
	{
		// The transaction factory must be a _1952; any other type fails here with a
		// ClassCastException.
		return ((_1952) xactFactory).startLogScanTransaction(this);
	}

	public void excludeUserTransactions(int xactGroup) throws _324 
	{
		// The daemon is paused before user transactions are excluded, so no queued background work
		// runs while the group is held out. A missing daemon is skipped.
		if (rawStoreDaemon != null)	{ rawStoreDaemon.pause(); }
		((_1952) xactFactory).excludeUserTransactions( xactGroup );
	}

	public void unExcludeUserTransactions() throws _324
	{
    	((_1952) xactFactory).unExcludeUserTransactions();
		// This reverses excludeUserTransactions in the opposite order: unexclude first, then
		// resume the daemon.
		if (rawStoreDaemon != null)	{ rawStoreDaemon.resume(); }
	}

	public _2071 restoreToInstant(int xactGroup, UUID restoreTo)
		 throws _324
    {
		// start an RRR transaction and roll the log back to the
		// requested instant with it
		_1745 RTIXact = ((_1952) xactFactory).startRRRTransaction(xactGroup, this);

		((_2076) logFactory).rollbackToGeneration(restoreTo, RTIXact);

		// checkpoint and idle the data factory, then checkpoint in RRR

		dataFactory.checkpoint();
		// The data factory is checkpointed and then idled before the transaction factory's RRR
		// checkpoint. Background jobs are cleared last.
		dataFactory.idle();
		((_1952) xactFactory).checkpointInRRR();

        //	clean the queue of background jobs

		if (rawStoreDaemon != null)
				rawStoreDaemon.clear();

		// The RRR transaction started here is not ended in this method; the caller receives it and
		// owns it.
		return RTIXact;
	}				

	/**
	    Returns the (newest) current restorable instant at the time the
	    method is called. Semantics are that you can supply the return value
	    to restoreToInstant() to restore everything up to the last complete
        transaction committed before the method was called. Note that it
        does not imply that that point is necessarily recoverable from the
        available media.

		@return The current restorable instant. The main requirement for
        the stored value is that its comparison operator will correctly 
        order instants across the range of available restorable instants.
	 */

	public UUID getCurrentRestorableInstant()
	{
		// Delegates to the log factory, which must be a _2076.
		return ((_2076) logFactory).getCurrentRestorableInstant();
	}
		
	/**
	 * Requires the data factory to be a _1814.
	 */
	protected void dataFactoryEnterRRR() throws _324
	{
		((_1814) dataFactory).enterRRR();
	}
	
	/**
	 * Counterpart of dataFactoryEnterRRR; same cast requirement.
	 */
	protected void dataFactoryExitRRR() throws _324
	{
		((_1814) dataFactory).exitRRR();
	}
}
