/*
 * Describes the 32-bit integer column type: JDBC type 4 (INTEGER in java.sql.Types), Java class
 * Integer and type precedence 50, with _7 as its value holder. It either creates a holder or
 * refills one the caller already has through that holder's setValue, and it hands normalization
 * straight to _7.normalize.
 */
package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._33._1057;
import COM.dradevo._7._16;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

public class _190
    extends _104
{
    public static final int FORMAT_NUMBER = 16391;
    public static final String CLASS_NAME = "COM.dradevo._1._190";
    /**
     * Filled once by the static block, and getFormatId hands out this same array every time.
     */
    private static final byte[] formatId;
    
    public _190() {
    }
    
    public _190(final _1057 baseTypeId) {
        super(baseTypeId);
    }
    
    _1199 _5234() {
        return new _190(this.baseTypeId);
    }
    
    public int getJDBCTypeId() {
        return 4;
    }
    
    public int typePrecedence() {
        return 50;
    }
    
    public String getCorrespondingJavaTypeName() {
        return Integer.class.getName();
    }
    
    public byte[] getFormatId() {
        return _190.formatId;
    }
    
    public _16 getDataValue(final int theValue) {
        return new _7(theValue);
    }
    
    public _16 getDataValue(final int theValue, final _16 previousDVD) throws _324 {
        if (previousDVD == null) {
            return new _7(theValue);
        }
        // No new object is made here: the earlier holder is overwritten and returned.
        return previousDVD.setValue(theValue);
    }
    
    public _989 getNull(final _523 cc) {
        return new _7();
    }
    
    public _989 normalize(final _543 column, final _989 source, final _989 cloneTo) throws _324 {
        return _7.normalize(column, source, cloneTo);
    }
    
    static {
        formatId = _904.getFormatId(16391);
    }
}
