/*
 * Carries out row operations on an open heap container: insert, fetch, delete, replace and a bulk
 * load. Each row operation first checks that the container is open and turns the caller's row
 * location into a record handle. It then latches the page holding that handle through
 * getPageForRecord, works on the slot, and unlatches the page. delete and replace take an update
 * lock through lockRowForUpdate. If that lock had to be waited for, the page was unlatched, so
 * they fetch the page and slot again. load opens its own container, fills pages one after another,
 * and closes the container again in a finally block.
 */
package COM.dradevo._22;

import COM.dradevo._106._757;
import COM.dradevo._24._606;
import COM.dradevo._39._136;
import COM.dradevo._39._150;
import COM.dradevo._39._202;
import COM.dradevo._4._129;
import COM.dradevo._4._222;
import COM.dradevo._4._719;
import COM.dradevo._4._729;
import COM.dradevo._4._852;
import COM.dradevo._41._456;
import COM.dradevo._73._324;

class HeapFile extends _2329 implements _202 {
    HeapFile() {
        super();
    }

    public void checkConsistency() throws _324 {
        return;
    }

    /**
     * The parent closes first. The transaction manager is told only when one is set.
     */
    public void close() {
        super.close();

        if (xact_manager != null)
            xact_manager.closeMe(this);
    }

    /**
     * Returns false when the slot is already marked deleted and true when this call deleted the
     * row.
     */
    public boolean delete(_150 old_row_location)
        throws _324 {
        if (container == null) {
            throw _259.heapIsClosed(heap.containerid);
        }
        _250 row_location =
            (_250) old_row_location;
        _719 rh = row_location.getRecordHandle(
                                           container);

        _222 page_for_delete = getPageForRecord(rh);

        int slot = page_for_delete.getSlotNumber(rh);


        boolean record_existed = true;
        // The lock is taken while the page is latched. A false result means the page latch was
        // dropped during the wait.
        boolean latched = lockRowForUpdate(page_for_delete, rh, slot);
		
		// the page was unlatched while waiting for the lock; get it again
		if(!latched){
			page_for_delete = getPageForRecord(rh);
        	slot = page_for_delete.getSlotNumber(rh);
		}

        // This test runs after the lock and any refetch, so it sees the row's state as it is under
        // the update lock.
        if (page_for_delete.isDeletedAtSlot(slot)) {
            record_existed = false;
        } else {
            page_for_delete.deleteAtSlot(slot, true, null);

            // schedule this page to be purged if there are
            // no more rows after delete

            if (page_for_delete.nonDeletedRecordCount() == 0) {
                // The queued work is built from the access manager, the heap and the number of the
                // now-empty page. It runs after commit, not now.
                xact_manager.addPostCommitWork
                    (new _67
                     (xact_manager.getAccessManager(), heap,
                      page_for_delete.getPageNumber()));
            }

        }

        page_for_delete.unlatch();

        return (record_existed);

    }

    /**
     * Takes no row lock here. fetchFromSlot returns null when it produces no row, and the boolean
     * result reports only that.
     */
    public boolean fetch(
        _150 row_location,
        Object[] fetchRow,
        _606 validColumns,
        int[] outfield_status)
        throws _324 {
        if (container == null) {
            throw _259.heapIsClosed(heap.containerid);
        }
        _250 returnableRowLocation =
            (_250) row_location;
        _719 rh = returnableRowLocation.getRecordHandle(
                                                    container);
        // Get the page the row lives on ...
        _222 page = getPageForRecord(rh);

        int slot = page.getSlotNumber(rh);

        Object[] ret =
            page.fetchFromSlot(
                rh, slot, fetchRow, validColumns,
                outfield_status, false, false);

        boolean got_row = (ret != null);
        page.unlatch();

        return got_row;
    }

