package COM.dradevo._169;

import COM.telvarel.types.DependableFinder;
import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._10._911;
import COM.dradevo._12._478;
import COM.dradevo._12._534;
import COM.dradevo._140._1867;
import COM.dradevo._140._2031;
import COM.dradevo._145._2016;
import COM.dradevo._158._1904;
import COM.dradevo._158._1905;
import COM.dradevo._24._606;
import COM.dradevo._34._108;
import COM.dradevo._49._1096;
import COM.dradevo._49._183;
import COM.dradevo._5._1207;
import COM.dradevo._5._2348;
import COM.dradevo._5._544;
import COM.dradevo._65._709;
import COM.dradevo._68._349;
import COM.dradevo._68._457;
import COM.dradevo._68._976;
import COM.dradevo._68._984;
import COM.dradevo._73._324;
import COM.dradevo._89._700;
import COM.dradevo._89._701;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * Constant action for a replicated delete. It carries the key signature, key positions and key
 * conglomerate id, plus dependency-manager state as in the insert action. Transient fields are not
 * serialized, so after readExternal hashKey and generatedClass are null and valid is false.
 */
public class _2177 extends _1207 implements
																_1904, _544 {
    public static final String CLASS_NAME = "COM.dradevo._169._2177";

    // Overall table and user state.
    public boolean tableIsPublished;
    public _1867 deleteToken;
    public _2031 keySignature;
    public int[] keyPositions;
    public long keyConglomId;
    private String schemaName;
    private String tableName;
    public UUID dependencyId;
    public static final int FORMAT_NUMBER = 16523;
    private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

    /* Replication. */
    private transient _1905 hashKey;
    private transient boolean valid = false;
    private transient _534 cachedInfo;
    private transient _108 generatedClass;

    /**
     * Used when rebuilding from a stream; readExternal then fills the fields.
     */
    public _2177() {
        super();
    }

    public _2177(long baseTableConglomId,
                                   _478[] irgs,
                                   long[] indexCIDS,
                                   _183 emptyHeapRow,
                                   boolean deferred,
                                   boolean tableIsPublished,
                                   UUID targetUUID,
                                   int lockMode,
                                   // Replication specific state.
                                   _1867 deleteToken,
                                   _2031 keySignature,
                                   int[] keyPositions,
                                   long keyConglomId,
                                   String schemaName,
                                   String tableName,
                                   // End replication specific state.
                                   _2348[] fkInfo,
                                   _606 resultDescription,
                                   UUID dependencyId)
    throws _324 {
        super(baseTableConglomId,
                irgs,
                indexCIDS,
                emptyHeapRow,
                deferred,
                targetUUID,
                lockMode,
                fkInfo,
                resultDescription);

        this.tableIsPublished = tableIsPublished;
        this.deleteToken = deleteToken;
        this.keySignature = keySignature;
        this.keyPositions = keyPositions;
        this.keyConglomId = keyConglomId;
        this.schemaName = schemaName;
        this.tableName = tableName;
        this.dependencyId = dependencyId;
        this.valid = true;
    }

    public void executeConstantAction(_1096 activation)
    throws _324 {
    }

    public byte[] getFormatId() {
        return FORMAT_ID;
    }

    public void readExternal(ObjectInput in)
    throws IOException, ClassNotFoundException {
        // This order differs from the constructor's, with dependencyId before keyConglomId, but it
        // must match writeExternal exactly. Change both together.
        super.readExternal(in);
        try {
            tableIsPublished = in.readBoolean();
            deleteToken = (_1867)in.readObject();
            keySignature = (_2031)in.readObject();
            keyPositions = _911.readIntArray(in);
            dependencyId = (UUID)in.readObject();
            keyConglomId = in.readLong();
            schemaName = (String)in.readObject();
            tableName = (String)in.readObject();
        } catch (ClassCastException cce) {
            throw new StreamCorruptedException(cce.getMessage());
        }
    }

    public void writeExternal(ObjectOutput out)
    throws IOException {
        super.writeExternal(out);
        out.writeBoolean(tableIsPublished);
        out.writeObject(deleteToken);
        out.writeObject(keySignature);
        _911.writeIntArray(out, keyPositions);
        out.writeObject(dependencyId);
        out.writeLong(keyConglomId);
        out.writeObject(schemaName);
        out.writeObject(tableName);
    }

    /* Replication. -------------------------------------------------------- */

    public _1905 getHashKey() {
        return hashKey;
    }

    public void setHashKey(_1905 key) {
        hashKey = key;
    }

    /**
     * prepare to invalidate cached extensions
     *
     */
    public void prepareToInvalidate(_457 p,
                                    int invalidationType,
                                    _709 lcc) {
        // no-op
    }

    /**
     * Builds a new _2227 on every call.
     */
    public _2016 getActivation(_701 lcc)
    throws _324 {
        _2016 ld =
            new _2227(lcc);
        return ld;
    }


    /**
     * Is it still valid
     *
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * make this id invalid
     *
     */
    public boolean makeInvalid(_709 lcc) {
        makeInvalid(0, lcc);
        return true;
    }

    /**
     * make this constant action invalid.
     *
     * @param what what action to make invalid (on a schema, table, conglomerate?)
     */
    public void makeInvalid(int what,
                            _709 lcc) {
        // Invalidation is one-way. valid becomes false, the action is dropped from the factory and
        // its dependencies are cleared. A failure while clearing is ignored so the drop still
        // stands.
        _984 dm =
            ((_976)
             _700.getContext("DependencyContext")).getDependencyManager();

        valid = false;
        ((_2199) _700.getContext("ExecutionContext")).getRepConstantActionFactory().drop(this);
        try {
            dm.clearDependencies(this);
        }
        catch (_324 se) {
            ;// ignore
        }
    }

    /**
     * rebuild this id.
     *
     */
    public void makeValid(_709 lcc)
    throws _324 {
        // Always throws, so an invalidated action is never revived.
        throw _349.unableToRevalidate("_2177");
    }

    /**
     * Is this a persistent object or not.
     *
     */
    public boolean isPersistent() {
        return false;
    }

    /**
     * is this a unique identifier.
     *
     */
    public UUID getObjectID() {
        return dependencyId;
    }

    /**
     * what is my dependency type
     *
     */
    public String getObjectName() {
        return "_2177";
    }

    /**
     * dependable type
     *
     */
    public String getClassType() {
        return "_2177";
    }

    /**
     * Gets the provider's dependable finder.
     *
     * @return	always null.
     */
    public DependableFinder getDependableFinder() {
        return null;
    }

    public UUID getTableId() {
        return targetUUID;
    }

    public _2031 getKeySignature() {
        return keySignature;
    }

    public String getTableName() {
        return tableName;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public _1867 getDeleteToken() {
        return deleteToken;
    }

    public _183 getEmptyKeyRow()
    throws _324 {
        // A new row is built from keySignature on every call. A null keySignature throws
        // NullPointerException.
        return keySignature.makeRow();
    }

    public long getKeyConglomId() {
        return keyConglomId;
    }

    public long getBaseTableConglomId() {
        // The inherited conglomId, which the constructor received as baseTableConglomId.
        return conglomId;
    }

    public void setGeneratedClass(_108 activationClass) {
        generatedClass = activationClass;
    }

}
