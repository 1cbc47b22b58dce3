package COM.dradevo._127;

/**
 * <B>ConflictAction</B>
 *
 * ConflictAction is an interface that a conflict reporter can
 * use to learn the appropriate conflict action for a conflict.
 */
interface ConflictAction {

    /**
     * Values returned by getAction; each must stay distinct.
     */
    public final static int REPLACE = 0;
    public final static int STOP = 1;
    public final static int RETRY = 2;

    /**
     * Get the action for the given conflict.
     */
    public int getAction( int conflictNumber );
        
}
