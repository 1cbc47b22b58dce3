package COM.dradevo._169;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._10._911;
import COM.dradevo._12._478;
import COM.dradevo._140._1867;
import COM.dradevo._24._606;
import COM.dradevo._49._1096;
import COM.dradevo._49._183;
import COM.dradevo._5._1209;
import COM.dradevo._5._2348;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * Constant action for a replicated update. It adds the publish flag, the 1-based changed column
 * numbers, the key positions and the update token to the superclass state, and serializes them
 * after that state.
 */
public class _2175 extends _1209 {
    public static final String CLASS_NAME = "COM.dradevo._169._2175";

    // Overall table and user state.
    public boolean tableIsPublished;
    private int[] changedColumnIds; //1-based
    private int[] keyPositions;
    private _1867 updateToken;
    public static final int FORMAT_NUMBER = 16524;
    private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

    /**
     * Used when rebuilding from a stream; readExternal then fills the fields.
     */
    public _2175() {

    }

    public _2175(long conglomId,
            _478[] irgs,
            long[] indexCIDS,
            _183 emptyHeapRow,
            boolean deferred,
            UUID targetUUID,
            int lockMode,
            boolean tableIsPublished,
            int[] changedColumnIds, //1-based
            int[] keyPositions,
            _1867 updateToken,
            _2348[] fkInfo,
            _606 resultDescription,
            boolean singleRowSource)
            throws _324 {
        super(conglomId,
                irgs,
                indexCIDS,
                emptyHeapRow,
                deferred,
                targetUUID,
                lockMode,
                changedColumnIds,
                fkInfo,
                resultDescription,
                singleRowSource);

        this.tableIsPublished = tableIsPublished;
        this.changedColumnIds = changedColumnIds; //1-based
        this.keyPositions = keyPositions;
        this.updateToken = updateToken;
    }

    public void executeConstantAction(_1096 activation)
            throws _324 {
    }

    public byte[] getFormatId() {
        return FORMAT_ID;
    }

    public void readExternal(ObjectInput in)
            throws IOException, ClassNotFoundException {
        // Fields must be read in exactly the order writeExternal writes them. A wrong object type
        // in the stream surfaces as StreamCorruptedException, an IOException, rather than a
        // ClassCastException.
        super.readExternal(in);
        try {
            tableIsPublished = in.readBoolean();
            changedColumnIds = _911.readIntArray(in); //1-based
            keyPositions = _911.readIntArray(in);
            updateToken = (_1867) in.readObject();
        }
        catch (ClassCastException cce) {
            throw new StreamCorruptedException(cce.getMessage());
        }
    }

    public void writeExternal(ObjectOutput out)
            throws IOException {
        super.writeExternal(out);
        out.writeBoolean(tableIsPublished);
        _911.writeIntArray(out, changedColumnIds); //1-based
        _911.writeIntArray(out, keyPositions);
        out.writeObject(updateToken);
    }

    public _1867 getUpdateToken() {
        return updateToken;
    }

    public int[] getChangedColumnIds() {
        return changedColumnIds;
    }

    public int[] getKeyPositions() {
        return keyPositions;
    }
}
