/*
 * Builds the locking exceptions through static factories: each one creates a LockException with a
 * fixed id string, sets its exception category to 0 and returns it typed as _439.
 */
package COM.dradevo._11;

import COM.dradevo._73._439;

/**
    LockException is a generator to generate exceptions relating to the
    locking system.
**/

public class LockException extends _439 
{
    public static final String DeadlockId = "Deadlock";

    public static final String TimeOutId = "TimeOut";

    protected LockException(String id)
    {
        super(id);
    }

    public static _439 deadlock()
    {
        LockException s = new LockException(DeadlockId);
        s.setExceptionCategory(0);
        return s;
    }

    public static _439 timeOut()
    {
        LockException s = new LockException(TimeOutId);
        s.setExceptionCategory(0);
        return s;
    }
}
