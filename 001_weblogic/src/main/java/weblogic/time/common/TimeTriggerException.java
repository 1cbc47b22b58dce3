package weblogic.time.common;

/**
 * Raised when a trigger cannot be scheduled or cancelled.
 */
public class TimeTriggerException extends Exception {
    public TimeTriggerException() {
        super();
    }

    public TimeTriggerException(String msg) {
        super(msg);
    }
}
