package COM.dradevo._12;

import COM.dradevo._109._848;

/**
 * <p>
 * Cursor interface to a collection of objects.
 * </p>
 */
public interface ItemCursor
{
    /**
     * <p>
     * Test to see whether the cursor has run past the last element
     * of the collection.
     * </p>
     *
     *
     * @return <code>true</code> if the cursor is at the end of the
     * collection being examined and <code>false</code> otherwise.
     */
    public abstract boolean atEnd();

    /**
     * <p>
     * Advance to the next element in the collection.
     * </p>
     */
    public abstract void advance();

    /**
     * <p>
     * Get the object from the cursor's current position.
     * </p>
     *
     *
     * @return a descriptor for the object at the cursor's current position.
     */
    public abstract _848 get();

}
