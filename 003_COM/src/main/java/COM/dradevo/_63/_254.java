/*
 * Locking policy that never locks: each lock request reports success at once and each unlock does
 * nothing. Scans that use it therefore never wait on this policy and never see a failed lock.
 */
package COM.dradevo._63;

import COM.dradevo._17._1122;
import COM.dradevo._17._1133;
import COM.dradevo._17._192;
import COM.dradevo._17._417;
import COM.dradevo._17._53;
import COM.dradevo._39._202;
import COM.dradevo._4._129;
import COM.dradevo._4._852;
import COM.dradevo._73._324;

/** 
 * This class implements a _192 locking protocol that does nothing:
 * every lock request succeeds at once.
 */
public class _254 implements _192 {


    /**************************************************************************
     * Constructors for This class:
     **************************************************************************
     */
    protected _254() {
    }

    /**
     * Arguments are ignored and no state is kept, so any values, including null, are accepted.
     */
    public _254(_129 tran,
		int open_mode, _852 lock_mode,
		_202 open_conglom, _1133 act)
	{
	}


    /**************************************************************************
     * Public Methods of _192 interface:
     **************************************************************************
     */

    /**
     * Do Nothing
     **/
	public boolean lockScan(_417 leaf, _1122 page, boolean forUpdate)
        throws _324 {
        // Always true, so a caller that retries or gives up on a false result never takes that
        // path with this policy.
        return(true);
    }

    /**
     * Do Nothing.
     **/
	public void unlockScan(long savepoint_id) {
    }

    /**
     * Do Nothing.
     **/
    public boolean lockPreviousRow( _53 prev_row, _417 leaf, 
                                           int slot_no,
                                           Object[] scan_columns,
                                           _1133 activation, 
                                           boolean waitForLock, 
                                           int req_open_mode)
        throws _324 {
        // Returns true whatever slot_no or waitForLock is, so the previous row is treated as
        // locked without any check.
        return(true);
    }


    /**
     * Do Nothing.
     **/
	public boolean lockRow(
		_53			hold_row,
		_417		leaf,
		_417		other_leaf,
		Object[]	scan_columns,
		boolean		waitForLock)
        throws _324
	{
        // True for either leaf, including a null other_leaf.
        return(true);
    }

    /**
     * Do Nothing.
     **/
	public boolean lockScanRow(
		_1133		activation,
		_53			hold_row, 
		_417		curRowLoc, 
		int			fetch_size, 
		boolean		lock_row,
		Object[]	scan_columns,
		boolean		is_look_ahead,
		boolean     skipReadingLockedRows)
		throws _324
	{
        // Unlike the version in _2344, neither the look-ahead flag, fetch_size nor lock_row
        // changes the result.
        return(true);
    }

    /**
     * Do Nothing.
     **/
	public void unlockRecordAfterRead(
		_417	leaf, 
		int				slot,
		Object[]	scan_columns,
		boolean			forUpdate)
        throws _324
	{
	}

}
