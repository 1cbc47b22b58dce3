package weblogic.time.common;

/**
 * The work a scheduled trigger does each time it fires.
 */
public interface Triggerable {
    void trigger(Schedulable sched);
}
