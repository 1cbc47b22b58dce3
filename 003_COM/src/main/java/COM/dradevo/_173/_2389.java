package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._39._1117;
import COM.dradevo._39._150;
import COM.dradevo._39._202;
import COM.dradevo._39._352;
import COM.dradevo._73._324;

class _2389 {
    /**
     * heap[0] always holds heapPellet, so every heap fetch here decodes a pellet.
     */
    Object[] heap = new Object[1];
    _2377 idIndex = new _2377();
    _2213 commitIndex = new _2213();
    _2377 idScanTemplate = new _2377();
    /**
     * One id-only key serves as both start and stop, so the scan covers every sequence of one
     * transaction, pellet row included.
     */
    _2377 idScanKey = new _2377(_2377.ID_SLOT);
    _2213 commitScanTemplate = new _2213();
    _2213 commitScanKey = new _2213(0);
    _2254 heapPellet = new _2254();

    _150 loc;
    _2374 init;
    _202 heapCc;
    _352 deleteScan;
    _352 commitScan;
    _1117 tc;

    _2389(_2374 i) {
        init = i;
        heap[0] = heapPellet;
    }

    // Delete the transactions in the commit index scanned from 'cutoff' onward
    void delete(_2260 ctx, DatabaseInstant cutoff) throws _324 {
        openScans(ctx, 7, cutoff);

        // Each commit row leaves the index only after its heap and id rows are gone.
        while (commitScan.fetchNext(commitIndex.getRowArray())) {
            deleteCommit(commitIndex.getId().getInstant(), commitIndex.getFlags().getByte());
            commitScan.delete();
        }
        closeScans();
    }

    private void closeScans() throws _324 {
        if (deleteScan != null)
            deleteScan.close();
        commitScan.close();
        heapCc.close();
    }

    private void openScans(_2260 ctx,
                           int lockMode,
                           DatabaseInstant cutoff)
            throws _324 {
        // Write lock taken here, on every call to openScans.
        ctx.getLockAgent().acquireWriteLock();
        tc = ctx.getTransactionController();

        heapCc = tc.openConglomerate(init.getHeapId(),
                268435456,
                lockMode,
                3);
        // idIndex and commitIndex share loc. Each fetch from either index leaves that row's heap
        // location in loc, which heapCc.delete(loc) then removes.
        if (loc == null) {
            loc = heapCc.newRowLocationTemplate();
            idScanTemplate.setRowLocation(heapCc.newRowLocationTemplate());
            commitScanTemplate.setRowLocation(heapCc.newRowLocationTemplate());
            idIndex.setRowLocation(loc);
            commitIndex.setRowLocation(loc);
        }

        // No stop key is given, so the commit scan runs from cutoff to the end of the index.
        commitScanKey.getInstant().setInstant(cutoff);

        commitScan = tc.openScan(init.getCommitIndexId(), false,
                268435456,
                lockMode,
                3,
                null, null, commitScanTemplate.getRowArray(),
                commitScanKey.getRowArray(), 1,
                null, null, 0);
        // The id scan is opened lazily by openIdScan, only for a commit that needs it.
        deleteScan = null;
    }

    // Delete transactions from the start of the commit index up to the next
    // pellet-bearing transaction after the first one, and return that pellet.
    // Return null if there is none.
    _2212 deleteToPellet(_2260 ctx) throws _324 {
        openScans(ctx, init.getLockMode(), null);
        boolean atFirstCommit = true;
        while (commitScan.fetchNext(commitIndex.getRowArray())) {
            DatabaseInstant startInstant = commitIndex.getId().getInstant();
            byte b = commitIndex.getFlags().getByte();
            // flag bit 2: has pellet
            if ((b & 2) != 0 && !atFirstCommit) {
                DatabaseInstant stopInstant = commitIndex.getInstant().getInstant();
                _2212 ret = pelletAt(startInstant, stopInstant);
                deleteScan.close();
                commitScan.close();
                heapCc.close();
                return ret;
            }
            deleteCommit(startInstant, b);
            commitScan.delete();
            atFirstCommit = false;
        }
        closeScans();
        return null;
    }

    // delete the commit row and all the index rows reachable therefrom.
    private void deleteCommit(DatabaseInstant start, byte flags) throws _324 {
        // flag bit 1: single entry, flag bit 2: has pellet
        if ((flags & 1) != 0)
            heapCc.delete(loc);
        // The singleton heap row was deleted while loc still held the commit row's location. The
        // id scan below overwrites loc.
        if ((flags & 1) == 0 ||
                (flags & 2) != 0) {
            // delete the id index rows of this transaction, including
            // any pellet row, and the heap rows they point to
            openIdScan(start);
            while (deleteScan.fetchNext(idIndex.getRowArray())) {
                // loc was just filled from this id index row.
                heapCc.delete(loc);
                deleteScan.delete();
            }
        }
    }

    // return the pellet associated with the end transaction argument.
    private _2212 pelletAt(DatabaseInstant start, DatabaseInstant stop) throws _324 {
        openIdScan(start);
        // The first id row of the transaction is its pellet row, sequence 0.
        deleteScan.fetchNext(idIndex.getRowArray());
        heapCc.fetch(loc, heap, null, null);
        // The pellet is keyed by the commit's stop instant.
        return heapPellet.getPellet(stop);
    }

    private void openIdScan(DatabaseInstant start) throws _324 {
        idScanKey.getId().setInstant(start);

        if (deleteScan == null)
            deleteScan = tc.openScan(init.getIdIndexId(), false,
                    268435456,
                    init.getLockMode(),
                    3,
                    null, null, idScanTemplate.getRowArray(),
                    idScanKey.getRowArray(), 1,
                    null, idScanKey.getRowArray(), -1);
        else
            deleteScan.reopenScan(idScanKey.getRowArray(), 1,
                    null, idScanKey.getRowArray(), -1);
    }
}
