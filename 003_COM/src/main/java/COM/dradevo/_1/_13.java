/*
 * Holds a VARCHAR string value and provides its concatenation and column normalization.
 * Concatenation writes into a result the caller gives or into a new holder. Normalization fits a
 * value to a column's maximum width, cutting only trailing blanks and rejecting anything else that
 * is too long.
 */
package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._543;
import COM.dradevo._49._189;
import COM.dradevo._7._1099;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

public class _13
    extends _230
{
    public static final int FORMAT_NUMBER = 16469;
    public static final String CLASS_NAME = "COM.dradevo._1._13";
    private static final byte[] formatId;
    
    public Object getObject() throws _324 {
        return this.getValue();
    }
    
    public String getTypeName() {
        return "VARCHAR";
    }
    
    /**
     * If reading the value throws, the clone is null instead of an exception, so callers have to
     * check for null.
     */
    public _189 getClone() {
        try {
            return new _13(this.getValue());
        }
        catch (final _634 e) {
            return null;
        }
        catch (final _324 e2) {
            return null;
        }
    }
    
    public _189 getNewNull() {
        return new _13();
    }
    
    public byte[] getFormatId() {
        return _13.formatId;
    }
    
    public _1099 concatenate(final _1099 leftOperand, final _1099 rightOperand, final boolean deterministic, _1099 result) throws _324 {
        if (result == null) {
            result = new _13();
        }
        // A null on either side makes the whole result null; otherwise, for example, "ab" and "cd"
        // give "abcd".
        if (leftOperand.isNull() || leftOperand.getString() == null || rightOperand.isNull() || rightOperand.getString() == null) {
            result.setToNull();
            return result;
        }
        return result.setValue(new StringBuffer(String.valueOf(leftOperand.getString())).append(rightOperand.getString()).toString());
    }
    
    public _13() {
    }
    
    public _13(final String value) {
        super(value);
    }
    
    public static _989 normalize(final _543 column, final _989 source, final _989 cloneTo) throws _324 {
        final int desiredWidth = column.getMaximumWidth();
        _13 result;
        // A _13 source is used as it is, so when it already fits, the very same object is
        // returned; other values are rebuilt from their string form.
        if (source instanceof _13) {
            result = (_13)source;
        }
        else {
            result = new _13(source.getString());
        }
        // A null passes only for a nullable column, and it is returned without any width check.
        if (result.isNull()) {
            if (!column.isNullable()) {
                throw _634.nullIntoNonNull();
            }
            return result;
        }
        else {
            final String value = result.getValue();
            final int sourceLength = value.length();
            if (sourceLength <= desiredWidth) {
                return result;
            }
            // only trailing blanks may be cut off
            for (int i = desiredWidth; i < sourceLength; ++i) {
                if (value.charAt(i) != ' ') {
                    throw _634.stringTruncation(value, desiredWidth);
                }
            }
            // With width 3, "ab  " (length 4) has only a blank past position 3 and becomes "ab ",
            // while "abcd" fails the loop above. The shortened copy goes into cloneTo when one is
            // given, which must then be a _13.
            if (cloneTo != null) {
                return ((_13)cloneTo).setValue(result.value.substring(0, desiredWidth));
            }
            return new _13(result.value.substring(0, desiredWidth));
        }
    }
    
    /**
     * 10 is the lowest precedence among the types in this document, below 30, 40, 50 and 60 of the
     * numeric ones.
     */
    public int typePrecedence() {
        return 10;
    }
    
    private static char[] trimTrailingSpaces(final char[] value) {
        if (value == null) {
            return value;
        }
        if (value[value.length - 1] != ' ') {
            return value;
        }
        int newLen;
        for (newLen = value.length - 1; newLen >= 0 && value[newLen] == ' '; --newLen) {}
        final char[] newValue = new char[newLen + 1];
        if (newLen >= 0) {
            System.arraycopy(value, 0, newValue, 0, newLen + 1);
        }
        return newValue;
    }
    
    private static String trimTrailingSpaces(final String value) {
        if (value == null) {
            return value;
        }
        if (value.length() == 0) {
            return value;
        }
        if (value.charAt(value.length() - 1) != ' ') {
            return value;
        }
        int newLen;
        for (newLen = value.length() - 1; newLen >= 0 && value.charAt(newLen) == ' '; --newLen) {}
        return value.substring(0, newLen + 1);
    }
    
    static {
        formatId = _904.getFormatId(16469);
    }
}