    /**
     * The record handle from insertRecord is dropped, and the result is 0 on every successful
     * path.
     */
    public int insert(
        Object[] row, 
        _606 validColumns)
        throws _324 {
        if (container == null) {
            throw _259.heapIsClosed(heap.containerid);
        }
        insertRecord(row, validColumns);

        return 0;
    }

    /**
     * Same insert path as insert, but the new handle is copied into the caller's location. That
     * location must be a _250, or the cast fails.
     */
    public void insertAndFetchLocation(
        Object[] row,
        _606 validColumns,
        _150 row_location)
        throws _324 {
        if (container == null) {
            throw _259.heapIsClosed(heap.containerid);
        }
        _719 rh = insertRecord(row, validColumns);

        _250 returnableRowLocation =
            (_250) row_location;
        returnableRowLocation.setFrom(rh);
    }

    /**
     * Follows the same lock, refetch and deleted-check order as delete, but updates the slot in
     * place. It returns false when the row is already deleted.
     */
    public boolean replace(
        _150 row_location,
        Object[] row,
        _606 validColumns)
        throws _324 {
        if (container == null) {
            throw _259.heapIsClosed(heap.containerid);
        }
        _250 returnableRowLocation =
            (_250) row_location;
        _719 rh =
            returnableRowLocation.getRecordHandle(
                                                container);
                                                
        _222 page_to_update = getPageForRecord(rh);

        int slot = page_to_update.getSlotNumber(rh);

		boolean record_existed = true;
        boolean latched = lockRowForUpdate(page_to_update, rh, slot);
		
		// the page was unlatched while waiting for the lock; get it again
		if(!latched){
			page_to_update = getPageForRecord(rh);
        	slot = page_to_update.getSlotNumber(rh);
		}
		
        if (page_to_update.isDeletedAtSlot(slot)) {
            record_existed = false;
        } else {
            page_to_update.updateAtSlot(slot, row, validColumns,
                                        null);
        }
        page_to_update.unlatch();
        return (record_existed);
    }

    /**
     * Forwards to the parent's init with the arguments reordered and recordFactory last. Only the
     * parent's result is returned.
     */
    _729 init(
        _456 container_key,
        _351 recordFactory,
        long estimatedRowCount,
        long estimatedRowSize,
        _129 reclaimSpace,
        int initialPages,
        int lockGranularity,
        _852 hold)
        throws _324 {
        return (
                super.init(
                           container_key, reclaimSpace, initialPages,
                           lockGranularity, hold, recordFactory));

    }

    protected long load(
        _456 container_key,
        _351 recordFactory,
        long estimatedRowCount,
        long container_id,
        boolean load_ascending,
        _136 input_source)
        throws _324 {
        long row_count = 0;
        // The load-ascending bit is ORed in below, so 5 becomes 7 when load_ascending is true.
        int container_flag = 5;


        if (load_ascending) {
            container_flag |= 2;
        }

        // The container is opened through the raw-store transaction of container_key, with a
        // locking policy made from that same transaction.
        container =
            super.init(
                                          container_key,
                                          container_key.getRawStoreXact(),
                                          container_flag,
                                          7,
                                          container_key.getRawStoreXact().newLockingPolicy
                                          (2,
                                           3,
                                           true),
                                          recordFactory);

        if (container == null) {
            throw _259.containerNotFound(container_id);
        }
        // Loading always begins on a newly added page rather than on an existing one.
        _222 loading_page = container.addPage();

        boolean needsLocation = input_source.needsRowLocation();
		// One location object is reused for every row. input_source is handed the same instance
		// each time, and the next setFrom overwrites it.
		_250 locationTemplate = null;
		if (needsLocation)
			locationTemplate = new _250();
			
        _606 validColumns = input_source.getValidColumns();
        int[] field_status = input_source.getFieldStates();

        try {

        Object[] row;
        while ((row = input_source.getNextRowFromRowSource()) != null) {
            // Counts every row read from the source, so a source yielding three rows makes load
            // return 3.
            row_count++;

            // Check to see if the next row will fit on the latched page

            _719 next_rh = loading_page.insert(row, validColumns,
                                                field_status, (byte) 1,
                                                0);

            // A null handle means the row did not fit on the latched page. The full page is
            // unlatched before a new one is added, so at most one page stays latched.
            if (next_rh == null) {
                // The page is full; continue on a new page.

                loading_page.unlatch();

                loading_page = container.addPage();

                next_rh = loading_page.insert(
                                               row, validColumns, field_status,
                                               (byte) 8, 0);
            }
            if (needsLocation) {
                locationTemplate.setFrom(next_rh);

                input_source.rowLocation(locationTemplate);
            }
        }

        // Unlatch the last page and, unless the container is
        // temporary, flush the container.

        loading_page.unlatch();

        // Temporary containers skip the flush.
        if (!recordFactory.isTemporary()) {
            container.flushContainer();
        }

        return (row_count);
		} finally {

        // Closing and nulling the container returns this object to the closed state. Later insert,
        // fetch, delete or replace calls then throw heapIsClosed.
        container.close();

        container = null;

        }
    }

