package weblogic.time.common;

/**
 * Fires every period milliseconds.
 */
public class TimeRepeat implements Schedulable {
    protected long period;

    public TimeRepeat(long periodMillis) {
        this.period = periodMillis;
    }

    public long schedule(long currentTimeMillis) {
        return currentTimeMillis + period;
    }
}
