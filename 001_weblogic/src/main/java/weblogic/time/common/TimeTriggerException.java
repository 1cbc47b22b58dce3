package weblogic.time.common;

/**
 * Raised when a trigger cannot be scheduled or cancelled. Unchecked: callers may catch it but
 * need not.
 */
public class TimeTriggerException extends RuntimeException {
    public TimeTriggerException() {
        super();
    }

    public TimeTriggerException(String msg) {
        super(msg);
    }
}
