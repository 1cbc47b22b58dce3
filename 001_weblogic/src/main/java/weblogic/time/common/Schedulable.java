package weblogic.time.common;

/**
 * Says when a trigger fires next.
 */
public interface Schedulable {
    /**
     * Returns the time in milliseconds at which to fire next, given the current time; 0 or less
     * means not again.
     */
    long schedule(long currentTimeMillis);
}
