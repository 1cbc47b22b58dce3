package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._543;
import COM.dradevo._49._189;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

/**
 * LONG VARCHAR value. Storing keeps the text as given.
 */
public class _12
    extends _230
{
    public static final int FORMAT_NUMBER = 16619;
    public static final String CLASS_NAME = "COM.dradevo._1._12";
    private static final byte[] formatId = _904.getFormatId(16619);

    public _12() {
    }

    public _12(final String value) {
        super(value);
    }

    public String getTypeName() {
        return "LONG VARCHAR";
    }

    public _189 getClone() {
        return new _12(this.value);
    }

    public _189 getNewNull() {
        return new _12();
    }

    public byte[] getFormatId() {
        return _12.formatId;
    }

    /**
     * A null into a non-nullable column throws. A _12 source is returned as the same object; any
     * other value is converted through its string form, into cloneTo when one is given.
     */
    public static _989 normalize(final _543 column, final _989 source, final _989 cloneTo) throws _324 {
        if (source.isNull() && !column.isNullable()) {
            throw _634.nullIntoNonNull();
        }
        if (source instanceof _12) {
            return source;
        }
        if (cloneTo != null) {
            return ((_12)cloneTo).setValue(source.getString());
        }
        return new _12(source.getString());
    }

    public int typePrecedence() {
        return 15;
    }
}
