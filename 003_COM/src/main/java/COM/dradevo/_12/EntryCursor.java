package COM.dradevo._12;

/**
 * <p>
 * Cursor interface to a collection of _468 objects.
 * </p>
 */
public interface EntryCursor
{
    /**
     * <p>
     * Test to see whether the cursor has run past the last _468 element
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
     * Get the _468 from the cursor's current position.
     * </p>
     *
     *
     * @return an entry descriptor for the element at the cursor's
     * current position.
     */
    public abstract _468 get();

}
