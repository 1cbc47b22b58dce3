package COM.dradevo._1;

import COM.dradevo._10._288;
import COM.dradevo._10._361;
import COM.dradevo._10._904;
import COM.dradevo._23._543;
import COM.dradevo._24._101;
import COM.dradevo._24._606;
import COM.dradevo._39._149;
import COM.dradevo._49._189;
import COM.dradevo._7._1068;
import COM.dradevo._7._1069;
import COM.dradevo._7._1181;
import COM.dradevo._7._1206;
import COM.dradevo._7._16;
import COM.dradevo._7._414;
import COM.dradevo._7._596;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.ResultSet;
import java.sql.SQLException;

public class _229 extends _994 implements _596, _414, _361 {

    public static final int FORMAT_NUMBER = 16471;

    public static final String CLASS_NAME = "COM.dradevo._1._229";

    /**
     * The format id is computed once from FORMAT_NUMBER and shared by all instances.
     */
    private static final byte[] formatId = _904.getFormatId(FORMAT_NUMBER);

    protected _606 value;

    /**
     * Stream set by setStream or setValue(InputStream); cleared once
     * the value has been read from it.
     */
    protected InputStream stream;

    /**
     * Cached class of this type, looked up by name in normalize.
     */
    static Class bitColumnClass;

    public String getString() throws _324 {
        return loadValue() == null ? null : value.toUnformattedString();
    }

    public Object getObject() throws _324 {
        return loadValue() == null ? null : value.getByteArray();
    }

    public InputStream getStream() throws _324 {
        // The stream is returned as is, without being read. It is null once loadValue has consumed
        // it.
        return stream;
    }

    public _101 getBit() {
        try {
            return loadValue();
        } catch (_324 se) {
            // A load failure is reported as null, not as an exception.
            return null;
        }
    }

    public byte[] getBytes() throws _324 {
        return loadValue() == null ? null : value.getByteArray();
    }

    /**
     * If the streamed (not yet materialized) value is present,
     * materialize it, trash the stream, and return the value.
     * <p/>
     * If there is no value present, and no stream, of course,
     * just return null.
     */
    private _101 loadValue() throws _324 {
        try {
            // The stream is read at most once. It is cleared only after readExternal returns, so a
            // failed read leaves it set.
            if (value == null && stream != null) {
                // An existing _288 is used directly rather than wrapped a second time.
                if (stream instanceof _288) {
                    readExternal((_288) stream);
                } else {
                    readExternal(new _288(stream));
                }
                stream = null;
            }
        } catch (IOException ioe) {
            throw _634.StreamingColumnIOException("BIT");
        } catch (ClassNotFoundException cnfe) {
            throw _634.formatException("BIT", toString());
        }
        return value;
    }

    public boolean getBoolean() {
        try {
            // anySetBit returns -1 when no bit is set, so only a value with at least one 1 bit is
            // true.
            return isNull() ? false : loadValue().anySetBit() != -1;
        } catch (_324 se) {
        }
        return false;
    }

    public int getLength() throws _324 {
        return loadValue().getLength();
    }

    public String getTypeName() {
        return "BIT";
    }

    /**
     * Returns the format id representing this class of object.
     *
     * @return a byte[] representing the format id of this object
     */
    public byte[] getFormatId() {
        return formatId;
    }

    /**
     * This method is used to find out if a column contains a null value.
     * <p/>
     * A column holding neither a value nor a stream is null. If only a
     * stream is present, the value is materialized from it first and then
     * checked.
     *
     * @return true if the value is null
     */
    public boolean isNull() {
        try {
            // If loading the stream fails, the column is reported as not null.
            return ((value == null && stream == null) || loadValue().isNull()) ? true : false;
        } catch (_324 se) {
        }
        return false;
    }

    /**
     * writeExternal
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        // Nothing is written while the value is null, and a pending stream is not read here.
        if (this.value != null)
            this.value.writeExternal(out);
    }

    /**
     * Reads the bit value in.
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The value is replaced with a fresh _606 before reading. The stream field is left for the
        // caller to clear.
        this.value = new _606();
        this.value.readExternal(in);
    }

    /**
     * restoreToNull
     *
     * @see _989
     */
    public void restoreToNull() {
        value = null;
        stream = null;
    }

