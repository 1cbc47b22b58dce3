package weblogic.common;

import java.io.IOException;
import java.util.Date;
import java.util.Vector;

/**
 * One named parameter of a ParamSet: a scalar of one of the ParamTypes, or a vector of
 * ParamValues.
 */
public final class ParamValue implements WLSerializable {

    private String name;
    private int type = ParamTypes.NULL;
    private Object value;

    /** For reading from a stream only. */
    public ParamValue() {}

    public ParamValue(String name, int type) {
	this.name = name;
	this.type = type;
    }

    public String name() {
	return name;
    }

    public int paramType() {
	return type;
    }

    public boolean isNull() {
	return value == null;
    }

    public boolean isScalar() {
	return type != ParamTypes.VECTOR;
    }

    /** The number of elements of a vector; 1 for a scalar. */
    public int size() {
	return isScalar() ? 1 : ((Vector) value).size();
    }

    /** The element at index of a vector; the value itself for a scalar at 0. */
    public ParamValue elementAt(int index) throws ParamSetException {
	if (isScalar()) {
	    if (index == 0) return this;
	    throw new ParamSetException("Parameter " + name + " is not a vector");
	}
	if (index >= size()) throw new ParamSetException("Parameter " + name + " has no element " + index);
	return (ParamValue) ((Vector) value).elementAt(index);
    }

    /**
     * The element at index of a vector, made and the vector grown as needed. A scalar that
     * holds a value becomes element 0.
     */
    ParamValue element(int index) {
	if (isScalar()) {
	    Vector v = new Vector();
	    if (value != null) {
		ParamValue first = new ParamValue(name, type);
		first.value = value;
		v.addElement(first);
	    }
	    type = ParamTypes.VECTOR;
	    value = v;
	}
	Vector v = (Vector) value;
	while (v.size() <= index) v.addElement(new ParamValue(name, ParamTypes.NULL));
	return (ParamValue) v.elementAt(index);
    }

    private void setValue(int type, Object value) {
	this.type = value == null ? ParamTypes.NULL : type;
	this.value = value;
    }

    public void set(boolean b) throws ParamSetException { setValue(ParamTypes.BOOLEAN, new Boolean(b)); }
    public void set(byte b) throws ParamSetException    { setValue(ParamTypes.BYTE, new Byte(b)); }
    public void set(short s) throws ParamSetException   { setValue(ParamTypes.INTEGER, new Integer(s)); }
    public void set(int i) throws ParamSetException     { setValue(ParamTypes.INTEGER, new Integer(i)); }
    public void set(long l) throws ParamSetException    { setValue(ParamTypes.LONG, new Long(l)); }
    public void set(float f) throws ParamSetException   { setValue(ParamTypes.FLOAT, new Float(f)); }
    public void set(double d) throws ParamSetException  { setValue(ParamTypes.DOUBLE, new Double(d)); }
    public void set(String s) throws ParamSetException  { setValue(ParamTypes.STRING, s); }
    public void set(Date d) throws ParamSetException    { setValue(ParamTypes.DATE, d); }

    /** Boxed numbers, booleans, strings and dates keep their own type; anything else is an OBJECT. */
    public void set(Object o) throws ParamSetException {
	if (o instanceof Boolean) setValue(ParamTypes.BOOLEAN, o);
	else if (o instanceof Byte) setValue(ParamTypes.BYTE, o);
	else if (o instanceof Short || o instanceof Integer) setValue(ParamTypes.INTEGER, new Integer(((Number) o).intValue()));
	else if (o instanceof Long) setValue(ParamTypes.LONG, o);
	else if (o instanceof Float) setValue(ParamTypes.FLOAT, o);
	else if (o instanceof Double) setValue(ParamTypes.DOUBLE, o);
	else if (o instanceof String) setValue(ParamTypes.STRING, o);
	else if (o instanceof Date) setValue(ParamTypes.DATE, o);
	else setValue(ParamTypes.OBJECT, o);
    }

    private Number asNumber(String what) throws ParamSetException {
	if (value instanceof Number) return (Number) value;
	if (value instanceof String) {
	    try {
		return new Double(((String) value).trim());
	    } catch (NumberFormatException e) {
	    }
	}
	throw new ParamSetException("Parameter " + name + " of type " + ParamTypes.toString(type) +
				    " cannot be read as " + what);
    }

    public boolean asBoolean() throws ParamSetException {
	if (value instanceof Boolean) return ((Boolean) value).booleanValue();
	if (value instanceof String) return Boolean.valueOf(((String) value).trim()).booleanValue();
	return asNumber("boolean").intValue() != 0;
    }

    public byte asByte() throws ParamSetException     { return asNumber("byte").byteValue(); }
    public int asInt() throws ParamSetException       { return asNumber("int").intValue(); }
    public long asLong() throws ParamSetException     { return asNumber("long").longValue(); }
    public float asFloat() throws ParamSetException   { return asNumber("float").floatValue(); }
    public double asDouble() throws ParamSetException { return asNumber("double").doubleValue(); }

    public String asString() throws ParamSetException {
	return toString();
    }

    public Object asObject() throws ParamSetException {
	return value;
    }

    /** The text of the value, elements of a vector in brackets; null when there is no value. */
    public String toString() {
	if (value == null) return null;
	if (isScalar()) return value.toString();
	StringBuffer sb = new StringBuffer("[");
	Vector v = (Vector) value;
	for (int i = 0; i < v.size(); i++) {
	    if (i > 0) sb.append(", ");
	    sb.append(v.elementAt(i));
	}
	return sb.append("]").toString();
    }

    public void writeObject(WLObjectOutput out) throws IOException {
	out.writeString(name);
	out.writeInteger(type);
	out.writeObjectWL(value);
    }

    public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
	name = in.readString();
	type = in.readInteger();
	value = in.readObjectWL();
    }
}
