/*
 * Looks up stored prepared statements by UUID through the data dictionary and reports their type
 * name and statement name. Any _324 raised by the dictionary is rethrown as a missing-dependable
 * TypeException that carries the same message.
 */
package COM.dradevo._2;

import COM.telvarel.types.Dependable;
import COM.telvarel.types.TypeException;
import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._12._812;
import COM.dradevo._73._324;

public class StoredPreparedStatementType extends _726 {
    public static final int FORMAT_NUMBER = 16610;
    public static final String CLASS_NAME = "COM.dradevo._2._1052";
    private static final byte[] FORMAT_ID = _904.getFormatId(16610);

    public byte[] getFormatId() {
        return FORMAT_ID;
    }

    public Dependable getDependable(UUID spsID) throws TypeException {
        try {
            return this.getDataDictionary().getSPSDescriptor(spsID);
        } catch (_324 se) {
            throw TypeException.missingDependable(se.getMessage());
        }
    }

    public String getDependableClassType() {
        return "StoredPreparedStatement";
    }

    public String getSQLObjectType() {
        return "StoredPreparedStatement";
    }

    /**
     * The id arrives as a string and is turned back into a UUID with recreateUUID before the same
     * lookup getDependable performs; the found descriptor's name is returned.
     */
    public String getSQLObjectName(String spsID) throws TypeException {
        _812 spsd;

        try {
            spsd = this.getDataDictionary().getSPSDescriptor(this.recreateUUID(spsID));
        } catch (_324 se) {
            throw TypeException.missingDependable(se.getMessage());
        }
        return spsd.getName();
    }
}