    /**
     * _989.compare.
     *
     * @see _989
     */
    public boolean compare(int op,
                           _149 other,
                           boolean orderedNulls,
                           boolean unknownRV) throws _324 {

        if (!orderedNulls) {
            // The other operand must be a _229 or a _230; any other type gets a
            // ClassCastException. With unordered nulls, a null on either side yields unknownRV.
            String otherString = (other instanceof _229) ?
                ((_229) other).getString() : ((_230) other).getString();
            if (getString() == null || otherString == null) {
                return unknownRV;
            }
        }
        return super.compare(op, other, orderedNulls, unknownRV);
    }


    /**
     * @see _1181
     */
    public int compare(_149 other) throws _324 {

        /* Use compare method from highest type in precedence hierarchy */
        if (typePrecedence() < ((_1181) other).typePrecedence()) {
            // The type with the higher precedence does the comparison. Its result is negated
            // because the operands are swapped.
            return -other.compare(this);
        }

        // loadValue runs first, so a pending stream is materialized before the null test. Nulls
        // sort low.
        if (loadValue() != null && !((_1181) other).isNull()) {
            return value.compare(((_1181) other).getBit());
        } else {
            /*
            ** Nulls sort low,
            ** and two nulls compare equal.
            */
            if (value != null) {
                return 1;
            } else {
                return ((_1181) other).getBit() == null ? 0 : -1;
            }
        }
    }

    public _189 getClone() {
        try {
            // The clone holds its own copy of the bits, so changing one column does not change
            // the other. It returns null if loading fails.
            _101 bits = loadValue();
            return new _229(bits == null ? null
                : new _606(value), true);
        } catch (_634 se) {
        } catch (_324 se) {
        }

        return null;
    }

    public _189 getNewNull() {
        return new _229();
    }

    /**
     * Set the value of this _989 to the value at the given
     * column in the result set.
     */
    public void setValueFromResultSet(ResultSet resultSet,
                                      int colNumber,
                                      boolean isNullable)
        throws _324 {
        try {
            // The value must be read before wasNull, since wasNull reports on the last column
            // read. A non-nullable column stores the bytes even if they are null.
            byte[] bits = resultSet.getBytes(colNumber);
            if (isNullable && resultSet.wasNull()) {
                this.value = null;
                this.stream = null;
            } else {
                this.value = new _606(bits);
            }
        } catch (SQLException se) {
            throw _634.unexpectedUserException(se);
        }
    }

    public int typePrecedence() {
        // This precedence decides which side's compare runs when the types differ.
        return 140;
    }

    /**
     * Return the stream without calling loadValue().
     */
    public InputStream returnStream() {
        return stream;
    }

    /**
     * setStream
     *
     * @param newStream
     * @see _989#setStream
     */
    public void setStream(InputStream newStream) {
        // Dropping the value makes the next loadValue read from the new stream.
        value = null;
        stream = newStream;
    }


    /**
     * loadStream
     *
     * @see _989#loadStream
     */
    public void loadStream() throws _324 {
        loadValue();
    }

    /**
     * Default constructor
     */
    public _229() {
        value = null;
        stream = null;
    }

    /**
     * Create a _229 with value.
     *
     * @param value       The value
     * @param isNullable  Whether a null value is allowed
     * @exception _634 Thrown on error
     */
    public _229(_101 value,
                boolean isNullable)
        throws _634 {
        // A null is rejected only for a non-nullable column; a nullable one stores null.
        if (value == null && !isNullable) {
            throw _634.nullIntoNonNull();
        }
        this.value = (_606) value;
        this.stream = null;
    }

    /**
     * Create a _229 with value.
     *
     * @param value       The value
     * @param isNullable  Whether a null value is allowed
     * @exception _634 Thrown on error
     */
    public _229(byte[] value,
                boolean isNullable)
        throws _634 {
        if (value == null) {
            if (!isNullable) {
                throw _634.nullIntoNonNull();
            }
            // Unlike the _101 constructor, a nullable null array stores an empty _606 rather than
            // a null value.
            this.value = new _606();
        } else {
            // The bit length is the byte count times eight, so 3 bytes give 24 bits.
            this.value = new _606(value, value.length << 3);
        }
        this.stream = null;
    }

    /**
     * The setValue method sets this value to the given bit value,
     * or to null if it is null.
     *
     * @param value the bit value to be set in this value
     * @exception _634 Thrown on error
     * @see _596#setValue
     */
    public _596 setValue(_101 value)
        throws _324 {
        if (!clearIfNull(value)) {
            this.value = (_606) value;
        }
        this.stream = null;
        return this;
    }

