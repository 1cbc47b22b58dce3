package COM.dradevo._173;

import COM.dradevo._39._1117;
import COM.dradevo._39._150;
import COM.dradevo._39._202;
import COM.dradevo._39._352;
import COM.dradevo._73._324;

/**
 * Heap rows of one _2376 each, found through a B-tree keyed by id and sequence that holds the
 * heap row location.
 */
class IdIndexedHeap {
    /**
     * A one-column row that wraps heapCol, so fetch and replace read into and write from heapCol
     * directly.
     */
    Object[]  heap = new Object[1];
    _150 rowLocation;
    /**
     * Once true, the known rowLocation is reused and later reads and updates skip the index scan.
     */
    boolean found = false;
    _2377   idIndex =  new _2377(); // row fetched from the id index
    _2377  idScanTemplate =  new _2377(); // template row for the id index scan
    _2377  idScanKey = new _2377(1); // search key
    long heapId; // conglomerate number
    long idIndexId; // conglomerate number
    _202 heapCc;
    _2376 heapCol;
    int sequence;
    _1117 tc; // for extending member function use
    _2374 stage;

    IdIndexedHeap(long _heapId, long _indexId, _2376 _heapCol, int _sequence, _2374 _stage) {
        heapId = _heapId;
        idIndexId = _indexId;
        heapCol = _heapCol;
        sequence = _sequence;
        stage = _stage;
        heap[0] = heapCol;
    }

    /**
        Do a key lookup for a value in the heap.
    */
    _2376 read(_1117 _tc) throws _324 {
        tc = _tc;
        open();
        // idIndex holds rowLocation itself, so a successful index fetch fills rowLocation for this
        // heap fetch.
        if (found || (found = findInIdIndex())) {
            heapCc.fetch(rowLocation, heap, null, null);
            close();
            return heapCol;
        } else {
          close();
          return null;
        }
    }

    /**
        Insert or overwrite a value in the heap.
    */
    void update(_1117 _tc) throws _324 {
        tc = _tc;
        open();
        if (found || (found = findInIdIndex())) {
            heapCc.replace(rowLocation, heap, null);
        } else {
            // Fills rowLocation, the object idIndex refers to, so the index row inserted below
            // points at the new heap row.
            heapCc.insertAndFetchLocation(heap, null, rowLocation);
            _202 idIndexCc =
                tc.openConglomerate(
                    idIndexId,
                    268435456,
                    stage.getLockMode(),
                    3);
            setValues(idIndex);
            idIndexCc.insert(idIndex.getRowArray(), null);
            idIndexCc.close();
            found = true;
        }
        close();
    }

    private boolean findInIdIndex() throws _324 {
        // idScanKey serves as both start and stop key, so only the entry for this id and sequence
        // is sought.
        setValues(idScanKey); // set search id
        _352 scan =
            tc.openScan(
                idIndexId,
                false,
                0,
                stage.getLockMode(),
                3,
                null,
                null,
                idScanTemplate.getRowArray(),
                idScanKey.getRowArray(),
                1,
                null,
                idScanKey.getRowArray(),
                -1);
        boolean found =  scan.fetchNext(idIndex.getRowArray());
        scan.close();
        return found;
    }

    /**
     * The base key has a null id; FirstPelletReader overrides this to supply one.
     */
    void setValues(_2377 row) {
        row.getId().setInstant(null);
        row.getSequence().setValue(sequence);
    }

    void open() throws _324 {
        heapCc =
            tc.openConglomerate(
                heapId,
                268435456,
                stage.getLockMode(),
                3);

        // Templates are built only on the first open, so rowLocation keeps the identity that
        // idIndex refers to.
        if (rowLocation == null) {
            rowLocation = heapCc.newRowLocationTemplate();
            idIndex.setRowLocation(rowLocation); // fill it in later
            idScanTemplate.setRowLocation(heapCc.newRowLocationTemplate());
        }
    }

    void close() throws _324 {
        heapCc.close();
    }
}
