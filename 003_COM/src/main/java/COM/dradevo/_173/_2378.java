package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._1._2;
import COM.dradevo._1._7;
import COM.dradevo._157._1940;
import COM.dradevo._39._1117;
import COM.dradevo._39._150;
import COM.dradevo._39._202;
import COM.dradevo._39._352;
import COM.dradevo._73._324;

// This implements an unmanaged scan of the heap table and both the commit and id indexes.
public class _2378 {
    /**
     * Row buffers handed to fetchNextGroup. renew installs the index row arrays at element 0.
     */
    private final static int COMMIT_ARRAY_SIZE = 40;
    private final static int ID_ARRAY_SIZE = 4;

    Object[]   heap                          = new Object[1];
    Object[][] commitArray                   = new Object[COMMIT_ARRAY_SIZE][];
    Object[][] idArray                       = new Object[ID_ARRAY_SIZE][];

    // commitIndex, idIndex and heap indexes are used to fetch data from the scan.
    _2377   idIndex                       = new _2377();
    _2213    commitIndex                   = new _2213();

    // Two-dimensional id index "within" range to be scanned
    _2377   idScanTemplate                = new _2377();
    /**
     * The start key holds id and sequence, but the stop key only the id, so a range stays within
     * one transaction's entries.
     */
    _2377   idScanStart                   = new _2377(_2377.ID_SLOT + 1);
    _2377   idScanStop                    = new _2377(_2377.ID_SLOT);

    // One-dimensional commit index "within" range to be scanned.
    _2213    commitScanTemplate            = new _2213();
    _2213    commitScanStart               = new _2213(0);
    _2213    commitScanStop                = new _2213(0);

    _2376                 heapCol                       = new _2376();
    /**
     * heapPellet is created only once an observer is set.
     */
    _2254                heapPellet                    = null;

    boolean                   singleton                     = false;
    boolean                   singletonSpent                = false;

    _202                 heapCc                        = null;

    _352                 commitScan                    = null;
    _352                 idScan                        = null;

    _150                 commitRowLoc                  = null;
    _150                 idRowLoc                      = null;

    _2374                 init                          = null;
    _1117         tc                            = null;

    _2204                 lockAgent                     = null;

    _2219           pelletObserver               = null;

    private int               commitGroupEnd                = 0;
    private int               commitGroupPos                = 0;
    private int               idGroupEnd                    = 0;
    private int               idGroupPos                    = 0;
    private boolean           lockHeld                      = false;

    _2378(_1117 t,
               _2374 i,
               _2204 lck)
            throws _324 {
        // heap[0] is the fetch target for heap rows. It holds heapCol except briefly inside
        // reportPellet.
        heap[0] = heapCol;
        init = i;
        tc = t;
        lockAgent = lck;
    }

    void setPelletObserver(_2219 obs) {
        pelletObserver = obs;
        if (heapPellet == null)
            heapPellet = new _2254();
    }

    // reopen scan to cover the commit range between start and stop
    void renew(DatabaseInstant start,
               DatabaseInstant stop)
            throws _324 {

        if (idScan != null)
            idScan.close();
        if (commitScan != null)
            commitScan.close();
        if (heapCc != null)
            heapCc.close();
        if (lockHeld)
            releaseLock();

        // This read lock is held until nextTxn runs out of transactions and calls releaseLock,
        // or until the next renew.
        lockAgent.acquireReadLock();
        lockHeld = true;
        heapCc = tc.openConglomerate(init.getHeapId(),
                0,
                init.getLockMode(),
                init.getIsolationLevel());
        // The templates are built only on the first renew. commitRowLoc stays non-null afterwards,
        // so later calls reuse them.
        if (commitRowLoc == null) {
            commitIndex.setRowLocation(commitRowLoc = heapCc.newRowLocationTemplate());
            idIndex.setRowLocation(idRowLoc = heapCc.newRowLocationTemplate());
            idScanTemplate.setRowLocation(heapCc.newRowLocationTemplate());
            commitScanTemplate.setRowLocation(heapCc.newRowLocationTemplate());
            commitArray[0] = commitIndex.getRowArray();
            idArray[0] = idIndex.getRowArray();
        }

        commitScanStart.getInstant().setInstant(start);
        commitScanStop.getInstant().setInstant(stop);

        commitScan = tc.openScan(init.getCommitIndexId(), false, 0,
                init.getLockMode(),
                init.getIsolationLevel(),
                null, null, commitScanTemplate.getRowArray(),
                commitScanStart.getRowArray(), -1,
                null, commitScanStop.getRowArray(), -1);
        // Zeroing both counters makes the next nextCommitGroup fetch from the new scan. Clearing
        // idScan makes openIdScan open a fresh one.
        commitGroupEnd = commitGroupPos = 0;
        idScan = null;
    }

