package weblogic.utils.collections;

import java.util.Hashtable;

/**
 * A Hashtable keyed by numbers, such as file descriptors and IDs.
 */
public class NumericHashtable extends Hashtable {

    public NumericHashtable() {}

    public NumericHashtable(int initialCapacity) {
	super(initialCapacity);
    }

    public Object get(long key) {
	return super.get(new Long(key));
    }

    public Object put(long key, Object value) {
	return super.put(new Long(key), value);
    }

    public Object remove(long key) {
	return super.remove(new Long(key));
    }
}
