package weblogic.utils;

/**
 * A counter that is incremented in a synchronized way.
 */
class Counter {
    int c;
    public Counter() {
    }

    /**
     * Synchronized so concurrent callers get distinct values. The first call returns 1.
     */
    public synchronized int incr() {
        return ++c;
    }
}
