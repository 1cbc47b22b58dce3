/*
 * Wraps one SQL value whose Java class is chosen by name: java.sql.Date, Time and Timestamp get
 * their own handling, and any other class is kept as a plain object. Two fields share the state.
 * value holds the object, and valueString holds its text; for the three date kinds, getValue
 * parses that text into value on first use, so either field being set means non-null. typeId is
 * derived from className in the constructors and readExternal, and it steers parsing, the typed
 * getters and setters, result-set reads and comparison. Comparison defers to whichever operand has
 * the higher typePrecedence and then compares normalized text forms.
 */
package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._526;
import COM.dradevo._23._543;
import COM.dradevo._39._149;
import COM.dradevo._49._189;
import COM.dradevo._7._1069;
import COM.dradevo._7._1181;
import COM.dradevo._7._1185;
import COM.dradevo._7._16;
import COM.dradevo._7._780;
import COM.dradevo._7._983;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class _1202 extends _994 implements _780, _1185 {
    /**
     * The held object; for the three date kinds it may stay null while valueString holds text that
     * getValue has not parsed yet.
     */
    protected Object value;
    /**
     * Text form of the value: either source text awaiting a lazy parse in getValue, or a cache
     * filled by getString. Each setter clears or replaces it, so it never describes an older
     * object.
     */
    protected String valueString;
    /**
     * Java class name of the value, matched against the three java.sql names to derive typeId;
     * getTypeName reports it for any other kind.
     */
    protected String className;
    public static final int FORMAT_NUMBER = 16470;
    public static final String CLASS_NAME = "COM.dradevo._1._1202";
    private static final byte[] FORMAT_ID = _904.getFormatId(16470);
    /**
     * Kind code: -1 when className is null, 1 to 3 for the java.sql date kinds, 0 for any other
     * class.
     */
    protected byte typeId;
    protected static final byte UNKNOWN_TYPE_ID = -1;
    protected static final byte USER_TYPE_ID = 0;
    protected static final byte DATE_TYPE_ID = 1;
    protected static final byte TIME_TYPE_ID = 2;
    protected static final byte TIMESTAMP_TYPE_ID = 3;

    /**
     * A String value is returned directly. Any other object's toString is cached in valueString,
     * which then also makes valueIsNull report non-null until a setter resets it.
     */
    public String getString() {
        if (!valueIsNull()) {
            if (value instanceof String) return (String)value;
            else {
                if (valueString == null) valueString = getValue().toString();
                return valueString;
            }
        }
        return null;
    }

    /**
     * Each typed getter answers directly only when the held object already has the matching Java
     * type, and otherwise defers to the superclass conversion.
     */
    public boolean getBoolean() throws _324 {
        if (!valueIsNull() && getValue() instanceof Boolean) return ((Boolean)value).booleanValue();
        return super.getBoolean();
    }

    /**
     * Number.byteValue narrows without range checks, e.g. an Integer 300 gives 300 - 256 = 44.
     */
    public byte getByte() throws _324 {
        if (!valueIsNull() && getValue() instanceof Number) return ((Number)value).byteValue();
        return super.getByte();
    }

    public short getShort() throws _324 {
        if (!valueIsNull() && getValue() instanceof Number) return ((Number)value).shortValue();
        return super.getShort();
    }

    public int getInt() throws _324 {
        if (!valueIsNull() && getValue() instanceof Number) return ((Number)value).intValue();
        return super.getInt();
    }

    public long getLong() throws _324 {
        if (!valueIsNull() && getValue() instanceof Number) return ((Number)value).longValue();
        return super.getLong();
    }

    public float getFloat() throws _324 {
        if (!valueIsNull() && getValue() instanceof Number) return ((Number)value).floatValue();
        return super.getFloat();
    }

    public double getDouble() throws _324 {
        if (!valueIsNull() && getValue() instanceof Number) return ((Number)value).doubleValue();
        return super.getDouble();
    }

    public BigDecimal getBigDecimal() throws _324 {
        if (!valueIsNull() && getValue() instanceof BigDecimal) return (BigDecimal)value;
        return super.getBigDecimal();
    }

    public byte[] getBytes() throws _324 {
        if (!valueIsNull() && getValue() instanceof byte[]) return (byte[])value;
        return super.getBytes();
    }

    /**
     * A DATE kind or any Date object is returned as is, null included. A TIMESTAMP kind is turned
     * into a Date carrying the same millisecond count.
     */
    public java.sql.Date getDate() throws _324 {
        Object v = getValue();
        if (typeId == 1 || v instanceof Date) return (java.sql.Date)v;
        if (typeId == 3) return v == null ? null : new java.sql.Date(((Timestamp)v).getTime());
        return super.getDate();
    }

    /**
     * Only a TIME kind or a Time object is answered here; every other kind goes to the superclass.
     */
    public java.sql.Time getTime() throws _324 {
        Object v = getValue();
        if (typeId == 2 || v instanceof Time) return (Time)v;
        return super.getTime();
    }

    /**
     * The checks run in order. A TIMESTAMP kind or Timestamp object is returned as is; TIME and
     * DATE kinds are widened to a Timestamp with the same millisecond count, and null stays null.
     */
    public Timestamp getTimestamp() throws _324 {
        Object v = getValue();
        if (typeId == 3 || v instanceof Timestamp) return (Timestamp)v;
        if (typeId == 2) return v == null ? null : new Timestamp(((Time)v).getTime());
        else {
            if (typeId == 1) return v == null ? null : new Timestamp(((Date)v).getTime());
            return super.getTimestamp();
        }
    }

    public Object getObject() {
        return getValue();
    }

    /**
     * setValue(Object) already clears valueString; the object is not checked against className or
     * typeId.
     */
    public _989 setObject(Object theValue) throws _324 {
        setValue(theValue);
        valueString = null;
        return this;
    }

    /**
     * Without forceLike, only null or a String is accepted. Text is parsed by setValue(String) for
     * this kind, and any other class throws a set-mismatch error naming both classes. With
     * forceLike, or for null, the object is stored unchecked.
     */
    public _989 setObjectForCast(Object theValue, boolean forceLike) throws _324 {
        if (theValue != null && !forceLike) {
            if (theValue instanceof String) {
                setValue((String)theValue);
                return this;
            } else {
                throw _634.dataTypeSetMismatch(theValue.getClass().getName(), className);
            }
        } else {
            value = theValue;
            valueString = null;
            return this;
        }
    }

    public int getLength() {
        return -1;
    }

    /**
     * Date kinds report their SQL names; other kinds report the Java class name, which is null for
     * an untyped instance.
     */
    public String getTypeName() {
        switch (typeId) {
            case 1:
                return "DATE";
            case 2:
                return "TIME";
            case 3:
                return "TIMESTAMP";
            default:
                return className;
        }
    }

    public byte[] getFormatId() {
        return FORMAT_ID;
    }

    public boolean isNull() {
        return valueIsNull();
    }

    /**
     * Writes getValue(), so pending text is parsed first and only the object goes to the stream.
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(getValue());
    }

    /**
     * The stream carries only the object, so className is taken from its class when not already
     * set. typeId is then rederived with the same mapping as the String constructor, and a null
     * object on an untyped instance leaves kind -1.
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        value = in.readObject();
        valueString = null;
        if (className == null && value != null) className = value.getClass().getName();
        if (className == null) typeId = -1;
        else if (className.equals("java.sql.Date")) typeId = 1;
        else if (className.equals("java.sql.Time")) typeId = 2;
        else if (className.equals("java.sql.Timestamp")) typeId = 3;
        else typeId = 0;
    }

    /**
     * className and typeId are kept, so the instance stays the same kind.
     */
    public void restoreToNull() {
        value = null;
        valueString = null;
    }

    /**
     * Copies all four fields through the package constructor and shares the held object rather
     * than building a new one; a _634 from construction yields null.
     */
    public _189 getClone() {
        try {
            return new _1202(valueString, value, className, typeId);
        } catch(_634 error) {
            return null;
        }
    }

    /**
     * An empty value with the same class name, so the new instance recomputes the same typeId.
     */
    public _189 getNewNull() {
        return new _1202(className);
    }

    /**
     * Reads the column with the JDBC getter for the kind, so DATE, TIME and TIMESTAMP columns
     * arrive as java.sql objects and others as whatever getObject returns. SQLException is
     * rethrown through _634.unexpectedUserException.
     */
    public void setValueFromResultSet(ResultSet resultSet, int columnIndex, boolean isNullable) throws _324 {
        try {
            switch (typeId) {
                case 1:
                    // DATE type
                    value = resultSet.getDate(columnIndex);
                    break;
                case 2:
                    // TIME type
                    value = resultSet.getTime(columnIndex);
                    break;
                case 3:
                    // TIMESTAMP type
                    value = resultSet.getTimestamp(columnIndex);
                    break;
                default:
                    // User type
                    value = resultSet.getObject(columnIndex);
            }
        } catch(SQLException e) {
            throw _634.unexpectedUserException(e);
        }
        // A leftover valueString would make an SQL NULL read here look non-null in valueIsNull, so
        // it is cleared after every read.
        valueString = null;
    }

    public int compare(_149 other) throws _324 {
        // The operand with the higher typePrecedence does the comparing, and the sign is flipped
        // so both orders agree. E.g. a DATE (100) against a TIMESTAMP (110) is compared by the
        // TIMESTAMP side, which reads the date through getTimestamp.
        if (typePrecedence() < ((_1181)other).typePrecedence()) return -(other.compare(this));
        _1181 otherDV = (_1181)other;
        boolean thisNull = isNull();
        boolean otherNull = otherDV.isNull();
        // A null sorts below any non-null value, and two nulls are equal.
        if (thisNull || otherNull) {
            return !thisNull ? 1 : (!otherNull ? -1 : 0);
        }
        // Both sides are rendered in this instance's kind, so the other operand is converted to
        // the same class first. The java.sql text formats have fixed-width leading fields, so text
        // order follows time order.
        int result = toComparableString(this).compareTo(toComparableString(otherDV));
        // String.compareTo returns a character or length difference, so the result is clamped to
        // -1, 0 or 1.
        if (result < 0) result = -1;
        else if (result > 0) {
            result = 1;
        }
        return result;
    }

    public boolean compare(int operator, _149 value1, boolean forEquals, boolean orderedNulls) throws _324 {
        // Outside equality tests, a null on either side returns orderedNulls instead of reaching
        // the superclass comparison.
        if (!forEquals && (isNull() || ((_1181)value1).isNull())) return orderedNulls;
        return super.compare(operator, value1, forEquals, orderedNulls);
    }

    /**
     * Untyped and empty: kind -1 with no class name until readExternal infers one from a read
     * object.
     */
    public _1202() {
        value = null;
        className = null;
        typeId = -1;
    }

    /**
     * Creates an empty value of the named class. The three java.sql names map to kinds 1 to 3, and
     * any other non-null name maps to 0.
     */
    public _1202(String type) {
        value = null;
        className = type;
        if (className == null) {
            typeId = -1;
        } else if (className.equals("java.sql.Date")) {
            typeId = 1;
        } else if (className.equals("java.sql.Time")) {
            typeId = 2;
        } else if (className.equals("java.sql.Timestamp")) {
            typeId = 3;
        } else {
            typeId = 0;
        }
    }

    /**
     * A null is rejected unless isNullable. For the date kinds a String is taken as literal text
     * and parsed into the matching java.sql object, keeping the text in valueString. Any other
     * kind stores the String itself, with the same text in valueString.
     */
    public _1202(Object theValue, boolean isNullable, String theTypeName) throws _634 {
        if (theValue == null && !isNullable) throw _634.nullIntoNonNull();
        if (theTypeName == null) {
            typeId = UNKNOWN_TYPE_ID;
        } else if (theTypeName.equals("java.sql.Date")) {
            typeId = DATE_TYPE_ID;
        } else if (theTypeName.equals("java.sql.Time")) {
            typeId = TIME_TYPE_ID;
        } else if (theTypeName.equals("java.sql.Timestamp")) {
            typeId = TIMESTAMP_TYPE_ID;
        } else {
            typeId = USER_TYPE_ID;
        }
        if (theValue instanceof String) {
            Object originalData = theValue;
            valueString = (String)theValue;
            try {
                switch(typeId) {
                    case DATE_TYPE_ID:
                        valueString = valueString.trim();
                        // A literal such as DATE'...' loses its 5-character prefix and its last
                        // character, the closing quote, before parsing. Unlike setValue(String),
                        // this text is not upper-cased first, so only an upper-case prefix is
                        // stripped.
                        if (valueString.startsWith("DATE'")) {
                            valueString = valueString.substring(5, valueString.length()-1);
                        }
                        theValue = Date.valueOf(valueString);
                        break;
                    case TIME_TYPE_ID:
                        valueString = valueString.trim();
                        if (valueString.startsWith("TIME'")) {
                            valueString = valueString.substring(5, valueString.length()-1);
                        }
                        theValue = Time.valueOf(valueString);
                        break;
                    case TIMESTAMP_TYPE_ID:
                        valueString = valueString.trim();
                        // TIMESTAMP' is 10 characters long, hence the wider cut.
                        if (valueString.startsWith("TIMESTAMP'")) {
                            valueString = valueString.substring(10, valueString.length()-1);
                        }
                        theValue = Timestamp.valueOf(valueString);
                        break;
                }
            } catch (IllegalArgumentException iae) {
                // valueOf rejects malformed text with IllegalArgumentException. The kind named in
                // the error comes from the type name's suffix, and anything not ending in Date or
                // Time is reported as TIMESTAMP.
                String bad = null;
                if (theTypeName.endsWith("Date")) bad = "DATE";
                else if (theTypeName.endsWith("Time")) bad = "TIME";
                else bad = "TIMESTAMP";
                throw _634.dateFormatException(bad, (String)originalData);
            }
        }
        // Non-String input is stored as given, with no check that its class matches theTypeName.
        value = theValue;
        className = theTypeName;
    }

    /**
     * Package-private field-by-field copy used by getClone, with no parsing or checks.
     */
    _1202(String valueString, Object theValue, String thisClassName, byte thisTypeId) throws _634 {
        this.valueString = valueString;
        value = theValue;
        className = thisClassName;
        typeId = thisTypeId;
    }

    /**
     * Fits a source value to the column descriptor dtd. The Java class comes from dtd's type id,
     * and a null into a non-nullable column is rejected before anything else. A _1202 that is not
     * a _1192 is returned unchanged, keeping its own class name. A _1192 is rebuilt around its
     * object under the column's class.
     */
    public static _989 normalize(_543 dtd, _989 source, _989 cloneVal) throws _324 {
        String theClassName = dtd.getTypeId().getCorrespondingJavaTypeName();
        if (source.isNull() && !dtd.isNullable()) throw _634.nullIntoNonNull();
        if (source instanceof _1202) {
            if (source instanceof _1192) {
                _1202 returnValue = new _1202(source.getObject(), dtd.isNullable(), theClassName);
                return returnValue;
            } else {
                _1202 returnValue = (_1202)source;
                return returnValue;
            }
        } else {
            // The typed getter converts the source to the target class, so a value that cannot
            // convert throws _324 before anything is built. Its result is stored.
            Object converted;
            if ("java.sql.Date".equals(theClassName)) {
                converted = ((_1181)source).getDate();
            } else if ("java.sql.Time".equals(theClassName)) {
                converted = ((_1181)source).getTime();
            } else if ("java.sql.Timestamp".equals(theClassName)) {
                converted = ((_1181)source).getTimestamp();
            } else {
                // User object.
                converted = source.getObject();
            }
            // The constructor repeats the nullability check and parses the value when the getter
            // returned text.
            _1202 returnValue = new _1202(converted, dtd.isNullable(), theClassName);
            return returnValue;
        }
    }

    /**
     * Stores any object without conversion, whatever the kind.
     */
    public _983 setValue(Object theValue) throws _324 {
        value = theValue;
        valueString = null;
        return this;
    }

    /**
     * A Date fits a DATE kind directly and becomes a Timestamp with the same milliseconds for a
     * TIMESTAMP kind; other kinds keep the raw object.
     */
    public _1185 setValue(Date theValue) throws _324 {
        if (typeId == 1) value = theValue;
        else if (typeId == 3) value = new Timestamp(theValue.getTime());
        else setValue((Object)theValue);
        valueString = null;
        return this;
    }

    /**
     * For a TIMESTAMP kind, the time of day from theValue is placed on the current date taken from
     * Calendar.getInstance.
     */
    public _1185 setValue(Time theValue) throws _324 {
        if (typeId == 2) value = theValue;
        else if (typeId == 3) {
            Calendar mainCal = Calendar.getInstance();
            Calendar calAlias = new GregorianCalendar();
            calAlias.setTime(theValue);
            mainCal.get(1);
            // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, and field 14 is
            // MILLISECOND. So a Time of 10:20:30.450 becomes the current date at 10:20:30.000.
            mainCal.set(11, calAlias.get(11));
            mainCal.set(12, calAlias.get(12));
            mainCal.set(13, calAlias.get(13));
            mainCal.set(14, 0);
            value = new Timestamp(mainCal.getTime().getTime());
        }
        else setValue((Object)theValue);
        valueString = null;
        return this;
    }

    /**
     * A Timestamp is cut to a Date or Time with the same milliseconds for those kinds, kept as is
     * for TIMESTAMP, and stored raw otherwise.
     */
    public _1185 setValue(Timestamp theValue) throws _324 {
        switch(typeId) {
            case 1:
                value = new java.sql.Date(theValue.getTime());
                break;
            case 2:
                value = new Time(theValue.getTime());
                break;
            case 3:
                value = theValue;
                break;
            default:
                setValue((Object)theValue);
        }
        valueString = null;
        return this;
    }

    /**
     * Text is trimmed and upper-cased, and an optional SQL literal prefix is cut off together with
     * the closing quote. The rest is parsed for the date kinds, leaving the normalized text in
     * valueString. E.g. a TIMESTAMP kind given timestamp'...' with spaces around it drops 10
     * leading characters and 1 trailing character before Timestamp.valueOf.
     */
    public _1185 setValue(String theValue) throws _324 {
        // Cleared first, so when parsing throws, the old text is gone while value keeps its
        // previous object.
        valueString = null;
        if (theValue == null) {
            value = null;
        } else {
            String normalized = theValue.trim().toUpperCase();
            try {
                switch(typeId) {
                    case 1:
                        if (normalized.startsWith("DATE'")) {
                            normalized = normalized.substring(5, normalized.length()-1);
                        }
                        value = java.sql.Date.valueOf(normalized);
                        valueString = normalized;
                        break;
                    case 2:
                        if (normalized.startsWith("TIME'")) {
                            normalized = normalized.substring(5, normalized.length()-1);
                        }
                        value = Time.valueOf(normalized);
                        valueString = normalized;
                        break;
                    case 3:
                        if (normalized.startsWith("TIMESTAMP'")) {
                            normalized = normalized.substring(10, normalized.length()-1);
                        }
                        value = Timestamp.valueOf(normalized);
                        valueString = normalized;
                        break;
                    default:
                        // Other kinds accept text only when the declared class is
                        // java.lang.String. The text is stored untrimmed, and valueString stays
                        // null.
                        if ("java.lang.String".equals(className)) {
                            value = theValue;
                        } else {
                            throw _634.dataTypeSetMismatch("java.lang.String", className);
                        }
                }
            } catch (IllegalArgumentException iae) {
                // A parse failure picks the kind from the className suffix and quotes the caller's
                // original text.
                String bad = null;
                if (className.endsWith("Date")) bad = "DATE";
                else if (className.endsWith("Time")) bad = "TIME";
                else bad = "TIMESTAMP";
                throw _634.dateFormatException(bad, theValue);
            }
        }
        return this;
    }

    /**
     * Each relational operator reduces to the sign of left.compare(right). That truth value is
     * passed, with both operands and forceLike, to _9.truthValue.
     */
    public _1069 equals(_1181 left, _1181 right, boolean forceLike, _1069 returnBSV) throws _324 {
        return _9.truthValue(left, right, left.compare(right) == 0, forceLike);
    }

    public _1069 notEquals(_1181 left, _1181 right, boolean forceLike, _1069 returnBSV) throws _324 {
        return _9.truthValue(left, right, left.compare(right) != 0, forceLike);
    }

    public _1069 lessThan(_1181 left, _1181 right, boolean forceLike, _1069 returnBSV) throws _324 {
        return _9.truthValue(left, right, left.compare(right) < 0, forceLike);
    }

    public _1069 greaterThan(_1181 left, _1181 right, boolean forceLike, _1069 returnBSV) throws _324 {
        return _9.truthValue(left, right, left.compare(right) > 0, forceLike);
    }

    public _1069 lessOrEquals(_1181 left, _1181 right, boolean forceLike, _1069 returnBSV) throws _324 {
        return _9.truthValue(left, right, left.compare(right) <= 0, forceLike);
    }

    public _1069 greaterOrEquals(_1181 left, _1181 right, boolean forceLike, _1069 returnBSV) throws _324 {
        return _9.truthValue(left, right, left.compare(right) >= 0, forceLike);
    }

    /**
     * Renders an operand in this instance's kind through the matching typed getter, so a value of
     * another kind is converted first. Operands must be non-null, since a null getter result would
     * fail at toString; compare checks nulls before calling.
     */
    private String toComparableString(_1181 value) throws _324 {
        Object thisObj = null;
        switch (typeId) {
            case DATE_TYPE_ID :
                thisObj = value.getDate();
                break;
            case TIME_TYPE_ID :
                thisObj = value.getTime();
                break;
            case TIMESTAMP_TYPE_ID :
                thisObj = value.getTimestamp();
                break;
            default :
                thisObj = value.getString();
        }
        String result = thisObj.toString();
        if (typeId == DATE_TYPE_ID || typeId == TIME_TYPE_ID || typeId == TIMESTAMP_TYPE_ID) {
            // Texts that differ only in trailing fraction zeros then compare equal.
            result = stripFractionZeros(result);
        }
        return result;
    }

    /**
     * Removes zeros after the last '.', then the '.' itself if no digits remain. E.g. 10:20:30.500
     * gives 10:20:30.5, and 10:20:30.0 gives 10:20:30. Text without a '.', or not ending in '0',
     * is returned unchanged.
     */
    private String stripFractionZeros(String source)
    {
        int fractionOffset = source.lastIndexOf('.');
        if (fractionOffset == -1) {
            return source;
        } else {
            boolean foundFractionZeros = false;
            int offset = source.length() - 1; 
            while (offset > fractionOffset) {
                char ch = source.charAt(offset);
                if (ch != '0') {
                    break;
                }
                foundFractionZeros = true;
                
                offset--;
            } // end of while (offset > fractionOffset)
            
            if (foundFractionZeros) {
                // Reached when every fraction digit was zero, so the bare point is dropped as
                // well.
                if (source.charAt(offset) == '.') {
                    offset--;
                }
                source = source.substring(0, offset + 1);
            }
            
            return source;
        }
    }


    /**
     * The calendar-field getters hand the held object to the matching _258 helper, together with
     * isNull and the reusable result holder. The object must be a java.util.Date, which all three
     * java.sql classes are.
     */
    public _16 getYear(boolean isNull, _16 returnBI) throws _324 {
        return _258.getYear((java.util.Date)getValue(),
                             isNull,
                             returnBI);
    }

    public _16 getMonth(boolean isNull, _16 returnBI) throws _324 {
        return _258.getMonth((java.util.Date)getValue(),
                             isNull,
                             returnBI);
    }

    public _16 getDate(boolean isNull, _16 returnBI) throws _324 {
        return _258.getDate((java.util.Date)getValue(),
                             isNull,
                             returnBI);
    }

    public _16 getHours(boolean isNull, _16 returnBI) throws _324 {
        return _258.getHours((java.util.Date)getValue(),
                             isNull,
                             returnBI);
    }

    public _16 getMinutes(boolean isNull, _16 returnBI) throws _324 {
        return _258.getMinutes((java.util.Date)getValue(),
                             isNull,
                             returnBI);
    }

    /**
     * A Timestamp goes to the Timestamp overload of _258.getSeconds; other dates use the
     * java.util.Date overload.
     */
    public _16 getSeconds(boolean isNull, _16 returnBI) throws _324 {
        if (getValue() instanceof Timestamp) {
            return _258.getSeconds((Timestamp)getValue(),
                                 isNull,
                                 returnBI);
        }
        else {
            return _258.getSeconds((java.util.Date)getValue(),
                                 isNull,
                                 returnBI);
        }
    }


    /**
     * Goes through getValue, so pending text for a date kind is parsed first.
     */
    public String toString() {
        if (valueIsNull()) return "NULL";
        else return getValue().toString();
    }

    /**
     * Null hashes to 0. Date kinds hash the object rebuilt with valueOf from the value's own text,
     * and other kinds hash the text itself.
     */
    public int hashCode() {
        if (valueIsNull()) return 0;
        String thisString = getValue().toString();
        Object thisObj = null;
        switch (typeId) {
            case DATE_TYPE_ID :
                thisObj = Date.valueOf(thisString);
                break;
            case TIME_TYPE_ID :
                thisObj = Time.valueOf(thisString);
                break;
            case TIMESTAMP_TYPE_ID :
                thisObj = Timestamp.valueOf(thisString);
                break;
            default :
                thisObj = thisString;
        }
        return thisObj.hashCode();
    }

    /**
     * Anything that is not a _149 is unequal. Otherwise the operator-based compare runs with code
     * 2 and forEquals false, so a null on either side gives false; a _324 thrown while comparing
     * also gives false.
     */
    public boolean equals(Object other) {
        if (!(other instanceof _149)) { return false; }
        try {
            return compare(2, (_149) other, false, false);
        }
        catch (_324 e) {
            return false;
        }
    }
    /**
     * When kinds differ, compare lets the higher rank convert the other operand, so user kinds
     * (-10) always defer to the date kinds.
     */
    public int typePrecedence() {
        switch (typeId) {
            case DATE_TYPE_ID :
                return 100;
            case TIME_TYPE_ID :
                return 120;
            case TIMESTAMP_TYPE_ID :
                return 110;
            default :
                return -10;
        }
    }

    /**
     * Pending text counts as a value even before getValue parses it.
     */
    protected boolean valueIsNull() {
        if (valueString == null) return value == null;
        return false;
    }

    /**
     * For the date kinds, text held without a parsed object is parsed on first call and cached in
     * value. valueOf throws IllegalArgumentException if that text is malformed.
     */
    protected Object getValue() {
        switch(typeId) {
            case DATE_TYPE_ID :
                if (value == null && valueString != null) {
                    value = Date.valueOf(valueString);
                }
                return value;
            case TIME_TYPE_ID :
                if (value == null && valueString != null) {
                    value = Time.valueOf(valueString);
                }
                return value;
            case TIMESTAMP_TYPE_ID :
                if (value == null && valueString != null) {
                    value = Timestamp.valueOf(valueString);
                }
                return value;
            default :
                return value;
        }
    }

    /**
     * Raw field reads for package code; unlike getValue, these never parse pending text.
     */
    Object getValueField() {
        return value;
    }

    byte getTypeId() {
        return typeId;
    }

    String getValueString() {
        return valueString;
    }

    private static String stringOrEmpty(_526 v) throws _324 {

        String contents = v.getString();

        return (contents != null) ? contents : "";
    }
}
