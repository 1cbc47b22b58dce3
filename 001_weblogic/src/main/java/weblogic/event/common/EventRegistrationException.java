/*
 * Checked registration error; the one-string form wraps the message in brackets, the flag form
 * keeps it unchanged.
 */
package weblogic.event.common;

public class EventRegistrationException extends Exception {
    public EventRegistrationException() {}
    public EventRegistrationException(String s) {
	super("[" + s + "]");
    }
    public EventRegistrationException(String s, boolean f) {
	super(s);
    }
}