    /**
     * The setValue method sets this value to the bits of the
     * given byte[], or to null if it is null.
     *
     * @param source the byte[] to be set in this value
     * @exception _634 Thrown on error
     * @see _596#setValue
     */
    public _596 setValue(byte[] source)
        throws _324 {
        if (!clearIfNull(source)) {
            this.value = new _606(source, source.length << 3);
        }
        stream = null;

        return this;
    }

    /**
     * The setValue method sets this value to the bits of the
     * given String, two bytes per character, high byte first.
     *
     * @param source the String to be set in this value
     * @exception _634 Thrown on error
     * @see _596#setValue
     */
    public _596 setValue(String source)
        throws _324 {
        if (clearIfNull(source)) {
            return this;
        }

        // Each char becomes two bytes, high byte first. For example, "AB" (0x0041, 0x0042) becomes
        // 0x00 0x41 0x00 0x42, so n chars give 2n bytes.
        char[] chars = source.toCharArray();
        int len = chars.length;
        byte[] bytes = new byte[len * 2];
        for (int i = 0, j = 0; j < len; j++, i += 2) {
            bytes[i + 1] = (byte) (chars[j] & 0xFF);
            bytes[i] = (byte) ((chars[j] & 0xFF00) >>> 8);
        }
        // Unlike the byte[] setter, no bit length is passed here.
        value = new _606(bytes);
        stream = null;

        return this;
    }

    /**
     * The setValue method sets this value to be the bit value
     * associated with the Boolean value.  We map
     * TRUE to a single 1 bit and FALSE to a single 0 bit.
     *
     * @param value the boolean value to be set in this value
     * @exception _634 Thrown on error
     * @see _596#setValue
     */
    public _596 setValue(Boolean value)
        throws _324 {
        if (clearIfNull(value)) {
            return this;
        }

        byte[] bytesValue = new byte[1];
        // TRUE and FALSE both give a one-bit value; only that bit differs.
        bytesValue[0] = (value.booleanValue()) ? (byte) 1 : (byte) 0;

        this.value = new _606(bytesValue, 1);
        stream = null;

        return this;
    }

    /**
     * setString
     *
     * @param value String representation of the BIT literal.
     */
    public _1068 setString(String value)
        throws _324 {
        if (!clearIfNull(value)) {
            try {
                this.value = (_606) this.value.valueOf(value);
            } catch (IllegalArgumentException iae) {
                // A literal that cannot be parsed is reported as a BIT format error naming the
                // text.
                throw _634.formatException("BIT", value);
            }
        }
        stream = null;

        return this;
    }

    public _596 setValue(String value, int radix) throws _324 {
        if (!clearIfNull(value)) {
            try {
                this.value = new _606().valueOf(value, radix);
            } catch (IllegalArgumentException iae) {
                throw _634.formatException("BIT", value);
            }
        }
        stream = null;

        return this;
    }

    /**
     * If source is null, clears the value and the stream.
     *
     * @param source
     * @return true if source was null
     */
    private boolean clearIfNull(Object source) {
        // Clearing both fields keeps a stale stream from being read later.
        if (source == null) {
            value = null;
            stream = null;
            return true;
        }
        return false;
    }

    /**
     * Note: The value is not obtained until it is first asked for.
     * <p/>
     * The setValue method sets this value to be read from the given
     * input stream.
     * <p/>
     * Note, only one of setValue or setStream should be called on a column at
     * any one time.
     *
     * @param theStream the stream to be set in this value
     * @exception _634 Thrown on error
     * @see _596#setValue
     */
    public _596 setValue(InputStream theStream)
        throws _324 {
        // The stream is not read until a getter or loadStream asks for the value.
        value = null;
        stream = theStream;
        return this;
    }

    public _989 setObject(Object value) throws _324 {
        if (value == null) {
            setValue((_101) null);
        } else if (value instanceof byte[]) {
            setValue((byte[]) value);
        } else if (value instanceof java.io.InputStream) {
            setValue((java.io.InputStream) value);
        } else {
            // Only null, byte[] and InputStream are accepted; any other type is rejected with its
            // class name.
            throw new ClassCastException(value.getClass().getName());
        }
        return this;
    }

