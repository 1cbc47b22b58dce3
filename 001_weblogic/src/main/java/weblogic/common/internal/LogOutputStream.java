package weblogic.common.internal;

/**
 * The log stream of the server's subsystems: a named channel of the
 * kernel's LogManager (see weblogic.logging.LogOutputStream), with the
 * shorthands its callers use.
 */
public class LogOutputStream extends weblogic.logging.LogOutputStream {

    public LogOutputStream(String channel) {
	super(channel);
    }

    /** Security events: access denied, switched user and the like. */
    public void security(String message) {
	notice(message);
    }

    /** A plain informational message. */
    public void log(String message) {
	info(message);
    }

    public void log(String message, Throwable t) {
	info(message, t);
    }

    public void error(Throwable t) {
	error(t.toString(), t);
    }
}
