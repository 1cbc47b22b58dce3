package COM.dradevo._169;

import COM.telvarel.types.DependableFinder;
import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._12._478;
import COM.dradevo._12._534;
import COM.dradevo._140._1867;
import COM.dradevo._140._2031;
import COM.dradevo._145._2016;
import COM.dradevo._158._1904;
import COM.dradevo._158._1905;
import COM.dradevo._34._108;
import COM.dradevo._49._1096;
import COM.dradevo._5._1208;
import COM.dradevo._5._2348;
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
import java.util.Properties;

/**
 * Constant action for a replicated insert, tracked by the dependency manager under dependencyId.
 * Transient fields are not serialized, so after readExternal hashKey and generatedClass are null
 * and valid is false.
 */
public class _2176 extends _1208 implements _1904 {
    public static final String CLASS_NAME = "COM.dradevo._169._2176";

    // Overall table and user state.
    public boolean tableIsPublished;
    public _1867 insertToken;
    public _2031 rowSignature;
    private String schemaName;
    private String tableName;
    public UUID dependencyId;
    public static final int FORMAT_NUMBER = 16432;
    private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

    /* Replication. */
    private transient _1905 hashKey;
    private transient boolean valid = false;
    private transient _534 cachedInfo;
    private transient _108 generatedClass;

    public _2176() {

    }

    public _2176(long conglomId,
            _478[] irgs,
            long[] indexCIDS,
            boolean deferred,
            boolean tableIsPublished,
            UUID targetUUID,
            int lockMode,
            // Replication specific state.
            _1867 insertToken,
            _2031 rowSignature,
            String schemaName,
            String tableName,
            // End replication specific state.
            Properties constraintConfiguration,
            _2348[] fkInfo,
            boolean[] streamStorable,
            UUID dependencyId)
            throws _324 {
        super(conglomId,
                irgs,
                indexCIDS,
                deferred,
                constraintConfiguration,
                targetUUID,
                lockMode,
                fkInfo,
                streamStorable);

        this.tableIsPublished = tableIsPublished;
        this.insertToken = insertToken;
        this.rowSignature = rowSignature;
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
        // Read order must match writeExternal exactly; changing one requires the same change in
        // the other. A wrong object type surfaces as StreamCorruptedException.
        super.readExternal(in);
        try {
            tableIsPublished = in.readBoolean();
            insertToken = (_1867) in.readObject();
            rowSignature = (_2031) in.readObject();
            schemaName = (String) in.readObject();
            tableName = (String) in.readObject();
            dependencyId = (UUID) in.readObject();
        }
        catch (ClassCastException cce) {
            throw new StreamCorruptedException(cce.getMessage());
        }
    }

    public void writeExternal(ObjectOutput out)
            throws IOException {
        super.writeExternal(out);
        out.writeBoolean(tableIsPublished);
        out.writeObject(insertToken);
        out.writeObject(rowSignature);
        out.writeObject(schemaName);
        out.writeObject(tableName);
        out.writeObject(dependencyId);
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
     * Instantiates the class set through setGeneratedClass when there is one, otherwise builds a
     * _2226.
     */
    public _2016 getActivation(_701 lcc)
            throws _324 {
        _2016 ad = null;
        if (generatedClass != null) {
            ad = (_2016) (generatedClass.newInstance());
        }
        else
            ad = new _2226(lcc);
        return ad;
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
        // Delegates with 0 for what; the overload shown does not use that argument.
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
        // Always throws, so an invalidated action is never revived and must be rebuilt.
        throw _349.unableToRevalidate("_2176");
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
        return "_2176";
    }

    /**
     * dependable type
     *
     */
    public String getClassType() {
        return "_2176";
    }

    /**
     * Gets the provider's dependable finder.
     *
     * @return	always null.
     */
    public DependableFinder getDependableFinder() {
        return null;
    }

    public _2031 getRepRowSignature() {
        return rowSignature;
    }

    public UUID gettableID() {
        return targetUUID;
    }

    public String getTableName() {
        return tableName;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public _1867 getInsertToken() {
        return insertToken;
    }

    public void setGeneratedClass(_108 activationClass) {
        generatedClass = activationClass;
    }

    /**
     * Is the table published?
     *
     * @return true if the table is published.
     */
    public boolean getTableIsPublished() {
        return tableIsPublished;
    }
}
