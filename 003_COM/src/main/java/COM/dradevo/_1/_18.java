/*
 * Describes the 16-bit integer column type: JDBC type 5 (SMALLINT in java.sql.Types), Java class
 * Short and type precedence 40, with _4 as its value holder. It either creates a holder or refills
 * one the caller already has through that holder's setValue, and it hands normalization straight
 * to _4.normalize.
 */
package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._33._1057;
import COM.dradevo._7._16;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

public class _18
    extends _104
{
    public static final int FORMAT_NUMBER = 16394;
    public static final String CLASS_NAME = "COM.dradevo._1._18";
    /**
     * Filled once by the static block, and getFormatId hands out this same array every time.
     */
    private static final byte[] formatId;
    
    public _18() {
    }
    
    public _18(final _1057 baseTypeId) {
        super(baseTypeId);
    }
    
    _1199 _5234() {
        return new _18(this.baseTypeId);
    }
    
    public int getJDBCTypeId() {
        return 5;
    }
    
    public int typePrecedence() {
        return 40;
    }
    
    public String getCorrespondingJavaTypeName() {
        return Short.class.getName();
    }
    
    public byte[] getFormatId() {
        return _18.formatId;
    }
    
    public _16 getDataValue(final short theValue) {
        return new _4(theValue);
    }
    
    public _16 getDataValue(final short theValue, final _16 previousDVD) throws _324 {
        if (previousDVD == null) {
            return new _4(theValue);
        }
        // No new object is made here: the earlier holder is overwritten and returned.
        return previousDVD.setValue(theValue);
    }
    
    public _989 getNull(final _523 cc) {
        return new _4();
    }
    
    public _989 normalize(final _543 column, final _989 source, final _989 cloneTo) throws _324 {
        return _4.normalize(column, source, cloneTo);
    }
    
    static {
        formatId = _904.getFormatId(16394);
    }
}
