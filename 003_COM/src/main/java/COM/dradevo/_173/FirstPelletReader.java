/*
 * Finds the first entry of a commit index and uses the id stored there to read one heap row
 * through the inherited id-index lookup. It then returns that row's pellet for the instant the
 * same index entry holds. The heap is opened only to obtain row-location templates, and the id
 * must be stored before the lookup because setValues builds the search key from it.
 */
package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._39._1117;
import COM.dradevo._39._352;
import COM.dradevo._73._324;

/**
    Reads the first timing pellet in the stage heap, located through the
    first entry of the commit index.
*/
class FirstPelletReader extends IdIndexedHeap {
    long commitIndexId; // conglomerate number
    DatabaseInstant id; // commit index value

    FirstPelletReader(long heapId, long idIndexId, long _commitIndexId, _2374 stage) {
        super(heapId, idIndexId, new _2254(), 0, stage);
        commitIndexId = _commitIndexId;
    }

    _2212 read1stPellet(_1117 tc) throws _324 {
        // The field must be set before open(), which opens the heap through tc.
        this.tc = tc;
        _2213 indexRow = new _2213();
        _2213 keyRow = new _2213();

        open();
        
        // Each index row needs a location object before a scan can fetch into it.
        indexRow.setRowLocation(heapCc.newRowLocationTemplate());

        keyRow.setRowLocation(heapCc.newRowLocationTemplate());

        close();
        
        _352 minStartScan = tc.openScan(
            commitIndexId, false, 0, stage.getLockMode(),
            3,
            null, null, keyRow.getRowArray(),
            null, 0, null, null,
            0);
        
        // The scan has no start or stop key, so the first fetch returns the lowest entry of the
        // index.
        boolean anything = minStartScan.fetchNext(indexRow.getRowArray());
        if (!anything) {
            minStartScan.close();
            return null; // empty commit index
        }
        // This must come before read(), whose key lookup calls setValues and so uses this id.
        id = indexRow.getId().getInstant();
        minStartScan.close();
        _2254 heapRow = (_2254)read(tc);
        if (heapRow == null)
            return null;
        return heapRow.getPellet(indexRow.getInstant().getInstant());
    }

    /**
     * Overrides the base version, which puts a null id into the search key.
     */
    void setValues(_2377 row) {
        row.getId().setInstant(id);
        row.getSequence().setValue(sequence);
    }
}
