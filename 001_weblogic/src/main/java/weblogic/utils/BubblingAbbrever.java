package weblogic.utils;

import java.util.Hashtable;

/**
 * A table of at most capacity values, each known by its slot. A value that is looked up moves
 * one slot towards the front, so the values used most gather there, and a new value takes the
 * next free slot, or the last one once the table is full. Two tables fed the same values in
 * the same order, one by getAbbrev and the other by getValue and addValue, stay alike, so one
 * end of a stream can send slots in place of values that it sent before. Null takes no slot: its
 * abbreviation is the capacity, the one number that is neither a slot nor above the capacity.
 */
public final class BubblingAbbrever {

    private BubblingAbbreverEntry[] entries;
    private Hashtable byValue = new Hashtable();
    private int count = 0;

    public BubblingAbbrever(int capacity) {
	entries = new BubblingAbbreverEntry[capacity];
    }

    public int getCapacity() {
	return entries.length;
    }

    /**
     * The slot of value, when the table holds it. Otherwise value is added, and the slot it
     * takes comes back plus capacity + 1: any number above the capacity means the value itself
     * must be sent too.
     */
    public synchronized int getAbbrev(Object value) {
	if (value == null) return entries.length;
	BubblingAbbreverEntry e = (BubblingAbbreverEntry) byValue.get(value);
	if (e != null) {
	    int slot = e.index;
	    bubble(slot);
	    return slot;
	}
	int slot = count < entries.length ? count++ : entries.length - 1;
	put(slot, value);
	return slot + entries.length + 1;
    }

    /**
     * The value in a slot below the capacity, as given by getAbbrev; it moves as it does there.
     */
    public synchronized Object getValue(int abbrev) {
	if (abbrev == entries.length) return null;
	Object value = entries[abbrev].value;
	bubble(abbrev);
	return value;
    }

    /**
     * Adds a value that came with an abbreviation above the capacity, to the slot that
     * getAbbrev gave it.
     */
    public synchronized void addValue(int abbrev, Object value) {
	int slot = abbrev - entries.length - 1;
	if (slot >= count) count = slot + 1;
	put(slot, value);
    }

    private void put(int slot, Object value) {
	if (entries[slot] != null) byValue.remove(entries[slot].value);
	entries[slot] = new BubblingAbbreverEntry(value, slot);
	byValue.put(value, entries[slot]);
    }

    private void bubble(int slot) {
	if (slot == 0) return;
	BubblingAbbreverEntry e = entries[slot];
	entries[slot] = entries[slot - 1];
	entries[slot].index = slot;
	entries[slot - 1] = e;
	e.index = slot - 1;
    }
}
