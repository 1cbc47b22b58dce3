package weblogic.utils.enumerations;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates one and only one item (i.e it returns only one object). Basically
 * allows one item to be managed as if it were a collection.
 */
public class SingleItemEnumeration implements Enumeration {
    /**
     * Only this flag decides the answers. The item may be null and is still returned exactly once.
     */
    private boolean done = false;
    private Object item = null;

    /**
     * Creates an instance with the item to be enumerated over.
     *
     * @param anItem object being enumerated.
     */
    public SingleItemEnumeration(Object anItem) {
        item = anItem;
    }

    /**
     * Tests if the single item has been enumerated.
     *
     * @return false after the single item has been returned.
     */
    public boolean hasMoreElements() {
        if (done) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the contained item the first time this method is invoked.
     *
     * @throws NoSuchElementException if the item has already been returned.
     */
    public Object nextElement() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return item;
    }
}
