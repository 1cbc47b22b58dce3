package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._146._1924;
import COM.dradevo._146._1925;
import COM.dradevo._24._452;
import COM.dradevo._39._1117;
import COM.dradevo._39._150;
import COM.dradevo._39._202;
import COM.dradevo._73._324;
import COM.dradevo._82._412;

import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * _2374 kept in three conglomerates: a heap, an index on id and sequence, and a commit index.
 * Their numbers are stored under Stage2ConglomIds as "heap,idIndex,commitIndex".
 */
public class _2374 {

    /**
     * Private and never assigned, so the sync marker always uses sequence 0.
     */
    private static int syncSequence;
    static int defaultSequence = 1;
    static final byte
        FLAG_ONE = 1, FLAG_TWO = 2;
    static final String CONGLOM_IDS_PROPERTY = "Stage2ConglomIds";
    long heapId; // conglomerate number of heap
    long idIndexId; // conglomerate number of sequence no. index
    long commitIndexId; // conglomerate number of commit index
    int lockMode;
    int isolationLevel;
    boolean rowLevelLocking;
    _2389 trunc; // truncate mechanism object
    boolean newlyCreated;
    DatabaseInstant  bootLimit;

    _2212 firstPellet;

    // used by truncateAll and at boot
    IdIndexedHeap   targetSyncMarker;
    _2255  heapMarker;

    public _2374( boolean create,
                  _1117 tc,
                  Properties prop)
        throws _324 {
        // Row-level locking is on unless the property says otherwise, and it selects which lock
        // mode and isolation level pair is used.
        rowLevelLocking =  Boolean.valueOf( _452.getServiceProperty(tc, "cloudscape.stage.rowLevelLocking", "true")).booleanValue();
        if( rowLevelLocking) {
          lockMode = 6; 
          isolationLevel = 2;
        } else {
          lockMode = 7; 
          isolationLevel = 3;
        }
        int type = _412.getReplicationType(prop);
		if(create) {
            Object[] row1 = new Object[1];
            row1[0] = new _2376();
            // Each heap row is a single _2376.
            heapId = tc.createConglomerate(
                "heap",
                                           row1,
                new Properties(),
                0);
            _202 cc =
                tc.openConglomerate(
                    heapId,
                    268435456,
                    7,
                    3);

            // At creation, one row-location template serves both index row templates.
            _150  rowLoc = cc.newRowLocationTemplate();
            _2377 idIndexRow = new _2377();
            idIndexRow.setRowLocation(rowLoc);

            idIndexId =
                tc.createConglomerate(
                    "BTREE",
                    idIndexRow.getRowArray(),
                    idIndexRow.getProps(heapId),
                    0);
            
            _2213 commitIndexRow = new _2213();
            commitIndexRow.setRowLocation(rowLoc);

            commitIndexId =
                tc.createConglomerate(
                    "BTREE",
                    commitIndexRow.getRowArray(),
                    commitIndexRow.getProps(heapId),
                    0);

            cc.close();
            // Saving the ids in prop lets a later boot without create find the conglomerates
            // through parseConglomIds.
            prop.put(CONGLOM_IDS_PROPERTY, formatConglomIds());
            newlyCreated = true;
        } else {
            parseConglomIds(prop.getProperty(CONGLOM_IDS_PROPERTY));
            newlyCreated = false;
            // Replication type 8 takes the boot limit from the sync marker; other types take it
            // from the first timing pellet. With no marker row or no pellet, bootLimit stays null.
            if (type == 8) {
                initSyncMarker();
                if (targetSyncMarker.read(tc) == null) {
                    bootLimit = null;
                } else {
                    bootLimit = heapMarker.getInstant();
                }
            } else {
                firstPellet = pelletReader().read1stPellet(tc);
                if (firstPellet != null) {
                    bootLimit = firstPellet.getInstant();
                }
            }
        }
        // Commits the creation or the boot reads before the constructor returns.
        tc.commit();
    }

    boolean supportsConcurrency() {
      return rowLevelLocking;
    }

    _2212 get1stTimingPellet() {
      return firstPellet;
    }

    FirstPelletReader pelletReader() {
        return
            new FirstPelletReader(heapId, idIndexId, commitIndexId, this);
    }

    public _2439 append(_2260 _context,DatabaseInstant _id) throws _324{
        // A stage created in this run ignores the given id and appends with a null id.
        if(newlyCreated)
           _id = null;
        return new _2439(_context,this,_id,bootLimit);
    }

    public _2378 scan(_2260 _context) throws _324{
        return new _2378(_context.getTransactionController(),this, _context.getLockAgent());
    }

    public _2378 scan(_1117 tc,_1924 lockAgent) throws _324{
        return new _2378(tc,this,new _2204(lockAgent, true));
    }

    /**
        Truncates the stage up to a timing pellet.
    */
    _2212 truncate(_2260 _context) throws _324{
        // Built on first use and reused after that.
        if (trunc == null) {
            trunc = new _2389(this);
        }
        return trunc.deleteToPellet(_context);
    }

    /**
        Deletes through the truncate mechanism using truncateKey, then
        records the target instant in the sync marker.
    */
    void truncateAll(_2260 _context, DatabaseInstant _target, DatabaseInstant truncateKey) throws _324{
        if (trunc == null) {
            trunc = new _2389(this);
        }
        trunc.delete(_context, truncateKey);
        // The marker is built here when neither boot nor an earlier truncateAll has built it.
        if( targetSyncMarker == null)
          initSyncMarker();
        // heapMarker is targetSyncMarker's column, so setting it before update writes the target
        // instant into the marker row.
        heapMarker.setInstant(_target);
        targetSyncMarker.update(_context.getTransactionController());
    }

    private void initSyncMarker() {
      heapMarker =  new _2255();
      targetSyncMarker = newSpecial(heapMarker,syncSequence);
    }

    IdIndexedHeap newSpecial(_2376 h,int sequence) {
      return new IdIndexedHeap(heapId, idIndexId, h , sequence, this);
    }

    private void parseConglomIds(String _str) throws _324{
        // Expects three comma-separated longs, e.g. "12,13,14". A missing token or a non-number is
        // a bad format, and extra tokens are ignored.
        StringTokenizer st = new StringTokenizer(_str, ",");
        try {
            heapId = Long.parseLong(st.nextToken());
            idIndexId = Long.parseLong(st.nextToken());
            commitIndexId = Long.parseLong(st.nextToken());
        } catch (NumberFormatException e) {
            throw _1925.badConglomIdFormat();
        } catch (NoSuchElementException e) {
            throw _1925.badConglomIdFormat();
        }
    }

    private String formatConglomIds() {
        return new StringBuffer(Long.toString(heapId))
        .append(",")
        .append(Long.toString(idIndexId))
        .append(",")
        .append(Long.toString(commitIndexId)).toString();
    }

    long getHeapId() {
        return heapId;
    }

    long getIdIndexId() {
        return idIndexId;
    }

    long getCommitIndexId() {
        return commitIndexId;
    }

    int getLockMode() {
        return lockMode;
    }

    int getIsolationLevel() {
        return isolationLevel;
    }
}
