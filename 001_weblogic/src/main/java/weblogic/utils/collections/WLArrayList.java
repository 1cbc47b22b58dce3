package weblogic.utils.collections;

import com.sun.java.util.collections.ArrayList;

/**
 * The ArrayList of the server's own classes.
 */
public class WLArrayList extends ArrayList {

    public WLArrayList() {}

    public WLArrayList(int initialCapacity) {
	super(initialCapacity);
    }
}
