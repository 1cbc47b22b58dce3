package bea.jolt.pool;

import java.util.Hashtable;

/**
 * The fields of a service request, by name.
 */
public class DataSet extends Hashtable {
    public DataSet(int size, boolean bPreAlloc) {
        super(Math.max(size, 1));
    }
}
