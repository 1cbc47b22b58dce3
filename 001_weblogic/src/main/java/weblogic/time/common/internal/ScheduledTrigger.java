package weblogic.time.common.internal;

import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;

/**
 * A Schedulable and a Triggerable queued on a TimeEventGenerator. Each time it fires the
 * Triggerable runs and the Schedulable is asked for the next time.
 */
public class ScheduledTrigger implements ScheduledTriggerDef {
    protected Schedulable sched;
    protected Triggerable trig;
    protected TimeEventGenerator timer;
    private boolean daemon = false;
    boolean cancelled = false;
    long when;

    public ScheduledTrigger(Schedulable sched, Triggerable trig, TimeEventGenerator timer) {
        this.sched = sched;
        this.trig = trig;
        this.timer = timer;
    }

    public void schedule() throws TimeTriggerException {
        if (timer == null) throw new TimeTriggerException("No timer to schedule on");
        cancelled = false;
        long next = sched.schedule(TimeEventGenerator.getCurrentMillis());
        if (next > 0) timer.insert(this, next);
    }

    public boolean cancel() throws TimeTriggerException {
        cancelled = true;
        return timer != null && timer.remove(this);
    }

    public void setDaemon(boolean daemon) {
        this.daemon = daemon;
    }

    public boolean isDaemon() {
        return daemon;
    }

    /**
     * Runs the Triggerable; called on the timer's thread.
     */
    protected void fire() {
        trig.trigger(sched);
    }

    /**
     * The next time after a firing, or 0 for none.
     */
    long next(long now) {
        return sched.schedule(now);
    }
}
