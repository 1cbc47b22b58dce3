package weblogic.utils;

import java.util.Hashtable;

/**
 * A Hashtable for use by one thread at a time.
 */
public class UnsyncHashtable extends Hashtable {

    public UnsyncHashtable() {}

    public UnsyncHashtable(int initialCapacity) {
	super(initialCapacity);
    }
}
