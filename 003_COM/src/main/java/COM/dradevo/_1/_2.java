/*
 * Holds one nullable TINYINT, a signed byte, as a mutable value: a byte plus a null flag that the
 * setters update together. That lets one instance be refilled from strings, numbers, booleans,
 * result sets or serialized input. The widening setters check the range -128 to 127 before
 * narrowing and report an out-of-range error instead of letting the cast wrap. The arithmetic and
 * comparison methods take their operands as parameters and write into a result the caller
 * supplies, allocating a new holder only when none is given. Ordering defers to the other operand
 * when that one reports a higher type precedence.
 */
package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._543;
import COM.dradevo._39._149;
import COM.dradevo._49._189;
import COM.dradevo._7._1069;
import COM.dradevo._7._1181;
import COM.dradevo._7._16;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class _2
    extends _102
{
    static final int FIXED_LENGTH = 1;
    public static final int FORMAT_NUMBER = 16583;
    public static final String CLASS_NAME = "COM.dradevo._1._2";
    private static final byte[] formatId;
    /**
     * The no-argument constructor, restoreToNull and the null-setting setters zero this byte, but
     * the (byte, boolean) constructor keeps whatever byte it is given; the numeric getters return
     * it without looking at isnull.
     */
    protected byte value;
    protected boolean isnull;
    
    public _2() {
        this.isnull = false;
        this.value = 0;
        this.isnull = true;
    }
    
    public _2(final byte val) {
        this.isnull = false;
        this.value = val;
        this.isnull = false;
    }
    
    /**
     * Lets getClone copy both the byte and the null flag in one step.
     */
    public _2(final byte val, final boolean startsNull) {
        this.isnull = false;
        this.value = val;
        this.isnull = startsNull;
    }
    
    /**
     * These numeric getters widen the byte without checking isnull, so callers that care must test
     * isNull first; getBigDecimal, getString and getObject return null instead.
     */
    public int getInt() {
        return this.value;
    }
    
    public byte getByte() {
        return this.value;
    }
    
    public short getShort() {
        return this.value;
    }
    
    public long getLong() {
        return this.value;
    }
    
    public float getFloat() {
        return this.value;
    }
    
    public double getDouble() {
        return this.value;
    }
    
    public BigDecimal getBigDecimal() {
        BigDecimal result;
        if (this.isNull()) {
            result = null;
        }
        else {
            // Going through double is exact here, since a double holds every byte value precisely.
            result = new BigDecimal((double)this.value);
        }
        return result;
    }
    
    public boolean getBoolean() {
        // Any non-zero byte, negative ones included, reads as true.
        return this.value != 0;
    }
    
    public String getString() {
        String result;
        if (this.isNull()) {
            result = null;
        }
        else {
            result = Byte.toString(this.value);
        }
        return result;
    }
    
    public int getLength() {
        return 1;
    }
    
    public Object getObject() {
        Object result;
        if (this.isNull()) {
            result = null;
        }
        else {
            result = new Byte(this.value);
        }
        return result;
    }
    
    public String getTypeName() {
        return "TINYINT";
    }
    
    public byte[] getFormatId() {
        return _2.formatId;
    }
    
    public boolean isNull() {
        return this.isnull;
    }
    
    /**
     * Only the byte is written, not the null flag, and readExternal always marks the value
     * non-null, so a null comes back as its stored byte.
     */
    public void writeExternal(final ObjectOutput out) throws IOException {
        out.writeByte(this.value);
    }
    
    public void readExternal(final ObjectInput in) throws IOException {
        this.value = in.readByte();
        this.isnull = false;
    }
    
    public void restoreToNull() {
        this.value = 0;
        this.isnull = true;
    }
    
    public int compare(final _149 otherDataValue) throws _324 {
        // When the other side has the higher precedence, say 50 against this 30, that side does
        // the comparison and the sign is flipped so the answer is still from this object's point
        // of view.
        if (this.typePrecedence() < ((_1181)otherDataValue).typePrecedence()) {
            return -otherDataValue.compare(this);
        }
        final _1181 arg2 = (_1181)otherDataValue;
        final boolean thisNull = this.isNull();
        final boolean otherNull = arg2.isNull();
        if (thisNull || otherNull) {
            // nulls sort before any value
            if (!thisNull) {
                return 1;
            }
            if (!otherNull) {
                return -1;
            }
            return 0;
        }
        else {
            // Both sides are read through getInt, so the other operand's value is compared as an
            // int.
            final int thisValue = this.getInt();
            final int otherValue = arg2.getInt();
            if (thisValue == otherValue) {
                return 0;
            }
            if (thisValue > otherValue) {
                return 1;
            }
            return -1;
        }
    }
    
    public boolean compare(int operator, final _149 compareWithDVD, final boolean orderedNulls, final boolean unknownRV) throws _324 {
        // Without ordered nulls, a null on either side skips the superclass comparison and the
        // caller's unknownRV is the answer.
        if (orderedNulls || (!this.isNull() && !((_1181)compareWithDVD).isNull())) {
            return super.compare(operator, compareWithDVD, orderedNulls, unknownRV);
        }
        return unknownRV;
    }
    
    public _189 getClone() {
        return new _2(this.value, this.isnull);
    }
    
    public _189 getNewNull() {
        return new _2();
    }
    
    public void setValueFromResultSet(final ResultSet resultSet, final int columnNumber, final boolean isNullable) throws _324 {
        try {
            // wasNull must come right after getByte, because JDBC reports on the last column read;
            // for a non-nullable column the flag is not consulted and the value is never null.
            this.value = resultSet.getByte(columnNumber);
            this.isnull = (isNullable && resultSet.wasNull());
        }
        catch (final SQLException se) {
            throw _634.unexpectedUserException(se);
        }
    }
    
    public _16 setValue(final String theValue) throws _324 {
        if (theValue == null) {
            this.value = 0;
            this.isnull = true;
        }
        else {
            try {
                // Surrounding blanks are trimmed, so " 12 " gives 12; "128", "1.5" or "abc" make
                // Byte.valueOf fail and are reported as a TINYINT format error.
                this.value = Byte.valueOf(theValue.trim());
            }
            catch (final NumberFormatException e) {
                throw _634.formatException("TINYINT", theValue);
            }
            this.isnull = false;
        }
        return this;
    }
    
    public _16 setValue(final byte theValue) {
        this.value = theValue;
        this.isnull = false;
        return this;
    }
    
    public _16 setValue(final short theValue) throws _634 {
        // The check comes before the cast because the cast would wrap silently, for example
        // turning 200 into -56.
        if (theValue > Byte.MAX_VALUE || theValue < Byte.MIN_VALUE) {
            throw _634.outsideRangeForTinyint(theValue);
        }
        this.value = (byte)theValue;
        this.isnull = false;
        return this;
    }
    
    public _16 setValue(final int theValue) throws _634 {
        if (theValue > Byte.MAX_VALUE || theValue < Byte.MIN_VALUE) {
            throw _634.outsideRangeForTinyint(theValue);
        }
        this.value = (byte)theValue;
        this.isnull = false;
        return this;
    }
    
    public _16 setValue(final long theValue) throws _634 {
        if (theValue > Byte.MAX_VALUE || theValue < Byte.MIN_VALUE) {
            throw _634.outsideRangeForTinyint(theValue);
        }
        this.value = (byte)theValue;
        this.isnull = false;
        return this;
    }
    
    public _16 setValue(final Byte theValue) throws _324 {
        return this.setNumericValue(theValue);
    }
    
    public _16 setValue(final Short theValue) throws _324 {
        // A null wrapper skips the range check, and setNumericValue turns it into a SQL null.
        if (theValue != null && (theValue > Byte.MAX_VALUE || theValue < Byte.MIN_VALUE)) {
            throw _634.outsideRangeForTinyint(theValue.shortValue());
        }
        return this.setNumericValue(theValue);
    }
    
    public _16 setValue(final Long theValue) throws _324 {
        if (theValue != null && (theValue > Byte.MAX_VALUE || theValue < Byte.MIN_VALUE)) {
            throw _634.outsideRangeForTinyint(theValue.longValue());
        }
        return this.setNumericValue(theValue);
    }
    
    public _16 setValue(final Integer theValue) throws _324 {
        if (theValue != null && (theValue > Byte.MAX_VALUE || theValue < Byte.MIN_VALUE)) {
            throw _634.outsideRangeForTinyint(theValue.intValue());
        }
        return this.setNumericValue(theValue);
    }
    
    public _16 setValue(final BigDecimal theValue) throws _324 {
        // The bound is tested on the double form, so 127.5 is rejected, but 12.7 passes and
        // byteValue drops the fraction, giving 12.
        if (theValue != null && (theValue.doubleValue() > Byte.MAX_VALUE || theValue.doubleValue() < Byte.MIN_VALUE)) {
            throw _634.outsideRangeForTinyint(theValue);
        }
        return this.setNumericValue(theValue);
    }
    
    public _16 setValue(final float theValue) throws _324 {
        // The fraction is dropped toward zero, so 1.5 gives 1 and -1.5 gives -1. -128.5 is below the
        // range and rejected.
        if (theValue > Byte.MAX_VALUE || theValue < Byte.MIN_VALUE) {
            throw _634.outsideRangeForTinyint(theValue);
        }
        this.value = (byte)theValue;
        this.isnull = false;
        return this;
    }
    
    public _16 setValue(final Float theValue) throws _324 {
        // The range is checked on the unboxed float; inside the range, Float.byteValue drops the
        // fraction.
        if (theValue != null && (theValue > Byte.MAX_VALUE || theValue < Byte.MIN_VALUE)) {
            throw _634.outsideRangeForTinyint(theValue);
        }
        return this.setNumericValue(theValue);
    }
    
    public _16 setValue(final double theValue) throws _324 {
        // Same rule as the float version: the fraction is dropped toward zero after the range
        // check, so 126.9 gives 126 and 127.1 is rejected.
        if (theValue > Byte.MAX_VALUE || theValue < Byte.MIN_VALUE) {
            throw _634.outsideRangeForTinyint(theValue);
        }
        this.value = (byte)theValue;
        this.isnull = false;
        return this;
    }
    
    public _16 setValue(final Double theValue) throws _324 {
        if (theValue != null && (theValue > Byte.MAX_VALUE || theValue < Byte.MIN_VALUE)) {
            throw _634.outsideRangeForTinyint(theValue);
        }
        return this.setNumericValue(theValue);
    }
    
    public _16 setValue(final boolean theValue) throws _324 {
        // true is stored as 1 and false as 0, which matches getBoolean's non-zero test.
        this.value = (byte)(theValue ? 1 : 0);
        this.isnull = false;
        return this;
    }
    
    public _16 setValue(final Boolean theValue) throws _324 {
        // A null Boolean becomes a SQL null; otherwise the same 1 or 0 mapping applies.
        if (!this.setNullIfNull(theValue)) {
            this.value = (byte)(theValue ? 1 : 0);
            this.isnull = false;
        }
        return this;
    }
    
    public _989 setObject(final Object theValue) throws _324 {
        if (theValue == null) {
            // The cast selects the Byte overload, which sends the null through setNumericValue.
            this.setValue((Byte)null);
        }
        else {
            if (!(theValue instanceof Number)) {
                throw new ClassCastException(theValue.getClass().getName());
            }
            final Number number = (Number)theValue;
            // Any Number type is accepted and checked on its double form, so Integer 300 fails
            // while Double 3.7 passes and is stored as 3.
            if (number.doubleValue() > Byte.MAX_VALUE || number.doubleValue() < Byte.MIN_VALUE) {
                throw _634.outsideRangeForTinyint(number);
            }
            this.setValue(number.byteValue());
        }
        return this;
    }
    
    public int typePrecedence() {
        return 30;
    }
    
    /**
     * Returns true when it has just made the value null, so callers store a byte only when it
     * returns false.
     */
    private boolean setNullIfNull(final Object theValue) {
        boolean result;
        if (theValue == null) {
            this.value = 0;
            this.isnull = true;
            result = true;
        }
        else {
            result = false;
        }
        return result;
    }
    
    private _16 setNumericValue(final Number theValue) throws _324 {
        if (!this.setNullIfNull(theValue)) {
            this.value = theValue.byteValue();
            this.isnull = false;
        }
        return this;
    }
    
    public static _989 normalize(final _543 column, final _989 source, final _989 cloneTo) throws _324 {
        // A null source yields a fresh null _2 even when cloneTo is given, and it fails outright
        // for a non-nullable column.
        if (source.isNull()) {
            if (!column.isNullable()) {
                throw _634.nullIntoNonNull();
            }
            return new _2();
        }
        else {
            // A _2 source is returned itself, not copied, and cloneTo is then left untouched.
            if (source instanceof _2) {
                return source;
            }
            // Other sources supply their own byte through getByte, from either the _102 or the
            // _1181 view; cloneTo, when given, must be a _2.
            final byte sourceValue = (source instanceof _102) ? ((_102)source).getByte() : ((_1181)source).getByte();
            if (cloneTo != null) {
                return ((_2)cloneTo).setValue(sourceValue);
            }
            return new _2(sourceValue);
        }
    }
    
    public _7 toInteger() {
        _7 result;
        // A null TINYINT becomes a null _7 instead of a _7 holding 0.
        if (this.isNull()) {
            result = new _7();
        }
        else {
            result = new _7(this.value);
        }
        return result;
    }
    
    public _2 toTinyint() {
        return this;
    }
    
    public _1069 equals(final _1181 left, final _1181 right, final boolean forFastDelete, final _1069 result) throws _324 {
        // These six comparisons compute the byte relation even when an operand is null, then leave
        // the final truth value to _9.truthValue, which also receives both operands and
        // forFastDelete.
        return _9.truthValue(left, right, left.getByte() == right.getByte(), forFastDelete);
    }
    
    public _1069 notEquals(final _1181 left, final _1181 right, final boolean forFastDelete, final _1069 result) throws _324 {
        return _9.truthValue(left, right, left.getByte() != right.getByte(), forFastDelete);
    }
    
    public _1069 lessThan(final _1181 left, final _1181 right, final boolean forFastDelete, final _1069 result) throws _324 {
        return _9.truthValue(left, right, left.getByte() < right.getByte(), forFastDelete);
    }
    
    public _1069 greaterThan(final _1181 left, final _1181 right, final boolean forFastDelete, final _1069 result) throws _324 {
        return _9.truthValue(left, right, left.getByte() > right.getByte(), forFastDelete);
    }
    
    public _1069 lessOrEquals(final _1181 left, final _1181 right, final boolean forFastDelete, final _1069 result) throws _324 {
        return _9.truthValue(left, right, left.getByte() <= right.getByte(), forFastDelete);
    }
    
    public _1069 greaterOrEquals(final _1181 left, final _1181 right, final boolean forFastDelete, final _1069 result) throws _324 {
        return _9.truthValue(left, right, left.getByte() >= right.getByte(), forFastDelete);
    }
    
    public _16 plus(final _16 leftOperand, final _16 rightOperand, final boolean forFastDelete, _16 result) throws _324 {
        // The four arithmetic methods write into the caller's result when one is given and create
        // a _2 only when it is null; either operand being null makes the result null.
        if (result == null) {
            result = new _2();
        }
        if (leftOperand.isNull() || rightOperand.isNull()) {
            result.setToNull();
            return result;
        }
        // Byte operands add as ints, so 100 + 50 gives 150, which is above 127 and is reported as
        // overflow instead of wrapping to -106.
        final int sum = leftOperand.getByte() + rightOperand.getByte();
        if (sum > Byte.MAX_VALUE || sum < Byte.MIN_VALUE) {
            throw _634.arithmeticOverflow();
        }
        return result.setValue((byte)sum);
    }
    
    public _16 minus(final _16 leftOperand, final _16 rightOperand, final boolean forFastDelete, _16 result) throws _324 {
        if (result == null) {
            result = new _2();
        }
        if (leftOperand.isNull() || rightOperand.isNull()) {
            result.setToNull();
            return result;
        }
        // For example, -100 - 50 is -150, which is below -128, so it overflows.
        final int diff = leftOperand.getByte() - rightOperand.getByte();
        if (diff > Byte.MAX_VALUE || diff < Byte.MIN_VALUE) {
            throw _634.arithmeticOverflow();
        }
        return result.setValue((byte)diff);
    }
    
    public _16 times(final _16 leftOperand, final _16 rightOperand, final boolean forFastDelete, _16 result) throws _324 {
        if (result == null) {
            result = new _2();
        }
        if (leftOperand.isNull() || rightOperand.isNull()) {
            result.setToNull();
            return result;
        }
        // 16 * 8 is 128, one past the maximum, so it overflows; the widest product, -128 * -128 =
        // 16384, still fits an int.
        final int product = leftOperand.getByte() * rightOperand.getByte();
        if (product > Byte.MAX_VALUE || product < Byte.MIN_VALUE) {
            throw _634.arithmeticOverflow();
        }
        return result.setValue((byte)product);
    }
    
    public _16 divide(final _16 leftOperand, final _16 rightOperand, final boolean forFastDelete, _16 result) throws _324 {
        if (result == null) {
            result = new _2();
        }
        if (leftOperand.isNull() || rightOperand.isNull()) {
            result.setToNull();
            return result;
        }
        final byte right = rightOperand.getByte();
        // Zero is rejected before dividing, since integer division by zero would throw
        // ArithmeticException.
        if (right == 0) {
            throw _634.divideByZero();
        }
        final byte left = leftOperand.getByte();
        // Java division truncates toward zero, so -7 / 2 gives -3; -128 / -1 = 128 is the one
        // quotient the range check can reject.
        final int quotient = left / right;
        if (quotient > Byte.MAX_VALUE || quotient < Byte.MIN_VALUE) {
            throw _634.arithmeticOverflow();
        }
        return result.setValue((byte)quotient);
    }
    
    public _16 minus(final boolean forFastDelete, _16 result) throws _324 {
        if (result == null) {
            result = new _2();
        }
        if (this.isNull()) {
            result.setToNull();
            return result;
        }
        final byte num = this.getByte();
        // -(-128) does not fit in a TINYINT
        if (num == -128) {
            throw _634.arithmeticOverflow();
        }
        return result.setValue((byte)(-num));
    }
    
    public String toString() {
        String result;
        if (this.isNull()) {
            // A null prints as NULL, unlike getString, which returns null.
            result = "NULL";
        }
        else {
            result = Byte.toString(this.value);
        }
        return result;
    }
    
    public int hashCode() {
        // The stored byte is the hash, so equal values hash alike and a zeroed null hashes to 0.
        return this.value;
    }
    
    public boolean equals(final Object o) {
        if (!(o instanceof _149)) {
            return false;
        }
        try {
            // Delegates to the operator form with orderedNulls and unknownRV both false, so a null
            // on either side, a non-_149 argument or a failed comparison all give false.
            return this.compare(2, (_149)o, false, false);
        }
        catch (final _324 obj) {
            return false;
        }
    }
    
    static {
        formatId = _904.getFormatId(16583);
    }
}
