package weblogic.common;

import java.io.IOException;
import java.util.Date;

/**
 * Named parameters, each a ParamValue, kept in slots in the order they were first set. A loose
 * set (the default) takes any name; a strict one only the names declared in it.
 */
public final class ParamSet implements WLSerializable {

    private ParamValue[] slots = new ParamValue[8];
    private int used = 0;
    private boolean loose = true;
    private boolean readonly = false;

    public ParamSet() {}

    /** The number of slots, empty ones included. */
    public int size() {
	return slots.length;
    }

    /** The number of parameters held. */
    public int used() {
	return used;
    }

    /** The parameter in a slot, or null. */
    public ParamValue get(int slot) {
	return slots[slot];
    }

    /** The parameter of that name, or null. */
    public ParamValue getValue(String name) {
	for (int i = 0; i < slots.length; i++)
	    if (slots[i] != null && slots[i].name().equals(name)) return slots[i];
	return null;
    }

    /**
     * The parameter of that name. One that a loose set lacks is declared, with no value yet, as
     * setting it would (the event registrations take their log entries' parameters so, to set
     * them); a strict or read-only set throws ParamSetException.
     */
    public ParamValue getParam(String name) throws ParamSetException {
	ParamValue pv = getValue(name);
	if (pv == null && loose && !readonly) return declareParam(name, ParamTypes.NULL);
	if (pv == null) throw new ParamSetException("No parameter named " + name);
	return pv;
    }

    /**
     * Declares a parameter of a type, with no value yet, and returns it; one already held is
     * returned as it is.
     */
    public ParamValue declareParam(String name, int type) throws ParamSetException {
	ParamValue pv = getValue(name);
	if (pv != null) return pv;
	if (used == slots.length) {
	    ParamValue[] bigger = new ParamValue[slots.length * 2];
	    System.arraycopy(slots, 0, bigger, 0, slots.length);
	    slots = bigger;
	}
	pv = new ParamValue(name, type);
	for (int i = 0; i < slots.length; i++)
	    if (slots[i] == null) {
		slots[i] = pv;
		break;
	    }
	used++;
	return pv;
    }

    /** The parameter to set: made when the set is loose, else it must be declared; none when read-only. */
    private ParamValue forSet(String name) throws ParamSetException {
	if (readonly) throw new ParamSetException("Parameter " + name + " cannot be set: the set is read-only");
	if (loose) return declareParam(name, ParamTypes.NULL);
	return getParam(name);
    }

    public void private_setLoose(boolean loose) {
	this.loose = loose;
    }

    public void private_setReadonly(boolean readonly) {
	this.readonly = readonly;
    }

    public void setParam(String name, boolean v) throws ParamSetException { forSet(name).set(v); }
    public void setParam(String name, byte v) throws ParamSetException    { forSet(name).set(v); }
    public void setParam(String name, short v) throws ParamSetException   { forSet(name).set(v); }
    public void setParam(String name, int v) throws ParamSetException     { forSet(name).set(v); }
    public void setParam(String name, long v) throws ParamSetException    { forSet(name).set(v); }
    public void setParam(String name, float v) throws ParamSetException   { forSet(name).set(v); }
    public void setParam(String name, double v) throws ParamSetException  { forSet(name).set(v); }
    public void setParam(String name, String v) throws ParamSetException  { forSet(name).set(v); }
    public void setParam(String name, Date v) throws ParamSetException    { forSet(name).set(v); }
    public void setParam(String name, Object v) throws ParamSetException  { forSet(name).set(v); }

    /** Sets element index of the vector parameter name. */
    public void setParam(String name, int index, int v) throws ParamSetException {
	forSet(name).element(index).set(v);
    }

    /** Sets here every parameter that other holds, by name; a vector element by element. */
    public void setParams(ParamSet other) throws ParamSetException {
	for (int i = 0; i < other.slots.length; i++)
	    if (other.slots[i] != null) {
		ParamValue pv = forSet(other.slots[i].name()), from = other.slots[i];
		if (from.isScalar()) {
		    pv.set(from.asObject());
		} else {
		    pv.set((Object) null);
		    for (int j = 0; j < from.size(); j++) pv.element(j).set(from.elementAt(j).asObject());
		}
	    }
    }

    /** One "name = value" line for each parameter. */
    public String display() {
	StringBuffer sb = new StringBuffer();
	for (int i = 0; i < slots.length; i++)
	    if (slots[i] != null) sb.append(slots[i].name()).append(" = ").append(slots[i]).append('\n');
	return sb.toString();
    }

    /** display(), headed by the count and whether the set is loose and read-only. */
    public String dump() {
	return "ParamSet: " + used + " parameters" + (loose ? ", loose" : ", strict") +
	    (readonly ? ", read-only" : "") + "\n" + display();
    }

    public String toString() {
	return display();
    }

    public void writeObject(WLObjectOutput out) throws IOException {
	out.writeInteger(used);
	for (int i = 0; i < slots.length; i++)
	    if (slots[i] != null) slots[i].writeObject(out);
    }

    public void readObject(WLObjectInput in) throws IOException {
	int n = in.readInteger();
	slots = new ParamValue[Math.max(n, 8)];
	try {
	    for (int i = 0; i < n; i++) {
		slots[i] = new ParamValue();
		slots[i].readObject(in);
	    }
	} catch (ClassNotFoundException e) {
	    throw new IOException("Cannot read parameter value: " + e);
	}
	used = n;
    }
}
