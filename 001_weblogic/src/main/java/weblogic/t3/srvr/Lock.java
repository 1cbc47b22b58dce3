package weblogic.t3.srvr;

/**
 * A lock that a caller may try without waiting.
 */
final class Lock {
    private boolean locked = false;

    /**
     * Takes the lock if it is free; returns false at once if it is held.
     */
    synchronized boolean balkingLock() {
        if (locked) return false;
        locked = true;
        return true;
    }

    synchronized void unlock() {
        locked = false;
    }
}