    /**
     * _989.normalize
     *
     * @param column
     * @param source
     */
    public static _989 normalize(_543 column,
                                 _989 source,
                                 _989 cachedDest)
        throws _324 {

        _229 dt = null;

        int maxWidth = column.getMaximumWidth();

        /*
        ** If the source is already of this type it is used as is;
        ** otherwise a new one is built from its bits.
        */
        if (source.getClass().equals(
                _229.bitColumnClass != null ?
                    _229.bitColumnClass : (_229.bitColumnClass = _229.classForName(CLASS_NAME)))) {
            dt = (_229) source;
        } else {
            dt = create(((_994) source).getBit(),
                    column.isNullable());
        }

        // The null check applies to both paths, because a reused source may hold null even when
        // the column is not nullable.
        if (dt.isNull()) {
            if (!column.isNullable()) {
                throw _634.nullIntoNonNull();
            } else {
                return dt;
            }
        }

        // Passing true makes any truncation that the check in setWidth rejects throw, rather than
        // cut off bits.
        return dt.setWidth(maxWidth, 0, true);
    }

    /**
     * _989.setWidth
     */
    public _989 setWidth(int desiredWidth,
                         int desiredScale,
                         boolean errorOnTrunc)
        throws _324 {
        // A null value, including one read from a stream, is left unchanged at any width.
        if (loadValue() == null) {
            return this;
        }

        int dvdWidth = value.getLength();

        /* Need to pad as needed */
        if (dvdWidth < desiredWidth) {
            // A shorter value is grown in place to the column width.
            value.grow(desiredWidth);
        } else if (dvdWidth > desiredWidth) {
            /* Need to truncate */
            /*
            ** Need to make sure the part being truncated
            ** is all zeroes
            */
            if (errorOnTrunc) {
                // Truncation that would drop a whole byte always fails, whatever the bits hold.
                // For example, 12 bits to 9 keeps last byte index 1 and goes on to the bit check,
                // but 12 bits to 8 goes from byte index 1 to 0 and throws.
                if (((dvdWidth - 1) >> 3) != ((desiredWidth - 1) >> 3) ||
                    value.anySetBit(desiredWidth - 1) != -1) {
                    throw _634.bitTruncation(toString(),
                        desiredWidth);
                }
            }

            // This point is reached only if errorOnTrunc is false or the truncation check has
            // passed.
            value.shrink(desiredWidth);
        }

        return this;
    }

    /**
     * The equals method compares two bit values and
     * returns the SQL boolean value.
     *
     * @param left     The left operand value
     * @param right    The right operand value
     * @param forFilter whether or not we have to be True or not null
     * @param resultHolder unused
     * @return The SQL boolean value result of the comparison.
     */
    public _1069 equals(_1181 left,
                        _1181 right,
                        boolean forFilter,
                        _1069 resultHolder)
        throws _324 {
        boolean comparisonResult;

        // A null operand gives false here; truthValue then produces the SQL result from the
        // operands and forFilter.
        if (left == null || left.isNull() || right == null || right.isNull()) {
            comparisonResult = false;
        } else {
            comparisonResult = left.getBit().equals(right.getBit());
        }
        return _9.truthValue(left,
            right,
            comparisonResult,
            forFilter);
    }

    /**
     * The notEquals method compares two bit values and
     * returns the SQL boolean value.
     *
     * @param left     The left operand value
     * @param right    The right operand value
     * @param forFilter whether or not we have to be True or not null
     * @param resultHolder unused
     * @return The SQL boolean value result of the comparison.
     */
    public _1069 notEquals(_1181 left,
                           _1181 right,
                           boolean forFilter,
                           _1069 resultHolder)
        throws _324 {
        boolean comparisonResult;

        if (left == null || left.isNull() || right == null || right.isNull()) {
            comparisonResult = false;
        } else {
            comparisonResult = !left.getBit().equals(right.getBit());
        }
        return _9.truthValue(left,
            right,
            comparisonResult,
            forFilter);
    }

    /**
     * The lessThan method compares two bit values and
     * returns the SQL boolean value.
     *
     * @param left     The left operand value
     * @param right    The right operand value
     * @param forFilter whether or not we have to be True or not null
     * @param resultHolder unused
     * @return The SQL boolean value result of the comparison.
     */
    public _1069 lessThan(_1181 left,
                          _1181 right,
                          boolean forFilter,
                          _1069 resultHolder)
        throws _324 {
        boolean comparisonResult;

        if (left == null || left.isNull() || right == null || right.isNull()) {
            comparisonResult = false;
        } else {
            comparisonResult =
                (left.getBit().compare(right.getBit()) < 0);
        }

        return _9.truthValue(left,
            right,
            comparisonResult,
            forFilter);
    }


