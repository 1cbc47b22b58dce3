package weblogic.time.common;

/**
 * The time services of T3ServicesDef.
 */
public interface TimeServicesDef {
    ScheduledTriggerDef getScheduledTrigger(Schedulable sched, Triggerable trig)
        throws TimeTriggerException;

    long currentTimeMillis();
}
