package weblogic.utils.collections;

import java.lang.reflect.Array;

import com.sun.java.util.collections.ArrayList;

/**
 * An ArrayList that also gives its elements as an array of a given component type.
 */
public class WLArrayList extends ArrayList {

    public WLArrayList() {}

    public WLArrayList(int initialCapacity) {
	super(initialCapacity);
    }

    /** The elements in an array whose component type is c; each must be a c. */
    public Object[] toArray(Class c) {
	return toArray((Object[]) Array.newInstance(c, size()));
    }
}
