package weblogic.time.common;

/**
 * Hands schedule() on to the Schedulable it wraps.
 */
public class Scheduler implements Schedulable {
    private Schedulable sched;

    public Scheduler(Schedulable sched) {
        this.sched = sched;
    }

    public long schedule(long currentTimeMillis) {
        return sched.schedule(currentTimeMillis);
    }
}
