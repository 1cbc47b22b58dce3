/*
 * Bit-string value of varying length built on _229; this class adds the SQL type name, format id,
 * cloning, column fitting and concatenation. normalize reuses or rebuilds a source as this type
 * and enforces nullability and the column's maximum width. concatenate joins two values into a
 * reusable result holder.
 */
package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._543;
import COM.dradevo._24._101;
import COM.dradevo._24._606;
import COM.dradevo._49._189;
import COM.dradevo._7._596;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

public class _1215 extends _229 implements _596 {
    public static final int FORMAT_NUMBER = 16472;
    public static final String CLASS_NAME = "COM.dradevo._1._1215";
    private static final byte[] FORMAT_ID = _904.getFormatId(16472);

    public String getTypeName() {
        return "BIT VARYING";
    }

    /**
     * The clone wraps the inherited value in a new _606 when getBit returns bits, and passes null
     * otherwise; a _634 from construction yields null.
     */
    public _189 getClone() {
        try {
            _101 bits = getBit();
            return new _1215(bits == null ? null
                : new _606(value), true);
        } catch (_634 error) {
            return null;
        }
    }

    public _189 getNewNull() {
        return new _1215();
    }

    public byte[] getFormatId() {
        return FORMAT_ID;
    }

    public _1215() {
    }

    public _1215(_101 bd, boolean isNull) throws _634 {
        super(bd, isNull);
    }

    public _1215(byte[] dataValue, boolean isNull) throws _634 {
        super(dataValue, isNull);
    }

    /**
     * An existing _1215 is kept as is, and any other source is rebuilt from its getBit. A null
     * then needs a nullable column. A non-null value longer than dtd's maximum width throws a
     * truncation error, e.g. length 10 against a width of 8.
     */
    public static _989 normalize(_543 dtd, _989 source, _989 cloneValue) throws _324 {
        final int maxLength = dtd.getMaximumWidth();
        _229 result = null;
        if (source instanceof _1215) {
            result = (_1215) source;
        } else {
            result = newValue(((_994)source).getBit(), dtd.isNullable());
        }
        if (result.isNull()) {
            if (!dtd.isNullable()) throw _634.nullIntoNonNull();
        } else if (result.getLength() > maxLength) throw _634.bitTruncation(result.toString(), maxLength);
        return result;
    }

    /**
     * returnBV is created when absent, so callers may pass null. If either operand is missing or
     * null, the result is set to null; otherwise it holds the _101 concatenation of both operands'
     * bits.
     */
    public _596 concatenate(_596 left, _596 right, boolean likeCall, _596 returnBV) throws _324 {
        if (returnBV == null) {
            returnBV = new _1215((_101)null, true);
        }
        if (left == null || left.isNull() || right == null || right.isNull()) {
            returnBV.setToNull();
            return returnBV;
        }
        return returnBV.setValue(left.getBit().concatenate(right.getBit()));
    }

    /**
     * 150 is above every rank that _1202.typePrecedence returns, the highest of which is 120.
     */
    public int typePrecedence() {
        return 150;
    }

    private static _1215 newValue(_101 bd, boolean isNullable) throws _324 {
        return new _1215(bd, isNullable);
    }
}
