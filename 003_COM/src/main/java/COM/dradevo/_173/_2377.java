package COM.dradevo._173;

import COM.dradevo._1._7;
import COM.dradevo._157._1940;
import COM.dradevo._39._150;

import java.util.Properties;

// index rows are used by _2378 and _2389 to hold commit and id
// index rows.
class _2377 {

    /**
     * Slot order of an id index row: id, then sequence, then the heap row location. getProps
     * describes these same three columns.
     */
    static final int INDEX_COUNT = 3;
    static final int ID_SLOT = 0;
    static final int SEQUENCE_SLOT = 1;
    static final int ROW_LOCATION_SLOT = 2;

    Object[] index;
    int n;
    _1940 id;
    _7 sequence;
    _150 rowLocation;

    _2377() {
        this(INDEX_COUNT - 1);
    }

    /**
     * n is the highest slot used, so the array holds n+1 columns. 2 gives a full row, 1 an id plus
     * sequence key, and 0 an id-only key.
     */
    _2377(int n) {
        this.n = n;
        index = new Object[n+1];
        switch (n) {
            case INDEX_COUNT - 1:
            case INDEX_COUNT - 2:
                index[SEQUENCE_SLOT] = sequence = new _7();
                // fall through
            case INDEX_COUNT - 3:
                index[ID_SLOT] = id = new _1940();
                break;
        }
    }

    _1940 getId() { return id; }
    _7 getSequence() { return sequence; }
    _150 getRowLocation() { return rowLocation; }

    void setRowLocation(_150 loc) {
        rowLocation = loc;
        index[ROW_LOCATION_SLOT] = loc;
    }

    Object[] getRowArray() { return index; }

    /**
     * Id and sequence together are unique, and duplicates are refused.
     */
    Properties getProps(long heapId) {
        Properties props = new Properties();
        props.put("allowDuplicates", "false");
        props.put("nKeyFields", String.valueOf(INDEX_COUNT));
        props.put("nUniqueColumns", String.valueOf(INDEX_COUNT - 1));
        props.put("rowLocationColumn", String.valueOf(INDEX_COUNT-1));
        props.put("baseConglomerateId", String.valueOf(heapId));
        return props;
    }
}
