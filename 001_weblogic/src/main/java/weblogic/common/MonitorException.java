package weblogic.common;

/**
 * Thrown where a monitor refuses an operation on what it watches, or cannot be set up.
 */
public class MonitorException extends T3Exception {

    public MonitorException(String s) {
	super(s);
    }

    public MonitorException(String s, Throwable t) {
	super(s, t);
    }
}