    /**
     * The greaterThan method compares two bit values and
     * returns the SQL boolean value.
     *
     * @param left     The left operand value
     * @param right    The right operand value
     * @param forFilter whether or not we have to be True or not null
     * @param resultHolder unused
     * @return The SQL boolean value result of the comparison.
     */
    public _1069 greaterThan(_1181 left,
                             _1181 right,
                             boolean forFilter,
                             _1069 resultHolder)
        throws _324 {

        boolean comparisonResult;

        if (left == null || left.isNull() || right == null || right.isNull()) {
            comparisonResult = false;
        } else {
            comparisonResult = (left.getBit().compare(right.getBit()) > 0);
        }
        return _9.truthValue(left,
            right,
            comparisonResult,
            forFilter);
    }

    /**
     * The lessOrEquals method compares two bit values and
     * returns the SQL boolean value.
     *
     * @param left     The left operand value
     * @param right    The right operand value
     * @param forFilter whether or not we have to be True or not null
     * @param resultHolder unused
     * @return The SQL boolean value result of the comparison.
     */
    public _1069 lessOrEquals(_1181 left, _1181 right, boolean forFilter, _1069 resultHolder) throws _324 {

        boolean comparisonResult;

        if (left == null || left.isNull() || right == null || right.isNull()) {
            comparisonResult = false;
        } else {
            comparisonResult =
                (left.getBit().compare(right.getBit()) <= 0);
        }

        return _9.truthValue(left,
            right,
            comparisonResult,
            forFilter);
    }

    /**
     * The greaterOrEquals method compares two bit values and
     * returns the SQL boolean value.
     *
     * @param left     The left operand value
     * @param right    The right operand value
     * @param forFilter whether or not we have to be True or not null
     * @param resultHolder unused
     * @return The SQL boolean value result of the comparison.
     */
    public _1069 greaterOrEquals(_1181 left,
                                 _1181 right,
                                 boolean forFilter,
                                 _1069 resultHolder)
        throws _324 {

        boolean comparisonResult;

        if (left == null || left.isNull() || right == null || right.isNull()) {
            comparisonResult = false;
        } else {
            comparisonResult =
                (left.getBit().compare(right.getBit()) >= 0);
        }

        return _9.truthValue(left,
            right,
            comparisonResult,
            forFilter);
    }

    public _16 charLength(boolean use,
                          _16 result)
        throws _324 {
        if (result == null) {
            result = new _7();
        }
        if (isNull()) {
            result.setToNull();
            return result;
        }
        // Length is counted in whole bytes, and octetLength reports the same figure.
        return result.setValue(getBit().getLengthInBytes());
    }

    public _16 octetLength(boolean use,
                           _16 result)
        throws _324 {
        return charLength(use, result);
    }

    public _16 bitLength(boolean use,
                         _16 result)
        throws _324 {
        if (result == null) {
            result = new _7();
        }
        if (isNull()) {
            result.setToNull();
            return result;
        }
        // Length is counted in bits, so a 3-byte value set from a byte[] reports 24.
        return result.setValue(getBit().getLength());
    }

    /**
     * @see _596
     */

    public _596 concatenate(_596 leftOperand,
                            _596 rightOperand,
                            boolean forFilter,
                            _596 result)
        throws _324 {

        if (result == null) {
            // The default result is nullable, so setToNull below cannot be refused.
            result = new _229((_101) null, true);
        }
        if (leftOperand == null || leftOperand.isNull() || rightOperand == null ||
            rightOperand.isNull()) {
            result.setToNull();
            return result;
        }
        return result.setValue(leftOperand.getBit().concatenate(rightOperand.getBit()));
    }

    public _1206 substring(_16 start,
                           _16 length,
                           _1206 result,
                           boolean isBit)
        throws _324 {

        // isBit selects the standard rules; the alternate rules differ in how they handle negative
        // starts and lengths.
        if (isBit) {
            return substringStandard(start, length, result);
        } else {
            return substringAlternate(start, length, result);
        }
    }

