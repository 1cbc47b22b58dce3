/*
 * Resolves table dependables by UUID through the data dictionary and turns dictionary errors
 * (_324) into TypeException.missingDependable, carrying the same message. getSQLObjectName first
 * rebuilds a UUID from the identifier string, then returns the table name of the descriptor it
 * finds. The class type and the SQL object type are both "Table".
 */
package COM.dradevo._2;

import COM.telvarel.types.Dependable;
import COM.telvarel.types.TypeException;
import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._12._368;
import COM.dradevo._73._324;

public class TableDependable extends _726 {
    public static final int FORMAT_NUMBER = 16521;
    public static final String CLASS_NAME = "COM.dradevo._2._164";
    private static final byte[] FORMAT_ID = _904.getFormatId(16521);

    public byte[] getFormatId() {
        return FORMAT_ID;
    }

    public Dependable getDependable(UUID uuid) throws TypeException {
        try {
            return getDataDictionary().getTableDescriptor(uuid);
        } catch (_324 exc) {
            throw TypeException.missingDependable(exc.getMessage());
        }
    }

    public String getDependableClassType() {
        return "Table";
    }

    public String getSQLObjectType() {
        return "Table";
    }

    public String getSQLObjectName(String identifier) throws TypeException {
        _368 td;
        try {
            // A failure in either the UUID rebuild or the lookup ends up in the same catch block.
            UUID uuid = recreateUUID(identifier);
            td = getDataDictionary().getTableDescriptor(uuid);
        } catch (_324 exc) {
            throw TypeException.missingDependable(exc.getMessage());
        }
        return td.getTableName();
    }
}
