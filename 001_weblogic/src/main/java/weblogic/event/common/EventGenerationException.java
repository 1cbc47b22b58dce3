/*
 * Checked event-submission error; the one-string form wraps the message in brackets, the flag form
 * keeps it unchanged.
 */
package weblogic.event.common;

public class EventGenerationException extends Exception {
    public EventGenerationException(String s) {
	super("[" + s + "]");
    }
    public EventGenerationException(String s, boolean f) {
	super(s);
    }
}