    // return null when no more transactions exist in scan's range.
    // return the begin instant of the next transaction.
    // before this method returns, either:
    //   (a) commitRowLoc contains the heap row loc of a singleton commit, or
    //   (b) the id scan is open on the id index entries for the commit.
    DatabaseInstant nextTxn() throws _324 {

        Object[] indexRow = nextCommitGroup();
        if (indexRow == null) {
            releaseLock();
            return null;
        }

        // Commit row columns: 0 begin instant, 1 commit instant, 2 flags, INDEX_COUNT the heap row
        // location.
        DatabaseInstant beginInstant = ((_1940) indexRow[0]).getInstant();
        DatabaseInstant instant = ((_1940) indexRow[1]).getInstant();

        // flag bit 1: single entry, flag bit 2: has pellet
        byte b = ((_2) indexRow[2]).getByte();
        singleton = (b & 1) != 0;
        // Defer opening the Id scan until we know that the txn has a link
        //
        boolean scannedPellet = false;
        // With no observer, pellet rows are never read, because the id scan then starts at
        // sequence 1.
        if (pelletObserver != null &&
                (b & 2) != 0) {
            // the pellet row is at sequence 0, the links start at 1
            openIdScan(instant, 0);
            scannedPellet = true;
            reportPellet(beginInstant);
        }

        // A singleton's row is fetched straight from its heap location. After a pellet, the id
        // scan is already past sequence 0, so the links follow without reopening.
        if (singleton) {
            commitRowLoc = (_150) indexRow[_2377.INDEX_COUNT];
            singletonSpent = false;
        }
        else if (!scannedPellet)
            openIdScan(instant, 1);

        return beginInstant;
    }

    // open the scan for the indicated commit.
    private void openIdScan(DatabaseInstant instant, int seq) throws _324 {
        // An existing scan is reopened rather than opened again.
        idScanStart.getId().setInstant(instant);
        idScanStart.getSequence().setValue(seq);

        idScanStop.getId().setInstant(instant);
        if (idScan == null)
            idScan = tc.openScan(init.getIdIndexId(), false, 0,
                    init.getLockMode(),
                    init.getIsolationLevel(),
                    null, null, idScanTemplate.getRowArray(),
                    idScanStart.getRowArray(), 1,
                    null, idScanStop.getRowArray(), -1);
        else
            idScan.reopenScan(idScanStart.getRowArray(), 1,
                    null, idScanStop.getRowArray(), -1);
    }

    // The scan has just been opened with the GE (begin) key of a commit.
    private void reportPellet(DatabaseInstant beginInstant) throws _324 {
        _150 pelletLoc = nextIdRowLoc();
        // Fetch the pellet into heapPellet, then restore heapCol so nextBytes keeps filling the
        // buffer it returns.
        heap[0] = heapPellet;
        heapCc.fetch(pelletLoc, heap, null, null);
        heap[0] = heapCol;

        _2212 pellet = heapPellet.getPellet(beginInstant);

        // Once the observer declines, pellet rows are skipped for all later transactions.
        boolean keepGoing = pelletObserver.reportPelletSighting(pellet);
        if (!keepGoing)
            pelletObserver = null;
    }

    // return a _2376 read for accessing the next byte argument.
    // One of three things must be true on method entry:
    //   (a) this is a singleton commit and singletonSpent was false on entry.
    //   (b) this scan has just been opened and idRowLoc is positioned at GE.
    //   (c) this scan has already been opened and idRowLoc is positioned at
    //       an id index row for this transaction that has not yet been returned.
    _2376 nextBytes()
            throws _324 {

        // singletonSpent lets the single row be returned once. The next call returns null.
        if (singleton) {
            if (singletonSpent)
                return null;
            heapCc.fetch(commitRowLoc, heap, null, null);
            singletonSpent = true;
            // This is the same heapCol instance every call, and the next fetch overwrites its
            // contents.
            return heapCol;
        }

        // fetch the next row location from the id index,
        // and fetch the corresponding row from the heap.

        _150 rowLoc = nextIdRowLoc();
        if (rowLoc == null)
            return null;
        heapCc.fetch(rowLoc, heap, null, null);
        return heapCol;
    }

    private Object[] nextCommitGroup() throws _324 {
        if (commitGroupPos >= commitGroupEnd) {
            int n = commitScan.fetchNextGroup(commitArray, null);
            if (n == 0)
                return null;

            // Restart the scan at the last key of this group, so the next fetchNextGroup continues
            // from there instead of the old start.
            commitScanStart.getInstant().setInstant(((_1940) commitArray[n-1][0]).getInstant());
            commitScan.reopenScan(commitScanStart.getRowArray(), -1,
                    null, commitScanStop.getRowArray(), -1);
            commitGroupEnd = n;
            commitGroupPos = 0;
        }
        return commitArray[commitGroupPos++];
    }

    private _150 nextIdRowLoc()
            throws _324 {
        if (idGroupPos >= idGroupEnd) {
            int n = idScan.fetchNextGroup(idArray, null);
            if (n == 0)
                return null;
            // Same as for the commit scan: restart at the last id and sequence fetched.
            idScanStart.getId().setInstant(((_1940) idArray[n-1][0]).getInstant());
            idScanStart.getSequence().setValue(((_7) idArray[n-1][1]).getInt());
            idScan.reopenScan(idScanStart.getRowArray(), -1,
                              null, idScanStop.getRowArray(), -1);
            idGroupEnd = n;
            idGroupPos = 0;
        }
        // Column 2 of an id index row is the heap row location.
        idRowLoc = (_150) idArray[idGroupPos++][2];

        return idRowLoc;
    }

    private void releaseLock() throws _324 {
        lockAgent.releaseLock(tc);
        lockHeld = false;
    }
}
