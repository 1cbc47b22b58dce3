/*
 * Scan locking for _776 that locks a row before a scanned position is used, unless the fetch is a
 * look-ahead that does not skip locked rows. Releasing a read lock first reads the row location
 * stored in the leaf slot.
 */
package COM.dradevo._63;

import COM.dradevo._106._757;
import COM.dradevo._17._1133;
import COM.dradevo._17._192;
import COM.dradevo._17._417;
import COM.dradevo._17._53;
import COM.dradevo._39._150;
import COM.dradevo._39._202;
import COM.dradevo._4._129;
import COM.dradevo._4._852;
import COM.dradevo._73._324;

class _2344 extends _776 implements _192 {
    _2344(_129 tran, int open_mode, _852 lock_mode, _202 open_conglom, _1133 activation) {
        super(tran, open_mode, lock_mode, open_conglom, activation);
    }

    public boolean lockScanRow(
        _1133 activation,
        _53 hold_row,
        _417 curRowLoc,
        int fetch_size,
        boolean lock_row,
        Object[] scan_columns,
        boolean is_look_ahead,
        boolean skipReadingLockedRows)
        throws _324 {
        // Starts true, so a look-ahead that skips no locked rows, with lock_row false, reports
        // success without taking any lock.
        boolean success = true;
        _982 conglom = (_982) hold_row;
        if (!is_look_ahead || skipReadingLockedRows) {
            // A fetch size of zero takes the previous-row path with slot 1; any other size locks
            // rows on the current page and passes fetch_size through.
            if (fetch_size == 0) {
                success =
                    lockPreviousRow(
                        hold_row,
                        curRowLoc,
                        1,
                        scan_columns,
                        activation,
                        skipReadingLockedRows,
                        2);
            } else {
                success =
                    lockRowOnPage(
                        hold_row,
                        curRowLoc,
                        null,
                        fetch_size,
                        scan_columns,
                        skipReadingLockedRows,
                        2);
            }
        }
        // The scan lock on curRowLoc is requested only after the row lock succeeded; a failed row
        // lock returns false without touching the scan.
        if (lock_row && success) {
            success = lockScan(curRowLoc, null, false);
        }
        return (success);
    }
    public void unlockRecordAfterRead(_417 leaf, int slot_no, Object[] scan_columns, boolean forUpdate)
        throws _324 {
        _757.ASSERT(open_btree != null, "open_btree is null");
        _982 conglom = (_982) open_btree.getConglomerate();
        _757.ASSERT(conglom != null, "b2i is null");
        _757.ASSERT(scan_columns != null, "scratch_template is null");
        // The row-location object kept in scan_columns at the conglomerate's row-location column
        // is reused as the fetch target, so the caller's template is overwritten.
        _150 row_loc = (_150) scan_columns[conglom.rowLocationColumn];
        _757.ASSERT(leaf != null, "leaf is null");
        _757.ASSERT(row_loc != null, "row_loc is null");

        // Only that column is read from the slot, so the lock released is the one keyed by the
        // location stored in that leaf row, not by the leaf position itself.
        leaf.getPage().fetchFieldFromSlot(slot_no, conglom.rowLocationColumn, row_loc, false);
        base_cc.unlockRowAfterRead(row_loc, false);
    }
}