    private _1206 substringStandard(_16 start,
                                    _16 length,
                                    _1206 result)
        throws _324 {

        // With no length given, MAX_VALUE makes the check below take everything from the start to
        // the end.
        int lenInt = Integer.MAX_VALUE;

        if (result == null) {
            result = new _1215();
        }

        _596 resultValue = (_596) result;

        // A null source, start or length gives a null result. A missing length means "to the end".
        if (isNull() || start.isNull() || (length != null && length.isNull())) {
            resultValue.setToNull();
            return resultValue;
        }

        int startInt = start.getInt();

        if (length != null) {
            lenInt = length.getInt();
        }

        /* negative substring length is an error */
        if (lenInt < 0) {
            throw _634.negativeSubstringLength(lenInt);
        }

        // A start before position 1 uses up part of the length. For example, start -2 with length
        // 5 gives start 0 and length 3. A length of 2 or less gives 0 and an empty result. Start 0
        // keeps its full length.
        if (startInt < 0) {
            if ((lenInt + startInt) > 0) {
                lenInt = (lenInt + startInt);
            } else {
                lenInt = 0;
            }
            startInt = 0;
        } else if (startInt > 0) {
            // startInt-1 converts 1-based to zero-based
            startInt--;
        }

        // empty result if start is past the end or nothing remains to take
        if ((lenInt == 0) || (lenInt <= -startInt) || (startInt > getLength())) {
            resultValue.setValue("");
        } else {
            // A length that reaches or passes the end takes the rest of the bits.
            if (lenInt >= (getLength() - startInt)) // if goes beyond end, take rest of the string
            {
                resultValue.setValue(getBit().substring(startInt));
            } else {
                resultValue.setValue(getBit().substring(startInt, lenInt));
            }
        }

        return resultValue;
    }

    private _1206 substringAlternate(_16 start,
                                     _16 length,
                                     _1206 result)
        throws _324 {
        int lenInt = Integer.MAX_VALUE;

        if (result == null) {
            result = new _1215();
        }

        _596 resultValue = (_596) result;

        if (isNull() || start.isNull() || (length != null && length.isNull())) {
            resultValue.setToNull();
            return resultValue;
        }

        int startInt = start.getInt();

        if (length != null) {
            lenInt = length.getInt();
        }

        /* return null for a substring length that is not positive */
        if (lenInt <= 0) {
            resultValue.setToNull();
            return resultValue;
        }

        // a negative start counts back from the end
        if (startInt < 0) {
            // A negative start counts back from the end and is already zero-based, so it is not
            // decremented. For example, length 10 and start -3 give 7. Start -12 gives -2, so two
            // bits come off the length and the start becomes 0.
            startInt += getLength();
            if (startInt < 0) {
                lenInt = lenInt + startInt;
                startInt = 0;
            }
            if (lenInt < 0) {
                lenInt = 0;
            }
        } else if (startInt > 0) {
            // startInt-1 converts 1-based to zero-based
            startInt--;
        }

        // empty result if start is past the end or nothing remains to take
        if ((lenInt == 0) || (lenInt <= -startInt) || (startInt > getLength())) {
            resultValue.setValue("");
        } else {
            if (lenInt >= (getLength() - startInt)) // if goes beyond end, take rest of the string
            {
                resultValue.setValue(getBit().substring(startInt));
            } else {
                resultValue.setValue(getBit().substring(startInt, startInt + lenInt));
            }
        }

        return resultValue;
    }

    public String toString() {
        if (value == null) {
            // The stream is not read here. Its presence is reported only in the text.
            return (stream == null) ? "NULL" : "value is null, stream is not null";
        } else {
            return value.toHexString();
        }
    }

    public int hashCode() {
        try {
            if (loadValue() == null) {
                return 0;    // null value hashes to 0
            }
        } catch (_324 se) {
            return 0;
        }

        // The hash is the sum of the signed bytes. For example, 0x01 and 0xFF give 1 + (-1) = 0.
        byte[] bytes = value.getByteArray();
        int hc = 0;

        for (int i = 0; i < bytes.length; i++) {
            hc += bytes[i];
        }
        return hc;
    }


    /**
     * This method verifies that the given object is equal to
     * this object, using compare with operator 2 and ordered nulls.
     * Objects that are not _149 are never equal.
     *
     * @param obj The object to compare this value to
     * @return true if compare reports the two values as equal,
     *          false otherwise.
     */
    public boolean equals(Object obj) {

        if (!(obj instanceof _149)) {
            return false;
        }

        try {
            // Ordered nulls mean two nulls are equal, and a null is never equal to a non-null.
            return compare(2, (_149) obj,
                true, false);
        } catch (_324 se) {
            return false;
        }
    }

    private static _229 create(_101 value, boolean nullable)
        throws _324 {
        return new _229(value, nullable);
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            // A missing class is rethrown as an error, since normalize cannot go on without it.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
