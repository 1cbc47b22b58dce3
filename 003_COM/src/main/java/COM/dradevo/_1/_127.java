/*
 * Describes the 64-bit integer column type: JDBC type -5 (BIGINT in java.sql.Types), Java class
 * Long and type precedence 60, with _1 as its value holder. It either creates a holder or refills
 * one the caller already has through that holder's setValue, and it hands normalization straight
 * to _1.normalize.
 */
package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._33._1057;
import COM.dradevo._7._16;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

public class _127
    extends _104
{
    public static final int FORMAT_NUMBER = 16395;
    public static final String CLASS_NAME = "COM.dradevo._1._127";
    /**
     * Filled once by the static block, and getFormatId hands out this same array every time.
     */
    private static final byte[] formatId;
    
    public _127() {
    }
    
    public _127(final _1057 baseTypeId) {
        super(baseTypeId);
    }
    
    _1199 _5234() {
        return new _127(this.baseTypeId);
    }
    
    public int getJDBCTypeId() {
        return -5;
    }
    
    public int typePrecedence() {
        return 60;
    }
    
    public String getCorrespondingJavaTypeName() {
        return Long.class.getName();
    }
    
    public byte[] getFormatId() {
        return _127.formatId;
    }
    
    public _16 getDataValue(final long theValue) {
        return new _1(theValue);
    }
    
    public _16 getDataValue(final long theValue, final _16 previousDVD) throws _324 {
        if (previousDVD == null) {
            return new _1(theValue);
        }
        // No new object is made here: the earlier holder is overwritten and returned.
        return previousDVD.setValue(theValue);
    }
    
    public _989 getNull(final _523 cc) {
        return new _1();
    }
    
    public _989 normalize(final _543 column, final _989 source, final _989 cloneTo) throws _324 {
        return _1.normalize(column, source, cloneTo);
    }
    
    static {
        formatId = _904.getFormatId(16395);
    }
}
