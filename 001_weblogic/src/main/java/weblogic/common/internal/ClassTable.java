package weblogic.common.internal;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The class abbreviations of a WL object stream: the fixed codes that
 * SerializationConstants.initClassTable enters from 1 on, then the codes
 * the stream hands out to classes as it first writes them.
 */
public final class ClassTable {

    private Hashtable codes = new Hashtable();   // class name -> Short
    private Vector entries = new Vector();       // code -> ClassTableEntry

    /** A table with the fixed entries in it. */
    public static ClassTable makeClassTable() {
	ClassTable ct = new ClassTable();
	SerializationConstants.initClassTable(ct);
	return ct;
    }

    private synchronized void put(String name, ClassTableEntry e, short code) {
	if (entries.size() <= code) entries.setSize(code + 1);
	entries.setElementAt(e, code);
	codes.put(name, new Short(code));
    }

    public void add(Class c, short code) {
	put(c.getName(), new ClassTableEntry(c), code);
    }

    /** Enters a class by name; it is loaded when first needed. */
    public void add(String className, short code) {
	put(className, new ClassTableEntry(className), code);
    }

    /** Gives the class the next free code and returns it. */
    public synchronized short add(Class c) {
	short code = (short)(used() + 1);
	add(c, code);
	return code;
    }

    /** The code of the class, or -1 when it has none. */
    public synchronized short lookup(Class c) {
	Short code = (Short)codes.get(c.getName());
	return code == null ? -1 : code.shortValue();
    }

    /** The entry with the code, or null when none has it. */
    public synchronized ClassTableEntry lookup(short code) {
	return code >= 0 && code < entries.size() ? (ClassTableEntry)entries.elementAt(code) : null;
    }

    /** The number of codes given out. */
    public synchronized int used() {
	return codes.size();
    }
}