    /**
     * Tries up to three places in order: the page from getPageForInsert(0), then the one from
     * getPageForInsert(1), then a freshly added page. Each page is unlatched before the next
     * attempt. The first non-null handle is returned, and the handle from the new page is returned
     * even if it is null. The byte flag is 8 when the target page has no records and 1 otherwise.
     */
    private _719 insertRecord(
        Object[] row, _606 validColumns)
        throws _324 {

        // First try the page the container offers for insert.

        _222 update_pg =
            container.getPageForInsert(0);

        if (update_pg != null) {
            _719 rh =
                update_pg.insert(
                                 row, validColumns, (int[])  null,
                                 update_pg.recordCount() == 0 ?
                                 (byte) 8
                                 : (byte) 1,
                                 0);

            update_pg.unlatch();
            update_pg = null;

            if (rh != null)
                return (rh);
        }

         // Then try to satisfy the insert without adding a page to
        // the container

        update_pg =
            container.getPageForInsert(
                                               1);

        if (update_pg != null) {
            _719 rh =
                update_pg.insert(
                                 row, validColumns, (int[]) null,
                                 update_pg.recordCount() == 0 ?
                                 (byte) 8
                                 : (byte) 1,
                                 0);

            update_pg.unlatch();
            update_pg = null;

            if (rh != null)
                return (rh);
        }

        update_pg = container.addPage();

        _719 rh =
            update_pg.insert(
                             row, validColumns, (int[]) null,
                             (byte) 8, 0);

        update_pg.unlatch();

        return (rh);
    }

    /**
     * Get the page that contains this record.
     */
    private _222 getPageForRecord(_719 rh)
        throws _324 {
        // Returns a latched page, which the caller must unlatch. A missing page raises
        // pageNotFound instead of returning null.
        _222 page =
            container.getPage(rh.getPageNumber());

        if (page == null)
            throw _259.pageNotFound(
                                                 heap.containerid,
                                                 rh.getPageNumber());

        return page;
    }

    /**
     * Lock a record for update on an already latched page. If the lock cannot be
     * granted at once, the page is unlatched and the lock is waited for.
     * 
     * @return Whether the page is still latched
     */
    private boolean lockRowForUpdate(_222 page, _719 rh, int slot)
        throws _324 {

        // The first lockRow call passes false so it does not wait while the page latch is held.
        _757.ASSERT(rh != null);

        // Try to lock the row being updated without waiting

        boolean gotAssessReq = lockRow(rh, init_forUpdate, false, 2);

        if (!gotAssessReq) {

            // unlatch the page and wait for the lock
            page.unlatch();
			// This clears only the local reference. The caller learns that the page was unlatched
			// from the false return value and must fetch it again.
			page = null;
            lockRow(rh, init_forUpdate, true, 2);

        }
        
        return gotAssessReq;
    }
    
}
