package COM.dradevo._11;

import COM.dradevo._73._439;

/**
 * Thrown when a lock request cannot be serviced.
 * Either due to a resource timeout or deadlock.
 */
public class LockException extends _439 {

    /**
     * Each id is also the exception message, so callers can tell a deadlock from a timeout only by
     * that text.
     */
    public static final String DeadlockId = "Deadlock";
    public static final String TimeOutId = "TimeOut";
    protected LockException(String messageInstance) {
        super(messageInstance);
    }
    
    /**
     * Returns an exception with id "Deadlock"
     */
    public static _439 deadlock() {
        LockException lex = new LockException(LockException.DeadlockId);
        // Both factories set category 0, so the category alone cannot separate the two cases.
        lex.setExceptionCategory(0);
        return lex;
    }
    
    /**
     * Returns an exception with id "TimeOut"
     */
    public static _439 timeOut() {
        LockException lex = new LockException(LockException.TimeOutId);
        lex.setExceptionCategory(0);
        return lex;
    }
}
