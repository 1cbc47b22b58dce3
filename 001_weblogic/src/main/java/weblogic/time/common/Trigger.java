package weblogic.time.common;

/**
 * Hands trigger() on to the Triggerable it wraps.
 */
public class Trigger implements Triggerable {
    private Triggerable trig;

    public Trigger(Triggerable trig) {
        this.trig = trig;
    }

    public void trigger(Schedulable sched) {
        trig.trigger(sched);
    }
}
