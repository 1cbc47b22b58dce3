package weblogic.time.common;

/**
 * A Schedulable joined with a Triggerable, handed out by TimeServicesDef.
 */
public interface ScheduledTriggerDef {
    /**
     * Puts the trigger in the timer's queue at the time its Schedulable gives.
     */
    void schedule() throws TimeTriggerException;

    /**
     * Takes the trigger out of the queue; returns whether it was queued.
     */
    boolean cancel() throws TimeTriggerException;

    /**
     * A daemon trigger does not keep the JVM alive.
     */
    void setDaemon(boolean daemon);

    boolean isDaemon();
}
